/*
 * Holds one image row's thumbnail view and wires a click on it to MediaOpenListener with type 0,
 * which opens that row's image.
 */
package app.media.list;

import android.view.View;
import android.widget.ImageView;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.ui.activities.images.ImageActivity;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;

    public ImageViewHolder(ImageAdapter imageAdapter, View view) {
        super(view);
        View thumbnailView = view.findViewById(R.id.imageThumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "itemView.findViewById(R.id.imageThumbnail)");
        ImageView imageView = (ImageView) thumbnailView;
        this.thumbnail = imageView;
        ImageActivity imageActivity = imageAdapter.activity;
        // The listener keeps the adapter and this holder rather than a fixed position, so the
        // row's current adapter position is looked up at click time.
        imageView.setOnClickListener(new MediaOpenListener(imageActivity, imageAdapter, this, 0));
    }
}
