/*
 * Lists key background drawables and lets the user pick one by tapping. The pick is applied
 * straight to the keyboard preview of the customization activity, which is reached through the
 * listener. A tap on an unselected key may first reset the activity's shape adapter and both color
 * adapters. It then stores the drawable resource and applies it to the children of the preview
 * layout. Finally it moves the selection the same way the color list does: flag the new item,
 * clear the previously cached one and rebind all rows. The listener must be a
 * CustomizationKeyListener before any tap.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomizationApex;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.listeners.CustomizationKeyListener;
import app.model.KeyItem;
import app.ui.RunnableClickListener;

public final class KeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<KeyItem> keys;
    public KeyListener listener;
    /**
     * Cached index of the selected key. It is refreshed on bind and after each tap, and is read to
     * clear the old flag.
     */
    public int selectedPosition = 0;

    public interface KeyListener {
    }

    public KeyAdapter(Context context, ArrayList<KeyItem> arrayList) {
        this.context = context;
        this.keys = arrayList;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new KeyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_custom_keys, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int adapterPosition = holder.getAdapterPosition();
        KeyItem keyItem = this.keys.get(adapterPosition);
        ((KeyViewHolder) holder).keyImage.setBackground(ContextCompat.getDrawable(this.context, keyItem.drawableRes));
        if (keyItem.selected) {
            ((KeyViewHolder) holder).selectedBackground.setVisibility(View.VISIBLE);
            this.selectedPosition = adapterPosition;
        } else {
            ((KeyViewHolder) holder).selectedBackground.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new RunnableClickListener(new Runnable() {
            @Override
            public final void run() {
                KeyAdapter.this.onKeyClicked(keyItem, holder, adapterPosition);
            }
        }));
    }

    @Override
    public int getItemCount() {
        List<KeyItem> list = this.keys;
        return list != null ? list.size() : 0;
    }

    public static final class KeyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView keyImage;
        public final ImageView selectedBackground;

        public KeyViewHolder(View view) {
            super(view);
            this.keyImage = view.findViewById(R.id.imgKey);
            this.selectedBackground = view.findViewById(R.id.bgSelected);
        }
    }

    /**
     * Example: key 0 is selected and the static radius is 0.5. Tapping key 3 resets shape and
     * colors and sets the radius to 0, applies key 3's drawable, clears key 0's flag, rebinds and
     * caches 3. A second tap on key 3 does nothing.
     */
    private void onKeyClicked(KeyItem keyItem, RecyclerView.ViewHolder holder, int position) {
        if (!keyItem.selected) {
            keyItem.selected = true;
            ActivityCustomizationApex activity = ((CustomizationKeyListener) this.listener).activity;
            // Reset key selection and key colors to their defaults
            if (ActivityCustomizationApex.cornerRadius != -1.0F) {
                KeyShapeAdapter adapterKeys = activity.adapterKeys;
                for (int k = 0; k < adapterKeys.keys.size(); k++) {
                    adapterKeys.keys.get(k).selected = k == 0;
                }
                adapterKeys.selectedPosition = 0;
                adapterKeys.notifyDataSetChanged();
                activity.adapterCustomizeColorBorder.resetSelection();
                activity.adapterCustomizeColor.resetSelection();
                // Because the radius is now 0, not -1, the next tap on another key passes the
                // check again and repeats the reset.
                ActivityCustomizationApex.cornerRadius = 0.0F;
                activity.keyFillColor = R.color.key_color_transparent;
                activity.keyStrokeColor = R.color.key_color1;
            }
            activity.isCustomBackground = true;
            activity.keyBackgroundRes = this.keys.get(position).drawableRes;
            LinearLayout bgKeyboard = activity.binding.bgKeyboard;
            Drawable background = ContextCompat.getDrawable(activity, this.keys.get(position).drawableRes);
            // requireNonNull throws NullPointerException if the resource yields no drawable. The
            // key flag and the activity fields set above stay changed in that case.
            ActivityCustomizationApex.applyDrawableToChildren(bgKeyboard, Objects.requireNonNull(background));
            KeyViewHolder keyViewHolder = (KeyViewHolder) holder;
            keyViewHolder.selectedBackground.setVisibility(View.VISIBLE);
            int previous = this.selectedPosition;
            if (previous != position) {
                this.keys.get(previous).selected = false;
                keyViewHolder.selectedBackground.setVisibility(View.GONE);
                // The rebind sets every row's highlight from its flag, overriding the visibility
                // set on this holder just before.
                notifyDataSetChanged();
            }
            this.selectedPosition = position;
        }
    }
}
