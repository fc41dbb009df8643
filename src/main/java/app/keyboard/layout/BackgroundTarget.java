/*
 * Glide image target that applies a loaded drawable as the background of its owning
 * ThemedKeyboardLayout's backgroundLayout, falling back to a bundled theme drawable when loading
 * fails.
 */
package app.keyboard.layout;

import android.graphics.drawable.Drawable;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundTarget extends CustomTarget<Drawable> {
    public final ThemedKeyboardLayout owner;
    public BackgroundTarget(ThemedKeyboardLayout layout) {
        owner = layout;

    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // Whatever drawable Glide delivers replaces the layout's current background; the
        // transition argument is not used.
        owner.backgroundLayout.setBackground(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // On failure the errorDrawable is ignored and the bundled theme background is used
        // instead.
        owner.backgroundLayout.setBackgroundResource(R.drawable.bg_theme_1);
    }
}
