package callback;

import org.json.JSONObject;

/**
 * 接口回调
 */

public interface ResultCallback {


    /**
     * 成功时回调
     *
     * @param result  服务器返回json数据
     */
    void onSuccess(JSONObject result);


    /**
     * 请求失败时回调
     *
     * @param code    服务器返回code
     * @param message 服务器返回msg
     */
    void onFailure(int code, String message);
}
