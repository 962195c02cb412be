// Stand-in for the face SDK's event recorder (com.alipay.face.log.RecordService), part of a face
// verification SDK not reachable here: writes each event with its key/value pairs to the Android log.
package com.alipay.face.log;

import android.text.TextUtils;
import android.util.Log;

public class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    /** keyValues: the event name, then key, value, key, value... */
    public void recordEvent(RecordLevel level, String... keyValues) {
        String line = keyValues == null ? "" : TextUtils.join(" ", keyValues);
        if (level == RecordLevel.LOG_ERROR) {
            Log.e("RecordService", line);
        } else {
            Log.i("RecordService", line);
        }
    }
}
