package com.bravovik.xtreamiptv.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Base of the main activity; holds the runtime permission check for the download notification.
 */
public class BaseActivityUtils extends AppCompatActivity {

    /**
     * Request code of the permission dialog. A result callback has to compare against this same
     * value.
     */
    private static final int REQUEST_NOTIFICATION_PERMISSION = 100;

    /**
     * Below API 33 notifications need no runtime permission. From 33 on, a missing permission is
     * requested and false returned; the user's answer arrives later.
     */
    public boolean hasNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Asks again on every call while the permission is missing. After repeated denials the
        // system may skip the dialog, and false keeps coming back.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATION_PERMISSION);
        return false;
    }
}
