package keyboard.layouts;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

/** The English letters, in small letters or in capitals (the page the shift key shows). */
public class QwertyLayout extends KeyboardLayout {

    public QwertyLayout(boolean lowercase) {
        addActionRow();
        String letters = lowercase ? "qwertyuiop asdfghjkl zxcvbnm" : "QWERTYUIOP ASDFGHJKL ZXCVBNM";
        String[] lines = letters.split(" ");
        addRow(lines[0]);
        addRow(lines[1]);
        addRow(lines[2], delete());
        rows.get(3).keys.add(0, new LayoutKey(5, R.drawable.ic_kb_shift, 1.5f, 8f, true));
        addBottomRow(new LayoutKey(8, "?123", 1.5f), new LayoutKey(6, "አማ", 1.2f), ",", "English", ".");
    }
}
