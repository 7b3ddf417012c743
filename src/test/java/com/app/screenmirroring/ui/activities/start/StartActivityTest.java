/*
 * Tests the StartActivity splash. With Wi-Fi it must turn ads on and go home through the app-open
 * ad; offline, or with consent declined, it shows a start button that goes home. It requests the
 * media permissions with code 2 and shows a dialog after a denial, and a failed ad load must still
 * lead home. The last test finds App's AppOpenManager and checks that it shows its ad on return to
 * the app and reloads an ad four hours old. Static switches on the consent manager and ad class
 * are set before the activity is built so they apply to that run.
 */
package com.app.screenmirroring.ui.activities.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;
import org.robolectric.RuntimeEnvironment;

import com.app.screenmirroring.ads_helper.AppOpenManager;
import com.app.screenmirroring.app.App;
import com.app.screenmirroring.ui.activities.home.HomeActivity;
import helper.AdHelper;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import ads.AppOpenDismissCallback;
import consent.GoogleMobileAdsConsentManager;
import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private static final int START = cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R.id.start;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void adsOff() {
        // The launch test turns the static flag on, so each test starts with ads off.
        AdHelper.adsEnabled = false;
    }

    /**
     * A negative transport means no network at all, shown as null active network info. Otherwise
     * the active network gets exactly that one transport.
     */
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
        // The manifest's App is the application Robolectric built, and the launcher intent must
        // resolve to the splash.
        assertTrue(app instanceof App);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI);

        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Reaching home with the flag now true shows the splash turned ads on along the way.
        assertTrue(AdHelper.adsEnabled);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineOrWithAdsDeclinedShowsStartWhoseTapOpensHome() {
        setNetwork(-1);
        StartActivity offline = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Offline, the start button must be visible right after setup, with no idling.
        assertEquals(View.VISIBLE, offline.findViewById(START).getVisibility());

        setNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        // Set before building so the splash's consent step sees a decline.
        GoogleMobileAdsConsentManager.declineNext = true;
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View start = splash.findViewById(START);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void asksForMediaAndADenialWithoutRationaleShowsTheDialog() {
        setNetwork(-1);
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Setup must already have asked for permissions with request code 2, even offline.
        assertEquals(2, shadowOf(splash).getLastRequestedPermission().requestCode);

        String[] media = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        // Both media permissions denied. Robolectric reports no rationale by default, which must
        // lead to the "Permissions Required" dialog.
        splash.onRequestPermissionsResult(2, media, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Permissions Required", title.getText().toString());

        // The positive button must ask again with the same code and the same two permissions.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertArrayEquals(media, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aSplashAdThatFailsToLoadStillLeadsHome() {
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        // Set before building so the splash's own ad load fails, and the flow must still reach
        // home.
        AppOpenAd.failNextLoad = true;
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appsOwnManagerShowsItsAdOnReturnAfterTheProcessDelayAndReloadsOneFourHoursOld() {
        // Registering the startup provider runs the androidx initializers, which set up the
        // process lifecycle. The manager is then found via reflection among the Application's
        // registered activity lifecycle callbacks.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        AppOpenManager manager = null;
        for (Object callbacks : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof AppOpenManager) {
                manager = (AppOpenManager) callbacks;
            }
        }
        // The App of each earlier test left its manager on the process-wide lifecycle; a process has one.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Drops every other observer from the shared process lifecycle so only this test's manager
        // reacts to the return below.
        for (Map.Entry<?, ?> observer : (Iterable<Map.Entry<?, ?>>) ReflectionHelpers.getField(process, "observerMap")) {
            if (observer.getKey() != manager) {
                process.removeObserver((LifecycleObserver) observer.getKey());
            }
        }
        setNetwork(-1);
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Even offline, the manager must already hold a loaded ad after setup.
        AppOpenAd loaded = manager.ad;
        assertNotNull(loaded);

        // Coming back must show the loaded ad with a dismiss callback, and a new ad must replace
        // it once idle.
        awayAndBack(splash);
        assertTrue(loaded.callbacks.fullScreenContentCallback instanceof AppOpenDismissCallback);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(loaded, manager.ad);

        AppOpenAd old = manager.ad;
        // Moving the load time back four hours makes the held ad stale. On return it must not be
        // shown, so no callback is set, but it must still be replaced.
        manager.loadTime -= 4 * 60 * 60 * 1000;
        awayAndBack(splash);
        assertNull(old.callbacks.fullScreenContentCallback);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(old, manager.ad);
    }

    /**
     * Idling one second after stop lets the process lifecycle's delayed stop run, so the restart
     * counts as coming back to the app.
     */
    private void awayAndBack(ActivityController<StartActivity> splash) {
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.restart().resume();
    }
}
