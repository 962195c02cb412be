/*
 * Static helpers that turn objects into JSON and back with Gson, including a JSON array into a
 * typed list.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * json转换
 */
public class GsonUtils {

    static private Gson gson = new Gson();

    public static String toJson(Object obj) {
        if (gson != null) {
            return gson.toJson(obj);
        }
        return null;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (gson != null) {
            return gson.fromJson(json, classOfT);
        }
        return null;
    }


    /**
     * json字符串转成list
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        // A null string gives an empty list; other input must parse as a JSON array, and each
        // element is converted to cls on its own, which keeps the element type that a plain List
        // class token would lose to erasure.
        if (json == null) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement jsonElement : array) {
            list.add(gson.fromJson(jsonElement, cls));
        }
        return list;
    }

}
