package dialog;

import android.app.Dialog;

public class BaseDialog extends Dialog {

    /**
     * Only subclasses or code in the same package can call this.
     */
    protected BaseDialog() {
        super(null);
    }
}
