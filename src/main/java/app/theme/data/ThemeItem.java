package app.theme.data;

/**
 * One gradient theme: the name shown in the theme dialog, its text colour, the plain colour used for
 * the keyboard background and icon tints, and the two ends of the key gradient.
 */
public final class ThemeItem {
    public final String name;
    public final int nameColor;
    public final int color;
    public final int startColor;
    public final int endColor;
    public boolean isSelected;

    public ThemeItem(String name, int nameColor, int color, int startColor, int endColor) {
        this.name = name;
        this.nameColor = nameColor;
        this.color = color;
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
