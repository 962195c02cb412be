/*
 * Shows the outcome of an examination passed in through the intent, and for a passing score
 * collects a one-inch photo and a mailing address for the certificate. initView chooses the fail
 * or success layout from the ExaminationBean and may prefill the form from an earlier submission.
 * The photo goes from the image picker through onActivityResult and uploadPhoto into photoUrl, and
 * the chosen region goes from showAddressPicker into tvProvince. submit checks these fields, then
 * either adds a new certificate address or updates an existing one, and finishes the activity on
 * success.
 */
package com.draritor.escortservice.module.examination;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.ExaminationBean;
import com.draritor.escortservice.view.TitleBar;

import java.io.File;
import java.util.ArrayList;

import api.ApiCalls;
import app.setup.AppManager;
import app.util.ImageLoaderUtils;
import app.util.PermissionRequester;
import app.util.ToastUtils;
import callback.ResultCallback;
import net.rentarex.RequestParams;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class ResultActivity extends BaseActivity {
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_mark1)
    TextView tvMark1;
    @BindView(R.id.tv_mark2)
    TextView tvMark2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ns_succeed)
    NestedScrollView nsSucceed;

    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    private ExaminationBean examination;
    private PermissionRequester permissionHelper;
    private TitleBar titleBar;
    /**
     * Server URL of the photo, set either from the prefilled record or by a successful upload;
     * submit refuses to send while it is null or empty.
     */
    private String photoUrl;
    private String examineStatus;
    private String totalScore;
    /**
     * Stay empty unless initView copies both from the record; submit compares certificateId with
     * the empty string to choose between update and add.
     */
    private String addrId = "";
    private String certificateId = "";
    private String provinceCode = "";
    private String cityCode = "";
    private String countyCode = "";
    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";

    /**
     * Stores the codes and names of the chosen province, city and county, and writes the three
     * names joined without separators into tvProvince, whose text submit later sends as region.
     */
    private void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        provinceCode = province.getCode();
        cityCode = city.getCode();
        countyCode = county.getCode();
        provinceName = province.getName();
        cityName = city.getName();
        countyName = county.getName();

        tvProvince.setText(province.getName() + city.getName() + county.getName());
    }

    @Override
    protected void initData() {
        permissionHelper = new PermissionRequester(this);
        // The picker is a shared singleton, so these settings apply to every later pick: no
        // cropping and single selection, which matches onActivityResult using only the first
        // returned item.
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().setMultiMode(false);
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        // Requires an extras bundle holding an ExaminationBean under the key examination.
        examination = (ExaminationBean) getIntent().getExtras().getSerializable("examination");

        examineStatus = examination.getExamineStatus();
        totalScore = examination.getTotalScore();
        // Only status "1" leads to a score check; any other status shows the fail layout without
        // filling tvMark1.
        if (examineStatus.equals("1")) {
            // A score of 60 or less counts as failed: "60" shows the fail layout with "60分", while
            // "61" shows the success form. totalScore must be an integer string, or parseInt
            // throws.
            if (Integer.parseInt(totalScore) <= 60) {
                titleBar.initTitle(true, "陪诊师职业认证考核结果", "");
                llFail.setVisibility(View.VISIBLE);
                tvMark1.setText(totalScore + "分");
                tvContent.setText(getString(R.string.result2));
            } else {
                // A non-null recipient name means the address was submitted before, so the form is
                // prefilled and the photo is reloaded from its stored URL.
                if (examination.getRecipientName() != null) {
                    etName.setText(examination.getRecipientName());
                    etPhone.setText(examination.getRecipientPhone());
                    tvProvince.setText(examination.getRegion());
                    etAddress.setText(examination.getDetailedAddress());
                    photoUrl = examination.getPhotoUrl();
                    ImageLoaderUtils.loadImageWithError(ResultActivity.this, examination.getPhotoUrl(), ivImg);

                    // The ids are copied only when both are non-empty, so a record with just one
                    // of them still takes the add path in submit.
                    if (!examination.getAddrId().equals("") && !examination.getCertificateId().equals("")) {
                        addrId = examination.getAddrId();
                        certificateId = examination.getCertificateId();
                    }
                }

                // The third text is left empty once the verify flag is "1" and is the submit label
                // otherwise.
                titleBar.initTitle(true, "陪诊师职业认证考核结果", examination.getIsVerify().equals("1") ? "" : "提交");
                nsSucceed.setVisibility(View.VISIBLE);
                tvMark2.setText(totalScore + "分");
            }
        } else {
            titleBar.initTitle(true, "陪诊师职业认证考核结果", "");
            llFail.setVisibility(View.VISIBLE);
        }

    }

    public void showAddressPicker() {
        AddressPicker addressPicker = new AddressPicker(this);
        addressPicker.setTitle("");
        // The province list is held by AppManager; while it is empty this starts loading it, shows
        // an initializing toast and returns without opening the picker, so the user has to tap
        // again.
        if (AppManager.getInstance().getProvinces().size() == 0) {
            AppManager.getInstance().loadProvinces();
            ToastUtils.showToast(ResultActivity.this, "初始化省市区信息中...");
            return;
        }
        addressPicker.onAddressReceived(AppManager.getInstance().getProvinces());
        addressPicker.setOnAddressPickedListener(this::onAddressPicked);
        addressPicker.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: photo, name, phone,
     * detailed address, then region. The phone check only tests length, so any 11-character text
     * such as "13800000000" passes.
     */
    public void submit() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        if (photoUrl == null || photoUrl.equals("")) {
            ToastUtils.showToast(ResultActivity.this, "请上传本人一寸照片");
            return;
        }
        String name = etName.getText().toString().trim();
        if (name.equals("")) {
            ToastUtils.showToast(ResultActivity.this, "请填写姓名");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtils.showToast(ResultActivity.this, "请输入正确的电话号码");
            return;
        }
        String address = etAddress.getText().toString().trim();
        if (address.equals("")) {
            ToastUtils.showToast(ResultActivity.this, "请填写详细地址");
            return;
        }
        String region = tvProvince.getText().toString().trim();
        if (region.equals("")) {
            ToastUtils.showToast(ResultActivity.this, "请选择省市区");
            return;
        }
        params.put("detailedAddress", address);
        params.put("examRecordId", examination.getExamRecordId());
        params.put("photoUrl", photoUrl);
        params.put("recipientName", name);
        params.put("recipientPhone", phone);
        params.put("region", region);

        // A non-empty certificateId comes only from a prefilled record. It selects updateCertificateAddress,
        // which also sends certificateId and addrId; otherwise addCertificateAddress is used.
        if (!certificateId.equals("")) {
            params.put("certificateId", certificateId);
            params.put("addrId", addrId);
            // Both requests send the same six fields built above; onFailure does nothing, so the
            // activity stays open for another attempt.
            ApiCalls.updateCertificateAddress(ResultActivity.this, new RequestParams(params).getRequestBody(), new ResultCallback() {
                @Override
                public void onSuccess(JSONObject object) {
                    ToastUtils.showToast(ResultActivity.this, "修改成功");
                    finish();
                }

                @Override
                public void onFailure(int code, String message) {
                }
            });
        } else {
            ApiCalls.addCertificateAddress(ResultActivity.this, new RequestParams(params).getRequestBody(), new ResultCallback() {
                @Override
                public void onSuccess(JSONObject object) {
                    ToastUtils.showToast(ResultActivity.this, "提交成功");
                    finish();
                }

                @Override
                public void onFailure(int code, String message) {
                }
            });
        }
    }

    /**
     * Sends the file as a multipart part named file with the fixed file name file.png. On success
     * the response's data string is taken as the image URL, shown in imageView and kept in
     * photoUrl for submit; if data is missing, only the exception is printed and photoUrl stays
     * unchanged.
     */
    public void uploadPhoto(File file, ImageView imageView) {
        // MediaType.parse() 里面是上传的文件类型。
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        ApiCalls.uploadPart(ResultActivity.this, MultipartBody.Part.createFormData("file", "file.png", requestFile), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    String uploadedUrl = object.getString("data");
                    ImageLoaderUtils.loadImageWithError(ResultActivity.this, uploadedUrl, imageView);
                    photoUrl = uploadedUrl;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other result without picker items, is ignored.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) {
            return;
        }
        ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (imageItems != null && imageItems.size() > 0) {
            ImageItem item = imageItems.get(0);
            File file = new File(item.path);
            // Request code 101 is the one used when opening ImageGridActivity in onBindClick;
            // other codes are dropped.
            switch (requestCode) {
                // 上传本人照
                case 101:
                    uploadPhoto(file, ivImg);
                    break;
            }
        }
    }

    /**
     * Single handler for the photo, region and tv_right clicks, told apart by view id.
     */
    @OnClick({R.id.iv_img, R.id.tv_province, R.id.tv_right})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                // The picker opens only after the camera and media permissions are granted, using
                // request code 101 so that onActivityResult picks up the result; a denial does
                // nothing.
                permissionHelper.requestPermission(this, clRoot, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(ResultActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void onDenied() {
                    }
                }, "相机，存储权限使用说明：", "用于拍照上传本人一寸照", new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO});
                break;
            case R.id.tv_province:
                showAddressPicker();
                break;
            case R.id.tv_right:
                submit();
                break;
        }
    }
}
