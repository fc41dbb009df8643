package app.model;

/**
 * A colour choice: a colour resource (key colours) or a swatch drawable with its hex code (colour
 * themes).
 */
public final class ColorItem {
    public int colorRes;
    public int imageRes;
    public String colorCode;
    public boolean selected;

    public ColorItem(int colorRes, boolean selected) {
        this.colorRes = colorRes;
        this.selected = selected;
    }

    public ColorItem(int imageRes, String colorCode, boolean selected) {
        this.imageRes = imageRes;
        this.colorCode = colorCode;
        this.selected = selected;
    }
}
