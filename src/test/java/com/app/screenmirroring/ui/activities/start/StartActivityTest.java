package com.app.screenmirroring.ui.activities.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import org.robolectric.RuntimeEnvironment;

import com.app.screenmirroring.ads_helper.AppOpenManager;
import com.app.screenmirroring.app.App;
import com.app.screenmirroring.ui.activities.home.HomeActivity;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.pb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ads.AppOpenDismissCallback;
import n7.g_2;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void adsOff() {
        c_2.q = false;
    }

    private void setNetwork(int transport) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        if (transport < 0) {
            shadowOf(cm).setActiveNetworkInfo(null);
            return;
        }
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void launcherStartsInsideAppAndReachesHomeThroughTheAppOpenAd() {
        assertTrue(app instanceof App);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI);

        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(c_2.q);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsStartWhoseTapShowsTheUpdateSnackbar() {
        setNetwork(-1);
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View start = splash.findViewById(cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R.id.start);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = splash.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New app is ready!", text.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity().getComponent());
    }

    @Test
    public void asksForMediaAndADenialWithoutRationaleShowsTheDialog() {
        setNetwork(-1);
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(2, shadowOf(splash).getLastRequestedPermission().requestCode);

        splash.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_DENIED});
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Permissions Required", title.getText().toString());
    }

    @Test
    public void foregroundShowsALoadedAdAndReloadsOneFourHoursOld() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int observers = process.getObserverCount();
        AppOpenManager manager = g_2.e(app);
        assertEquals(observers + 1, process.getObserverCount());
        setNetwork(-1);
        Robolectric.buildActivity(StartActivity.class).setup();
        manager.onStart();
        shadowOf(Looper.getMainLooper()).idle();
        pb loaded = manager.ad;
        assertNotNull(loaded);

        manager.onStart();
        assertTrue(loaded.b.s instanceof AppOpenDismissCallback);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(loaded, manager.ad);

        pb old = manager.ad;
        manager.loadTime -= 4 * 60 * 60 * 1000;
        manager.onStart();
        assertNull(old.b.s);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(old, manager.ad);
    }
}
