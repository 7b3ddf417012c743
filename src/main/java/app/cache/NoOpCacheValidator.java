/*
 * Validator that answers false for every object and target, with one shared instance exposed as
 * NO_OP_INSTANCE.
 */
package app.cache;

import encoding.DefaultEncoder;

public final class NoOpCacheValidator implements CacheValidator {

    public static final DefaultEncoder defaultEncoder = new DefaultEncoder();

    public static final NoOpCacheValidator NO_OP_INSTANCE = new NoOpCacheValidator();

    @Override
    public final boolean isValid(Object obj, CacheTarget target) {
        return false;
    }
}
