package result;

import cache.CacheKey;
import engine.LoadResult;

/** Told of the result of a load for a key. */
public interface ResultCallback {
    void onResult(CacheKey key, LoadResult result);
}
