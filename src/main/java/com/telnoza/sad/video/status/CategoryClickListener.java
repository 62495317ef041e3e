/*
 * Opens StatusCategoryActivity when PermissionHelper reports the permission granted, and otherwise
 * asks PermissionHelper to request it without navigating.
 */
package com.telnoza.sad.video.status;

import android.content.Intent;
import android.view.View;

import com.telnoza.sad.video.status.util.PermissionHelper;

class CategoryClickListener implements View.OnClickListener {

    final MainActivity activity;

    CategoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PermissionHelper.hasPermission(this.activity)) {
            Intent i = new Intent(activity, StatusCategoryActivity.class);
            // CLEAR_TASK with NEW_TASK empties the current task first, so back from the category
            // screen does not return to the calling activity.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(i);
        } else {
            PermissionHelper.requestPermission(this.activity);
        }
    }
}
