/*
 * A Glide decoder that passes an already decoded Bitmap through unchanged. handles accepts every
 * input, and decode wraps the bitmap in a BitmapResource, ignoring width, height and options. The
 * resource reports its size through Util.getBitmapByteSize so that caches can count it.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.util.Util;

public final class BitmapDecoder implements ResourceDecoder<Bitmap, Bitmap> {
    @Override
    public final Resource<Bitmap> decode(Bitmap bitmap, int width, int height, Options options) {
        return new BitmapResource(bitmap);
    }

    @Override
    public final boolean handles(Bitmap bitmap, Options options) {
        return true;
    }

    public static final class BitmapResource implements Resource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final int getSize() {
            return Util.getBitmapByteSize(bitmap);
        }

        @Override
        public final Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        /**
         * Recycling is a no-op, so the bitmap is never returned to a pool or recycled.
         */
        @Override
        public final void recycle() {
        }

        @Override
        public final Bitmap get() {
            return bitmap;
        }
    }
}
