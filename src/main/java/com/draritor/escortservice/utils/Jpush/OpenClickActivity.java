/*
 * Opens when a push notification is tapped, reads the JSON extras string placed in the intent,
 * starts MainActivity, and then opens an order detail, order-message or notice screen according to
 * the payload's type. It finishes itself on every path, so it never stays on screen.
 */
package com.draritor.escortservice.utils.Jpush;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draritor.escortservice.module.main.MainActivity;
import com.draritor.escortservice.module.main.order.detail.OrderdetailActivity;
import com.draritor.escortservice.module.main.orderMessage.OrderMessageActivity;
import com.draritor.escortservice.module.main.orderMessage.notice.NoticeActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理推送通知点击，按消息类型打开对应页面
 */
public class OpenClickActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // extra stays empty when the intent has no extras, and getString can return null when
            // the key is absent; the check below rejects both cases.
            String extra = "";
            if (bundle != null) {
                extra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
            }
            if (!(extra == null) && !extra.equals("")) {
                // 打开主界面
                Intent i = new Intent(this, MainActivity.class);
                // MainActivity is started before the target screen, so the target opens on top of
                // it.
                startActivity(i);
                String orderId = "", type = "";
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    // optString returns an empty string for missing keys, so a payload without a
                    // type falls to default and only MainActivity opens; for example
                    // {"type":"1","orderId":"42"} opens order detail with orderId 42.
                    orderId = jsonObject.optString("orderId");
                    type = jsonObject.optString("type");
                    switch (type) {
                        case "1":
                            Intent orderdetail = new Intent(this, OrderdetailActivity.class);
                            orderdetail.putExtra("orderId", orderId);
                            startActivity(orderdetail);
                            break;
                        case "2":
                            Intent intent = new Intent(this, OrderMessageActivity.class);
                            intent.putExtra("messageType", "2");
                            startActivity(intent);
                            break;
                        case "9":
                            startActivity(new Intent(this, NoticeActivity.class));
                            break;
                        default:
                            break;
                    }

                } catch (JSONException e) {
                    // Malformed JSON is only logged, and by then MainActivity has already been
                    // started.
                    e.printStackTrace();
                }

            }
        }
        // Runs on every path, including a null intent or empty extras.
        finish();
    }
}
