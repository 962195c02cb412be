/*
 * Keeps app-wide setup and shared state behind a lazily created shared instance. init stores the
 * context, prepares PrefsStore and registers the default pull-to-refresh header and footer. It
 * starts the web view, push, verification and image-picker SDKs only when a first-run value is
 * already stored. Login state, token and user are read from PrefsStore on every call.
 * loadProvinces fills an in-memory province/city/county tree for pickers. init must run before
 * loadProvinces or initSdks, because both use the stored context.
 */
package app.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.draritor.escortservice.R;
import com.draritor.escortservice.application.MyApplication;
import com.draritor.escortservice.bean.UserBean;
import com.draritor.escortservice.module.login.LoginActivity;
import com.draritor.escortservice.view.GlideImageLoaderImg;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiCalls;
import callback.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ActivityStack;
import app.util.PrefsStore;
import app.util.ToastUtils;

/**
 * app管理
 */
public class AppManager {

    private static AppManager instance;
    /**
     * Set by init and null until then.
     */
    private Context context;
    /**
     * Created either by init or on first use in getStore.
     */
    private ActivityStack store=null;

    /**
     * The same list object is cleared and refilled on each load, so holders of getProvinces see
     * updates in place.
     */
    private List<ProvinceEntity> provinces = new ArrayList<>();  //省市区数据

    public String getToken() {
      return PrefsStore.getInstance().getAccessToken();
    }

    public ActivityStack getStore() {
        if(store==null){
            store=ActivityStack.getInstance();
        }
        return store;
    }

    public void loadProvinces() {
        // When logged out, no request is made and the list keeps its earlier contents.
        if(!PrefsStore.getInstance().isLogin()){
            return;
        }
        ApiCalls.loadAreaData(context, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // Cleared first so that a repeated load does not append duplicates.
                    provinces.clear();
                    // The expected shape is data, a list of provinces with id, name and children
                    // cities, and each city has id, name and children counties. Each level maps id
                    // to code and name to name.
                    JSONArray array = object.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        ProvinceEntity provinceEntity = new ProvinceEntity();
                        provinceEntity.setCode(array.getJSONObject(i).getString("id"));
                        provinceEntity.setName(array.getJSONObject(i).getString("name"));
                        JSONArray cityArray = array.getJSONObject(i).getJSONArray("children");
                        List<CityEntity> cityList = new ArrayList<>();
                        for (int m = 0; m < cityArray.length(); m++) {
                            CityEntity cityEntity = new CityEntity();
                            cityEntity.setCode(cityArray.getJSONObject(m).getString("id"));
                            cityEntity.setName(cityArray.getJSONObject(m).getString("name"));
                            JSONArray countyArray = cityArray.getJSONObject(m).getJSONArray("children");
                            List<CountyEntity> countyList = new ArrayList<>();
                            for (int n = 0; n < countyArray.length(); n++) {
                                CountyEntity countyEntity = new CountyEntity();
                                countyEntity.setCode(countyArray.getJSONObject(n).getString("id"));
                                countyEntity.setName(countyArray.getJSONObject(n).getString("name"));
                                countyList.add(countyEntity);
                            }
                            cityEntity.setCountyList(countyList);
                            cityList.add(cityEntity);
                        }
                        provinceEntity.setCityList(cityList);
                        provinces.add(provinceEntity);
                    }
                } catch (JSONException e) {
                    // A missing key stops parsing partway, which leaves only the provinces added
                    // before the error.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    private IService verifyService;

    /**
     * Each call builds a new service for the given activity and replaces the stored one.
     */
    public IService initVerifyService(Activity activity){
        verifyService = ServiceFactory.create(activity).build();
        return verifyService;
    }

    public boolean isLoggedIn(){
        return PrefsStore.getInstance().isLogin();
    }

    public static AppManager getInstance() {
        if (instance == null) {
            // Double-checked creation, locking on the application class so concurrent first calls
            // create a single instance.
            synchronized (MyApplication.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stays empty until initSdks reads the push registration id.
     */
    private String registrationId = "";

    public AppManager() {
    }

    public List<ProvinceEntity> getProvinces() {
        return provinces;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public UserBean getUser(){
        // When logged out, a fresh empty UserBean is returned instead of the stored user info.
        return PrefsStore.getInstance().isLogin()?PrefsStore.getInstance().getUserInfo():new UserBean();
    }

    public boolean checkLogin(Context context){
        // When logged out, it shows a toast and opens the login screen. It then returns the login
        // flag read again, which is still false at that moment.
        if(!PrefsStore.getInstance().isLogin()) {
            ToastUtils.showToast(context, "您当前未登录");
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        return PrefsStore.getInstance().isLogin();
    }

    public void init(Context context) {
        this.context = context;
        this.store= ActivityStack.getInstance();
        PrefsStore.init(context);
        // The SDKs start here only when the first-run value is non-empty. Otherwise initSdks has
        // to be called later, after the context is set.
        if(!TextUtils.isEmpty(PrefsStore.getInstance().getFirst(context))) {
            initSdks();
        }
        // Registers global defaults, which apply to every SmartRefreshLayout created after this
        // call.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((ctx, layout) -> createHeader(ctx,layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((ctx, layout) -> createFooter(ctx,layout));
    }

    /**
     * 初始化Webview
     */
    private void initWebView(Context context){
        HashMap<String, Object> map = new HashMap<>();
        // These loader settings must be passed to initTbsSettings before initX5Environment runs.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            // Both init callbacks are empty, so the outcome of the X5 core setup is not observed.
            @Override
            public void onCoreInitFinished() {}
            @Override
            public void onViewInitFinished(boolean b) {}
        });
        // Allows the web view core to download over non-Wi-Fi networks.
        QbSdk.setDownloadWithoutWifi(true);
    }

    public void initPush(Context context){
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
    }

    private static RefreshHeader createHeader(Context context, RefreshLayout layout) {
        // Sets the header's primary and accent colors from resources on each layout that asks for
        // a header.
        layout.setPrimaryColorsId(R.color.white, R.color.textgrayish);
        return new ClassicsHeader(context);
    }

    private static RefreshFooter createFooter(Context context, RefreshLayout layout){
        return new ClassicsFooter(context).setDrawableSize(20);
    }

    private final String appKey = "YOUR_APP_KEY";

    public void initSdks() {
        // Push is initialised before the registration id is read, because getRegistrationID
        // depends on the initialised push service.
        initWebView(context);
        initPush(context);
        ServiceFactory.init(context);
        registrationId=JPushInterface.getRegistrationID(context);
        initImagePicker();
    }

    public boolean isSignedIn() {
        return PrefsStore.getInstance().isLogin();
    }

    /**
     * 图片选择
     */
    public void initImagePicker() {
        // Configures the shared ImagePicker instance to pick a single image, with cropping off and
        // the camera shown. The circle style, 800 focus and 1000 output sizes are also set on it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoaderImg());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

}
