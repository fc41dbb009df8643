/*
 * Shows theme entries as rows, each with a tick when its entry is marked selected, and turns a row
 * tap into a theme choice on the hosting customization activity. Binding reads each entry's image
 * and selected flag. The click stores the tapped entry's id in the activity, then asks the
 * interstitial manager to show an ad, passing it a settings callback built for that activity. The
 * listener field must be set to a CustomBackgroundListener before any row is tapped.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomBackgroundApex;

import java.util.ArrayList;
import java.util.List;

import ads.InterstitialManager;

import app.listeners.CustomBackgroundListener;
import app.listeners.SettingsCallback;
import app.model.ThemeEntry;
import app.ui.RunnableClickListener;

public final class BackgroundThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ThemeEntry> themes;
    /**
     * Assigned after construction. The click handler casts it to CustomBackgroundListener to reach
     * the activity, so a null listener or one of another type fails only when a row is tapped.
     */
    public ThemeListener listener;

    public interface ThemeListener {
    }

    public BackgroundThemeAdapter(ArrayList<ThemeEntry> arrayList) {
        this.themes = arrayList;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ThemeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_themes, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The position is captured once here and reused by the click handler, which reads the
        // entry at that index when the row is tapped.
        int adapterPosition = holder.getAdapterPosition();
        ThemeEntry themeItem = this.themes.get(adapterPosition);
        ((ThemeViewHolder) holder).colorImage.setImageResource(themeItem.imageRes);
        ((ThemeViewHolder) holder).tickImage.setVisibility(themeItem.selected ? 0 : 8);

        holder.itemView.setOnClickListener(new RunnableClickListener(new Runnable() {
            @Override
            public final void run() {
                List<ThemeEntry> themes = BackgroundThemeAdapter.this.themes;
                ActivityCustomBackgroundApex activity = ((CustomBackgroundListener) BackgroundThemeAdapter.this.listener).activity;
                // Only the id is recorded. No selected flag in the list changes here, so the ticks
                // change only if the caller updates the flags and rebinds.
                activity.selectedTheme = themes.get(adapterPosition).id;
                InterstitialManager.getInstance().showInterstitial(activity, new SettingsCallback(1, activity));
            }
        }));
    }

    @Override
    public int getItemCount() {
        List<ThemeEntry> list = this.themes;
        // A null list is reported as zero rows rather than throwing.
        return list != null ? list.size() : 0;
    }

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView colorImage;
        public final ImageView tickImage;

        public ThemeViewHolder(View view) {
            super(view);
            this.colorImage = view.findViewById(R.id.imgColor);
            this.tickImage = view.findViewById(R.id.iconTick);
        }
    }
}
