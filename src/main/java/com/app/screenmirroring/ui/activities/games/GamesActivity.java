/*
 * Screen that lists games in a vertical RecyclerView. onCreate inflates the activity_games layout
 * and checks each required child view in turn, building the binding only when all are present and
 * otherwise throwing with the resource name of the first missing view. It then wires the back
 * button and the connect card to GamesClickListener variants 0 and 1 and starts a GamesLoaderTask
 * on a background thread. Pressing back goes through an interstitial ad helper, with an
 * ActivityFinisher as the callback, instead of the default back handling.
 */
package com.app.screenmirroring.ui.activities.games;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import app.games.GamesClickListener;
import app.games.GamesLoaderTask;
import app.games.ActivityFinisher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import bindings.ActivityGamesBinding;

import helper.AdHelper;

import app.wifi.WifiStateController;

public final class GamesActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate only after every required view was found; the later read checks it and
     * throws if it was never set.
     */
    public ActivityGamesBinding binding;
    public ImageView back;
    /**
     * Holds the same view, with id dialoge, that the binding keeps as its loading dots.
     */
    public TrailingCircularDotsLoader dotsLoader;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the root is stand-alone until
        // setContentView; it is cast to ConstraintLayout when the binding is built.
        View inflate = getLayoutInflater().inflate(R.layout.activity_games, null, false);
        // missingId is updated to each id just before that view is looked up, so on failure it
        // names the view that was absent; for example, if back is found but bannerHome is not, the
        // exception reports bannerHome.
        int missingId = R.id.ad_layout_batteryInfo;
        RelativeLayout adLayoutBatteryInfo = AdHelper.findChildViewById(inflate, R.id.ad_layout_batteryInfo);
        if (adLayoutBatteryInfo != null) {
            missingId = R.id.back;
            ImageView backView = AdHelper.findChildViewById(inflate, R.id.back);
            if (backView != null) {
                missingId = R.id.bannerHome;
                FrameLayout bannerHome = AdHelper.findChildViewById(inflate, R.id.bannerHome);
                if (bannerHome != null) {
                    missingId = R.id.batteryInfo;
                    TextView batteryInfo = AdHelper.findChildViewById(inflate, R.id.batteryInfo);
                    if (batteryInfo != null) {
                        missingId = R.id.connect;
                        CardView connect = AdHelper.findChildViewById(inflate, R.id.connect);
                        if (connect != null) {
                            missingId = R.id.dialoge;
                            TrailingCircularDotsLoader loadingDots = AdHelper.findChildViewById(inflate, R.id.dialoge);
                            if (loadingDots != null) {
                                missingId = R.id.historyLayout;
                                ConstraintLayout historyLayout = AdHelper.findChildViewById(inflate, R.id.historyLayout);
                                if (historyLayout != null) {
                                    missingId = R.id.historyText;
                                    TextView historyText = AdHelper.findChildViewById(inflate, R.id.historyText);
                                    if (historyText != null) {
                                        missingId = R.id.noData;
                                        TextView noData = AdHelper.findChildViewById(inflate, R.id.noData);
                                        if (noData != null) {
                                            missingId = R.id.one;
                                            ConstraintLayout one = AdHelper.findChildViewById(inflate, R.id.one);
                                            if (one != null) {
                                                missingId = R.id.recyclerGames;
                                                RecyclerView recyclerGames = AdHelper.findChildViewById(inflate, R.id.recyclerGames);
                                                if (recyclerGames != null) {
                                                    missingId = R.id.text;
                                                    TextView text = AdHelper.findChildViewById(inflate, R.id.text);
                                                    if (text != null) {
                                                        missingId = R.id.top;
                                                        ConstraintLayout top = AdHelper.findChildViewById(inflate, R.id.top);
                                                        if (top != null) {
                                                            // Reached only when all thirteen child lookups
                                                            // returned non-null, so every view passed to the
                                                            // binding exists.
                                                            this.binding = new ActivityGamesBinding((ConstraintLayout) inflate, adLayoutBatteryInfo, backView, bannerHome, batteryInfo, connect, loadingDots, historyLayout, historyText, noData, one, recyclerGames, text, top);
                                                            // Must precede the findViewById calls below, which
                                                            // search the activity's content view and would
                                                            // return null before it is set.
                                                            setContentView(inflate);
                                                            // These lookups return the same views just checked
                                                            // in the inflated tree, so they are not null here.
                                                            this.recyclerView = findViewById(R.id.recyclerGames);
                                                            View back = findViewById(R.id.back);
                                                            Intrinsics.checkNotNullExpressionValue(back, "findViewById(R.id.back)");
                                                            this.back = (ImageView) back;
                                                            Intrinsics.checkNotNull(this.recyclerView);
                                                            // A LinearLayoutManager built with only a context
                                                            // lays items out vertically.
                                                            this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                                                            this.dotsLoader = findViewById(R.id.dialoge);
                                                            new ProgressDialog(this).setTitle("loading....");

                                                            // back was assigned a few lines above, so this null
                                                            // check does not throw in this flow.
                                                            ImageView backButton = this.back;
                                                            if (backButton == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("back");
                                                                throw null;
                                                            }
                                                            // Variant 0 of the shared click listener class is
                                                            // used for the back arrow and variant 1 for the
                                                            // connect card, each given this activity.
                                                            backButton.setOnClickListener(new GamesClickListener(this, 0));
                                                            // Loading runs on a new single-thread executor, off
                                                            // the UI thread, so onCreate returns without waiting
                                                            // for it. shutdown lets the task finish, then the thread ends.
                                                            ExecutorService loader = Executors.newSingleThreadExecutor();
                                                            loader.execute(new GamesLoaderTask(this, 0));
                                                            // shutdown stops new submissions without cancelling
                                                            // the queued loader task.
                                                            loader.shutdown();
                                                            ActivityGamesBinding currentBinding = this.binding;
                                                            if (currentBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // binding.connect is the same CardView that was
                                                            // checked during the view lookups.
                                                            currentBinding.connect.setOnClickListener(new GamesClickListener(this, 1));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // The interstitial ad unit id is read from a string resource.
        String interstitialId = getString(R.string.interstitial);
        Intrinsics.checkNotNullExpressionValue(interstitialId, "getString(R.string.interstitial)");
        // super.onBackPressed is not called, so leaving this screen depends on the ad helper and
        // the ActivityFinisher passed to it.
        WifiStateController.showInterstitialAd(this, this, interstitialId, new ActivityFinisher(this, 0));
    }
}
