/*
 * Shows a read-only view of the user's identity verification profile. Setup builds the title bar
 * and a loading dialog, creates four list adapters, marks the required labels and disables the
 * radio buttons so they only display values. loadUserInfo then requests the user record and parses
 * its data field into a UserBean. It fills the text and image views, and appends hospitals and
 * comma-separated photo paths to the lists the adapters already hold before asking each adapter to
 * refresh. Those lists and adapters are shared between initAdapters and the success callback, so
 * the adapters must exist before the response arrives.
 */
package com.draritor.escortservice.module.personInfo;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.HospitalBean;
import com.draritor.escortservice.bean.PhotoBean;
import com.draritor.escortservice.bean.UserBean;
import com.draritor.escortservice.module.advance.PhotoAdapter;
import com.draritor.escortservice.view.MyGridView;
import com.draritor.escortservice.view.TitleBar;

import java.util.ArrayList;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ImageLoaderUtils;
import app.util.GsonUtils;
import dialog.LoadingDialog;

import api.ApiCalls;

/**
 * 身份认证资料查看页面（只读）
 */
@SuppressLint("NonConstantResourceId")
public class AuditActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_rz)
    ImageView ivRz;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv_sfz_z)
    ImageView ivSfzZ;
    @BindView(R.id.iv_sfz_f)
    ImageView ivSfzF;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv_ID_card)
    TextView tvIDCard;
    @BindView(R.id.tv9)
    TextView tv9;

    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.tv14)
    TextView tv14;
    @BindView(R.id.rv_hospital)
    RecyclerView rvHospital;
    @BindView(R.id.tv15)
    TextView tv15;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv16)
    TextView tv16;
    @BindView(R.id.gv_report)
    MyGridView gvReport;

    @BindView(R.id.gv_certificate)
    MyGridView gvCertificate;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.gv_photo)
    MyGridView gvPhoto;

    @BindView(R.id.tv_personal)
    TextView tvPersonal;

    private TitleBar toolbarHelper;
    private LoadingDialog loadingHelper;
    /**
     * Each photo adapter wraps one of the three lists below; the lists are filled in place and
     * never replaced, so the adapters keep seeing the same objects.
     */
    private PhotoAdapter reportAdapter, photoAdapter, certificateAdapter;
    private ArrayList<PhotoBean> reportList = new ArrayList<>();
    private ArrayList<PhotoBean> photoList = new ArrayList<>();
    private ArrayList<PhotoBean> certificateList = new ArrayList<>();
    private String headPic = "", cardFrontPic = "", cardBackPic = "" ,authPhone = "";
    /**
     * sex and isWorked hold the server values; isWorked starts at -1 until a response sets it.
     */
    private int sex = 0, isWorked = -1;

    private ArrayList<HospitalBean> hospitalList = new ArrayList<>();
    private HospitalAdapter hospitalAdapter;
    /**
     * Location values copied from the response; the names are displayed, while the ids are only
     * stored.
     */
    private String cityName = "", provinceName = "", cityId = "", provinceId = "", organization = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit;
    }

    @Override
    protected void initData() {
        // Only starts the request; the views are filled later, in the callback inside
        // loadUserInfo.
        loadUserInfo();
    }

    @Override
    protected void initView() {
        toolbarHelper = new TitleBar(this,toolbar);
        toolbarHelper.initTitle(true, "身份认证", "");
        loadingHelper = new LoadingDialog(this);
        initAdapters();

        // These labels get their first character painted red to flag required fields; each must
        // hold at least one character when this runs, or setSpan throws.
        markRequired(tv1,tv2,tv5,tv6,tv7,tv8,tv9,tv10,tv14);
        // The radio buttons are disabled so the page stays read-only; loadUserInfo still sets
        // their checked state.
        rbMan.setEnabled(false);
        rbWoman.setEnabled(false);
        rbYes.setEnabled(false);
        rbNo.setEnabled(false);
    }

    /**
     * 将逗号分隔的照片路径拆分后逐个插入集合头部
     * @param photos 目标集合
     * @param images 逗号分隔的照片路径
     */
    public void addPhotos(ArrayList<PhotoBean> photos, String images) {
        // An empty string adds nothing; images must not be null, since equals is called on it.
        if (images.equals("")) return;

        String[] split = images.split(",");
        for (String path : split) {
            PhotoBean photo = new PhotoBean();
            photo.setPath(path);
            // Inserting at index 0 reverses the order and keeps whatever was already in the list
            // after the new items: with [placeholder] and images "a,b", the list becomes [b, a,
            // placeholder].
            photos.add(0,photo);
        }
    }

    public void loadUserInfo() {
        ApiCalls.getUserInfo(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // The payload sits under the data key; if it is absent, getString throws
                    // JSONException and nothing below runs.
                    UserBean bean = GsonUtils.fromJson(object.getString("data"), UserBean.class);
                    //赋值
                    headPic = bean.getHeadPic();
                    ImageLoaderUtils.loadHeadImage(AuditActivity.this,headPic,ivHead);

                    cardFrontPic = bean.getCardFrontPic();
                    cardBackPic = bean.getCardBackPic();
                    ImageLoaderUtils.loadImageWithError(AuditActivity.this,cardFrontPic,ivSfzZ);
                    ImageLoaderUtils.loadImageWithError(AuditActivity.this,cardBackPic,ivSfzF);

                    tvName.setText(bean.getRealName());
                    sex = bean.getSex();
                    // Only 1 checks the man button; any other value, including 0, checks the woman
                    // button.
                    if (sex == 1){
                        rbMan.setChecked(true);
                        rbWoman.setChecked(false);
                    } else {
                        rbMan.setChecked(false);
                        rbWoman.setChecked(true);
                    }

                    isWorked = bean.getIsWorked();
                    // Only 1 checks yes; any other value, including the initial -1, checks no.
                    if (isWorked == 1){
                        rbYes.setChecked(true);
                        rbNo.setChecked(false);
                    } else {
                        rbYes.setChecked(false);
                        rbNo.setChecked(true);
                    }
                    tvIDCard.setText(bean.getCardNum());
                    tvPersonal.setText(bean.getIntroduction());
                    tvAddress.setText(bean.getAddr());

                    cityId = bean.getCityId();
                    cityName = bean.getCityName();
                    authPhone = bean.getAuthPhone();
                    tvPhone.setText(authPhone);
                    tvCity.setText(cityName);
                    provinceId = bean.getProvinceId();
                    provinceName = bean.getProvinceName();
                    tvProvince.setText(provinceName);

                    // Hospitals are appended to the list the adapter holds, and each is marked
                    // selected before the adapter is refreshed.
                    hospitalList.addAll(bean.getHospitals());
                    for (int index = 0; index < hospitalList.size(); index++) {
                        hospitalList.get(index).setSelect(true);
                    }
                    hospitalAdapter.notifyDataSetChanged();

                    // Each path string goes into its list ahead of the placeholder added in
                    // initAdapters, then the matching adapter redraws.
                    addPhotos(certificateList,bean.getWjwCertificate());
                    certificateAdapter.notifyDataSetChanged();

                    addPhotos(reportList,bean.getCheckupPic());
                    reportAdapter.notifyDataSetChanged();

                    addPhotos(photoList,bean.getLifePic());
                    photoAdapter.notifyDataSetChanged();


                } catch (JSONException ex) {
                    // On a parse failure the stack trace is printed and the views keep whatever
                    // they showed before.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void initAdapters(){
        // Hospitals are laid out in a two-column grid.
        rvHospital.setLayoutManager(new GridLayoutManager(this,2));
        hospitalAdapter = new HospitalAdapter(this,hospitalList);
        rvHospital.setAdapter(hospitalAdapter);

        // One placeholder with an empty path is put into each photo list; photos loaded later are
        // inserted in front of it.
        PhotoBean emptyBean = new PhotoBean();
        emptyBean.setPath("");
        photoList.add(emptyBean);
        reportList.add(emptyBean);
        certificateList.add(emptyBean);

        // The click callbacks are empty, so tapping a photo has no effect on this page.
        reportAdapter = new PhotoAdapter(this, reportList, (data, position) -> {

        });
        photoAdapter = new PhotoAdapter(this, photoList, (data, position) -> {

        });
        certificateAdapter = new PhotoAdapter(this, certificateList, (data, position) -> {

        });
        gvCertificate.setAdapter(certificateAdapter);
        gvReport.setAdapter(reportAdapter);
        gvPhoto.setAdapter(photoAdapter);
    }

    /**
     * 将标签首字标红，标记为必填项
     */
    public void markRequired(TextView... textViews) {
        for (TextView t : textViews) {
            // The label's current text is copied into a SpannableString so a color span can be
            // attached to it.
            SpannableString spannableString = new SpannableString(t.getText().toString());
            // The span covers only character 0, since end 1 is exclusive; INCLUSIVE_EXCLUSIVE
            // means text later inserted at the start would also turn red.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            t.setText(spannableString);
        }
    }
}
