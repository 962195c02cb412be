/*
 * Shows one notice. It reads noticeId from the launching Intent, requests that notice's detail,
 * and writes the title, content and creation time into three text views. loadNoticeDetail sends
 * whatever noticeId holds, so it gives the right notice only after initView has read the extra.
 */
package com.draritor.escortservice.module.main.orderMessage.notice;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.view.TitleBar;

import api.ApiCalls;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class NoticeDetActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private TitleBar titleBar;
    /**
     * Starts empty, but getStringExtra returns null when the extra is absent, so the request may
     * carry null.
     */
    private String noticeId="" ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_det;
    }

    @Override
    protected void initData() {
        loadNoticeDetail();
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(NoticeDetActivity.this,toolbar);
        titleBar.initTitle(true,"","");
        noticeId =getIntent().getStringExtra("noticeId");
        loadNoticeDetail();
    }

    public void loadNoticeDetail() {
        ApiCalls.getNoticeDetail(NoticeDetActivity.this, noticeId, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The three keys are read in order, so a missing key throws partway: views set
                    // before it keep the new text, and later ones keep their old text. createTime
                    // is shown as the server's raw string, not formatted as in the list.
                    tvTitle.setText(response.getJSONObject("data").getString("title"));
                    tvContent.setText(response.getJSONObject("data").getString("content"));
                    tvTime.setText(response.getJSONObject("data").getString("createTime"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
