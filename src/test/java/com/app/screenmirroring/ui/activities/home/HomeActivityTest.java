/*
 * Drives HomeActivity, with ads turned off before each setup. The tests check the banner container
 * and device name, that each tile starts its screen, and the mirror button's paths: the Wi-Fi
 * dialog, wireless display settings, an unsupported-device toast and the cast settings fallback.
 * They also cover the exit dialog, the share text, connectivity broadcasts and the sliding drawer.
 * HomeActivity.context, wifiStateDialog and wifiName are static fields read directly, so their
 * values outlive a single activity.
 */
package com.app.screenmirroring.ui.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.ImageButton;

import org.robolectric.RuntimeEnvironment;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.ui.activities.games.GamesActivity;
import com.app.screenmirroring.ui.activities.help.HelpActivity;
import com.app.screenmirroring.ui.activities.images.ImageActivity;
import com.app.screenmirroring.ui.activities.videos.VideoActivity;
import helper.AdHelper;

import slidingrootnav.SlidingRootNavLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;

    @Before
    public void openHome() {
        // The flag is static and other test classes set it, so it is reset before the activity is
        // built and reads it.
        AdHelper.adsEnabled = false;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Replaces the active network's capabilities with a single transport: Wi-Fi when true,
     * cellular otherwise.
     */
    private void setWifi(boolean wifi) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(wifi ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Idling runs any posted start before reading. getNextStartedActivity consumes the intent, so
     * back-to-back calls each see their own tile's start.
     */
    private String clickAndGetStarted(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeOpensWithItsBannerAndDevice() {
        assertEquals(home, HomeActivity.context);
        // The banner container must hold exactly one child even with ads off.
        assertEquals(1, home.binding.adViewContainer.getChildCount());
        assertTrue(home.binding.deviceName.getText().length() > 0);
    }

    @Test
    public void tilesOpenTheirScreens() {
        assertEquals(ImageActivity.class.getName(), clickAndGetStarted(R.id.photos));
        assertEquals(VideoActivity.class.getName(), clickAndGetStarted(R.id.videos));
        assertEquals(GamesActivity.class.getName(), clickAndGetStarted(R.id.games));
        assertEquals(HelpActivity.class.getName(), clickAndGetStarted(R.id.help));
    }

    @Test
    public void mirrorShowsTheWifiDialogWithoutWifiAndCastsWithIt() {
        setWifi(false);
        home.binding.mirror.performClick();
        assertTrue(HomeActivity.wifiStateDialog.isShowing());
        // The dialog's Wi-Fi row must open the internet connectivity panel and dismiss the dialog.
        HomeActivity.wifiStateDialog.findViewById(R.id.onWifi).performClick();
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", shadowOf(home).getNextStartedActivity().getAction());
        assertFalse(HomeActivity.wifiStateDialog.isShowing());

        setWifi(true);
        home.binding.mirror.performClick();
        // This start is read from the application's shadow, not the activity's, so the cast screen
        // is expected to be started through the application.
        Intent cast = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", cast.getAction());

        // Ads on, as after the splash; a phone without the wireless display screen.
        AdHelper.adsEnabled = true;
        // With checkActivities on, starting an intent that nothing resolves throws. The wireless
        // display settings intent has no resolver, so the mirror tap must end in the "Device not
        // supported" toast.
        shadowOf(app).checkActivities(true);
        home.binding.mirror.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());

        ResolveInfo castSettings = new ResolveInfo();
        castSettings.activityInfo = new ActivityInfo();
        castSettings.activityInfo.packageName = "com.android.settings";
        castSettings.activityInfo.name = "com.android.settings.CastSettings";
        // Once the cast settings intent resolves, the same tap is expected to fall back to it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.CAST_SETTINGS"), castSettings);
        home.binding.mirror.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void backThenExitFinishes() {
        // Back must open the exit dialog rather than finish; only its exit button finishes.
        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        home.exitDialogBinding.exit.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareSendsTheTrimmedText() {
        home.findViewById(R.id.shareAppView).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        // The shared text must be the app label, a newline, then the store link built from the
        // package name.
        assertEquals("Screen Mirroring:\nhttps://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void connectivityBroadcastsUpdateTheWifiState() {
        setWifi(true);
        // Idling delivers the broadcast to the registered receiver, which must rewrite the static
        // wifiName label from the current transport.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected", HomeActivity.wifiName.getText().toString());

        setWifi(false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wi-Fi Off", HomeActivity.wifiName.getText().toString());
    }

    @Test
    public void theToggleOpensTheDrawerARowWorksAndATapOnTheContentClosesIt() {
        // Clicks every ImageButton in the toolbar, which takes in the navigation toggle.
        for (int i = 0; i < home.binding.toolbar.getChildCount(); i++) {
            if (home.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                home.binding.toolbar.getChildAt(i).performClick();
            }
        }
        // Idling one second lets the drawer's open animation finish before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SlidingRootNavLayout drawer = home.findViewById(R.id.srn_root_layout);
        assertTrue(drawer.isMenuOpened());

        home.findViewById(R.id.rateAppView).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

        // Child 1 of the drawer layout is tapped; a tap there must close the open menu.
        drawer.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(drawer.isMenuClosed());
    }
}
