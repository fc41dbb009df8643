package app.ui.adapters;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import app.imagetarget.ImageTarget;

/**
 * Glide target that puts the loaded drawable into a ColorListAdapter row. The holder must be a
 * ColorViewHolder.
 */
public final class DrawableTarget extends ImageTarget<Drawable> {
    public final RecyclerView.ViewHolder holder;

    public DrawableTarget(RecyclerView.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    /**
     * The current image stays in place when the load is cleared.
     */
    @Override
    public final void onLoadCleared() {
    }

    @Override
    public final void onResourceReady(Object obj) {
        Drawable drawable = (Drawable) obj;
        ((ColorListAdapter.ColorViewHolder) this.holder).colorImage.setImageDrawable(drawable);
    }
}
