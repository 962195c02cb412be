/*
 * Wraps string parameters and turns them into an OkHttp JSON request body, logging the parameters
 * at error level each time getRequestBody is called.
 */
package net.rentarex;

import android.util.ArrayMap;
import android.util.Log;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class RequestParams {
    public ArrayMap<String, String> params;

    public RequestParams(ArrayMap<String, String> params) {
        this.params = params;
    }

    /**
     * 将参数Map转为JSON格式的请求体
     */
    public static RequestBody toJsonBody(Map<String, String> params) {
        // Every value is a string, so numbers and booleans reach the server as quoted JSON
        // strings; the media type has no charset, so OkHttp encodes the text as UTF-8.
        JSONObject jsonObject = new JSONObject(params);
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }


    public RequestBody getRequestBody() {

        Log.e("请求参数", "请求参数:" + params.toString());
        return toJsonBody(params);
    }

}
