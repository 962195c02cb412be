/*
 * Shows a list of image URLs as a swipeable banner in a full-screen, transparent dialog, with a
 * close button. The constructor only stores the context and URLs. onCreate inflates the layout,
 * finds the banner, indicator and close views, and then calls setupBanner, which needs those views
 * to already be found.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.ImageLoaderUtils;

import com.draritor.escortservice.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.DrawableIndicator;

import java.util.ArrayList;

public class BannerDialog extends Dialog {


    private Context context;
    private ImageView closeView;
    private Banner banner;
    private DrawableIndicator indicator;

    private ArrayList<String> imageUrls;


    public BannerDialog(Context context, ArrayList<String> imageUrls) {
        super(context);
        this.context = context;
        this.imageUrls = imageUrls;
    }


    /**
     * Bound to the close view in setupBanner, so tapping it dismisses the dialog.
     */
    private void onCloseClicked(View v) {
        dismiss();
    }


    /**
     * 初始化对话框内容
     */
    public void setupBanner() {
        banner.setAdapter(new BannerImageAdapter<String>(imageUrls) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        // FIT_CENTER shows each whole image inside the page without cropping.
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        ImageLoaderUtils.loadImageWithError(context, data, holder.imageView);
                    }
                })
                .setIntercept(false)
                .isAutoLoop(false)
                .setIndicator(indicator, false);
        closeView.setOnClickListener(this::onCloseClicked);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pic);


        // 初始化view
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Matching the parent in both directions makes the dialog cover the screen, and the
        // transparent background lets the image area define what is visible.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        banner = findViewById(R.id.banner);
        indicator = findViewById(R.id.my_circle);
        closeView = findViewById(R.id.iv_close);

        setupBanner();
    }


}
