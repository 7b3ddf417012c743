/*
 * Stores a loaded app-open ad on the given AppOpenManager together with its load time in epoch
 * milliseconds; load failures do nothing, so the manager's ad field keeps whatever it held.
 */
package ads;

import adload.AdLoadCallback;
import adsdk.LoadAdError;

import com.app.screenmirroring.ads_helper.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAd appOpenAd = (AppOpenAd) obj;
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.ad = appOpenAd;
        appOpenManager.loadTime = new Date().getTime();
    }
}
