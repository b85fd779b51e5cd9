/*
 * Feeds a banner carousel from a list of image address strings: the banner library asks
 * onCreateHolder for a full-size ImageView for each page, then asks onBindView to load that page's
 * string into it with Glide.
 */
package com.telnelor.wtowner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<String,ImageAdapter.BannerViewHolder> {
    private Context mContext;

    public ImageAdapter(List<String> datas, Context mContext) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches each image to the page's exact width and height, so an image with
        // another aspect ratio is distorted rather than cropped or letterboxed.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // Glide.with(view) ties the request to the view, so rebinding a recycled page replaces its
        // earlier load instead of leaving a stale image in place.
        Glide.with(holder.imageView).load(data).into(holder.imageView);
    }

    /**
     * Keeps the ImageView, which is the whole item view, so binding can reach it without a view
     * lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
