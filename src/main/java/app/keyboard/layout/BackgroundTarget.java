package app.keyboard.layout;

import android.graphics.drawable.Drawable;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import imageload.ImageTarget;

/**
 * Image-load target for the keyboard background. A failed load falls back to the bundled theme
 * background.
 */
public final class BackgroundTarget extends ImageTarget<Drawable> {
    public final ThemedKeyboardLayout owner;
    public BackgroundTarget(ThemedKeyboardLayout layout) {
        owner = layout;

    }

    @Override
    public final void onLoadCleared() {

    }

    @Override
    public final void onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        owner.backgroundLayout.setBackground(drawable);
    }

    @Override
    public final void onLoadFailed() {
        owner.backgroundLayout.setBackgroundResource(R.drawable.bg_theme_1);
    }
}
