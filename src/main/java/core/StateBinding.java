package core;

/** Binds a kind of state to the object that holds it. */
public final class StateBinding<T> {
    public final int kind;
    public final Object target;

    public StateBinding(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
