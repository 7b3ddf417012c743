// Stand-in for the mobile ads SDK's logger (the SDK is not served).
package adsdk;

import android.util.Log;

public final class AdsLog {

    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
