package keyboard.layouts;

/**
 * One key of a keyboard layout. A key with a label is a text key; a null label makes an icon key
 * drawn from iconRes. The code tells ThemedKeyboardLayout what a tap does (0 commits the label).
 */
public class LayoutKey {
    public final int code;
    public final String label;
    public final float weight;
    public int iconRes;
    /** Padding around the icon, in dp. */
    public float sizeLevel;
    public boolean sticky;

    public LayoutKey(int code, String label, float weight) {
        this.code = code;
        this.label = label;
        this.weight = weight;
    }

    public LayoutKey(int code, int iconRes, float weight, float sizeLevel, boolean sticky) {
        this(code, null, weight);
        this.iconRes = iconRes;
        this.sizeLevel = sizeLevel;
        this.sticky = sticky;
    }
}
