/*
 * Shows the user's certificate. initView sets up the title bar. initData requests the certificate
 * record, then wires the inquiry text to open a fixed query page through whatever app handles an
 * ACTION_VIEW intent. When the reply arrives, the certificate number goes into tv_number and the
 * image address is handed to the image loader together with iv_pic.
 */
package com.draritor.escortservice.module.examination;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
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

import app.util.ImageLoaderUtils;

@SuppressLint("NonConstantResourceId")
public class CertificateActivity extends BaseActivity {

    private TitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @BindView(R.id.tv_inquire)
    TextView tvInquire;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }

    /**
     * The system resolves the parsed address to a viewing app, so the query page opens outside
     * this activity, usually in a browser. The click view v is not needed to build the intent.
     */
    private void openCertificateQuery(View v) {
        String url = "https://www.certificate-query.example/jnjd.html";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        //设置头部标题
        titleBar = new TitleBar(this, toolbar);
        // The title text is 我的证书 (my certificate), and the third argument is left empty.
        titleBar.initTitle(true, "我的证书", "");
    }

    @Override
    protected void initData() {
        loadCertificate();

        tvInquire.setOnClickListener(v -> openCertificateQuery(v));

    }

    /**
     * Both values are read from the data object of the reply. If the number key is missing, the
     * JSONException is printed and the image is never loaded either. If only the image key is
     * missing, the number is already shown before the exception.
     */
    public void loadCertificate() {
        ApiCalls.getCertificate(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    tvNumber.setText(result.getJSONObject("data").getString("certificateNumber"));
                    ImageLoaderUtils.loadImageWithError(CertificateActivity.this, result.getJSONObject("data").getString("certificateImageUrl"), ivPic);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing on screen, so both views keep whatever the layout
            // gives them.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
