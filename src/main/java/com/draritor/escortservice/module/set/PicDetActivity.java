/*
 * Full-screen viewer for one image, whose URL and title arrive as the intent extras "picUrl" and
 * "name". Glide loads the URL into a zoomable PhotoView while a progress view is shown. The
 * success and failure callbacks both hide that view. Success also refreshes the PhotoViewAttacher
 * so zooming fits the new image, and failure shows a toast.
 */
package com.draritor.escortservice.module.set;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.view.TitleBar;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/*
 *描述：点击查看大图
 */
public class PicDetActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_right)
    ImageButton ivRight;
    @BindView(R.id.pv_img)
    PhotoView pvImg;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    /**
     * Replaced in initView by the "picUrl" extra, which is null when the extra is absent.
     */
    private String picUrl = "";
    private TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_det;
    }

    @Override
    protected void initView() {
        picUrl = getIntent().getStringExtra("picUrl");
        titleBar = new TitleBar(this, toolbar);
        // The "name" extra becomes the toolbar title.
        titleBar.initTitle(true, getIntent().getStringExtra("name"), "");

        //加载imageview
        ivProgress.setVisibility(View.VISIBLE);

        // Created before the load starts so the Glide listener can capture it and call update once
        // the image arrives.
        PhotoViewAttacher attacher = new PhotoViewAttacher(pvImg);
        // centerCrop fills the view and cuts off whatever does not fit before PhotoView applies
        // its own scaling.
        Glide.with(this).load(picUrl).centerCrop().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Toast.makeText(getApplicationContext(), "图片加载异常", Toast.LENGTH_SHORT).show();
                ivProgress.setVisibility(View.GONE);
                // Returning false lets Glide carry on with its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The progress view is hidden once the load ends, here or on failure.
                ivProgress.setVisibility(View.GONE);

                // Recomputes the attacher's matrix for the drawable just set, so zoom and pan
                // match the new image size.
                attacher.update();
                return false;
            }
        }).into(pvImg);


        // Taps on the photo get an empty listener, so they do nothing on this screen.
        attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {

            }
        });

    }

    @Override
    protected void initData() {

    }

}
