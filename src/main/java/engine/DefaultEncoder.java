package engine;

/** The encoder used when no other fits. */
public final class DefaultEncoder<T> {
}
