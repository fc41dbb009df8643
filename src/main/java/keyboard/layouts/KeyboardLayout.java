package keyboard.layouts;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import java.util.ArrayList;
import java.util.List;

/** The rows of one keyboard page; the first row is the top one. */
public class KeyboardLayout {
    public ArrayList<KeyRow> rows = new ArrayList<>();

    public List<KeyRow> getRows() {
        return rows;
    }

    /** The other forms offered in the variant strip for a key label; null when there are none. */
    public String[] getVariants(String label) {
        return null;
    }

    public boolean hasVariants() {
        return false;
    }

    /** Adds a row of character keys, one per character of letters, followed by the given keys. */
    protected final void addRow(String letters, LayoutKey... tail) {
        KeyRow row = new KeyRow(tail);
        for (int i = 0; i < letters.length(); i++) {
            row.keys.add(i, new LayoutKey(0, String.valueOf(letters.charAt(i)), 1f));
        }
        rows.add(row);
    }

    /** The top row: emoji, themes, fonts, language, voice and settings. */
    protected final void addActionRow() {
        rows.add(new KeyRow(icon(11, R.drawable.ic_kb_emoji), icon(12, R.drawable.ic_kb_themes),
                icon(16, R.drawable.ic_kb_fonts), icon(13, R.drawable.ic_kb_language),
                icon(14, R.drawable.ic_kb_mic), icon(15, R.drawable.ic_kb_settings)));
    }

    /** The bottom row: page key, language key, space and enter around two punctuation keys. */
    protected final void addBottomRow(LayoutKey page, LayoutKey language, String left, String space, String right) {
        rows.add(new KeyRow(page, language, new LayoutKey(0, left, 1f), new LayoutKey(2, space, 4f),
                new LayoutKey(0, right, 1f), new LayoutKey(3, R.drawable.ic_kb_enter, 1.5f, 8f, false)));
    }

    protected static LayoutKey icon(int code, int iconRes) {
        return new LayoutKey(code, iconRes, 1f, 8f, false);
    }

    protected static LayoutKey delete() {
        return new LayoutKey(1, R.drawable.ic_kb_delete, 1.5f, 8f, false);
    }
}
