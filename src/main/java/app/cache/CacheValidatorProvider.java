package app.cache;

import data.DataOrigin;

/**
 * Picks a validator by data origin. It may return shared instances.
 */
public interface CacheValidatorProvider {
    CacheValidator getValidator(DataOrigin origin);
}
