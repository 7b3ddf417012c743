package encoding;

import app.cache.CacheValidator;
import app.cache.CacheValidatorProvider;
import app.cache.NoOpCacheValidator;

import com.bumptech.glide.load.DataSource;

/** The provider that answers the no-op validator for every origin. */
public final class DefaultEncoder implements CacheValidatorProvider {

    @Override
    public CacheValidator getValidator(DataSource origin) {
        return NoOpCacheValidator.NO_OP_INSTANCE;
    }
}
