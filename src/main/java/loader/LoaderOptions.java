package loader;

/** Options a loader is made with. */
public interface LoaderOptions {
}
