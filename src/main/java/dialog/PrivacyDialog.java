/*
 * Shows the privacy prompt with two tappable links inside the message text. Each link opens an
 * agreement page in an external viewer through ACTION_VIEW. Agreeing only dismisses the dialog.
 * Cancelling dismisses it and calls finishAll on the hosting activity. setupAgreementText is run
 * from onCreate once the three views are found.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.ApiCalls;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;

/**
 * 描述：隐私政策弹窗
 */

public class PrivacyDialog extends Dialog {


    /**
     * Must be a BaseActivity, because the cancel handler casts it to call finishAll; any other
     * context throws a ClassCastException there.
     */
    private Context context;
    private TextView messageView;
    private TextView agreementView;
    private TextView cancelView;


    public PrivacyDialog(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * 初始化对话框内容
     */
    public void setupAgreementText() {
        SpannableString spannable = new SpannableString("您可阅读《用户协议》、《隐私政策》进行详细了解。");

        spannable.setSpan(new CommonDialog.NoUnderlineSpan() {
            @Override
            public void onClick(View view) {
                // Both URLs are built by appending a path and query to ApiCalls.baseUrl, and they
                // differ only in the title parameter.
                Uri uri = Uri.parse(ApiCalls.baseUrl + "agreement/index?title=用户协议&&source=21");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        }, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new CommonDialog.NoUnderlineSpan() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse(ApiCalls.baseUrl + "agreement/index?title=隐私政策&&source=21");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        }, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans, so
        // the links would do nothing.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // Adds blue over the same two ranges as the clickable spans, on top of the link colour
        // that NoUnderlineSpan sets.
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 4, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 11, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        messageView.setText(spannable);

        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first and then asks the hosting activity to finish all activities.
                dismiss();
                ((BaseActivity) context).finishAll();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);

        // 初始化view
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        messageView = findViewById(R.id.dialog_txt);
        agreementView = findViewById(R.id.tv_agreement);
        cancelView = findViewById(R.id.tv_cancel);

        setupAgreementText();
    }
}
