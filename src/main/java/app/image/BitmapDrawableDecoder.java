/*
 * Turns a Bitmap decoder into one that produces BitmapDrawable. handles is delegated directly to
 * the inner decoder. decode calls the inner decoder with the same arguments and wraps its result
 * with the given Resources.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public final class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final Resources resources;
    public final ResourceDecoder<DataType, Bitmap> decoder;

    @Override // ResourceDecoder
    public final Resource<BitmapDrawable> decode(DataType datatype, int width, int height, Options options) throws IOException {
        Resource<Bitmap> decodeResource = this.decoder.decode(datatype, width, height, options);
        // A null from the inner decoder means it could not decode, and it is passed on as null
        // rather than wrapped.
        if (decodeResource == null) {
            return null;
        }
        // The wrapper builds the drawable lazily from the inner bitmap resource, which it keeps
        // and releases along with itself.
        return LazyBitmapDrawableResource.obtain(this.resources, decodeResource);
    }

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> decoder) {
        this.resources = resources;
        this.decoder = decoder;
    }

    @Override // ResourceDecoder
    public final boolean handles(DataType datatype, Options options) throws IOException {
        return this.decoder.handles(datatype, options);
    }
}
