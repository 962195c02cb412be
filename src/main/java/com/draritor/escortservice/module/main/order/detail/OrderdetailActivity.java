/*
 * Shows one escort-service order, fetched from the server by the id in the launching intent, and
 * lets the escort act on it. initView reads that id and sets up pull-to-refresh and the horizontal
 * picture list. loadOrderDetail runs from initData, on pull-to-refresh, on each OrderRefreshEvent
 * and after a successful completeOrder. Each successful load replaces orderDetail, fills the fixed
 * fields, then lets updateServiceViews pick rows by service type and updateOrderStatus set the
 * state label and buttons. onBindClick reads orderDetail, images, imageUrls and sendStatus as the
 * latest load left them.
 */
package com.draritor.escortservice.module.main.order.detail;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.ImageBean;
import com.draritor.escortservice.bean.OrderDetBean;
import com.draritor.escortservice.module.advance.AdvanceActivity;
import com.draritor.escortservice.module.advance.SendInfoActivity;
import com.draritor.escortservice.module.set.PicDetActivity;
import com.draritor.escortservice.view.TitleBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.TUICore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import net.rentarex.RequestParams;

import app.util.GsonUtils;
import app.util.OrderRefreshEvent;
import app.util.PhoneCallHelper;
import app.util.DateUtils;
import app.util.ToastUtils;

import dialog.CommonDialog;
import dialog.BannerDialog;

import api.ApiCalls;

/**
 * 订单详情界面
 */
