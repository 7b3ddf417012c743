package app.media.list;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.ui.activities.home.HomeActivity;
import com.app.screenmirroring.ui.activities.images.ImageActivity;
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
            // After the interstitial flow completes, FinishListener with type 1 closes this
            // activity.
            case 0:
                AppCompatActivity imageActivity = this.activity;
                int state = ImageActivity.state;
                Intrinsics.checkNotNullParameter(imageActivity, "this$0");
                String string = imageActivity.getString(R.string.interstitial);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.interstitial)");
                WifiStateController.showInterstitialAd(
                        imageActivity, imageActivity, string, new FinishListener(imageActivity, 1));
                return;
            default:
                AppCompatActivity imageActivity2 = this.activity;
                int state2 = ImageActivity.state;
                Intrinsics.checkNotNullParameter(imageActivity2, "this$0");
                Dialog dialog = HomeActivity.wifiStateDialog;
                // Casting is tried only while Wi-Fi is connected. Otherwise the Wi-Fi state dialog
                // is shown instead.
                if (WifiStateController.isWifiConnected(imageActivity2)) {
                    try {
                        try {
                            // Launch order is the helper's casting screen, then a vendor display
                            // picker, then system cast settings. Each step runs only if the one
                            // before throws.
                            AdHelper.startCasting(imageActivity2.getApplicationContext());
                            return;
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            try {
                                imageActivity2.startActivity(
                                        new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
                                return;
                            } catch (Exception ignored) {
                                try {
                                    imageActivity2.startActivity(
                                            new Intent("android.settings.CAST_SETTINGS"));
                                    return;
                                } catch (ActivityNotFoundException ignored2) {
                                    // Reached only when none of the three launch attempts found an
                                    // activity.
                                    Toast.makeText(imageActivity2.getApplicationContext(),
                                            "Device not supported", 1).show();
                                    return;
                                }
                            }
                        }
                    } catch (SecurityException ignored3) {
                        // A SecurityException not caught inside ends the click with just this log
                        // line.
                        Log.e("TAG", "onCreate: ");
                        return;
                    } catch (ActivityNotFoundException ignored4) {
                        return;
                    }
                }
                WifiStateController.showWifiStateDialog(imageActivity2);
                return;
        }
    }
}
