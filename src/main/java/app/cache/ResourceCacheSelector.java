/*
 * Chooses a validator by data source: data from the memory cache gets the shared no-op validator,
 * which rejects everything, and any other source gets one ResourceValidator built from the stored
 * value and enabled flag.
 */
package app.cache;

import com.bumptech.glide.load.DataSource;

import validator.ResourceValidator;

public final class ResourceCacheSelector implements CacheValidatorProvider {

    public final int value;

    public final boolean enabled;

    public ResourceValidator cachedValidator;

    public ResourceCacheSelector(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final CacheValidator getValidator(DataSource origin) {
        CacheValidator cacheValidator;
        if (origin != DataSource.MEMORY_CACHE) {
            // Created lazily and reused for every later request.
            if (this.cachedValidator == null) {
                this.cachedValidator = new ResourceValidator(this.value, this.enabled);
            }
            cacheValidator = this.cachedValidator;
        } else {
            // Memory-cache data always gets the shared no-op instance, whatever value and enabled
            // hold.
            cacheValidator = NoOpCacheValidator.NO_OP_INSTANCE;
        }
        return cacheValidator;
    }
}
