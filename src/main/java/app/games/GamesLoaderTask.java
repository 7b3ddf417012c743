package app.games;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.widget.TextView;

import com.app.screenmirroring.ui.activities.games.GamesActivity;
import kotlin.jvm.internal.Intrinsics;

import tasks.IndexedRunnable;

import java.util.ArrayList;
import java.util.List;

import bindings.ActivityGamesBinding;

import app.model.AppInfo;

/**
 * One runnable type does three jobs. Action 0 scans installed packages, 1 shows the empty view and
 * any other value hides it.
 */
public final class GamesLoaderTask implements Runnable {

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
                int initFlag = GamesActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(gamesActivity, "this$0");
                ArrayList arrayList = new ArrayList();
                // Flags 0 fetch only basic package info. Each label and icon is loaded separately,
                // and only for packages that match.
                List<PackageInfo> installedPackages = gamesActivity.getPackageManager().getInstalledPackages(0);
                Intrinsics.checkNotNullExpressionValue(installedPackages, "packageManager.getInstalledPackages(0)");
                int size = installedPackages.size();
                for (int index = 0; index < size; index++) {
                    PackageInfo packageInfo = installedPackages.get(index);
                    // Category 0 on API 26+, the 0x2000000 flag before it, marks a game.
                    boolean isGame = Build.VERSION.SDK_INT >= 26 ? packageInfo.applicationInfo.category == 0 : (packageInfo.applicationInfo.flags & 33554432) == 33554432;
                    if (isGame) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.label = packageInfo.applicationInfo.loadLabel(gamesActivity.getPackageManager()).toString();
                        appInfo.icon = packageInfo.applicationInfo.loadIcon(gamesActivity.getPackageManager());
                        appInfo.packageName = packageInfo.applicationInfo.packageName;
                        arrayList.add(appInfo);
                    }
                }
                // View changes go through runOnUiThread. The visibility update is queued before
                // the list, so they run in that order.
                gamesActivity.runOnUiThread(arrayList.isEmpty() ? new GamesLoaderTask(gamesActivity, 1) : new GamesLoaderTask(gamesActivity, 2));
                // The list is posted even when it is empty.
                gamesActivity.runOnUiThread(new IndexedRunnable(gamesActivity, 3, arrayList));
                return;
            }
            case 1: {
                int initFlag = GamesActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(gamesActivity, "this$0");
                ActivityGamesBinding screenBinding = gamesActivity.binding;
                // 0 is View.VISIBLE, shown when no game was found.
                if (screenBinding != null) {
                    ((TextView) screenBinding.noData).setVisibility(0);
                    return;
                } else {
                    // A missing binding ends in an exception, so the binding must be set before
                    // this task runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                int initFlag = GamesActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(gamesActivity, "this$0");
                ActivityGamesBinding screenBinding = gamesActivity.binding;
                // 8 is View.GONE, used when at least one game was found.
                if (screenBinding != null) {
                    ((TextView) screenBinding.noData).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
