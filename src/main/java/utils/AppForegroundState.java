package utils;

import android.app.Activity;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import app.ui.callbacks.PermissionDialogClickListener;

/** Whether one of the app's screens is showing; the keyboard then opens screens directly. */
public final class AppForegroundState {

    public static boolean isForeground;

    private AppForegroundState() {
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceBrand() {
        return getBrand();
    }

    /** Sends the user to the app's settings page after a permission was denied for good. */
    public static AlertDialog createPermissionDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle("Permission needed")
                .setMessage("Allow the permission in the app settings to pick an image.")
                .setPositiveButton("Settings", new PermissionDialogClickListener(activity, 1))
                .setNegativeButton("Cancel", null)
                .create();
    }
}
