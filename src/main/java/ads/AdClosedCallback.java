package ads;

import adsdk.AdError;

import com.google.android.gms.internal.measurement.n6_2;

import helper.AdHelper;

public final class AdClosedCallback extends com.bumptech.glide.e_2 {

    @Override
    public final void F() {
        // Clears the ad before the listener runs, so the listener never sees a used ad.
        AdHelper.interstitialAd = null;
        ActionCallback actionCallback = AdHelper.mActionOnAdClosedListener;
        if (actionCallback != null) {
            actionCallback.onAdClosed();
        } else {
            n6_2.J("mActionOnAdClosedListener");
            throw null;
        }
    }

    @Override
    public final void G(AdError adError) {
        // A failed show is handled like a close: the ad is dropped and the flow continues through
        // the same listener.
        AdHelper.interstitialAd = null;
        ActionCallback actionCallback = AdHelper.mActionOnAdClosedListener;
        if (actionCallback != null) {
            actionCallback.onAdClosed();
        } else {
            n6_2.J("mActionOnAdClosedListener");
            throw null;
        }
    }

}
