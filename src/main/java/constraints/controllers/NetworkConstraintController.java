/*
 * Follows work whose required network type is CONNECTED, fed by work-runtime's network-state
 * tracker.
 */
package constraints.controllers;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.model.WorkSpec;

import executor.TaskExecutor;

/** Work that needs a connected network. */
public final class NetworkConstraintController extends ConstraintController<NetworkState> {

    public NetworkConstraintController(Context context, TaskExecutor taskExecutor) {
        super(NetworkStateTrackerKt.NetworkStateTracker(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // Only the connection counts: a connected network that is metered or roaming still lets
        // the work through.
        return !state.isConnected();
    }
}
