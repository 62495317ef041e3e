/*
 * Keeps the open dialog in a static field so any screen can hide it. show closes any previous
 * dialog first, and hide does nothing when none is open, so repeated calls do no harm.
 */
package com.telnoza.sad.video.status.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One indeterminate progress dialog at a time.
 */
public class ProgressHelper {
    private static ProgressDialog dialog;

    public static void show(Activity activity) {
        hide();
        dialog = ProgressDialog.show(activity, null, "Loading...", true);
    }

    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
