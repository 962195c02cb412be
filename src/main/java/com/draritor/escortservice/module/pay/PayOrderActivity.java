/*
 * Runs the checkout for one course. It shows the amount and title passed in the launching Intent,
 * lets the user pick Alipay (payType 1) or WeChat Pay (payType 3), and on the pay button posts an
 * order to the server. The payVO block in the response goes to the chosen SDK: Alipay runs on a
 * worker thread and its result returns through payHandler on the main thread, while WeChat Pay is
 * only launched from here. A 9000 status, or a StatusFlags event with enabled set, opens
 * PaySucceedActivity and closes this page, and a failure or cancel just closes it.
 */
package com.draritor.escortservice.module.pay;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.view.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

import payment.AuthResult;
import payment.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StatusFlags;
import app.util.ToastUtils;

import api.ApiCalls;
import callback.ResultCallback;
import net.rentarex.RequestParams;

@SuppressLint("NonConstantResourceId")
public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.cl_money)
    ConstraintLayout clMoney;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_select_wx)
    ImageView ivSelectWx;
    @BindView(R.id.iv_select_alipay)
    ImageView ivSelectAlipay;

    private TitleBar titleBar;
    /**
     * Changed only by onBindClick and read by submitOrder twice: once when building the request
     * and again when the response arrives.
     */
    private int payType = 1; //1支付宝 3微信
    /**
     * These three are filled from Intent extras in initView, and a missing extra leaves null here.
     */
    private String courseId = "";
    private String courseTitle = "";
    private String amount = "";
    /**
     * Created and registered in initData, and doWechatPay needs it, so a WeChat payment can only
     * start after initData.
     */
    private IWXAPI wxApi;
    /**
     * Kept so onDestroy can unregister the same receiver that initData registered.
     */
    private BroadcastReceiver wxRefreshReceiver;

    /**
     * Runs on the worker thread made by startAlipayPay, since payV2 blocks until the Alipay flow
     * ends. The result map is not handled here but posted as what 1, so payHandler reads it on the
     * main thread.
     */
    private void doAlipayPay(String orderInfo) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(orderInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Copies the server-signed fields into a PayReq unchanged and hands it to the WeChat app
     * through wxApi, and no outcome comes back to this method.
     */
    private void doWechatPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = packageValue;
        request.sign = sign;
        // A fixed string, not taken from the server response.
        request.extData         = "app data";
        wxApi.sendReq(request);
    }

    /**
     * Created on the main thread with the no-argument constructor, so handleMessage runs on the
     * main looper and may touch views. what 1 carries an Alipay payment result and what 2 an
     * authorization result, both as the raw Map from the SDK.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(PayOrderActivity.this, "支付成功");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToSucceed();
                            }
                        });
                    } else {
                        // 4000 and 6001 also close the page; 8000, 5000 and 6002 only warn and
                        // keep the page open; any other code leaves the screen unchanged.
                        switch (resultStatus) {
                            case "8000":
                                ToastUtils.showWarning(PayOrderActivity.this, "正在处理中");
                                break;
                            case "4000":
                                ToastUtils.showWarning(PayOrderActivity.this, "支付失败");
                                closePage();
                                break;
                            case "5000":
                                ToastUtils.showWarning(PayOrderActivity.this, "重复请求");
                                break;
                            case "6001":
                                ToastUtils.showWarning(PayOrderActivity.this, "支付取消");
                                closePage();
                                break;
                            case "6002":
                                ToastUtils.showWarning(PayOrderActivity.this, "网络连接失败");
                                break;
                        }
                    }
                    break;
                case 2:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String authStatus = authResult.getResultStatus();
                    // Authorization counts as granted only when the status is 9000 and the result
                    // code is 200, and both toasts include the auth code.
                    if (TextUtils.equals(authStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        String authCode = authResult.getAuthCode();
                        ToastUtils.showToast(PayOrderActivity.this, "授权成功\n" + String.format("authCode:%s", authCode));
                    } else {
                        ToastUtils.showToast(PayOrderActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
            }
        }
    };

    /**
     * wxApi must exist before any WeChat payment, and the receiver registered here stays until
     * onDestroy unregisters it.
     */
    @Override
    protected void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // 微信刷新时重新注册
        registerReceiver(wxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "收款台", "");

        // getStringExtra returns null for a missing key, so an Intent without "amount" shows
        // "¥null".
        courseId = getIntent().getStringExtra("courseId");
        courseTitle = getIntent().getStringExtra("courseTitle");
        amount = getIntent().getStringExtra("amount");

        tvPayMoney.setText("¥" + amount);
        tvType.setText(courseTitle);
    }

    /**
     * Returns at once, and the outcome arrives later through payHandler as what 1.
     */
    public void startAlipayPay(String orderStr) {
        // 在子线程中调起支付宝
        Runnable payRunnable = () -> doAlipayPay(orderStr);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void closePage() {
        finish();
    }

    /**
     * Tapping the method already selected does nothing, and tapping the other swaps the two check
     * icons and sets payType, so the icons and payType stay in step. The pay button calls
     * submitOrder with whichever type is selected then.
     */
    @OnClick({R.id.rl_alipay, R.id.rl_wx, R.id.tv_pay})
    public void onBindClick(View v) {
        switch (v.getId()) {

            case R.id.rl_alipay:
                if (payType != 1) {
                    ivSelectAlipay.setImageResource(R.mipmap.ic_select);
                    ivSelectWx.setImageResource(R.mipmap.ic_select_not);
                    payType = 1;
                }
                break;
            case R.id.rl_wx:
                if (payType != 3) {
                    ivSelectWx.setImageResource(R.mipmap.ic_select);
                    ivSelectAlipay.setImageResource(R.mipmap.ic_select_not);
                    payType = 3;
                }
                break;
            case R.id.tv_pay:

                submitOrder();
                break;
        }
    }

    /**
     * Unregisters the receiver added in initData, since Android reports a leaked receiver if an
     * activity is destroyed while still registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxRefreshReceiver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    /**
     * Delivered on the main thread. enabled true takes the same path as an Alipay 9000 result, and
     * false closes the page as a failure does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StatusFlags event) {
        if (event.enabled){
            goToSucceed();
        }else {
            closePage();
        }
    }

    /**
     * Sends amount, courseId, courseTitle and payType as strings, where + "" turns a null field
     * into "null" (a missing courseId is sent as "null"). The response must hold data.payVO with
     * orderStr for Alipay or seven signing fields for WeChat, and a missing key throws
     * JSONException, which is printed and no payment starts.
     */
    public void submitOrder() {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("amount", amount + "");
        arrayMap.put("courseId", courseId + "");
        arrayMap.put("courseTitle", courseTitle + "");
        arrayMap.put("payType", payType + "");
        ApiCalls.payCourseOrder(this, new RequestParams(arrayMap).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // payType is read when the response arrives, so this branch follows the
                    // selection at that moment.
                    if (payType == 1) {
                        String orderStr = response.getJSONObject("data").getJSONObject("payVO").getString("orderStr");
                        //调用支付宝方法
                        startAlipayPay(orderStr);
                    } else if (payType == 3) {
                        String appId = response.getJSONObject("data").getJSONObject("payVO").getString("appId");
                        String nonceStr = response.getJSONObject("data").getJSONObject("payVO").getString("nonceStr");
                        String packageValue = response.getJSONObject("data").getJSONObject("payVO").getString("packageValue");
                        String partnerId = response.getJSONObject("data").getJSONObject("payVO").getString("partnerId");
                        String prepayId = response.getJSONObject("data").getJSONObject("payVO").getString("prepayId");
                        String sign = response.getJSONObject("data").getJSONObject("payVO").getString("sign");
                        String timeStamp = response.getJSONObject("data").getJSONObject("payVO").getString("timeStamp");
                        startWechatPay(appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign);
                    } else {
                        goToSucceed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String errMessage) {

            }
        });
    }

    /**
     * Finishing after startActivity keeps the checkout out of the back stack, so Back from the
     * success page does not return here.
     */
    public void goToSucceed() {
        startActivity(new Intent(this, PaySucceedActivity.class));
        finish();
    }

    /**
     * Starts doWechatPay on a new thread and returns at once, and no result comes back through
     * payHandler.
     */
    public void startWechatPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
        // 在子线程中调起微信支付
        Runnable payRunnable = () -> doWechatPay(appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
