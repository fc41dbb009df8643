/*
 * Click handler for the theme screens, chosen by kind. Kind 0 closes the themes activity. Any
 * other kind works on a ThemeFragment: it paints the unpressed-theme preview from the theme at
 * unselectedThemeIndex, makes that index the pressed one and its current theme item, rebuilds the
 * adapter's preferences, list and selection state, redraws the adapter, and then dismisses the
 * fragment's dialog.
 */
package app.ui.callbacks;

import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseBooleanArray;
import android.view.View;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityThemes;

import databinding.ThemeBinding;
import storage.PreferenceStore;
import app.theme.ThemeFragment;
import app.theme.data.ThemeItem;
import app.theme.data.ThemeRepository;
import app.ui.adapters.ThemeAdapter;
import utils.PrefManager;

import java.util.ArrayList;

public final class ThemeClickListener implements View.OnClickListener {

    private final Object target;
    private final int kind;

    public ThemeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ActivityThemes activity = (ActivityThemes) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            default: {
                ThemeFragment fragment = (ThemeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ThemeBinding binding = fragment.binding;
                // An unset binding raises the Kotlin uninitialized-property error. The throw null
                // after it only satisfies Java flow analysis and is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Intrinsics.checkNotNull(fragment.themeRepository);
                ArrayList list = fragment.themes;
                Intrinsics.checkNotNull(list);

                GradientDrawable drawable =
                        ThemeRepository.createDrawable((ThemeItem) list.get(fragment.unselectedThemeIndex));
                binding.unPressedTheme.setBackgroundDrawable(drawable);

                // The pressed index follows the unpressed theme, so an index of 2 makes themeItem
                // the third list entry.
                fragment.pressedIndex = fragment.unselectedThemeIndex;

                ArrayList themes = fragment.themes;
                fragment.themeItem = themes != null ? (ThemeItem) themes.get(fragment.pressedIndex) : null;

                ThemeAdapter adapter = fragment.themeAdapter;
                if (adapter != null) {
                    adapter.prefHelper = new PreferenceStore(
                            adapter.context.getSharedPreferences("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:storage_preference", Context.MODE_PRIVATE)
                    );
                    // selectedPosition is read back from the stored unselected-theme key and
                    // defaults to 0 when nothing was saved.
                    adapter.selectedPosition = adapter.prefHelper.getInt(
                            "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:unselected_theme", 0
                    );

                    Context context = adapter.context;
                    adapter.themeList = ThemeRepository.getThemes();
                    PrefManager.init(context);
                    adapter.selectedPositions = new SparseBooleanArray();

                    PreferenceStore prefs = adapter.prefHelper;
                    // Selection marks show only when the stored theme type is 2; the default of 1,
                    // or any other value, hides them.
                    adapter.showSelection = prefs != null &&
                            prefs.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 1) == 2;

                    // notifyDataSetChanged redraws every row against the new list and selection
                    // fields.
                    adapter.notifyDataSetChanged();
                }

                try {
                    Dialog dialog = fragment.dialog;
                    // Dismiss errors are logged and swallowed, so the click still completes.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
