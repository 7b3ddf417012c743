// Stand-in for the mobile ads SDK's app-open ad (the SDK is not served). load answers at once,
// posted to the main looper, with an ad, or with "no fill" once after a test sets failNextLoad;
// presenter.show(wrapper, callbacks) shows it, which reports "showed" then "dismissed" to
// callbacks.fullScreenContentCallback, both posted.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.dynamic.ObjectWrapper;

import adload.AdLoadCallback;
import adsdk.LoadAdError;
import request.AdRequest;

public final class AppOpenAd {
    public final String adUnitId;
    public final Presenter presenter = new Presenter();
    public final Callbacks callbacks = new Callbacks();
    /** Only a test sets it: the next load then fails. */
    public static boolean failNextLoad;

    public AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            } else {
                callback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    public static final class Callbacks {
        public FullScreenContentCallback fullScreenContentCallback;
    }

    public static final class Presenter {

        public void show(ObjectWrapper activity, Callbacks callbacks) throws RemoteException {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (callbacks.fullScreenContentCallback != null) {
                    callbacks.fullScreenContentCallback.onAdShowedFullScreenContent();
                }
            });
            handler.post(() -> {
                if (callbacks.fullScreenContentCallback != null) {
                    callbacks.fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
