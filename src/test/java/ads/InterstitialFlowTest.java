/*
 * Robolectric tests of the interstitial flow around AdHelper's shared static state: the dialog,
 * the held ad, the cancel flag and the closed-listener. Each test counts runs of the closed action
 * in closed, and runs posted work by idling the main looper, since PollTask checks on the main
 * thread. The watchdog is run by hand instead of by a timer, so each run() call is one tick.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adsdk.LoadAdError;
import app.wifi.WifiStateController;
import helper.AdHelper;
import interstitial.InterstitialAd;
import task.PollTask;

@RunWith(RobolectricTestRunner.class)
public class InterstitialFlowTest {
    private Activity activity;
    private int closed;
    private final ActionCallback action = () -> closed++;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Static state outlives a test, so a held ad left by an earlier test is cleared before
        // show() can see it.
        AdHelper.interstitialAd = null;
    }

    private void show() {
        WifiStateController.showInterstitialAd(activity, activity, "unit", action);
    }

    /** A "Please Wait" dialog over a load that does not answer, and its watchdog run this many times. */
    private PollTask watchTheDialogFor(int ticks) {
        AdHelper.mActionOnAdClosedListener = action;
        AdHelper.dialog = new Dialog(activity);
        AdHelper.dialog.show();
        PollTask watchdog = new PollTask();
        // run() only posts a check; the idle below runs them all in order. With TIMEOUT_TICKS - 1
        // = 4 ticks the count stops one short of the timeout.
        for (int tick = 0; tick < ticks; tick++) {
            watchdog.run();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return watchdog;
    }

    @Test
    public void adsOnRunTheActionOnceTheAdClosesAndTheDialogIsGone() {
        AdHelper.adsEnabled = true;
        show();
        assertTrue(AdHelper.dialog.isShowing());
        // With ads on, show() leaves the dialog up and the action not yet run; only after idling
        // is the action expected once, the dialog gone and no ad held.
        assertEquals(0, closed);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed);
        assertFalse(AdHelper.dialog.isShowing());
        assertNull(AdHelper.interstitialAd);
    }

    @Test
    public void adsOffRunTheActionAtOnce() {
        AdHelper.adsEnabled = false;
        // Cleared first so the last check proves the ads-off path makes no dialog.
        AdHelper.dialog = null;
        show();
        assertEquals(1, closed);
        assertNull(AdHelper.dialog);
    }

    @Test
    public void aFailedLoadStillRunsTheAction() {
        AdHelper.mActionOnAdClosedListener = action;
        AdHelper.loadCancelled = false;
        AdHelper.dialog = new Dialog(activity);
        AdHelper.dialog.show();

        // No looper idle is needed: the failure is expected to run the action and dismiss the
        // dialog at once.
        new DialogAdLoadCallback().onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertEquals(1, closed);
        assertFalse(AdHelper.dialog.isShowing());
    }

    @Test
    public void theWatchdogGivesUpOnASilentLoadAndALaterTapStillWorks() {
        PollTask watchdog = watchTheDialogFor(PollTask.TIMEOUT_TICKS - 1);
        assertEquals(0, closed);

        // The fifth tick reaches TIMEOUT_TICKS, so the load is cancelled, the dialog dismissed and
        // the action run once.
        watchdog.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed);
        assertTrue(AdHelper.loadCancelled);
        assertFalse(AdHelper.dialog.isShowing());

        AdHelper.adsEnabled = true;
        show();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap after a timed-out load still runs the action, taking the count to 2.
        assertEquals(2, closed);
    }

    @Test
    public void anAdThatCameAfterTheTimeoutIsShownByTheNextTap() throws InterruptedException {
        watchTheDialogFor(PollTask.TIMEOUT_TICKS);
        new DialogAdLoadCallback().onAdLoaded(new InterstitialAd("unit"));
        // The ad that arrives after the timeout must not run the action a second time.
        assertEquals(1, closed);

        AdHelper.adsEnabled = true;
        show();
        // Waits up to 250 × 20 ms, 5 seconds, idling the looper each time, since the second close
        // may come later than one idle.
        for (int wait = 0; closed < 2 && wait < 250; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, closed);
        assertNull(AdHelper.interstitialAd);
    }
}
