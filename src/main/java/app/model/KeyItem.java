package app.model;

/** A key shape or key background drawable offered on the customization screen. */
public final class KeyItem {
    public final int drawableRes;
    public boolean selected;

    public KeyItem(int drawableRes, boolean selected) {
        this.drawableRes = drawableRes;
        this.selected = selected;
    }
}
