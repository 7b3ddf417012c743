package cache;

/** The key of a cached item. */
public interface CacheKey {
}
