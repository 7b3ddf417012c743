package loader;

import core.StateBinding;

/** A loader of one kind over the binding that answers it. */
public final class DefaultLoader<T> implements Loader {
    public final int kind;
    public final StateBinding<T> binding;

    public DefaultLoader(int kind, StateBinding<T> binding) {
        this.kind = kind;
        this.binding = binding;
    }
}
