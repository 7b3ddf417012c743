/*
 * Completes an interstitial load that runs behind a waiting dialog held in AdHelper. Both outcomes
 * first store the result, or null, in AdHelper.interstitialAd, and then, unless
 * AdHelper.loadCancelled is set, dismiss the dialog if it is showing. A failure then runs the
 * close listener directly. A success shows the ad on AdHelper.mActivity and attaches
 * AdClosedCallback, so the listener runs when the ad ends, or runs the listener at once when
 * showing is blocked. Reading an unset dialog, activity or listener raises
 * UninitializedPropertyAccessException.
 */
package ads;

import adload.AdLoadCallback;
import adsdk.LoadAdError;

import android.app.Activity;
import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

import helper.AdHelper;
import interstitial.InterstitialAd;

public final class DialogAdLoadCallback extends AdLoadCallback {

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Cleared even for a cancelled load, so no earlier ad remains after a failure.
        AdHelper.interstitialAd = null;
        // When the load was cancelled, the dialog and listener are left untouched.
        if (!AdHelper.loadCancelled) {
            Dialog dialog = AdHelper.dialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            } else {
                if (dialog.isShowing()) {
                    Dialog showingDialog = AdHelper.dialog;
                    if (showingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    showingDialog.dismiss();
                }
                ActionCallback actionCallback = AdHelper.mActionOnAdClosedListener;
                if (actionCallback != null) {
                    actionCallback.onAdClosed();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActionOnAdClosedListener");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Stored before the cancel check, so a cancelled load still leaves the ad in AdHelper.
        AdHelper.interstitialAd = (InterstitialAd) obj;
        if (!AdHelper.loadCancelled) {
            Dialog dialog = AdHelper.dialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            if (dialog.isShowing()) {
                Dialog showingDialog = AdHelper.dialog;
                if (showingDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                showingDialog.dismiss();
            }
            InterstitialAd interstitialAd = AdHelper.interstitialAd;
            if (interstitialAd != null) {
                // With showBlocked set, control falls through to the listener below and the caller
                // proceeds without the ad.
                if (!AdHelper.showBlocked) {
                    Activity activity = AdHelper.mActivity;
                    if (activity != null) {
                        // The close callback is attached right after show; it clears the ad and
                        // runs the listener once the ad is dismissed or fails to show.
                        interstitialAd.show(activity);
                        InterstitialAd loadedAd = AdHelper.interstitialAd;
                        Intrinsics.checkNotNull(loadedAd);
                        loadedAd.setFullScreenContentCallback(new AdClosedCallback());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            }
            ActionCallback actionCallback = AdHelper.mActionOnAdClosedListener;
            if (actionCallback != null) {
                actionCallback.onAdClosed();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mActionOnAdClosedListener");
                throw null;
            }
        }
    }
}
