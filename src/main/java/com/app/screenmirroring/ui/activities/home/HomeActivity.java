/*
 * Builds the home screen from a fixed layout and aborts startup if any required view is absent.
 * The startup sequence sets the content view, loads a banner ad whose size is derived from the
 * screen metrics, registers a connectivity receiver and prepares an exit dialog. It then wraps the
 * content in a sliding navigation layout with a drawer menu, and gives the home cards and menu
 * entries HomeMenuClickListener objects tagged with integer codes. The current instance and its
 * wifi views are published in static fields. onDestroy undoes the receiver registration and those
 * fields. Back presses open the exit dialog, whose buttons are wired at that moment.
 */
package com.app.screenmirroring.ui.activities.home;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.receivers.NetworkChangeReceiver;

import core.AdConfig;

import slidingrootnav.SlidingRootNavBuilder;
import slidingrootnav.SlidingRootNavLayout;
import slidingrootnav.transform.CompositeTransformation;
import slidingrootnav.transform.RootTransformation;
import slidingrootnav.transform.ScaleElevationTransformation;
import slidingrootnav.util.ActionBarToggleAdapter;
import slidingrootnav.util.DrawerListenerAdapter;
import slidingrootnav.util.HiddenMenuClickConsumer;

import databinding.HomeBinding;

import dialogs.ExitDialog;

import app.ui.click.HomeMenuClickListener;

import java.util.Arrays;

import dialogbinding.ExitDialogBinding;

import request.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import helper.AdHelper;

