/*
 * Lists the device's videos in a two-column grid. It reuses ImageActivity.mediaPaths over the
 * video collection, so the same newest-first order and on-disk filter apply.
 */
package com.app.screenmirroring.ui.activities.videos;

import android.app.Activity;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.ui.activities.images.ImageActivity;

import java.io.File;
import java.util.ArrayList;

import app.media.list.CastClickListener;
import model.VideoInfo;
import videolist.VideoAdapter;

/** The device's videos, newest first; a tap hands one to the video player. */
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
        // The empty-state text shows only when no video path survived that filter.
        findViewById(R.id.noVideos).setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.back).setOnClickListener(new CastClickListener(this, 0));
        findViewById(R.id.cast).setOnClickListener(new CastClickListener(this, 1));
    }

    public static void openVideo(Activity activity, File file, String path) {
        ImageActivity.view(activity, file, "video/*");
    }
}
