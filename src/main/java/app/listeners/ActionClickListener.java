/*
 * Turns a view click into an action chosen by the integer kind given at construction, using target
 * as the object that action works on. Because target is typed Object, the caller must pass the
 * class the kind expects, or the cast in onClick throws ClassCastException.
 */
package app.listeners;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import ads.InterstitialManager;
import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;

/**
 * kind 0 expects a MainActivity and shows an interstitial before FontsCallback runs. Any other
 * kind does nothing.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // A null target passes this cast and is then rejected by checkNotNullParameter, so
                // no callback is built for a null activity.
                MainActivity mainActivity = (MainActivity) target;
                int defaultState = MainActivity.defaultState;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                InterstitialManager.getInstance().showInterstitial(mainActivity, new FontsCallback(0, mainActivity));
                return;
            default:
                return;
        }
    }
}
