/*
 * Keeps login, account, token and user data in the private SharedPreferences file saveInfo behind
 * a process-wide singleton. init must run once before any getInstance call, and getInstance
 * otherwise throws RuntimeException. Getters read with a default value, and setters write through
 * one shared editor and apply asynchronously. Only the first-launch flag lives in a separate
 * preferences file, which is reached through a caller-supplied context.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.draritor.escortservice.bean.UserBean;

public class PrefsStore {
    private static PrefsStore instance;

    public SharedPreferences preferences;
    /**
     * This field is static but assigned in the constructor, and init builds only one instance, so
     * every setter shares this single editor.
     */
    private static SharedPreferences.Editor editor;
    /**
     * These strings are the stored key names, so changing one, spelling included, leaves values
     * saved under the old name unreadable.
     */
    private static String accountKey = "Account";
    private static String passwordKey = "Password";
    private static String accessTokenKey = "accessToken";
    private static String tokenSecretKey = "";
    private static String authStatusKey = "Authentication_staus";
    private static String firstKey = "First";
    private static String userInfoKey = "User_info";
    private static String loginKey = "newIsLogin";
    private static String hostTypeKey = "hostType";

    private PrefsStore(Context context) {
        this.preferences = context.getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    /**
     * It is synchronized on the class together with init, so a caller sees the instance that init
     * published.
     */
    public synchronized static PrefsStore getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new RuntimeException("please init first!");
        }
    }

    /**
     * Once an instance exists, later calls are ignored, so the first context passed decides how
     * the file is opened.
     */
    public synchronized static void init(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context);
        }
    }

    public String getAccessToken() {
        return preferences.getString(accessTokenKey, "");
    }

    public String getAccount() {
        return preferences.getString(accountKey, "");
    }

    public String getAuthStatus() {
        return preferences.getString(authStatusKey, "");
    }

    public String getHostType() {
        return preferences.getString(hostTypeKey, "");
    }

    public Boolean isLogin() {
        return preferences.getBoolean(loginKey, false);
    }

    /**
     * Returns a bean from UserBean's default constructor when nothing, or the text null, is
     * stored, and otherwise parses the stored JSON with GsonUtils.
     */
    public UserBean getUserInfo() {
        UserBean userBean= new UserBean();
        String userJson = preferences.getString(userInfoKey, null);
        if (userJson != null && !userJson.equals("null")) {
            userBean = GsonUtils.fromJson(userJson, UserBean.class);
        }
        return userBean;
    }

    public String getTokenSecret() {
        return preferences.getString(tokenSecretKey, "");
    }

    /**
     * Reads the key First from its own preferences file, also named First, opened with the given
     * context rather than from saveInfo.
     */
    public String getFirst(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(firstKey, Context.MODE_PRIVATE);
        return preferences.getString("First", "");
    }

    public void setFirst(String first, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(firstKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("First",first);
        edit.apply();
    }

    public void setAuthStatus(String status) {
        editor.putString(authStatusKey, status);
        editor.apply();
    }

    public void setHostType(String hostType) {
        editor.putString(hostTypeKey, hostType);
        editor.apply();
    }

    /**
     * putBoolean takes a primitive, so a null argument throws NullPointerException on unboxing.
     */
    public void setLogin(Boolean isLogin) {
        editor.putBoolean(loginKey, isLogin);
        editor.apply();
    }

    public void setUserInfo(UserBean userBean) {
        String userJson = GsonUtils.toJson(userBean);
        editor.putString(userInfoKey, userJson);
        editor.apply();
    }

    /**
     * Both values go into the same editor batch and are applied together.
     */
    public void saveAccount(String account, String password) {
        this.editor.putString(passwordKey, password);
        this.editor.putString(accountKey, account);
        this.editor.apply();
    }

    public void saveToken(String accessToken, String tokenSecret) {
        this.editor.putString(accessTokenKey, accessToken);
        this.editor.putString(tokenSecretKey, tokenSecret);
        this.editor.apply();
    }


}
