/*
 * Dialog button handler for audio-permission prompts. Type 0 runs on the record-permission screen.
 * On the first click it records in shared preferences that the user was asked and requests the
 * permission again. On later clicks it opens the app's system settings page and finishes the
 * screen. Any other type just opens that settings page for the given context and dismisses the
 * dialog.
 */
package app.ui.callbacks;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityRecordPermission;

import utils.PrefManager;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    private final int type;
    private final Context context;

    public PermissionDialogClickListener(Context context, int type) {
        this.type = type;
        this.context = context;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                ActivityRecordPermission activity = (ActivityRecordPermission) context;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(activity.prefs);

                // First time: ask again; afterwards: open the app's settings page
                if (PrefManager.prefs.getInt("appPermission", 0) == 0) {
                    if (activity.prefs != null) {
                        PrefManager.prefs.edit().putInt("appPermission", 1).apply();
                    }
                    activity.requestAudioPermission();
                } else {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }
            default: {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        }
    }
}
