package app.theme.data;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;

/**
 * The gradient themes behind the previews img_1..img_58, in the same order.
 */
public final class ThemeRepository {
    public static final int THEME_COUNT = 58;

    /**
     * A fresh list on every call, since adapters flag items as selected. Theme i runs from a hue
     * of i * 360 / 58 degrees to a darker one 40 degrees on; odd themes are paler.
     */
    public static ArrayList<ThemeItem> getThemes() {
        ArrayList<ThemeItem> themes = new ArrayList<>();
        for (int i = 0; i < THEME_COUNT; i++) {
            float hue = i * 360f / THEME_COUNT;
            float saturation = i % 2 == 0 ? 0.85f : 0.55f;
            int start = Color.HSVToColor(new float[]{hue, saturation, 0.95f});
            int end = Color.HSVToColor(new float[]{(hue + 40f) % 360f, saturation, 0.55f});
            themes.add(new ThemeItem("Gradient " + (i + 1), Color.WHITE, end, start, end));
        }
        return themes;
    }

    /** A new drawable on every call: callers set their own corner radius on it. */
    public static GradientDrawable createDrawable(ThemeItem item) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{item.startColor, item.endColor});
    }

    /** createDrawable under the other names its callers use. */
    public static GradientDrawable createGradient(ThemeItem item) {
        return createDrawable(item);
    }

    public static GradientDrawable createThemeDrawable(ThemeItem item) {
        return createDrawable(item);
    }

    /** getThemes under the other names its callers use. */
    public static ArrayList<ThemeItem> loadThemes() {
        return getThemes();
    }

    public static ArrayList<ThemeItem> getDefaultThemes() {
        return getThemes();
    }

    public GradientDrawable createDefaultGradient() {
        return createDefaultDrawable();
    }

    /** A plain white key shape with radius 5, for callers to tint. */
    public GradientDrawable createDefaultDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(5f);
        return drawable;
    }
}
