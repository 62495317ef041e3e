package com.telnoza.sad.video.status.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * The storage permission that downloads need, and the folder they are written to.
 */
public class PermissionHelper {
    /**
     * The download folder on external storage. It ends in a separator, so a file name can be
     * joined straight to it.
     */
    public static String storagePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "SadVideoStatus" + File.separator;

    public static boolean hasPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
