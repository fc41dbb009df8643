/*
 * Click handler that closes one of two screens. Kind 0 expects the menu activity, and any other
 * kind expects the custom-background activity. Both branches simply call finish.
 */
package app.ui.callbacks;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityMenuApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomBackgroundApex;


public final class FinishClickListener implements View.OnClickListener {

    private final androidx.appcompat.app.AppCompatActivity target;
    private final int kind;

    public FinishClickListener(androidx.appcompat.app.AppCompatActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // The cast checks the target type, so pairing kind 0 with a custom-background
                // activity throws ClassCastException instead of finishing it.
                ActivityMenuApex activity = (ActivityMenuApex) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            default: {
                ActivityCustomBackgroundApex activity = (ActivityCustomBackgroundApex) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
        }
    }
}
