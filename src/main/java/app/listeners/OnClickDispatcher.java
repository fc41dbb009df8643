/*
 * Routes clicks by action to one of four screens carried in target. 0 opens the menu from
 * MainActivity, 1 shows the menu's feedback dialog, 2 closes the customization activity, and any
 * other value applies the pressed theme from a ThemeFragment. That last path asks
 * InterstitialManager to show an ad with a FontsCallback whose action 2 reaches its theme-writing
 * branch, then writes the same preferences itself and finishes the activity.
 */
package app.listeners;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityMenuApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomizationApex;

import ads.InterstitialManager;
import storage.PreferenceStore;
import app.theme.ThemeFragment;
import utils.ToastHelper;

import java.util.ArrayList;

public final class OnClickDispatcher implements android.view.View.OnClickListener {
    /**
     * 0 to 2 pick fixed branches; any other value, negative ones included, takes the theme path.
     */
    public final int action;
    /**
     * Must match the type the branch expects; a mismatch throws ClassCastException on click.
     */
    public final Object target;

    public OnClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                int state = MainActivity.defaultState;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, ActivityMenuApex.class));
                return;
            }
            case 1: {
                ActivityMenuApex menuActivity = (ActivityMenuApex) this.target;
                int index = ActivityMenuApex.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                menuActivity.showFeedbackDialog(menuActivity);
                return;
            }
            case 2: {
                ActivityCustomizationApex customizationActivity = (ActivityCustomizationApex) this.target;
                float radius = ActivityCustomizationApex.cornerRadius;
                Intrinsics.checkNotNullParameter(customizationActivity, "this$0");
                customizationActivity.finish();
                return;
            }
            default: {
                ThemeFragment themeFragment = (ThemeFragment) this.target;
                int index = ThemeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(themeFragment, "this$0");
                // The interstitial is requested first; the writes below do not depend on its
                // result.
                InterstitialManager.getInstance().showInterstitial((AppCompatActivity) themeFragment.requireActivity(), new FontsCallback(2, themeFragment));
                try {
                    PreferenceStore preferenceStore = themeFragment.preferences;
                    Intrinsics.checkNotNull(preferenceStore);
                    // unselected_theme records pressedIndex before selected_theme is chosen.
                    preferenceStore.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:unselected_theme", themeFragment.pressedIndex);
                    Log.d("themeTest", "isCustomGradient : " + themeFragment.isGradientVisible);
                    if (themeFragment.isGradientVisible) {
                        preferenceStore.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:selected_theme", themeFragment.selectedThemeIndex);
                    } else if (themeFragment.themeItem != null) {
                        Intrinsics.checkNotNull(themeFragment.themeRepository);
                        int pressed = themeFragment.pressedIndex;
                        ArrayList<Integer> imageIds = themeFragment.imageIds;
                        Intrinsics.checkNotNull(imageIds);
                        // With 5 imageIds, pressedIndex 4 stores 0 and pressedIndex 1 stores 2.
                        if (pressed == imageIds.size() - 1) {
                            Intrinsics.checkNotNull(preferenceStore);
                            preferenceStore.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:selected_theme", 0);
                        } else {
                            Intrinsics.checkNotNull(preferenceStore);
                            preferenceStore.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:selected_theme", themeFragment.pressedIndex + 1);
                        }
                    }
                } catch (Exception e) {
                    // The exception is only printed, so the writes after the try still run.
                    e.printStackTrace();
                }
                PreferenceStore preferenceStore2 = themeFragment.preferences;
                Intrinsics.checkNotNull(preferenceStore2);
                // These four writes run after the try, whatever happened inside it.
                preferenceStore2.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 2);
                Intrinsics.checkNotNull(preferenceStore2);
                preferenceStore2.putString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:color_code", "");
                Intrinsics.checkNotNull(preferenceStore2);
                preferenceStore2.putBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme", false);
                Intrinsics.checkNotNull(preferenceStore2);
                preferenceStore2.putBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_changed", true);
                ToastHelper.makeToast(themeFragment.requireContext(), "Applied Successfully...").show();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                themeFragment.requireActivity().finish();
                return;
            }
        }
    }
}
