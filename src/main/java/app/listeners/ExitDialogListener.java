/*
 * Handles a button press on a dialog for a MainActivity and closes the app's activity stack only
 * when the positive button is pressed.
 */
package app.listeners;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int option) {
        int defaultState = MainActivity.defaultState;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // -1 is the positive button
        if (option == -1) {
            // finishAffinity finishes this activity and every activity below it in the task that
            // shares its affinity. Any other button value does nothing here.
            mainActivity.finishAffinity();
        }
    }
}
