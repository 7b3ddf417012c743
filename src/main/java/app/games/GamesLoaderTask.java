/*
 * Runnable that loads installed games and updates the games screen, with the action fixed at
 * construction. Action 0 walks every installed package, gathers the games as AppInfo entries, and
 * then queues two tasks on the UI thread: one that shows or hides the empty-list view, and an
 * IndexedRunnable that carries the list. Action 1 makes the noData view visible and any other
 * action hides it. Both of those fail with an uninitialized-property error if the activity's
 * binding is not set.
 */
package app.games;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.View;

import com.app.screenmirroring.ui.activities.games.GamesActivity;
import kotlin.jvm.internal.Intrinsics;

import tasks.IndexedRunnable;

import java.util.ArrayList;
import java.util.List;

import bindings.ActivityGamesBinding;

import app.model.AppInfo;

public final class GamesLoaderTask implements Runnable {

    /**
     * 0 scans the packages, 1 shows the empty view and any other value hides it; the scan itself
     * creates the instances with 1 and 2.
     */
    public final int action;

    public final GamesActivity activity;

    public GamesLoaderTask(GamesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        GamesActivity gamesActivity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(gamesActivity, "this$0");
                // Unparameterized list of AppInfo entries, passed unchanged to the IndexedRunnable
                // with index 3.
                ArrayList games = new ArrayList();
                List<PackageInfo> installedPackages = gamesActivity.getPackageManager().getInstalledPackages(0);
                Intrinsics.checkNotNullExpressionValue(installedPackages, "packageManager.getInstalledPackages(0)");
                int size = installedPackages.size();
                for (int index = 0; index < size; index++) {
                    PackageInfo packageInfo = installedPackages.get(index);
                    // CATEGORY_GAME on API 26+, FLAG_IS_GAME before it, marks a game.
                    boolean isGame = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? packageInfo.applicationInfo.category == ApplicationInfo.CATEGORY_GAME : (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME;
                    if (isGame) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.label = packageInfo.applicationInfo.loadLabel(gamesActivity.getPackageManager()).toString();
                        appInfo.icon = packageInfo.applicationInfo.loadIcon(gamesActivity.getPackageManager());
                        appInfo.packageName = packageInfo.applicationInfo.packageName;
                        games.add(appInfo);
                    }
                }
                // An empty list queues action 1 to show noData, and otherwise action 2, which
                // falls to the default branch and hides it. It is queued before the list task, so
                // the visibility change runs first.
                gamesActivity.runOnUiThread(games.isEmpty() ? new GamesLoaderTask(gamesActivity, 1) : new GamesLoaderTask(gamesActivity, 2));
                gamesActivity.runOnUiThread(new IndexedRunnable(gamesActivity, 3, games));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(gamesActivity, "this$0");
                ActivityGamesBinding screenBinding = gamesActivity.binding;
                // Shown when no game was found.
                if (screenBinding != null) {
                    screenBinding.noData.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Throws when binding was never set, so the following throw null is not
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(gamesActivity, "this$0");
                ActivityGamesBinding screenBinding = gamesActivity.binding;
                // Gone when at least one game was found.
                if (screenBinding != null) {
                    screenBinding.noData.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
