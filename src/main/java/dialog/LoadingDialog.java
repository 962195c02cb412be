/*
 * Shows a frame animation in a styled dialog that ignores taps outside it. onCreate starts the
 * animation taken from the image view's drawable, and dismiss stops it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.draritor.escortservice.R;

/**
 * 描述：加载动画
 */

public class LoadingDialog extends Dialog {

    private ImageView animImage;
    private AnimationDrawable animation;


    public LoadingDialog(Context context) {
        super(context, R.style.MyDialogStyle); //自定义对话框样式
        setCanceledOnTouchOutside(false);  // 不可使点击屏幕外区域撤销
    }


    /**
     * The dialog is dismissed first and the animation stopped after. animation is null if the
     * dialog was never shown, because onCreate has not run; the check covers that case.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(animation != null) {
            animation.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_anim_img);
        animImage = findViewById(R.id.anim_img);
        // The layout's image must use an AnimationDrawable; any other drawable makes this cast
        // throw.
        animation = (AnimationDrawable) animImage.getDrawable();
        animation.start();
    }
}
