package cache;

/** Options for writing data to a file. */
public interface EncodeOptions {
}
