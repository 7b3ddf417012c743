/*
 * Drives GamesActivity under Robolectric with apps installed into the shadow package manager. The
 * screen is expected to list only apps in the game category, show its no-data view when there are
 * none, and start a game's launcher activity on tap. Connect without Wi-Fi must show
 * HomeActivity's static Wi-Fi dialog, and back must finish the screen. The list is filled by a
 * background scan that posts to the main thread, so each test first waits through loaded().
 */
package com.app.screenmirroring.ui.activities.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.ui.activities.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class GamesActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowPackageManager packages = shadowOf(app.getPackageManager());

    /**
     * The label goes in nonLocalizedLabel so no resources are needed. The category is what the
     * screen filters on.
     */
    private void install(String name, String label, int category) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.category = category;
        packages.installPackage(info);
    }

    /** The screen once its background scan has posted the list. */
    private static GamesActivity loaded() throws InterruptedException {
        GamesActivity activity = Robolectric.buildActivity(GamesActivity.class).setup().get();
        // Polls at most 250 times at 20 ms, about five seconds, until the adapter is set. The
        // sleep gives the scan thread time, and idle runs what it posted to the main looper. On
        // timeout the activity is still returned and the assertions fail.
        for (int i = 0; i < 250 && activity.recyclerView.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void twoGamesAmongTheAppsGiveTwoRowsAndATapOpensOne() throws Exception {
        install("com.chess", "Chess", ApplicationInfo.CATEGORY_GAME);
        install("com.racer", "Racer", ApplicationInfo.CATEGORY_GAME);
        install("com.mail", "Mail", ApplicationInfo.CATEGORY_PRODUCTIVITY);
        // Only chess gets a launcher entry, matching ACTION_MAIN plus CATEGORY_LAUNCHER scoped to
        // its package. That is the intent the tap is expected to resolve and start.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.chess";
        launcher.activityInfo.name = "com.chess.Main";
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.chess"), launcher);

        GamesActivity activity = loaded();
        RecyclerView list = activity.recyclerView;
        // Mail is in the productivity category, so only the two games give rows.
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, activity.binding.noData.getVisibility());
        View chess = null;
        String labels = "";
        for (int i = 0; i < 2; i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.gameLabel);
            labels += label.getText() + ";";
            if (label.getText().toString().equals("Chess")) chess = list.getChildAt(i);
        }
        // The scan order isn't fixed, so either order passes; the message shows the labels seen.
        assertTrue(labels, labels.equals("Chess;Racer;") || labels.equals("Racer;Chess;"));
        chess.performClick();
        assertEquals("com.chess.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noGameShowsNoData() throws Exception {
        install("com.mail", "Mail", ApplicationInfo.CATEGORY_PRODUCTIVITY);
        GamesActivity activity = loaded();
        assertEquals(View.VISIBLE, activity.binding.noData.getVisibility());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void connectWithoutWifiShowsTheWifiDialog() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Capabilities with no transport type at all count as not on Wi-Fi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        GamesActivity activity = loaded();
        activity.binding.connect.performClick();
        assertTrue(HomeActivity.wifiStateDialog.isShowing());
        // The dialog must replace starting any activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backClosesTheScreenWhenAdsAreOff() throws Exception {
        GamesActivity activity = loaded();
        // No ad flag is set here, so the back view must finish the screen directly.
        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
