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

/**
 * All controller state is read and changed only while holding lock. Every public operation takes
 * it, so the four methods never interleave.
 */
public final class WorkConstraintsTracker implements ConstraintsCallback {

    public static final String TAG = Logger.createTag("WorkConstraintsTracker");

    public final ConstraintsListener callback;
    public final ConstraintController[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsListener constraintsListener) {
        // The application context is passed to every controller, so the caller's context is never
        // kept.
        Context applicationContext = context.getApplicationContext();
        this.callback = constraintsListener;
        // Work is held back if any one controller constrains it. Order only sets which controller
        // is named in the debug log when several apply.
        this.controllers = new ConstraintController[]{new ConstraintTracker(applicationContext, taskExecutor, 0), new ConstraintTracker(applicationContext, taskExecutor, 1), new ConstraintTracker(applicationContext, taskExecutor, 4), new ConstraintTracker(applicationContext, taskExecutor, 2), new ConstraintTracker(applicationContext, taskExecutor, 3), new BatteryNotLowController(applicationContext, taskExecutor), new NetworkConstraintController(applicationContext, taskExecutor)};
        this.lock = new Object();
    }

    /**
     * A controller with no current value yet (null) never blocks work. The first controller that
     * tracks this id and is constrained makes the result false.
     */
    public final boolean areConstraintsMet(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                Object obj = constraintController.currentValue;
                if (obj != null && constraintController.isConstrained(obj) && constraintController.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", new Object[]{workSpecId, constraintController.getClass().getSimpleName()}));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Called here while lock is already held. Java monitors are reentrant, so the nested
     * synchronized block does not deadlock.
     */
    public final void checkConstraints(ArrayList workSpecIds) {
        synchronized (this.lock) {
            ArrayList arrayList = new ArrayList();
            Iterator it = workSpecIds.iterator();
            while (it.hasNext()) {
                String next = (String) it.next();
                if (areConstraintsMet(next)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", new Object[]{next}));
                    arrayList.add(next);
                }
            }
            ConstraintsListener constraintsListener = this.callback;
            // The listener runs inside the lock, and it is still called with an empty list when no
            // id passes.
            if (constraintsListener != null) {
                constraintsListener.onAllConstraintsMet(arrayList);
            }
        }
    }

    /**
     * Runs in three passes. It detaches every callback, swaps every id set, and only then
     * reattaches. This way no controller reports to this tracker while the sets are partly
     * replaced.
     */
    public final void replaceWorkSpecs(Collection collection) {
        synchronized (this.lock) {
            ConstraintController[] constraintControllerArr = this.controllers;
            int length = constraintControllerArr.length;
            for (int i = 0; i < length; i++) {
                ConstraintController constraintController = constraintControllerArr[i];
                // Only controllers already pointing at a callback are detached, so unchanged ones
                // get no extra updateCallback call.
                if (constraintController.callback != null) {
                    constraintController.callback = null;
                    constraintController.updateCallback(null, constraintController.currentValue);
                }
            }
            ConstraintController[] constraintControllerArr2 = this.controllers;
            int length2 = constraintControllerArr2.length;
            for (int i2 = 0; i2 < length2; i2++) {
                constraintControllerArr2[i2].replace(collection);
            }
            ConstraintController[] constraintControllerArr3 = this.controllers;
            int length3 = constraintControllerArr3.length;
            for (int i3 = 0; i3 < length3; i3++) {
                ConstraintController constraintController2 = constraintControllerArr3[i3];
                // Skips controllers already attached, so each gets at most one
                // updateCallback(this, …) per replace.
                if (constraintController2.callback != this) {
                    constraintController2.callback = this;
                    constraintController2.updateCallback(this, constraintController2.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                ArrayList arrayList = constraintController.matchingWorkSpecIds;
                // Controllers with no ids were already left without a listener, so only non-empty
                // ones are cleared and detached.
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                    constraintController.tracker.removeListener(constraintController);
                }
            }
        }
    }
}
