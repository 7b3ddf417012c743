/*
 * Subclasses say which work needs the constraint and which tracker value blocks it. replace picks
 * the matching ids and starts or stops listening, and each tracker change re-checks through
 * updateCallback.
 */
package constraints.controllers;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps the ids of the work items that need one constraint and follows that constraint's state
 * through a work-runtime tracker while it has any.
 */
public abstract class ConstraintController<T> implements ConstraintListener<T> {

    public final ArrayList matchingWorkSpecIds = new ArrayList();
    public final ConstraintTracker<T> tracker;
    public ConstraintsCallback callback;
    /**
     * Null until the tracker first reports, so nothing is passed on before then.
     */
    public T currentValue;

    protected ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(T value);

    public void replace(Collection<WorkSpec> workSpecs) {
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            // With no matching work, the controller no longer hears the tracker's changes.
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        // Re-checks with the last known value, so newly matching work is let through at once if
        // the constraint is already met.
        updateCallback(callback, currentValue);
    }

    public void updateCallback(ConstraintsCallback callback, T value) {
        if (callback != null && value != null && !matchingWorkSpecIds.isEmpty() && !isConstrained(value)) {
            // Passes a copy, so the callback can't change the controller's own list; for example,
            // ids [a, b] with an unconstrained value give the callback [a, b].
            callback.checkConstraints(new ArrayList(matchingWorkSpecIds));
        }
    }

    @Override
    public void onConstraintChanged(T value) {
        currentValue = value;
        updateCallback(callback, value);
    }
}
