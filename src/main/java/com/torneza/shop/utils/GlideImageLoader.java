/*
 * Adapts the banner library's image loader to Glide.
 */
package com.torneza.shop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载：path 为图片地址(String)或资源id(Integer)
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path goes straight to Glide's load(Object), so whatever types Glide accepts, such as a
        // URL string or a resource id, work here; the request is tied to the given context's
        // lifecycle.
        Glide.with(context).load(path).into(imageView);
    }

}
