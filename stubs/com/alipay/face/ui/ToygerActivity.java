// Stand-in for the face SDK's scan screen (com.alipay.face.ui.ToygerActivity), part of a face
// verification SDK not reachable here. It has no camera scan: it carries the event recorder (j),
// ends with a result code (a(String, ...)) and can be closed from outside (static a).
package com.alipay.face.ui;

import android.app.Activity;
import android.content.Intent;

import com.alipay.face.log.RecordService;

import java.util.Map;

public class ToygerActivity extends Activity {
    public RecordService j = RecordService.getInstance();

    /** Closes the given screen. */
    public static void a(ToygerActivity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /** Ends the screen, handing back the result code and any extra values. */
    public void a(String resultCode, Map<String, String> extras) {
        Intent data = new Intent();
        data.putExtra("resultCode", resultCode);
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                data.putExtra(entry.getKey(), entry.getValue());
            }
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
