package task;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

import ads.AdClosedCallback;
import helper.AdHelper;
import interstitial.InterstitialAd;

/**
 * Watchdog of one interstitial load, run each second. It stops once the "Please Wait" dialog is
 * gone, and when no ad has come after TIMEOUT_TICKS runs it cancels the load, dismisses the dialog
 * and runs the closed-listener. Started with an ad held (one that came after an earlier load was
 * cut) and no dialog, it shows that ad, so the closed-listener runs when it closes. Its checks run
 * on the main thread.
 */
public final class PollTask extends TimerTask {
    public static final int TIMEOUT_TICKS = 5;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int ticks;
    private InterstitialAd heldAd = AdHelper.interstitialAd;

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
            InterstitialAd ad = heldAd;
            heldAd = null;
            if (ad != null) {
                ad.show(AdHelper.mActivity);
                ad.setFullScreenContentCallback(new AdClosedCallback());
            }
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
