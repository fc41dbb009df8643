/*
 * Runs after an interstitial finishes on MainActivity and opens the custom background screen. It
 * resets PrefManager's count to 0 only when success is true, and opens the screen either way.
 */
package app.listeners;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomBackgroundApex;

import app.adapter.KeyShapeAdapter;
import ads.InterstitialManager;
import utils.PrefManager;

public final class CustomBackgroundCallback implements InterstitialManager.ResultCallback, KeyShapeAdapter.Listener {

    /**
     * Must be a MainActivity at runtime; onResult casts it without a check and throws
     * ClassCastException for any other type.
     */
    public final BaseLocaleActivity activity;

    public CustomBackgroundCallback(BaseLocaleActivity activity) {
        this.activity = activity;
    }

    @Override // ads.InterstitialManager.ResultCallback
    public final void onResult(boolean success) {
        MainActivity mainActivity = (MainActivity) this.activity;
        int state = MainActivity.defaultState;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (success) {
            // An uninitialized prefs field makes this throw before the count reset and before
            // navigation.
            if (mainActivity.prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            PrefManager.setCount(0);
        }
        mainActivity.startActivity(new Intent(mainActivity, ActivityCustomBackgroundApex.class));
    }
}
