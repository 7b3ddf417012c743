/*
 * Runs the follow-up step chosen by action once an interstitial ad closes, for the HomeActivity it
 * was built with. Actions 0 and 1 try to start casting, 2 opens the system cast settings, and any
 * other value opens VideoActivity.
 */
package app.ui.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.app.screenmirroring.ui.activities.home.HomeActivity;
import com.app.screenmirroring.ui.activities.videos.VideoActivity;

import ads.ActionCallback;
import helper.AdHelper;

public final class HomeAdCallback implements ActionCallback {
    public final HomeActivity activity;
    public final int action;

    public HomeAdCallback(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        HomeActivity activity = this.activity;
        switch (action) {
            case 0:
            case 1:
                // If AdHelper.startCasting finds no activity to open, the catch falls through into
                // case 2, so the user still lands on the cast settings screen, or sees a toast if
                // that is missing too.
                try {
                    AdHelper.startCasting(activity.getApplicationContext());
                    return;
                } catch (ActivityNotFoundException e) {
                    // No wireless display screen: go on to the cast settings screen below.
                }
            case 2:
                try {
                    activity.startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity.getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
                }
                return;
            default:
                activity.startActivity(new Intent(activity, VideoActivity.class));
                return;
        }
    }
}
