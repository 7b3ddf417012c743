// Stand-in for the mobile ads SDK's interstitial ad (the SDK is not served). Showing it shows
// nothing: like the app-open stand-in, it reports "showed", then "dismissed", both posted to the
// main looper, so a callback set right after show() is in place.
package interstitial;

import android.app.Activity;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.pb;

import p5.b_2;

public final class InterstitialAd {
    public final String adUnitId;
    private final pb.Callbacks callbacks = new pb.Callbacks();

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(e_2 callback) {
        callbacks.s = callback;
    }

    public void show(Activity activity) {
        new pb.Presenter().b1(new b_2(activity), callbacks);
    }
}
