/*
 * Holds one shared LRU cache of Lottie compositions keyed by string, capped at 20 entries.
 */
package cache;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class MemoryCache {
    public final LruCache<String, LottieComposition> cache;

    public static final MemoryCache instance = new MemoryCache();

    public MemoryCache() {
        final int cacheSize = 20;
        cache = new LruCache<>(cacheSize);
    }
}
