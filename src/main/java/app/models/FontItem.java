package app.models;

/** A font shipped in the assets: its display name and asset path. */
public final class FontItem {
    public final String name;
    public final String path;
    public boolean isSelected;

    public FontItem(String name, String path, boolean isSelected) {
        this.name = name;
        this.path = path;
        this.isSelected = isSelected;
    }
}
