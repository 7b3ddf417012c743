/*
 * Tests that the constraint tracker reports which work ids may run. Under a low battery, only work
 * with no constraints is reported, and the battery-bound work follows once a battery-okay
 * broadcast has been delivered. With no active network, both connected and unmetered network
 * constraints read as unmet. Each test drives Robolectric's application through broadcasts or the
 * shadow connectivity manager, then checks the lists collected in heard or the answer of
 * areConstraintsMet.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTrackerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds each list of ids the tracker passes to its callback, in call order, so a test can read
     * the first and later reports by index.
     */
    private final List<List<String>> heard = new ArrayList<>();
    /**
     * The executor is given Runnable::run, so any task the tracker hands to it runs at once on the
     * calling thread and the test needs no waiting.
     */
    private final WorkConstraintsTracker tracker = new WorkConstraintsTracker(app, new TaskExecutor(Runnable::run), heard::add);

    private static WorkSpec work(String id, Constraints constraints) {
        WorkSpec workSpec = new WorkSpec(id, "Worker");
        workSpec.constraints = constraints;
        return workSpec;
    }

    @Test
    public void lowBatteryHoldsBackBatteryWorkUntilItRecovers() {
        // Level 5 of scale 100 while discharging is a low battery. Sending it sticky lets a
        // receiver registered later still get this last battery state.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 5)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        tracker.replaceWorkSpecs(Arrays.asList(work("battery", new Constraints.Builder().setRequiresBatteryNotLow(true).build()),
                work("free", Constraints.NONE)));
        tracker.checkConstraints(new ArrayList<>(Arrays.asList("battery", "free")));
        // Only "free" is heard, as a single list, because "battery" is held back by the low
        // battery.
        assertEquals(Arrays.asList(Arrays.asList("free")), heard);

        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
        // Broadcasts reach their receivers on the main looper, so the battery-okay intent is
        // handled only once the looper idles; before that, heard has no second entry.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("battery"), heard.get(1));
    }

    @Test
    public void withoutNetworkTheNetworkConstraintsHold() {
        // A null active network info makes the shadow report no connection at all, which fails
        // both network types checked below.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tracker.replaceWorkSpecs(Arrays.asList(work("net", new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()),
                work("wifi", new Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build())));
        assertFalse(tracker.areConstraintsMet("net"));
        assertFalse(tracker.areConstraintsMet("wifi"));
    }
}
