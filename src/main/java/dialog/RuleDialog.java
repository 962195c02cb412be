/*
 * Shows the rule text held in its layout, with one confirm view that dismisses; nothing but the
 * context is passed in.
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
 * 描述：邀请规则弹窗
 * <p>
 * The invitation rules (text in the layout), closed by its button.
 */

public class RuleDialog extends Dialog {


    private Context context;
    private TextView confirmView;


    public RuleDialog(Context context) {
        super(context);
        this.context = context;
    }


    private void onConfirmClicked(View v) {
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so the lookup below finds the button; the transparent,
        // full-width window leaves the layout's own background and margins visible.
        setContentView(R.layout.dialog_rule);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        confirmView = findViewById(R.id.tv_rule_confirm);
        confirmView.setOnClickListener(this::onConfirmClicked);
    }
}
