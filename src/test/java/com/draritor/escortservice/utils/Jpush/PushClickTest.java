/*
 * push() builds the intent a tapped notification sends to OpenClickActivity, with the
 * notification's JSON in the extra. AppDriver starts it and follows whatever screen it opens. Type
 * 1 with an orderId opens that order's detail, type 2 opens the bill messages and type 9 the
 * notices. At the end one back reaches MainActivity, and the app's own ActivityStack list holds
 * exactly one MainActivity: the taps brought the existing home screen forward rather than adding
 * copies.
 */
package com.draritor.escortservice.utils.Jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Stack;

import com.draritor.escortservice.module.main.MainActivity;
import com.draritor.escortservice.module.main.order.detail.OrderdetailActivity;
import com.draritor.escortservice.module.main.orderMessage.OrderMessageActivity;
import com.draritor.escortservice.module.main.orderMessage.notice.NoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.util.ActivityStack;

import launcher.AppDriver;

/** N-PUSH: a tapped push notification opens the order, the bill updates or the notices, by its type. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {
    private static Intent push(String extra) {
        // The extra key is kept exactly as spelled, since the JSON is read under this key.
        return new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class)
                .putExtra("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA", extra);
    }

    @Test
    public void opensWhatTheNotificationIsAbout() {
        AppDriver app = new AppDriver().loginHome("13800000001");
        app.start(push("{\"orderId\":\"O2005\",\"type\":\"1\"}"));
        assertEquals(OrderdetailActivity.class, app.activity().getClass());
        // The detail loads from the server, so its order number is awaited rather than read at
        // once.
        app.until(() -> "BZY20240005".equals(app.text("tv_order_oid")));

        app.start(push("{\"type\":\"2\"}"));
        assertEquals(OrderMessageActivity.class, app.activity().getClass());
        assertTrue(app.has("\"账单动态\""));
        // inRow waits for the row and throws if it never shows, so these calls act as assertions.
        app.inRow("到账通知", null);

        app.start(push("{\"type\":\"9\"}"));
        assertEquals(NoticeActivity.class, app.activity().getClass());
        app.inRow("平台服务规范更新", null);

        app.back();   // the one home screen, brought forward by each tap
        assertEquals(MainActivity.class, app.activity().getClass());
        // The list is private and static, so it is read through ReflectionHelpers; AppDriver's
        // constructor resets it, so it only holds this test's activities.
        Stack<?> open = ReflectionHelpers.getStaticField(ActivityStack.class, "activities");
        assertEquals(1, open.stream().filter(a -> a instanceof MainActivity).count());
    }
}
