package com.app.screenmirroring.ui.activities.videos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.ui.activities.images.ImageActivity;

import java.io.File;
import java.util.ArrayList;

import app.wifi.WifiStateController;
import helper.AdHelper;
import model.VideoInfo;
import videolist.VideoAdapter;

/**
 * The device's videos, newest first; a tap hands one to the video player. Back and cast run the
 * same flows as CastClickListener's kinds 0 and 1 on the image screen.
 */
public final class VideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        ArrayList<VideoInfo> videos = new ArrayList<>();
        for (String path : ImageActivity.mediaPaths(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            videos.add(new VideoInfo(path));
        }
        RecyclerView recycler = findViewById(R.id.recyclerVideos);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.setAdapter(new VideoAdapter(this, videos));
        findViewById(R.id.noVideos).setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.back).setOnClickListener(view ->
                WifiStateController.showInterstitialAd(this, this, getString(R.string.interstitial), this::finish));
        findViewById(R.id.cast).setOnClickListener(view -> cast());
    }

    private void cast() {
        if (!WifiStateController.isWifiConnected(this)) {
            WifiStateController.showWifiStateDialog(this);
            return;
        }
        try {
            AdHelper.startCasting(getApplicationContext());
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
            } catch (ActivityNotFoundException pickerMissing) {
                try {
                    startActivity(new Intent("android.settings.CAST_SETTINGS"));
                } catch (ActivityNotFoundException settingsMissing) {
                    Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public static void openVideo(Activity activity, File file, String path) {
        ImageActivity.view(activity, file, "video/*");
    }
}
