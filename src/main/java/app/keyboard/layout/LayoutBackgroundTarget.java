package app.keyboard.layout;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import imageload.ImageTarget;

/**
 * Image-load target for a layout background. A failed load falls back to the bundled theme
 * background.
 */
public final class LayoutBackgroundTarget extends ImageTarget<Drawable> {
    public final RelativeLayout layout;
    public LayoutBackgroundTarget(RelativeLayout dialog) {
        layout = dialog;
    }

    @Override
    public final void onLoadCleared() {

    }

    @Override
    public final void onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        layout.setBackground(drawable);
    }

    @Override
    public final void onLoadFailed() {
        layout.setBackgroundResource(R.drawable.bg_theme_1);
    }
}
