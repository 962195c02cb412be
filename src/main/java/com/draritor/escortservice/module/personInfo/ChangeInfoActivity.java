/*
 * Lets the user edit their certification profile: service address, province and city, familiar
 * hospitals, self-introduction, and three photo groups (check-up reports, life photos and a
 * certificate). Loading starts from the saved profile, whose callback then loads the provinces and
 * the hospitals for the saved city. The picker dialogs change the province, city and hospitals,
 * and each change clears the choices that depend on it. Photos are picked with ImagePicker and
 * uploaded one file per request, and each returned URL is inserted ahead of a trailing "add"
 * placeholder in its list. Submit joins the photo paths and hospital ids with commas and posts
 * them together with the region fields.
 */
package com.draritor.escortservice.module.personInfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCalls;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ResultCallback;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.AttestationBean;
import com.draritor.escortservice.bean.HospitalBean;
import com.draritor.escortservice.bean.PhotoBean;
import com.draritor.escortservice.bean.ServeProvinceBean;
import com.draritor.escortservice.bean.UserBean;
import com.draritor.escortservice.module.advance.PhotoAdapter;
import com.draritor.escortservice.module.set.PicDetActivity;
import com.draritor.escortservice.view.MyGridView;
import com.draritor.escortservice.view.TitleBar;

import dialog.HospitalPickerDialog;
import dialog.ProvincePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import net.rentarex.RequestParams;

import app.util.GsonUtils;
import app.util.PermissionRequester;
import app.util.ToastUtils;

