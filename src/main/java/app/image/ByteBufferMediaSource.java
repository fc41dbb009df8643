/*
 * Serves a ByteBuffer to media APIs as a MediaDataSource. The size is the buffer's limit, and each
 * read copies from an absolute position.
 */
package app.image;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class ByteBufferMediaSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return (long) this.buffer.limit();
    }

    @Override
    public final int readAt(long position, byte[] target, int offset, int size) {
        // A position at or past the limit returns -1 to signal end of data.
        if (position >= ((long) this.buffer.limit())) {
            return -1;
        }
        this.buffer.position((int) position);
        // With limit 100, position 90 and size 20, only 10 bytes remain, so 10 are copied and
        // returned.
        int sizeToRead = Math.min(size, this.buffer.remaining());
        this.buffer.get(target, offset, sizeToRead);
        return sizeToRead;
    }
}
