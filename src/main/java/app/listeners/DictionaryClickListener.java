/*
 * Dispatches a click by kind. Kind 0 hands an ActionCallback, built with kind 0 and a
 * MainActivity, to InterstitialManager. Any other kind selects entry 1 of a ThemeFragment's theme
 * list. That branch updates the fragment's selected index, its pressed-key preview views, the
 * stored selected_theme preference and themeItem, then closes the fragment's dialog. target must
 * be of the class the kind expects, or the cast throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import ads.InterstitialManager;
import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import databinding.ThemeBinding;
import app.theme.data.ThemeItem;
import app.theme.data.ThemeRepository;
import storage.PreferenceStore;
import app.theme.ThemeFragment;

import java.util.ArrayList;

public final class DictionaryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DictionaryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                int defaultState = MainActivity.defaultState;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                InterstitialManager.getInstance().showInterstitial(mainActivity, new ActionCallback(0, mainActivity));
                return;
            default:
                ThemeFragment themeFragment = (ThemeFragment) target;
                int defaultIndex = ThemeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(themeFragment, "this$0");
                // Index 1 is fixed, so the themes list needs at least two entries. With fewer, get
                // throws IndexOutOfBoundsException after selectedThemeIndex has already changed.
                themeFragment.selectedThemeIndex = 1;
                // binding is late-initialized. Before the fragment assigns it, this throws
                // UninitializedPropertyAccessException and nothing after it runs.
                ThemeBinding themeBinding = themeFragment.binding;
                if (themeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ArrayList arrayList = themeFragment.themes;
                Intrinsics.checkNotNull(arrayList);
                themeBinding.pressedIcon.setColorFilter(((ThemeItem) arrayList.get(themeFragment.selectedThemeIndex)).color);
                ThemeBinding themeBinding2 = themeFragment.binding;
                if (themeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.checkNotNull(themeFragment.themeRepository);
                ArrayList arrayList2 = themeFragment.themes;
                Intrinsics.checkNotNull(arrayList2);
                themeBinding2.pressedThemeColor.setBackgroundDrawable(ThemeRepository.createDrawable((ThemeItem) arrayList2.get(themeFragment.selectedThemeIndex)));
                // The stored value is the literal 1, the same as selectedThemeIndex, so the saved
                // choice matches the one on screen. checkNotNull throws if preferences is unset,
                // and by then the preview views are already updated.
                PreferenceStore preferenceStore = themeFragment.preferences;
                Intrinsics.checkNotNull(preferenceStore);
                preferenceStore.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:selected_theme", 1);
                ArrayList arrayList3 = themeFragment.themes;
                // themeItem is set to the same entry the previews use.
                themeFragment.themeItem = arrayList3 != null ? (ThemeItem) arrayList3.get(themeFragment.selectedThemeIndex) : null;
                // A null dialog is skipped; the state and preference changes above still stand.
                Dialog dialog = themeFragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
