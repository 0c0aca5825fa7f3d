/*
 * Feeds a ViewPager one ImageView per banner entry, loading each banner's bgGoodsPic through
 * GlideImageUtils with center-crop scaling. The pager asks for pages as they are needed and
 * discards them later. The object that represents a page is the ImageView itself.
 */
package com.torneza.shop.shop.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.shop.bean.goodsBanner;
import com.torneza.shop.glide.GlideImageUtils;

import java.util.List;

public class FragCommodityDetailsPagerAdapter extends PagerAdapter {

    /**
     * Read on every getCount and instantiateItem call, so it must be non-null; the pager should be
     * notified if the list changes.
     */
    private List<goodsBanner> goodsBannerList;
    private Context context;

    public FragCommodityDetailsPagerAdapter(List<goodsBanner> goodsBannerList, Context context) {
        this.goodsBannerList = goodsBannerList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return goodsBannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the ImageView itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideImageUtils.Display(context, goodsBannerList.get(position).bgGoodsPic, imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because every page object came from instantiateItem as an ImageView.
        container.removeView((View) object);
    }
}
