/*
 * Handles clicks on the games screen, and the action fixed at construction decides what happens.
 * Action 0 shows an interstitial ad and then finishes the activity through ActivityFinisher once
 * the ad closes. Any other action starts screen casting when Wi-Fi is connected, trying several
 * launch paths in turn, and otherwise shows the Wi-Fi state dialog.
 */
package app.games;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.ui.activities.games.GamesActivity;
import kotlin.jvm.internal.Intrinsics;

import helper.AdHelper;

import app.wifi.WifiStateController;

public final class GamesClickListener implements View.OnClickListener {

    /**
     * Action 0 takes the ad-then-finish path, and every other value takes the casting path.
     */
    public final int action;

    public final GamesActivity activity;

    public GamesClickListener(GamesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        GamesActivity gamesActivity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(gamesActivity, "this$0");
                String interstitialId = gamesActivity.getString(R.string.interstitial);
                Intrinsics.checkNotNullExpressionValue(interstitialId, "getString(R.string.interstitial)");
                // The ActivityFinisher calls finish() on this activity when the ad is closed.
                WifiStateController.showInterstitialAd(gamesActivity, gamesActivity, interstitialId, new ActivityFinisher(gamesActivity, 1));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(gamesActivity, "this$0");
                // Casting is tried only with Wi-Fi connected; without it the user gets the Wi-Fi
                // dialog instead.
                if (WifiStateController.isWifiConnected(gamesActivity)) {
                    try {
                        try {
                            AdHelper.startCasting(gamesActivity.getApplicationContext());
                        } catch (ActivityNotFoundException notFound) {
                            notFound.printStackTrace();
                            // Fall back to the Samsung display picker, then to the system cast settings.
                            try {
                                gamesActivity.startActivity(new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
                            } catch (Exception pickerError) {
                                try {
                                    // The cast settings screen is the last path, and only its
                                    // ActivityNotFoundException becomes the toast.
                                    gamesActivity.startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
                                } catch (ActivityNotFoundException settingsNotFound) {
                                    // This runs only when all three launch paths have failed.
                                    Toast.makeText(gamesActivity.getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (SecurityException denied) {
                        // A SecurityException from the casting call or from the settings launch
                        // ends up here and is only logged, and no further path is tried.
                        Log.e("TAG", "onCreate: ");
                    } catch (ActivityNotFoundException ignored) {
                        // nothing left to try
                    }
                } else {
                    WifiStateController.showWifiStateDialog(gamesActivity);
                }
                return;
            }
        }
    }
}
