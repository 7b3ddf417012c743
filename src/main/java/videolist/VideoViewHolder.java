/*
 * Finds the videoThumbnail view in a row and makes it the tap target, with a MediaOpenListener
 * given the activity, adapter, this holder and kind 1.
 */
package videolist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import app.media.list.MediaOpenListener;

/** Holds one video row's thumbnail; a tap opens the row's video. */
public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;

    public VideoViewHolder(VideoAdapter adapter, View view) {
        super(view);
        thumbnail = view.findViewById(R.id.videoThumbnail);
        // Set once per holder, not per bind, and a holder is reused for other rows, so the
        // listener gets the holder rather than a position.
        thumbnail.setOnClickListener(new MediaOpenListener(adapter.activity, adapter, this, 1));
    }
}
