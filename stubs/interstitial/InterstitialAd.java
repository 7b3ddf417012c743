// Stand-in for the mobile ads SDK's interstitial ad (the SDK is not served). Showing it shows
// nothing: like the app-open stand-in, it reports "showed", then "dismissed", both posted to the
// main looper, so a callback set right after show() is in place.
package interstitial;

import android.app.Activity;

import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class InterstitialAd {
    public final String adUnitId;
    private final AppOpenAd.Callbacks callbacks = new AppOpenAd.Callbacks();

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        callbacks.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        try {
            new AppOpenAd.Presenter().show(new ObjectWrapper(activity), callbacks);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
