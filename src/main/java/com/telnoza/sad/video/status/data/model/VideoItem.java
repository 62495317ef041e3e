package com.telnoza.sad.video.status.data.model;

/**
 * One video of a list: its title and the URL of its file, the JSON fields "title" and "url".
 */
public class VideoItem {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
