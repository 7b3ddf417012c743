/*
 * Tests WifiStateController's file and lifecycle helpers. encodeToFile must write the buffer's
 * remaining bytes and return false, not throw, when the file can't be opened.
 * dispatchLifecycleEvent must move the activity's lifecycle and notify its observers.
 * initLifecycleDispatcher must add its fragment only once per activity. The controller wraps a
 * plain Object, and the options are an empty anonymous EncodeOptions subclass.
 */
package app.wifi;

import static org.junit.Assert.*;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cache.EncodeOptions;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WifiStateControllerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final WifiStateController controller = new WifiStateController(new Object());
    private final EncodeOptions options = new EncodeOptions() {};

    @Test
    public void encodeToFileWritesTheBuffersBytes() throws Exception {
        File file = new File(folder.getRoot(), "profile");
        ByteBuffer buffer = ByteBuffer.wrap(new byte[]{9, 1, 2, 3});
        // Consuming the first byte moves the position to 1. The file must then hold only 1, 2, 3,
        // so the write runs from position to limit, not over the whole backing array.
        buffer.get();
        assertTrue(controller.encodeToFile(buffer, file, options));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void encodeToFileAnswersFalseOnIoFailure() {
        // The "missing" directory is never created, so opening the file fails and the result must
        // be false.
        File file = new File(folder.getRoot(), "missing/profile");
        assertFalse(controller.encodeToFile(ByteBuffer.wrap(new byte[]{1}), file, options));
    }

    @Test
    public void lifecycleEventReachesTheActivitysObservers() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).create().get();
        boolean[] started = {false};
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                started[0] = true;
            }
        });
        // Both the observer callback and the registry's current state are checked, so the event
        // must go through the activity's own lifecycle registry.
        WifiStateController.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_START);
        assertTrue(started[0]);
        assertEquals(Lifecycle.State.STARTED, activity.getLifecycle().getCurrentState());
    }

    @Test
    public void initLifecycleDispatcherTwiceAddsOneFragment() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The second call must find the fragment from the first, since the framework fragment
        // manager is expected to hold exactly one.
        WifiStateController.initLifecycleDispatcher(activity);
        WifiStateController.initLifecycleDispatcher(activity);
        assertEquals(1, activity.getFragmentManager().getFragments().size());
    }
}
