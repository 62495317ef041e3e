package com.telnoza.sad.video.status;

import android.view.View;

/**
 * Downloads the playing video and shares it to WhatsApp.
 */
class WhatsAppClickListener implements View.OnClickListener {

    final VideoPlayer activity;

    WhatsAppClickListener(VideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The task anchors its "not installed" Snackbar on the clicked button.
        this.activity.snackbarAnchor = v;
        this.activity.new WhatsAppShareTask().execute(VideoPlayer.mp4Path);
    }
}
