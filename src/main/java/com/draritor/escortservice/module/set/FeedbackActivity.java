/*
 * Checks the typed feedback before posting it as the single field "content". On success it shows a
 * toast and finishes the activity.
 */
package com.draritor.escortservice.module.set;

import android.annotation.SuppressLint;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.view.TitleBar;

import org.json.JSONObject;

import api.ApiCalls;

import app.util.ToastUtils;

import callback.ResultCallback;

import net.rentarex.RequestParams;

/**
 * 意见反馈: sends the typed text with sendFeedback and closes on success.
 */
@SuppressLint("NonConstantResourceId")
public class FeedbackActivity extends BaseActivity {

    private TitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "意见反馈", "");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_submit})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Trimming makes text of only spaces or line breaks count as empty. For example, "
                // " trims to length 0 and is rejected with a toast.
                String content = etContent.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtils.showToast(this, "请输入反馈内容");
                    return;
                }
                // The trimmed text, not the raw input, is what gets sent.
                submitFeedback(content);
                break;
        }
    }

    private void submitFeedback(String content) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("content", content);
        ApiCalls.sendFeedback(this, new RequestParams(map).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtils.showToast(FeedbackActivity.this, "提交成功");
                finish();
            }

            // A failure changes nothing here: the screen stays open with the typed text in place.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }
}
