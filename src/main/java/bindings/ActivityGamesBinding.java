/*
 * Holds the views of the games screen as final fields, so a screen can reach each one without
 * looking it up again. The constructor only stores its fourteen arguments. It inflates nothing,
 * checks none of them for null and finds no views itself, so the caller must supply views already
 * taken from the inflated layout.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;

/** The views of layout activity_games, in the order GamesActivity looks them up. */
public final class ActivityGamesBinding {
    public final ConstraintLayout root;
    public final RelativeLayout adLayoutBatteryInfo;
    public final ImageView back;
    public final FrameLayout bannerHome;
    public final TextView batteryInfo;
    public final CardView connect;
    /**
     * dialoge is a trailing-dots loader view from the dotsloader library, not a Dialog.
     */
    public final TrailingCircularDotsLoader dialoge;
    public final ConstraintLayout historyLayout;
    public final TextView historyText;
    public final TextView noData;
    public final ConstraintLayout one;
    public final RecyclerView recyclerGames;
    public final TextView text;
    public final ConstraintLayout top;

    public ActivityGamesBinding(ConstraintLayout root, RelativeLayout adLayoutBatteryInfo, ImageView back,
            FrameLayout bannerHome, TextView batteryInfo, CardView connect, TrailingCircularDotsLoader dialoge,
            ConstraintLayout historyLayout, TextView historyText, TextView noData, ConstraintLayout one,
            RecyclerView recyclerGames, TextView text, ConstraintLayout top) {
        this.root = root;
        this.adLayoutBatteryInfo = adLayoutBatteryInfo;
        this.back = back;
        this.bannerHome = bannerHome;
        this.batteryInfo = batteryInfo;
        this.connect = connect;
        this.dialoge = dialoge;
        this.historyLayout = historyLayout;
        this.historyText = historyText;
        this.noData = noData;
        this.one = one;
        this.recyclerGames = recyclerGames;
        this.text = text;
        this.top = top;
    }
}
