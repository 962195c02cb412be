/*
 * Collects delivery details for an order: tracking number, company, unit price, weight, delivery
 * fee and a pay mode picked with two radio buttons. An existing bean passed to the constructor is
 * used to prefill the form in fillForm, which onCreate calls after finding every view. On confirm,
 * all five text fields must be non-blank. A fresh bean is then built and passed to the listener,
 * after which the dialog dismisses.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.util.ToastUtils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.OrderBillSendBean;
import com.draritor.escortservice.view.PriceEditText;

/**
 * 描述：补充快递信息弹窗
 */

public class ExpressDialog extends Dialog {


    private Context context;
    private TextView cancelView;
    private TextView confirmView;

    private EditText deliveryNumberEdit;
    private EditText deliveryCompanyEdit;
    private EditText weightEdit;
    private PriceEditText priceEdit;
    private PriceEditText deliveryFeeEdit;

    private RadioButton payModeOne;
    private RadioButton payModeTwo;


    /**
     * Holds the prefill source until confirm replaces it with the newly built bean.
     */
    private OrderBillSendBean bill;
    /**
     * Receives the result on confirm. It must be non-null, because onConfirmClicked calls it
     * without a check.
     */
    private OnExpressConfirmListener listener;


    public ExpressDialog(Context context, OrderBillSendBean bean, OnExpressConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        if (bean != null) {
            this.bill = bean;
        }
    }


    private void onCancelClicked(View v) {
        dismiss();
    }


    /**
     * Fields are trimmed first, so input made only of spaces counts as empty. They are checked in
     * form order, and the first empty one shows its own toast and stops the confirm. The dialog
     * then stays open with the input kept.
     */
    private void onConfirmClicked(View v) {
        String number = deliveryNumberEdit.getText().toString().trim();
        String name = deliveryCompanyEdit.getText().toString().trim();
        String price = priceEdit.getText().toString().trim();
        String weight = weightEdit.getText().toString().trim();
        String fee = deliveryFeeEdit.getText().toString().trim();

        if (number.isEmpty()) {
            ToastUtils.showToast(context, "请输入快递单号");
            return;
        }
        if (name.isEmpty()) {
            ToastUtils.showToast(context, "请输入快递名称");
            return;
        }
        if (price.isEmpty()) {
            ToastUtils.showToast(context, "请输入物品单价");
            return;
        }
        if (weight.isEmpty()) {
            ToastUtils.showToast(context, "请输入物品重量");
            return;
        }
        if (fee.isEmpty()) {
            ToastUtils.showToast(context, "请输入快递费");
            return;
        }

        // Builds a new bean rather than changing the prefill bean, so the caller's object is left
        // untouched.
        bill = new OrderBillSendBean();
        bill.setDeliveryNumber(number);
        bill.setDeliveryCompany(name);
        // The pay mode is "1" when the first radio button is checked and "2" in every other case,
        // including when neither is checked.
        bill.setPayMode(payModeOne.isChecked()?"1":"2");
        bill.setPrice(price);
        bill.setItemWeight(weight);
        bill.setDeliveryCost(fee);

        // The listener runs before dismiss, so it sees the values while the dialog is still
        // showing.
        listener.onExpressConfirmed(bill);
        dismiss();
    }


    /**
     * 初始化对话框内容
     */
    public void fillForm() {

        if (bill != null) {
            deliveryNumberEdit.setText(bill.getDeliveryNumber());
            deliveryCompanyEdit.setText(bill.getDeliveryCompany());
            priceEdit.setText(bill.getPrice());
            weightEdit.setText(bill.getItemWeight());
            deliveryFeeEdit.setText(bill.getDeliveryCost());
            // Any stored pay mode other than "1" selects the second option, which mirrors the
            // "1"/"2" encoding used on confirm.
            if (bill.getPayMode().equals("1")) {
                payModeOne.setChecked(true);
                payModeTwo.setChecked(false);
            } else {
                payModeOne.setChecked(false);
                payModeTwo.setChecked(true);
            }
        }

        cancelView.setOnClickListener(this::onCancelClicked);
        confirmView.setOnClickListener(this::onConfirmClicked);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.express_dialog);

        // 初始化view
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);

        deliveryNumberEdit = findViewById(R.id.et_express_number);
        deliveryCompanyEdit = findViewById(R.id.et_express_name);
        priceEdit = findViewById(R.id.et_unit_price);
        weightEdit = findViewById(R.id.et_weight);
        deliveryFeeEdit = findViewById(R.id.et_express_fee);

        payModeOne = findViewById(R.id.rb_one);
        payModeTwo = findViewById(R.id.rb_two);

        fillForm();
    }


    public interface OnExpressConfirmListener{

        void onExpressConfirmed(OrderBillSendBean bean);

    }
}
