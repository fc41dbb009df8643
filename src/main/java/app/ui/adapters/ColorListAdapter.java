/*
 * Shows colour swatches in a RecyclerView with a tick on the one selected entry, and sends the
 * clicked entry's colour code to a ColorsFragment. onCreateViewHolder inflates each row.
 * onBindViewHolder fills the swatch, first straight from the resource and then again through Glide
 * into a DrawableTarget, and sets a new click listener on each bind. Each ColorItem carries its
 * own selected flag, and selectedPosition holds the row last seen selected. A click clears the old
 * item's flag and asks RecyclerView to rebind that row so its tick hides. callback must be set
 * before the first click.
 */
package app.ui.adapters;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorSelectedHandler;
import app.model.ColorItem;
import app.theme.ColorsFragment;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class ColorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row whose tick is shown. It starts at 0 and is updated both when a selected item is bound
     * and after each click. A click reads it to find the item to unselect.
     */
    public int selectedPosition = 0;
    /**
     * Read only in the click handler, which casts it to ColorSelectedHandler and takes its owner
     * as a ColorsFragment. It must be such a handler before any row is clicked.
     */
    public ColorSelectionCallback callback;
    /**
     * May be null, in which case getItemCount reports 0 and no row is ever bound.
     */
    public final List<ColorItem> colors;
    public final Context context;

    public interface ColorSelectionCallback {
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView colorImage;
        public final ImageView tickIcon;

        public ColorViewHolder(View view) {
            super(view);
            this.colorImage = (ImageView) view.findViewById(R.id.imgColor);
            this.tickIcon = (ImageView) view.findViewById(R.id.iconTick);
        }
    }
    /**
     * The list is stored as passed, so the selected flags this adapter changes are set on the
     * caller's own ColorItem objects.
     */
    public ColorListAdapter(FragmentActivity context, ArrayList arrayList) {
        this.context = context;
        this.colors = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<ColorItem> list = this.colors;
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
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        // Both the item lookup and the position captured by the click handler come from the
        // holder's adapter position, not from i.
        int adapterPosition = viewHolder.getAdapterPosition();
        ColorItem colorItem = this.colors.get(adapterPosition);
        // The resource is set at once so the row is never blank. Glide then loads the same
        // resource, and DrawableTarget replaces the image when the load is ready.
        colorViewHolder.colorImage.setImageResource(colorItem.imageRes);
        Glide.with(this.context).load(colorItem.imageRes).into(new DrawableTarget(viewHolder));
        boolean selected = colorItem.selected;
        ImageView imageView = colorViewHolder.tickIcon;
        // Binding a selected item also records its row, so selectedPosition follows the data even
        // when the flag was set outside this adapter.
        if (selected) {
            imageView.setVisibility(View.VISIBLE);
            this.selectedPosition = adapterPosition;
        } else {
            imageView.setVisibility(View.GONE);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ColorItem colorItem2 = colorItem;
                // Clicking the row that is already selected changes nothing and does not notify
                // the fragment.
                if (colorItem2.selected) {
                    return;
                }
                colorItem2.selected = true;
                ColorListAdapter colorListAdapter = ColorListAdapter.this;
                // Only the colour code reaches the fragment, through its selectedColor field. The
                // cast chain throws if callback holds another type.
                ColorsFragment colorsFragment = (ColorsFragment) ((ColorSelectedHandler) colorListAdapter.callback).owner;
                int defaultPosition = ColorsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(colorsFragment, "this$0");
                List<ColorItem> list = colorListAdapter.colors;
                int position = adapterPosition;
                String str = list.get(position).colorCode;
                Intrinsics.checkNotNullExpressionValue(str, "list[pos].colorCode");
                colorsFragment.selectedColor = str;
                Log.d("colorTest", "Okkk : " + colorsFragment.selectedColor);
                ((ColorViewHolder) viewHolder).tickIcon.setVisibility(View.VISIBLE);
                int previousPosition = colorListAdapter.selectedPosition;
                // Example: row 2 selected, row 5 clicked. Item 2's flag is cleared and row 2 is
                // rebound so its tick hides, then selectedPosition becomes 5. The check skips this
                // when the clicked row is already the recorded one.
                if (previousPosition != position) {
                    colorListAdapter.colors.get(previousPosition).selected = false;
                    colorListAdapter.notifyItemChanged(colorListAdapter.selectedPosition);
                }
                colorListAdapter.selectedPosition = position;
            }
        };
        colorViewHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_colors, viewGroup, false));
    }
}
