package app.games;

import com.app.screenmirroring.ui.activities.games.GamesActivity;

import ads.ActionCallback;

/**
 * Callback that finishes the given activity when onAdClosed fires. Every action value does the same
 * thing.
 */
public final class ActivityFinisher implements ActionCallback {

    public final int action;

    public final GamesActivity activity;

    public ActivityFinisher(GamesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        int action = this.action;
        GamesActivity gamesActivity = this.activity;
        switch (action) {
            case 0:
                gamesActivity.finish();
                return;
            default:
                gamesActivity.finish();
                return;
        }
    }
}
