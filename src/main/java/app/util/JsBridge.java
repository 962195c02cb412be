/*
 * Receives messages from page JavaScript through a single dispatch method, moves them onto the UI
 * thread, and acts on the JSON "type" field: it posts an EventBus event for a customer-service
 * contact or an image save, or finishes the activity. The webView passed to the two-argument
 * constructor is only stored.
 */
package app.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    private Activity activity;
    private WebView webView;

    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void dispatch(final String payload) {
        //主线程内容的处理
        activity.runOnUiThread(() -> handleAction(payload));

    }

    private void handleAction(String payload) {
        try {
            JSONObject json = new JSONObject(payload);
            String type = json.optString("type");
            // A missing or unrecognized type matches no case and is ignored.
            switch (type) {
                case "CONTACT_CUSTOMER_SERVICE":
                    //有了EventBUs可以这样操作，其他界面可通过接收器接收数据
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ServiceCallEvent());
                    break;
                case "SAVE":
                    // A SAVE payload without a data object saves nothing.
                    JSONObject data = json.optJSONObject("data");
                    if (data == null) {
                        break;
                    }
                    String url = data.optString("url");

                    ImageSaveEvent event = new ImageSaveEvent();
                    event.url = url;
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    break;
                case "PAGE_CLOSE":
                    activity.finish();
                    break;
            }
        } catch (JSONException e) {
            // A malformed payload is only printed; nothing is reported back to the page.
            e.printStackTrace();
        }
    }
}
