/*
 * Loads an image from a string location into an ImageView with Glide, either unchanged or cropped
 * to a circle.
 */
package com.torneza.shop.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片：网络地址或本地路径
 */
public class GlideImageUtils {

    public static void Display(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the lifecycle of the given context.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void DisplayCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

}
