package com.telnoza.sad.video.status;

import android.view.View;

/**
 * Downloads the playing video and offers it to any app that takes a video.
 */
class ShareClickListener implements View.OnClickListener {

    final VideoPlayer activity;

    ShareClickListener(VideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.new GenericShareTask().execute(VideoPlayer.mp4Path);
    }
}
