/*
 * Picks the cache validator to use for the data source a resource came from.
 */
package app.cache;

import com.bumptech.glide.load.DataSource;

public interface CacheValidatorProvider {
    CacheValidator getValidator(DataSource origin);
}
