/*
 * Drives a RecyclerView that previews one input string in letter styles and lets each preview be
 * sent to WhatsApp, copied or shared. Binding copies the text into a StringBuilder and replaces
 * each char in place with the first char that the LetterStyles method chosen by the row position
 * returns. The result goes into the row's TextView. The three icon listeners take the holder and
 * this adapter and read the shown text and the adapter's context when clicked. The text is fixed
 * at construction, so a new string needs a new adapter.
 */
package keyboard.picker;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import fonts.LetterStyles;

/**
 * Shows one text in twelve styles, one row per style. The row position selects the
 * LetterStyles conversion applied to every character.
 */
public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source text for every row; each bind starts again from it, so styles never stack across rows
     * or rebinds.
     */
    public final String text;
    public final Context context;

    public FontAdapter(FragmentActivity activity, String text) {
        this.text = text;
        this.context = activity;
    }

    @Override
    public final int getItemCount() {
        // Must match the switch cases 0 to 11 in onBindViewHolder; any extra position would fall
        // through the switch and show the text unstyled.
        return 12;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the emoji row layout, which has the text and icon ids that FontViewHolder looks
        // up.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_emojis, parent, false);
        return new FontViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontAdapter.FontViewHolder viewHolder = (FontAdapter.FontViewHolder) holder;
        TextView textView = viewHolder.textView;
        try {
            textView.setSelected(true);
            // A fresh copy per bind, so converting one row cannot change another; a null text
            // makes this constructor throw, and the catch below only logs it.
            StringBuilder sb = new StringBuilder(text);
            // Empty text skips the switch, and the row shows an empty string.
            boolean hasText = sb.length() > 0;
            int gfxGlyph, len;
            String trns, tempGfx;
            if (hasText) {
                // each row shows the text converted to another font style
                switch (position) {
                    // Each case walks the builder one char at a time. An empty result from the
                    // style method leaves that char as it is, and a longer one gives only its
                    // first char, so the length never changes. For example, with "ab", if the
                    // style maps a to "X" and returns "" for b, the row shows "Xb".
                    case 0:
                        // len is read once before the loop; setCharAt never changes the length, so
                        // the bound stays valid.
                        len = sb.length();
                        for (int j = 0; j < len; ++j) {
                            gfxGlyph = j;
                            // Each char is passed on its own, so a character stored as a surrogate
                            // pair reaches the style method as two separate halves.
                            tempGfx = String.valueOf(sb.charAt(gfxGlyph));
                            trns = LetterStyles.toStyle0(tempGfx);
                            boolean hasGlyph = trns.length() > 0;
                            char amhCodePoint;
                            if (hasGlyph) {
                                // Writing back exactly one char keeps every index aligned with the
                                // source text.
                                amhCodePoint = trns.charAt(0);
                                sb.setCharAt(gfxGlyph, amhCodePoint);
                            }
                        }
                        break;
                    // Row 1 runs the same in-place loop with toStyle1.
                    case 1:
                        len = sb.length();
                        for (int j = 0; j < len; ++j) {
                            gfxGlyph = j;
                            tempGfx = String.valueOf(sb.charAt(gfxGlyph));
                            trns = LetterStyles.toStyle1(tempGfx);
                            boolean hasGlyph = trns.length() > 0;
                            char amhCodePoint;
                            if (hasGlyph) {
                                amhCodePoint = trns.charAt(0);
                                sb.setCharAt(gfxGlyph, amhCodePoint);
                            }
                        }
                        break;
                    case 2:
                        len = sb.length();
                        for (int j = 0; j < len; ++j) {
                            gfxGlyph = j;
                            // Wrapping the char in a String and taking charAt(0) again gives the
                            // same one-char string as in cases 0 and 1.
                            tempGfx = String.valueOf(String.valueOf(sb.charAt(gfxGlyph)).charAt(0));
                            trns = LetterStyles.toStyle2(tempGfx);
                            boolean hasGlyph = trns.length() > 0;
                            char amhCodePoint;
                            if (hasGlyph) {
                                amhCodePoint = trns.charAt(0);
                                sb.setCharAt(gfxGlyph, amhCodePoint);
                            }
                        }
                        break;
                    // Row 3: chars that toStyle3 returns nothing for stay as typed.
                    case 3:
                        len = sb.length();
                        for (int j = 0; j < len; ++j) {
                            gfxGlyph = j;
                            tempGfx = String.valueOf(String.valueOf(sb.charAt(gfxGlyph)).charAt(0));
                            trns = LetterStyles.toStyle3(tempGfx);
                            boolean hasGlyph = trns.length() > 0;
                            char amhCodePoint;
                            if (hasGlyph) {
                                amhCodePoint = trns.charAt(0);
                                sb.setCharAt(gfxGlyph, amhCodePoint);
                            }
                        }
                        break;
                    // Row 4 follows the same rule with toStyle4.
                    case 4:
                        len = sb.length();
                        for (int j = 0; j < len; ++j) {
                            gfxGlyph = j;
                            tempGfx = String.valueOf(String.valueOf(sb.charAt(gfxGlyph)).charAt(0));
                            trns = LetterStyles.toStyle4(tempGfx);
                            boolean hasGlyph = trns.length() > 0;
                            char amhCodePoint;
                            if (hasGlyph) {
                                amhCodePoint = trns.charAt(0);
                                sb.setCharAt(gfxGlyph, amhCodePoint);
                            }
                        }
                        break;
                    // Row 5 follows the same rule with toStyle5.
                    case 5:
                        len = sb.length();
                        for (int j = 0; j < len; ++j) {
                            gfxGlyph = j;
                            tempGfx = String.valueOf(String.valueOf(sb.charAt(gfxGlyph)).charAt(0));
                            trns = LetterStyles.toStyle5(tempGfx);
                            boolean hasGlyph = trns.length() > 0;
                            char amhCodePoint;
                            if (hasGlyph) {
                                amhCodePoint = trns.charAt(0);
                                sb.setCharAt(gfxGlyph, amhCodePoint);
                            }
                        }
                        break;
                    // Row 6 follows the same rule with toStyle6.
                    case 6:
                        len = sb.length();
                        for (int j = 0; j < len; ++j) {
                            gfxGlyph = j;
                            tempGfx = String.valueOf(String.valueOf(sb.charAt(gfxGlyph)).charAt(0));
                            trns = LetterStyles.toStyle6(tempGfx);
                            boolean hasGlyph = trns.length() > 0;
                            char amhCodePoint;
                            if (hasGlyph) {
                                amhCodePoint = trns.charAt(0);
                                sb.setCharAt(gfxGlyph, amhCodePoint);
                            }
                        }
                        break;
                    // Row 7 follows the same rule with toStyle7.
                    case 7:
                        len = sb.length();
                        for (int j = 0; j < len; ++j) {
                            gfxGlyph = j;
                            tempGfx = String.valueOf(String.valueOf(sb.charAt(gfxGlyph)).charAt(0));
                            trns = LetterStyles.toStyle7(tempGfx);
                            boolean hasGlyph = trns.length() > 0;
                            char amhCodePoint;
                            if (hasGlyph) {
                                amhCodePoint = trns.charAt(0);
                                sb.setCharAt(gfxGlyph, amhCodePoint);
                            }
                        }
                        break;
                    // Row 8 follows the same rule with toStyle8.
                    case 8:
                        len = sb.length();
                        for (int j = 0; j < len; ++j) {
                            gfxGlyph = j;
                            tempGfx = String.valueOf(String.valueOf(sb.charAt(gfxGlyph)).charAt(0));
                            trns = LetterStyles.toStyle8(tempGfx);
                            boolean hasGlyph = trns.length() > 0;
                            char amhCodePoint;
                            if (hasGlyph) {
                                amhCodePoint = trns.charAt(0);
                                sb.setCharAt(gfxGlyph, amhCodePoint);
                            }
                        }
                        break;
                    // Row 9 follows the same rule with toStyle9.
                    case 9:
                        len = sb.length();
                        for (int j = 0; j < len; ++j) {
                            gfxGlyph = j;
                            tempGfx = String.valueOf(String.valueOf(sb.charAt(gfxGlyph)).charAt(0));
                            trns = LetterStyles.toStyle9(tempGfx);
                            boolean hasGlyph = trns.length() > 0;
                            char amhCodePoint;
                            if (hasGlyph) {
                                amhCodePoint = trns.charAt(0);
                                sb.setCharAt(gfxGlyph, amhCodePoint);
                            }
                        }
                        break;
                    // Row 10 follows the same rule with toStyle10.
                    case 10:
                        len = sb.length();
                        for (int j = 0; j < len; ++j) {
                            gfxGlyph = j;
                            tempGfx = String.valueOf(String.valueOf(sb.charAt(gfxGlyph)).charAt(0));
                            trns = LetterStyles.toStyle10(tempGfx);
                            boolean hasGlyph = trns.length() > 0;
                            char amhCodePoint;
                            if (hasGlyph) {
                                amhCodePoint = trns.charAt(0);
                                sb.setCharAt(gfxGlyph, amhCodePoint);
                            }
                        }
                        break;
                    // This is the last case, so it needs no break; a case added after it would
                    // need one here first.
                    case 11:
                        len = sb.length();
                        for (int j = 0; j < len; ++j) {
                            gfxGlyph = j;
                            tempGfx = String.valueOf(String.valueOf(sb.charAt(gfxGlyph)).charAt(0));
                            trns = LetterStyles.toStyle11(tempGfx);
                            boolean hasGlyph = trns.length() > 0;
                            char amhCodePoint;
                            if (hasGlyph) {
                                amhCodePoint = trns.charAt(0);
                                sb.setCharAt(gfxGlyph, amhCodePoint);
                            }
                        }
                }
            }
            // Set outside the if, so empty text still replaces whatever a recycled row showed
            // before.
            textView.setText(sb);

            // Listeners are made again on each bind so they point at the text this holder now
            // shows.
            viewHolder.whatsappIcon.setOnClickListener(new FontWhatsAppListener(viewHolder, this));
            viewHolder.copyIcon.setOnClickListener(new FontCopyListener(viewHolder, this));
            viewHolder.shareIcon.setOnClickListener(new FontShareListener(viewHolder, this));
        } catch (Exception exc) {
            // Any exception in this block, such as a style method failing on a char, is only
            // logged, and the row keeps whatever text and listeners it had.
            Log.i("fontChange", "populateItemRows: " + exc);
        }
    }

    /**
     * Holds the row's text and icon views, found once when the row is inflated; a missing id
     * leaves its field null, and binding then fails inside the try.
     */
    public static final class FontViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;
        public final ImageView whatsappIcon;
        public final ImageView copyIcon;
        public final ImageView shareIcon;

        public FontViewHolder(View view) {
            super(view);
            View foundText = view.findViewById(R.id.text);
            this.textView = (TextView) foundText;
            View foundWhatsapp = view.findViewById(R.id.iconWhapp);
            this.whatsappIcon = (ImageView) foundWhatsapp;
            View foundCopy = view.findViewById(R.id.iconCopy);
            this.copyIcon = (ImageView) foundCopy;
            View foundShare = view.findViewById(R.id.iconShare);
            this.shareIcon = (ImageView) foundShare;
        }
    }
}