@SuppressLint("NonConstantResourceId")
public class ChangeInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TitleBar titleBar;

    @BindView(R.id.gv_photo)
    MyGridView gvPhoto;

    @BindView(R.id.gv_report)
    MyGridView gvReport;

    @BindView(R.id.gv_certificate)
    MyGridView gvCertificate;
    /**
     * Each adapter shows one photo list and reports taps through a (type, position) callback,
     * which initAdapters routes to the matching on...PhotoAction method.
     */
    private PhotoAdapter lifePhotoAdapter;
    private PhotoAdapter reportAdapter;
    private PhotoAdapter certificateAdapter;
    /**
     * Each photo list ends with one placeholder item that has an empty path, added in
     * initAdapters. Real photos sit before it, so size() - 1 is the real photo count everywhere
     * below.
     */
    private ArrayList<PhotoBean> reportPhotos = new ArrayList<>();
    private ArrayList<PhotoBean> lifePhotos = new ArrayList<>();
    private ArrayList<PhotoBean> certificatePhotos = new ArrayList<>();
    private PermissionRequester permissionHelper;
    private AttestationBean attestation = new AttestationBean();

    /**
     * provinces feeds the province picker and cities holds the chosen province's children.
     * organizations holds one synthetic entry, rebuilt on each organization click.
     */
    private ArrayList<ServeProvinceBean> provinces = new ArrayList<>();
    private ArrayList<ServeProvinceBean> cities = new ArrayList<>();
    private ArrayList<ServeProvinceBean> organizations = new ArrayList<>();
    private ProvincePickerDialog areaDialog;
    private HospitalPickerDialog hospitalDialog;
    /**
     * cityHospitals is the candidate list for the current city and is refilled in place by
     * loadHospitals. selectedHospitals is the list hospitalAdapter displays and the one submit
     * sends.
     */
    private ArrayList<HospitalBean> cityHospitals = new ArrayList<>();
    private ArrayList<HospitalBean> selectedHospitals = new ArrayList<>();
    private HospitalAdapter hospitalAdapter;

    @BindView(R.id.tv9)
    TextView tv9;

    @BindView(R.id.tv12)
    TextView tv12;

    @BindView(R.id.tv14)
    TextView tv14;

    @BindView(R.id.tv15)
    TextView tv15;

    @BindView(R.id.tv16)
    TextView tv16;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_organization)
    TextView tvOrganization;

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.rv_hospital)
    RecyclerView rvHospital;
    @BindView(R.id.et_personal)
    EditText etPersonal;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * An empty string means not yet chosen; the guards in submit and onBindClick compare these
     * fields with "".
     */
    private String cityName = "";
    private String provinceName = "";
    private String cityId = "";
    private String provinceId = "";

    /**
     * Picking the province that is already chosen does nothing. A new province swaps in its
     * children as the city list and clears the city, the organization label and the selected
     * hospitals, since those belonged to the old province. cityHospitals stays as it was until a
     * city is chosen.
     */
    private void selectProvince(ServeProvinceBean province) {
        if (!provinceName.equals(province.getName())) {
            // 初始化city
            cities.clear();
            cities.addAll(province.getChildren());
            cityName = "";
            cityId = "";

            provinceName = province.getName();//重新赋值
            provinceId = province.getId();//重新赋值
            tvProvince.setText(provinceName);
            tvCity.setText("");
            tvOrganization.setText("");

            selectedHospitals.clear();
            hospitalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * As in selectProvince, picking the current city again is ignored. A new city clears the
     * organization label and the chosen hospitals, then fetches that city's hospitals. cityId must
     * be assigned first because loadHospitals reads it.
     */
    private void selectCity(ServeProvinceBean city) {
        if (!cityName.equals(city.getName())) {
            cityName = city.getName();
            cityId = city.getId();
            tvCity.setText(cityName);
            tvOrganization.setText("");

            selectedHospitals.clear();
            hospitalAdapter.notifyDataSetChanged();
            loadHospitals();
        }
    }

    /**
     * The label takes the name of the only entry in organizations, which onBindClick builds from
     * cityName; the dialog's argument is not read.
     */
    private void selectOrganization(ServeProvinceBean organization) {
        tvOrganization.setText(organizations.get(0).getName());
    }

    /**
     * The dialog hands back a raw list. Only items whose select flag is set are kept, and they
     * replace the previous choice entirely.
     */
    private void onHospitalsChosen(ArrayList data) {
        selectedHospitals.clear();
        for (int i = 0; i < data.size(); i++) {
            if (((HospitalBean) data.get(i)).isSelect()) {
                selectedHospitals.add(((HospitalBean) data.get(i)));
            }
        }
        hospitalAdapter.notifyDataSetChanged();
    }

    /**
     * Type "1" opens the picker, "2" removes the item at position and "3" previews it. Because of
     * the placeholder, size() - 1 < 5 allows adding while fewer than five reports exist; for
     * example, four reports give size 5, and 5 - 1 = 4 lets the picker open.
     */
    private void onReportPhotoAction(String type, int position) {
        switch (type) {
            case "1":
                //添加
                if ((reportPhotos.size() - 1) < 5) {
                    // ImagePicker is a shared singleton, so the limit and mode are set again
                    // before every launch; the certificate handler switches multi mode off.
                    ImagePicker.getInstance().setSelectLimit(3);
                    ImagePicker.getInstance().setMultiMode(true);
                    permissionHelper.requestPermission(ChangeInfoActivity.this, clRoot, new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            //权限授予时，回调。
                            Intent intent = new Intent(ChangeInfoActivity.this, ImageGridActivity.class);
                            // onActivityResult matches request code 104 and uploads the picked
                            // images with type 4 into reportPhotos.
                            startActivityForResult(intent, 104);
                        }

                        @Override
                        public void onDenied() {

                        }
                    }, "相机，存储权限使用说明：", "用于拍照存储体检报告", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO});

                } else {
                    ToastUtils.showToast(this, "最多上传5张照片");
                }
                break;
            case "2":
                //删除
                reportPhotos.remove(position);
                reportAdapter.notifyDataSetChanged();
                break;
            case "3":
                //预览
                Intent intent = new Intent(ChangeInfoActivity.this, PicDetActivity.class);
                // The preview screen gets the stored path or URL as picUrl and an empty name.
                intent.putExtra("picUrl", reportPhotos.get(position).getPath());
                intent.putExtra("name", "");
                startActivity(intent);

                break;
        }
    }
    /**
     * Same flow as the report handler with a cap of three: size() - 1 < 3, and request code 105
     * maps to upload type 5.
     */
    private void onLifePhotoAction(String type, int position) {
        switch (type) {
            case "1":
                //添加
                if ((lifePhotos.size() - 1) < 3) {
                    ImagePicker.getInstance().setSelectLimit(3);
                    ImagePicker.getInstance().setMultiMode(true);
                    permissionHelper.requestPermission(ChangeInfoActivity.this, clRoot, new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            //权限授予时，回调。
                            Intent intent = new Intent(ChangeInfoActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, 105);
                        }

                        @Override
                        public void onDenied() {

                        }
                    }, "相机，存储权限使用说明：", "用于拍照存储生活照片", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO});

                } else {
                    ToastUtils.showToast(this, "最多上传3张照片");
                }
                break;
            case "2":
                //删除
                lifePhotos.remove(position);
                lifePhotoAdapter.notifyDataSetChanged();
                break;
            case "3":
                //预览
                Intent intent = new Intent(ChangeInfoActivity.this, PicDetActivity.class);
                intent.putExtra("picUrl", lifePhotos.get(position).getPath());
                intent.putExtra("name", "");
                startActivity(intent);

                break;
        }
    }
    /**
     * The certificate group allows one photo: size() - 1 < 1 is true only while the placeholder
     * alone is present, and single-select mode is set. Request code 106 maps to upload type 6.
     */
    private void onCertificatePhotoAction(String type, int position) {
        switch (type) {
            case "1":
                //添加
                if ((certificatePhotos.size() - 1) < 1) {
                    ImagePicker.getInstance().setSelectLimit(1);
                    ImagePicker.getInstance().setMultiMode(false);
                    permissionHelper.requestPermission(ChangeInfoActivity.this, clRoot, new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            //权限授予时，回调。
                            Intent intent = new Intent(ChangeInfoActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, 106);
                        }

                        @Override
                        public void onDenied() {

                        }
                    }, "相机，存储权限使用说明：", "用于拍照存储证书", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO});

                } else {
                    ToastUtils.showToast(this, "最多上传1张照片");
                }
                break;
            case "2":
                //删除
                certificatePhotos.remove(position);
                certificateAdapter.notifyDataSetChanged();
                break;
            case "3":
                //预览
                Intent intent = new Intent(ChangeInfoActivity.this, PicDetActivity.class);
                intent.putExtra("picUrl", certificatePhotos.get(position).getPath());
                intent.putExtra("name", "");
                startActivity(intent);

                break;
        }
    }

    /**
     * Address and introduction are sent as typed, even when empty. The photo strings are built
     * before any check runs, and the hospital check comes before the province and city checks, so
     * with nothing chosen the hospital message shows first.
     */
    public void submit() {
        String address = etAddress.getText().toString().trim();
        String personal = etPersonal.getText().toString().trim();
        String certificate = "";
        // The loop stops at size() - 1 to leave out the trailing placeholder. For example, [a, b,
        // placeholder] gives "a,b", and a list holding only the placeholder gives "".
        for (int i = 0; i < certificatePhotos.size() - 1; i++) {
            if (i == 0) {
                certificate = certificatePhotos.get(i).getPath();
            } else {
                certificate = certificate + "," + certificatePhotos.get(i).getPath();
            }
        }
        String report = "";
        for (int i = 0; i < reportPhotos.size() - 1; i++) {
            if (i == 0) {
                report = reportPhotos.get(i).getPath();
            } else {
                report = report + "," + reportPhotos.get(i).getPath();
            }
        }
        String life = "";
        for (int i = 0; i < lifePhotos.size() - 1; i++) {
            if (i == 0) {
                life = lifePhotos.get(i).getPath();
            } else {
                life = life + "," + lifePhotos.get(i).getPath();
            }
        }
        if (selectedHospitals.size() == 0) {
            ToastUtils.showToast(this, "请选择熟悉的医院");
            return;
        }
        String hospital = "";
        // Hospitals are sent by id in the order of selectedHospitals; for example, ids 3 and 8
        // give "3,8".
        for (int i = 0; i < selectedHospitals.size(); i++) {
            if (i == 0) {
                hospital = selectedHospitals.get(i).getId();
            } else {
                hospital = hospital + "," + selectedHospitals.get(i).getId();
            }
        }
        if (provinceName.equals("")) {
            ToastUtils.showToast(this, "请选择省区");
            return;
        }
        if (cityName.equals("")) {
            ToastUtils.showToast(this, "请选择市区");
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("addr", address);
        params.put("wjwCertificate", certificate);
        params.put("checkupPic", report);
        params.put("lifePic", life);
        params.put("cityName", cityName);
        params.put("cityId", cityId);
        params.put("provinceName", provinceName);
        params.put("provinceId", provinceId);
        params.put("workHos", hospital);
        params.put("introduction", personal);
        // On success a toast is shown and the screen closes. On failure this callback does
        // nothing, so the form stays as it is.
        ApiCalls.updateAttPic(this, new RequestParams(params).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ToastUtils.showToast(ChangeInfoActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }
    /**
     * Each path is inserted ahead of the placeholder in the stored order. For example, "a,b" on a
     * list holding only the placeholder gives [a, b, placeholder]. A null or empty string adds
     * nothing.
     */
    public void restorePhotos(ArrayList<PhotoBean> photos, String joinedPaths) {
        if(joinedPaths != null && !joinedPaths.equals("")) {
            String[] paths = joinedPaths.split(",");
            for (int i = 0; i < paths.length; i++) {
                PhotoBean photo = new PhotoBean();
                photo.setPath(paths[i]);
                photos.add(i, photo);
            }
        }
    }

    /**
     * Asks for the first page only, at most 50 hospitals, for the current city. The callback
     * captures params, so it can compare the answer with the city that was asked for.
     */
    public void loadHospitals(){
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cityCode", cityId);
        params.put("cityName", cityName);
        params.put("pageNo", "1");
        params.put("pageSize", "50");

        ApiCalls.getHospitalList(this, new RequestParams(params).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // A late answer for a city no longer chosen is dropped.
                if (!TextUtils.equals(params.get("cityCode"), cityId)) {
                    return;
                }
                try {
                    // cityHospitals is cleared and refilled rather than replaced, because the
                    // hospital dialog was built with this same list object.
                    cityHospitals.clear();
                    List<HospitalBean> hospitalBeans = GsonUtils.fromJsonList(response.getString("data"), HospitalBean.class);
                    cityHospitals.addAll(hospitalBeans);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    public void loadProvinces(){
        ApiCalls.getServeProvinces(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Both lists are cleared before parsing, so a response that fails to parse
                    // leaves them empty.
                    provinces.clear();
                    cities.clear();
                    List<ServeProvinceBean> serveProvinceBeans = GsonUtils.fromJsonList(response.getString("data"), ServeProvinceBean.class);

                    if(serveProvinceBeans.size()>0){

                        // A province whose name equals provinceName is marked selected, and its
                        // children become the cities. The return skips the default below, which
                        // would otherwise select the first province. An empty response leaves both
                        // lists empty.
                        if(!provinceName.equals("")){
                            // 已有省区时，选中名称与省区名相同的省区
                            for(int i =0;i<serveProvinceBeans.size();i++){
                                if(serveProvinceBeans.get(i).getName().equals(provinceName)){
                                    serveProvinceBeans.get(i).setSelect(true);
                                    provinces.addAll(serveProvinceBeans);
                                    // Index i is valid in provinces because provinces was just
                                    // filled from the same list, in the same order.
                                    cities.addAll(provinces.get(i).getChildren());
                                    return;
                                }
                            }
                        }
                        serveProvinceBeans.get(0).setSelect(true);
                        provinces.addAll(serveProvinceBeans);
                        cities.addAll(provinces.get(0).getChildren());

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * The order of steps matters. cityId and cityName are assigned before loadHospitals, which
     * reads them when it builds its request. provinceName is assigned after loadProvinces is
     * called, and that callback compares against whatever provinceName holds when the response is
     * handled.
     */
    public void loadUserInfo() {
        ApiCalls.loadUserInfo(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    UserBean userBean = GsonUtils.fromJson(response.getString("data"), UserBean.class);

                    etAddress.setText(userBean.getAddr());

                    cityId = userBean.getCityId();
                    cityName = userBean.getCityName();

                    loadHospitals();
                    loadProvinces();


                    tvCity.setText(cityName);
                    provinceId = userBean.getProvinceId();
                    provinceName = userBean.getProvinceName();
                    tvProvince.setText(provinceName);

                    etPersonal.setText(userBean.getIntroduction());

                    // Saved hospitals are appended and flagged selected, the same flag
                    // onHospitalsChosen filters on.
                    selectedHospitals.addAll(userBean.getHospitals());
                    for (int i = 0; i < selectedHospitals.size(); i++) {
                        selectedHospitals.get(i).setSelect(true);
                    }
                    hospitalAdapter.notifyDataSetChanged();

                    // Each restore inserts the saved URLs ahead of the placeholder, and then the
                    // matching adapter is told to redraw.
                    restorePhotos(certificatePhotos, userBean.getWjwCertificate());
                    certificateAdapter.notifyDataSetChanged();
                    restorePhotos(reportPhotos, userBean.getCheckupPic());
                    reportAdapter.notifyDataSetChanged();
                    restorePhotos(lifePhotos, userBean.getLifePic());
                    lifePhotoAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }


    /**
     * One PhotoBean instance is the placeholder in all three lists. hospitalAdapter receives
     * selectedHospitals itself, so changes to that list appear after notifyDataSetChanged. These
     * adapters must exist before loadUserInfo's response is handled, because its callback notifies
     * them.
     */
    public void initAdapters() {
        rvHospital.setLayoutManager(new GridLayoutManager(this, 2));
        hospitalAdapter = new HospitalAdapter(this, selectedHospitals);
        rvHospital.setAdapter(hospitalAdapter);

        // 每个列表末尾保留一个空路径的“添加”项
        PhotoBean photoAdd = new PhotoBean();
        photoAdd.setPath("");
        lifePhotos.add(photoAdd);
        reportPhotos.add(photoAdd);
        certificatePhotos.add(photoAdd);

        reportAdapter = new PhotoAdapter(this, reportPhotos, (type, position) -> onReportPhotoAction(type, position));
        lifePhotoAdapter = new PhotoAdapter(this, lifePhotos, (type, position) -> onLifePhotoAction(type, position));
        certificateAdapter = new PhotoAdapter(this, certificatePhotos, (type, position) -> onCertificatePhotoAction(type, position));

        gvReport.setAdapter(reportAdapter);
        gvPhoto.setAdapter(lifePhotoAdapter);
        gvCertificate.setAdapter(certificateAdapter);
    }

    /**
     * Types 4, 5 and 6 select reports, life photos and certificates; any other type adds nothing.
     * Inserting at index 0 keeps the placeholder last and puts the newest upload first. When
     * several uploads are in flight, the list order follows the order in which their responses
     * arrive.
     */
    public synchronized void addUploadedPhoto(String url, int type) {
        PhotoBean photoBean = new PhotoBean();
        photoBean.setPath(url);
        switch (type) {
            case 4:
                reportPhotos.add(0, photoBean);
                reportAdapter.notifyDataSetChanged();
                break;
            case 5:
                lifePhotos.add(0, photoBean);
                lifePhotoAdapter.notifyDataSetChanged();
                break;
            case 6:
                certificatePhotos.add(0, photoBean);
                certificateAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Colors only the first character red, as a marker on required fields. Each label needs at
     * least one character, because setSpan with end 1 on empty text throws
     * IndexOutOfBoundsException. The text is copied through toString, so spans already on the
     * label are dropped.
     */
    public void highlightRequiredLabels(TextView... labels) {
        for (int i = 0; i < labels.length; i++) {
            TextView label = labels[i];
            SpannableString spannableString = new SpannableString(label.getText().toString());

            // 设置第一个字符的颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
            spannableString.setSpan(colorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // 将 SpannableString 应用到 TextView
            label.setText(spannableString);
        }
    }

    public void uploadPhoto(File file, int type) {
        // Sends one file as the multipart part "file", named file.png whatever its real type. The
        // response's data field is taken as the stored URL. A failed upload adds nothing and shows
        // no message here.
        ApiCalls.uploadFile(this, MultipartBody.Part.createFormData("file", "file.png", RequestBody.create(MediaType.parse("multipart/form-data"), file)), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    String url = response.getString("data");
                    addUploadedPhoto(url, type);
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
    protected int getLayoutId() {
        return R.layout.activity_change_info;
    }

    @Override
    protected void initData() {
        // loadUserInfo starts the chain that also loads the hospitals and provinces.
        loadUserInfo();
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "认证信息", "");

        // These are defaults on the ImagePicker singleton; each add action later sets the limit
        // and multi mode again.
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().setMultiMode(true);
        ImagePicker.getInstance().setShowCamera(true);
        ImagePicker.getInstance().setSelectLimit(3);
        permissionHelper = new PermissionRequester(this);


        initAdapters();
        // tv9 and tv14 get the red first character.
        highlightRequiredLabels(tv9, tv14);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying ImagePicker.RESULT_CODE_ITEMS are handled. The caps count the
        // placeholder: a report list size plus the picked count of at most 6 means at most five
        // reports. For example, 3 saved reports (size 4) plus 2 picked gives 6 and passes, while 3
        // picked gives 7 and rejects the whole pick. Each accepted image is uploaded in its own
        // request.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    File file = new File(images.get(0).path);
                    switch (requestCode) {
                        case 104:
                            if ((reportPhotos.size() + images.size()) <= 6) {
                                for (int i = 0; i < images.size(); i++) {
                                    uploadPhoto(new File(images.get(i).path), 4);
                                }
                            } else {
                                ToastUtils.showToast(this, "最多上传5张照片");
                            }

                            break;
                        case 105:
                            // For life photos, a size plus picked count of at most 4 means at most
                            // three real photos.
                            if ((lifePhotos.size() + images.size()) <= 4) {
                                for (int i = 0; i < images.size(); i++) {
                                    uploadPhoto(new File(images.get(i).path), 5);
                                }
                            } else {
                                ToastUtils.showToast(this, "最多上传3张照片");
                            }


                            break;
                        case 106:
                            // For certificates, a total of at most 2 means at most one: with just
                            // the placeholder present, one picked image passes and two are
                            // rejected.
                            if ((certificatePhotos.size() + images.size()) <= 2) {
                                for (int i = 0; i < images.size(); i++) {
                                    uploadPhoto(new File(images.get(i).path), 6);
                                }
                            } else {
                                ToastUtils.showToast(this, "最多上传1张证件照");
                            }

                            break;
                        default:
                            break;

                    }
                }
            }
        }
    }

    /**
     * tv_city needs a province, while tv_organization and tv_select need a city; without it each
     * shows a toast and returns.
     */
    @OnClick({R.id.tv_select, R.id.tv_city, R.id.tv_province, R.id.tv_organization, R.id.tv_submit})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                if (provinceName.equals("")) {
                    ToastUtils.showToast(this, "请先选择服务的省区");
                    return;
                }
                // A new dialog is built on each click from the cities list, which selectProvince
                // or loadProvinces fills.
                areaDialog = new ProvincePickerDialog(this, cities, data -> selectCity((ServeProvinceBean) data));
                areaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                areaDialog.show();
                break;
            case R.id.tv_province:

                areaDialog = new ProvincePickerDialog(this, provinces, data -> selectProvince((ServeProvinceBean) data));
                areaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                areaDialog.show();

                break;
            case R.id.tv_organization:
                if (cityName.equals("")) {
                    ToastUtils.showToast(this, "请先选择服务的市区");
                    return;
                }
                // The organization list is rebuilt on each click as one entry named from cityName,
                // so it always follows the current city.
                organizations.clear();
                ServeProvinceBean organization = new ServeProvinceBean();
                organization.setName("陪诊app-" + cityName);
                organizations.add(organization);

                areaDialog = new ProvincePickerDialog(this, organizations, data -> selectOrganization((ServeProvinceBean) data));
                areaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                areaDialog.show();

                break;

            case R.id.tv_select:
                if (cityName.equals("")) {
                    ToastUtils.showToast(this, "请先选择服务的市区");
                    return;
                }
                // The hospital dialog is built once and reused, and it keeps the cityHospitals
                // list object that loadHospitals refills.
                if (hospitalDialog == null) {
                    hospitalDialog = new HospitalPickerDialog(this, cityHospitals, data -> onHospitalsChosen(data));
                    hospitalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                }
                hospitalDialog.show();
                break;

            case R.id.tv_submit:
                submit();
                break;
        }
    }
}
