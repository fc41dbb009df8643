package keyboard.layouts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The Amharic Fidel: one key per base consonant (first order). Its other orders follow it in the
 * Unicode Ethiopic block (base+1 .. base+6), the -wa form of most consonants is base+7, and the
 * labialised series of the velars starts at base+8.
 */
public class AmharicFidelLayout extends KeyboardLayout {
    private static final String ROW1 = "ሀለሐመሠረሰሸቀበ";
    private static final String ROW2 = "ቨተቸኀነኘአከኸወ";
    private static final String ROW3 = "ዐዘዠየደጀገጠጨጰ";
    private static final String ROW4 = "ጸፀፈፐ";
    /** Consonants whose -wa form is base+7. */
    private static final String WA = "ለሐመሠረሰሸበቨተቸነኘአዘዠደጀጠጨጰጸፈፐ";
    /** Consonants with a labialised series at base+8 (kʷä, kʷi, kʷa, kʷe, kʷə). */
    private static final String LABIAL = "ቀኀከኸገ";

    public Map<String, String[]> variantMap = new HashMap<>();

    public AmharicFidelLayout() {
        addActionRow();
        addRow(ROW1);
        addRow(ROW2);
        addRow(ROW3);
        addRow(ROW4 + "፡፧", delete());
        addBottomRow(new LayoutKey(8, "123", 1.5f), new LayoutKey(9, "EN", 1.2f), "፣", "አማርኛ", "።");
        String bases = ROW1 + ROW2 + ROW3 + ROW4;
        for (int i = 0; i < bases.length(); i++) {
            char base = bases.charAt(i);
            ArrayList<String> forms = new ArrayList<>();
            for (int order = 1; order <= 6; order++) forms.add(String.valueOf((char) (base + order)));
            if (WA.indexOf(base) >= 0) forms.add(String.valueOf((char) (base + 7)));
            if (LABIAL.indexOf(base) >= 0) {
                for (int order : new int[]{8, 10, 11, 12, 13}) forms.add(String.valueOf((char) (base + order)));
            }
            variantMap.put(String.valueOf(base), forms.toArray(new String[0]));
        }
        // The full stop key offers the other Ethiopic punctuation marks.
        variantMap.put("።", new String[]{"፡", "፣", "፤", "፥", "፦", "፧", "፨"});
    }

    @Override
    public String[] getVariants(String label) {
        return variantMap.get(label);
    }

    @Override
    public boolean hasVariants() {
        return true;
    }
}
