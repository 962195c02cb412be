/*
 * Runs a face-verification step for an order. Tapping submit asks the server to start a
 * verification and return a certifyId. That id is handed to the verification SDK service obtained
 * in initView, and an SDK status of "9000" leads to a server query for the certify state. A "FAIL"
 * state opens FaceResultActivity; any other state confirms the order through markArrived, which
 * posts OrderChangedEvent and closes this screen. orderId and verifyService are both set in
 * initView, so the submit flow relies on initView having run first, and server failures in the
 * three calls leave the screen as it is.
 */
package com.draritor.escortservice.module.face;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.android.verify.sdk.interfaces.IService;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

import api.ApiCalls;

import app.setup.AppManager;

import app.util.OrderChangedEvent;

import callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;

import net.rentarex.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 刷脸认证
 */
@SuppressLint("NonConstantResourceId")
public class FaceAttestationActivity extends BaseActivity {
    // 将SDK服务实例定义为成员变量
    private IService verifyService;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_attestation;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "刷脸认证", "");
        // This overwrites the "" initializer; getStringExtra returns null when the launching
        // intent has no "orderId" extra, and that null is what markArrived would later send.
        orderId = getIntent().getStringExtra("orderId");

        // 明确获取SDK服务实例并保持引用
        verifyService = AppManager.getInstance().initVerifyService(this);
    }

    @Override
    protected void initData() {
    }

    /**
     * Read only in queryCertifyState, on the non-"FAIL" branch.
     */
    private String orderId = "";

    /**
     * Reached through the debouncing click listener set up in FaceAttestationActivity_ViewBinding.
     */
    @OnClick({R.id.tv_submit})
    public void onBindClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            startFaceVerify();
        }
    }

    /**
     * Sends id as the single "id" parameter to confirmFaceVerified. Only success broadcasts
     * OrderChangedEvent and finishes; on failure the user stays here, and tapping submit again
     * restarts from initFaceVerify.
     */
    public void markArrived(String id) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", id);

        RequestParams requestParams = new RequestParams(params);
        ApiCalls.confirmFaceVerified(FaceAttestationActivity.this, requestParams.getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject body) {
                EventBus.getDefault().post(new OrderChangedEvent());
                finish();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });

    }

    /**
     * Only the exact state "FAIL" opens the failure page, and that intent carries no orderId.
     * Every other state goes on to markArrived with orderId, not with certifyId.
     */
    public void queryCertifyState(String certifyId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("certifyId", certifyId);

        RequestParams requestParams = new RequestParams(params);
        ApiCalls.queryCertifyResult(FaceAttestationActivity.this, requestParams.getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject body) {
                try {
                    // A missing "data" object or "certifyState" key throws JSONException, caught
                    // below, so neither branch runs and nothing is shown.
                    String certifyState = body.getJSONObject("data").getString("certifyState");
                    Log.e("certifyState=",certifyState);
                    if (certifyState.equals("FAIL")){
                        Intent intent = new Intent(FaceAttestationActivity.this, FaceResultActivity.class);
                        // false here makes FaceResultActivity switch to its failure icon, text and
                        // colour; this activity is not finished, so it stays underneath.
                        intent.putExtra("isSucceed", false);
                        startActivity(intent);
                    }else {
                        markArrived(orderId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });

    }

    /**
     * Three asynchronous steps are chained: initFaceVerify yields certifyId, the SDK runs with it,
     * then queryCertifyState checks the outcome. Each step starts only from the success callback
     * of the one before.
     */
    public void startFaceVerify() {

        ApiCalls.initFaceVerify(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject body) {
                try {
                    // The same certifyId goes to the SDK and later to queryCertifyState, so the
                    // query checks the verification the SDK just ran.
                    String certifyId = body.getJSONObject("data").getString("certifyId");
                    // 准备SDK所需参数
                    Map<String, Object> params = new HashMap<>();
                    params.put("bizCode", "FACE_SDK");  // 固定值
                    params.put("certifyId", certifyId);

                    // 使用成员变量调用SDK
                    verifyService.startService(params, true, result -> {
                        // The lambda captures certifyId from this reply, so a later submit tap
                        // gets its own id and does not disturb this one.
                        handleVerifyResult(certifyId, result);
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Only an exact "9000" moves on. Any other status, or a missing key (get gives null
            // and "9000".equals(null) is false), ends the flow without a message.
            private void handleVerifyResult(String certifyId, Map<String, String> result) {
                String status = result.get("resultStatus");
                if ("9000".equals(status)) {
                    queryCertifyState(certifyId);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });

    }
}
