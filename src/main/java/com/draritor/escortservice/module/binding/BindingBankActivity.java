/*
 * Screen for adding, viewing and removing the user's bank card. initView reads the "isBank" extra
 * and either shows the empty add form ("0") or fetches the bound card, which then swaps the form
 * for the card panel. Submitting the form sends four trimmed fields, posts a WalletRefreshEvent
 * and reloads the card. Viewing details and unbinding both go through a PIN popup. The PIN is
 * passed through RsaEncryptor.encrypt and sent with the id from bankInfo. bankInfo and resultPopup
 * are shared between these flows and their callbacks.
 */
package com.draritor.escortservice.module.binding;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.BankBean;
import com.draritor.escortservice.view.TitleBar;

import api.ApiCalls;
import callback.ResultCallback;
import net.rentarex.RequestParams;
import app.util.GsonUtils;
import util.WalletRefreshEvent;
import app.util.RsaEncryptor;
import app.util.ToastUtils;
import dialog.BankDetailDialog;
import dialog.CommonDialog;
import org.greenrobot.eventbus.EventBus;
import keypad.PinPopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class BindingBankActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_bank_name)
  EditText etBankName;
  @BindView(R.id.et_bank_no)
  EditText etBankNo;
  @BindView(R.id.et_sub_branch)
  EditText etSubBranch;
  @BindView(R.id.cl_info)
  ConstraintLayout clInfo;
  @BindView(R.id.tv_bind_bank)
  TextView tvBindBank;
  @BindView(R.id.tv_bind_no)
  TextView tvBindNo;
  @BindView(R.id.cl_add_bank)
  ConstraintLayout clAddBank;
  @BindView(R.id.cl_bank_info)
  ConstraintLayout clBankInfo;
  @BindView(R.id.cl_root)
  ConstraintLayout clRoot;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  @BindView(R.id.tv_unbundle)
  TextView tvUnbundle;

  private TitleBar titleBar;

  /**
   * Null until loadBankInfo succeeds, and set back to null after a successful unbind. Both the
   * check path and the unbind path read its id.
   */
  private BankBean bankInfo;
  private String bankType;
  /**
   * Replaced on every showPasswordPopup call. The unbind callbacks and the dismiss listener act on
   * whichever popup is current.
   */
  private PinPopupWindow resultPopup;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_binding_bank;
  }

  @Override
  protected void initView() {
    titleBar = new TitleBar(this, toolbar);
    bankType = getIntent().getStringExtra("isBank");
    // For example, BingingAccountActivity sends "0", so the add form is shown at once. Any other
    // value fetches the card, and that fetch switches the panels when it succeeds.
    if (bankType.equals("0")) {
      clAddBank.setVisibility(View.VISIBLE);
      titleBar.initTitle(true, "绑定银行卡", "");
    } else {
      loadBankInfo();
      titleBar.initTitle(true, "我的银行卡", "");
    }
  }

  @Override
  protected void initData() {

  }

  /**
   * The confirmation dialog is closed before the PIN popup opens in unbind mode.
   */
  private void onUnbindConfirmed(CommonDialog dialog, View v) {
    dialog.dismiss();
    showPasswordPopup(true);
  }

  /**
   * On unbind the popup stays open so unbindBank can show its result in it. On check the popup is
   * dismissed immediately and the detail dialog appears once the request succeeds.
   */
  private void handlePasswordInput(boolean isUnbind, String pass) {
    if (isUnbind) {
      unbindBank(pass);
    } else {
      showBankDetail(bankInfo.getId(), pass);
      resultPopup.dismiss();
    }
  }

  /**
   * One handler serves three views; the generated binding routes their debounced clicks here.
   */
  @OnClick({R.id.tv_submit, R.id.tv_check, R.id.tv_unbundle})
  public void onBindClick(View view) {
    switch (view.getId()) {
      case R.id.tv_submit:
        submitBinding();
        break;
      case R.id.tv_check:
        showPasswordPopup(false);
        break;
      case R.id.tv_unbundle:
        // Unbinding needs two steps: this confirmation dialog, and then its confirm button opens
        // the PIN popup through onUnbindConfirmed.
        CommonDialog dialog = new CommonDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setTitleText("确定解绑？");
        dialog.setMessage("解绑后如需提现可在我的钱包—绑定账户设置中重新绑定");
        dialog.setRightButton("确定", view1 -> onUnbindConfirmed(dialog, view1));
        break;
    }
  }

  /**
   * 加载已绑定的银行卡信息
   */
  public void loadBankInfo() {
    ApiCalls.getBankInfo(this, new ResultCallback() {
      @Override
      public void onSuccess(JSONObject result) {
        try {
          // The "data" string is parsed into BankBean, and then the add panel is hidden and the
          // card panel shown. A response without "data" is only logged and leaves the panels
          // unchanged.
          bankInfo = GsonUtils.fromJson(result.getString("data"), BankBean.class);
          clAddBank.setVisibility(View.GONE);
          clBankInfo.setVisibility(View.VISIBLE);
          tvBindBank.setText(bankInfo.getBankName());
          tvBindNo.setText(bankInfo.getCardNumb());
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int errorCode, String errorMessage) {

      }
    });
  }

  /**
   * 银行卡绑定
   */
  public void submitBinding() {
    // Fields are checked in order: name, bank name, card number, branch. The first blank one after
    // trimming shows its toast and stops the submit. For example, a name filled in with a blank
    // bank name gives only the bank-name toast, and no request is sent.
    String realName = etName.getText().toString().trim();
    if (realName.isEmpty()) {
      ToastUtils.showToast(this, "请输入持卡人姓名");
      return;
    }
    String bankName = etBankName.getText().toString().trim();
    if (bankName.isEmpty()) {
      ToastUtils.showToast(this, "请输入银行名称");
      return;
    }
    String cardNo = etBankNo.getText().toString().trim();
    if (cardNo.isEmpty()) {
      ToastUtils.showToast(this, "请输入银行卡号");
      return;
    }
    String creatBankName = etSubBranch.getText().toString().trim();
    if (creatBankName.isEmpty()) {
      ToastUtils.showToast(this, "请输入开户行");
      return;
    }

    // Keys are the request field names. The values are the trimmed inputs.
    ArrayMap<String, String> arrayMap = new ArrayMap<>();
    arrayMap.put("bankName", bankName);
    arrayMap.put("cardNumb", cardNo);
    arrayMap.put("creatBankName", creatBankName);
    arrayMap.put("realName", realName);

    ApiCalls.bindBankCard(this, new RequestParams(arrayMap).getRequestBody(), new ResultCallback() {
      @Override
      public void onSuccess(JSONObject result) {
        ToastUtils.showToast(BindingBankActivity.this, "银行卡绑定成功");
        // Other screens that subscribe to WalletRefreshEvent are told to refresh. Reloading the
        // card then replaces the form with the card panel.
        EventBus.getDefault().post(new WalletRefreshEvent());
        loadBankInfo();
      }

      @Override
      public void onFailure(int errorCode, String errorMessage) {

      }
    });
  }

  /**
   * 获取已绑定银行卡详情
   */
  public void showBankDetail(String id, String password) {
    ArrayMap<String, String> arrayMap = new ArrayMap<>();
    arrayMap.put("id", id);
    // The PIN is passed through RsaEncryptor.encrypt before it is put in the request under
    // attPaypassword.
    arrayMap.put("attPaypassword", RsaEncryptor.encrypt(password));
    ApiCalls.getBankCardDetail(this, new RequestParams(arrayMap).getRequestBody(), new ResultCallback() {
      @Override
      public void onSuccess(JSONObject result) {
        try {
          // The name and card number come from the response's "data" object and are shown only in
          // the BankDetailDialog.
          String name = result.getJSONObject("data").getString("realName");
          String cardNo = result.getJSONObject("data").getString("cardNumb");
          Dialog dialog = new BankDetailDialog(BindingBankActivity.this, name, cardNo);
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.show();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int errorCode, String errorMessage) {

      }
    });
  }

  /**
   * 解绑银行卡
   */
  public void unbindBank(String password) {
    ArrayMap<String, String> arrayMap = new ArrayMap<>();
    arrayMap.put("id", bankInfo.getId());
    arrayMap.put("attPaypassword", RsaEncryptor.encrypt(password));
    ApiCalls.unbindBankCard(this, new RequestParams(arrayMap).getRequestBody(), new ResultCallback() {
      @Override
      public void onSuccess(JSONObject result) {
        // Clearing bankInfo and switching back to the add form makes the screen match the removed
        // card before the popup shows success.
        bankInfo = null;
        clAddBank.setVisibility(View.VISIBLE);
        clBankInfo.setVisibility(View.GONE);
        resultPopup.showResult(true);
        EventBus.getDefault().post(new WalletRefreshEvent());
      }

      @Override
      public void onFailure(int errorCode, String errorMessage) {
        // The server's message replaces the preset failure text before the popup shows the failure
        // state.
        resultPopup.setFailMessage(errorMessage);
        resultPopup.showResult(false);
      }
    });
  }

  /**
   * 显示密码输入弹窗
   */
  public void showPasswordPopup(boolean isUnbind) {
    // The lambda captures isUnbind, so the same popup class serves both check and unbind. The
    // result texts set next are the unbind ones.
    resultPopup = new PinPopupWindow(this, (password) -> handlePasswordInput(isUnbind, password));
    resultPopup.setSuccessMessage("解绑成功");
    resultPopup.setFailMessage("解绑失败");
    resultPopup.showAtLocation(clRoot.getRootView(), Gravity.BOTTOM, 0, 0);
    // The window is dimmed to half alpha while the popup is open. PopupDismissListener restores it
    // to 1.
    resultPopup.setWindowAlpha(0.5f);
    resultPopup.setOnDismissListener(new PopupDismissListener());
  }

  /**
   * 窗口监听
   */
  class PopupDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public void onDismiss() {
      // Restores full window alpha through whichever popup is current when any dismiss happens.
      if (resultPopup != null) {
        resultPopup.setWindowAlpha(1f);
      }
    }
  }
}
