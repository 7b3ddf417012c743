package engine;

/** The result of a load. */
public interface LoadResult {
}
