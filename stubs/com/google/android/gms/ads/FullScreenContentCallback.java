// Stand-in for the mobile ads SDK's full-screen content callback (the SDK is not served):
// F = dismissed, G = failed to show, H = showed.
package com.bumptech.glide;

import adsdk.AdError;

public abstract class e_2 {

    public void F() {
    }

    public void G(AdError adError) {
    }

    public void H() {
    }
}
