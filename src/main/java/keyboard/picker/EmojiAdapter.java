/*
 * Feeds a RecyclerView with a list of emoji strings, one row per entry. Each row inflates the
 * design_emojis layout, shows its string in a TextView, and hooks three icons to listener objects.
 * Those listeners get both the row's holder and this adapter, so they can read the shown text and
 * the adapter's context. The list is stored, not copied, so changes the caller makes to it show up
 * in getItemCount.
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

import java.util.ArrayList;

public final class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the activity; the click listeners use it to start intents and show toasts.
     */
    public final Context context;
    public final ArrayList<String> items;

    public EmojiAdapter(ArrayList<String> emojis, FragmentActivity activity) {
        this.items = emojis;
        this.context = activity;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the shared list's current size.
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_emojis, parent, false);
        return new EmojiAdapter.EmojiViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmojiAdapter.EmojiViewHolder viewHolder = (EmojiAdapter.EmojiViewHolder) holder;
        TextView textView = viewHolder.textView;
        try {
            // A TextView marquee scrolls only while the view is selected.
            textView.setSelected(true);
            textView.setText(items.get(position));

            // New listeners are made on every bind, so each click reads the text this holder shows
            // at that moment.
            viewHolder.whatsappIcon.setOnClickListener(new EmojiWhatsAppListener(viewHolder, this));
            viewHolder.copyIcon.setOnClickListener(new EmojiCopyListener(viewHolder, this));
            viewHolder.shareIcon.setOnClickListener(new EmojiShareListener(viewHolder, this));
        } catch (Exception exc) {
            // Any failure while binding, such as a null view from a missing id, is only logged,
            // and the row keeps what it showed before.
            Log.i("fontChange", "populateItemRows: " + exc);
        }
    }

    /**
     * Looks up the text view and the three icons once per inflated row, so binding needs no
     * repeated findViewById calls.
     */
    public static final class EmojiViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;
        public final ImageView whatsappIcon;
        public final ImageView copyIcon;
        public final ImageView shareIcon;

        public EmojiViewHolder(View view) {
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
