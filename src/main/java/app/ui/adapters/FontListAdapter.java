/*
 * Lists fonts, each row showing its name in its own typeface with a tick on the selected one.
 * Clicking a row saves that font's asset path in preferences through an ActivityFonts and shows a
 * confirmation toast. onBindViewHolder loads the Typeface from assets on every bind and sets a
 * fresh click listener that captures that row's item and position. The selection lives on
 * FontItem.isSelected, and selectedPosition tracks the row last seen selected so a click can clear
 * it and redraw the list.
 */
package app.ui.adapters;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.models.FontItem;
import app.ui.callbacks.ThemeImageCallback;
import storage.PreferenceStore;
import utils.ToastHelper;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityFonts;

import java.util.ArrayList;
import java.util.List;

public final class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be assigned before the first click, since the click handler reads it with no null
     * check.
     */
    public FontSelectionCallback callback;
    public final Context context;
    /**
     * May be null, which makes getItemCount return 0.
     */
    public final List<FontItem> fonts;
    /**
     * Row last seen selected, starting at 0. It is set on bind of a selected item and after each
     * click.
     */
    public int selectedPosition = 0;

    public static final class FontViewHolder extends RecyclerView.ViewHolder {
        public final TextView fontName;
        public final ImageView tickIcon;
        public FontViewHolder(View view) {
            super(view);
            this.fontName = (TextView) view.findViewById(R.id.txtFont);
            this.tickIcon = (ImageView) view.findViewById(R.id.iconTick);
        }
    }

    public interface FontSelectionCallback {
    }

    /**
     * The list is kept as passed, so flag changes are made on the caller's FontItem objects.
     */
    public FontListAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.fonts = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<FontItem> list = this.fonts;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;
        int adapterPosition = viewHolder.getAdapterPosition();
        FontItem fontItem = this.fonts.get(adapterPosition);
        // The font file is read from assets again on every bind. path must name an asset file, or
        // createFromAsset fails.
        Typeface createFromAsset = Typeface.createFromAsset(this.context.getAssets(), fontItem.path);
        TextView textView = fontViewHolder.fontName;
        textView.setText(fontItem.name);
        textView.setTypeface(createFromAsset);
        boolean selected = fontItem.isSelected;
        ImageView imageView = fontViewHolder.tickIcon;
        if (selected) {
            imageView.setVisibility(View.VISIBLE);
            // Records the selected row while binding, so a later click knows which item to unflag.
            this.selectedPosition = adapterPosition;
        } else {
            imageView.setVisibility(View.GONE);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FontItem fontItem2 = fontItem;
                // Clicking the row that is already selected does nothing, so the path is not saved
                // twice.
                if (fontItem2.isSelected) {
                    return;
                }
                fontItem2.isSelected = true;
                FontListAdapter fontListAdapter = FontListAdapter.this;
                // callback must be a ThemeImageCallback whose owner is ActivityFonts, or these
                // casts throw.
                ActivityFonts activityFonts = (ActivityFonts) ((ThemeImageCallback) fontListAdapter.callback).owner;
                int defaultIndex = ActivityFonts.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activityFonts, "this$0");
                PreferenceStore preferenceStore = activityFonts.prefHelper;
                // If the activity has not set prefHelper yet, the click throws instead of saving.
                if (preferenceStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelperApex");
                    throw null;
                }
                List<FontItem> list = fontListAdapter.fonts;
                int position = adapterPosition;
                // Saves the clicked font's asset path under the font-path key. The toast is shown
                // only after this call returns.
                preferenceStore.putString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:font_path", list.get(position).path);
                ToastHelper.show(activityFonts, "Applied Successfully...");
                fontViewHolder.tickIcon.setVisibility(View.VISIBLE);
                int previousPosition = fontListAdapter.selectedPosition;
                // When the selection moves, the old item is unflagged and every row is rebound.
                // The tick hidden here on the clicked holder comes back on rebind because its item
                // is now flagged. Example: row 1 selected, row 3 clicked. Item 1 is unflagged, all
                // rows are redrawn, and selectedPosition becomes 3.
                if (previousPosition != position) {
                    list.get(previousPosition).isSelected = false;
                    fontViewHolder.tickIcon.setVisibility(View.GONE);
                    fontListAdapter.notifyDataSetChanged();
                }
                fontListAdapter.selectedPosition = position;
            }
        };
        fontViewHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_fonts, viewGroup, false));
    }
}
