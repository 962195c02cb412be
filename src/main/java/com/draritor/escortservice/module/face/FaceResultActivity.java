/*
 * Shows the outcome of face verification from the boolean "isSucceed" extra. When it is false,
 * tv_state switches to a failure icon, failure text and red colour; otherwise the layout's own
 * look stays. About one second after initView, a background thread opens OrderdetailActivity for
 * the intent's orderId when there is one, posts OrderRefreshEvent and finishes this screen.
 */
package com.draritor.escortservice.module.face;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.module.main.order.detail.OrderdetailActivity;
import com.draritor.escortservice.view.TitleBar;

import app.util.OrderRefreshEvent;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class FaceResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_state)
    TextView tvState;

    private TitleBar titleBar;
    private boolean succeeded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_result;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(false, "刷脸认证", "");
        orderId = getIntent().getStringExtra("orderId");
        // getExtras() is null when the intent carries no extras, so callers must put at least one.
        // getBoolean gives false for an absent key, which selects the failure look.
        succeeded = getIntent().getExtras().getBoolean("isSucceed");
        if (!succeeded) {
            Drawable failIcon = ContextCompat.getDrawable(this, R.mipmap.face_f);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to its minimum size first.
            failIcon.setBounds(0, 0, failIcon.getMinimumWidth(), failIcon.getMinimumHeight());
            tvState.setCompoundDrawables(null, failIcon, null, null);
            tvState.setText("认证失败");
            tvState.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        // The one-second wait runs on this thread rather than the main thread, so the screen stays
        // drawn and responsive while it waits.
        new Thread(() -> {
            jumpToOrderDetail();
        }).start();
    }

    @Override
    protected void initData() {

    }

    /**
     * Overwritten in initView. It ends up null when the intent has no "orderId" extra, and then
     * jumpToOrderDetail only finishes.
     */
    private String orderId = "";

    /**
     * 跳转到订单详情页面
     */
    private void jumpToOrderDetail() {
        try {
            Thread.sleep(1000);
            // titleBar is assigned in initView before the thread starts, so in the flow shown this
            // check passes.
            if (titleBar != null) {
                if (orderId != null) {
                    Intent intent = new Intent(this, OrderdetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    this.startActivity(intent);
                    EventBus.getDefault().post(new OrderRefreshEvent());
                }
                // Runs whether or not orderId was present, so this screen closes in both cases.
                finish();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
