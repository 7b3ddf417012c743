/*
 * Holds the home screen's views as final fields, all handed in by the constructor, which stores
 * them as given without lookups or null checks. Five of them are CardViews, alongside a frame for
 * an ad view, a text view for a device name, and the toolbar.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of activity_home that HomeActivity keeps. */
public final class HomeBinding {
    public final ConstraintLayout root;
    public final FrameLayout adViewContainer;
    public final TextView deviceName;
    public final CardView games;
    public final CardView help;
    public final CardView mirror;
    public final CardView photos;
    public final Toolbar toolbar;
    public final CardView videos;

    public HomeBinding(ConstraintLayout root, FrameLayout adViewContainer, TextView deviceName, CardView games, CardView help,
            CardView mirror, CardView photos, Toolbar toolbar, CardView videos) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.deviceName = deviceName;
        this.games = games;
        this.help = help;
        this.mirror = mirror;
        this.photos = photos;
        this.toolbar = toolbar;
        this.videos = videos;
    }
}
