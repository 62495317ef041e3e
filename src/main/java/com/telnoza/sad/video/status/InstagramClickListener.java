package com.telnoza.sad.video.status;

import android.view.View;

/**
 * Downloads the playing video and shares it to Instagram.
 */
class InstagramClickListener implements View.OnClickListener {

    final VideoPlayer activity;

    InstagramClickListener(VideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The task anchors its "not installed" Snackbar on the clicked button.
        this.activity.snackbarAnchor = v;
        this.activity.new InstagramShareTask().execute(VideoPlayer.mp4Path);
    }
}
