/*
 * Glide image target that sets a loaded drawable as the background of a given RelativeLayout, or a
 * bundled theme drawable if loading fails.
 */
package app.keyboard.layout;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class LayoutBackgroundTarget extends CustomTarget<Drawable> {
    public final RelativeLayout layout;
    public LayoutBackgroundTarget(RelativeLayout dialog) {
        layout = dialog;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The delivered drawable replaces the layout's background; the transition is not used.
        layout.setBackground(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // The error drawable from Glide is ignored in favour of the bundled theme background.
        layout.setBackgroundResource(R.drawable.bg_theme_1);
    }
}
