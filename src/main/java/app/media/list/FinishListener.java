package app.media.list;

import com.app.screenmirroring.ui.activities.images.ImageActivity;

import ads.ActionCallback;

/**
 * Both type values finish the activity. CastClickListener creates this with type 1.
 */
public final class FinishListener implements ActionCallback {

    public final int type;
    public final ImageActivity activity;

    public FinishListener(ImageActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        switch (this.type) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
