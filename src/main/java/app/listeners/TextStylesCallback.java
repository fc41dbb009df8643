package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.textstyles.ActivityTextStyles;

import ads.InterstitialManager;
import checks.NullChecks;
import helpers.PrefManager;
import host.HostAction;
import host.HostFragment;

/**
 * The target type depends on the call: HostFragment for activity results, MainActivity for ad
 * results.
 */
public final class TextStylesCallback implements InterstitialManager.ResultCallback, ActivityResultCallback<ActivityResult> {

    public final Object target;

    public TextStylesCallback(Object target) {
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        HostFragment hostFragment = (HostFragment) this.target;
        int index = HostFragment.defaultIndex;
        NullChecks.checkNotNullParameter(hostFragment, "this$0");
        // The result contents are ignored. Any result runs the host action.
        hostFragment.runAction(new HostAction(hostFragment));
    }

    @Override // ads.InterstitialManager.ResultCallback
    public final void onResult(boolean success) {
        MainActivity mainActivity = (MainActivity) this.target;
        int state = MainActivity.defaultState;
        NullChecks.checkNotNullParameter(mainActivity, "this$0");
        // Success resets the shared count. The text styles screen opens either way.
        if (success) {
            if (mainActivity.prefs == null) {
                NullChecks.throwUninitializedProperty("prefs");
                throw null;
            }
            PrefManager.setCount(0);
        }
        mainActivity.startActivity(new Intent(mainActivity, ActivityTextStyles.class));
    }

}
