/*
 * Dialog button handler for the record-permission screen that closes the dialog and then finishes
 * the activity, whichever button index was pressed.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityRecordPermission;


public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    private final ActivityRecordPermission activity;

    public ExitDialogClickListener(ActivityRecordPermission activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityRecordPermission host = activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // The dialog is dismissed before finish, so it closes while its host window still exists.
        dialog.dismiss();
        host.finish();
    }
}
