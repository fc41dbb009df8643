package app.image;

import android.graphics.Bitmap;

import decoding.ImageDecoderBase;
import recycle.DefaultBitmapPool;

/**
 * Bitmap decoder base that owns its own DefaultBitmapPool.
 */
public final class BitmapPoolHolder extends ImageDecoderBase<Bitmap> {
    public final DefaultBitmapPool pool = new DefaultBitmapPool();
}
