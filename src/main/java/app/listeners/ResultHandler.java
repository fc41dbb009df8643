/*
 * Receives the outcome of an InterstitialManager call and acts by kind. Kind 0 opens the keyboard
 * testing screen from a MainActivity. Any other kind saves a customized keyboard theme from an
 * ActivityCustomizationApex into its PreferenceStore and returns to MainActivity. In both
 * branches, a true success first checks the screen's preference field and runs
 * PrefManager.update(0); the navigation or save then happens whatever success is. target must be
 * of the class the kind expects, or the cast throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityKeyboardTesting;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomizationApex;

import app.ui.adapters.PaletteAdapter;
import ads.InterstitialManager;
import storage.PreferenceStore;
import utils.PrefManager;
import utils.ToastHelper;

public final class ResultHandler implements InterstitialManager.ResultCallback, PaletteAdapter.PaletteSelectionCallback {
    /**
     * Selects the branch: 0 is for MainActivity, and any other value is for
     * ActivityCustomizationApex.
     */
    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // ads.InterstitialManager.ResultCallback
    public final void onResult(boolean success) {
        // Holds the int that the background branch chooses, written under key by the single putInt
        // after that branch.
        int value;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                int defaultState = MainActivity.defaultState;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // When success is true and prefs is null, this throws before the update and
                // the testing screen is never started.
                if (success) {
                    if (mainActivity.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // Only the field is checked for null. update is a static call on PrefManager
                    // and does not receive mainActivity.prefs.
                    PrefManager.update(0);
                }
                // The testing screen opens whether success is true or false.
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) ActivityKeyboardTesting.class));
                return;
            default:
                // Save the customized theme, then go back to the main screen
                float cornerRadius = ActivityCustomizationApex.cornerRadius;
                ActivityCustomizationApex activityCustomizationApex = (ActivityCustomizationApex) target;
                Intrinsics.checkNotNullParameter(activityCustomizationApex, "this$0");
                if (success) {
                    // prefManager is only checked for null; update is again the static call.
                    if (activityCustomizationApex.prefManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefPurchase");
                        throw null;
                    }
                    PrefManager.update(0);
                }
                // Each store access re-reads preferenceStore and throws
                // UninitializedPropertyAccessException if it was never set. A throw partway
                // through leaves the earlier keys written and the later ones untouched.
                PreferenceStore preferenceStore = activityCustomizationApex.preferenceStore;
                if (preferenceStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                    throw null;
                }
                // theme_id -1, color_code #ffffff and theme_type 1 are fixed values written on
                // every save, whatever the user chose.
                preferenceStore.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_id", -1);
                PreferenceStore preferenceStore2 = activityCustomizationApex.preferenceStore;
                if (preferenceStore2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                    throw null;
                }
                preferenceStore2.putString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:color_code", "#ffffff");
                PreferenceStore preferenceStore3 = activityCustomizationApex.preferenceStore;
                if (preferenceStore3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                    throw null;
                }
                preferenceStore3.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 1);
                PreferenceStore preferenceStore4 = activityCustomizationApex.preferenceStore;
                if (preferenceStore4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                    throw null;
                }
                // custom_theme ends as true, because the next write to the same key replaces this
                // false.
                preferenceStore4.putBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme", false);
                PreferenceStore preferenceStore5 = activityCustomizationApex.preferenceStore;
                if (preferenceStore5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                    throw null;
                }
                preferenceStore5.putBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme", true);
                PreferenceStore preferenceStore6 = activityCustomizationApex.preferenceStore;
                if (preferenceStore6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                    throw null;
                }
                // keyTextColor is stored in both background modes.
                preferenceStore6.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_key_color", activityCustomizationApex.keyTextColor);
                // The key image comes either from an id in the launching Intent's themeImage
                // extra, which defaults to 0 when absent, or from storageImagePath when
                // isStorageImage is set. is_custom_theme_image records which source was used.
                if (!activityCustomizationApex.isStorageImage) {
                    PreferenceStore preferenceStore7 = activityCustomizationApex.preferenceStore;
                    if (preferenceStore7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                        throw null;
                    }
                    preferenceStore7.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_id", activityCustomizationApex.getIntent().getIntExtra("themeImage", 0));
                    PreferenceStore preferenceStore8 = activityCustomizationApex.preferenceStore;
                    if (preferenceStore8 != null) {
                        preferenceStore8.putBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:is_custom_theme_image", false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                        throw null;
                    }
                } else {
                    PreferenceStore preferenceStore9 = activityCustomizationApex.preferenceStore;
                    if (preferenceStore9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                        throw null;
                    }
                    preferenceStore9.putString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_image", activityCustomizationApex.storageImagePath);
                    PreferenceStore preferenceStore10 = activityCustomizationApex.preferenceStore;
                    if (preferenceStore10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                        throw null;
                    }
                    preferenceStore10.putBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:is_custom_theme_image", true);
                }
                PreferenceStore preferenceStore16;
                String key;
                // custom_theme_type records the key style. 2 means a background resource. 1 means
                // the radius, fill and stroke settings.
                if (activityCustomizationApex.isCustomBackground) {
                    PreferenceStore preferenceStore11 = activityCustomizationApex.preferenceStore;
                    if (preferenceStore11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                        throw null;
                    }
                    preferenceStore11.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_type", 2);
                    preferenceStore16 = activityCustomizationApex.preferenceStore;
                    if (preferenceStore16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                        throw null;
                    }
                    // Each branch only chooses the final key and value. With isCustomBackground
                    // true, the putInt after the if writes keyBackgroundRes under custom_theme_bg;
                    // otherwise it writes keyStrokeColor under custom_radius_color.
                    value = activityCustomizationApex.keyBackgroundRes;
                    key = "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_bg";
                } else {
                    PreferenceStore preferenceStore13 = activityCustomizationApex.preferenceStore;
                    if (preferenceStore13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                        throw null;
                    }
                    preferenceStore13.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_type", 1);
                    PreferenceStore preferenceStore14 = activityCustomizationApex.preferenceStore;
                    if (preferenceStore14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                        throw null;
                    }
                    // The float radius is written by editing the store's sharedPreferences field
                    // directly with putFloat and apply. It takes the static cornerRadius as it is
                    // at save time.
                    preferenceStore14.sharedPreferences.edit().putFloat("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_radius", ActivityCustomizationApex.cornerRadius).apply();
                    PreferenceStore preferenceStore15 = activityCustomizationApex.preferenceStore;
                    if (preferenceStore15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                        throw null;
                    }
                    // keyFillColor is saved only in this mode; the background-resource mode leaves
                    // custom_bg as it was.
                    preferenceStore15.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_bg", activityCustomizationApex.keyFillColor);
                    preferenceStore16 = activityCustomizationApex.preferenceStore;
                    if (preferenceStore16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("themePrf");
                        throw null;
                    }
                    value = activityCustomizationApex.keyStrokeColor;
                    key = "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_radius_color";
                }
                preferenceStore16.putInt(key, value);
                // The toast and navigation come after all writes, so they run only if every write
                // above succeeded.
                ToastHelper.show(activityCustomizationApex, "Saved successfully");
                // A new MainActivity is started and this screen is finished, so Back from
                // MainActivity does not return to the customization screen.
                activityCustomizationApex.startActivity(new Intent(activityCustomizationApex, (Class<?>) MainActivity.class));
                activityCustomizationApex.finish();
                return;
        }
    }
}
