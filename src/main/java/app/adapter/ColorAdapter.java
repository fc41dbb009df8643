/*
 * Displays color swatches, tints each row's background with its color resource, and tracks one
 * highlighted item through the items' selected flags plus a cached selectedPosition. Binding
 * records the position of the selected item it binds. A tap marks the new item, reports it to the
 * listener along with the whole list, clears the previously cached item and rebinds every row.
 * With showNone, row 0 also shows a "none" marker. resetSelection returns the list to its first
 * item and is also called from the key list when key settings are reset.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomizationApex;

import java.util.ArrayList;
import java.util.List;

import app.model.ColorItem;
import app.ui.RunnableClickListener;
import utils.ToastHelper;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ColorItem> colors;
    public final Context context;
    public ColorSelectionListener listener;
    /**
     * Index of the item treated as currently selected. It must stay a valid index into colors,
     * because a click calls colors.get on it.
     */
    public int selectedPosition = 0;
    public final boolean showNone;
    public final boolean singleSelect;

    public interface ColorSelectionListener {

        public abstract void onColorSelected(int i, List<ColorItem> list);
    }

    /**
     * Marks only index 0 as selected and makes it the cached position. On an empty list nothing is
     * marked, but selectedPosition still becomes 0.
     */
    public void resetSelection() {
        for (int i = 0; i < this.colors.size(); i++) {
            this.colors.get(i).selected = i == 0;
        }
        this.selectedPosition = 0;
        notifyDataSetChanged();
    }

    public ColorAdapter(Context context, ArrayList<ColorItem> arrayList, boolean showNone, boolean singleSelect) {
        this.context = context;
        this.colors = arrayList;
        this.showNone = showNone;
        this.singleSelect = singleSelect;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_customize_color, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int adapterPosition = holder.getAdapterPosition();
        ColorItem colorItem = this.colors.get(adapterPosition);
        // When showNone is false, the marker keeps whatever visibility the layout inflated it
        // with.
        if (this.showNone) {
            if (adapterPosition == 0) {
                ((ColorViewHolder) holder).noneImage.setVisibility(View.VISIBLE);
            } else {
                ((ColorViewHolder) holder).noneImage.setVisibility(View.GONE);
            }
        }
        ((ColorViewHolder) holder).colorView.getBackground().mutate().setColorFilter(ContextCompat.getColor(this.context, colorItem.colorRes), PorterDuff.Mode.SRC_ATOP);
        // A bound item that is selected updates selectedPosition, so after a full rebind the cache
        // points at the selected row.
        if (colorItem.selected) {
            ((ColorViewHolder) holder).selectedBackground.setVisibility(View.VISIBLE);
            this.selectedPosition = adapterPosition;
        } else {
            ((ColorViewHolder) holder).selectedBackground.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new RunnableClickListener(new Runnable() {
            @Override
            public final void run() {
                ColorAdapter.this.onColorClicked(colorItem, holder, adapterPosition);
            }
        }));
    }

    /**
     * Example: with item 2 selected, tapping item 5 sets item 5's flag, calls the listener with 5,
     * clears item 2's flag, rebinds all rows and sets selectedPosition to 5. Tapping the already
     * selected item returns at once, so the listener is never told about a repeat tap.
     */
    private void onColorClicked(ColorItem colorItem, RecyclerView.ViewHolder holder, int i) {
        ColorItem colorItem2 = colorItem;
        if (!this.singleSelect) {
            // Java compares -0.0f and 0.0f as equal, so a corner radius of zero also takes this
            // branch. It shows only the toast and leaves the selection unchanged.
            if (ActivityCustomizationApex.cornerRadius == -0.0f) {
                ToastHelper.makeToast(this.context, "Select key to apply color").show();
                return;
            }
            if (colorItem2.selected) {
                return;
            }
            colorItem2.selected = true;
            // The listener must be set. It is called before the old item is cleared, so at that
            // moment two items in the list can both be flagged selected.
            this.listener.onColorSelected(i, this.colors);
            ((ColorViewHolder) holder).selectedBackground.setVisibility(View.VISIBLE);
            int i2 = this.selectedPosition;
            if (i2 != i) {
                this.colors.get(i2).selected = false;
                ((ColorViewHolder) holder).selectedBackground.setVisibility(View.GONE);
                // The full rebind sets every row's highlight from its flag, so the visibility
                // changes made on this holder just above do not last.
                notifyDataSetChanged();
            }
        } else {
            if (colorItem2.selected) {
                return;
            }
            colorItem2.selected = true;
            this.listener.onColorSelected(i, this.colors);
            ((ColorViewHolder) holder).selectedBackground.setVisibility(View.VISIBLE);
            int i3 = this.selectedPosition;
            if (i3 != i) {
                this.colors.get(i3).selected = false;
                ((ColorViewHolder) holder).selectedBackground.setVisibility(View.GONE);
                notifyDataSetChanged();
            }
        }
        // Runs after either branch, including when i equals the old position.
        this.selectedPosition = i;
    }

    @Override
    public int getItemCount() {
        List<ColorItem> list = this.colors;
        return list != null ? list.size() : 0;
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout colorView;
        public final ImageView selectedBackground;
        public final ImageView noneImage;

        public ColorViewHolder(View view) {
            super(view);
            this.colorView = view.findViewById(R.id.color);
            this.selectedBackground = view.findViewById(R.id.bgSelected);
            this.noneImage = view.findViewById(R.id.imgNone);
        }
    }
}
