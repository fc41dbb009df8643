/*
 * Stacks the action row, three symbol rows (the last ending in delete) and a bottom row whose page
 * key reads ABC.
 */
package keyboard.layouts;

/** The digits and symbols page. */
public class SymbolLayout extends KeyboardLayout {

    public SymbolLayout() {
        addActionRow();
        addRow("1234567890");
        addRow("@#$%&-+()/");
        addRow("*\"':;!?,.", delete());
        addBottomRow(new LayoutKey(9, "ABC", 1.5f), new LayoutKey(6, "አማ", 1.2f), "_", " ", "=");
    }
}
