/*
 * Ad-closed callback that finishes the stored activity; both type branches call finish, so the
 * type value does not change what happens.
 */
package app.media.list;

import androidx.appcompat.app.AppCompatActivity;

import ads.ActionCallback;

public final class FinishListener implements ActionCallback {

    public final int type;
    public final AppCompatActivity activity;

    public FinishListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        switch (this.type) {
            case 0:
                // Closing the ad thus ends the screen that showed it.
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
