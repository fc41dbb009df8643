package keyboard.layouts;

import java.util.ArrayList;
import java.util.Arrays;

/** One row of keys, shown left to right. */
public class KeyRow {
    public final ArrayList<LayoutKey> keys;

    public KeyRow(LayoutKey... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }
}
