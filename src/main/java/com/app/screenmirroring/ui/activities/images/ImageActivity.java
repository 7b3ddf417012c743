/*
 * Lists the pictures in the external media store as a three-column grid and opens a picked file in
 * another app. mediaPaths is shared with the video screen: it reads each entry's file path from
 * the media store, newest first, and keeps only paths still on disk. view is the shared hand-off:
 * it wraps the file in a FileProvider content URI and starts a viewer for the given mime type.
 */
package com.app.screenmirroring.ui.activities.images;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import java.io.File;
import java.util.ArrayList;

import app.media.list.CastClickListener;
import app.media.list.ImageAdapter;
import model.ImageInfo;

/** The device's pictures, newest first; a tap hands one to the image viewer. */
public final class ImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        ArrayList<ImageInfo> images = new ArrayList<>();
        for (String path : mediaPaths(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            images.add(new ImageInfo(path));
        }
        RecyclerView recycler = findViewById(R.id.recyclerImages);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(new ImageAdapter(this, images, this));
        // The empty-state text shows only when no path survived the filter, for example when every
        // entry's file has been deleted.
        findViewById(R.id.noImages).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.back).setOnClickListener(new CastClickListener(this, 0));
        findViewById(R.id.cast).setOnClickListener(new CastClickListener(this, 1));
    }

    /** The file paths of the media store's entries under uri that are still on disk, newest first. */
    public static ArrayList<String> mediaPaths(Context context, Uri uri) {
        ArrayList<String> paths = new ArrayList<>();
        // The projection holds only the DATA column, which is why getString reads index 0.
        // Try-with-resources closes the cursor, and skips closing it when query returned null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor from query leaves the list empty instead of failing.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Drops rows with no path and rows whose file is gone: entries a (on disk) and b
                // (deleted) give [a].
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }

    public static void openImage(Activity activity, File file, String uri) {
        view(activity, file, "image/*");
    }

    /**
     * Hands file to the app that views this mime type, through the app's FileProvider (which throws
     * IllegalArgumentException for a file outside its paths); a toast when no app can.
     */
    public static void view(Activity activity, File file, String mime) {
        Uri content = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        // The read grant lets the receiving app open this one content URI without a storage
        // permission of its own.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(content, mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_viewer, Toast.LENGTH_SHORT).show();
        }
    }
}
