/*
 * Lists the themes from ThemeRepository, each as a numbered row drawn in the theme's colours, with
 * a check icon on the one selected theme, and reports clicks to an optional listener. The
 * constructor flags the starting theme as selected. onBindViewHolder draws every row from its
 * ThemeItem.isSelected flag. The holder's onClick moves that flag from the old row to the clicked
 * one and redraws all rows. selectedPosition and the flags must stay in step, because a click
 * clears the flag at selectedPosition before setting the new one.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.data.ThemeItem;
import app.theme.data.ThemeRepository;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import java.util.ArrayList;

public final class ColorThemeAdapter extends RecyclerView.Adapter {
    public final ThemeRepository themeManager;
    public final ArrayList themes;

    /**
     * Non-static so the click handler can reach the adapter's themes, selectedPosition and
     * listener. Each holder registers itself as its row's click listener in the constructor.
     */
    public final class ThemeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView background;
        public final TextView name;
        public final ImageView selectedIcon;

        public ThemeViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            this.background = (TextView) view.findViewById(R.id.theme_bg);
            this.name = (TextView) view.findViewById(R.id.theme_name);
            this.selectedIcon = (ImageView) view.findViewById(R.id.theme_selected);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            ColorThemeAdapter colorThemeAdapter = ColorThemeAdapter.this;
            try {
                int adapterPosition = getAdapterPosition();
                ThemeItem themeItem = (ThemeItem) colorThemeAdapter.themes.get(adapterPosition);
                // A click on the already selected row returns early, so the listener is not told
                // again.
                if (themeItem.isSelected) {
                    return;
                }
                ((ThemeItem) colorThemeAdapter.themes.get(colorThemeAdapter.selectedPosition)).isSelected = false;
                themeItem.isSelected = true;
                // Rebinds every row, so both the old and the new check icons are redrawn from
                // their flags.
                colorThemeAdapter.notifyDataSetChanged();
                colorThemeAdapter.selectedPosition = adapterPosition;
                // The listener is optional. With none set, the selection still changes on screen.
                OnThemeSelectedListener onThemeSelectedListener = colorThemeAdapter.listener;
                if (onThemeSelectedListener != null) {
                    onThemeSelectedListener.onItemSelected(adapterPosition);
                }
            } catch (ArrayIndexOutOfBoundsException unused) {
            }
        }
    }

    /**
     * Row of the selected theme, first given to the constructor. It must always be a valid index
     * into themes.
     */
    public int selectedPosition;

    public OnThemeSelectedListener listener;

    public interface OnThemeSelectedListener {
        void onItemSelected(int position);
    }


    /**
     * selectedPosition must lie inside the repository's theme list, because that item's flag is
     * set at once and an index outside the list throws.
     */
    public ColorThemeAdapter(ThemeRepository themeManager, int selectedPosition) {
        this.themeManager = themeManager;
        this.themes = ThemeRepository.getThemes();
        this.selectedPosition = selectedPosition;
        ((ThemeItem) this.themes.get(selectedPosition)).isSelected = true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
        View view = themeViewHolder.itemView;
        ThemeItem themeItem = (ThemeItem) this.themes.get(i);
        // The check icon follows only the item's own flag, not selectedPosition.
        themeViewHolder.selectedIcon.setVisibility(themeItem.isSelected ? View.VISIBLE : View.GONE);
        // Each row's background is built from its ThemeItem by ThemeRepository.
        view.setBackgroundDrawable(ThemeRepository.createDrawable(themeItem));
        themeViewHolder.name.setText(themeItem.name);
        themeViewHolder.name.setTextColor(themeItem.nameColor);
        // The label is 1-based, so position 0 shows "1" and position 9 shows "10".
        themeViewHolder.background.setText(Integer.toString(i + 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.themes.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ThemeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.color_show_item, viewGroup, false));
    }
}
