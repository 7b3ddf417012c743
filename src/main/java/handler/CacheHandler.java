package handler;

import java.io.File;

import cache.CacheKey;

/** Looks up the cached file of a key; null when there is none. */
public interface CacheHandler {
    File getCacheFile(CacheKey key);
}
