// Stand-in for the face SDK's SMS code screen (com.alipay.face.ui.SMSVerifyActivity), part of a face
// verification SDK not reachable here: a plain Activity with no screen of its own.
package com.alipay.face.ui;

import android.app.Activity;

public class SMSVerifyActivity extends Activity {
}
