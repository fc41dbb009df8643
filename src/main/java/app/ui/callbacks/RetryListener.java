/*
 * Maps which, an index from 0 to 2, onto one storage permission and requests it again from the
 * activity, whichever dialog button the listener is attached to.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomBackgroundApex;

/** "Re-try" in the storage rationale dialog: asks again for the permission its branch needs. */
public final class RetryListener implements DialogInterface.OnClickListener {
    /**
     * Indexed by which: 0 is media images, 1 is read storage and 2 is write storage; any other
     * index throws ArrayIndexOutOfBoundsException when clicked.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public final int which;
    public final ActivityCustomBackgroundApex activity;

    public RetryListener(int which, ActivityCustomBackgroundApex activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        // The answer arrives at the activity's permission result callback under its own
        // permissionRequestCode.
        ActivityCompat.requestPermissions(activity, new String[]{PERMISSIONS[which]}, activity.permissionRequestCode);
    }
}
