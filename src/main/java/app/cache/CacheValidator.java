/*
 * Tests whether an object holds for a given cache target, answering true or false.
 */
package app.cache;

public interface CacheValidator {
    boolean isValid(Object obj, CacheTarget target);
}
