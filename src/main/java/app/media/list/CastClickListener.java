/*
 * Handles clicks for the ad and cast buttons on the media screens. The ad branch shows an
 * interstitial and hands FinishListener the job of ending the screen afterwards. The cast branch
 * first requires Wi-Fi, then tries a chain of ways to open a casting screen, each only if the one
 * before it failed, and ends with a toast. Without Wi-Fi it shows a Wi-Fi dialog instead.
 */
package app.media.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import kotlin.jvm.internal.Intrinsics;

import helper.AdHelper;
import app.wifi.WifiStateController;

/**
 * One listener serves two buttons on the image and video screens. The type field picks the action: 0 shows an
 * ad, and any other value starts casting.
 */
public final class CastClickListener implements View.OnClickListener {

    public final int type;
    public final AppCompatActivity activity;

    public CastClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppCompatActivity imageActivity = this.activity;
                Intrinsics.checkNotNullParameter(imageActivity, "this$0");
                String interstitialId = imageActivity.getString(R.string.interstitial);
                Intrinsics.checkNotNullExpressionValue(interstitialId, "getString(R.string.interstitial)");
                // FinishListener with type 1 calls finish on this same activity once the ad is
                // closed.
                WifiStateController.showInterstitialAd(
                        imageActivity, imageActivity, interstitialId, new FinishListener(imageActivity, 1));
                return;
            default:
                AppCompatActivity castActivity = this.activity;
                Intrinsics.checkNotNullParameter(castActivity, "this$0");
                // Every path inside this block returns, so the Wi-Fi dialog below is reached only
                // when Wi-Fi is not connected.
                if (WifiStateController.isWifiConnected(castActivity)) {
                    try {
                        try {
                            AdHelper.startCasting(castActivity.getApplicationContext());
                            return;
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            try {
                                // This runs only when startCasting finds no activity to open. Any
                                // exception from this intent, not just ActivityNotFoundException,
                                // moves on to the system cast settings.
                                castActivity.startActivity(
                                        new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
                                return;
                            } catch (Exception ignored) {
                                try {
                                    castActivity.startActivity(
                                            new Intent(Settings.ACTION_CAST_SETTINGS));
                                    return;
                                } catch (ActivityNotFoundException settingsNotFound) {
                                    // This is the last resort: neither a casting screen nor the
                                    // cast settings could be opened, so the user is told the
                                    // device is unsupported.
                                    Toast.makeText(castActivity.getApplicationContext(),
                                            "Device not supported", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                        }
                    } catch (SecurityException denied) {
                        // A SecurityException from startCasting or from the cast-settings launch
                        // ends here with only a log line; exceptions from the Samsung intent are
                        // caught further in.
                        Log.e("TAG", "onCreate: ");
                        return;
                    } catch (ActivityNotFoundException ignored) {
                        return;
                    }
                }
                WifiStateController.showWifiStateDialog(castActivity);
                return;
        }
    }
}
