/*
 * Inflates activity_start itself and looks up its start button and Lottie loading view.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.airbnb.lottie.LottieAnimationView;

/** The views of activity_start. */
public final class ActivityStartBinding {
    public final ConstraintLayout root;
    public final Button start;
    public final LottieAnimationView loading;

    private ActivityStartBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById gives null when the layout lacks this id.
        this.start = root.findViewById(R.id.start);
        this.loading = root.findViewById(R.id.loading);
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped until it is placed; the cast
        // needs a ConstraintLayout at the top of the layout.
        return new ActivityStartBinding((ConstraintLayout) inflater.inflate(R.layout.activity_start, null, false));
    }
}
