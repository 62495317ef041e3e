package com.telnoza.sad.video.status;

import android.view.View;

/**
 * Downloads the playing video and shares it to Facebook.
 */
class FacebookClickListener implements View.OnClickListener {

    final VideoPlayer activity;

    FacebookClickListener(VideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The task anchors its "not installed" Snackbar on the clicked button.
        this.activity.snackbarAnchor = v;
        this.activity.new FacebookShareTask().execute(VideoPlayer.mp4Path);
    }
}
