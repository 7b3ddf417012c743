package app.media.list;

import a4.i_2;
import a4.o_2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.o0_2;
import androidx.recyclerview.widget.RecyclerView;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.ui.activities.images.ImageActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.n6_2;

import j1.f0_2;
import j1.f1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import model.ImageInfo;
import r3.j_2;

/**
 * Each ImageInfo's imageuri string is used both as a file path and, through Uri.fromFile, as the
 * load source.
 */
public final class ImageAdapter extends f0_2 {

    public Context context;
    public final ImageActivity activity;
    public ArrayList imageList;

    public ImageAdapter(ImageActivity imageActivity, ArrayList imageList, o0_2 owner) {
        this.activity = imageActivity;
        this.imageList = imageList;
    }

    @Override
    public final int a() {
        return this.imageList.size();
    }

    @Override
    public final f1_2 e(RecyclerView recyclerView) {
        n6_2.l(recyclerView, "parent");
        // The context is captured here. d() depends on it, so binding can only happen after a view
        // has been created.
        this.context = recyclerView.getContext();
        View inflate = LayoutInflater.from(this.context).inflate(
                R.layout.list_images, recyclerView, false);
        n6_2.k(inflate, "from(context).inflate(R.…st_images, parent, false)");
        return new ImageViewHolder(this, inflate);
    }

    @Override
    public final void d(f1_2 holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        Object obj = this.imageList.get(position);
        n6_2.k(obj, "imageList[position]");
        ImageInfo imageInfo = (ImageInfo) obj;
        if (!new File(imageInfo.imageuri.toString()).exists()) {
            this.imageList.remove(imageInfo);
        }
        Context context = this.context;
        n6_2.i(context);
        RequestManager requestManager = Glide.with(context);
        String uri = imageInfo.imageuri.toString();
        Uri fromFile = Uri.fromFile(new File(uri));
        Glide glide = requestManager.glide;
        Context context2 = requestManager.context;
        RequestBuilder builder = new RequestBuilder(
                glide, requestManager, Drawable.class, context2);
        f4.a_2 request = builder.A(fromFile);
        // Resource URIs get the current theme and an app version signature.
        if (fromFile != null && "android.resource".equals(fromFile.getScheme())) {
            Context resourceContext = builder.S;
            f4.a_2 themed = (RequestBuilder) request.p(resourceContext.getTheme());
            ConcurrentHashMap signatures = i4.b_2.a;
            String packageName = resourceContext.getPackageName();
            ConcurrentHashMap signatureCache = i4.b_2.a;
            // Signature keys are cached per package name. putIfAbsent keeps the first key stored
            // if two binds race, so every caller ends up with the same key.
            j_2 key = (j_2) signatureCache.get(packageName);
            if (key == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = resourceContext.getPackageManager().getPackageInfo(resourceContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + resourceContext.getPackageName(), e);
                    packageInfo = null;
                }
                // If the package can't be resolved, a random UUID stands in for the version. It is
                // cached, so it stays fixed only for this process.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                i4.d_2 newKey = new i4.d_2(version);
                key = (j_2) signatureCache.putIfAbsent(packageName, newKey);
                if (key == null) {
                    key = newKey;
                }
            }
            // The mask keeps only the night-mode bits. For example, uiMode 0x21 gives 0x20, so day
            // and night variants get different keys.
            int nightMode = resourceContext.getResources().getConfiguration().uiMode & 0x30;
            request = (RequestBuilder) themed.n(new i4.a_2(nightMode, key));
        }
        // getClass() throws NullPointerException here if request is null, before any load starts.
        request.getClass();
        a4.n_2 strategy = o_2.a;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.q(new i_2())).d(t3.p_2.a)).o()).i()).into(imageViewHolder.thumbnail);
    }
}
