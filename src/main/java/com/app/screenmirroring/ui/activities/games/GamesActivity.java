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
    public static int INIT_FLAG;
    public ActivityGamesBinding binding;
    public ImageView back;
    public TrailingCircularDotsLoader dotsLoader;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        // Passed to GamesLoaderTask as its variant.
        int taskVariant = 0;
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_games, null, false);
        // missingId is moved to each ID just before that ID's lookup, so on failure it names the
        // first view not found in the layout.
        int missingId = R.id.ad_layout_batteryInfo;
        // The lookups run in a fixed order. Every one must succeed before the binding is built;
        // otherwise control falls through to the exception at the end.
        RelativeLayout relativeLayout = (RelativeLayout) AdHelper.findChildViewById(inflate, R.id.ad_layout_batteryInfo);
        if (relativeLayout != null) {
            missingId = R.id.back;
            ImageView imageView = (ImageView) AdHelper.findChildViewById(inflate, R.id.back);
            if (imageView != null) {
                missingId = R.id.bannerHome;
                FrameLayout frameLayout = (FrameLayout) AdHelper.findChildViewById(inflate, R.id.bannerHome);
                if (frameLayout != null) {
                    missingId = R.id.batteryInfo;
                    TextView textView = (TextView) AdHelper.findChildViewById(inflate, R.id.batteryInfo);
                    if (textView != null) {
                        missingId = R.id.connect;
                        CardView cardView = (CardView) AdHelper.findChildViewById(inflate, R.id.connect);
                        if (cardView != null) {
                            missingId = R.id.dialoge;
                            TrailingCircularDotsLoader trailingCircularDotsLoader = (TrailingCircularDotsLoader) AdHelper.findChildViewById(inflate, R.id.dialoge);
                            if (trailingCircularDotsLoader != null) {
                                missingId = R.id.historyLayout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) AdHelper.findChildViewById(inflate, R.id.historyLayout);
                                if (constraintLayout != null) {
                                    missingId = R.id.historyText;
                                    TextView textView2 = (TextView) AdHelper.findChildViewById(inflate, R.id.historyText);
                                    if (textView2 != null) {
                                        missingId = R.id.noData;
                                        TextView textView3 = (TextView) AdHelper.findChildViewById(inflate, R.id.noData);
                                        if (textView3 != null) {
                                            missingId = R.id.one;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) AdHelper.findChildViewById(inflate, R.id.one);
                                            if (constraintLayout2 != null) {
                                                missingId = R.id.recyclerGames;
                                                RecyclerView recyclerView = (RecyclerView) AdHelper.findChildViewById(inflate, R.id.recyclerGames);
                                                if (recyclerView != null) {
                                                    missingId = R.id.text;
                                                    TextView textView4 = (TextView) AdHelper.findChildViewById(inflate, R.id.text);
                                                    if (textView4 != null) {
                                                        missingId = R.id.top;
                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) AdHelper.findChildViewById(inflate, R.id.top);
                                                        if (constraintLayout3 != null) {
                                                            // The argument order must match the
                                                            // ActivityGamesBinding constructor, and the root
                                                            // passed is the inflated view itself.
                                                            this.binding = new ActivityGamesBinding((ConstraintLayout) inflate, relativeLayout, imageView, frameLayout, textView, cardView, trailingCircularDotsLoader, constraintLayout, textView2, textView3, constraintLayout2, recyclerView, textView4, constraintLayout3);
                                                            // The inflated root becomes the content view, which
                                                            // lets the findViewById calls below reach the same
                                                            // views already bound.
                                                            setContentView((ConstraintLayout) inflate);
                                                            // This fetches again the recycler already held by
                                                            // the binding; both refer to the same view in the
                                                            // content tree.
                                                            this.recyclerView = (RecyclerView) findViewById(R.id.recyclerGames);
                                                            View findViewById = findViewById(R.id.back);
                                                            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.back)");
                                                            this.back = (ImageView) findViewById;
                                                            RecyclerView recyclerView2 = this.recyclerView;
                                                            Intrinsics.checkNotNull(recyclerView2);
                                                            // The layout manager is set before the loader task
                                                            // is submitted below.
                                                            recyclerView2.setLayoutManager(new LinearLayoutManager(this));
                                                            this.dotsLoader = (TrailingCircularDotsLoader) findViewById(R.id.dialoge);
                                                            new ProgressDialog(this).setTitle("loading....");

                                                            ImageView imageView2 = this.back;
                                                            if (imageView2 == null) {
                                                                // back was assigned just above, so this branch only
                                                                // guards the field's nullability.
                                                                Intrinsics.throwUninitializedPropertyAccessException("back");
                                                                throw null;
                                                            }
                                                            // GamesClickListener tells actions apart by this
                                                            // number: 0 here for back, 1 below for connect.
                                                            final int backAction = 0;
                                                            GamesClickListener listener = new GamesClickListener(this, backAction);
                                                            imageView2.setOnClickListener(listener);
                                                            // Loading runs on a new single-thread executor, off
                                                            // the UI thread, so onCreate returns without waiting
                                                            // for it. shutdown lets the task finish, then the thread ends.
                                                            ExecutorService loader = Executors.newSingleThreadExecutor();
                                                            loader.execute(new GamesLoaderTask(this, taskVariant));
                                                            loader.shutdown();
                                                            ActivityGamesBinding currentBinding = this.binding;
                                                            // binding was set above, so this branch is reached
                                                            // only if that assignment is removed.
                                                            if (currentBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            CardView cardView2 = (CardView) currentBinding.connect;
                                                            final int connectAction = 1;
                                                            GamesClickListener listener2 = new GamesClickListener(this, connectAction);
                                                            cardView2.setOnClickListener(listener2);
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
        // Reached only when a lookup returned null. The message gives the resource name for
        // missingId, not the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // The interstitial ad unit string comes from resources.
        String string = getString(R.string.interstitial);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.interstitial)");
        // Back does not call super; the ActivityFinisher passed in is left to end the activity.
        WifiStateController.showInterstitialAd(this, this, string, new ActivityFinisher(this, 0));
    }
}
