/*
 * Loads an app-open ad and shows it whenever the app process comes back to the foreground. start
 * registers one manager both as activity lifecycle callbacks, which track the current activity in
 * the activity field, and as a process lifecycle observer, whose ON_START event drives onStart. On
 * start, if no ad is showing and a fresh ad is held, it attaches a dismiss callback and shows the
 * ad over the tracked activity; otherwise it asks for a new ad. The ad, loadTime and isShowingAd
 * fields are read here but never assigned in this class, so their values come from outside it,
 * such as the load and dismiss callbacks that receive this manager.
 */
package com.app.screenmirroring.ads_helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.dynamic.ObjectWrapper;
import kotlin.jvm.internal.Intrinsics;

import ads.AppOpenLoadCallback;
import ads.AppOpenDismissCallback;

import core.AdConfig;
import request.AdRequest;

import java.util.Date;

import adsdk.AdsLog;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd ad;
    public boolean isShowingAd;
    public long loadTime;
    /**
     * Set to the most recently started or resumed activity and cleared when any activity is
     * destroyed, even one that is not the tracked one.
     */
    public Activity activity;
    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }

    /** Starts the app-open ad manager: it follows every activity and each return to the foreground. */
    public static AppOpenManager start(Application application) {
        AppOpenManager manager = new AppOpenManager(application);
        application.registerActivityLifecycleCallbacks(manager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(manager);
        return manager;
    }

    public final void loadAd() {
        // Skips the request while a fresh ad is held, so repeated foreground events without a show
        // do not start duplicate loads.
        if (isAdAvailable()) {
            return;
        }
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
        AdConfig config = new AdConfig(14);
        // The ad unit id comes from the app_open string resource; the load callback is given this
        // manager so the loaded ad can reach it.
        AppOpenAd.load(application, application.getString(R.string.app_open), new AdRequest(config), loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Log.e("openApp", "OnStart Called");
        if (!this.isShowingAd && isAdAvailable()) {
            // The callback is set on the ad before show so it is already in place when the
            // full-screen content appears and is dismissed.
            AppOpenDismissCallback callback = new AppOpenDismissCallback(0, this);
            AppOpenAd currentAd = this.ad;
            if (currentAd != null) {
                currentAd.callbacks.fullScreenContentCallback = callback;
            }
            if (currentAd != null) {
                Activity activity = this.activity;
                // Throws if no activity is tracked, for example right after onActivityDestroyed
                // set the field to null.
                Intrinsics.checkNotNull(activity);
                ObjectWrapper wrapper = new ObjectWrapper(activity);
                try {
                    // The show request goes through a remote presenter; a RemoteException is only
                    // logged, so the ad stays held and isShowingAd is left as it was.
                    currentAd.presenter.show(wrapper, currentAd.callbacks);
                } catch (RemoteException e) {
                    AdsLog.warn("#007 Could not call remote method.", e);
                }
            }
        } else {
            // Also reached while an ad is showing; if that ad is still fresh, loadAd returns at
            // once, so nothing is loaded twice.
            loadAd();
        }
    }

    // A loaded ad is only used for four hours
    public final boolean isAdAvailable() {
        // For an ad loaded at time t, a check at t plus 14,399,999 ms returns true and one at t
        // plus 14,400,000 ms returns false.
        return this.ad != null && new Date().getTime() - this.loadTime < 14400000;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        // Dropping the reference keeps a destroyed activity from being used to show an ad.
        this.activity = null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        this.activity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Intrinsics.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        this.activity = activity;
    }
}
