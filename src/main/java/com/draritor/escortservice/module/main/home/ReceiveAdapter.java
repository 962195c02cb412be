/*
 * Renders a list of orders in three row layouts and turns the row buttons into confirmation
 * dialogs and server requests. convert chooses the layout by the item's type, fills the shared
 * text fields, then calls bindBasicInfo (types 0 and 1) or bindDetailInfo (type 2), which show or
 * hide fields by the order's service type code. Confirming a dialog dismisses it and calls a
 * request method. Each request that changes an order posts an OrderChangedEvent on EventBus when
 * it succeeds. The stored context is used for every dialog, toast, request and activity start, and
 * the listener supplied by the host handles list refreshes and phone calls.
 */
package com.draritor.escortservice.module.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.OrderBean;
import com.draritor.escortservice.module.face.FaceAttestationActivity;
import com.tencent.qcloud.tuicore.TUICore;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiCalls;

import app.setup.AppManager;

import net.rentarex.RequestParams;

import app.util.OrderChangedEvent;

import app.util.ToastUtils;

import dialog.CommonDialog;
import dialog.BannerDialog;

/**
 * Multi-type adapter over OrderBean. Item type 0 rows can be abandoned or accepted, type 1 rows
 * can be grabbed, and type 2 rows can be cancelled, marked arrived, messaged or called.
 */
