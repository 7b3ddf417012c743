package tasks;

import android.view.View;

import com.app.screenmirroring.ui.activities.games.GamesActivity;

import java.util.ArrayList;

import app.games.GamesAdapter;

/**
 * A UI step posted by GamesLoaderTask; its index names the step. Index 3, the one posted, ends the
 * loading: the dots loader goes and the found games fill recyclerGames.
 */
public final class IndexedRunnable implements Runnable {

    public final GamesActivity activity;
    public final int index;
    public final ArrayList list;

    public IndexedRunnable(GamesActivity activity, int index, ArrayList list) {
        this.activity = activity;
        this.index = index;
        this.list = list;
    }

    @Override
    public final void run() {
        activity.dotsLoader.setVisibility(View.GONE);
        activity.recyclerView.setAdapter(new GamesAdapter(activity, list));
    }
}
