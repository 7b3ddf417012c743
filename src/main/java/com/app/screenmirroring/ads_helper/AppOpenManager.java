package com.app.screenmirroring.ads_helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.google.android.gms.internal.ads.pb;
import com.google.android.gms.internal.measurement.n6_2;

import ads.AppOpenLoadCallback;
import ads.AppOpenDismissCallback;

import core.AdConfig;
import request.AdRequest;

import java.util.Collections;
import java.util.Date;

import t4.c2_2;

import v4.g0_2;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public pb ad;
    public boolean isShowingAd;
    public long loadTime;
    public Activity activity;
    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }

    public final void loadAd() {
        // An unexpired ad is kept rather than replaced by a new request.
        if (isAdAvailable()) {
            return;
        }
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
        AdConfig config = new AdConfig(14);
        c2_2 requestData = config.t;
        Date date = requestData.g;
        Collections.unmodifiableSet(requestData.a);
        Collections.unmodifiableMap(requestData.c);
        Collections.unmodifiableSet(requestData.d);
        Collections.unmodifiableSet(requestData.f);
        pb.load(application, application.getString(R.string.app_open), new AdRequest(config), loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Log.e("openApp", "OnStart Called");
        // An ad is never shown while another is on screen; an absent or expired ad starts a load
        // instead.
        if (!this.isShowingAd && isAdAvailable()) {
            final int variant = 0;
            AppOpenDismissCallback callback = new AppOpenDismissCallback(variant, this);
            pb currentAd = this.ad;
            if (currentAd != null) {
                // The dismiss callback is attached before the show call, so it is already in place
                // when the ad closes.
                currentAd.b.s = callback;
            }
            if (currentAd != null) {
                Activity activity = this.activity;
                // This needs an activity recorded by onActivityStarted or onActivityResumed and
                // not cleared since.
                n6_2.i(activity);
                p5.b_2 wrapper = new p5.b_2(activity);
                try {
                    // the remote call declares no checked exception, so this keeps the handler below legal
                    if (false) {
                        throw (RemoteException) null;
                    }
                    currentAd.a.b1(wrapper, currentAd.b);
                } catch (RemoteException e) {
                    g0_2.l("#007 Could not call remote method.", e);
                }
            }
        } else {
            loadAd();
        }
    }

    // A loaded ad is only used for four hours
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000, so an ad loaded four hours ago or earlier counts as
        // unavailable.
        return this.ad != null && new Date().getTime() - this.loadTime < 14400000;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        n6_2.l(activity, "p0");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        n6_2.l(activity, "p0");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        n6_2.l(activity, "p0");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        n6_2.l(activity, "p0");
        // Any destroyed activity clears the reference, even one other than the stored one; the
        // next start or resume sets it again.
        this.activity = null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        n6_2.l(activity, "p0");
        this.activity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        n6_2.l(activity, "p0");
        n6_2.l(bundle, "p1");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        n6_2.l(activity, "p0");
        this.activity = activity;
    }
}
