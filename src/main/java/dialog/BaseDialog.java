/*
 * Plain Dialog subclass whose constructor is protected, so it is only usable through subclasses.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    protected BaseDialog(Context context) {
        super(context);
    }
}
