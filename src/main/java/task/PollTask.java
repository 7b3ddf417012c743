package task;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

import helper.AdHelper;

/**
 * Watchdog of one interstitial load, run each second. It stops once the "Please Wait" dialog is
 * gone, and when no ad has come after TIMEOUT_TICKS runs it cancels the load, dismisses the dialog
 * and runs the closed-listener. Its checks run on the main thread.
 */
public final class PollTask extends TimerTask {
    public static final int TIMEOUT_TICKS = 5;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int ticks;

    public PollTask() {
        // A new load starts: a cancel left by an earlier timed-out load no longer applies.
        AdHelper.loadCancelled = false;
    }

    @Override
    public void run() {
        mainHandler.post(this::check);
    }

    private void check() {
        Dialog dialog = AdHelper.dialog;
        if (dialog == null || !dialog.isShowing()) {
            cancel();
            return;
        }
        if (++ticks >= TIMEOUT_TICKS) {
            cancel();
            AdHelper.loadCancelled = true;
            dialog.dismiss();
            AdHelper.mActionOnAdClosedListener.onAdClosed();
        }
    }
}
