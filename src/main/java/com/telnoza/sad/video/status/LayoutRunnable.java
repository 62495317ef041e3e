package com.telnoza.sad.video.status;

import android.view.ViewGroup;

/**
 * Posted by VideoPlayer.postLayoutUpdate. Once video_layout is measured, it gives the layout a
 * 16:9 height for its width, which is kept as videoHeight, and hands the video URL to the view.
 */
class LayoutRunnable implements Runnable {

    final VideoPlayer activity;

    LayoutRunnable(VideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.videoHeight = this.activity.videoLayout.getWidth() * 9 / 16;
        ViewGroup.LayoutParams layoutParams = this.activity.videoLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = this.activity.videoHeight;
        this.activity.videoLayout.setLayoutParams(layoutParams);
        this.activity.videoView.setVideoPath(VideoPlayer.mp4Path);
        this.activity.videoView.requestFocus();
    }
}
