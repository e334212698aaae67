/*
 * Feeds a banner with local drawable resource ids; each page inflates a cover layout and hands the
 * resolved drawable to GlideUtil for display.
 */
package com.md.yuhetong.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CoverBannerStringAdapter extends BannerAdapter<Integer, CoverBannerStringAdapter.CoverHolder> {
    private List<Integer> images;
    private Context mContext;

    public CoverBannerStringAdapter(Context mContext, List<Integer> images) {
        super(images);
        this.images = images;
        this.mContext = mContext;
    }

    @Override
    public CoverHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the banner's RecyclerView adds the view itself
        // while the parent still supplies layout params.
        View holderView =  LayoutInflater.from(mContext).inflate(R.layout.banner_item_cover, parent,false);
        return new CoverHolder(holderView);
    }

    @Override
    public void onBindView(CoverHolder holder, Integer data, int position, int size) {
        // data is a drawable resource id, resolved through ContextCompat before loading; position
        // and size are not used.
        GlideUtil.showGlidePic(mContext, ContextCompat.getDrawable(mContext,data), holder.image);
    }

    /**
     * Inner non-static class, so each holder keeps a reference to its adapter; it looks up its
     * views once at creation.
     */
    class CoverHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final ImageView image;

        public CoverHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.bannerImage);
            layout = (LinearLayout) view.findViewById(R.id.layout);
        }

    }
}
