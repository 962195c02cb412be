/*
 * Shows a text dialog that closes when its title view is tapped; onCreate finds that view and
 * binds the listener.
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
 * 描述：文本弹窗
 */

public class TextDialog extends Dialog {


    private Context context;
    private TextView titleView;

    public TextDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * The title view acts as the close control, so tapping it dismisses the dialog. Must run after
     * onCreate has found the view.
     */
    public void bindListeners() {
        titleView.setOnClickListener(this::onCancelClicked);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView = findViewById(R.id.dialog_title);
        bindListeners();
    }
}
