/*
 * Shows the key shapes in a grid that reuses KeyAdapter's view holder and layout, keeping one
 * shape selected at a time. Binding records the selected row, and a click runs onKeyClicked, which
 * unselects every custom key in the activity's KeyAdapter, sets the shared static corner radius
 * and redraws the keyboard preview. The listener must be a CustomBackgroundCallback whose activity
 * is an ActivityCustomizationApex, set before the first click.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomizationApex;

import java.util.ArrayList;
import java.util.List;

import app.listeners.CustomBackgroundCallback;
import app.model.KeyItem;
import app.ui.RunnableClickListener;

/**
 * Simple key shapes (icon_none, key1..key6). Picking one drops any custom key drawable and sets
 * the corner radius of the preview keys: 0 for none, 5 px more for each following shape.
 */
public final class KeyShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<KeyItem> keys;
    public Listener listener;
    /**
     * Row whose flag is cleared when another shape is clicked; it starts at 0, so until a selected
     * row is bound, the first shape is the one unselected.
     */
    public int selectedPosition = 0;

    public interface Listener {
    }

    public KeyShapeAdapter(Context context, ArrayList<KeyItem> arrayList) {
        this.context = context;
        this.keys = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new KeyAdapter.KeyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_custom_keys, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The click handler keeps this bind-time position, not the position at the moment of the
        // click.
        int adapterPosition = holder.getAdapterPosition();
        KeyItem keyItem = this.keys.get(adapterPosition);
        KeyAdapter.KeyViewHolder keyViewHolder = (KeyAdapter.KeyViewHolder) holder;
        keyViewHolder.keyImage.setBackground(ContextCompat.getDrawable(this.context, keyItem.drawableRes));
        if (keyItem.selected) {
            keyViewHolder.selectedBackground.setVisibility(View.VISIBLE);
            // Binding a selected row moves selectedPosition to it, so a later click clears the
            // correct row.
            this.selectedPosition = adapterPosition;
        } else {
            keyViewHolder.selectedBackground.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new RunnableClickListener(() -> onKeyClicked(keyItem, keyViewHolder, adapterPosition)));
    }

    @Override
    public int getItemCount() {
        return this.keys != null ? this.keys.size() : 0;
    }

    private void onKeyClicked(KeyItem keyItem, KeyAdapter.KeyViewHolder holder, int position) {
        // Clicking the shape that is already selected does nothing, so the preview is not redrawn.
        if (keyItem.selected) {
            return;
        }
        keyItem.selected = true;
        ActivityCustomizationApex activity = (ActivityCustomizationApex) ((CustomBackgroundCallback) this.listener).activity;
        // A custom key drawable and a simple shape exclude each other, so every KeyAdapter row is
        // unselected and that list is rebound.
        activity.isCustomBackground = false;
        KeyAdapter customKeys = activity.adapterCustomKeys;
        for (KeyItem item : customKeys.keys) {
            item.selected = false;
        }
        customKeys.notifyDataSetChanged();
        // Position 3 gives a radius of 15f. Position 0 gives 0f, which takes the branch that
        // clears the preview keys' backgrounds instead of drawing the gradient.
        ActivityCustomizationApex.cornerRadius = position * 5f;
        if (ActivityCustomizationApex.cornerRadius == 0f) {
            ActivityCustomizationApex.clearBackgroundOfChildren(activity.binding.bgKeyboard);
        } else {
            activity.applyGradientBackground();
        }
        holder.selectedBackground.setVisibility(View.VISIBLE);
        // The old row's flag is cleared and the list rebound only when a different row was
        // selected; the clicked row's highlight is already shown directly above.
        if (this.selectedPosition != position) {
            this.keys.get(this.selectedPosition).selected = false;
            notifyDataSetChanged();
        }
        this.selectedPosition = position;
    }
}
