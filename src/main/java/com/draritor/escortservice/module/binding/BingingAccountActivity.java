/*
 * Single-button screen for starting an account binding. Tapping tv_bind_account opens
 * BindingBankActivity with "isBank" set to "0", which makes that screen show the empty add form.
 * This screen then finishes, so going back from the bank screen skips it.
 */
package com.draritor.escortservice.module.binding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.view.TitleBar;

@SuppressLint("NonConstantResourceId")
public class BingingAccountActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_bind_account)
  TextView tvBindAccount;

  private TitleBar titleBar;

  private String bankType;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_binging_account;
  }

  @Override
  protected void initView() {
    titleBar = new TitleBar(this, toolbar);
    titleBar.initTitle(true, "绑定账户", "");
    bankType = getIntent().getStringExtra("isBank");
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @OnClick({R.id.tv_bind_account})
  public void onBindClick(View view) {
    switch (view.getId()) {
      case R.id.tv_bind_account:
        // For example, "0" here makes BindingBankActivity show the add form without fetching an
        // existing card.
        Intent intent = new Intent(BingingAccountActivity.this, BindingBankActivity.class);
        intent.putExtra("isBank", "0");
        startActivity(intent);
        // Finishing removes this screen from the back stack once the bank screen starts.
        finish();
        break;
    }
  }
}
