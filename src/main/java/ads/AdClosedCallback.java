/*
 * Reacts to a full-screen interstitial ending, whether it is dismissed or fails to show, by
 * clearing the shared AdHelper.interstitialAd and handing control to AdHelper's close listener.
 */
package ads;

import adsdk.AdError;

import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

import helper.AdHelper;

public final class AdClosedCallback extends FullScreenContentCallback {

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad is cleared first so no used ad stays in AdHelper; the listener must be set, and
        // an unset one raises UninitializedPropertyAccessException.
        AdHelper.interstitialAd = null;
        ActionCallback actionCallback = AdHelper.mActionOnAdClosedListener;
        if (actionCallback != null) {
            actionCallback.onAdClosed();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mActionOnAdClosedListener");
            throw null;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show takes the same path as a dismissal, so the caller's follow-up action still
        // runs.
        AdHelper.interstitialAd = null;
        ActionCallback actionCallback = AdHelper.mActionOnAdClosedListener;
        if (actionCallback != null) {
            actionCallback.onAdClosed();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mActionOnAdClosedListener");
            throw null;
        }
    }

}
