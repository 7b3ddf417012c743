/*
 * Binds a list of ImageInfo entries to thumbnail rows. Each row's holder gets a click listener
 * that opens the tapped image. Binding checks that the entry's file still exists, drops entries
 * whose file is gone, and loads the rest with Glide.
 */
package app.media.list;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.ui.activities.images.ImageActivity;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;


import java.io.File;
import java.util.ArrayList;

import model.ImageInfo;

public final class ImageAdapter extends RecyclerView.Adapter {

    public Context context;
    public final ImageActivity activity;
    /**
     * Holds ImageInfo objects; onBindViewHolder may remove entries, so the list can shrink while
     * it is shown.
     */
    public ArrayList imageList;

    public ImageAdapter(ImageActivity imageActivity, ArrayList imageList, LifecycleOwner owner) {
        this.activity = imageActivity;
        this.imageList = imageList;
    }

    @Override
    public final int getItemCount() {
        return this.imageList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The context is captured here. onBindViewHolder depends on it, so binding can only happen after a view
        // has been created.
        this.context = parent.getContext();
        View inflate = LayoutInflater.from(this.context).inflate(
                R.layout.list_images, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…st_images, parent, false)");
        return new ImageViewHolder(this, inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        Object obj = this.imageList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "imageList[position]");
        ImageInfo imageInfo = (ImageInfo) obj;
        // A file gone since the list was made: its row is dropped after this layout pass, with the
        // view told, and nothing is loaded for it.
        if (!new File(imageInfo.imageuri.toString()).exists()) {
            // Removal is by object, not index, so it still hits this entry if positions have
            // shifted by the time the post runs; notifyDataSetChanged then rebinds every row.
            new Handler(Looper.getMainLooper()).post(() -> {
                this.imageList.remove(imageInfo);
                notifyDataSetChanged();
            });
            return;
        }
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        String uri = imageInfo.imageuri.toString();
        Uri fileUri = Uri.fromFile(new File(uri));
        Glide.with(context).load(fileUri).centerCrop().into(imageViewHolder.thumbnail);
    }
}
