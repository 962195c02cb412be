// Stand-in for TUIKit (com.tencent.qcloud.tuicore): opens one of the kit's screens by name with
// the caller's bundle as extras. Needs the context kept by TUILogin.login.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import java.util.HashMap;
import java.util.Map;

public class TUICore {
    private static final Map<String, Class<? extends Activity>> ACTIVITIES = new HashMap<>();

    static {
        // Only the one-to-one chat screen is known; the kit's router can open its other screens by
        // name too.
        ACTIVITIES.put("TUIC2CChatActivity", TUIC2CChatActivity.class);
    }

    public static void startActivity(String activityName, Bundle param) {
        Context context = TUILogin.getAppContext();
        Class<? extends Activity> activity = ACTIVITIES.get(activityName);
        if (context == null || activity == null) {
            Log.e("TUICore", "cannot start " + activityName + (context == null ? ": not logged in" : ": unknown"));
            return;
        }
        Intent intent = new Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (param != null) {
            intent.putExtras(param);
        }
        context.startActivity(intent);
    }
}
