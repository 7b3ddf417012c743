// Stand-in for the mobile ads SDK's AdLoadCallback (the SDK is not served): told when a load ends.
package adload;

import adsdk.LoadAdError;

public abstract class AdLoadCallback {

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
