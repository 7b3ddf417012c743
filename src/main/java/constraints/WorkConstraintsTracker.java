/*
 * Combines seven constraint controllers into one answer per work-spec id and reports which ids in
 * a batch may run. replaceWorkSpecs hands each controller the new ids and registers this tracker
 * as every controller's callback. checkConstraints then filters a list through areConstraintsMet
 * and passes the survivors to the listener. All four methods share one lock; Java monitors are
 * reentrant, so checkConstraints can call areConstraintsMet while holding it.
 */
package constraints;

import android.content.Context;

import constraints.controllers.BatteryNotLowController;
import constraints.controllers.ConstraintController;
import constraints.controllers.ConstraintTracker;
import constraints.controllers.ConstraintsCallback;
import constraints.controllers.NetworkConstraintController;
import executor.TaskExecutor;
import logger.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class WorkConstraintsTracker implements ConstraintsCallback {

    public static final String TAG = Logger.createTag("WorkConstraintsTracker");

    /**
     * May be null; checkConstraints then computes the met ids but delivers them to no one.
     */
    public final ConstraintsListener callback;
    public final ConstraintController[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsListener constraintsListener) {
        Context applicationContext = context.getApplicationContext();
        this.callback = constraintsListener;
        // Five ConstraintTracker instances that differ only in their integer argument, plus
        // battery-not-low and network controllers, all built on the application context.
        this.controllers = new ConstraintController[]{new ConstraintTracker(applicationContext, taskExecutor, 0), new ConstraintTracker(applicationContext, taskExecutor, 1), new ConstraintTracker(applicationContext, taskExecutor, 4), new ConstraintTracker(applicationContext, taskExecutor, 2), new ConstraintTracker(applicationContext, taskExecutor, 3), new BatteryNotLowController(applicationContext, taskExecutor), new NetworkConstraintController(applicationContext, taskExecutor)};
        this.lock = new Object();
    }

    /**
     * Returns false at the first controller that has a value, judges it constrained and lists this
     * id; a controller whose value is still null never blocks. For example, if the network
     * controller is constrained but lists only ids A and B, id C passes.
     */
    public final boolean areConstraintsMet(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                Object value = constraintController.currentValue;
                if (value != null && constraintController.isConstrained(value) && constraintController.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, constraintController.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public final void checkConstraints(ArrayList workSpecIds) {
        synchronized (this.lock) {
            // Met ids keep the input order, and the listener is called even when none are met,
            // with an empty list.
            ArrayList metIds = new ArrayList();
            Iterator it = workSpecIds.iterator();
            while (it.hasNext()) {
                String workSpecId = (String) it.next();
                if (areConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    metIds.add(workSpecId);
                }
            }
            ConstraintsListener constraintsListener = this.callback;
            if (constraintsListener != null) {
                constraintsListener.onAllConstraintsMet(metIds);
            }
        }
    }

    /**
     * Runs in three passes: detach every controller's callback (notifying it with null), replace
     * each controller's ids, then attach this tracker with each controller's current value, so
     * callbacks are detached while the id sets change.
     */
    public final void replaceWorkSpecs(Collection collection) {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                if (constraintController.callback != null) {
                    constraintController.callback = null;
                    constraintController.updateCallback(null, constraintController.currentValue);
                }
            }
            for (ConstraintController constraintController : this.controllers) {
                constraintController.replace(collection);
            }
            for (ConstraintController constraintController : this.controllers) {
                if (constraintController.callback != this) {
                    // After the first pass no callback points here, so each controller is handed
                    // this tracker along with its current value.
                    constraintController.callback = this;
                    constraintController.updateCallback(this, constraintController.currentValue);
                }
            }
        }
    }

    /**
     * Empties every controller's id list and unregisters non-empty ones from their trackers; the
     * callback set by replaceWorkSpecs is left in place.
     */
    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                ArrayList workSpecIds = constraintController.matchingWorkSpecIds;
                // Controllers with no ids are skipped, so removeListener is called only for ones
                // that held ids.
                if (!workSpecIds.isEmpty()) {
                    workSpecIds.clear();
                    constraintController.tracker.removeListener(constraintController);
                }
            }
        }
    }
}
