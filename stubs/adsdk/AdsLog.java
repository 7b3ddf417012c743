// Stand-in for the mobile ads SDK's logger (the SDK is not served).
package v4;

import android.util.Log;

public final class g0_2 {

    public static void l(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
