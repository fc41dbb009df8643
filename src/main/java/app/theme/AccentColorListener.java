/*
 * Adapter selection listener that stores the chosen position in the fragment's
 * unselectedThemeIndex and tints the fragment's unPressedThemeIcon with the colour of the theme at
 * that position.
 */
package app.theme;

import android.annotation.SuppressLint;

import app.theme.data.ThemeItem;
import databinding.ThemeBinding;
import app.ui.adapters.ColorThemeAdapter;

public final class AccentColorListener implements ColorThemeAdapter.OnThemeSelectedListener {
    public final ThemeFragment fragment;

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onItemSelected(int position) {
        ThemeFragment fragment = this.fragment;
        fragment.unselectedThemeIndex = position;
        ThemeBinding themeBinding = fragment.binding;

        // The position must index an entry of fragment.themes, and that entry is cast to
        // ThemeItem.
        themeBinding.unPressedThemeIcon.setColorFilter(((ThemeItem) fragment.themes.get(position)).color);
    }

    public AccentColorListener(ThemeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
