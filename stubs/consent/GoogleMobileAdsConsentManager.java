// Stand-in for the consent form (the user-messaging-platform SDK is not served): gathering answers
// at once with no error, after which ads may be requested.
package consent;

import android.app.Activity;
import android.content.Context;

public final class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;
    private boolean gathered;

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
        gathered = true;
        listener.consentGatheringComplete(null);
    }

    public boolean getCanRequestAds() {
        return gathered;
    }
}
