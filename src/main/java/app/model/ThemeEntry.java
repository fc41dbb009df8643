package app.model;

/**
 * One of the twelve background presets: id 0..11 picks bg_theme_{id+1}, imageRes is its preview.
 */
public final class ThemeEntry {
    public final int id;
    public final int imageRes;
    public boolean selected;

    public ThemeEntry(int id, int imageRes, boolean selected) {
        this.id = id;
        this.imageRes = imageRes;
        this.selected = selected;
    }
}
