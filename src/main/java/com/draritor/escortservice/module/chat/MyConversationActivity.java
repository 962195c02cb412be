/*
 * Shows the conversation screen for one partner, whose id arrives as the "targetId" intent extra,
 * and lets the user report that partner. initData builds a fixed list of ten report reasons and
 * then asks the server for the order status with targetId, so targetId must already have been read
 * in initView by then. A successful reply always hides tv_keep and shows the "unable to chat" hint
 * only when the data field equals "0". Tapping tv_right opens a ReportDialog that gets the same
 * reason list and targetId.
 */
package com.draritor.escortservice.module.chat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.ReportBean;
import com.draritor.escortservice.view.TitleBar;

import java.util.ArrayList;

import api.ApiCalls;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import dialog.ReportDialog;

@SuppressLint("NonConstantResourceId")
public class MyConversationActivity extends BaseActivity {
    private  TitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageButton ivRight;
    @BindView(R.id.tv_unable_to_chat)
    TextView tvUnableToChat;
    /**
     * Read from the intent in initView; if the extra is missing it is null and is passed unchanged
     * to the status request and the report dialog.
     */
    private String targetId;
    @BindView(R.id.tv_keep)
    TextView tvKeep;
    /**
     * Only addReport fills this list, with ids 1 to 10 in display order, and nothing here removes
     * entries.
     */
    private ArrayList<ReportBean> reports = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_conversation;
    }

    @Override
    protected void initData() {
        addReport(1, "违法违规");
        addReport(2, "色情低俗");
        addReport(3, "诈骗信息");
        addReport(4, "实政不实信息");
        addReport(5, "引导站外交易");
        addReport(6, "冒充他人");
        addReport(7, "谩骂攻击");
        addReport(8, "涉及未成年人");
        addReport(9, "疑似自残自杀");
        addReport(10, "低差广告");
        loadConversationStatus();
        tvUnableToChat.setOnClickListener(view -> onUnableToChatClick(view));
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this,toolbar);
        targetId = getIntent().getStringExtra("targetId");
    }

    public void addReport(int id, String title) {
        ReportBean report = new ReportBean();
        report.setId(id);
        report.setTitle(title);
        reports.add(report);
    }

    public void loadConversationStatus() {
        ApiCalls.getOrderStatus(this, targetId, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                tvKeep.setVisibility(View.GONE);
                try {
                    // getString throws if data is missing, and the catch then leaves the hint as
                    // the layout set it; any value other than "0" hides the hint.
                    if (jsonObject.getString("data").equals("0")) {
                        tvUnableToChat.setVisibility(View.VISIBLE);
                    } else {
                        tvUnableToChat.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Nothing changes on failure, so tv_keep and the hint keep the visibility the layout
            // gives them.
            @Override
            public void onFailure(int code, String info) {

            }
        });
    }

    // Clicking the "unable to chat" hint does nothing.
    private static void onUnableToChatClick(View view) {
    }

    /**
     * Reached through the view binding's debounced listener; only tv_right is handled, and a new
     * dialog is built on each tap with the shared reports list.
     */
    @OnClick(R.id.tv_right)
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                Dialog reportDialog = new ReportDialog(this, reports, targetId);
                reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                reportDialog.show();
                break;
        }
    }
}
