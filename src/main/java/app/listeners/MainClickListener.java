/*
 * Handles clicks for a MainActivity in one of two ways chosen by kind, and works only on that
 * activity's fields. The dismiss path reads exitDialog, the field FeedbackButtonClickListener
 * fills with the feedback dialog.
 */
package app.listeners;

import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import ads.InterstitialManager;
import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;

/**
 * kind 0 shows an interstitial before TextStylesCallback runs. Any other kind dismisses
 * exitDialog, as the feedback dialog's close icon does with kind 1.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    /**
     * The arguments come in the order activity then kind, unlike the other listeners in this
     * package, which take kind first.
     */
    public MainClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                int defaultState = MainActivity.defaultState;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                InterstitialManager.getInstance().showInterstitial(mainActivity, new TextStylesCallback(mainActivity));
                return;
            default:
                int state = MainActivity.defaultState;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Dialog dialog = mainActivity.exitDialog;
                // A null or hidden dialog is left alone, so a second tap on the close icon does
                // nothing.
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                Dialog dialog2 = mainActivity.exitDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                return;
        }
    }
}
