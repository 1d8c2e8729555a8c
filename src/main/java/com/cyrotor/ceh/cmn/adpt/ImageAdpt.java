/*
 * Banner adapter that shows each BannerData as a full-size, center-cropped ImageView from its
 * drawable resource; updateData replaces the list contents in place and redraws.
 */
package com.cyrotor.ceh.cmn.adpt;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdpt extends BannerAdapter<BannerData, ImageHldr> {
    public ImageAdpt(List<BannerData> mDatas) {
        super(mDatas);
    }

    /**
     * Clears and refills the adapter's list rather than replacing the reference, then redraws
     * every page. If the adapter's own list is passed in, clear empties it before addAll, leaving
     * no pages.
     */
    public void updateData(List<BannerData> data) {
        mDatas.clear();
        mDatas.addAll(data);
        //刷新
        notifyDataSetChanged();
    }
    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageHldr onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHldr(imageView);
    }

    @Override
    public void onBindView(ImageHldr holder, BannerData data, int position, int size) {
        // Only the drawable resource id of BannerData is used; position and size are ignored.
        holder.imageView.setImageResource(data.imageRes);
    }
}
