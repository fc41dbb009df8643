/*
 * A shared interstitial, color and language-list callback whose meaning depends on action and on
 * target's runtime type. In onResult, action 0 expects MainActivity and opens the fonts screen;
 * any other action expects a ThemeFragment, saves the pressed theme into its PreferenceStore and
 * finishes the host activity. onItemClick forwards to ActivityLanguagesList, and onColorSelected
 * sets the key text color of an ActivityCustomizationApex; each casts target.
 */
package app.listeners;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityFonts;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomizationApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.activity.ActivityLanguagesList;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.adapter.AdapterChangeLanguage;

import app.adapter.ColorAdapter;
import ads.InterstitialManager;
import databinding.ActivityCustomizationBinding;
import utils.PrefManager;
import app.model.ColorItem;
import storage.PreferenceStore;
import app.theme.ThemeFragment;
import utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public final class FontsCallback implements InterstitialManager.ResultCallback, ColorAdapter.ColorSelectionListener, AdapterChangeLanguage.OnItemClickListener {
    /**
     * Only 0 is distinguished in onResult; the other two callbacks ignore it.
     */
    public final int action;
    /**
     * Cast separately in each callback, so a wrong type fails with ClassCastException only when
     * that callback runs.
     */
    public final Object target;

    public FontsCallback(int action, Object target) {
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
                // The count reset depends on success, but navigation to the fonts screen always
                // follows.
                if (success) {
                    if (mainActivity.prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    PrefManager.setCount(0);
                }
                mainActivity.startActivity(new Intent(mainActivity, ActivityFonts.class));
                return;
            }
            default: {
                ThemeFragment themeFragment = (ThemeFragment) this.target;
                int index = ThemeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(themeFragment, "this$0");
                if (success) {
                    PrefManager prefManager = PrefManager.getInstance(themeFragment.requireActivity());
                    prefManager.getClass();
                    PrefManager.setCount(0);
                }
                // Errors in the theme index writes are only printed, so the theme type and flags
                // below are still stored.
                try {
                    PreferenceStore preferenceStore = themeFragment.preferences;
                    Intrinsics.checkNotNull(preferenceStore);
                    preferenceStore.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:unselected_theme", themeFragment.pressedIndex);
                    Log.d("themeTest", "isCustomGradient : " + themeFragment.isGradientVisible);
                    // A gradient choice stores selectedThemeIndex directly; otherwise the stored
                    // index depends on where pressedIndex sits in imageIds.
                    if (themeFragment.isGradientVisible) {
                        preferenceStore.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:selected_theme", themeFragment.selectedThemeIndex);
                    } else if (themeFragment.themeItem != null) {
                        Intrinsics.checkNotNull(themeFragment.themeRepository);
                        int pressed = themeFragment.pressedIndex;
                        ArrayList<Integer> imageIds = themeFragment.imageIds;
                        Intrinsics.checkNotNull(imageIds);
                        // The last image maps to 0 and every other one to pressedIndex + 1: with 5
                        // images, index 4 stores 0 and index 2 stores 3.
                        if (pressed == imageIds.size() - 1) {
                            Intrinsics.checkNotNull(preferenceStore);
                            preferenceStore.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:selected_theme", 0);
                        } else {
                            Intrinsics.checkNotNull(preferenceStore);
                            preferenceStore.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:selected_theme", themeFragment.pressedIndex + 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PreferenceStore preferenceStore2 = themeFragment.preferences;
                Intrinsics.checkNotNull(preferenceStore2);
                // Theme type 2, an empty color code and custom_theme false are written after the
                // try, whichever branch ran.
                preferenceStore2.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 2);
                Intrinsics.checkNotNull(preferenceStore2);
                preferenceStore2.putString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:color_code", "");
                Intrinsics.checkNotNull(preferenceStore2);
                preferenceStore2.putBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme", false);
                Intrinsics.checkNotNull(preferenceStore2);
                // theme_changed is set to true after the other values.
                preferenceStore2.putBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_changed", true);
                ToastHelper.makeToast(themeFragment.requireContext(), "Applied Successfully...").show();
                // Finishing the host activity closes the fragment right after the toast.
                themeFragment.requireActivity().finish();
                return;
            }
        }
    }

    @Override // com.evvirio.amharic.keyboard.typing.ethiopia.translation.adapter.AdapterChangeLanguage.OnItemClickListener
    public final void onItemClick(View view, int position) {
        // View and position are passed on unchanged; ActivityLanguagesList decides what the click
        // does.
        ActivityLanguagesList.handleItemClick((ActivityLanguagesList) this.target, view, position);
    }

    @Override // app.adapter.ColorAdapter.ColorSelectionListener
    public final void onColorSelected(int position, List colors) {
        ActivityCustomizationApex customizationActivity = (ActivityCustomizationApex) this.target;
        float radius = ActivityCustomizationApex.cornerRadius;
        Intrinsics.checkNotNullParameter(customizationActivity, "this$0");
        // Position 0 always means white whatever its list entry holds; position 3 takes
        // colors.get(3).colorRes.
        customizationActivity.keyTextColor = position != 0 ? ((ColorItem) colors.get(position)).colorRes : R.color.white;
        ActivityCustomizationBinding activityCustomizationBinding = customizationActivity.binding;
        // A null binding throws here, after keyTextColor has already changed but before any view
        // is recolored.
        if (activityCustomizationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = activityCustomizationBinding.bgKeyboard;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.bgKeyboard");
        customizationActivity.applyTextColorToChildren(linearLayout);
    }
}
