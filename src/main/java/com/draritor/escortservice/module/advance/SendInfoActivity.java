/*
 * Collects shipping details for an order (courier name, tracking number and up to five parcel
 * photos) and submits them as a form. Photos are handled the same way as in AdvanceActivity:
 * picked images are uploaded one at a time, and each path the server returns is inserted in front
 * of a trailing empty-path entry that every count excludes. On submit, the real paths are joined
 * with commas. A successful submit posts a refresh event and closes the screen.
 */
package com.draritor.escortservice.module.advance;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.PhotoBean;
import com.draritor.escortservice.view.MyGridView;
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

import app.util.OrderRefreshEvent;
import app.util.PermissionRequester;
import app.util.ToastUtils;

import net.rentarex.RequestParams;

@SuppressLint("NonConstantResourceId")
public class SendInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_send_name)
    EditText etSendName;
    @BindView(R.id.et_send_oid)
    EditText etSendOid;
    @BindView(R.id.gv_photo)
    MyGridView gvPhoto;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    private TitleBar titleBar;

    private PermissionRequester permissionHelper;
    //照片
    private ArrayList<PhotoBean> photos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    /**
     * Filled from the Intent in initView and read only when submitting.
     */
    private String orderId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_info;
    }

    @Override
    protected void initData() {
        // These settings go into the shared ImagePicker singleton, so they stay in effect for any
        // later use of the picker until something changes them.
        ImagePicker.getInstance().setCrop(false);        //不裁剪
        ImagePicker.getInstance().setMultiMode(true);//是否多选
        ImagePicker.getInstance().setSelectLimit(5);   //选中数量限制
        ImagePicker.getInstance().setShowCamera(true);   //显示拍照按钮
        permissionHelper = new PermissionRequester(this);
        // Seeds the list with the trailing empty-path entry that every count and the submit join
        // leave out.
        PhotoBean photoBean = new PhotoBean();
        photoBean.setPath("");
        photos.add(photoBean);
        // Action codes from the adapter: "1" starts picking, "2" removes the entry at index and
        // redraws, "3" only shows a toast.
        photoAdapter = new PhotoAdapter(this, photos, (action, index) -> {
            switch (action) {
                case "1":
                    // size - 1 counts real photos, so a sixth pick is refused; five uploads plus
                    // the placeholder give size 6.
                    if (photos.size() - 1 == 5) {
                        ToastUtils.showToast(this, "最多上传5张照片");
                        return;
                    }
                    // Unlike AdvanceActivity, this request passes an explanation title and text;
                    // the picker opens only if all three permissions are granted.
                    permissionHelper.requestPermission(SendInfoActivity.this, rlRoot, new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(SendInfoActivity.this, ImageGridActivity.class);
                            // Request code 101 is the one onActivityResult accepts.
                            startActivityForResult(intent, 101);
                        }

                        @Override
                        public void onDenied() {
                        }
                    }, "相机，存储权限使用说明：", "用于拍照存储寄件信息照片", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO});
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
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "填写寄件信息", "");
        orderId = getIntent().getStringExtra("orderId");
    }

    public void submitSendInfo() {
        // The checks run in this order: courier name, tracking number, photos. Each failure shows
        // a toast and returns.
        String deliName = etSendName.getText().toString().trim();
        String deliNumber = etSendOid.getText().toString().trim();
        if (deliName.equals("")) {
            ToastUtils.showToast(this, "请填写快递名称");
            return;
        }
        if (deliNumber.equals("")) {
            ToastUtils.showToast(this, "请填写快递单号");
            return;
        }
        String sendPic = "";
        // With only the placeholder the loop does not run and sendPic stays "", which triggers the
        // photo toast below; [a, b, placeholder] gives "a,b".
        for (int i = 0; i < photos.size() - 1; i++) {
            if (i == 0) {
                sendPic = photos.get(i).getPath();
            } else {
                sendPic += "," + photos.get(i).getPath();
            }
        }
        if (sendPic.equals("")) {
            ToastUtils.showToast(this, "请上传寄件图片");
            return;
        }
        // The fields go into a form body built by RequestParams; payMode is fixed at "2" for this
        // screen.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("deliveryCompany", deliName + "");
        params.put("deliveryNumber", deliNumber + "");
        params.put("orderId", orderId + "");
        params.put("payMode", "2");
        params.put("sendPic", sendPic);
        RequestParams requestParams = new RequestParams(params);
        ApiCalls.submitSendRecord(this, requestParams.getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ToastUtils.showToast(SendInfoActivity.this, "寄件信息提交成功");
                // Only OrderRefreshEvent is posted here, while the advance submit also posts
                // OrderChangedEvent.
                EventBus.getDefault().post(new OrderRefreshEvent());
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Inserting at index 0 keeps the placeholder last; synchronized on the activity, so upload
     * callbacks do not interleave their inserts.
     */
    public synchronized void addPhoto(String path) {
        PhotoBean photoBean = new PhotoBean();
        photoBean.setPath(path);
        photos.add(0, photoBean);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Uploads one file as a part named "file" with a fixed file name. The response's "data" string
     * is stored as the photo path, and a missing field or a failed call adds nothing.
     */
    public void uploadPhoto(File file) {
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.
                createFormData("file", "file.png", requestBody);
        ApiCalls.uploadPart(SendInfoActivity.this, part, new ResultCallback() {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's item result for request 101 is handled.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 101) {
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null && images.size() > 0) {
                        // The limit allows for the placeholder: 2 real photos (size 3) plus 3
                        // picked gives 6 and passes, while plus 4 gives 7 and rejects the whole
                        // batch.
                        if (photos.size() + images.size() > 6) {
                            ToastUtils.showToast(this, "最多上传5张照片");
                            return;
                        }
                        // Each upload runs on its own, so photos are added in the order their
                        // responses arrive.
                        for (int i = 0; i < images.size(); i++) {
                            File file = new File(images.get(i).path);
                            uploadPhoto(file);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the confirm view is bound to this handler.
     */
    @OnClick({R.id.tv_confirm})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                submitSendInfo();
                break;
        }
    }
}
