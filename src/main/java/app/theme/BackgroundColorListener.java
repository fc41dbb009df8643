/*
 * Adapter selection listener that works like the accent one but writes selectedThemeIndex and
 * tints pressedIcon, so the two listeners keep separate selections on the same fragment.
 */
package app.theme;

import android.annotation.SuppressLint;

import app.theme.data.ThemeItem;
import databinding.ThemeBinding;
import app.ui.adapters.ColorThemeAdapter;

public final class BackgroundColorListener implements ColorThemeAdapter.OnThemeSelectedListener {
    public final ThemeFragment fragment;

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onItemSelected(int position) {
        ThemeFragment fragment = this.fragment;
        // Records the chosen index, then tints the pressed icon with that theme's colour.
        fragment.selectedThemeIndex = position;
        ThemeBinding themeBinding = fragment.binding;

        // The position must index an entry of fragment.themes; the theme's colour is applied as a
        // colour filter over the icon's image.
        themeBinding.pressedIcon.setColorFilter(((ThemeItem) fragment.themes.get(position)).color);
    }

    public BackgroundColorListener(ThemeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
