/*
 * Shows theme preview images, given as drawable resource ids, and marks the picked one with a
 * check once the user has picked something. The constructor restores the saved position from a
 * SharedPreferences-backed PreferenceStore, loads the ThemeItem list from ThemeRepository and
 * seeds selectedPositions with that position. onBindViewHolder draws each image and shows the
 * check only when showSelection is on and the row is in selectedPositions. Each row gets a
 * ThemeItemClickListener, which updates this adapter's fields, calls onThemeSelected and redraws.
 * themes and themeList share indexes, so themeList needs at least as many entries as themes.
 */
package app.ui.adapters;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ColorSelectedCallback;
import app.theme.data.ThemeItem;
import app.theme.data.ThemeRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import storage.PreferenceStore;
import utils.PrefManager;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import java.util.ArrayList;

public final class ThemeAdapter extends RecyclerView.Adapter {
    /**
     * False until the first click, so no check shows at start, even though selectedPositions
     * already holds the saved position.
     */
    public boolean showSelection;
    public final Context context;
    public PreferenceStore prefHelper;
    public final Function2<ThemeItem, Integer, Unit> onThemeSelected;
    /**
     * Made visible by ThemeItemClickListener on each click.
     */
    public final ImageView preview;
    /**
     * Restored from preferences, defaulting to 0. It is overwritten with the clicked position.
     */
    public int selectedPosition;
    public ArrayList themeList;
    /**
     * Drawable resource ids. Their count is the item count.
     */
    public final ArrayList<Integer> themes;
    /**
     * Has at most one true entry, because it is seeded with the saved position and then cleared
     * and set again on each click.
     */
    public SparseBooleanArray selectedPositions;

    public static final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView checkButton;
        public final AppCompatImageView themeImage;

        public ThemeItemViewHolder(View view) {
            super(view);
            this.checkButton = (AppCompatImageView) view.findViewById(R.id.theme_checkBtn);
            this.themeImage = (AppCompatImageView) view.findViewById(R.id.theme_img);
        }
    }

    public ThemeAdapter(FragmentActivity activity, ArrayList<Integer> arrayList, ImageView imageView, FragmentActivity activity2, ColorSelectedCallback colorSelectedCallback) {
        this.context = activity;
        this.themes = arrayList;
        this.preview = imageView;
        this.onThemeSelected = colorSelectedCallback;
        // Opens a private preferences file and reads the stored theme position, which is 0 when
        // nothing has been saved.
        PreferenceStore preferenceStore = new PreferenceStore(activity.getSharedPreferences("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:storage_preference", 0));
        this.prefHelper = preferenceStore;
        int savedPosition = preferenceStore.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:unselected_theme", 0);
        this.selectedPosition = savedPosition;
        this.themeList = ThemeRepository.getThemes();
        PrefManager.init(activity);
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        this.selectedPositions = sparseBooleanArray;
        sparseBooleanArray.put(savedPosition, true);
        Log.d("TAG", "sizeeeee: " + this.selectedPosition);
        ArrayList arrayList2 = this.themeList;
        Intrinsics.checkNotNull(arrayList2);
        Log.d("TAG", "sizeeeee: " + arrayList2.size());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.themes.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThemeItemViewHolder themeItemViewHolder = (ThemeItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(themeItemViewHolder, "holder");
        int adapterPosition = themeItemViewHolder.getAdapterPosition();
        AppCompatImageView appCompatImageView = themeItemViewHolder.themeImage;
        Intrinsics.checkNotNull(appCompatImageView);
        // Each entry is a drawable resource id, so themes must not contain null.
        Integer theme = this.themes.get(adapterPosition);
        Intrinsics.checkNotNullExpressionValue(theme, "themesArrayList[position]");
        appCompatImageView.setImageDrawable(this.context.getResources().getDrawable(theme.intValue()));
        if (this.showSelection) {
            SparseBooleanArray sparseBooleanArray = this.selectedPositions;
            Intrinsics.checkNotNull(sparseBooleanArray);
            // Positions never put read as false, because of the default passed here.
            if (sparseBooleanArray.get(adapterPosition, false)) {
                AppCompatImageView appCompatImageView2 = themeItemViewHolder.checkButton;
                Intrinsics.checkNotNull(appCompatImageView2);
                appCompatImageView2.setVisibility(View.VISIBLE);
            } else {
                AppCompatImageView appCompatImageView3 = themeItemViewHolder.checkButton;
                Intrinsics.checkNotNull(appCompatImageView3);
                appCompatImageView3.setVisibility(View.GONE);
            }
        } else {
            AppCompatImageView appCompatImageView4 = themeItemViewHolder.checkButton;
            Intrinsics.checkNotNull(appCompatImageView4);
            appCompatImageView4.setVisibility(View.GONE);
        }
        // A new listener is made on each bind, with the position at bind time.
        themeItemViewHolder.itemView.setOnClickListener(new ThemeItemClickListener(this, adapterPosition));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the theme_item layout, and its ids must match those looked up in
        // ThemeItemViewHolder.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.theme_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new ThemeItemViewHolder(inflate);
    }
}
