/*
 * Shows one system notification with a title, a description and an icon. The close button
 * dismisses the dialog. The detail button opens GeneralH5Activity with the notification's title
 * and H5 URL and then dismisses. onCreate finds the views and then calls setupView, which fills
 * them from the NotificationBean given to the constructor.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.ImageLoaderUtils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.NotificationBean;
import com.draritor.escortservice.module.webH5.GeneralH5Activity;
import com.draritor.escortservice.view.ScaleImageView;

/**
 * 描述：系统消息通知弹窗
 */

public class NotificationDialog extends Dialog {


    private Context context;
    private TextView leftButton;
    private TextView rightButton;
    private TextView titleView;
    private TextView contentView;
    private ScaleImageView picView;

    /**
     * Must be non-null, because setupView and onDetailClicked read it without a check.
     */
    private NotificationBean notification;


    public NotificationDialog(Context context, NotificationBean notification) {
        super(context);
        this.context = context;
        this.notification = notification;
    }


    private void onCloseClicked(View v) {
        dismiss();
    }


    /**
     * Passes the title and URL under the keys "title" and "url", which the receiving activity has
     * to read with the same keys. Dismissing after startActivity keeps the dialog from remaining
     * behind the new page.
     */
    private void onDetailClicked(View v) {
        Intent intent = new Intent(context, GeneralH5Activity.class);
        intent.putExtra("title", notification.getTitle());
        intent.putExtra("url", notification.getH5Url());
        context.startActivity(intent);
        dismiss();
    }


    /**
     * 初始化对话框内容
     */
    public void setupView() {

        // 初始化数据
        titleView.setText(notification.getTitle());
        contentView.setText(notification.getDescribe());

        // Passes 260 and 130 to setRatio before the image is loaded.
        picView.setRatio(260, 130);
        ImageLoaderUtils.loadImageWithError(context, notification.getIconUrl(), picView);

        leftButton.setOnClickListener(this::onCloseClicked);
        rightButton.setOnClickListener(this::onDetailClicked);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        picView = findViewById(R.id.iv_pic);

        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);

        setupView();
    }
}
