/*
 * One controller class serves several constraint kinds, with the int chosen at construction. Kinds
 * 0 and 1 get a battery-charging or storage tracker whose values are Boolean. Kinds 2 to 4 share
 * work-runtime's network-state tracker and read NetworkState values. hasConstraint and
 * isConstrained both switch on the same kind.
 */
package constraints.controllers;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.model.WorkSpec;

import executor.TaskExecutor;

/**
 * One controller for five constraint kinds: 0 battery charging, 1 storage not low, 2 unmetered
 * network, 3 network not roaming, 4 metered network.
 */
public final class ConstraintTracker extends ConstraintController<Object> {

    public final int kind;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor, int kind) {
        // The cast names work-runtime's ConstraintTracker in full, because this class's own name
        // hides it.
        super((androidx.work.impl.constraints.trackers.ConstraintTracker) (kind == 0 ? new BatteryChargingTracker(context, taskExecutor)
                : kind == 1 ? new StorageNotLowTracker(context, taskExecutor) : NetworkStateTrackerKt.NetworkStateTracker(context, taskExecutor)));
        this.kind = kind;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        Constraints constraints = workSpec.constraints;
        switch (kind) {
            case 0:
                return constraints.requiresCharging();
            case 1:
                return constraints.requiresStorageNotLow();
            case 2:
                return constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
            case 3:
                return constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
            // Every kind other than 0 to 3 counts as metered here.
            default:
                return constraints.getRequiredNetworkType() == NetworkType.METERED;
        }
    }

    @Override
    public boolean isConstrained(Object value) {
        if (kind < 2) {
            return !(Boolean) value;
        }
        NetworkState state = (NetworkState) value;
        switch (kind) {
            case 2:
                // Unmetered: a connected but metered network still holds the work back.
                return !state.isConnected() || state.isMetered();
            case 3:
                return !state.isConnected() || !state.isNotRoaming();
            default:
                // Metered: the work passes only on a connected metered network, and a connected
                // unmetered one blocks it.
                return !state.isConnected() || !state.isMetered();
        }
    }
}
