/*
 * Loads images into ImageViews through Glide with preset RequestOptions. Each helper picks its own
 * placeholder and error image, and every Glide load here decodes as RGB_565, which uses two bytes
 * per pixel and drops alpha. The Context passed in ties each request to Glide's lifecycle for that
 * context, and clear cancels whatever request is bound to a view.
 */
package com.md.yuhetong.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.md.yuhetong.R;

public class GlideUtil {

    /**
     * Loads an avatar URL, showing the default avatar mipmap while loading and again if the load
     * fails.
     */
    public static void showHead(Context context, String url, ImageView image) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_mine_avatar)
                .error(R.mipmap.ic_mine_avatar)
                .format(DecodeFormat.PREFER_RGB_565);
        Glide.with(context).load(url).apply(options).into(image);
    }

    /**
     * Same as the avatar loader, but the caller supplies the placeholder and error drawables.
     */
    public static void showHead(Context context, String url, ImageView image, Drawable placeholder, Drawable error) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error)
                .format(DecodeFormat.PREFER_RGB_565);
        Glide.with(context).load(url).apply(options).into(image);
    }

    /**
     * The same error_img drawable is used both while loading and on failure.
     */
    public static void showGlidePic(Context context, String url, ImageView image) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .format(DecodeFormat.PREFER_RGB_565);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(image);
    }

    /**
     * Loads an in-memory Drawable, so there is no placeholder, and error_img is shown only if
     * Glide fails to handle it.
     */
    public static void showGlidePic(Context context, Drawable drawable, ImageView image) {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.error_img)
                .format(DecodeFormat.PREFER_RGB_565);
        Glide.with(context)
                .load(drawable)
                .apply(options)
                .into(image);
    }


    /**
     * Turns off Glide's animation and keeps both caches on: disk caching uses
     * DiskCacheStrategy.ALL, and skipMemoryCache(false) leaves the memory cache in use.
     */
    public static void showNoCachePic(Context context, Drawable imgUrl, ImageView image, Drawable placeholder) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(R.drawable.error_img)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .format(DecodeFormat.PREFER_RGB_565);
        Glide.with(context).load(imgUrl).apply(options).into(image);
    }

    /**
     * Sets the drawable directly without Glide, so no request options or caching apply.
     */
    public static void showImageDrawable(Drawable drawable, ImageView imageView){
        imageView.setImageDrawable(drawable);
    }

    /**
     * Cancels any pending Glide request for the view and frees the resources Glide holds for it.
     */
    public static void clear(Context context, ImageView image){
        Glide.with(context).clear(image);
    }
}
