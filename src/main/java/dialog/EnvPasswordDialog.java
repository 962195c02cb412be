/*
 * Asks for a fixed password and a host choice. A wrong password shows a toast and keeps the dialog
 * open; a right one closes it and reports the matching host-type code. Cancel closes without
 * reporting anything.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.draritor.escortservice.R;

import app.util.ToastUtils;

/**
 * 描述：切换环境弹窗
 * <p>
 * Developer dialog: after the environment password is entered, hands the chosen host type to the
 * listener ("1" production, "2" test, "3" local network, as ApiCalls.switchHostType reads them).
 */

public class EnvPasswordDialog extends Dialog {


    /**
     * Placeholder, like the WeChat app id; the real value is set per build.
     */
    private static final String ENV_PASSWORD = "YOUR_ENV_PASSWORD";

    private Context context;
    private EditText passwordEdit;
    private RadioGroup envGroup;
    private TextView cancelView;
    private TextView confirmView;

    /**
     * Must be non-null: confirm calls it without a check.
     */
    private OnEnvChangeListener listener;


    public EnvPasswordDialog(Context context, OnEnvChangeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    private void onCancelClicked(View v) {
        dismiss();
    }


    private void onConfirmClicked(View v) {
        // Exact, case-sensitive comparison of the raw text, with no trimming.
        if (!passwordEdit.getText().toString().equals(ENV_PASSWORD)) {
            ToastUtils.showToast(context, "密码错误");
            return;
        }
        String hostType;
        // With no radio button checked the id is -1; that and every id other than test or local
        // give "1".
        int checked = envGroup.getCheckedRadioButtonId();
        if (checked == R.id.rb_env_test) {
            hostType = "2";
        } else if (checked == R.id.rb_env_local) {
            hostType = "3";
        } else {
            hostType = "1";
        }
        // The dialog is already closed when the listener runs, so nothing the listener does sees
        // it still showing.
        dismiss();
        listener.onEnvChanged(hostType);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_env_password);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        passwordEdit = findViewById(R.id.et_env_password);
        envGroup = findViewById(R.id.rg_env);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);

        cancelView.setOnClickListener(this::onCancelClicked);
        confirmView.setOnClickListener(this::onConfirmClicked);
    }

    public interface OnEnvChangeListener {

        void onEnvChanged(String hostType);

    }


}
