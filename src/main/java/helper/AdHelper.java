package helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import ads.ActionCallback;
import interstitial.InterstitialAd;

/**
 * State of the interstitial flow, shared by the screens, the load callbacks and the watchdog, and
 * the cast launch.
 */
public final class AdHelper {
    public static Context mContext;
    public static Activity mActivity;
    public static String mInterstitialID;
    public static ActionCallback mActionOnAdClosedListener;
    public static InterstitialAd interstitialAd;
    public static Dialog dialog;
    public static boolean isAdLoaded;
    public static boolean isAdClosed;
    public static boolean loadCancelled;
    public static boolean showBlocked;
    /** Whether ads are on: set once the ads SDK has initialised. */
    public static boolean adsEnabled;

    /** The child of view with this id, or null. */
    public static <T extends View> T findChildViewById(View view, int id) {
        return view.findViewById(id);
    }

    /**
     * Opens the system's wireless display (Miracast) settings as a new task. Throws
     * ActivityNotFoundException when nothing handles it, so the callers' fall-backs run.
     */
    public static void startCasting(Context context) {
        Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
