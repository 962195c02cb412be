/*
 * Collects an escort's identity-verification form (head photo, both ID-card sides, personal
 * details, service province and city, familiar hospitals and three photo grids) and submits it
 * after a face check. Images pass through uploadImage, and only the URLs the server returns are
 * kept, in the url fields and in the photo lists; each photo list ends in one shared add slot that
 * every count and join relies on. Submission is a chain: validateAndSubmit builds submitParams,
 * initFaceVerify yields a certifyId, faceService runs the face check, verifyFace asks the server
 * for its outcome, and only then does submitCertification send submitParams. With isChange set,
 * loadUserInfo fills the form from the saved profile and then loads hospitals and provinces;
 * otherwise only provinces load. Province, city and hospital choices are linked, so a new province
 * or city clears the choices below it.
 */
package com.draritor.escortservice.module.personInfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.android.verify.sdk.interfaces.IService;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.HospitalBean;
import com.draritor.escortservice.bean.PhotoBean;
import com.draritor.escortservice.bean.ServeProvinceBean;
import com.draritor.escortservice.bean.UserBean;
import com.draritor.escortservice.module.advance.PhotoAdapter;
import com.draritor.escortservice.module.face.FaceResultActivity;
import com.draritor.escortservice.module.set.PicDetActivity;
import com.draritor.escortservice.view.MyGridView;
import com.draritor.escortservice.view.TitleBar;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.wildma.idcardcamera.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiCalls;

import callback.ResultCallback;

import dialog.CommonDialog;
import dialog.HospitalPickerDialog;
import dialog.ProvincePickerDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import net.rentarex.RequestParams;

import app.setup.AppManager;

import app.util.GsonUtils;
import app.util.ImageLoaderUtils;
import app.util.PermissionRequester;
import app.util.ToastUtils;

/**
 * Request codes tie each picker to its result: 101 to 103 come back from ImageGridActivity for the
 * head and the two ID sides, 104 to 106 for the checkup, life and certificate grids, and 1 and 2
 * come back from IDCardCamera for the ID front and back.
 */
@SuppressLint("NonConstantResourceId")
public class AuthenticationActivity extends BaseActivity {

