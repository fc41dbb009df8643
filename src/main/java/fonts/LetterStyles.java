package fonts;

/**
 * The twelve letter styles of the fonts tab. Each toStyleN takes one character and returns the
 * one character that stands for it in style N (a style without its own digits or capitals gives
 * those back plain or in its small letters), or "" for any other character (spaces, punctuation,
 * Ethiopic letters), which the caller keeps. Every result is a single UTF-16 char, so the styled
 * text keeps its length.
 */
public final class LetterStyles {

    private static final String PLAIN = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /** Index n holds style n; each entry is parallel to PLAIN. */
    private static final String[] STYLES = {
            "ⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏ⓪①②③④⑤⑥⑦⑧⑨", // 0: circled
            "ａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺ０１２３４５６７８９", // 1: fullwidth
            "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ0123456789", // 2: small capitals
            "ɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎzɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎz0123456789", // 3: upside down
            "⒜⒝⒞⒟⒠⒡⒢⒣⒤⒥⒦⒧⒨⒩⒪⒫⒬⒭⒮⒯⒰⒱⒲⒳⒴⒵⒜⒝⒞⒟⒠⒡⒢⒣⒤⒥⒦⒧⒨⒩⒪⒫⒬⒭⒮⒯⒰⒱⒲⒳⒴⒵0⑴⑵⑶⑷⑸⑹⑺⑻⑼", // 4: parenthesized
            "ᵃᵇᶜᵈᵉᶠᵍʰⁱʲᵏˡᵐⁿᵒᵖᵠʳˢᵗᵘᵛʷˣʸᶻᴬᴮᶜᴰᴱᶠᴳᴴᴵᴶᴷᴸᴹᴺᴼᴾᵠᴿˢᵀᵁⱽᵂˣʸᶻ⁰¹²³⁴⁵⁶⁷⁸⁹", // 5: superscript
            "ልጌርዕቿቻኗዘጎጋጕረጠክዐየዒዪነፕሁሀሠሸሃጊልጌርዕቿቻኗዘጎጋጕረጠክዐየዒዪነፕሁሀሠሸሃጊ0123456789", // 6: Ethiopic look-alikes
            "αв¢∂єƒgнιנкℓмησρqяѕтυνωχуzαв¢∂єƒgнιנкℓмησρqяѕтυνωχуz0123456789", // 7: Greek look-alikes
            "ДБҀↁЄFБНІЈЌLМИФРQЯЅГЦVЩЖЧZДБҀↁЄFБНІЈЌLМИФРQЯЅГЦVЩЖЧZ0123456789", // 8: Cyrillic look-alikes
            "äḅċḋëḟġḧïjḳḷṁṅöṗqṛṡẗüṿẅẍÿżÄḄĊḊËḞĠḦÏJḲḶṀṄÖṖQṚṠṪÜṾẄẌŸŻ0123456789", // 9: dotted
            "ɒdɔbɘʇϱʜiįʞlmnoqpɿꙅƚuvwxγzɒdɔbɘʇϱʜiįʞlmnoqpɿꙅƚuvwxγz0123456789", // 10: mirrored
            "₳฿₵ĐɆ₣₲ⱧłJ₭Ⱡ₥₦Ø₱QⱤ₴₮ɄV₩ӾɎⱫ₳฿₵ĐɆ₣₲ⱧłJ₭Ⱡ₥₦Ø₱QⱤ₴₮ɄV₩ӾɎⱫ0123456789" // 11: currency signs
    };

    private LetterStyles() {
    }

    private static String toStyle(int style, String text) {
        int index = text.length() == 1 ? PLAIN.indexOf(text.charAt(0)) : -1;
        return index < 0 ? "" : String.valueOf(STYLES[style].charAt(index));
    }

    public static String toStyle0(String text) {
        return toStyle(0, text);
    }

    public static String toStyle1(String text) {
        return toStyle(1, text);
    }

    public static String toStyle2(String text) {
        return toStyle(2, text);
    }

    public static String toStyle3(String text) {
        return toStyle(3, text);
    }

    public static String toStyle4(String text) {
        return toStyle(4, text);
    }

    public static String toStyle5(String text) {
        return toStyle(5, text);
    }

    public static String toStyle6(String text) {
        return toStyle(6, text);
    }

    public static String toStyle7(String text) {
        return toStyle(7, text);
    }

    public static String toStyle8(String text) {
        return toStyle(8, text);
    }

    public static String toStyle9(String text) {
        return toStyle(9, text);
    }

    public static String toStyle10(String text) {
        return toStyle(10, text);
    }

    public static String toStyle11(String text) {
        return toStyle(11, text);
    }
}
