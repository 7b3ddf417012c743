/*
 * Serves two owners of a full-screen ad through one callback: kind 0 treats target as an
 * AppOpenManager, and any other kind treats it as a StartActivity, with every callback casting
 * target to match. For the manager it tracks whether an ad is on screen and reloads after
 * dismissal. For the start screen it drops its adsHelper and, on dismissal, moves on to the home
 * screen.
 */
package ads;

import adsdk.AdError;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.app.screenmirroring.ads_helper.AppOpenManager;
import com.app.screenmirroring.ui.activities.home.HomeActivity;
import com.app.screenmirroring.ui.activities.start.StartActivity;

public final class AppOpenDismissCallback extends FullScreenContentCallback {
    /**
     * Picks the branch in each callback; the target passed in must be of the matching type, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AppOpenDismissCallback(int kind,Object target){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind){
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) target;
                // The shown ad is dropped and loadAd is called so a new one can be fetched for the
                // next show.
                appOpenManager.ad = null;
                appOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                break;
            default:
                StartActivity activity = (StartActivity) target;
                activity.adsHelper = null;
                // Home is started before finish, so the start screen is closed once the next
                // screen is on its way.
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind){
            case 0:
                break;
            // A failed show on the start screen only drops the helper; it does not navigate.
            default:
                ((StartActivity) this.target).adsHelper = null;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind){
            case 0:
                ((AppOpenManager) this.target).isShowingAd = true;
                break;
            default:
                Log.d("MainActivity", "Ad showed fullscreen content.");
        }
    }

}
