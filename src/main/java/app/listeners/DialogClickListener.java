/*
 * Dispatches a click to one of three actions chosen by kind. Kind 0 hands a
 * CustomBackgroundCallback for a MainActivity to InterstitialManager. Kind 1 records a rating tap
 * on an ActivityMenuApex and closes its rating dialog. Any other kind makes entry 0 of a
 * ThemeFragment's theme list the unselected theme and closes the fragment's dialog. Each branch
 * reads and writes the target's fields directly, so those fields are the state this listener
 * shares with the screens. target must be of the class the kind expects, or the cast throws
 * ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.view.View;

import ads.InterstitialManager;
import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityMenuApex;
import databinding.ThemeBinding;
import app.theme.data.ThemeItem;
import app.theme.data.ThemeRepository;
import app.theme.ThemeFragment;

import java.util.ArrayList;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and every other value falls
     * into the ThemeFragment branch.
     */
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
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
                InterstitialManager.getInstance().showInterstitial(mainActivity, new CustomBackgroundCallback(mainActivity));
                return;
            case 1:
                ActivityMenuApex activityMenuApex = (ActivityMenuApex) target;
                int defaultIndex = ActivityMenuApex.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activityMenuApex, "this$0");
                // checkNotNull throws if ratingPrefs was never set, before anything is written.
                SharedPreferences sharedPreferences = activityMenuApex.ratingPrefs;
                Intrinsics.checkNotNull(sharedPreferences);
                // The flag is written with apply, so the disk write is asynchronous. It is stored
                // even when there is no dialog to dismiss.
                sharedPreferences.edit().putBoolean("rateUsClicked", true).apply();
                // ratingDialog may be null; then only the flag is saved.
                androidx.appcompat.app.AlertDialog alertDialogHolder = activityMenuApex.ratingDialog;
                if (alertDialogHolder != null) {
                    alertDialogHolder.dismiss();
                    return;
                }
                return;
            default:
                ThemeFragment themeFragment = (ThemeFragment) target;
                int fragmentIndex = ThemeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(themeFragment, "this$0");
                // The index is stored on the fragment first because the icon color, the background
                // drawable and themeItem below all read it back from that field. An empty themes
                // list makes get(0) throw IndexOutOfBoundsException.
                themeFragment.unselectedThemeIndex = 0;
                ThemeBinding themeBinding = themeFragment.binding;
                // binding is a late-initialized property. Reading it before the fragment assigns
                // it throws UninitializedPropertyAccessException instead of a plain null pointer
                // error.
                if (themeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ArrayList arrayList = themeFragment.themes;
                Intrinsics.checkNotNull(arrayList);
                int color = ((ThemeItem) arrayList.get(themeFragment.unselectedThemeIndex)).color;
                themeBinding.unPressedThemeIcon.setColorFilter(color);
                ThemeBinding themeBinding2 = themeFragment.binding;
                if (themeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only asserts that themeRepository is set; createDrawable is then called
                // statically on ThemeRepository.
                Intrinsics.checkNotNull(themeFragment.themeRepository);
                ArrayList arrayList2 = themeFragment.themes;
                Intrinsics.checkNotNull(arrayList2);
                themeBinding2.unPressedTheme.setBackgroundDrawable(ThemeRepository.createDrawable((ThemeItem) arrayList2.get(themeFragment.unselectedThemeIndex)));
                // pressedIndex also becomes 0, matching the index chosen above.
                themeFragment.pressedIndex = 0;
                ArrayList arrayList3 = themeFragment.themes;
                // themeItem takes the same list entry used for the icon and the background, so all
                // three agree.
                themeFragment.themeItem = arrayList3 != null ? (ThemeItem) arrayList3.get(themeFragment.unselectedThemeIndex) : null;
                // The dialog is closed only after the fragment state and views are updated. A null
                // dialog is skipped, and those changes still stand.
                Dialog dialog = themeFragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
