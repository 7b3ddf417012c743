// Stand-in for the consent form (the user-messaging-platform SDK is not served): gathering answers
// at once with no error, after which ads may be requested (unless a test has the user decline).
package consent;

import android.app.Activity;
import android.content.Context;

public final class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;
    private boolean gathered;
    /** Only a test sets this: the next gathering ends with ads not allowed, as when the user declines. */
    public static boolean declineNext;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(Exception formError);
    }

    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager();
        }
        return instance;
    }

    public void gather(Activity activity, OnConsentGatheringCompleteListener listener) {
        gathered = !declineNext;
        declineNext = false;
        listener.consentGatheringComplete(null);
    }

    public boolean getCanRequestAds() {
        return gathered;
    }
}
