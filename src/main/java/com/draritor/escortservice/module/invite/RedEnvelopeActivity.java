/*
 * Shows the user's red-envelope balance and a rotating ticker of recent withdrawals. initData
 * loads the balance into the balance field and tv_money, and loads the first 20 withdrawal-ranking
 * rows into the ViewFlipper. Tapping a ticker line opens RankingActivity when checkLogin passes.
 * The withdraw button reads the cached balance: zero shows a toast, otherwise a confirmation
 * dialog leads to transferBalance, which reloads the balance on success.
 */
package com.draritor.escortservice.module.invite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.RankBean;
import com.draritor.escortservice.view.TitleBar;

import java.math.BigDecimal;
import java.util.List;

import api.ApiCalls;

import app.setup.AppManager;

import app.util.GsonUtils;

import app.util.ToastUtils;

import callback.ResultCallback;

import dialog.CommonDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包
 */
@SuppressLint("NonConstantResourceId")
public class RedEnvelopeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_evaluate)
    ViewFlipper vpEvaluate;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    private TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelope;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "", "");

    }

    @Override
    protected void initData() {
        // The two requests are independent and fill different views, so their replies may arrive
        // in either order.
        loadBalance();
        loadRedEnvelopes();
    }

    public void loadRedEnvelopes() {
        // Uses the same ranking endpoint as RankingActivity with a fixed page "1" and size "20".
        ApiCalls.getCommissionWithdrawnRank(this, "1", "20", new ResultCallback() {
            @Override
            public void onSuccess(JSONObject body) {
                try {
                    // Clearing first keeps a repeated load from stacking duplicate lines in the
                    // flipper.
                    vpEvaluate.removeAllViews();
                    if (body.getJSONObject("data").getInt("total") > 0) {
                        List<RankBean> ranks = GsonUtils.fromJsonList(body.getJSONObject("data").getString("list"), RankBean.class);

                        for (int i = 0; i < ranks.size(); i++) {
                            // With a null parent, the row root's layout_ attributes are not
                            // applied; addView then gives it the flipper's default layout
                            // parameters.
                            LinearLayout mLinearLayout = (LinearLayout) LayoutInflater.from(RedEnvelopeActivity.this).inflate(R.layout.item_home_person, null);
                            TextView tvContent = mLinearLayout.findViewById(R.id.tv_content);
                            String content = "恭喜用户" + ranks.get(i).getNickname() + "成功提现"+ ranks.get(i).getTotalWithdrawnAmount()+"元";
                            tvContent.setText(content);
                            vpEvaluate.addView(mLinearLayout);

                            tvContent.setOnClickListener(view -> {
                                // Login is checked at tap time, not when the ticker is built.
                                if (AppManager.getInstance().checkLogin(RedEnvelopeActivity.this)) {
                                    startActivity(new Intent(RedEnvelopeActivity.this, RankingActivity.class));
                                }
                            });
                        }
                    }

                    // Flipping is started even when total is 0, in which case the flipper simply
                    // stays empty.
                    vpEvaluate.setAutoStart(true);
                    vpEvaluate.setFlipInterval(2000);
                    vpEvaluate.startFlipping();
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
     * Holds the server's raw text, and is "0" until loadBalance first succeeds. onBindClick parses
     * it, so until then the withdraw button shows the zero toast.
     */
    private String balance = "0";
    @OnClick({R.id.tv_withdraw})
    public void onBindClick(View v){
         if (v.getId() == R.id.tv_withdraw){
            // Compared as a number, so a reply such as "0.00" also counts as zero.
            if (Double.parseDouble(balance)==0){
                ToastUtils.showToast(this, "累计金额为0，无法转入");
            }else {
                CommonDialog mCommonDialog = new CommonDialog(this);
                mCommonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mCommonDialog.show();
                mCommonDialog.setTitleText("温馨提示");
                mCommonDialog.setMessage("是否确认转入，提现后无法继续进行后续任务，后面的红包更大哦!");
                mCommonDialog.highlightRightButton();
                // The dialog is dismissed before the request, so each confirmation sends one
                // transfer.
                mCommonDialog.setRightButton("确定", v1 -> {
                    mCommonDialog.dismiss();
                    transferBalance();
                });

            }

        }
    }

    /**
     * Example: 12.50 becomes "12.5" and 100.00 becomes "100"; toPlainString avoids the "1E+2" that
     * stripTrailingZeros alone would print.
     */
    private String formatBalance(BigDecimal balance) {
        return balance.stripTrailingZeros().toPlainString();
    }
    public void loadBalance() {
        ApiCalls.queryRedEnvelopeAmount(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject body) {
                try {
                    // Android's JSONObject.getString gives text for a number value too, so "data"
                    // may arrive as a JSON string or number.
                    balance = body.getString("data");
                    tvMoney.setText(formatBalance(new BigDecimal(balance)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });
    }
    public void transferBalance() {
        ApiCalls.transferRedEnvelope(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject body) {
                ToastUtils.showToast(RedEnvelopeActivity.this, "转入成功，可前往我的钱包提现");
                // Reloading refreshes both tv_money and the cached balance that the next withdraw
                // tap checks.
                loadBalance();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // The server's error text is shown as-is.
                ToastUtils.showToast(RedEnvelopeActivity.this, errMsg);
            }
        });
    }

}