    /**
     * Built by validateAndSubmit and read later by submitCertification, once the face check has
     * passed. It holds the last form that passed validation, so submitCertification depends on
     * validateAndSubmit having filled it first.
     */
    private ArrayMap<String, String> submitParams;

    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv14)
    TextView tv14;
    @BindView(R.id.tv15)
    TextView tv15;
    @BindView(R.id.et_personal)
    EditText etPersonal;
    @BindView(R.id.tv16)
    TextView tv16;

    @BindView(R.id.tv2)
    TextView tv2;
    private TitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_sfz_z)
    ImageView ivSfzZ;
    @BindView(R.id.iv_sfz_f)
    ImageView ivSfzF;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;

    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.et_ID_card)
    EditText etIDCard;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.gv_photo)
    MyGridView gvPhoto;

    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.gv_report)
    MyGridView gvReport;
    @BindView(R.id.gv_certificate)
    MyGridView gvCertificate;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_address)
    EditText etAddress;

    @BindView(R.id.iv_rz)
    ImageView ivRz;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * Each adapter is bound in setupPhotoGrids to one photo list and must be notified after that
     * list changes in place.
     */
    private PhotoAdapter reportAdapter;
    private PhotoAdapter photoAdapter;
    private PhotoAdapter certificateAdapter;

    // 医院的选择
    @BindView(R.id.rv_hospital)
    RecyclerView rvHospital;
    /**
     * Shows selectedHospitals, not the full hospitals list. That list is handed over in
     * setupPhotoGrids and later changed in place, followed by notifyDataSetChanged.
     */
    private HospitalAdapter hospitalAdapter;
    /**
     * A new picker dialog is built on each click from the current hospitals list, so it shows
     * whatever loadHospitals last stored.
     */
    private HospitalPickerDialog hospitalDialog;
    // 省市区
    private ProvincePickerDialog regionDialog;

    /**
     * Created in initView. Every picker goes through it, and only onGranted acts; a denial does
     * nothing and shows nothing.
     */
    private PermissionRequester permissionHelper;

    /**
     * Each list ends with the add slot put there in setupPhotoGrids, so the number of real photos
     * is size() - 1. The paths held are upload URLs from the server or stored paths from the
     * profile.
     */
    private ArrayList<PhotoBean> checkupPhotos = new ArrayList<>();
    private ArrayList<PhotoBean> lifePhotos = new ArrayList<>();
    private ArrayList<PhotoBean> certificatePhotos = new ArrayList<>();

    /**
     * Empty until an upload succeeds or loadUserInfo fills them. validateAndSubmit will not go on
     * while any of the three is null or empty.
     */
    private String headPicUrl = "";
    private String cardFrontUrl = "";
    private String cardBackUrl = "";
    private String authPhone = "";

    /**
     * Read from the launching intent in initView. True makes initData load the saved profile
     * instead of only the provinces.
     */
    private boolean isChange;
    private boolean hasPendingLoad = false;

    private int sex = 0; //1男 2女
    private int isWorked = -1; //是否有过工作经验
    /**
     * provinces is filled by loadProvinces, and cities holds the children of the chosen province.
     * organizations holds one entry, rebuilt on each organization click.
     */
    private ArrayList<ServeProvinceBean> provinces = new ArrayList<>();
    private ArrayList<ServeProvinceBean> cities = new ArrayList<>();
    private ArrayList<ServeProvinceBean> organizations = new ArrayList<>();
    private ArrayList<HospitalBean> hospitals = new ArrayList<>();
    /**
     * hospitals is the full list for the current city from loadHospitals; selectedHospitals holds
     * the user's picks and is what gets submitted.
     */
    private ArrayList<HospitalBean> selectedHospitals = new ArrayList<>();

    /**
     * An empty string means nothing is chosen yet. The city, hospital and organization pickers and
     * validateAndSubmit test for that, and names are compared to tell a new choice from a repeated
     * one.
     */
    private String cityName = "";
    private String provinceName = "";
    private String cityId = "";
    private String provinceId = "";


    /**
     * Choosing the same province again changes nothing. A new province replaces the city list with
     * its children and blanks the city, the organization and the selected hospitals, which
     * belonged to the old province. The hospitals list itself is left, but its picker stays locked
     * because cityName is now empty, until a new city triggers loadHospitals.
     */
    private void onProvinceSelected(ServeProvinceBean province) {
        if (!provinceName.equals(province.getName())) {
            cities.clear();
            cities.addAll(province.getChildren());
            this.cityName = "";
            this.cityId = "";
            this.provinceName = province.getName();
            this.provinceId = province.getId();
            this.tvProvince.setText(provinceName);
            this.tvCity.setText("");
            this.tvOrganization.setText("");
            this.selectedHospitals.clear();
            hospitalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A new city blanks the organization and the selected hospitals and starts loadHospitals for
     * it. Picking the same city again does nothing, so no repeat request goes out.
     */
    private void onCitySelected(ServeProvinceBean city) {
        if (!this.cityName.equals(city.getName())) {
            this.cityName = city.getName();
            this.cityId = city.getId();
            this.tvCity.setText(cityName);
            this.tvOrganization.setText("");
            this.selectedHospitals.clear();
            this.hospitalAdapter.notifyDataSetChanged();
            loadHospitals();
        }
    }

    /**
     * The argument is not read. The text comes from the first organizations entry, which is the
     * only entry the tv_organization click puts there.
     */
    private void onOrganizationSelected(ServeProvinceBean organization) {
        tvOrganization.setText(organizations.get(0).getName());
    }

    /**
     * Receives the picker's list as a raw ArrayList, casts each item to HospitalBean and keeps
     * only those whose isSelect flag is set, replacing the previous choice. Example: A (selected),
     * B (not), C (selected) leave selectedHospitals as [A, C].
     */
    private void onHospitalsSelected(ArrayList selectedItems) {
        selectedHospitals.clear();
        for (int j = 0; j < selectedItems.size(); j++) {
            if (((HospitalBean) selectedItems.get(j)).isSelect()) {
                selectedHospitals.add(((HospitalBean) selectedItems.get(j)));
            }
        }
        hospitalAdapter.notifyDataSetChanged();
    }

    /**
     * Type "1" comes from the add slot, "2" removes the photo at pos, and "3" opens it full size
     * in PicDetActivity; other values are ignored. The life and certificate handlers below follow
     * the same pattern.
     */
    private void onReportPhotoAction(String type, int pos) {
        switch (type) {
            case "1":
                // 如果  >=10   就不让传那么多了
                if (checkupPhotos.size() - 1 >= 10) {
                    // Reached when ten real photos are shown: 10 photos plus the slot give size
                    // 11, and 11 - 1 >= 10.
                    ToastUtils.showToast(AuthenticationActivity.this, "最多上传10张照片");
                    break;
                }

                // The limit of 10 and multi-select are set on the shared ImagePicker singleton
                // each time, because the other grids and the head picker leave their own settings
                // on the same instance. The result comes back as request 104.
                permissionHelper.requestPermission(this, clRoot, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ImagePicker.getInstance().setCrop(false);
                        ImagePicker.getInstance().setMultiMode(true);// 设置为多选模式
                        ImagePicker.getInstance().setShowCamera(true);
                        ImagePicker.getInstance().setSelectLimit(10);
                        Intent intent = new Intent(AuthenticationActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, 104);
                    }

                    @Override
                    public void onDenied() {

                    }
                }, "相机，存储权限使用说明：", "用于拍照存储体检报告等", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO});

                break;
            case "2":
                // pos comes from the adapter. Removing it shifts the later photos down by one, and
                // the add slot stays last.
                checkupPhotos.remove(pos);
                reportAdapter.notifyDataSetChanged();
                break;
            case "3":
                Intent intent = new Intent(AuthenticationActivity.this, PicDetActivity.class);
                intent.putExtra("picUrl", checkupPhotos.get(pos).getPath());
                intent.putExtra("name", "");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void onPhotoAction(String type, int pos) {
        switch (type) {
            case "1":
                // Three real photos plus the slot give size 4, and 4 - 1 >= 3 blocks a further
                // pick. The result of a pick comes back as request 105.
                if (lifePhotos.size() - 1 >= 3) {
                    ToastUtils.showToast(this, "最多上传3张照片");
                    break;
                }

                permissionHelper.requestPermission(this, clRoot, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ImagePicker.getInstance().setCrop(false);
                        ImagePicker.getInstance().setMultiMode(true);// 设置为多选模式
                        ImagePicker.getInstance().setShowCamera(true);
                        ImagePicker.getInstance().setSelectLimit(3);
                        Intent intent = new Intent(AuthenticationActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, 105);
                    }

                    @Override
                    public void onDenied() {

                    }
                }, "相机，存储权限使用说明：", "用于拍照存储生活照片", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO});

                break;
            case "2":
                lifePhotos.remove(pos);
                photoAdapter.notifyDataSetChanged();
                break;
            case "3":
                Intent intent = new Intent(AuthenticationActivity.this, PicDetActivity.class);
                intent.putExtra("picUrl", lifePhotos.get(pos).getPath());
                intent.putExtra("name", "");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void onCertificatePhotoAction(String type, int pos) {
        switch (type) {
            case "1":
                // Same limit of three as the life photos; the result of a pick comes back as
                // request 106.
                if (certificatePhotos.size() - 1 >= 3) {
                    ToastUtils.showToast(this, "最多上传3张照片");
                    break;
                }

                permissionHelper.requestPermission(this, clRoot, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ImagePicker.getInstance().setCrop(false);
                        ImagePicker.getInstance().setMultiMode(true);// 设置为多选模式
                        ImagePicker.getInstance().setShowCamera(true);
                        ImagePicker.getInstance().setSelectLimit(3);
                        Intent intent = new Intent(AuthenticationActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, 106);
                    }

                    @Override
                    public void onDenied() {

                    }
                }, "相机，存储权限使用说明：", "用于拍照存储证书", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO});

                break;
            case "2":
                certificatePhotos.remove(pos);
                certificateAdapter.notifyDataSetChanged();
                break;
            case "3":
                Intent intent = new Intent(AuthenticationActivity.this, PicDetActivity.class);
                intent.putExtra("picUrl", certificatePhotos.get(pos).getPath());
                intent.putExtra("name", "");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sends submitParams as built by the latest validateAndSubmit, and success closes the
     * activity. Of the failure statuses only 60010 gets an answer, a dialog whose right button
     * opens the course login page in a browser; any other failure shows nothing.
     */
    public void submitCertification() {
        RequestParams params = new RequestParams(submitParams);
        RequestBody requestBody = params.getRequestBody();

        ApiCalls.submitAuthInfo(this, requestBody, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {


                ToastUtils.showToast(AuthenticationActivity.this, "提交成功");

                finish();
            }

            @Override
            public void onFailure(int status, String message) {
                if (status == 60010) { // 未考试

                    CommonDialog dialog = new CommonDialog(AuthenticationActivity.this);
                    // A window feature has to be requested before the dialog's content is set,
                    // which happens on its first show(), so this call comes before show().
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    dialog.setTitleText("提示");
                    dialog.setMessage("抱歉，只有在示例学习平台学习考完试的学员，才能提交认证成为陪诊师！");
                    dialog.setRightButton("去学习", view -> {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri contentUrl = Uri.parse("https://exam.example/course/#/examCertification/login");
                        intent.setData(contentUrl);
                        startActivity(intent);
                        dialog.dismiss();
                    });

                }

            }
        });
    }

    /**
     * Splits a comma-separated path string from the profile into PhotoBeans. Null or empty input
     * adds nothing. The add slot must already be in the list, since size() - 1 has to be a valid
     * insert index.
     */
    public void appendPhotoPaths(ArrayList<PhotoBean> photoList, String pathString) {
        if (pathString == null || pathString.equals("")) {
            return;
        }
        // String.split without a limit drops trailing empty strings, so "a,b," yields two entries,
        // not three.
        String[] paths = pathString.split(",");
        for (String pathValue : paths) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setPath(pathValue);
            // Each path goes in just ahead of the add slot, so the stored order is kept: "a,b"
            // gives [a, b, slot].
            photoList.add(photoList.size() - 1, photoBean);
        }
    }

    /**
     * Asks the server for the outcome of the face check named by certifyId, sending the name and
     * ID number typed in the form. "FAIL" opens FaceResultActivity with isSucceed false, and any
     * other state goes on to submitCertification. A failed request, or JSON without data or
     * certifyState, ends the chain without a message.
     */
    public void verifyFace(String realName, String idNo, String certifyId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("realName", realName);
        map.put("idNo", idNo);
        map.put("certifyId", certifyId);
        RequestParams params = new RequestParams(map);
        RequestBody requestBody = params.getRequestBody();

        ApiCalls.queryFaceCheckWith(this, requestBody, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String certifyState = jsonObject.getJSONObject("data").getString("certifyState");
                    if (certifyState == null) {
                        return;
                    }
                    if (certifyState.equals("FAIL")) {
                        Intent intent = new Intent(AuthenticationActivity.this, FaceResultActivity.class);
                        intent.putExtra("isSucceed", false);
                        startActivity(intent);
                    } else {// 认证成功
                        submitCertification();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String message) {

            }
        });
    }

    /**
     * Created in initView from AppManager. validateAndSubmit calls startService on it, so it has
     * to exist before the submit button is used.
     */
    private IService faceService;

    /**
     * Fetches hospitals for the current cityId and cityName, asking only for page 1 with page size
     * 50. The answer replaces the hospitals list that the hospital picker is built from;
     * selectedHospitals is not touched here.
     */
    public void loadHospitals() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cityCode", cityId);
        map.put("cityName", cityName);
        map.put("pageNo", "1");
        map.put("pageSize", "50");
        RequestParams params = new RequestParams(map);
        RequestBody requestBody = params.getRequestBody();

        ApiCalls.loadHospitalList(this, requestBody, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The list is cleared only on success, so a failed call keeps the previous city's
                // hospitals. A late answer for a city no longer chosen is dropped.
                if (!TextUtils.equals(map.get("cityCode"), cityId)) {
                    return;
                }
                try {
                    // The list is cleared before getString runs, so a response without a data
                    // field leaves no hospitals at all rather than the old ones.
                    hospitals.clear();
                    List<HospitalBean> hospitalsData = GsonUtils.fromJsonList(jsonObject.getString("data"), HospitalBean.class);
                    hospitals.addAll(hospitalsData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String message) {

            }
        });
    }

    /**
     * Rebuilds provinces and cities from the server. If provinceName is empty or matches no entry,
     * the first province is marked selected and its children become the cities. An empty answer
     * leaves both lists empty, and the tv_province click then opens no dialog.
     */
    public void loadProvinces() {

        ApiCalls.loadServeProvinces(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Both lists are cleared before parsing, so a JSONException leaves them empty.
                    provinces.clear();
                    cities.clear();
                    List<ServeProvinceBean> provincesData = GsonUtils.fromJsonList(jsonObject.getString("data"), ServeProvinceBean.class);
                    if (provincesData.size() > 0) {
                        // If provinceName matches a province entry's name, that entry is marked
                        // selected and its children become the cities. The return skips the
                        // default below.
                        if (!provinceName.equals("")) { // 如果有上次的省区值
                            for (int i = 0; i < provincesData.size(); i++) { // 选中
                                if (provincesData.get(i).getName().equals(provinceName)) {
                                    provincesData.get(i).setSelect(true);
                                    provinces.addAll(provincesData);
                                    // Index i is valid in provinces because provinces was just
                                    // cleared and then filled with exactly provincesData.
                                    cities.addAll(provinces.get(i).getChildren());
                                    return;
                                }
                            }
                        }
                        provincesData.get(0).setSelect(true);
                        provinces.addAll(provincesData);
                        cities.addAll(provinces.get(0).getChildren());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String message) {

            }
        });
    }
    
    /**
     * Fills each form field from the saved profile and copies its head and ID-card URLs into the
     * fields validateAndSubmit checks, so an unchanged resubmission needs no new uploads. It then
     * starts loadHospitals for the saved city and loadProvinces; provinceName is assigned just
     * after that call, and loadProvinces reads it inside its callback, not when the call is made.
     */
    public void loadUserInfo() {
        ApiCalls.loadUserInfo(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    UserBean userBean = GsonUtils.fromJson(jsonObject.getString("data"), UserBean.class);
                    AuthenticationActivity.this.headPicUrl = userBean.getHeadPic();
                    ImageLoaderUtils.loadCircleImage(AuthenticationActivity.this, headPicUrl, ivHead);
                    AuthenticationActivity.this.cardFrontUrl = userBean.getCardFrontPic();
                    AuthenticationActivity.this.cardBackUrl = userBean.getCardBackPic();
                    ImageLoaderUtils.loadImageWithError(AuthenticationActivity.this, cardFrontUrl, ivSfzZ);
                    ImageLoaderUtils.loadImageWithError(AuthenticationActivity.this, cardBackUrl, ivSfzF);
                    AuthenticationActivity.this.etName.setText(userBean.getRealName());
                    AuthenticationActivity.this.sex = userBean.getSex();
                    // Any sex other than 1 checks rbWoman, but the field keeps the profile value;
                    // with 0, validateAndSubmit still asks for a choice.
                    if (AuthenticationActivity.this.sex == 1) {
                        AuthenticationActivity.this.rbMan.setChecked(true);
                        AuthenticationActivity.this.rbWoman.setChecked(false);
                    } else {
                        AuthenticationActivity.this.rbMan.setChecked(false);
                        AuthenticationActivity.this.rbWoman.setChecked(true);
                    }
                    AuthenticationActivity.this.isWorked = userBean.getIsWorked();
                    // Likewise any value other than 1 checks rbNo, while isWorked keeps the
                    // profile value; with -1, validateAndSubmit still asks for a choice.
                    if (AuthenticationActivity.this.isWorked == 1) {
                        AuthenticationActivity.this.rbYes.setChecked(true);
                        AuthenticationActivity.this.rbNo.setChecked(false);
                    } else {
                        AuthenticationActivity.this.rbYes.setChecked(false);
                        AuthenticationActivity.this.rbNo.setChecked(true);
                    }

                    AuthenticationActivity.this.etIDCard.setText(userBean.getCardNum());
                    AuthenticationActivity.this.etPersonal.setText(userBean.getIntroduction());
                    AuthenticationActivity.this.etAddress.setText(userBean.getAddr());

                    AuthenticationActivity.this.cityId = userBean.getCityId();
                    AuthenticationActivity.this.cityName = userBean.getCityName();
                    AuthenticationActivity.this.authPhone = userBean.getAuthPhone();
                    AuthenticationActivity.this.etPhone.setText(authPhone);

                    AuthenticationActivity.this.tvCity.setText(cityName);
                    loadHospitals();
                    loadProvinces();

                    AuthenticationActivity.this.provinceId = userBean.getProvinceId();
                    AuthenticationActivity.this.provinceName = userBean.getProvinceName();
                    AuthenticationActivity.this.tvProvince.setText(provinceName);

                    // Saved hospitals are marked selected so they show as chosen, and they are
                    // added to the list hospitalAdapter displays. The picker's own hospitals list
                    // is filled separately by loadHospitals.
                    AuthenticationActivity.this.selectedHospitals.addAll(userBean.getHospitals());
                    for(int i = 0; i < selectedHospitals.size(); i ++){
                        selectedHospitals.get(i).setSelect(true);
                    }
                    AuthenticationActivity.this.hospitalAdapter.notifyDataSetChanged();

                    // Each saved path string goes in ahead of the add slot, so this depends on
                    // setupPhotoGrids having placed the slot.
                    appendPhotoPaths(certificatePhotos, userBean.getWjwCertificate());
                    certificateAdapter.notifyDataSetChanged();

                    appendPhotoPaths(checkupPhotos, userBean.getCheckupPic());
                    reportAdapter.notifyDataSetChanged();

                    appendPhotoPaths(lifePhotos, userBean.getLifePic());
                    photoAdapter.notifyDataSetChanged();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String message) {

            }
        });
    }
    
    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: head photo,
     * ID front, ID back, name, ID number, an 11-character phone, sex, work experience, at least
     * one hospital, province, city. Photos are optional. Only when every check passes does it
     * store submitParams and start the face check; the form itself is sent later, from verifyFace.
     */
    public void validateAndSubmit() {
        if (headPicUrl == null || headPicUrl.equals("")) {
            ToastUtils.showToast(this, "请上传头像");
            return;
        }
        if (cardFrontUrl == null || cardFrontUrl.equals("")) {
            ToastUtils.showToast(this, "请上身份证正面照片");
            return;
        }
        if (cardBackUrl == null || cardBackUrl.equals("")) {
            ToastUtils.showToast(this, "请上身份证反面照片");
            return;
        }
        String addr = etAddress.getText().toString().trim();
        String realName = etName.getText().toString().trim();
        if (realName.equals("")) {
            ToastUtils.showToast(this, "请填写姓名");
            return;
        }
        String cardNum = etIDCard.getText().toString().trim();
        if (cardNum.equals("")) {
            ToastUtils.showToast(this, "请填写身份证号");
            return;
        }
        // This local authPhone hides the field of the same name, so the typed value, not the
        // profile value, is what gets sent.
        String authPhone = etPhone.getText().toString().trim();
        String introduction = etPersonal.getText().toString().trim();
        // The phone rule is length alone: any 11 characters pass.
        if (authPhone.length() != 11) {
            ToastUtils.showToast(this, "请输入正确的电话号码");
            return;
        }
        if (sex == 0) {
            ToastUtils.showToast(this, "请选择性别");
            return;
        }
        if (isWorked == -1) {
            ToastUtils.showToast(this, "请选择是否有工作经验");
            return;
        }

        // 列表最后一项是添加图片的占位，不参与拼接
        String qualificationPaths = "";
        // Example: [a, b, slot] runs i = 0 and 1 and gives "a,b"; a list holding only the slot
        // leaves "". The checkup and life loops below work the same way.
        for (int i = 0; i < certificatePhotos.size() - 1; i++) {
            if (i == 0) {
                qualificationPaths = certificatePhotos.get(i).getPath();
            } else {
                qualificationPaths += "," + certificatePhotos.get(i).getPath();
            }
        }

        String checkupPaths = "";
        for (int i = 0; i < checkupPhotos.size() - 1; i++) {
            if (i == 0) {
                checkupPaths = checkupPhotos.get(i).getPath();
            } else {
                checkupPaths += "," + checkupPhotos.get(i).getPath();
            }
        }

        String photoPaths = "";
        for (int i = 0; i < lifePhotos.size() - 1; i++) {
            if (i == 0) {
                photoPaths = lifePhotos.get(i).getPath();
            } else {
                photoPaths += "," + lifePhotos.get(i).getPath();
            }
        }

        String workHos = "";
        if (selectedHospitals.size() == 0) {
            ToastUtils.showToast(this, "请选择熟悉的医院");
            return;
        }
        // Hospital ids are joined the same way, e.g. ids 3 and 8 give "3,8". There is no slot
        // here, so every entry counts.
        for (int i = 0; i < selectedHospitals.size(); i++){
            if (i == 0) {
                workHos = selectedHospitals.get(i).getId();
            } else {
                workHos += "," + selectedHospitals.get(i).getId();
            }
        }

        if (provinceName.equals("")){
            ToastUtils.showToast(this, "请选择省区");
            return;
        }
        if (cityName.equals("")){
            ToastUtils.showToast(this, "请选择市区");
            return;
        }

        // A new map each time, so a later submit never carries keys from an earlier attempt. Every
        // key is sent even when empty, except lifePic, which is left out when there are no life
        // photos.
        submitParams = new ArrayMap<>();
        submitParams.put("addr", addr);
        submitParams.put("cardBackPic", cardBackUrl);
        submitParams.put("cardFrontPic", cardFrontUrl);
        submitParams.put("cardNum", cardNum);
        submitParams.put("headPic", headPicUrl);
        submitParams.put("isWorked", "" + isWorked);
        submitParams.put("checkupPic", checkupPaths);
        submitParams.put("wjwCertificate", qualificationPaths);
        submitParams.put("cityId", cityId);
        submitParams.put("provinceName", provinceName);
        submitParams.put("cityName", cityName);
        submitParams.put("provinceId", provinceId);
        submitParams.put("realName", realName);
        submitParams.put("authPhone", authPhone);
        submitParams.put("sex", "" + sex);

        submitParams.put("workHos", workHos);

        if (!photoPaths.equals("")) {
            submitParams.put("lifePic", photoPaths);
        }
        submitParams.put("introduction", introduction);

        // Requests a certifyId, hands it to faceService with bizCode FACE_SDK, and goes on to
        // verifyFace with the typed name and ID number only when the SDK's resultStatus equals
        // "9000". Any other result, or a failed request, ends without a message.
        ApiCalls.initFaceVerify(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String certifyId = jsonObject.getJSONObject("data").getString("certifyId");
                    Map<String, String> params = new HashMap<>();
                    params.put("bizCode", "FACE_SDK");
                    params.put("certifyId", certifyId);
                    faceService.startService(params, true, result -> {
                        boolean isSucceed = "9000".equals(result.get("resultStatus"));
                        if (isSucceed) {
                            verifyFace(realName, cardNum, certifyId);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String message) {

            }
        });
    }

    /**
     * Flag 1 opens the gallery picker for the head photo as request 101, using the ImagePicker
     * settings made by the caller. Flags 2 and 3 open IDCardCamera with 1 and 2, which come back
     * to onActivityResult with IDCardCamera.RESULT_CODE and those values as request codes. Other
     * flags do nothing, and nothing runs if permission is denied.
     */
    public void pickIdPhoto(int flag) {

        permissionHelper.requestPermission(this, clRoot, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(AuthenticationActivity.this, ImageGridActivity.class);
                switch (flag) {
                    case 1: // 头像
                        startActivityForResult(intent, 101);
                        break;
                    case 2: // 身份证正面
                        final IDCardCamera idCardCamera = IDCardCamera.create(AuthenticationActivity.this);
                        idCardCamera.openCamera(1);
                        break;
                    case 3: // 身份证反面
                        final IDCardCamera idCardCamera2 = IDCardCamera.create(AuthenticationActivity.this);
                        idCardCamera2.openCamera(2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDenied() {

            }
        }, "相机，存储权限使用说明：", "用于拍照存储寄头像、身份证照片等", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO});

    }

    /**
     * Radio buttons only set sex and isWorked; their checked state is left to the views. The
     * hospital and organization pickers need a chosen city, the city picker needs a chosen
     * province, and the province picker opens only once loadProvinces has filled provinces.
     */
    @OnClick({R.id.iv_head, R.id.iv_sfz_z, R.id.iv_sfz_f,
            R.id.rb_man, R.id.rb_woman, R.id.rb_yes, R.id.rb_no,
            R.id.tv_province, R.id.tv_city, R.id.tv_select, R.id.tv_organization,
            R.id.tv_submit})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Head photos use circular crop and single selection. These settings live on the
                // shared ImagePicker, so each flow sets its own before use.
                ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
                ImagePicker.getInstance().setCrop(true);
                ImagePicker.getInstance().setMultiMode(false);
                ImagePicker.getInstance().setShowCamera(true);
                pickIdPhoto(1);
                break;
            case R.id.iv_sfz_z:
                // Crop is turned off on the shared picker here, undoing any head-photo setting
                // before the ID-card flow.
                ImagePicker.getInstance().setCrop(false);
                pickIdPhoto(2);
                break;
            case R.id.iv_sfz_f:
                ImagePicker.getInstance().setCrop(false);
                pickIdPhoto(3);
                break;
            case R.id.rb_man:
                sex = 1;
                break;
            case R.id.rb_woman:
                sex = 2;
                break;
            case R.id.rb_yes:
                isWorked = 1;
                break;
            case R.id.rb_no:
                isWorked = 0;
                break;
            case R.id.tv_select:
                if (cityName.equals("")){
                    ToastUtils.showToast(this, "请先选择服务的市区");
                    return;
                }
                hospitalDialog = new HospitalPickerDialog(this, hospitals,
                        this::onHospitalsSelected);
                hospitalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                hospitalDialog.show();
                break;

            case R.id.tv_organization:
                if (cityName.equals("")){
                    ToastUtils.showToast(this, "请先选择服务的市区");
                    return;
                }
                // Rebuilt with one entry named after the current city on each click, so
                // onOrganizationSelected finds it at index 0.
                organizations.clear();
                ServeProvinceBean organizationBean = new ServeProvinceBean();
                organizationBean.setName("陪诊app-" + cityName);
                organizations.add(organizationBean);
                regionDialog = new ProvincePickerDialog(this, organizations,
                        this::onOrganizationSelected);
                regionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                regionDialog.show();
                break;
            case R.id.tv_province:
                if (provinces.size() > 0) {
                    regionDialog = new ProvincePickerDialog(this, provinces,
                            this::onProvinceSelected);
                    regionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    regionDialog.show();
                }
                break;
            case R.id.tv_city:
                if (provinceName.equals("")){
                    ToastUtils.showToast(this, "请先选择服务的省区");
                    return;
                }
                regionDialog = new ProvincePickerDialog(this, cities,
                        this::onCitySelected);
                regionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                regionDialog.show();
                break;
            case R.id.tv_submit:
                validateAndSubmit();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initView() {
        // Reads isChange straight from getExtras(), so the activity expects to be started with
        // extras that carry it. Then it prepares the permission helper, the grids and the hospital
        // list, marks the labels, and creates faceService.
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "身份认证", "");
        isChange = getIntent().getExtras().getBoolean("isChange");

        permissionHelper = new PermissionRequester(this);

        setupPhotoGrids();
        highlightRequiredMarks(tv1, tv2, tv5, tv6, tv7, tv8, tv9, tv10, tv14);

        faceService = AppManager.getInstance().initVerifyService(this);
    }

    /**
     * Gives the selected-hospital list a two-column grid and binds each of the three photo grids
     * to its list and its action handler.
     */
    public void setupPhotoGrids() {
        rvHospital.setLayoutManager(new GridLayoutManager(AuthenticationActivity.this, 2));
        hospitalAdapter = new HospitalAdapter(AuthenticationActivity.this, selectedHospitals);
        rvHospital.setAdapter(hospitalAdapter);

        // One shared bean with an empty path sits last in all three photo lists as the add-picture
        // slot. Every real photo is inserted ahead of it so this slot stays last, and each size
        // check and join loop below depends on that.
        PhotoBean photoBean = new PhotoBean();
        photoBean.setPath("");
        lifePhotos.add(photoBean);
        checkupPhotos.add(photoBean);
        certificatePhotos.add(photoBean);

        reportAdapter = new PhotoAdapter(AuthenticationActivity.this, checkupPhotos,
                this::onReportPhotoAction);
        photoAdapter = new PhotoAdapter(AuthenticationActivity.this, lifePhotos,
                this::onPhotoAction);
        certificateAdapter = new PhotoAdapter(AuthenticationActivity.this, certificatePhotos,
                this::onCertificatePhotoAction);

        gvReport.setAdapter(reportAdapter);
        gvPhoto.setAdapter(photoAdapter);
        gvCertificate.setAdapter(certificateAdapter);
    }

    /**
     * Puts a newly uploaded URL at index 0, so the newest upload shows first and the add slot
     * stays last. Types 4, 5 and 6 map to the checkup, life and certificate lists; any other type
     * adds nothing. The method is synchronized, so calls on this activity run one at a time.
     */
    public synchronized void addUploadedPhoto(String fileUrl, int type) {
        PhotoBean photoBean = new PhotoBean();
        photoBean.setPath(fileUrl);
        switch (type) {

            case 4:
                checkupPhotos.add(0, photoBean);
                reportAdapter.notifyDataSetChanged();
                break;
            case 5:
                lifePhotos.add(0, photoBean);
                photoAdapter.notifyDataSetChanged();
                break;
            case 6:
                certificatePhotos.add(0, photoBean);
                certificateAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Colours the first character of each label red to mark a required field. Each label needs at
     * least one character, since setSpan with end 1 on empty text throws
     * IndexOutOfBoundsException, and any earlier styling is lost because the text is rebuilt from
     * toString().
     */
    public void highlightRequiredMarks(TextView... views) {
        for (TextView view : views) {
            SpannableString spannableString = new SpannableString(view.getText().toString());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
            spannableString.setSpan(colorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
        }
    }

    /**
     * Uploads one file as multipart part "file", always named "file.png", and reads the server's
     * URL from data. Type 1 draws it round in imageView and sets headPicUrl; 2 and 3 draw it and
     * set the ID-card URLs; 4 to 6 skip drawing, so imageView may be null, and add it to a photo
     * grid. A failure or a missing data field leaves everything unchanged.
     */
    public void uploadImage(File file, ImageView imageView, int type) {

        //创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 构建 MultipartBody.Part 用于 RequestBody 上传文件
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "file.png", requestFile);

        ApiCalls.uploadPart(this, filePart, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String fileUrl = jsonObject.getString("data");

                    if (type == 1) {
                        ImageLoaderUtils.loadCircleImage(AuthenticationActivity.this, fileUrl, imageView);
                    } else if (type != 4 && type != 5 && type != 6) {
                        ImageLoaderUtils.loadImageWithError(AuthenticationActivity.this, fileUrl, imageView);
                    }

                    switch (type) {
                        case 1: // 头像
                            headPicUrl = fileUrl;
                            break;
                        case 2:
                            cardFrontUrl = fileUrl;
                            break;
                        case 3:
                            cardBackUrl = fileUrl;
                            break;
                        case 4:
                        case 5:
                        case 6:
                            addUploadedPhoto(fileUrl, type);
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String message) {

            }
        });

    }

    /**
     * Three separate checks on resultCode, one per source: ImagePicker gallery results,
     * IDCardCamera photos, and result code 1001, which reopens the gallery for one ID side.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0) {
                // Requests 101 to 103 use only the first picked image; the grid cases below upload
                // every picked image.
                File file = new File(images.get(0).path);
                switch (requestCode) {
                    case 101:
                        uploadImage(file, ivHead, 1);
                        break;
                    case 102:
                        uploadImage(file, ivSfzZ, 2);
                        break;
                    case 103:
                        uploadImage(file, ivSfzF, 3);
                        break;

                    case 104:
                        // Counts include the slot, so 11 allows 10 real photos. Example: 7 photos
                        // plus the slot is 8; picking 3 gives 11 and all three upload, while
                        // picking 4 gives 12 and none do.
                        if (checkupPhotos.size() + images.size() > 11) {
                            ToastUtils.showToast(this, "最多上传10张照片");
                            break;
                        }
                        // Each file is uploaded on its own, and each success adds itself through
                        // addUploadedPhoto, so the grid order follows the order in which the
                        // answers arrive.
                        for (int j = 0; j < images.size(); j++) {
                            File file2 = new File(images.get(j).path);
                            uploadImage(file2, null, 4);
                        }
                        break;
                    case 105:
                        // Same check for three photos: 1 photo plus the slot is 2, and picking 3
                        // gives 5 > 4, so none upload; picking 2 gives 4 and both do.
                        if (lifePhotos.size() + images.size() > 4) {
                            ToastUtils.showToast(this, "最多上传3张照片");
                            break;
                        }
                        for (int j = 0; j < images.size(); j++) {
                            File file2 = new File(images.get(j).path);
                            uploadImage(file2, null, 5);
                        }
                        break;
                    case 106:
                        if (certificatePhotos.size() + images.size() > 4) {
                            ToastUtils.showToast(this, "最多上传3张照片");
                            break;
                        }
                        for (int j = 0; j < images.size(); j++) {
                            File file2 = new File(images.get(j).path);
                            uploadImage(file2, null, 6);
                        }
                        break;
                    default:
                        break;
                }

            }
        }
        if (resultCode == IDCardCamera.RESULT_CODE) {
            //获取图片路径，显示图片
            final String path = IDCardCamera.getImagePath(data);
            Log.e("path==", path);
            if (path != null) {
                File file = new File(path);
                // Request codes 1 and 2 are the values pickIdPhoto passed to openCamera: 1 is the
                // front, 2 the back.
                if (requestCode == 1) {
                    uploadImage(file, ivSfzZ, 2);
                } else if (requestCode == 2) {
                    uploadImage(file, ivSfzF, 3);
                }
            }
        }

        if (resultCode == 1001) {
            // Type "1" selects the ID front and "2" the back. The gallery then opens
            // single-select, uncropped and without camera, and its result arrives as request 102
            // or 103.
            String type = data.getStringExtra("type");

            ImagePicker.getInstance().setCrop(false);
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setShowCamera(false);
            Intent intent = new Intent(AuthenticationActivity.this, ImageGridActivity.class);
            if (type.equals("1")) {
                startActivityForResult(intent, 102);
            } else if (type.equals("2")) {
                startActivityForResult(intent, 103);
            }
        }
    }

    @Override
    protected void initData() {
        // With isChange, loadUserInfo loads the profile and calls loadProvinces itself; otherwise
        // only the provinces are fetched, for a blank form.
        if (isChange) {
            loadUserInfo();
        } else {
            loadProvinces();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the ID-card camera library's FileUtils to clear its cache for this context.
        FileUtils.clearCache(this);
    }
}
