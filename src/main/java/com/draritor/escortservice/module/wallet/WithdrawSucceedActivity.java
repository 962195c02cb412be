/*
 * Confirms a submitted withdrawal by showing the amount, method and serial number passed in as
 * Intent string extras, all rendered once in initView. initData has nothing to do.
 */
package com.draritor.escortservice.module.wallet;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.view.TitleBar;

@SuppressLint("NonConstantResourceId")
public class WithdrawSucceedActivity extends BaseActivity {
    private TitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_practical_money)
    TextView tvPracticalMoney;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * These defaults are overwritten in initView by the Intent extras, which give null when an
     * extra is absent.
     */
    private String type = "1";
    private String outMoney = "";
    private String outKind = "";
    private String outNo = "";
    private String serviceCharge = "";
    private String commission = "";
    private String realOutMoney = "";

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);

        type = getIntent().getStringExtra("type");

        // Type "1" titles the page as a withdrawal application and any other value as a completed
        // withdrawal. A missing type extra leaves type null, and equals then throws.
        if (type.equals("1")){
            titleBar.initTitle(true, "提现申请", "");
            tvContent.setText("提现申请成功");
        } else {
            titleBar.initTitle(true, "提现", "");
            tvContent.setText("提现成功");
        }

        outMoney = getIntent().getStringExtra("outMoney");
        outKind = getIntent().getStringExtra("outKind");
        outNo = getIntent().getStringExtra("outNo");
        serviceCharge = getIntent().getStringExtra("serviceCharge");
        commission = getIntent().getStringExtra("commission");
        realOutMoney = getIntent().getStringExtra("realOutMoney");

        // A missing extra is concatenated into the label as the text "null".
        tvMoney.setText("提现金额：" + outMoney + "元");
        tvWay.setText("提现方式：" + outKind);
        tvNo.setText("流水号：" + outNo);
        // With serviceCharge "0.6" and commission "0.60" this reads 手续费(0.6%)：0.60元; the
        // percentage and the fee are shown as given, not computed here.
        tvServiceCharge.setText("手续费(" + serviceCharge + "%)：" + commission + "元");
        tvPracticalMoney.setText("实际提现金额：" + realOutMoney + "元");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_succeed;
    }
}
