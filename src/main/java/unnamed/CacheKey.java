package unnamed;

/**
 * Key type of BitmapMemoryCache entries.
 */
public final class CacheKey {
}
