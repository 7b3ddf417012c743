// Stand-in for the mobile ads SDK's full-screen content callback (the SDK is not served).
package com.google.android.gms.ads;

import adsdk.AdError;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
