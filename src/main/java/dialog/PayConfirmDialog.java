/*
 * Confirms a paid course before handing off to payment. The dialog shows a course image. Confirm
 * starts PayOrderActivity with the course id, title and amount and then dismisses, while the
 * cancel icon only dismisses. All four values come from the constructor. Only the image URL is
 * displayed here; the other three are passed on through the Intent.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoaderUtils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.module.pay.PayOrderActivity;

/**
 * 描述：支付确认弹窗
 */

public class PayConfirmDialog extends Dialog {


    private Context context;
    private ImageView cancelView;
    private TextView confirmView;

    private ImageView imageView;
    private String imageUrl;

    private String courseId;
    private String amount;
    private String courseTitle;


    public PayConfirmDialog(Context context, String courseId, String courseTitle, String amount, String imageUrl) {
        super(context);
        this.context = context;
        this.courseId = courseId;
        this.courseTitle = courseTitle;
        this.amount = amount;
        this.imageUrl = imageUrl;
    }


    private void onCancelClicked(View v) {
        dismiss();
    }


    /**
     * Extras use the keys "courseId", "courseTitle" and "amount", all as strings. The receiving
     * activity must use the same keys.
     */
    private void onConfirmClicked(View v) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseTitle", courseTitle);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
        dismiss();
    }


    /**
     * 初始化对话框内容
     */
    public void setupView() {

        ImageLoaderUtils.loadImageWithError(context, imageUrl, imageView);

        cancelView.setOnClickListener(this::onCancelClicked);
        confirmView.setOnClickListener(this::onConfirmClicked);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_pay_dialog);

        // 初始化view
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancelView = findViewById(R.id.iv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        imageView = findViewById(R.id.iv_img);

        setupView();
    }


}
