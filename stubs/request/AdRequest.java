// Stand-in for the mobile ads SDK's ad request (the SDK is not served), for interstitial, app-open
// and banner loads alike.
package request;

import core.AdConfig;

public final class AdRequest {
    public final AdConfig config;

    public AdRequest(AdConfig config) {
        this.config = config;
    }
}