public class ReceiveAdapter extends BaseMultiItemQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * Used to build every CommonDialog and BannerDialog, to read colours, to show toasts and to
     * start activities, so it must be able to show dialogs and launch activities.
     */
    private Context context;
    /**
     * Called from the OK button of the accept and grab success dialogs and from the phone button,
     * so it has to be non-null before any of those run.
     */
    public OrderActionListener listener;

    public ReceiveAdapter(Context context, ArrayList<OrderBean> data, OrderActionListener listener) {
        // The list given here becomes the adapter's data. Each entry's getItemType() must be 0, 1
        // or 2 to match the layouts registered below and the cases in convert.
        super(data);
        //设置不同的布局
        addItemType(0, R.layout.item_order_specific);
        addItemType(1, R.layout.item_order_new);
        addItemType(2, R.layout.item_order_receive);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // There is no default case, so a row whose type is not 0, 1 or 2 is not bound here at all.
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv_order_oid, "订单：" + item.getOrderCode());
                helper.setText(R.id.tv_order_time, "预计服务时间：" + item.getPlanTime());
                helper.setText(R.id.tv_order_hospital, "服务医院：" + item.getHospitalName());
                helper.setText(R.id.tv_order_name, "就诊人：" + item.getPatientNameAndPhone());
                helper.setText(R.id.tv_order_age, "年龄：" + item.getPatientAge());
                helper.setText(R.id.tv_order_state, item.getServiceName());
                helper.setText(R.id.tv_gain_money, "¥" + item.getAttAmount());
                // On type 0 rows, cancel means abandon and confirm means accept. Both ask for
                // confirmation first.
                helper.getView(R.id.tv_cancel).setOnClickListener(view -> showAbandonDialog(item, view));

                helper.getView(R.id.tv_confirm).setOnClickListener(view -> showReceiveDialog(item, view));

                // Runs after the text has been set, because bindBasicInfo then hides the fields
                // that don't apply to this service type. For service type "2", for example, it
                // hides the age line that was just filled.
                bindBasicInfo(helper, item);
                break;
            case 1:
                helper.setText(R.id.tv_order_oid, "订单：" + item.getOrderCode());
                helper.setText(R.id.tv_order_state, item.getServiceName());
                helper.setText(R.id.tv_gain_money, "¥" + item.getAttAmount());
                helper.setText(R.id.tv_order_time, "预计服务时间：" + item.getPlanTime());
                helper.setText(R.id.tv_order_age, "年龄：" + item.getPatientAge());
                helper.setText(R.id.tv_order_hospital, "服务医院：" + item.getHospitalName());
                helper.setText(R.id.tv_order_name, "就诊人：" + item.getPatientNameAndPhone());
                // Type 1 rows only have a grab button. Confirming it goes through confirmGrab to
                // grabOrder, which checks the user's work state first.
                helper.getView(R.id.tv_receive).setOnClickListener(view -> showGrabDialog(item, view));
                bindBasicInfo(helper, item);
                break;
            case 2:
                helper.setText(R.id.tv_order_oid, "订单：" + item.getOrderCode());
                helper.setText(R.id.tv_order_state, item.getServiceName());
                helper.setText(R.id.tv_gain_money, "¥" + item.getAttAmount());
                helper.setText(R.id.tv_order_time, "预计服务时间：" + item.getPlanTime());
                helper.setText(R.id.tv_order_hospital, "服务医院：" + item.getHospitalName());
                helper.setText(R.id.tv_order_age, "年龄：" + item.getPatientAge());
                helper.setText(R.id.tv_order_name, "就诊人：" + item.getPatientNameAndPhone());
                // getServiceType() is dereferenced with equals, so type 2 rows need a non-null
                // service type. The cl_bx block is visible only for "30", and setGone(false) shows
                // it.
                if (item.getServiceType().equals("30")) {
                    helper.setGone(R.id.cl_bx, false);
                } else {
                    helper.setGone(R.id.cl_bx, true);
                }
                // Only service type "20" shows the proof and look buttons. picUrl is split on
                // commas, so "a.jpg,b.jpg" gives two images. An empty string gives an empty list,
                // and tapping look then opens nothing.
                if (item.getServiceType().equals("20")) {
                    helper.setGone(R.id.tv_proof, false);
                    helper.setGone(R.id.tv_look, false);
                    ArrayList<String> proofImages = new ArrayList<>();
                    String imgStrings = item.getPicUrl();
                    // equals on picUrl also needs a non-null value. split drops trailing empty
                    // strings, so "a.jpg," yields one entry.
                    if (!imgStrings.equals("")) {
                        String[] imgArray = imgStrings.split(",");
                        for (int i = 0; i < imgArray.length; i++) {
                            proofImages.add(imgArray[i]);
                        }
                    }
                    // Each bind builds a fresh list, and the lambda captures it, so every row
                    // shows only its own order's images.
                    helper.getView(R.id.tv_look).setOnClickListener(view -> showImages(proofImages, view));
                } else {
                    helper.setGone(R.id.tv_proof, true);
                    helper.setGone(R.id.tv_look, true);
                    // The hidden look button still gets a no-op listener. A recycled row would
                    // otherwise keep the listener and images of the order it showed before.
                    helper.getView(R.id.tv_look).setOnClickListener(view -> doNothing(view));
                }
                // Cancelling takes two dialogs. This first one only confirms the intent.
                // cancelOrder then fetches cancel terms from the server and shows a second dialog
                // asking for a reason.
                helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //展示取消订单信息
                        CommonDialog dialog = new CommonDialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        dialog.setTitleText("提示");
                        dialog.setMessage("是否取消订单");
                        dialog.setRightButton("确定", view1 -> {
                            dialog.dismiss();
                            cancelOrder(item.getId());
                        });
                    }
                });
                // onArrive either opens face verification or sends the arrival request, depending
                // on the service type.
                helper.getView(R.id.tv_arrive).setOnClickListener(view -> onArrive(item, view));
                helper.getView(R.id.tv_order_message).setOnClickListener(view -> openChat(item, view));
                helper.getView(R.id.tv_order_phone).setOnClickListener(view -> dialPatient(item, view));

                // Type 2 rows use the fuller visibility table, which also covers receiver, drug
                // name, demand and service type "10".
                bindDetailInfo(helper, item);
        }
    }

    /**
     * Step one of cancelling: it queries the cancel terms and builds the reason dialog from the
     * "data" object. onFailure is empty, so a failed query shows nothing and the order stays as it
     * was.
     */
    public void cancelOrder(String id) {
        ArrayMap<String, String> request = new ArrayMap<>();
        request.put("id", id);
        ApiCalls.queryCancelInfo(context, new RequestParams(request).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                try {
                    // All four keys must be present. A missing key throws JSONException, which is
                    // only logged, and no dialog appears.
                    int cancelNum = obj.getJSONObject("data").getInt("cancelNum");
                    String cancelCharge = obj.getJSONObject("data").getString("cancelCharge");
                    String lessScore = obj.getJSONObject("data").getString("lessScore");
                    boolean isOutTime = obj.getJSONObject("data").getBoolean("isOutTime");
                    //展示取消订单信息
                    CommonDialog dialog = new CommonDialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    dialog.setTitleText("提示");
                    // The content edit box is made visible so the user can type a cancel reason,
                    // which the OK button reads.
                    dialog.getContentEdit().setVisibility(View.VISIBLE);
                    dialog.setRightButton("确定", view -> {
                        // A reason that is blank after trimming keeps the dialog open and shows a
                        // toast. Otherwise the trimmed text is sent with the id.
                        if (dialog.getContentEdit().getText().toString().trim().equals("")) {
                            ToastUtils.showToast(context, "请输入取消原因");
                        } else {
                            dialog.dismiss();
                            cancelWithReason(id, dialog.getContentEdit().getText().toString().trim());
                        }
                    });
                    // isOutTime is checked first, so an out-of-time order always gets the freeze
                    // warning, whatever cancelNum says.
                    if (isOutTime) {
                        dialog.setMessage(new SpannableString("已超过可取消订单的时间范围，取消订单您将被冻结账号，确定要取消订单？"));
                    } else {
                        if (cancelNum == 0) {
                            SpannableString messageSuper = new SpannableString("您本月还有0次取消订单机会，取消订单您将被冻结账号，确定要取消订单？");
                            // The prefix 您本月还有 is five characters long, so the span from 5 to 6
                            // colours exactly the "0" that follows it.
                            messageSuper.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 5, 5 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            dialog.setMessage(messageSuper);
                        } else {
                            SpannableString messageSuper = new SpannableString("您本月还有" + cancelNum + "次取消订单机会\n确定要取消订单？");
                            // The span covers the digits of cancelNum. For cancelNum 12 the text
                            // reads 您本月还有12次…, and the span runs from 5 to 7 over "12".
                            messageSuper.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 5, 5 + ("" + cancelNum).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            dialog.setMessage(messageSuper);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Step two of cancelling. It sends the id and the reason. On success it posts
     * OrderChangedEvent so subscribers can reload. Failures are ignored.
     */
    public void cancelWithReason(String id, String reason) {
        //取消订单并提交原因
        ArrayMap<String, String> request = new ArrayMap<>();
        request.put("id", id);
        request.put("reason", reason);
        ApiCalls.cancelOrder(context, new RequestParams(request).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                // The event carries no order data. Subscribers only learn that something changed.
                EventBus.getDefault().post(new OrderChangedEvent());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * The arrival request used for service types other than 30, 31 and 32. It posts
     * OrderChangedEvent on success and ignores failures.
     */
    public void markArrived(String id) {
        ArrayMap<String, String> request = new ArrayMap<>();
        request.put("id", id);
        ApiCalls.arriveOrder(context, new RequestParams(request).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                EventBus.getDefault().post(new OrderChangedEvent());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Sent after the type 0 confirm dialog. On success it posts the change event at once and shows
     * a reminder. The listener's refreshList runs only when that reminder's OK is tapped. Failures
     * show nothing.
     */
    public void acceptOrder(String id) {
        ArrayMap<String, String> request = new ArrayMap<>();
        request.put("id", id);
        ApiCalls.acceptOrder(context, new RequestParams(request).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                EventBus.getDefault().post(new OrderChangedEvent());
                //展示接单提醒
                CommonDialog dialog = new CommonDialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.setTitleText("接单提醒");
                dialog.setMessage("您已成功接单\n请前往待开始订单进行查看");
                dialog.setRightButton("确定", view -> {
                    listener.refreshList();
                    dialog.dismiss();
                });
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Confirmation for type 0 cancel. Only the right button is wired here, and it leads to
     * abandonOrder through confirmAbandon.
     */
    private void showAbandonDialog(OrderBean item, View view) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setTitleText("提示");
        dialog.setMessage("是否放弃订单");
        dialog.setRightButton("确定", view1 -> confirmAbandon(dialog, item, view1));
    }

    /**
     * Sends the abandon request for the order id and posts OrderChangedEvent on success. Failures
     * are ignored.
     */
    public void abandonOrder(String id) {
        //放弃订单，调用接口
        ArrayMap<String, String> request = new ArrayMap<>();
        request.put("id", id);
        ApiCalls.abandonOrder(context, new RequestParams(request).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                EventBus.getDefault().post(new OrderChangedEvent());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Confirmation for type 0 confirm. Its right button leads to acceptOrder through
     * confirmReceive.
     */
    private void showReceiveDialog(OrderBean item, View view) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setTitleText("提示");
        dialog.setMessage("是否接单");
        dialog.setRightButton("确定", view1 -> confirmReceive(dialog, item, view1));
    }

    /**
     * Confirmation for the type 1 grab button. Its right button leads to grabOrder through
     * confirmGrab.
     */
    private void showGrabDialog(OrderBean item, View view) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setTitleText("提示");
        dialog.setMessage("是否接受订单");
        dialog.setRightButton("确定", view1 -> confirmGrab(dialog, item, view1));

    }

    /**
     * Grabbing is refused on the client unless the current user's isWork value is exactly "0". In
     * that case a toast is shown and no request is sent. acceptOrder makes no such check.
     */
    public void grabOrder(String id) {
        if (!AppManager.getInstance().getUser().getIsWork().equals("0")) {
            ToastUtils.showToastDirect(context, "当前您未在接单状态中，无法接单", true);
            return;
        }
        //抢单，调用接口
        ArrayMap<String, String> request = new ArrayMap<>();
        request.put("id", id);
        // On success it does the same as acceptOrder: it posts the change event and shows a
        // reminder whose OK button calls refreshList.
        ApiCalls.grabOrder(context, new RequestParams(request).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                EventBus.getDefault().post(new OrderChangedEvent());
                //展示接单提醒
                CommonDialog dialog = new CommonDialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.setTitleText("接单提醒");
                dialog.setMessage("您已成功接单\n请前往待开始订单进行查看");
                dialog.setRightButton("确定", view -> {
                    listener.refreshList();
                    dialog.dismiss();
                });
            }
            @Override
            public void onFailure(int code, String msg) {
                // Only failure code 50314 is handled. It also posts the change event, so the list
                // reloads, and shows a notice. Every other failure code is ignored.
                if (code == 50314) {
                    EventBus.getDefault().post(new OrderChangedEvent());
                    CommonDialog dialog = new CommonDialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    dialog.setTitleText("提示");
                    dialog.setMessage("手慢了，继续加油");
                    dialog.setRightButton("确定", view -> dialog.dismiss());
                }
            }
        });
    }

    /**
     * Opens a BannerDialog over the image URLs. An empty list returns early, so type 2 rows with
     * no pictures open nothing.
     */
    private void showImages(ArrayList<String> images, View view) {
        //上传图片展示dialog
        if (images.size() == 0) {
            return;
        }
        BannerDialog dialog = new BannerDialog(context, images);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    /**
     * Dismisses before sending, so the dialog closes whether or not the request succeeds.
     */
    private void confirmAbandon(CommonDialog dialog, OrderBean item, View view) {
        dialog.dismiss();
        abandonOrder(item.getId());
    }

    /**
     * Same pattern as confirmAbandon, but sends the accept request.
     */
    private void confirmReceive(CommonDialog dialog, OrderBean item, View view) {
        dialog.dismiss();
        acceptOrder(item.getId());
    }

    /**
     * Static because it uses neither context nor listener. It opens a one-to-one chat through
     * TUICore only when the order has an attend user. Otherwise the tap does nothing.
     */
    private static void openChat(OrderBean item, View view) {
        //打开聊天界面，调用聊天组件
        if (item.getBzyAttendUser() != null) {
            // The bundle keys chatType, chatId and chatName are what the started
            // "TUIC2CChatActivity" reads. The chat id and name come from the attend user.
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", 1);
            bundle.putString("chatId", item.getBzyAttendUser().getId());
            bundle.putString("chatName", item.getBzyAttendUser().getNickName());
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }

    }

    /**
     * Each listed case sets the visibility of all nine optional fields, so a recycled row never
     * keeps fields from another service type. A service type not listed here changes no visibility
     * and sets no text, and the row keeps its previous state.
     */
    public void bindDetailInfo(BaseViewHolder helper, OrderBean item) {
        switch (item.getServiceType()) {
            case "2":
                // Service type "2" shows the department and a demand line labelled 服务需求 and hides
                // the rest.
                helper.setGone(R.id.tv_order_age, true);
                helper.setGone(R.id.tv_order_office, false);
                helper.setGone(R.id.tv_order_receiver, true);
                helper.setGone(R.id.tv_order_address, true);
                helper.setGone(R.id.tv_order_report, true);
                helper.setGone(R.id.tv_order_drug_type, true);
                helper.setGone(R.id.tv_order_drug_name, true);
                helper.setGone(R.id.tv_order_demand, false);
                helper.setGone(R.id.tv_order_price, true);
                helper.setText(R.id.tv_order_office, "科室：" + item.getDeptName());
                helper.setText(R.id.tv_order_demand, "服务需求：" + item.getSpecialRemk());
                break;
            // Service type "4" shows the full delivery set: receiver, address, drug type and name,
            // demand and estimated price.
            case "4":
                helper.setGone(R.id.tv_order_age, true);
                helper.setGone(R.id.tv_order_office, true);
                helper.setGone(R.id.tv_order_receiver, false);
                helper.setGone(R.id.tv_order_address, false);
                helper.setGone(R.id.tv_order_report, true);
                helper.setGone(R.id.tv_order_drug_type, false);
                helper.setGone(R.id.tv_order_drug_name, false);
                helper.setGone(R.id.tv_order_demand, false);
                helper.setGone(R.id.tv_order_price, false);
                helper.setText(R.id.tv_order_drug_name, "药品名称：" + item.getMedicineName());

                helper.setText(R.id.tv_order_receiver, "收件人：" + item.getReceivePerson());
                helper.setText(R.id.tv_order_drug_type, "药品类型：" + item.getTypeName());
                helper.setText(R.id.tv_order_address, "送取地址：" + item.getReceiveAddr());
                helper.setText(R.id.tv_order_demand, "特殊需求：" + item.getSpecialRemk());
                helper.setText(R.id.tv_order_price, "药品预估价值：¥" + item.getMedicinePrice());
                break;
            // Types 30, 31 and 32 share one layout. They are also the types that onArrive sends to
            // face verification.
            case "30":
            case "31":
            case "32":
                helper.setGone(R.id.tv_order_age, false);
                helper.setGone(R.id.tv_order_office, false);
                helper.setGone(R.id.tv_order_receiver, true);
                helper.setGone(R.id.tv_order_address, true);
                helper.setGone(R.id.tv_order_report, true);
                helper.setGone(R.id.tv_order_drug_type, true);
                helper.setGone(R.id.tv_order_drug_name, true);
                helper.setGone(R.id.tv_order_demand, false);
                helper.setGone(R.id.tv_order_price, true);
                helper.setText(R.id.tv_order_age, "年龄：" + item.getPatientAge());
                helper.setText(R.id.tv_order_office, "科室：" + item.getDeptName());
                helper.setText(R.id.tv_order_demand, "特殊需求：" + item.getSpecialRemk());
                break;
            // Service type "20" reuses typeName as the report line. These rows also get the proof
            // buttons in convert.
            case "20":
                helper.setGone(R.id.tv_order_age, true);
                helper.setGone(R.id.tv_order_office, true);
                helper.setGone(R.id.tv_order_receiver, false);
                helper.setGone(R.id.tv_order_address, false);
                helper.setGone(R.id.tv_order_report, false);
                helper.setGone(R.id.tv_order_drug_type, true);
                helper.setGone(R.id.tv_order_drug_name, true);
                helper.setGone(R.id.tv_order_demand, false);
                helper.setGone(R.id.tv_order_price, true);
                helper.setText(R.id.tv_order_receiver, "收件人：" + item.getReceivePerson());
                helper.setText(R.id.tv_order_report, "信息报告：" + item.getTypeName());
                helper.setText(R.id.tv_order_address, "送取地址：" + item.getReceiveAddr());
                helper.setText(R.id.tv_order_demand, "订单需求：" + item.getSpecialRemk());
                break;
            // Service type "10" shows only the department and the receiver. It is the only case
            // that hides the demand line.
            case "10":
                helper.setGone(R.id.tv_order_age, true);
                helper.setGone(R.id.tv_order_office, false);
                helper.setGone(R.id.tv_order_receiver, false);
                helper.setGone(R.id.tv_order_address, true);
                helper.setGone(R.id.tv_order_report, true);
                helper.setGone(R.id.tv_order_drug_type, true);
                helper.setGone(R.id.tv_order_drug_name, true);
                helper.setGone(R.id.tv_order_demand, true);
                helper.setGone(R.id.tv_order_price, true);
                helper.setText(R.id.tv_order_office, "科室：" + item.getDeptName());
                helper.setText(R.id.tv_order_receiver, "收件人：" + item.getReceivePerson());
                break;
        }
    }

    /**
     * The lighter table for type 0 and 1 rows. It touches six fields and has no case for "10", so
     * those rows keep whatever visibility their layout or last bind left.
     */
    public void bindBasicInfo(BaseViewHolder helper, OrderBean item) {
        switch (item.getServiceType()) {
            case "2":
                helper.setGone(R.id.tv_order_age, true);
                helper.setGone(R.id.tv_order_office, false);
                helper.setGone(R.id.tv_order_address, true);
                helper.setGone(R.id.tv_order_report, true);
                helper.setGone(R.id.tv_order_drug_type, true);
                helper.setGone(R.id.tv_order_price, true);
                helper.setText(R.id.tv_order_office, "科室：" + item.getDeptName());
                break;
            case "4":
                helper.setGone(R.id.tv_order_age, true);
                helper.setGone(R.id.tv_order_office, true);
                helper.setGone(R.id.tv_order_address, false);
                helper.setGone(R.id.tv_order_report, true);
                helper.setGone(R.id.tv_order_drug_type, false);
                helper.setGone(R.id.tv_order_price, false);
                // The drug type comes from the order when getBzyAccOrderTypePic() is non-null and
                // is left blank otherwise, so a reused row keeps no text from its last order.
                if (item.getBzyAccOrderTypePic() != null) {
                    helper.setText(R.id.tv_order_drug_type, "药品类型：" + item.getTypeName());
                } else {
                    helper.setText(R.id.tv_order_drug_type, "药品类型：");
                }
                helper.setText(R.id.tv_order_address, "送取地址：" + item.getReceiveAddr());
                helper.setText(R.id.tv_order_price, "药品预估价值：¥" + item.getMedicinePrice());
                break;
            case "30":
            case "31":
            case "32":
                // Unlike bindDetailInfo, this case sets no age text. It relies on convert having
                // already filled tv_order_age.
                helper.setGone(R.id.tv_order_age, false);
                helper.setGone(R.id.tv_order_office, false);
                helper.setGone(R.id.tv_order_address, true);
                helper.setGone(R.id.tv_order_report, true);
                helper.setGone(R.id.tv_order_drug_type, true);
                helper.setGone(R.id.tv_order_price, true);
                helper.setText(R.id.tv_order_office, "科室：" + item.getDeptName());
                break;
            case "20":
                helper.setGone(R.id.tv_order_age, true);
                helper.setGone(R.id.tv_order_office, true);
                helper.setGone(R.id.tv_order_address, false);
                helper.setGone(R.id.tv_order_report, false);
                helper.setGone(R.id.tv_order_drug_type, true);
                helper.setGone(R.id.tv_order_price, true);
                helper.setText(R.id.tv_order_report, "信息报告：" + item.getTypeName());
                helper.setText(R.id.tv_order_address, "送取地址：" + item.getReceiveAddr());
                break;
        }
    }


    /**
     * Passes both the real number and its display form to the host, which decides how to place the
     * call.
     */
    private void dialPatient(OrderBean item, View view) {
        //拨打患者电话
        listener.callPatient(item.getPatientPhone(), item.getPatientPhoneShow());
    }

    /**
     * Types 30, 31 and 32 must pass face verification, which gets the order id as "orderId". Those
     * types send no arrival request from here. All other types call markArrived directly.
     */
    private void onArrive(OrderBean item, View view) {
        //确认已到达
        //判断订单类型
        if (item.getServiceType().equals("30") || item.getServiceType().equals("31") || item.getServiceType().equals("32")) {
            //人脸比对页面
            Intent intent = new Intent(context, FaceAttestationActivity.class);
            intent.putExtra("orderId", item.getId());
            context.startActivity(intent);
        } else {
            markArrived(item.getId());
        }
    }

    /**
     * Placeholder listener used to overwrite a recycled row's look-button listener.
     */
    private static void doNothing(View view) {
    }

    /**
     * Dismisses first, then calls grabOrder, which may still refuse locally and show a toast.
     */
    private void confirmGrab(CommonDialog dialog, OrderBean item, View view) {
        dialog.dismiss();
        grabOrder(item.getId());
    }

    /**
     * Host callbacks. refreshList runs only from the OK button of the accept and grab success
     * dialogs. callPatient runs from the phone button on type 2 rows.
     */
    public interface OrderActionListener {
        void refreshList();
        void callPatient(String phone, String phoneShow);
    }
}
