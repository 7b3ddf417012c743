/*
 * Follows work that requires a battery that is not low, fed by work-runtime's
 * BatteryNotLowTracker.
 */
package constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.model.WorkSpec;

import executor.TaskExecutor;

public final class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(new BatteryNotLowTracker(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public boolean isConstrained(Boolean batteryNotLow) {
        // updateCallback checks the value for null before calling this, so the unboxing never
        // meets null; false holds the work back.
        return !batteryNotLow;
    }
}
