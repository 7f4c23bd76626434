/*
 * Loads each banner image with Glide into its ImageView, stretched with FIT_XY; the path must be a
 * String, which is appended to a fixed base address before loading.
 */
package com.evvaren.frulttree.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvaren.frulttree.App;
import com.youth.banner.loader.ImageLoader;

/**
 * 自定义轮播图
 */

public class MyImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(App.getInstance())
                .load("http://oss-bucket.example/image/" + (String) path)
                .into(imageView);
    }
}
