/*
 * Checks that MainThreadExecutor's executor, called from a worker thread, runs the task on the
 * main looper's thread.
 */
package app.concurrency;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadExecutorTest {

    @Test
    public void runsWhatItIsGivenOnTheMainThread() throws InterruptedException {
        Thread[] ranOn = new Thread[1];
        Thread worker = new Thread(() -> MainThreadExecutor.INSTANCE.executor.execute(() -> ranOn[0] = Thread.currentThread()));
        worker.start();
        // Joined first, so the task has been posted before the paused main looper is idled.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }
}
