/*
 * Opens the media item behind a clicked list row. Type 0 reads an ImageInfo from an ImageAdapter
 * and calls ImageActivity.openImage; any other type reads a VideoInfo from a VideoAdapter and
 * calls VideoActivity.openVideo. The activity, adapter and holder are stored as general types and
 * cast in each branch. Each caller must therefore pass the matching trio for its type, or the
 * casts throw ClassCastException.
 */
package app.media.list;

import android.view.View;

import com.app.screenmirroring.ui.activities.images.ImageActivity;
import com.app.screenmirroring.ui.activities.videos.VideoActivity;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import model.ImageInfo;
import model.VideoInfo;
import videolist.VideoAdapter;
import videolist.VideoViewHolder;

public final class MediaOpenListener implements View.OnClickListener {

    public final int type;
    public final AppCompatActivity activity;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public MediaOpenListener(
            AppCompatActivity activity, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.activity = activity;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ImageActivity imageActivity = (ImageActivity) this.activity;
                ImageAdapter imageAdapter = (ImageAdapter) this.adapter;
                ImageViewHolder imageViewHolder = (ImageViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(imageActivity, "this$0");
                Intrinsics.checkNotNullParameter(imageAdapter, "this$1");
                Intrinsics.checkNotNullParameter(imageViewHolder, "this$2");
                // An IllegalArgumentException from the lookup or from openImage is swallowed, and
                // the click then does nothing.
                try {
                    // The position is read from the holder when the row is clicked, so it reflects
                    // removals made since the row was bound. The entry's imageuri text supplies
                    // both the File and the string passed on.
                    int position = imageViewHolder.getAdapterPosition();
                    File file = new File(((ImageInfo) imageAdapter.imageList.get(position)).imageuri.toString());
                    String uri = ((ImageInfo) imageAdapter.imageList.get(
                            imageViewHolder.getAdapterPosition())).imageuri.toString();
                    Intrinsics.checkNotNullExpressionValue(uri, "imageList[adapterPosition].imageuri.toString()");
                    ImageActivity.openImage(imageActivity, file, uri);
                } catch (IllegalArgumentException ignored) {
                }
                return;
            default:
                VideoActivity videoActivity = (VideoActivity) this.activity;
                VideoAdapter videoAdapter = (VideoAdapter) this.adapter;
                VideoViewHolder videoViewHolder = (VideoViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                Intrinsics.checkNotNullParameter(videoAdapter, "this$1");
                ArrayList videoList = videoAdapter.videoList;
                Intrinsics.checkNotNullParameter(videoViewHolder, "this$2");
                try {
                    int position = videoViewHolder.getAdapterPosition();
                    // String.valueOf yields the text "null" for a null path, but checkNotNull on
                    // the second read then throws NullPointerException, so openVideo only ever
                    // receives a non-null path.
                    File file = new File(String.valueOf(((VideoInfo) videoList.get(position)).path));
                    String path = ((VideoInfo) videoList.get(videoViewHolder.getAdapterPosition())).path;
                    Intrinsics.checkNotNull(path);
                    VideoActivity.openVideo(videoActivity, file, path);
                } catch (IllegalArgumentException ignored) {
                }
                return;
        }
    }
}
