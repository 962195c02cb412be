/*
 * Binds each OrderBean to one item_order row in a list of orders. convert fills the common text
 * first. A switch on the order status then sets the status label, its icon and which money,
 * message, phone and time views show. bindServiceType sets the rows that depend on the service
 * type, and the prepaid block sets the advance-payment line and its badge. The last step attaches
 * the chat and call click handlers for that row's order. Rows are recycled holders, so each branch
 * sets visibility explicitly instead of relying on the layout defaults.
 */
package com.draritor.escortservice.module.main.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.OrderBean;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;

import app.util.PhoneCallHelper;

/**
 * Description: 订单适配器
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * Used to load the status icons in convert and passed to PhoneCallHelper when calling the
     * patient.
     */
    private Context context;


    private View rootView;

    /**
     * The list is handed to the base adapter as its data. OrderFragment keeps the same list,
     * changes it in place and then notifies the adapter, so both sides see the same rows.
     */
    public OrderAdapter(Context context, View rootView, ArrayList<OrderBean> data) {
        super(R.layout.item_order, data);
        this.context = context;
        this.rootView = rootView;
    }

    //区分订单
    public void bindServiceType(BaseViewHolder helper, OrderBean item) {
        // Each listed case sets all eight service rows, so a recycled holder does not keep the
        // layout of another type. A service type not listed here changes none of them and leaves
        // the rows as the holder last had them.
        switch (item.getServiceType()) {
            case "10": {
                helper.setGone(R.id.tv_order_age, true);
                helper.setGone(R.id.tv_order_office, false);
                helper.setGone(R.id.tv_order_receiver, true);
                helper.setGone(R.id.tv_order_address, true);
                helper.setGone(R.id.tv_order_report, true);
                helper.setGone(R.id.tv_order_drug_type, true);
                helper.setGone(R.id.tv_order_drug_name, true);
                helper.setGone(R.id.tv_order_demand, false);

                helper.setText(R.id.tv_order_office, "科室：" + item.getDeptName());
                helper.setText(R.id.tv_order_demand, "服务需求：" + item.getSpecialRemk());
                break;
            }
            case "20": {
                helper.setGone(R.id.tv_order_age, true);
                helper.setGone(R.id.tv_order_office, true);
                helper.setGone(R.id.tv_order_receiver, false);
                helper.setGone(R.id.tv_order_address, false);
                helper.setGone(R.id.tv_order_report, false);
                helper.setGone(R.id.tv_order_drug_type, true);
                helper.setGone(R.id.tv_order_drug_name, true);
                helper.setGone(R.id.tv_order_demand, false);

                // For this type and for "4", getBzyAccOrderItemReceive() and
                // getBzyAccOrderTypePic() must return objects, because their getters are called
                // with no null check.
                helper.setText(R.id.tv_order_receiver, "收件人：" + item.getBzyAccOrderItemReceive().getReceiveName());
                helper.setText(R.id.tv_order_address, "送取地址：" + item.getBzyAccOrderItemReceive().getReceiveAddr());
                helper.setText(R.id.tv_order_report, "信息报告：" + item.getBzyAccOrderTypePic().getTypeName());
                helper.setText(R.id.tv_order_demand, "订单需求：" + item.getSpecialRemk());
                break;
            }
            case "30":
            case "31":
            case "32": {
                // These three types share one layout: age, department and special-demand rows are
                // shown, and the delivery and drug rows are hidden.
                helper.setGone(R.id.tv_order_age, false);
                helper.setGone(R.id.tv_order_office, false);
                helper.setGone(R.id.tv_order_receiver, true);
                helper.setGone(R.id.tv_order_address, true);
                helper.setGone(R.id.tv_order_report, true);
                helper.setGone(R.id.tv_order_drug_type, true);
                helper.setGone(R.id.tv_order_drug_name, true);
                helper.setGone(R.id.tv_order_demand, false);

                helper.setText(R.id.tv_order_age, "年龄：" + item.getPatientAge());
                helper.setText(R.id.tv_order_office, "科室：" + item.getDeptName());
                helper.setText(R.id.tv_order_demand, "特殊需求：" + item.getSpecialRemk());
                break;
            }
            case "4": {
                helper.setGone(R.id.tv_order_age, true);
                helper.setGone(R.id.tv_order_office, true);
                helper.setGone(R.id.tv_order_receiver, false);
                helper.setGone(R.id.tv_order_address, false);
                helper.setGone(R.id.tv_order_report, true);
                helper.setGone(R.id.tv_order_drug_type, false);
                helper.setGone(R.id.tv_order_drug_name, false);
                helper.setGone(R.id.tv_order_demand, false);

                helper.setText(R.id.tv_order_receiver, "收件人：" + item.getBzyAccOrderItemReceive().getReceiveName());
                helper.setText(R.id.tv_order_address, "送取地址：" + item.getBzyAccOrderItemReceive().getReceiveAddr());
                // The same typeName that case "20" shows as the report line is shown here as the
                // drug type.
                helper.setText(R.id.tv_order_drug_type, "药品类型：" + item.getBzyAccOrderTypePic().getTypeName());
                helper.setText(R.id.tv_order_drug_name, "药品名称：" + item.getMedicineName());
                helper.setText(R.id.tv_order_demand, "特殊需求：" + item.getSpecialRemk());
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // The common fields are set before the status switch, so the switch only has to change
        // labels, icons and visibility.
        helper.setText(R.id.tv_order_time, "预计服务时间：" + item.getPlanTime());
        // Shown again here, because a recycled holder may have hidden it for a cancelled order.
        helper.setGone(R.id.tv_order_time, false);
        helper.setText(R.id.tv_order_oid, "订单：" + item.getOrderCode());
        helper.setText(R.id.tv_hospital, "服务医院：" + item.getHospitalName());
        helper.setText(R.id.tv_name, "就诊人：" + item.getPatientName());
        helper.setText(R.id.tv_gain_money, "¥" + item.getAttAmount());
        helper.setText(R.id.tv_order_type, item.getServiceName());
        // A status not listed here leaves the hint text, icon and the money, message, phone and
        // time views as the recycled holder last had them.
        switch (item.getOrderStatus()) {
            case "B3":
            case "B4":
            case "B6": {
                helper.setText(R.id.tv_order_hint, "进行中");
                helper.setGone(R.id.ll_gain_money, false);
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_progress);
                // setCompoundDrawables draws the drawable using its own bounds, so they are set to
                // the minimum size first. Without bounds the icon has zero size and does not
                // appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_order_hint)).setCompoundDrawables(drawable, null, null, null);
                // While the order is active, both the message and phone actions are visible.
                helper.setGone(R.id.tv_order_message, false);
                helper.setGone(R.id.tv_order_phone, false);
                break;
            }
            case "B5": {
                helper.setText(R.id.tv_order_hint, "等待用户确认收货");
                helper.setGone(R.id.ll_gain_money, false);
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_progress);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_order_hint)).setCompoundDrawables(drawable, null, null, null);
                helper.setGone(R.id.tv_order_message, false);
                helper.setGone(R.id.tv_order_phone, false);
                break;
            }
            case "C1":
            case "C2": {
                helper.setText(R.id.tv_order_hint, "已完成");
                helper.setGone(R.id.ll_gain_money, false);
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.order_wc);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_order_hint)).setCompoundDrawables(drawable, null, null, null);
                // Completed orders keep the earnings line but hide both contact actions.
                helper.setGone(R.id.tv_order_message, true);
                helper.setGone(R.id.tv_order_phone, true);
                break;
            }
            case "D1": {
                helper.setText(R.id.tv_order_hint, "已取消");
                helper.setGone(R.id.ll_gain_money, true);
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_order_qx);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_order_hint)).setCompoundDrawables(drawable, null, null, null);
                helper.setGone(R.id.tv_order_message, true);
                helper.setGone(R.id.tv_order_phone, true);
                helper.setGone(R.id.tv_order_time, true);
                break;
            }
            case "D2": {
                helper.setText(R.id.tv_order_hint, "已退款");
                helper.setGone(R.id.ll_gain_money, true);
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_order_qx);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_order_hint)).setCompoundDrawables(drawable, null, null, null);
                helper.setGone(R.id.tv_order_message, true);
                helper.setGone(R.id.tv_order_phone, true);
                helper.setGone(R.id.tv_order_time, true);
                break;
            }
        }

        // Runs after the status switch and touches only service-specific rows, so the order of the
        // two steps does not matter.
        bindServiceType(helper, item);

        //垫付费用
        if (item.getPrepaidMoney() != null) {
            helper.setText(R.id.tv_order_payment, "垫付费用：¥" + item.getPrepaidMoney());
            // The amount is compared as the exact string "0", so a value such as "0.00" does not
            // match and the line stays visible.
            if (item.getPrepaidMoney().equals("0")) {
                helper.setGone(R.id.tv_order_payment, true);
            } else {
                helper.setGone(R.id.tv_order_payment, false);
                //Unpaid=0, Paid=1
                if (item.getPrepaidIsPaid().equals("1")) {
                    helper.setGone(R.id.tv_payment_state, false);
                    helper.setText(R.id.tv_payment_state, "已结清");
                    helper.setBackgroundResource(R.id.tv_payment_state, R.drawable.round_blue_4);
                } else if (item.getPrepaidIsPaid().equals("0")) {
                    helper.setGone(R.id.tv_payment_state, false);
                    helper.setText(R.id.tv_payment_state, "未支付");
                    helper.setBackgroundResource(R.id.tv_payment_state, R.drawable.round_yello_4);
                } else {
                    helper.setGone(R.id.tv_payment_state, true);
                }
            }
        } else {
            helper.setGone(R.id.tv_order_payment, true);
            helper.setGone(R.id.tv_payment_state, true);
        }


        // Listeners are set again on every bind and capture the current item, so a recycled row
        // acts on the order it now shows.
        helper.getView(R.id.tv_order_message).setOnClickListener(view -> {
            openChat(item, view);
        });
        helper.getView(R.id.tv_order_phone).setOnClickListener(view -> {
            callPatient(item, view);
        });
    }

    /**
     * desc:  联系就诊人电话
     */
    private void callPatient(OrderBean item, View v) {
        // Passes both the dialable number and its display form to the helper, which handles the
        // confirm-and-dial flow under the title "提示".
        PhoneCallHelper.callPhone(context, v, "提示", item.getPatientPhone(), item.getPatientPhoneShow());
    }

    /**
     * desc:  与指派的医护发起单聊
     */
    private static void openChat(OrderBean itemBean, View view) {
        // With no attendant user on the order, the tap does nothing.
        if (itemBean.getBzyAttendUser() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", 1);//1表示单聊
            bundle.putString("chatId", itemBean.getBzyAttendUser().getId());
            bundle.putString("chatName", itemBean.getBzyAttendUser().getNickName());
            // The chat screen is started by its registered name through TUICore. It receives the
            // attendant's id and nickname as the chat target.
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }
    }
}
