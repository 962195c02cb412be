/*
 * Provides a general dialog with a title, a message, an edit field and two buttons. Every view is
 * hidden or shown by the setters, which reveal the view they fill. Because the view fields are
 * found in onCreate, each setter must be called after the dialog is shown. The left button always
 * dismisses, while the right button runs whatever listener setRightButton supplies. The nested
 * NoUnderlineSpan is reused by other dialogs for clickable text.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.view.KeyboardUtils;

/**
 * 描述：通用对话框
 */

public class CommonDialog extends Dialog implements View.OnClickListener {


    Context context;

    TextView leftButton;
    TextView rightButton;
    TextView titleView;
    EditText contentEdit;
    TextView messageView;

    public CommonDialog(Context context) {
        super(context);

        this.context = context;
    }


    public EditText getContentEdit() {
        return contentEdit;
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    /**
     * Colours the text in two ranges. Characters from index 6 up to 13 before the end turn blue,
     * and the last 13 characters turn yellow. For a 30-character message this gives blue over 6–17
     * and yellow over 17–30. The message needs at least 19 characters, because otherwise the blue
     * range would end before it starts and setSpan would reject it.
     */
    public void showHighlightedMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        SpannableString builderSpan = new SpannableString(message);
        builderSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 6, message.length() - 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builderSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yello)), message.length() - 13, message.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        messageView.setText(builderSpan);
    }

    /**
     * Makes the right button visible and gives it its own listener. onClick does not handle the
     * right button, so the caller decides what it does, including whether to dismiss.
     */
    public void setRightButton(String text, View.OnClickListener listener) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(text);
        rightButton.setOnClickListener(listener);
    }

    public void highlightRightButton() {
        rightButton.setBackgroundResource(R.drawable.round_red_20);
    }

    public void setTitleText(String title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    public void setMessage(SpannableString message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    public void setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }


    /**
     * Only the left button is registered with this listener. It passes the edit field to
     * KeyboardUtils.hideKeyboard before dismissing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_button) {
            KeyboardUtils.hideKeyboard(contentEdit, context);
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Full width, and the height wraps the content, over a transparent window background.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 初始化view控件
        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);
        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_txt);
        contentEdit = findViewById(R.id.et_content);

        leftButton.setOnClickListener(this);
    }

    /**
     * 自定义 显示协议内容 LinkMovementMethod 点击
     */
    public static class NoUnderlineSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            //去除下划线--需要其他效果自己设置就可以了
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

        }
    }


}
