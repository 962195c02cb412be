/*
 * Fetches the user's profile into user, and the click handlers read that field to decide which
 * screen to open. initData configures the shared image picker and starts the first profile
 * request. Changing the avatar is a chain of calls: the head click asks for permissions, the
 * picker result comes back through onActivityResult, and uploadAvatar sends each file. saveAvatar
 * then stores the returned address and calls loadProfile again.
 */
package com.draritor.escortservice.module.personInfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.UserBean;
import com.draritor.escortservice.module.login.ChangeBindActivity;
import com.draritor.escortservice.view.TitleBar;

import java.io.File;
import java.util.ArrayList;

import callback.ResultCallback;

import api.ApiCalls;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import net.rentarex.RequestParams;

import app.util.ImageLoaderUtils;
import app.util.GsonUtils;
import app.util.PermissionRequester;
import app.util.ToastUtils;

/**
 * 个人资料界面
 *
 * <p>显示头像、姓名、手机号和认证状态，支持更换头像、修改手机号、
 * 进入认证流程以及（已认证时）修改专业信息。
 */
@SuppressLint("NonConstantResourceId")
public class PersonActivity extends BaseActivity {
    /**
     * Created in initView and used only there to set up the back button and the title.
     */
    private TitleBar titleBar;
    /**
     * Stays null until a profile request succeeds; the phone and verification clicks check for
     * this and do nothing before then.
     */
    private UserBean user;
    /**
     * Created in initData and used by the head click to ask for camera and media permissions.
     */
    private PermissionRequester permissionRequester;

