package cache;

public final class MemoryCache {
    public final r.g_2<String, j2.h_2> cache;

    /**
     * Shared instance; each new MemoryCache gets its own separate 20-entry cache.
     */
    public static final MemoryCache instance = new MemoryCache();

    public MemoryCache() {
        final int cacheSize = 20;
        cache = new r.g_2<>(cacheSize);
    }
}
