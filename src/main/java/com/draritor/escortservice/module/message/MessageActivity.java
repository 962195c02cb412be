/*
 * Menu screen that shows a title bar and three tappable rows, each of which opens another screen.
 * Two rows open the same OrderMessageActivity and differ only in the messageType extra; the third
 * opens NoticeActivity with no extras.
 */
package com.draritor.escortservice.module.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.module.main.orderMessage.OrderMessageActivity;
import com.draritor.escortservice.module.main.orderMessage.notice.NoticeActivity;
import com.draritor.escortservice.view.TitleBar;

@SuppressLint("NonConstantResourceId")
public class MessageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cl_order)
    ConstraintLayout clOrder;
    @BindView(R.id.cl_period)
    ConstraintLayout clPeriod;
    @BindView(R.id.cl_platform)
    ConstraintLayout clPlatform;
    /**
     * Created in initView from the bound toolbar, so the toolbar field must already be bound by
     * then.
     */
    private TitleBar toolbarHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @OnClick({R.id.cl_order, R.id.cl_period, R.id.cl_platform})
    public void onBindClick(View view) {
        // The binding sends clicks from all three rows here, so the view id tells which row was
        // tapped.
        switch (view.getId()) {
            case R.id.cl_order:
                Intent intent =new Intent(MessageActivity.this,OrderMessageActivity.class);
                // The period row below sends "2" instead; that string is the only difference
                // between the two launches.
                intent.putExtra("messageType","1");
                startActivity(intent);
                break;
            case R.id.cl_period:
                Intent intent2 =new Intent(MessageActivity.this,OrderMessageActivity.class);
                intent2.putExtra("messageType","2");
                startActivity(intent2);
                break;
            case R.id.cl_platform:
                startActivity(new Intent(MessageActivity.this, NoticeActivity.class));
                break;
        }
    }

    @Override
    protected void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.initTitle(true, "通知消息", "");
    }

    @Override
    protected void initData() {
    }
}
