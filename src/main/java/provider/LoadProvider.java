package provider;

/** What a loader provider hands out. */
public interface LoadProvider {
}
