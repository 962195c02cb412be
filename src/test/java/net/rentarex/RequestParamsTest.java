/*
 * Checks the body RequestParams builds from an ArrayMap by writing it to an okio Buffer and
 * parsing the UTF-8 text as JSON.
 */
package net.rentarex;

import static org.junit.Assert.assertEquals;

import android.util.ArrayMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.RequestBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {
    @Test
    public void bodyIsJsonOfTheParamsWithStringValues() throws Exception {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("phone", "13800000000");
        map.put("pageNo", "1");
        RequestBody body = new RequestParams(map).getRequestBody();
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        JSONObject json = new JSONObject(buffer.readUtf8());
        // Only the media type before any ; is compared, so a charset parameter is allowed.
        assertEquals("application/json", body.contentType().toString().split(";")[0]);
        assertEquals("13800000000", json.getString("phone"));
        // get, not getString, so a number 1 in the JSON would fail this.
        assertEquals("1", json.get("pageNo"));
        assertEquals(2, json.length());
    }
}
