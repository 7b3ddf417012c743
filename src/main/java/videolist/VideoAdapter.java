/*
 * Backs a RecyclerView with the activity's video list: each row is inflated from list_videos, and
 * binding loads the thumbnail of the VideoInfo at that position with Glide from a file URI,
 * centre-cropped. The raw list must hold only VideoInfo items, since binding casts each one.
 */
package videolist;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.ui.activities.videos.VideoActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import model.VideoInfo;

/** The device's videos, one thumbnail row each; a tap opens the video (MediaOpenListener kind 1). */
public final class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {

    public final VideoActivity activity;
    public ArrayList videoList;

    public VideoAdapter(VideoActivity activity, ArrayList videoList) {
        this.activity = activity;
        this.videoList = videoList;
    }

    @Override
    public final int getItemCount() {
        // Reads the list on each call, so a replaced or changed list shows once the adapter is
        // notified.
        return videoList.size();
    }

    @Override
    public final VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new VideoViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.list_videos, parent, false));
    }

    @Override
    public final void onBindViewHolder(VideoViewHolder holder, int position) {
        String path = ((VideoInfo) videoList.get(position)).path;
        // Glide.with(activity) ties the request to the activity's lifecycle.
        Glide.with(activity).load(Uri.fromFile(new File(path))).centerCrop().into(holder.thumbnail);
    }
}
