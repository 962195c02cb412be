/*
 * Shows a failure tip and a confirm view that only dismisses. The tip is stored by the constructor
 * and written into the view in onCreate, which runs at the first show.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draritor.escortservice.R;

/**
 * 描述：认证失败弹窗
 * <p>
 * Tells the user why the identity check failed (the tips text) and closes with its button.
 */

public class AuthFailDialog extends Dialog {


    private Context context;
    private TextView tipsView;
    private TextView confirmView;

    private String tips;


    /**
     * cancelable false keeps Back and outside taps from closing it; only the button does.
     */
    public AuthFailDialog(Context context, boolean cancelable, String tips) {
        super(context);
        this.context = context;
        this.tips = tips;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }


    private void onConfirmClicked(View v) {
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById; the transparent window background lets the
        // layout's own background show, and the window fills the screen width.
        setContentView(R.layout.dialog_auth_fail);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tipsView = findViewById(R.id.tv_auth_fail_tips);
        confirmView = findViewById(R.id.tv_auth_fail_confirm);

        // A null tips leaves the text view empty.
        tipsView.setText(tips);
        confirmView.setOnClickListener(this::onConfirmClicked);
    }
}
