package app.image;

import android.graphics.Bitmap;

import decoding.ImageDecoderBase;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

/**
 * Bitmap decoder base that owns its own BitmapPoolAdapter.
 */
public final class BitmapPoolHolder extends ImageDecoderBase<Bitmap> {
    public final BitmapPoolAdapter pool = new BitmapPoolAdapter();
}
