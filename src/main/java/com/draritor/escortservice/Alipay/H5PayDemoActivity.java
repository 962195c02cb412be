/*
 * Empty Activity subclass with no layout, state or overridden callbacks.
 */
package com.draritor.escortservice.Alipay;

import android.app.Activity;

public class H5PayDemoActivity extends Activity{
}
