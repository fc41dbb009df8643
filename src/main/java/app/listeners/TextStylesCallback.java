/*
 * Opens the text styles screen once an interstitial finishes on MainActivity, first setting
 * PrefManager's count to 0 when success is true.
 */
package app.listeners;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.textstyles.ActivityTextStyles;

import ads.InterstitialManager;
import utils.PrefManager;

/**
 * Opens the text styles screen from MainActivity after the interstitial.
 */
public final class TextStylesCallback implements InterstitialManager.ResultCallback {

    /**
     * Held as Object but cast to MainActivity in onResult; any other type throws
     * ClassCastException there.
     */
    public final Object target;

    public TextStylesCallback(Object target) {
        this.target = target;
    }

    @Override // ads.InterstitialManager.ResultCallback
    public final void onResult(boolean success) {
        MainActivity mainActivity = (MainActivity) this.target;
        int state = MainActivity.defaultState;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (success) {
            // A missing prefs field throws only when success is true; otherwise navigation goes
            // ahead.
            if (mainActivity.prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            PrefManager.setCount(0);
        }
        mainActivity.startActivity(new Intent(mainActivity, ActivityTextStyles.class));
    }

}
