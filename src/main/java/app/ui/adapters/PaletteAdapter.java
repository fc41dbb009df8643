/*
 * Shows theme swatch images with a tick on the selected one. On click it writes the chosen entry's
 * id into a ThemesFragment's selectedIndex. Binding draws each ThemeEntry from its selected flag
 * and records the selected row. The click logic is built as a Runnable and wrapped in a
 * RunnableClickListener set on the row. It moves the flag and rebinds only the previously selected
 * row. callback must be a ResultHandler whose target is a ThemesFragment before the first click.
 */
package app.ui.adapters;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ResultHandler;
import app.model.ThemeEntry;
import app.theme.ThemesFragment;
import app.ui.RunnableClickListener;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import java.util.ArrayList;
import java.util.List;

public final class PaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row whose tick is shown, starting at 0. It is updated on bind of a selected entry and after
     * each click.
     */
    public int selectedPosition = 0;
    /**
     * Read only when a row is clicked, where it is cast to ResultHandler and its target to
     * ThemesFragment.
     */
    public PaletteSelectionCallback callback;
    /**
     * May be null, giving a count of 0. It is kept as passed, so flags are changed on the caller's
     * entries.
     */
    public final List<ThemeEntry> colors;

    public static final class PaletteViewHolder extends RecyclerView.ViewHolder {
        public final ImageView colorImage;
        public final ImageView tickIcon;

        public PaletteViewHolder(View view) {
            super(view);
            this.colorImage = (ImageView) view.findViewById(R.id.imgColor);
            this.tickIcon = (ImageView) view.findViewById(R.id.iconTick);
        }
    }

    public interface PaletteSelectionCallback {
    }

    public PaletteAdapter(ArrayList arrayList) {
        this.colors = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<ThemeEntry> list = this.colors;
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
        // Both the entry lookup and the position captured by the Runnable use the holder's adapter
        // position.
        int adapterPosition = viewHolder.getAdapterPosition();
        ThemeEntry paletteItem = this.colors.get(adapterPosition);
        PaletteViewHolder paletteViewHolder = (PaletteViewHolder) viewHolder;
        paletteViewHolder.colorImage.setImageResource(paletteItem.imageRes);
        boolean selected = paletteItem.selected;
        ImageView imageView = paletteViewHolder.tickIcon;
        if (selected) {
            imageView.setVisibility(View.VISIBLE);
            // Keeps selectedPosition in step with the data, even when an entry was flagged
            // elsewhere.
            this.selectedPosition = adapterPosition;
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The selection logic is a Runnable handed to RunnableClickListener, which becomes the
        // row's click listener.
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ThemeEntry paletteItem2 = paletteItem;
                // Clicking the selected entry again returns before anything is written to the
                // fragment.
                if (paletteItem2.selected) {
                    return;
                }
                paletteItem2.selected = true;
                PaletteAdapter paletteAdapter = PaletteAdapter.this;
                ThemesFragment themesFragment = (ThemesFragment) ((ResultHandler) paletteAdapter.callback).target;
                int defaultPosition = ThemesFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(themesFragment, "this$0");
                List<ThemeEntry> list = paletteAdapter.colors;
                int position = adapterPosition;
                // The fragment receives the entry's id, not its row index.
                themesFragment.selectedIndex = list.get(position).id;
                Log.d("colorTest", "Okkk : " + themesFragment.selectedIndex);
                ((PaletteViewHolder) viewHolder).tickIcon.setVisibility(View.VISIBLE);
                int previousPosition = paletteAdapter.selectedPosition;
                // Example: row 0 selected, row 3 clicked. Entry 0 is unflagged and row 0 is
                // rebound so its tick hides, then selectedPosition becomes 3.
                if (previousPosition != position) {
                    list.get(previousPosition).selected = false;
                    paletteAdapter.notifyItemChanged(paletteAdapter.selectedPosition);
                }
                paletteAdapter.selectedPosition = position;
            }
        };
        RunnableClickListener clickListener = new RunnableClickListener(runnable);
        paletteViewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PaletteViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_themes, viewGroup, false));
    }
}
