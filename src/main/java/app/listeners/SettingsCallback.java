/*
 * Interstitial result callback for three screens, chosen by action. On success, each branch checks
 * that the target's preference field is set and then resets PrefManager's count to 0. Action 0
 * opens settings from MainActivity, 1 opens customization from the custom background activity with
 * the selected theme attached, and any other value stores the ColorsFragment's chosen color as a
 * color theme and finishes the activity.
 */
package app.listeners;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySettings;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomBackgroundApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomizationApex;

import ads.InterstitialManager;
import utils.PrefManager;
import utils.ToastHelper;
import storage.PreferenceStore;
import app.theme.ColorsFragment;

public final class SettingsCallback implements InterstitialManager.ResultCallback {
    /**
     * 0 and 1 are fixed; every other value takes the ColorsFragment path.
     */
    public final int action;
    public final Object target;

    public SettingsCallback(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // ads.InterstitialManager.ResultCallback
    public final void onResult(boolean success) {
        switch (this.action) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                int state = MainActivity.defaultState;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The prefs check guards only the reset; when success is false, an uninitialized
                // prefs goes unnoticed.
                if (success) {
                    if (mainActivity.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    PrefManager.setCount(0);
                }
                mainActivity.startActivity(new Intent(mainActivity, ActivitySettings.class));
                return;
            }
            case 1: {
                ActivityCustomBackgroundApex backgroundActivity = (ActivityCustomBackgroundApex) this.target;
                int index = ActivityCustomBackgroundApex.defaultIndex;
                Intrinsics.checkNotNullParameter(backgroundActivity, "this$0");
                if (success) {
                    if (backgroundActivity.prefPurchase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefPurchase");
                        throw null;
                    }
                    PrefManager.setCount(0);
                }
                // selectedTheme travels as the "themeImage" extra of the customization intent.
                backgroundActivity.startActivity(new Intent(backgroundActivity, ActivityCustomizationApex.class).putExtra("themeImage", backgroundActivity.selectedTheme));
                return;
            }
            default: {
                ColorsFragment colorsFragment = (ColorsFragment) this.target;
                int position = ColorsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(colorsFragment, "this$0");
                if (success) {
                    if (colorsFragment.prefPurchase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefPurchase");
                        throw null;
                    }
                    PrefManager.setCount(0);
                }
                Log.d("colorTest", "selected : " + colorsFragment.selectedColor);
                PreferenceStore preferenceStore = colorsFragment.themePrf;
                if (preferenceStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                    throw null;
                }
                // theme_id -1 is stored along with the color code and theme_type 1; each write
                // re-reads themePrf and throws if it is unset, so a failure partway leaves the
                // earlier writes in place.
                preferenceStore.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_id", -1);
                PreferenceStore preferenceStore2 = colorsFragment.themePrf;
                if (preferenceStore2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                    throw null;
                }
                preferenceStore2.putString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:color_code", colorsFragment.selectedColor);
                PreferenceStore preferenceStore3 = colorsFragment.themePrf;
                if (preferenceStore3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                    throw null;
                }
                // Type 1 here differs from the 2 that the theme path in FontsCallback and
                // OnClickDispatcher writes.
                preferenceStore3.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 1);
                PreferenceStore preferenceStore4 = colorsFragment.themePrf;
                if (preferenceStore4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                    throw null;
                }
                preferenceStore4.putBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme", false);
                // The toast is shown before finish, so it stays visible over the next screen.
                ToastHelper.showToast(colorsFragment.requireActivity(), "Applied Successfully...");
                colorsFragment.requireActivity().finish();
                return;
            }
        }
    }
}
