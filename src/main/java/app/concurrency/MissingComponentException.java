/*
 * Unsupported-operation error for a missing Firebase component; its message is "Missing " followed
 * by the component's string form, or "null" when none was given.
 */
package app.concurrency;

import com.google.firebase.components.Component;

public final class MissingComponentException extends UnsupportedOperationException {

    public final Component missing;

    public MissingComponentException(Component component) {
        this.missing = component;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.missing));
    }
}