    /** 主容器，用于弹出权限说明 */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_attestation)
    TextView tvAttestation;
    @BindView(R.id.tv_change_info)
    TextView tvChangeInfo;
    @BindView(R.id.rl_change)
    RelativeLayout rlChange;

    /**
     * 图片选择请求码
     */
    private final int requestCode = 101;

    /**
     * 初始化数据：配置图片选择器（圆形裁剪、单选、显示相机），
     * 创建权限请求工具并加载个人资料。
     */
    @Override
    protected void initData() {
        // ImagePicker.getInstance() returns a singleton, so these settings stay on it after this
        // screen closes. Circle crop with multi-select off sets the picker up to return one
        // cropped image.
        ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
        ImagePicker.getInstance().setCrop(true); // 设置裁剪
        ImagePicker.getInstance().setMultiMode(false); // 关闭多选
        ImagePicker.getInstance().setShowCamera(true); // 是否显示相机

        permissionRequester = new PermissionRequester(this);

        // 加载个人资料
        loadProfile();
    }

    /**
     * 初始化标题栏：带返回按钮，标题为"个人资料"，右侧无文字
     */
    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "个人资料", "");
    }

    /**
     * 获取用户信息并更新界面
     *
     * <p><b>认证状态处理：</b>
     * <ul>
     *   <li>状态0：显示"未认证"</li>
     *   <li>状态1：显示"认证中"</li>
     *   <li>状态2：显示"已认证    "，显示专业信息修改区域，改为黑色文字并去掉图标</li>
     *   <li>状态3：显示"认证失败"</li>
     * </ul>
     */
    public void loadProfile() {
        // The request runs asynchronously and the views are filled only in onSuccess. A failure
        // leaves both the screen and user unchanged.
        ApiCalls.getUserInfo(this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The profile arrives as a JSON string under "data". A missing key throws
                    // JSONException, which is caught below, and user keeps its previous value.
                    user = GsonUtils.fromJson(jsonObject.getString("data"), UserBean.class);

                    ImageLoaderUtils.loadCircleImage(PersonActivity.this, user.getHeadPic(), ivHead);
                    tvName.setText(user.getAttName());
                    tvPhone.setText(user.getAttPhone());
                    // The status is compared as a string, and any value other than "0" to "3"
                    // leaves the label as it was.
                    switch (user.getAuthenStatus()) {
                        case "0":
                            tvAttestation.setText("未认证");
                            break;
                        case "1":
                            tvAttestation.setText("认证中");
                            break;
                        case "2":
                            tvAttestation.setText("已认证    ");
                            // This is the only place the change-info row is made visible, and it
                            // happens only for status "2", the same status the tv_change_info
                            // click checks.
                            rlChange.setVisibility(View.VISIBLE);
                            tvAttestation.setTextColor(ContextCompat.getColor(PersonActivity.this, R.color.textblack));
                            // The label's icon is removed for a verified user, whose tap on this
                            // label opens nothing.
                            tvAttestation.setCompoundDrawables(null, null, null, null);
                            break;
                        case "3":
                            tvAttestation.setText("认证失败");
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }

    /**
     * 以 multipart/form-data 上传头像文件（字段名"file"，文件名"file.png"），
     * 成功后保存返回的头像地址。
     *
     * @param file 要上传的图片文件
     */
    public void uploadAvatar(File file) {
        // The file is sent as the "file" form part with the declared type multipart/form-data. The
        // reply carries the stored address under "data".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", "file.png", RequestBody.create(MediaType.parse("multipart/form-data"), file));
        ApiCalls.uploadPart(this, body, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String avatar = jsonObject.getString("data");
                    // The upload alone does not change the profile; saveAvatar must follow to
                    // attach the address to the user.
                    saveAvatar(avatar);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }

    /**
     * 保存头像地址，成功后显示新头像、提示并重新加载个人资料
     *
     * @param avatar 上传后获得的头像地址
     */
    private void saveAvatar(String avatar) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("avatar", avatar);
        // The request body holds a single avatar entry.
        ApiCalls.updateUserInfo(this, new RequestParams(map).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                // The new image is drawn from the address straight away. The following loadProfile
                // then refreshes every field from the server and draws the head image again.
                ImageLoaderUtils.loadCircleImage(PersonActivity.this, avatar, ivHead);
                ToastUtils.showToast(PersonActivity.this, "修改成功");
                // 重新加载个人资料
                loadProfile();
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }

    /**
     * 处理图片选择结果，逐张上传
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // The picker reports success with its own RESULT_CODE_ITEMS rather than RESULT_OK. The
        // request code check ignores results from any other request.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && reqCode == requestCode) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0)
                for (int i = 0; i < images.size(); i++) {
                    // Each picked image gets its own upload and save. Multi-select is turned off
                    // in initData, so the picker is set up to return a single image.
                    uploadAvatar(new File(images.get(i).path));
                }
        }
    }

    /**
     * 处理点击事件
     *
     * <ul>
     *   <li><b>iv_head</b>：申请相机和媒体读取权限后打开图片选择器</li>
     *   <li><b>tv_phone</b>：打开ChangeBindActivity，传递当前手机号</li>
     *   <li><b>tv_attestation</b>：未认证或认证失败时进入AuthenticationActivity</li>
     *   <li><b>tv_change_info</b>：已认证时打开ChangeInfoActivity</li>
     * </ul>
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.iv_head,   R.id.tv_phone, R.id.tv_attestation, R.id.tv_change_info})
    public void onBindClick(View view) {
        switch (view.getId()) {
            // The permission prompt is anchored to llRoot with the given title and reason text. It
            // asks for CAMERA, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO together.
            case R.id.iv_head:
                // The picker opens only from onGranted. A denial does nothing.
                permissionRequester.requestPermission(this, llRoot, new PermissionRequester.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(PersonActivity.this, ImageGridActivity.class);
                                // Started with requestCode so that onActivityResult can pick out
                                // this result.
                                startActivityForResult(intent, requestCode);
                            }

                            @Override
                            public void onDenied() {

                            }
                        },
                        "相机，存储权限使用说明：",
                        "用于拍上传头像",
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO});
                break;
            case R.id.tv_phone:
                // Before the profile loads there is no phone number to pass, so the click is
                // ignored.
                if (user != null) {
                    Intent intent = new Intent(this, ChangeBindActivity.class);
                    intent.putExtra("phone", user.getAttPhone());
                    startActivity(intent);
                }
                break;
            case R.id.tv_attestation:
                if (user != null)
                    if (user.getAuthenStatus().equals("3") || user.getAuthenStatus().equals("0")) {
                        Intent intent = new Intent(this, AuthenticationActivity.class);
                        // isChange is true for a failed verification ("3") and false for an
                        // unverified user ("0").
                        intent.putExtra("isChange", user.getAuthenStatus().equals("3"));
                        startActivity(intent);
                    }
                break;
            case R.id.tv_change_info:
                // Opens ChangeInfoActivity only when the loaded status is "2".
                if (user.getAuthenStatus().equals("2"))
                    startActivity(new Intent(this, ChangeInfoActivity.class));
                break;
        }
    }

    /**
     * 获取页面布局资源ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }
}
