/*
 * Each click starts a fresh DownloadTask, an inner task of VideoPlayer, on the shared static
 * mp4Path, so repeated clicks start separate tasks.
 */
package com.telnoza.sad.video.status;

import android.view.View;

/**
 * Downloads the playing video into PermissionHelper.storagePath.
 */
class DownloadClickListener implements View.OnClickListener {

    final VideoPlayer activity;

    DownloadClickListener(VideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.new DownloadTask().execute(VideoPlayer.mp4Path);
    }
}
