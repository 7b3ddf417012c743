// Stand-in for the mobile ads SDK's interstitial loader (the SDK is not served): no server is
// called; the ad arrives at once, posted to the main looper.
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadCallback;
import request.AdRequest;

public final class InterstitialLoader {

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }
}
