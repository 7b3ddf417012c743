// Stand-in for the mobile ads SDK's app-open ad (the SDK is not served). load answers at once,
// posted to the main looper, with an ad, or with "no fill" once after a test sets failNextLoad;
// a.b1(wrapper, b) shows it, which reports "showed" then "dismissed" to b.s, both posted.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.e_2;

import adload.AdLoadCallback;
import adsdk.LoadAdError;
import p5.b_2;
import request.AdRequest;

public final class pb {
    public final String adUnitId;
    public final Presenter a = new Presenter();
    public final Callbacks b = new Callbacks();
    /** Only a test sets it: the next load then fails. */
    public static boolean failNextLoad;

    public pb(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            } else {
                callback.onAdLoaded(new pb(adUnitId));
            }
        });
    }

    public static final class Callbacks {
        public e_2 s;
    }

    public static final class Presenter {

        public void b1(b_2 activity, Callbacks callbacks) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (callbacks.s != null) {
                    callbacks.s.H();
                }
            });
            handler.post(() -> {
                if (callbacks.s != null) {
                    callbacks.s.F();
                }
            });
        }
    }
}
