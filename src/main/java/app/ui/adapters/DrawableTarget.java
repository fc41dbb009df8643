/*
 * Glide target that takes a loaded Drawable and puts it into the colour image of a
 * ColorListAdapter row. The holder given must be a ColorListAdapter.ColorViewHolder, or
 * onResourceReady throws a ClassCastException. When the load is cleared, the image is left as it
 * is.
 */
package app.ui.adapters;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableTarget extends CustomTarget<Drawable> {
    public final RecyclerView.ViewHolder holder;

    public DrawableTarget(RecyclerView.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        ((ColorListAdapter.ColorViewHolder) this.holder).colorImage.setImageDrawable(drawable);
    }
}
