/*
 * Collects an advance-payment bill for an order (amount, description, up to five voucher photos
 * and optional shipping details) and submits it. Picked images are uploaded one at a time as they
 * come back from the picker. Each path the server returns is inserted at the front of a photo list
 * whose last entry is an empty-path placeholder, so the real photo count is taken as size minus
 * one. The shipping panel is filled through ExpressDialog callbacks, which set orderBill and
 * isOpen, and submitBill later reads both to decide whether shipping details go with the bill. A
 * successful submit posts two order events and closes the screen.
 */
package com.draritor.escortservice.module.advance;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.OrderBillSendBean;
import com.draritor.escortservice.bean.PhotoBean;
import com.draritor.escortservice.bean.SavePrepaidBean;
import com.draritor.escortservice.view.MyGridView;
import com.draritor.escortservice.view.PriceEditText;
import com.draritor.escortservice.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

import callback.ResultCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiCalls;

import app.util.OrderChangedEvent;
import app.util.OrderRefreshEvent;
import app.util.PermissionRequester;
import app.util.ToastUtils;

import dialog.ExpressDialog;

@SuppressLint("NonConstantResourceId")
public class AdvanceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_send_title)
    TextView tvSendTitle;
    @BindView(R.id.tv_send_oid)
    TextView tvSendOid;
    @BindView(R.id.tv_send_express)
    TextView tvSendExpress;
    @BindView(R.id.tv_send_payment)
    TextView tvSendPayment;
    @BindView(R.id.tv_send_price)
    TextView tvSendPrice;
    @BindView(R.id.tv_send_weight)
    TextView tvSendWeight;
    @BindView(R.id.tv_send_pay_money)
    TextView tvSendPayMoney;
    @BindView(R.id.iv_open)
    ImageView ivOpen;

    @BindView(R.id.gv_photo)
    MyGridView gvPhoto;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;//提交
    @BindView(R.id.tv_change)
    TextView tvChange;

    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;

    @BindView(R.id.et_price)
    PriceEditText etPrice;
    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.rl_send)
    RelativeLayout rlSend;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    private TitleBar titleBar;
    //照片
    private ArrayList<PhotoBean> photos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private PermissionRequester permissionHelper;
    /**
     * True while the shipping panel is shown; submitBill uses it to choose isSend "1" or "0",
     * whether to attach orderBill, and whether a zero amount is allowed.
     */
    private boolean isOpen = false;
    private String orderId = "";
    private String serverType = "";
    /**
     * Shipping details last returned by an ExpressDialog callback; null until the first callback,
     * and kept when the panel is collapsed, so reopening shows it again without a dialog.
     */
    private OrderBillSendBean orderBill;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "填写垫付费用", "");
        // Both extras are read from the launching Intent; serverType must be present, because
        // equals is called on it directly.
        orderId = getIntent().getStringExtra("orderId");
        serverType = getIntent().getStringExtra("serverType");
        // The shipping section is made visible only for server types "3" and "4"; for any other
        // type it keeps its layout visibility.
        if (serverType.equals("3") || serverType.equals("4")) {
            rlSend.setVisibility(View.VISIBLE);
        }
        // ImagePicker is a singleton, so these settings also apply to any other screen that opens
        // the picker afterwards.
        ImagePicker.getInstance().setCrop(false);        //不裁剪
        ImagePicker.getInstance().setMultiMode(true);//是否多选
        ImagePicker.getInstance().setSelectLimit(5);   //选中数量限制
        ImagePicker.getInstance().setShowCamera(true);   //显示拍照按钮
        permissionHelper = new PermissionRequester(this);
        // Seeds the list with the trailing empty-path entry; every photo count in this class
        // excludes it, and real photos are inserted in front of it.
        PhotoBean photoBean = new PhotoBean();
        photoBean.setPath("");
        photos.add(photoBean);
        // The adapter reports actions as string codes with an index: "1" starts picking, "2"
        // removes the entry at index and redraws, "3" only shows a toast.
        photoAdapter = new PhotoAdapter(this, photos, (action, index) -> {
            switch (action) {
                case "1":
                    // size - 1 is the number of real photos, so picking is refused once five are
                    // present; for example, five uploads plus the placeholder give size 6.
                    if (photos.size() - 1 == 5) {
                        ToastUtils.showToast(this, "最多上传5张照片");
                        return;
                    }
                    // The picker opens only after camera and media-read permissions are granted;
                    // if they are denied, nothing happens.
                    permissionHelper.requestPermission(AdvanceActivity.this, rlRoot, new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(AdvanceActivity.this, ImageGridActivity.class);
                            // onActivityResult matches request code 101 to accept the picked
                            // images.
                            startActivityForResult(intent, 101);
                        }

                        @Override
                        public void onDenied() {

                        }
                    }, "", "", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO});
                    break;
                case "2":
                    photos.remove(index);
                    photoAdapter.notifyDataSetChanged();
                    break;
                case "3":
                    ToastUtils.showToast(this, "查看");
                    break;
            }
        });
        gvPhoto.setAdapter(photoAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's item result for request 101 is handled; any other result is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 101) {
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null && images.size() > 0) {
                        // The limit allows for the placeholder: with 3 real photos (size 4),
                        // picking 2 gives 6 and passes, while picking 3 gives 7 and rejects the
                        // whole batch. The size is read now, before any of these uploads finish.
                        if (photos.size() + images.size() > 6) {
                            ToastUtils.showToast(this, "最多上传5张照片");
                            return;
                        }
                        // Each file is uploaded on its own, and a photo appears only when its
                        // upload succeeds, so list order follows the order in which responses
                        // arrive.
                        for (int i = 0; i < images.size(); i++) {
                            File file = new File(images.get(i).path);
                            uploadPhoto(file);
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_open, R.id.tv_change, R.id.tv_confirm, R.id.ll_upload})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.iv_open:
                // Collapsing clears isOpen, so a later submit leaves out the shipping details even
                // though orderBill is kept.
                if (isOpen) {
                    isOpen = false;
                    ivOpen.setBackgroundResource(R.mipmap.ic_close);
                    clInfo.setVisibility(View.GONE);
                } else {
                    // With no shipping details yet, the panel is not opened here; the dialog's
                    // callback, showSendInfo, opens it once details come back.
                    if (orderBill == null) {
                        Dialog dialog = new ExpressDialog(AdvanceActivity.this, null, info -> {
                            showSendInfo(info);
                        });
                        // The dialog has no title and cannot be dismissed by back or by an outside
                        // touch, so it closes only through its own controls.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        isOpen = true;
                        ivOpen.setBackgroundResource(R.mipmap.ic_open);
                        clInfo.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.tv_change:
                // Passes the current orderBill, which is null if no details have come back yet;
                // updateSendInfo refreshes the texts but leaves panel visibility and isOpen
                // unchanged.
                Dialog dialog = new ExpressDialog(AdvanceActivity.this, orderBill, info -> {
                    updateSendInfo(info);
                });
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.tv_confirm:
                submitBill();
                break;
        }
    }

    /**
     * 提交账单
     */
    public void submitBill() {
        // The checks run in this order: amount, description, nonzero amount, photos. The first
        // failure shows a toast and returns. The amount text must parse as a double.
        String price = etPrice.getText().toString().trim();
        if (price.isEmpty()) {
            ToastUtils.showToast(this, "请输入垫付费用");
            return;
        }
        String billDsp = etContent.getText().toString().trim();
        if (billDsp.isEmpty()) {
            ToastUtils.showToast(this, "请输入垫付费用描述");
            return;
        }
        // A zero or negative amount is rejected only while the panel is closed; with shipping
        // details attached, an amount of 0 still goes through.
        if (!isOpen && Double.parseDouble(price) <= 0) {
            ToastUtils.showToast(this, "垫付费用不能为0");
            return;
        }
        // A size of 1 means only the placeholder is present.
        if (photos.size() <= 1) {
            ToastUtils.showToast(this, "请上传垫付凭证图片");
            return;
        }
        String billPic = "";
        // Joins the real photo paths with commas and skips the trailing placeholder; for example,
        // [a, b, placeholder] gives "a,b".
        for (int i = 0; i < photos.size() - 1; i++) {
            if (i == 0) {
                billPic = photos.get(i).getPath();
            } else {
                billPic += "," + photos.get(i).getPath();
            }
        }
        SavePrepaidBean savePrepaidBean = new SavePrepaidBean();
        savePrepaidBean.billDescribe = billDsp;
        savePrepaidBean.billPrice = price;
        savePrepaidBean.billPic = billPic;
        // isSend and orderBillSendDTO follow the panel state at submit time, not whether details
        // were ever entered.
        savePrepaidBean.isSend = isOpen ? "1" : "0";
        savePrepaidBean.orderId = orderId;
        if (isOpen) {
            savePrepaidBean.orderBillSendDTO = orderBill;
        }
        ApiCalls.savePrepaid(this, savePrepaidBean, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ToastUtils.showToast(AdvanceActivity.this, "垫付费用提交成功");
                // Both events are posted only on success, right before the screen finishes.
                EventBus.getDefault().post(new OrderChangedEvent());
                EventBus.getDefault().post(new OrderRefreshEvent());
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 填写信息
     */
    private void showSendInfo(OrderBillSendBean info) {
        // Called only from the dialog opened when orderBill is null; besides filling the labels,
        // it opens the panel by setting isOpen and the open icon.
        this.orderBill = info;
        clInfo.setVisibility(View.VISIBLE);
        tvSendOid.setText(info.getDeliveryNumber());
        tvSendExpress.setText(info.getDeliveryCompany());
        // payMode "1" maps to the first label and any other value to the second; price is shown
        // per kg and the cost with a currency unit.
        tvSendPayment.setText(info.getPayMode().equals("1") ? "先行垫付" : "到付");
        tvSendPrice.setText(info.getPrice() + "元/kg");
        tvSendWeight.setText(info.getItemWeight() + "kg");
        tvSendPayMoney.setText(info.getDeliveryCost() + "元");
        isOpen = true;
        ivOpen.setBackgroundResource(R.mipmap.ic_open);
    }

    /**
     * 修改信息
     */
    private void updateSendInfo(OrderBillSendBean info) {
        // Fills the same texts as showSendInfo, but visibility and isOpen stay as they are, so
        // details edited while the panel is collapsed are not sent unless it is reopened.
        this.orderBill = info;
        tvSendOid.setText(info.getDeliveryNumber());
        tvSendExpress.setText(info.getDeliveryCompany());
        tvSendPayment.setText(info.getPayMode().equals("1") ? "先行垫付" : "到付");
        tvSendPrice.setText(info.getPrice() + "元/kg");
        tvSendWeight.setText(info.getItemWeight() + "kg");
        tvSendPayMoney.setText(info.getDeliveryCost() + "元");
    }

    /**
     * Inserting at index 0 keeps the placeholder last; the method is synchronized on the activity,
     * so callers from several upload callbacks do not interleave.
     */
    public synchronized void addPhoto(String path) {
        PhotoBean photoBean = new PhotoBean();
        photoBean.setPath(path);
        photos.add(0, photoBean);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the file as a multipart part named "file" with a fixed file name. The response's
     * "data" string becomes the stored photo path, and a missing field or a failed call leaves the
     * list unchanged.
     */
    public void uploadPhoto(File file) {
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.
                createFormData("file", "file.png", requestBody);
        ApiCalls.uploadPart(AdvanceActivity.this, part, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    String data = response.getString("data");
                    addPhoto(data);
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
     * All setup happens in initView; nothing else is loaded here.
     */
    @Override
    protected void initData() {

    }
}
