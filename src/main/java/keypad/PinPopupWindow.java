/*
 * Shows a full-screen popup for entering a six-digit numeric password on a keypad grid. Each grid
 * click pushes a digit onto pinStack, clears the stack or pops one digit, and then refreshDigits
 * redraws the six digit fields from the stack. The confirm button hands the digits to the listener
 * in entry order, but only when exactly six are present; otherwise a toast asks for six digits.
 * Callers set the messages and can call showResult to swap the keypad for a success or failure
 * state, after which tapping the dismiss area closes the popup.
 */
package keypad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.draritor.escortservice.R;
import com.draritor.escortservice.module.set.ForgetPasswordActivity;
import com.draritor.escortservice.view.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import app.util.ToastUtils;

/*
六位密码输入弹框
 */
public class PinPopupWindow
        extends PopupWindow
        implements OnClickListener, OnItemClickListener {

    private View contentView;
    private Activity activity;
    private MyGridView numberGrid;
    private LinearLayout popLayout;
    private RelativeLayout dismissArea;
    private TextView stateText, confirmText,forgetPwdText;
    /**
     * Holds the entered digits, with the first one entered at the bottom. Its size stays at six or
     * below because onItemClick pushes only while fewer than six are stored.
     */
    private Stack<Integer> pinStack;
    private List<TextView> digitViews;
    private TextView digit1, digit2, digit3, digit4, digit5, digit6;
    /**
     * Chooses whether refreshDigits shows asterisks or the real digits. No shown code sets it to
     * false.
     */
    private boolean masked = true;
    private ImageView rootImage,closeImage;
    /**
     * Stays empty until setSuccessMessage or setFailMessage is called, so showResult shows blank
     * text before then.
     */
    private String successText = "";
    private String failText = "";
    private OnPinCompleteListener listener;
    private KeypadAdapter keypadAdapter;

    @SuppressLint("InflateParams")
    public PinPopupWindow(
            Activity activity,
            OnPinCompleteListener listener)
    {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        pinStack = new Stack<>();
        digitViews = new ArrayList<>();
        keypadAdapter = new KeypadAdapter(activity);
        // The list and the adapter must exist before this call, because initViews fills digitViews
        // and attaches keypadAdapter to the grid.
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews()
    {
        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_view, null);
        rootImage=contentView.findViewById(R.id.iv_root);
        dismissArea = contentView.findViewById(R.id.rl_ds);
        forgetPwdText = contentView.findViewById(R.id.tv_fotgetpwd);
        popLayout = contentView.findViewById(R.id.pop_layout);
        confirmText = contentView.findViewById(R.id.tv_confirm);
        stateText = contentView.findViewById(R.id.tv_state);
        digit1 = contentView.findViewById(R.id.number_1_textView);
        digit2 = contentView.findViewById(R.id.number_2_textView);
        digit3 = contentView.findViewById(R.id.number_3_textView);
        digit4 = contentView.findViewById(R.id.number_4_textView);
        digit5 = contentView.findViewById(R.id.number_5_textView);
        digit6 = contentView.findViewById(R.id.number_6_textView);
        closeImage=contentView.findViewById(R.id.pop_close);
        // The list order maps stack index i to digit field i in refreshDigits.
        digitViews.add(digit1);
        digitViews.add(digit2);
        digitViews.add(digit3);
        digitViews.add(digit4);
        digitViews.add(digit5);
        digitViews.add(digit6);
        numberGrid = contentView.findViewById(R.id.numbers_gridView);
        numberGrid.setAdapter(keypadAdapter);
        numberGrid.setOnItemClickListener(this);
        closeImage.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        rootImage.setOnClickListener(this);
        setContentView(contentView);
        // A full-screen size with a transparent background lets the area above the popup layout
        // receive touches for the dismiss check below.
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);

        // 动画效果
        setAnimationStyle(R.style.__picker_mystyle);

        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);

        // Touches are measured against the top of pop_layout. An ACTION_UP whose y lies above it
        // dismisses the popup; for example, lifting at y 120 when the layout top is 400 closes it.
        // Returning true consumes every touch that reaches the content view.
        contentView.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                int layoutTop=contentView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();

                if(event.getAction()==MotionEvent.ACTION_UP)
                {
                    if(y < layoutTop)
                    {
                        dismiss();
                    }
                }

                return true;
            }
        });
    }


    private void onDismissClicked(View ignore)
    {
        dismiss();
    }


    /**
     * Changes the alpha of the activity's whole window, not just the popup. A value of 1 is fully
     * opaque and lower values fade it.
     */
    public void setWindowAlpha(float bgAlpha)
    {
        final Window window = this.activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }


    public void clearPin()
    {
        pinStack.clear();
        refreshDigits(pinStack);
    }


    /**
     * Does not redraw the fields. onItemClick calls refreshDigits after it, so the removal shows
     * there.
     */
    public void deleteLast()
    {
        if (pinStack.empty())
            return;
        pinStack.pop();
    }


    /**
     * Chooses the text, the color and a top icon from success, then hides the entry layout and the
     * keypad so that only the state text remains visible.
     */
    public void showResult(boolean success)
    {
        if (success)
        {
            stateText.setText(successText);
            stateText.setTextColor(ContextCompat.getColor(activity, R.color.green));
            Drawable drawable= ContextCompat.getDrawable(activity,R.mipmap.ic_bdcg);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            stateText.setCompoundDrawables(null,drawable,null,null);
        }
        else
        {
            stateText.setText(failText);
            stateText.setTextColor(ContextCompat.getColor(activity,R.color.red));
            Drawable drawable= ContextCompat.getDrawable(activity,R.mipmap.ic_bdsb);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            stateText.setCompoundDrawables(null,drawable,null,null);
        }
        popLayout.setVisibility(View.INVISIBLE);
        stateText.setVisibility(View.VISIBLE);
        numberGrid.setVisibility(View.INVISIBLE);
        // The dismiss area is wired up only here, so it closes the popup only after a result is
        // showing.
        dismissArea.setOnClickListener(ignore->onDismissClicked(ignore));
    }

    /*
    刷新密码
     */
    public void refreshDigits(Stack<Integer> pinStack)
    {
        int i;
        int pinLength = pinStack.size();
        int fieldsCount = digitViews.size();

        // Walks all six fields rather than only the entered length, so fields past the last digit
        // are blanked. With three digits entered, fields 4 to 6 become empty.
        for (i = 0; i < fieldsCount; ++i)
        {
            if (i < pinLength)
            {
                if (this.masked)
                {
                    digitViews.get(i).setText("*");
                }
                else
                {
                    // Stack.get indexes from the bottom, so field 1 shows the first digit entered.
                    digitViews.get(i).setText(String.valueOf(pinStack.get(i)));
                }
            }
            else
            {
                digitViews.get(i).setText("");
            }
        }
    }


    public interface OnPinCompleteListener
    {
        void onSuccess(String pin);
    }


    public void setFailMessage(String msg)
    {
        failText = msg;
    }


    public void setSuccessMessage(String msg)
    {
        successText = msg;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Registering a listener makes the image take its own clicks; this case only logs
            // them.
            case R.id.iv_root://屏蔽点击
                Log.e("屏蔽点击","");
                break;
            case R.id.pop_close://关闭
                dismiss();
                break;
            case R.id.tv_confirm:
                // Iterating a Stack runs from bottom to top, so the string keeps entry order.
                // Pressing 1, 2, 3, 4, 5 and then 0 yields "123450".
                if(pinStack.size()==6) {
                    StringBuilder result = new StringBuilder();
                    for (int digit : pinStack)
                        result.append(digit);
                    if (listener != null)
                        listener.onSuccess(result.toString());
                }else{
                    ToastUtils.showToast(activity,"请输入六位数密码");
                }
                break;
            case R.id.tv_fotgetpwd:
                // Opens ForgetPasswordActivity and then closes the popup.
                activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
                dismiss();
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow KeypadAdapter's key order: 9 is C and clears every digit, 11 is # and
        // removes the last one, 10 pushes 0, and 0 to 8 push position plus one. For example,
        // position 4 pushes 5.
        if (position == 9)
        {
            clearPin();
            return;
        }
        if (position == 11)
        {
            deleteLast();
        }
        else if (pinStack.size() < 6)
        {
            if (position == 10)
                pinStack.push(0);
            else
                pinStack.push(position + 1);
        }
        // The redraw runs after a delete as well as after a push. A press when six digits are
        // already stored leaves the stack unchanged and simply redraws the same fields.
        refreshDigits(pinStack);
        if (pinStack.size() == 6)
        {
            // 仅遍历拆箱各位数字，结果未使用
            for (int digit : pinStack)
            {
            }
        }
    }
}
