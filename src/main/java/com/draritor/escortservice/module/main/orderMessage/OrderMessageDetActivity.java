/*
 * Shows an order message screen with a fixed toolbar title and three actions bound by ButterKnife.
 * tv_select opens the order detail for the orderId extra, tv_wait closes this screen, and
 * tv_send_order does nothing. Only the toolbar is set up in initView; the rest of the content
 * comes from the layout.
 */
package com.draritor.escortservice.module.main.orderMessage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.module.main.order.detail.OrderdetailActivity;
import com.draritor.escortservice.view.TitleBar;

@SuppressLint("NonConstantResourceId")
public class OrderMessageDetActivity extends BaseActivity {


  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.tv_select)
  TextView tvSelect;
  @BindView(R.id.tv_send_order)
  TextView tvSendOrder;
  @BindView(R.id.tv_wait)
  TextView tvWait;

  private TitleBar toolbarHelper;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_message_det;
  }

  @Override
  protected void initView() {
    toolbarHelper = new TitleBar(this, toolbar);
    toolbarHelper.initTitle(true, "订单动态", "");

  }

  @Override
  protected void initData() {

  }


  /**
   * Clicks on all three ids arrive here, and the switch on the view id picks the action, so this
   * id list and the cases below must stay in step.
   */
  @OnClick({R.id.tv_select, R.id.tv_send_order, R.id.tv_wait})
  public void onBindClick(View view) {
    switch (view.getId()) {
      case R.id.tv_select:
        Intent intent = new Intent(this, OrderdetailActivity.class);
        // The orderId extra this screen was started with is passed on unchanged.
        intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
        startActivity(intent);
        break;
      case R.id.tv_send_order:
        break;
      case R.id.tv_wait:
        finish();
        break;
      default:
        break;
    }
  }


}
