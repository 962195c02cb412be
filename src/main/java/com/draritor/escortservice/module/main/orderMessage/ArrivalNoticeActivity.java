/*
 * Shows a payment arrival notice built from Intent extras: service name, order number and amount.
 * Type "5" gets the income wording, and any other type gets the advance-payment wording.
 * BaseActivity drives getLayoutId, initView and initData, and initData does nothing here.
 */
package com.draritor.escortservice.module.main.orderMessage;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.view.TitleBar;

@SuppressLint("NonConstantResourceId")
public class ArrivalNoticeActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_oid)
    TextView tvOid;
    private TitleBar toolbarHelper;
    private String noticeType = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrival_notice;
    }

    @Override
    protected void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.initTitle(true, "到账通知", "");
        tvType.setText("服务类型："+getIntent().getStringExtra("serverName"));
        tvOid.setText("订单编号："+getIntent().getStringExtra("orderSn"));
        noticeType = getIntent().getStringExtra("type");
        // OrderMessageActivity sends its message's skip type as this extra, and only does so when
        // that skip type is "5", so from there the income branch is taken.
        if(noticeType.equals("5")){
            tvState.setText("本次收入¥"+getIntent().getStringExtra("billPrice")+"\n将在0-3天内到账，请注意查收");
        }else{
            tvState.setText("垫付款项¥"+getIntent().getStringExtra("billPrice")+"\n将在0-3天内到账，请注意查收");
        }

    }

    @Override
    protected void initData() {

    }

}