@SuppressLint("NonConstantResourceId")
public class OrderdetailActivity extends BaseActivity {
    private TitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * The tvHide views act as captions that updateServiceViews and updateOrderStatus show or hide
     * together with their value views, and some of them get their caption text set per service
     * type.
     */
    @BindView(R.id.tv_hide0)
    TextView tvHide0;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_hide1)
    TextView tvHide1;
    @BindView(R.id.tv_appointment_hospital)
    TextView tvAppointmentHospital;

    @BindView(R.id.tv_hide2)
    TextView tvHide2;
    @BindView(R.id.tv_order_message)
    TextView tvOrderMessage;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.cl_order)
    ConstraintLayout clOrder;
    @BindView(R.id.cl_send_info)
    ConstraintLayout clSendInfo;
    @BindView(R.id.tv_hide3)
    TextView tvHide3;
    @BindView(R.id.tv_appointment_age)
    TextView tvAppointmentAge;

    @BindView(R.id.tv_hide4)
    TextView tvHide4;
    @BindView(R.id.tv_appointment_office)
    TextView tvAppointmentOffice;

    @BindView(R.id.tv_hide5)
    TextView tvHide5;
    @BindView(R.id.tv_appointment_receiver)
    TextView tvAppointmentReceiver;

    @BindView(R.id.tv_hide6)
    TextView tvHide6;
    @BindView(R.id.tv_appointment_address)
    TextView tvAppointmentAddress;

    @BindView(R.id.tv_hide7)
    TextView tvHide7;
    @BindView(R.id.tv_appointment_report)
    TextView tvAppointmentReport;

    @BindView(R.id.cl_appointment)
    ConstraintLayout clAppointment;

    @BindView(R.id.tv_hide8)
    TextView tvHide8;
    @BindView(R.id.tv_drug_tye)
    TextView tvDrugTye;
    @BindView(R.id.tv_hide9)
    TextView tvHide9;
    @BindView(R.id.tv_drug_name)
    TextView tvDrugName;
    @BindView(R.id.tv_hide10)
    TextView tvHide10;
    @BindView(R.id.tv_hide11)
    TextView tvHide11;
    @BindView(R.id.tv_drug_price)
    TextView tvDrugPrice;

    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;

    @BindView(R.id.tv_appointment_title)
    TextView tvAppointmentTitle;
    @BindView(R.id.tv_appointment_name)
    TextView tvAppointmentName;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.tv_appointment_demand)
    TextView tvAppointmentDemand;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_oid)
    TextView tvOrderOid;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_send_oid)
    TextView tvSendOid;
    @BindView(R.id.tv_send_express)
    TextView tvSendExpress;
    @BindView(R.id.tv_send_payment)
    TextView tvSendPayment;
    @BindView(R.id.tv_send_pic)
    TextView tvSendPic;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.tv_time_hint)
    TextView tvTimeHint;
    @BindView(R.id.tv_money_hint)
    TextView tvMoneyHint;
    @BindView(R.id.tv_go_send)
    TextView tvGoSend;
    @BindView(R.id.tv_hide12)
    TextView tvHide12;
    @BindView(R.id.tv_hide20)
    TextView tvHide20;

    @BindView(R.id.rl_insurance)
    ConstraintLayout rlInsurance;
    @BindView(R.id.tv_insurance_state)
    TextView tvInsuranceState;
    @BindView(R.id.cl_insurance)
    ConstraintLayout clInsurance;
    @BindView(R.id.iv_line1)
    ImageView ivLine1;
    @BindView(R.id.tv_information)
    TextView tvInformation;

    /**
     * Shows images; the adapter keeps that same list object, so loads clear and refill it in place
     * and then notify the adapter.
     */
    private RemarkAdapter remarkAdapter;
    /**
     * Sent as the "id" parameter of both the detail and the complete requests, and forwarded under
     * "orderId" to AdvanceActivity and SendInfoActivity.
     */
    private String orderId = "";
    /**
     * Both phone fields are copied from each loaded order and are passed together to
     * PhoneCallHelper.callPhone by the phone button.
     */
    private String patientPhone = "";
    private String patientPhoneShow = "";
    /**
     * Set by each successful load; onBindClick, updateServiceViews and updateOrderStatus all read
     * it.
     */
    private OrderDetBean orderDetail;
    private ArrayList<ImageBean> images = new ArrayList<>();
    /**
     * Send-picture URLs for BannerDialog; they are cleared and refilled only when the loaded send
     * record has a non-empty picture string, otherwise the list keeps what an earlier load put
     * there.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ClipboardManager clipboardManager;
    /**
     * Starts as "1" and is set to "2" when a loaded order has a send record; the shown code
     * assigns no other value, and tv_completed for service type "20" requires "2".
     */
    public String sendStatus = "1";
    private BannerDialog bannerDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void initData() {
        // The first load sends orderId, which initView reads from the intent.
        loadOrderDetail();
    }


    @Override
    protected void initView() {
        // 获取剪贴板管理器：
        clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "订单详情", "");
        // The same "orderId" extra key is used when this id is passed on to AdvanceActivity and
        // SendInfoActivity.
        orderId = getIntent().getStringExtra("orderId");

        /**下拉刷新*/
        MaterialHeader mHeaderDefault = new MaterialHeader(this);
        mHeaderDefault.setShowBezierWave(false);
        smartRefresh.setRefreshHeader(mHeaderDefault);
        // Only pull-to-refresh is used; load-more is switched off and its callback below does
        // nothing.
        smartRefresh.setEnableLoadMore(false);

        /**
         * 凭证图片列表
         */
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Pictures scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvReport.setLayoutManager(manager);
        remarkAdapter = new RemarkAdapter(this, images);
        rvReport.setAdapter(remarkAdapter);
        // A tap on a picture opens it full size through openPicDetail.
        remarkAdapter.setOnItemClickListener(this::openPicDetail);

        /**
         * 下拉刷新监听
         */
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // loadOrderDetail calls finishRefresh itself before sending the request, so the
                // spinner closes without waiting for the response.
                loadOrderDetail();
            }
        });
    }

    /**
     * position indexes images, the same list the adapter shows, so it matches the tapped item; the
     * URL goes out as "picUrl" with an empty "name".
     */
    private void openPicDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, PicDetActivity.class);
        intent.putExtra("picUrl", images.get(position).getUrl());
        intent.putExtra("name", "");
        startActivity(intent);
    }

    /**
     * 方法说明： 点击事件
     */
    @OnClick({R.id.tv_order_phone,
            R.id.tv_send_pic,
            R.id.tv_copy,
            R.id.tv_go_send,
            R.id.tv_completed,
            R.id.tv_information,
            R.id.tv_order_message,
            R.id.tv_payment})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_phone:
                // C1 and C2 are the statuses updateOrderStatus shows as 已完成; in those states the
                // patient call is refused with a toast instead of dialling.
                if (orderDetail.getOrderStatus().equals("C1") ||
                        orderDetail.getOrderStatus().equals("C2")) {
                    ToastUtils.showToast(OrderdetailActivity.this, "订单已结束，有疑问请联系平台客服");
                } else {
                    // Both the dialled number and the number shown to the user are passed, with
                    // clRoot as the view the helper works from.
                    PhoneCallHelper.callPhone(this, clRoot, "提示", patientPhone, patientPhoneShow);
                }
                break;

            case R.id.tv_payment:
                Intent intent0 = new Intent(this, AdvanceActivity.class);
                intent0.putExtra("orderId", orderId);
                // The service type is forwarded as a String by concatenating it with "".
                intent0.putExtra("serverType", "" + orderDetail.getServiceType());
                startActivity(intent0);
                break;

            case R.id.tv_information:
                // Unlike tv_order_phone, this call is not gated on the order status.
                PhoneCallHelper.callPhone(this, clRoot, "联系客服",
                        "000000000000", "000000000000");
                break;

            case R.id.tv_send_pic:
                // With no send pictures loaded there is nothing to show, so the tap is ignored.
                if (imageUrls.size() == 0) return;
                // A new dialog is built on each tap from the current imageUrls.
                bannerDialog = new BannerDialog(this, imageUrls);
                bannerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bannerDialog.show();
                break;

            case R.id.tv_go_send:
                Intent intent = new Intent(this, SendInfoActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;

            case R.id.tv_completed:
                // Only service type "20" has a precondition: sendStatus must be "2", which a load
                // sets when the order has a send record; every other type goes straight to the
                // confirmation dialog.
                if (!orderDetail.getServiceType().equals("20")) {

                } else {
                    if (!sendStatus.equals("2")) {
                        ToastUtils.showToast(OrderdetailActivity.this, "请先填写寄件信息");
                        return;
                    }
                }
                // The completion request is sent only from the dialog's right button, through
                // confirmComplete.
                CommonDialog dialog = new CommonDialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.setTitleText("提示");
                dialog.setMessage("确定已完成订单");
                dialog.setRightButton("确定", v -> confirmComplete(dialog, v));
                break;

            case R.id.tv_copy:
                // Copies the delivery number as currently displayed, trimmed, so it reflects the
                // last load that had a send record.
                ClipData clipData = ClipData.newPlainText("Label", tvSendOid.getText().toString().trim());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showToast(this, "已复制到粘贴板");
                break;

            case R.id.tv_order_message:
                // Chat opens only when the order has an attending user; chatType 1 together with
                // that user's id and nickname is handed to the TUICore C2C chat activity.
                if (orderDetail.getBzyAttendUser() != null) {
                    Bundle bundle = new Bundle();
                    // 单聊
                    bundle.putInt("chatType", 1);
                    bundle.putString("chatId", orderDetail.getBzyAttendUser().getId());
                    bundle.putString("chatName", orderDetail.getBzyAttendUser().getNickName());
                    TUICore.startActivity("TUIC2CChatActivity", bundle);
                }
                break;
        }
    }

    private void confirmComplete(CommonDialog dialog, View v) {
        // The dialog is closed before the request is sent, and the request's result does not
        // depend on it.
        dialog.dismiss();
        completeOrder(orderId);
    }

    /**
     * Every OrderRefreshEvent triggers a reload, delivered on the main thread so the handler can
     * touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderRefreshEvent refreshEvent) {
        loadOrderDetail();
    }

    /**
     * 方法说明： 更新订单状态
     */
    public void updateOrderStatus(String status) {
        // llBt is hidden first so that only B3 and B4 turn it back on; an unmatched status code
        // changes nothing beyond this.
        llBt.setVisibility(View.GONE);
        // Example: "B5" sets 等待用户确认收货 with the in-progress icon, hides tv_go_send, leaves llBt
        // hidden and keeps the contact row visible.
        switch (status) {
            case "B3":
            case "B4":
                tvGoSend.setVisibility(View.VISIBLE);
                tvState.setText("进行中");
                Drawable dra = ContextCompat.getDrawable(OrderdetailActivity.this, R.mipmap.ic_order_load);
                // setCompoundDrawables draws nothing until the drawable has bounds, so each branch
                // sets them from the drawable's minimum size first.
                dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                tvState.setCompoundDrawables(dra, null, null, null);
                llBt.setVisibility(View.VISIBLE);
                tvHide2.setVisibility(View.VISIBLE);
                tvOrderMessage.setVisibility(View.VISIBLE);
                tvOrderPhone.setVisibility(View.VISIBLE);
                break;
            case "B5":
                tvGoSend.setVisibility(View.GONE);
                tvState.setText("等待用户确认收货");
                Drawable dr = ContextCompat.getDrawable(OrderdetailActivity.this, R.mipmap.ic_order_load);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                tvState.setCompoundDrawables(dr, null, null, null);
                tvHide2.setVisibility(View.VISIBLE);
                tvOrderMessage.setVisibility(View.VISIBLE);
                tvOrderPhone.setVisibility(View.VISIBLE);
                break;
            case "B6":
                tvGoSend.setVisibility(View.GONE);
                tvState.setText("待用户确认");
                Drawable d = ContextCompat.getDrawable(OrderdetailActivity.this, R.mipmap.ic_order_load);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                tvState.setCompoundDrawables(d, null, null, null);
                tvHide2.setVisibility(View.VISIBLE);
                tvOrderMessage.setVisibility(View.VISIBLE);
                tvOrderPhone.setVisibility(View.VISIBLE);
                break;
            case "C1":
            case "C2":
                tvGoSend.setVisibility(View.GONE);
                tvState.setText("已完成");
                Drawable drawable = ContextCompat.getDrawable(OrderdetailActivity.this, R.mipmap.ic_order_wc);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvState.setCompoundDrawables(drawable, null, null, null);
                // Completed orders of service types 30, 31 and 32 keep the message and phone row;
                // all other types hide it.
                if (orderDetail.getServiceType().equals("30") ||
                        orderDetail.getServiceType().equals("31") ||
                        orderDetail.getServiceType().equals("32")) {
                    tvHide2.setVisibility(View.VISIBLE);
                    tvOrderMessage.setVisibility(View.VISIBLE);
                    tvOrderPhone.setVisibility(View.VISIBLE);
                } else {
                    tvHide2.setVisibility(View.GONE);
                    tvOrderMessage.setVisibility(View.GONE);
                    tvOrderPhone.setVisibility(View.GONE);
                }
                break;
            // Both cancelled states hide the price caption, the appointment time and the contact
            // row, and they leave tv_go_send as it was.
            case "D1":
                tvState.setText("已取消");
                Drawable dra2 = ContextCompat.getDrawable(OrderdetailActivity.this, R.mipmap.order_qx);
                dra2.setBounds(0, 0, dra2.getMinimumWidth(), dra2.getMinimumHeight());
                tvState.setCompoundDrawables(dra2, null, null, null);
                tvHide0.setVisibility(View.GONE);
                tvAppointmentTime.setVisibility(View.GONE);
                tvHide2.setVisibility(View.GONE);
                tvOrderMessage.setVisibility(View.GONE);
                tvOrderPhone.setVisibility(View.GONE);
                break;
            case "D2":
                tvState.setText("订单已取消");
                Drawable dra3 = ContextCompat.getDrawable(OrderdetailActivity.this, R.mipmap.order_qx);
                dra3.setBounds(0, 0, dra3.getMinimumWidth(), dra3.getMinimumHeight());
                tvState.setCompoundDrawables(dra3, null, null, null);
                tvHide0.setVisibility(View.GONE);
                tvAppointmentTime.setVisibility(View.GONE);
                tvHide2.setVisibility(View.GONE);
                tvOrderMessage.setVisibility(View.GONE);
                tvOrderPhone.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 方法说明： 更新服务类型
     */
    public void updateServiceViews(String serviceType) {
        // Each case only makes views visible and fills them, so rows for other types keep whatever
        // visibility they already had; an unmatched type changes nothing.
        switch (serviceType) {
            case "20":
                tvAppointmentTitle.setText("送取结果");
                tvOrderType.setText("送取结果");
                // Type "20" shows the send-info block here even before any send record exists.
                clSendInfo.setVisibility(View.VISIBLE);
                tvHide5.setVisibility(View.VISIBLE);
                tvAppointmentReceiver.setVisibility(View.VISIBLE);
                // Receiver is shown as name followed by phone in parentheses, e.g. name "Wang"
                // with phone "100" gives "Wang(100)"; this line reads getBzyAccOrderItemReceive
                // directly.
                tvAppointmentReceiver.setText(orderDetail.getBzyAccOrderItemReceive().getReceiveName() + "(" +
                        orderDetail.getBzyAccOrderItemReceive().getReceivePhone() + ")");
                tvHide6.setVisibility(View.VISIBLE);
                tvAppointmentAddress.setVisibility(View.VISIBLE);
                tvAppointmentAddress.setText(orderDetail.getBzyAccOrderItemReceive().getReceiveAddr());
                tvHide7.setVisibility(View.VISIBLE);
                tvAppointmentReport.setVisibility(View.VISIBLE);
                // This text can be replaced right after by the type-picture record's typeName in
                // loadOrderDetail, which runs after this method.
                tvAppointmentReport.setText(orderDetail.getPicTypeName());
                tvHide10.setVisibility(View.VISIBLE);
                tvHide10.setText("报告凭证：");
                rvReport.setVisibility(View.VISIBLE);
                tvHide12.setText("订单需求：");
                break;
            case "4":
                // Type "4" shows the receiver rows plus the drug type, name and price rows, and
                // captions the pictures 处方凭证：.
                tvAppointmentTitle.setText("代办配药");
                tvOrderType.setText("代办配药");
                tvHide5.setVisibility(View.VISIBLE);
                tvAppointmentReceiver.setVisibility(View.VISIBLE);
                tvAppointmentReceiver.setText(orderDetail.getBzyAccOrderItemReceive().getReceiveName() + "(" +
                        orderDetail.getBzyAccOrderItemReceive().getReceivePhone() + ")");
                tvHide6.setVisibility(View.VISIBLE);
                tvAppointmentAddress.setVisibility(View.VISIBLE);
                tvAppointmentAddress.setText(orderDetail.getBzyAccOrderItemReceive().getReceiveAddr());
                tvHide8.setVisibility(View.VISIBLE);
                tvDrugTye.setVisibility(View.VISIBLE);
                tvHide9.setVisibility(View.VISIBLE);
                tvDrugName.setVisibility(View.VISIBLE);
                tvHide11.setVisibility(View.VISIBLE);
                tvDrugPrice.setVisibility(View.VISIBLE);
                tvHide10.setVisibility(View.VISIBLE);
                tvHide10.setText("处方凭证：");
                rvReport.setVisibility(View.VISIBLE);
                tvHide12.setText("特殊需求：");
                break;
            case "10":
                tvAppointmentTitle.setText("代办问诊");
                tvOrderType.setText("代办问诊");
                tvHide4.setVisibility(View.VISIBLE);
                tvAppointmentOffice.setVisibility(View.VISIBLE);
                // Type "10" shows only the department row besides the pictures, captioned 问诊凭证：.
                tvAppointmentOffice.setText(orderDetail.getDeptName());
                tvHide10.setVisibility(View.VISIBLE);
                tvHide10.setText("问诊凭证：");
                rvReport.setVisibility(View.VISIBLE);
                tvHide12.setText("服务需求：");
                break;
            case "30":
            case "31":
            case "32":
                // For types 30 to 32 the title comes from the server's service name instead of a
                // fixed string, and no picture list is shown.
                tvAppointmentTitle.setText(orderDetail.getServiceName());
                tvOrderType.setText(orderDetail.getServiceName());
                tvHide3.setVisibility(View.VISIBLE);
                tvAppointmentAge.setVisibility(View.VISIBLE);
                tvAppointmentAge.setText(orderDetail.getPatientAge());
                tvHide4.setVisibility(View.VISIBLE);
                tvAppointmentOffice.setVisibility(View.VISIBLE);
                tvAppointmentOffice.setText(orderDetail.getDeptName());
                tvHide12.setText("特殊需求：");
                break;
        }
    }


    /**
     * 方法说明： 完成订单
     */
    public void completeOrder(String id) {
        // The request body carries a single "id" field.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", "" + id);
        RequestParams requestParams = new RequestParams(arrayMap);
        ApiCalls.completeOrder(this, requestParams.getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A successful completion reloads the order so the new status is displayed; a
                // failure is ignored and the view stays unchanged.
                loadOrderDetail();
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }

    /**
     * 方法说明： 加载订单详情
     */
    public void loadOrderDetail() {
        // Ends any running pull-to-refresh immediately, so the refresh indicator does not reflect
        // the request's progress.
        smartRefresh.finishRefresh();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", orderId);
        RequestParams requestParams = new RequestParams(arrayMap);
        ApiCalls.getOrderDetail(this, requestParams.getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // images is cleared before parsing, so the list ends up holding only this
                    // response's pictures.
                    images.clear();
                    // getString throws JSONException when "data" is absent; the catch below then
                    // leaves the other fields from the previous load on screen.
                    orderDetail = GsonUtils.fromJson(jsonObject.getString("data"), OrderDetBean.class);
                    tvPrice.setText("¥ " + orderDetail.getAttAmount());
                    tvAppointmentHospital.setText(orderDetail.getHospitalName());
                    tvAppointmentName.setText(orderDetail.getPatientName());
                    // The order code is turned into a String by concatenating it with "".
                    tvOrderOid.setText("" + orderDetail.getOrderCode());
                    tvOrderTime.setText(DateUtils.formatDateTime(orderDetail.getCreateTime(), true));
                    tvOrderMoney.setText("¥ " + orderDetail.getPaidAmount());
                    tvAppointmentTime.setText(orderDetail.getPlanTime());
                    tvAppointmentDemand.setText(orderDetail.getSpecialRemk());
                    patientPhone = orderDetail.getPatientPhone();
                    patientPhoneShow = orderDetail.getPatientPhoneShow();

                    // Service rows come before the send block and the status so that type "20" and
                    // a present send record can both show clSendInfo, and so the status pass sees
                    // the current type.
                    updateServiceViews(orderDetail.getServiceType());
                    if (orderDetail.getBzyAccOrderBillSend() != null) {
                        clSendInfo.setVisibility(View.VISIBLE);
                        sendStatus = "2";
                        tvSendOid.setText(orderDetail.getBzyAccOrderBillSend().getDeliveryNumber());
                        tvSendExpress.setText(orderDetail.getBzyAccOrderBillSend().getDeliveryCompany());
                        // A pay mode of "1" is shown as 先行垫付; any other value is shown as 到付.
                        tvSendPayment.setText(orderDetail.getBzyAccOrderBillSend().getPayMode().equals("1") ? "先行垫付" : "到付");
                        if (!orderDetail.getBzyAccOrderBillSend().getSendPic().equals("")) {
                            SpannableString spannableString = new SpannableString("查看图片");
                            // The underline spans indices 0 to 4, exactly the four characters of
                            // 查看图片.
                            spannableString.setSpan(new UnderlineSpan(), 0, 4,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            tvSendPic.setText(spannableString);
                            imageUrls.clear();
                            // The picture string is comma-separated, e.g. "a.jpg,b.jpg" yields two
                            // URLs for the banner.
                            String[] strings = orderDetail.getBzyAccOrderBillSend().getSendPic().split(",");
                            for (int i = 0; i < strings.length; i++) {
                                imageUrls.add(strings[i]);
                            }
                        }
                    }
                    // Runs after updateServiceViews because the C1 and C2 branch reads the service
                    // type to decide on the contact row.
                    updateOrderStatus(orderDetail.getOrderStatus());
                    if (orderDetail.getBzyAccOrderTypePic() != null) {
                        if (!orderDetail.getBzyAccOrderTypePic().getPicUrl().equals("")) {
                            String[] strings = orderDetail.getBzyAccOrderTypePic().getPicUrl().split(",");
                            for (int i = 0; i < strings.length; i++) {
                                ImageBean bean = new ImageBean();
                                bean.setUrl(strings[i]);
                                // Type 2 is set only when there are several pictures, e.g. "x,y"
                                // gives two beans of type 2 while a single "x" keeps the bean's
                                // default type.
                                if (strings.length > 1) bean.setType(2);
                                images.add(bean);
                            }
                        }
                        // typeName overwrites both the drug-type field and the picTypeName set
                        // earlier for the report row.
                        tvDrugTye.setText(orderDetail.getBzyAccOrderTypePic().getTypeName());
                        tvAppointmentReport.setText(orderDetail.getBzyAccOrderTypePic().getTypeName());
                    }
                    // Also after a response without pictures, so the cleared list is shown empty.
                    remarkAdapter.notifyDataSetChanged();

                    // Types 30 to 32 show the insurance row with the status string, hide
                    // tv_information when type is "0", and hide the row again when the status
                    // string is empty.
                    if (orderDetail.getServiceType().equals("30") ||
                            orderDetail.getServiceType().equals("31") ||
                            orderDetail.getServiceType().equals("32")) {
                        tvInsuranceState.setText(orderDetail.getOrderStatusStr());
                        rlInsurance.setVisibility(View.VISIBLE);
                        if (orderDetail.getType().equals("0")) {
                            tvInformation.setVisibility(View.GONE);
                        } else {
                            tvInformation.setVisibility(View.VISIBLE);
                        }
                        if (orderDetail.getOrderStatusStr().equals("")) {
                            rlInsurance.setVisibility(View.GONE);
                        }
                    } else {
                        rlInsurance.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // A parse failure is only logged, and the views keep the data from the
                    // previous load.
                    e.printStackTrace();
                }
            }

            // A failed request leaves the screen showing the previous load.
            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }
}
