/*
 * Implements the image picker's ImageLoader with Glide and treats every path as a local file.
 * Thumbnails show a transparent placeholder while loading and if loading fails. Previews load the
 * same file with no placeholder. Both let Glide use its disk cache.
 */
package com.draritor.escortservice.view;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.draritor.escortservice.R;

import java.io.File;

public class GlideImageLoaderImg implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is wrapped with Uri.fromFile, so it must be a filesystem path, not a URL; width
        // and height are ignored.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))//path
                .error(R.color.transparent)//错误图
                .placeholder(R.color.transparent)
                //缓存方式
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Unlike displayImage, no placeholder or error drawable is set here.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))				//path
                //缓存方式
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }
}