/**
 * All setup runs in onCreate, and the other two lifecycle methods depend on it: onBackPressed
 * needs exitDialog and exitDialogBinding, and onDestroy undoes the registration and static
 * references made there. When onCreate throws on a missing view, the fields assigned after that
 * point stay null, so back presses and teardown assume a fully completed onCreate.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Built once in onCreate after every lookup succeeds; later code reaches the ad container,
     * device name text, toolbar and the five cards only through this object.
     */
    public HomeBinding binding;
    /**
     * Created in onCreate with exitDialogBinding.root as its content and a transparent window
     * background, then shown from onBackPressed.
     */
    public ExitDialog exitDialog;
    /**
     * Holds the dialog's cancel and exit buttons; onBackPressed calls setOnClickListener on them
     * on every press, which replaces the listeners set by the previous press.
     */
    public ExitDialogBinding exitDialogBinding;

    /**
     * Kept as a field so onDestroy can unregister the same instance that onCreate registered for
     * connectivity broadcasts.
     */
    public NetworkChangeReceiver networkChangeReceiver;
    /**
     * Points to the most recently created HomeActivity and is set right after setContentView.
     * Because it is static it outlives the instance, which is why onDestroy clears it only when it
     * still refers to the activity being destroyed.
     */
    public static HomeActivity context;
    public static Dialog wifiStateDialog;
    public static WifiManager wifiManager;

    /**
     * Static handles to the wifi name text and icon of the current home layout, assigned near the
     * end of onCreate and cleared together with context in onDestroy.
     */
    public static TextView wifiName;
    public static ImageView wifiIcon;

    /**
     * Each back press builds fresh HomeMenuClickListener objects for the dialog buttons, with
     * codes 5 for cancel and 6 for exit, both bound to this activity. It then shows the dialog.
     * The superclass handler is not called, so this method itself never finishes the activity. It
     * depends on onCreate having created exitDialog and exitDialogBinding; otherwise the first
     * line throws NullPointerException.
     */
    @Override
    public final void onBackPressed() {
        exitDialogBinding.cancel.setOnClickListener(new HomeMenuClickListener(this, 5));
        exitDialogBinding.exit.setOnClickListener(new HomeMenuClickListener(this, 6));
        exitDialog.show();
    }

    /**
     * Setup runs in a fixed order: view checks, setContentView, ad, receiver, exit dialog, drawer
     * wrapping, then click wiring. The drawer step reads the single child that setContentView
     * placed in the content frame. The drawer menu entries are found only after the menu has been
     * attached to the window. Because of these dependencies, the steps cannot be reordered freely.
     * A missing view anywhere in the two lookup chains ends the method with a NullPointerException
     * whose message names that view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and attachToRoot false, so the tree stays detached
        // until setContentView. Every lookup in the chain below searches only this tree.
        View inflate = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // id of the view looked up last, reported when that view is missing
        int id = R.id.adLayout;
        // This starts a chain of lookups, one per id, in a fixed order. A null result counts as an
        // absent view. Each null test falls through to the throw after the nesting, and because id
        // is updated just before each lookup, it then names the missing view. Example: if adLayout
        // exists but adViewContainer does not, id holds adViewContainer when the throw is reached.
        ConstraintLayout adLayout = AdHelper.findChildViewById(inflate, R.id.adLayout);
        if (adLayout != null) {
            id = R.id.adViewContainer;
            // Later read back as binding.adViewContainer, the parent that the banner AdView is
            // added to.
            FrameLayout adContainer = AdHelper.findChildViewById(inflate, R.id.adViewContainer);
            if (adContainer != null) {
                id = R.id.buttonPanel;
                ConstraintLayout buttonPanel = AdHelper.findChildViewById(inflate, R.id.buttonPanel);
                if (buttonPanel != null) {
                    id = R.id.device;
                    // Views such as this one are only checked for presence: device is not passed
                    // to HomeBinding, yet its absence still aborts onCreate before setContentView
                    // runs.
                    ImageView device = AdHelper.findChildViewById(inflate, R.id.device);
                    if (device != null) {
                        id = R.id.deviceName;
                        // Kept in the binding; near the end of onCreate it receives the label
                        // built from Build.MANUFACTURER and Build.MODEL.
                        TextView deviceName = AdHelper.findChildViewById(inflate, R.id.deviceName);
                        if (deviceName != null) {
                            id = R.id.games;
                            // Kept in the binding and later given the listener with code 3.
                            CardView games = AdHelper.findChildViewById(inflate, R.id.games);
                            if (games != null) {
                                id = R.id.games_icon;
                                ImageView gamesIcon = AdHelper.findChildViewById(inflate, R.id.games_icon);
                                if (gamesIcon != null) {
                                    id = R.id.gamesLayout;
                                    ConstraintLayout gamesLayout = AdHelper.findChildViewById(inflate, R.id.gamesLayout);
                                    if (gamesLayout != null) {
                                        id = R.id.gamesText;
                                        TextView gamesText = AdHelper.findChildViewById(inflate, R.id.gamesText);
                                        if (gamesText != null) {
                                            id = R.id.gamesText1;
                                            TextView gamesText1 = AdHelper.findChildViewById(inflate, R.id.gamesText1);
                                            if (gamesText1 != null) {
                                                // Both guidelines take part in the check like any
                                                // other view, although neither is kept after it.
                                                id = R.id.guideline;
                                                Guideline guideline = AdHelper.findChildViewById(inflate, R.id.guideline);
                                                if (guideline != null) {
                                                    id = R.id.guideline1;
                                                    Guideline guideline1 = AdHelper.findChildViewById(inflate, R.id.guideline1);
                                                    if (guideline1 != null) {
                                                        id = R.id.help;
                                                        // Kept in the binding and later given the listener
                                                        // with code 4.
                                                        CardView help = AdHelper.findChildViewById(inflate, R.id.help);
                                                        if (help != null) {
                                                            id = R.id.help_icon;
                                                            ImageView helpIcon = AdHelper.findChildViewById(inflate, R.id.help_icon);
                                                            if (helpIcon != null) {
                                                                id = R.id.helpLayout;
                                                                ConstraintLayout helpLayout = AdHelper.findChildViewById(inflate, R.id.helpLayout);
                                                                if (helpLayout != null) {
                                                                    id = R.id.helpText;
                                                                    TextView helpText = AdHelper.findChildViewById(inflate, R.id.helpText);
                                                                    if (helpText != null) {
                                                                        id = R.id.helpText1;
                                                                        TextView helpText1 = AdHelper.findChildViewById(inflate, R.id.helpText1);
                                                                        if (helpText1 != null) {
                                                                            // The six containers home through home5 are all
                                                                            // required, though none of them is kept after the
                                                                            // check.
                                                                            id = R.id.home;
                                                                            ConstraintLayout home = AdHelper.findChildViewById(inflate, R.id.home);
                                                                            if (home != null) {
                                                                                id = R.id.home1;
                                                                                ConstraintLayout home1 = AdHelper.findChildViewById(inflate, R.id.home1);
                                                                                if (home1 != null) {
                                                                                    id = R.id.home2;
                                                                                    ConstraintLayout home2 = AdHelper.findChildViewById(inflate, R.id.home2);
                                                                                    if (home2 != null) {
                                                                                        id = R.id.home3;
                                                                                        ConstraintLayout home3 = AdHelper.findChildViewById(inflate, R.id.home3);
                                                                                        if (home3 != null) {
                                                                                            id = R.id.home4;
                                                                                            ConstraintLayout home4 = AdHelper.findChildViewById(inflate, R.id.home4);
                                                                                            if (home4 != null) {
                                                                                                id = R.id.home5;
                                                                                                ConstraintLayout home5 = AdHelper.findChildViewById(inflate, R.id.home5);
                                                                                                if (home5 != null) {
                                                                                                    id = R.id.mirror;
                                                                                                    // Kept in the binding and later given the listener
                                                                                                    // with code 0.
                                                                                                    CardView mirror = AdHelper.findChildViewById(inflate, R.id.mirror);
                                                                                                    if (mirror != null) {
                                                                                                        id = R.id.mirrorDes;
                                                                                                        TextView mirrorDes = AdHelper.findChildViewById(inflate, R.id.mirrorDes);
                                                                                                        if (mirrorDes != null) {
                                                                                                            id = R.id.mirror_icon;
                                                                                                            ImageView mirrorIcon = AdHelper.findChildViewById(inflate, R.id.mirror_icon);
                                                                                                            if (mirrorIcon != null) {
                                                                                                                id = R.id.mirrorLayout;
                                                                                                                ConstraintLayout mirrorLayout = AdHelper.findChildViewById(inflate, R.id.mirrorLayout);
                                                                                                                if (mirrorLayout != null) {
                                                                                                                    id = R.id.mirrorTextView;
                                                                                                                    TextView mirrorTextView = AdHelper.findChildViewById(inflate, R.id.mirrorTextView);
                                                                                                                    if (mirrorTextView != null) {
                                                                                                                        id = R.id.photos;
                                                                                                                        // Kept in the binding and later given the listener
                                                                                                                        // with code 1.
                                                                                                                        CardView photos = AdHelper.findChildViewById(inflate, R.id.photos);
                                                                                                                        if (photos != null) {
                                                                                                                            id = R.id.photos_icon;
                                                                                                                            ImageView photosIcon = AdHelper.findChildViewById(inflate, R.id.photos_icon);
                                                                                                                            if (photosIcon != null) {
                                                                                                                                id = R.id.photosLayout;
                                                                                                                                ConstraintLayout photosLayout = AdHelper.findChildViewById(inflate, R.id.photosLayout);
                                                                                                                                if (photosLayout != null) {
                                                                                                                                    id = R.id.photosText;
                                                                                                                                    TextView photosText = AdHelper.findChildViewById(inflate, R.id.photosText);
                                                                                                                                    if (photosText != null) {
                                                                                                                                        id = R.id.photosText1;
                                                                                                                                        TextView photosText1 = AdHelper.findChildViewById(inflate, R.id.photosText1);
                                                                                                                                        if (photosText1 != null) {
                                                                                                                                            id = R.id.scrollView;
                                                                                                                                            // Only checked for presence; scrolling needs nothing
                                                                                                                                            // from this code.
                                                                                                                                            ScrollView scrollView = AdHelper.findChildViewById(inflate, R.id.scrollView);
                                                                                                                                            if (scrollView != null) {
                                                                                                                                                id = R.id.toolbar;
                                                                                                                                                // Kept in the binding and handed to the navigation
                                                                                                                                                // builder. Because the builder's toolbar is
                                                                                                                                                // therefore non-null, the drawer toggle block runs.
                                                                                                                                                Toolbar toolbar = AdHelper.findChildViewById(inflate, R.id.toolbar);
                                                                                                                                                if (toolbar != null) {
                                                                                                                                                    id = R.id.toolbarText;
                                                                                                                                                    TextView toolbarText = AdHelper.findChildViewById(inflate, R.id.toolbarText);
                                                                                                                                                    if (toolbarText != null) {
                                                                                                                                                        id = R.id.top;
                                                                                                                                                        ConstraintLayout top = AdHelper.findChildViewById(inflate, R.id.top);
                                                                                                                                                        if (top != null) {
                                                                                                                                                            id = R.id.videos;
                                                                                                                                                            // Kept in the binding and later given the listener
                                                                                                                                                            // with code 2.
                                                                                                                                                            CardView videos = AdHelper.findChildViewById(inflate, R.id.videos);
                                                                                                                                                            if (videos != null) {
                                                                                                                                                                id = R.id.videos_icon;
                                                                                                                                                                ImageView videosIcon = AdHelper.findChildViewById(inflate, R.id.videos_icon);
                                                                                                                                                                if (videosIcon != null) {
                                                                                                                                                                    id = R.id.videosLayout;
                                                                                                                                                                    ConstraintLayout videosLayout = AdHelper.findChildViewById(inflate, R.id.videosLayout);
                                                                                                                                                                    if (videosLayout != null) {
                                                                                                                                                                        id = R.id.videosText;
                                                                                                                                                                        TextView videosText = AdHelper.findChildViewById(inflate, R.id.videosText);
                                                                                                                                                                        if (videosText != null) {
                                                                                                                                                                            id = R.id.videosText1;
                                                                                                                                                                            TextView videosText1 = AdHelper.findChildViewById(inflate, R.id.videosText1);
                                                                                                                                                                            if (videosText1 != null) {
                                                                                                                                                                                id = R.id.wifiIcon;
                                                                                                                                                                                // The locals wifiIcon and wifiName shadow the static
                                                                                                                                                                                // fields of the same names. At the end of onCreate
                                                                                                                                                                                // the statics are therefore assigned with the class
                                                                                                                                                                                // name and a fresh findViewById, not from these
                                                                                                                                                                                // locals.
                                                                                                                                                                                ImageView wifiIcon = AdHelper.findChildViewById(inflate, R.id.wifiIcon);
                                                                                                                                                                                if (wifiIcon != null) {
                                                                                                                                                                                    id = R.id.wifiName;
                                                                                                                                                                                    TextView wifiName = AdHelper.findChildViewById(inflate, R.id.wifiName);
                                                                                                                                                                                    if (wifiName != null) {
                                                                                                                                                                                        // The cast requires the layout's root to be a
                                                                                                                                                                                        // ConstraintLayout. Any other root type throws
                                                                                                                                                                                        // ClassCastException here, after all lookups have
                                                                                                                                                                                        // succeeded.
                                                                                                                                                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                                                                                                        // The argument order follows HomeBinding's
                                                                                                                                                                                        // constructor, with the root first. Views found
                                                                                                                                                                                        // above but not listed here are dropped after the
                                                                                                                                                                                        // check.
                                                                                                                                                                                        binding = new HomeBinding(root, adContainer, deviceName, games, help, mirror, photos, toolbar, videos);
                                                                                                                                                                                        // Must come before the drawer setup, which requires
                                                                                                                                                                                        // this root to be the only child of the content
                                                                                                                                                                                        // frame.
                                                                                                                                                                                        setContentView(root);
                                                                                                                                                                                        // Published only after all home views are verified
                                                                                                                                                                                        // and the content is set, so a failed check leaves
                                                                                                                                                                                        // any previous instance in context.
                                                                                                                                                                                        context = this;
                                                                                                                                                                                        ViewGroup adViewContainer = binding.adViewContainer;
                                                                                                                                                                                        // The banner is created in code and added to the
                                                                                                                                                                                        // container. Its unit id comes from the ad_banner
                                                                                                                                                                                        // string resource. Both the unit id and the size
                                                                                                                                                                                        // have to be set on the AdView before loadAd further
                                                                                                                                                                                        // down, which is why loading waits until the size
                                                                                                                                                                                        // has been computed.
                                                                                                                                                                                        BaseAdView adView = new AdView(this);
                                                                                                                                                                                        adView.setAdUnitId(getString(R.string.ad_banner));
                                                                                                                                                                                        adViewContainer.addView(adView);
                                                                                                                                                                                        // The AdConfig built from 14 is wrapped in an
                                                                                                                                                                                        // AdRequest that is used once, at loadAd.
                                                                                                                                                                                        AdConfig builder = new AdConfig(14);
                                                                                                                                                                                        AdRequest adRequest = new AdRequest(builder);

                                                                                                                                                                                        // Width comes from the default display's metrics.
                                                                                                                                                                                        // Dividing pixels by density gives dp, and the int
                                                                                                                                                                                        // cast truncates. Example: 1080 px at density 2.75
                                                                                                                                                                                        // gives 392.7, so adWidth is 392.
                                                                                                                                                                                        Display display = getWindowManager().getDefaultDisplay();
                                                                                                                                                                                        DisplayMetrics displayMetrics = new DisplayMetrics();
                                                                                                                                                                                        display.getMetrics(displayMetrics);
                                                                                                                                                                                        float widthPixels = displayMetrics.widthPixels;
                                                                                                                                                                                        float density = displayMetrics.density;
                                                                                                                                                                                        int adWidth = (int) (widthPixels / density);
                                                                                                                                                                                        AdSize adSize;
                                                                                                                                                                                        // Falls back to the activity itself when no
                                                                                                                                                                                        // application context is returned; only its
                                                                                                                                                                                        // resources are read.
                                                                                                                                                                                        Context appContext = getApplicationContext() != null ? getApplicationContext() : this;
                                                                                                                                                                                        // Banner height follows the width in dp, capped by 15% of the screen height
                                                                                                                                                                                        int screenHeight;
                                                                                                                                                                                        Resources resources = appContext.getResources();
                                                                                                                                                                                        DisplayMetrics resourceMetrics;
                                                                                                                                                                                        // The assignment inside the condition captures
                                                                                                                                                                                        // resourceMetrics only after resources is known to
                                                                                                                                                                                        // be non-null. The configuration must also be
                                                                                                                                                                                        // present, although only the metrics are read.
                                                                                                                                                                                        // Height is rounded, whereas width is truncated:
                                                                                                                                                                                        // 2340 px at 2.75 gives 850.9, so screenHeight is
                                                                                                                                                                                        // 851.
                                                                                                                                                                                        if (resources != null && (resourceMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
                                                                                                                                                                                            screenHeight = Math.round(resourceMetrics.heightPixels / resourceMetrics.density);
                                                                                                                                                                                        } else {
                                                                                                                                                                                            // -1 marks that the resources, their metrics or
                                                                                                                                                                                            // their configuration were missing. In that case the
                                                                                                                                                                                            // fixed size AdSize.INVALID is used below instead of the
                                                                                                                                                                                            // computed one.
                                                                                                                                                                                            screenHeight = -1;
                                                                                                                                                                                        }
                                                                                                                                                                                        if (screenHeight == -1) {
                                                                                                                                                                                            adSize = AdSize.INVALID;
                                                                                                                                                                                        } else {
                                                                                                                                                                                            // The cap is 15% of the screen height in dp, but
                                                                                                                                                                                            // never more than 90. With screenHeight 851, the
                                                                                                                                                                                            // product 127.65 rounds to 128, so maxHeight is 90.
                                                                                                                                                                                            // A screen 300 dp tall gives 45.
                                                                                                                                                                                            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
                                                                                                                                                                                            int adHeight;
                                                                                                                                                                                            // The width bands are tested from widest down. Above
                                                                                                                                                                                            // 655 dp the height scales by 90/728; 633 to 655
                                                                                                                                                                                            // gives a fixed 81; 527 to 632 scales by 60/468; 433
                                                                                                                                                                                            // to 526 gives a fixed 68; and 432 or less scales by
                                                                                                                                                                                            // 50/320.
                                                                                                                                                                                            if (adWidth > 655) {
                                                                                                                                                                                                // Example: adWidth 800 gives round(90 × 800 / 728) =
                                                                                                                                                                                                // round(98.9) = 99, which the cap below cuts to 90.
                                                                                                                                                                                                adHeight = Math.round(90.0f * (adWidth / 728.0f));
                                                                                                                                                                                            } else if (adWidth > 632) {
                                                                                                                                                                                                // Widths of 633 to 655 get 81 regardless of the
                                                                                                                                                                                                // exact width.
                                                                                                                                                                                                adHeight = 81;
                                                                                                                                                                                            } else if (adWidth > 526) {
                                                                                                                                                                                                // Example: adWidth 600 gives round(60 × 600 / 468) =
                                                                                                                                                                                                // round(76.9) = 77.
                                                                                                                                                                                                adHeight = Math.round(60.0f * (adWidth / 468.0f));
                                                                                                                                                                                            } else if (adWidth > 432) {
                                                                                                                                                                                                // Widths of 433 to 526 get 68 regardless of the
                                                                                                                                                                                                // exact width.
                                                                                                                                                                                                adHeight = 68;
                                                                                                                                                                                            } else {
                                                                                                                                                                                                // Example: adWidth 392 gives round(50 × 392 / 320) =
                                                                                                                                                                                                // round(61.25) = 61. A width of 320 gives exactly
                                                                                                                                                                                                // 50.
                                                                                                                                                                                                adHeight = Math.round(50.0f * (adWidth / 320.0f));
                                                                                                                                                                                            }
                                                                                                                                                                                            // The cap is applied before the floor on the next
                                                                                                                                                                                            // line, so on a very short screen the floor wins.
                                                                                                                                                                                            adHeight = Math.min(adHeight, maxHeight);
                                                                                                                                                                                            // The floor of 50 is applied last. Example: with
                                                                                                                                                                                            // maxHeight 45 and adHeight 61, min gives 45 and
                                                                                                                                                                                            // then max(45, 50) gives 50, so the banner can
                                                                                                                                                                                            // exceed the 15% cap. With adWidth 392 and maxHeight
                                                                                                                                                                                            // 90 the result is 392 by 61.
                                                                                                                                                                                            adSize = new AdSize(adWidth, Math.max(adHeight, 50));
                                                                                                                                                                                        }

                                                                                                                                                                                        // The adaptive flag is set on whichever AdSize was
                                                                                                                                                                                        // chosen, including the INVALID one.
                                                                                                                                                                                        adSize.adaptive = true;
                                                                                                                                                                                        adView.setAdSize(adSize);
                                                                                                                                                                                        // Loading starts only after the unit id and size are
                                                                                                                                                                                        // both set, with the request built above.
                                                                                                                                                                                        adView.loadAd(adRequest);
                                                                                                                                                                                        // A new receiver instance is stored in the field so
                                                                                                                                                                                        // onDestroy can unregister the same object.
                                                                                                                                                                                        networkChangeReceiver = new NetworkChangeReceiver();
                                                                                                                                                                                        // Only broadcasts carrying the connectivity action
                                                                                                                                                                                        // reach the receiver; how they are handled lies in
                                                                                                                                                                                        // NetworkChangeReceiver.
                                                                                                                                                                                        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                                                                                                                                                                                        // Registered through the activity and paired with
                                                                                                                                                                                        // the unregisterReceiver call in onDestroy.
                                                                                                                                                                                        registerReceiver(networkChangeReceiver, intentFilter);

                                                                                                                                                                                        // The dialog is built now, but its buttons get
                                                                                                                                                                                        // listeners only when onBackPressed runs.
                                                                                                                                                                                        exitDialog = new ExitDialog(this);
                                                                                                                                                                                        View dialogView = getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
                                                                                                                                                                                        // The dialog layout's root must be a LinearLayout,
                                                                                                                                                                                        // or this cast throws ClassCastException.
                                                                                                                                                                                        LinearLayout linearLayout = (LinearLayout) dialogView;
                                                                                                                                                                                        // A second lookup chain, for the dialog. dialogId
                                                                                                                                                                                        // plays the role that id plays above, naming
                                                                                                                                                                                        // whichever dialog view turns out to be absent.
                                                                                                                                                                                        int dialogId = R.id.cancel;
                                                                                                                                                                                        AppCompatButton cancel = AdHelper.findChildViewById(dialogView, R.id.cancel);
                                                                                                                                                                                        if (cancel != null) {
                                                                                                                                                                                            dialogId = R.id.exit;
                                                                                                                                                                                            AppCompatButton exit = AdHelper.findChildViewById(dialogView, R.id.exit);
                                                                                                                                                                                            if (exit != null) {
                                                                                                                                                                                                dialogId = R.id.l1;
                                                                                                                                                                                                // l1 must be present for the chain to succeed, even
                                                                                                                                                                                                // though only the binding keeps it.
                                                                                                                                                                                                RelativeLayout l1 = AdHelper.findChildViewById(dialogView, R.id.l1);
                                                                                                                                                                                                if (l1 != null) {
                                                                                                                                                                                                    // The LinearLayout root fills both of the first two
                                                                                                                                                                                                    // constructor slots. The root field is what the
                                                                                                                                                                                                    // dialog receives as its content on the next line.
                                                                                                                                                                                                    exitDialogBinding = new ExitDialogBinding(linearLayout, linearLayout, cancel, exit, l1);
                                                                                                                                                                                                    exitDialog.setContentView(exitDialogBinding.root);
                                                                                                                                                                                                    // getWindow is checked for null before use. A
                                                                                                                                                                                                    // ColorDrawable with color 0 is fully transparent,
                                                                                                                                                                                                    // so the dialog window draws nothing behind the
                                                                                                                                                                                                    // layout's own background.
                                                                                                                                                                                                    Window window = exitDialog.getWindow();
                                                                                                                                                                                                    if (window != null) {
                                                                                                                                                                                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                                                                                                                                                                                    }

                                                                                                                                                                                                    // The builder is filled field by field, and its
                                                                                                                                                                                                    // build steps then run inline below. The result is
                                                                                                                                                                                                    // the activity's content wrapped in a
                                                                                                                                                                                                    // SlidingRootNavLayout that holds the menu, a click
                                                                                                                                                                                                    // consumer and the content.
                                                                                                                                                                                                    SlidingRootNavBuilder navigationBuilder = new SlidingRootNavBuilder(this);
                                                                                                                                                                                                    navigationBuilder.toolbar = binding.toolbar;
                                                                                                                                                                                                    // The menu starts closed; this flag is read again
                                                                                                                                                                                                    // near the end, where it decides whether the menu is
                                                                                                                                                                                                    // opened at start.
                                                                                                                                                                                                    navigationBuilder.isMenuOpened = false;
                                                                                                                                                                                                    // Copied into rootView below so that the content
                                                                                                                                                                                                    // still takes clicks while the menu is open.
                                                                                                                                                                                                    navigationBuilder.isContentClickableWhenMenuOpened = true;
                                                                                                                                                                                                    // Only tested for null below, as part of the
                                                                                                                                                                                                    // decision to open the menu at start.
                                                                                                                                                                                                    navigationBuilder.savedState = savedInstanceState;
                                                                                                                                                                                                    // No menuView is set on the builder, so this layout
                                                                                                                                                                                                    // is inflated further down to supply the menu.
                                                                                                                                                                                                    navigationBuilder.menuLayoutRes = R.layout.layout_drawer;
                                                                                                                                                                                                    // When unset, the content frame defaults to the
                                                                                                                                                                                                    // window's android.R.id.content, which holds what
                                                                                                                                                                                                    // setContentView placed.
                                                                                                                                                                                                    if (navigationBuilder.contentFrame == null)
                                                                                                                                                                                                        navigationBuilder.contentFrame = findViewById(android.R.id.content);

                                                                                                                                                                                                    // Exactly one child is required. After
                                                                                                                                                                                                    // setContentView(root) that child is root, so zero
                                                                                                                                                                                                    // or several children mean the content was set up
                                                                                                                                                                                                    // differently. That case stops onCreate with an
                                                                                                                                                                                                    // IllegalStateException carrying the
                                                                                                                                                                                                    // srn_ex_bad_content_view text.
                                                                                                                                                                                                    if (navigationBuilder.contentFrame.getChildCount() != 1) {
                                                                                                                                                                                                        throw new IllegalStateException(getString(R.string.srn_ex_bad_content_view));
                                                                                                                                                                                                    }

                                                                                                                                                                                                    // Move the single content child into the sliding drawer layout
                                                                                                                                                                                                    View contentView = navigationBuilder.contentFrame.getChildAt(0);
                                                                                                                                                                                                    // The child must be detached first because a view
                                                                                                                                                                                                    // with a parent cannot be added to another one.
                                                                                                                                                                                                    // Android throws IllegalStateException if
                                                                                                                                                                                                    // contentView is added to rootView while still
                                                                                                                                                                                                    // attached here.
                                                                                                                                                                                                    navigationBuilder.contentFrame.removeAllViews();
                                                                                                                                                                                                    SlidingRootNavLayout rootView = new SlidingRootNavLayout(this);
                                                                                                                                                                                                    // Gives the wrapper the fixed id srn_root_layout.
                                                                                                                                                                                                    rootView.setId(R.id.srn_root_layout);

                                                                                                                                                                                                    CompositeTransformation transformation;
                                                                                                                                                                                                    // When the builder has no transformations, a default
                                                                                                                                                                                                    // pair is used: ScaleElevationTransformation(1,
                                                                                                                                                                                                    // 0.65f) and ScaleElevationTransformation(0, 8 dp
                                                                                                                                                                                                    // rounded to pixels). At density 2.75 the second one
                                                                                                                                                                                                    // receives round(22.0) = 22.
                                                                                                                                                                                                    if (navigationBuilder.transformations.isEmpty()) {
                                                                                                                                                                                                        transformation = new CompositeTransformation(Arrays.<RootTransformation>asList(
                                                                                                                                                                                                                new ScaleElevationTransformation(1, 0.65f),
                                                                                                                                                                                                                new ScaleElevationTransformation(0, Math.round(8 * getResources().getDisplayMetrics().density))));
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        // Otherwise the builder's own list is combined into
                                                                                                                                                                                                        // one CompositeTransformation.
                                                                                                                                                                                                        transformation = new CompositeTransformation(navigationBuilder.transformations);
                                                                                                                                                                                                    }

                                                                                                                                                                                                    // The chosen transformation is attached before the
                                                                                                                                                                                                    // content view is set and before any child is added.
                                                                                                                                                                                                    rootView.setRootTransformation(transformation);
                                                                                                                                                                                                    // dragDistance and gravity are never assigned in
                                                                                                                                                                                                    // this method, so the builder's own values are used
                                                                                                                                                                                                    // as they stand.
                                                                                                                                                                                                    rootView.setMaxDragDistance(navigationBuilder.dragDistance);
                                                                                                                                                                                                    rootView.setGravity(navigationBuilder.gravity);
                                                                                                                                                                                                    // The former child of the content frame is
                                                                                                                                                                                                    // registered as the layout's root view before it is
                                                                                                                                                                                                    // added as a child below.
                                                                                                                                                                                                    rootView.setRootView(contentView);
                                                                                                                                                                                                    rootView.setContentClickableWhenMenuOpened(navigationBuilder.isContentClickableWhenMenuOpened);

                                                                                                                                                                                                    // Listeners already on the builder are copied in
                                                                                                                                                                                                    // first, so the toggle's listener added later comes
                                                                                                                                                                                                    // after them in each list.
                                                                                                                                                                                                    for (DrawerListenerAdapter listener : navigationBuilder.dragListeners) {
                                                                                                                                                                                                        rootView.dragListeners.add(listener);
                                                                                                                                                                                                    }

                                                                                                                                                                                                    for (DrawerListenerAdapter listener : navigationBuilder.dragStateListeners) {
                                                                                                                                                                                                        rootView.dragStateListeners.add(listener);
                                                                                                                                                                                                    }

                                                                                                                                                                                                    // When no menu view was supplied, menuLayoutRes must name a
                                                                                                                                                                                                    // layout, or the srn_ex_no_menu_view exception is
                                                                                                                                                                                                    // thrown. Here it was set to layout_drawer above, so
                                                                                                                                                                                                    // the layout is inflated.
                                                                                                                                                                                                    if (navigationBuilder.menuView == null) {
                                                                                                                                                                                                        if (navigationBuilder.menuLayoutRes == 0) {
                                                                                                                                                                                                            throw new IllegalStateException(getString(R.string.srn_ex_no_menu_view));
                                                                                                                                                                                                        }
                                                                                                                                                                                                        // Inflated with rootView as the parent so layout
                                                                                                                                                                                                        // params are generated from it, but not attached;
                                                                                                                                                                                                        // addView below attaches it.
                                                                                                                                                                                                        navigationBuilder.menuView = LayoutInflater.from(this).inflate(navigationBuilder.menuLayoutRes, rootView, false);
                                                                                                                                                                                                    }

                                                                                                                                                                                                    View menuView = navigationBuilder.menuView;
                                                                                                                                                                                                    // toolbar was set to binding.toolbar above, so in this
                                                                                                                                                                                                    // flow the toggle block always runs.
                                                                                                                                                                                                    if (navigationBuilder.toolbar != null) {
                                                                                                                                                                                                        // The toggle is built on toggleAdapter, which is
                                                                                                                                                                                                        // pointed at rootView through setAdaptee.
                                                                                                                                                                                                        ActionBarToggleAdapter toggleAdapter = new ActionBarToggleAdapter(this);
                                                                                                                                                                                                        toggleAdapter.setAdaptee(rootView);
                                                                                                                                                                                                        // The two string ids are the open and close
                                                                                                                                                                                                        // descriptions that ActionBarDrawerToggle takes. The
                                                                                                                                                                                                        // activity argument comes from the builder, and the
                                                                                                                                                                                                        // toolbar is binding.toolbar.
                                                                                                                                                                                                        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(navigationBuilder.activity, toggleAdapter, navigationBuilder.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                                                                                                                                                                                                        // syncState matches the toolbar indicator to the
                                                                                                                                                                                                        // current menu state once; later changes reach the
                                                                                                                                                                                                        // toggle through the listener registered below.
                                                                                                                                                                                                        toggle.syncState();

                                                                                                                                                                                                        // One object is registered in both listener lists
                                                                                                                                                                                                        // dragListeners and dragStateListeners, so it hears from both.
                                                                                                                                                                                                        DrawerListenerAdapter drawerListener = new DrawerListenerAdapter(toggle, menuView);
                                                                                                                                                                                                        rootView.dragListeners.add(drawerListener);
                                                                                                                                                                                                        rootView.dragStateListeners.add(drawerListener);
                                                                                                                                                                                                    }

                                                                                                                                                                                                    // Built with this activity and given rootView as its
                                                                                                                                                                                                    // menu host before it is added between the menu and
                                                                                                                                                                                                    // the content.
                                                                                                                                                                                                    HiddenMenuClickConsumer clickConsumer = new HiddenMenuClickConsumer(this);
                                                                                                                                                                                                    clickConsumer.setMenuHost(rootView);

                                                                                                                                                                                                    // Children are added as menu, then clickConsumer, then
                                                                                                                                                                                                    // content, which gives them indices 0, 1 and 2
                                                                                                                                                                                                    // inside rootView.
                                                                                                                                                                                                    rootView.addView(menuView);
                                                                                                                                                                                                    rootView.addView(clickConsumer);
                                                                                                                                                                                                    rootView.addView(contentView);
                                                                                                                                                                                                    // Attaching rootView to the content frame puts the
                                                                                                                                                                                                    // drawer menu into the window. The findViewById
                                                                                                                                                                                                    // calls for the menu entries below depend on this.
                                                                                                                                                                                                    navigationBuilder.contentFrame.addView(rootView);
                                                                                                                                                                                                    // The menu is opened at start only when there is no
                                                                                                                                                                                                    // saved state and isMenuOpened is true. With it set to false
                                                                                                                                                                                                    // above, this call does not run in this flow.
                                                                                                                                                                                                    if (navigationBuilder.savedState == null && navigationBuilder.isMenuOpened)
                                                                                                                                                                                                        rootView.moveMenuTo(1.0f, false);

                                                                                                                                                                                                    // The menu is left unlocked.
                                                                                                                                                                                                    rootView.setMenuLocked(false);

                                                                                                                                                                                                    // These ids are looked up on the whole window after
                                                                                                                                                                                                    // the menu was attached, not in the verified home
                                                                                                                                                                                                    // tree. There is no null check, so a missing entry
                                                                                                                                                                                                    // throws NullPointerException at setOnClickListener.
                                                                                                                                                                                                    ConstraintLayout rateApp = findViewById(R.id.rateAppView);
                                                                                                                                                                                                    ConstraintLayout policyApp = findViewById(R.id.policyView);
                                                                                                                                                                                                    ConstraintLayout moreApp = findViewById(R.id.moreAppView);
                                                                                                                                                                                                    ConstraintLayout shareApp = findViewById(R.id.shareAppView);

                                                                                                                                                                                                    // Drawer entries get codes 7 to 10. Together with
                                                                                                                                                                                                    // the cards' 0 to 4 and the dialog buttons' 5 and 6,
                                                                                                                                                                                                    // each value from 0 to 10 is used exactly once in
                                                                                                                                                                                                    // this class.
                                                                                                                                                                                                    rateApp.setOnClickListener(new HomeMenuClickListener(this, 7));
                                                                                                                                                                                                    policyApp.setOnClickListener(new HomeMenuClickListener(this, 8));
                                                                                                                                                                                                    moreApp.setOnClickListener(new HomeMenuClickListener(this, 9));
                                                                                                                                                                                                    shareApp.setOnClickListener(new HomeMenuClickListener(this, 10));

                                                                                                                                                                                                    String manufacturer = Build.MANUFACTURER;
                                                                                                                                                                                                    String model = Build.MODEL;
                                                                                                                                                                                                    // If the model already starts with the manufacturer
                                                                                                                                                                                                    // string, only the capitalized model is shown;
                                                                                                                                                                                                    // otherwise the result is the capitalized
                                                                                                                                                                                                    // manufacturer, a space and the model. The test is
                                                                                                                                                                                                    // case-sensitive. With manufacturer "maker": model
                                                                                                                                                                                                    // "maker X1" gives "Maker X1", model "X1" gives
                                                                                                                                                                                                    // "Maker X1", and model "Maker X1" gives "Maker
                                                                                                                                                                                                    // Maker X1".
                                                                                                                                                                                                    binding.deviceName.setText(model.startsWith(manufacturer) ? capitalize(model) : capitalize(manufacturer) + " " + model);
                                                                                                                                                                                                    // The class-qualified names are needed because the
                                                                                                                                                                                                    // locals from the lookup chain shadow these statics.
                                                                                                                                                                                                    // The fresh lookups search the window, where the
                                                                                                                                                                                                    // same views now sit inside rootView.
                                                                                                                                                                                                    HomeActivity.wifiName = findViewById(R.id.wifiName);
                                                                                                                                                                                                    HomeActivity.wifiIcon = findViewById(R.id.wifiIcon);
                                                                                                                                                                                                    // The home cards get codes 0 to 4, each through a
                                                                                                                                                                                                    // new HomeMenuClickListener bound to this activity.
                                                                                                                                                                                                    binding.mirror.setOnClickListener(new HomeMenuClickListener(this, 0));
                                                                                                                                                                                                    binding.photos.setOnClickListener(new HomeMenuClickListener(this, 1));
                                                                                                                                                                                                    binding.videos.setOnClickListener(new HomeMenuClickListener(this, 2));
                                                                                                                                                                                                    binding.games.setOnClickListener(new HomeMenuClickListener(this, 3));
                                                                                                                                                                                                    binding.help.setOnClickListener(new HomeMenuClickListener(this, 4));
                                                                                                                                                                                                    // This is the only normal exit. Without this return,
                                                                                                                                                                                                    // control would fall through to the missing-view
                                                                                                                                                                                                    // throw.
                                                                                                                                                                                                    return;

                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }

                                                                                                                                                                                        // Reached only when a dialog view was absent, after
                                                                                                                                                                                        // every home view passed, so the dialog's id
                                                                                                                                                                                        // replaces the home id in the message. By this point
                                                                                                                                                                                        // the ad has started loading, the receiver is
                                                                                                                                                                                        // registered and context points here. onDestroy
                                                                                                                                                                                        // still unregisters and clears these if the activity
                                                                                                                                                                                        // is torn down.
                                                                                                                                                                                        id = dialogId;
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
                        }
                    }
                }
            }
        }

        // Converts the numeric id into its full resource name for the message. getResourceName
        // throws Resources.NotFoundException if the id is unknown.
        String resourceName = inflate.getResources().getResourceName(id);

        String message = "Missing required view with ID: ".concat(resourceName);
        // Throwing here ends onCreate. The message is "Missing required view with ID: " followed
        // by that resource name.
        throw new NullPointerException(message);
    }

    /**
     * Teardown mirrors onCreate: the receiver is unregistered, and the statics are cleared only
     * while they still belong to this instance.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. The catch prints that case and lets the static cleanup below still run.
            unregisterReceiver(networkChangeReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // The static fields let go of this activity and its views, unless a newer Home holds them.
        if (context == this) {
            context = null;
            wifiName = null;
            wifiIcon = null;
        }
    }

    /**
     * Uppercases only the first character and keeps the rest as is. Empty input returns "". Input
     * whose first character is already uppercase is returned unchanged. Null input throws
     * NullPointerException at length(). Example: "phone" gives "Phone".
     */
    public static String capitalize(String input) {
        // Character.toUpperCase returns a char, and a char plus a String is string concatenation,
        // not numeric addition. Characters without case, such as '9', fail isUpperCase, but
        // toUpperCase leaves them alone, so "9x" comes back with the same content.
        return input.length() == 0 ? "" : !Character.isUpperCase(input.charAt(0)) ? Character.toUpperCase(input.charAt(0)) + input.substring(1) : input;
    }
}
