/*
 * Adapts the image picker library's ImageLoader interface to the app's own loading helper.
 * Thumbnails go through ImageLoaderUtils, previews draw nothing, and created image views are
 * ScaleImageViews stretched to fill their bounds.
 */
package com.draritor.escortservice.view;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;

import app.util.ImageLoaderUtils;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {//显示图片的回调
        // The width and height arguments are ignored; sizing is left to the helper and the view.
        ImageLoaderUtils.loadImageWithError(activity,path,imageView);
    }
    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {//显示图片的回调
    }
    public ImageView createImageView(Context context) {
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        ImageView imageView=new ScaleImageView(context);
       imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return imageView;
    }
    @Override
    public void clearMemoryCache() {

    }

}
