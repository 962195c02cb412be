/*
 * A six-digit PIN entry panel built from an inflated layout: six digit cells, a keypad grid, a
 * confirm button, a forgot link and a fault message. Keypad taps push digits onto a stack or pop
 * them off. After every change, refreshDisplay redraws the cells, masking each as "*", and turns
 * the confirm button blue once six digits are present. Confirm joins the stack in entry order and
 * hands the string to the registered callback. The caller then reports whether it was accepted
 * through setIsSucceed or showFaultMessage.
 */
package com.draritor.escortservice.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.draritor.escortservice.R;
import com.draritor.escortservice.module.set.ForgetPasswordActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import keypad.KeypadAdapter;

public class InputPwdNumberView extends RelativeLayout implements AdapterView.OnItemClickListener {

    /**
     * The cells are kept in on-screen order, so cell i shows the digit at stack index i.
     */
    private List<TextView> digitViews;
    /**
     * The bottom of the stack is the first digit entered; it holds at most six entries.
     */
    private Stack<Integer> digits;

    private TextView number1TextView,number2TextView,number3TextView,number4TextView,number5TextView,number6TextView, confirmTextView,forgetTextView,faultTextView;
    private MyGridView keyboardGridView;

    private KeypadAdapter keyboardAdapter;
    private InputCompleteCallback callback;

    /**
     * Nothing in this class changes it, so digits always display as "*".
     */
    private boolean masked = true;

    /**
     * Kept to start the forgot-password screen and to look up drawables and colors.
     */
    private Context context;

    public InputPwdNumberView(Context context) {
        super(context);
        init(context);
    }
    public InputPwdNumberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.input_pwd, this, true);

        digits = new Stack<>();
        // Cells must be added in left-to-right order, because refreshDisplay pairs them with stack
        // positions by index.
        digitViews = new ArrayList<>();
        confirmTextView=findViewById(R.id.tv_confirm);
        forgetTextView=findViewById(R.id.tv_forget);
        faultTextView=findViewById(R.id.tv_fault);

        number1TextView=findViewById(R.id.number_1_textView);
        number2TextView=findViewById(R.id.number_2_textView);
        number3TextView=findViewById(R.id.number_3_textView);
        number4TextView=findViewById(R.id.number_4_textView);
        number5TextView=findViewById(R.id.number_5_textView);
        number6TextView=findViewById(R.id.number_6_textView);
        digitViews.add(number1TextView);
        digitViews.add(number2TextView);
        digitViews.add(number3TextView);
        digitViews.add(number4TextView);
        digitViews.add(number5TextView);
        digitViews.add(number6TextView);

        keyboardGridView=findViewById(R.id.numbers_gridView);
        keyboardAdapter=new KeypadAdapter(this.context);
        keyboardGridView.setAdapter(keyboardAdapter);
        keyboardGridView.setOnItemClickListener(this);
        confirmTextView.setOnClickListener(v -> onConfirmClick(v));
        forgetTextView.setOnClickListener(v -> onForgetClick(v));
    }

    private void onConfirmClick(View view) {
        // Fewer than six digits makes confirm a no-op, and with no callback set the code is
        // dropped silently.
        if(digits.size() == 6) {
            StringBuilder sb = new StringBuilder();
            // Iterating a Stack runs from bottom to top, so taps 1,2,3,4,5,0 produce "123450".
            for (Integer number : digits) {
                sb.append(number);
            }
            if(callback != null) {
                callback.onSuccess(sb.toString());
            }
        }
    }
    private void onForgetClick(View view) {
        // Clearing first means the entered digits are gone if the user comes back from the
        // forgot-password screen.
        clearPassword();
        Intent intent=new Intent(context, ForgetPasswordActivity.class);  // 跳转到忘记界面
        context.startActivity(intent);
    }

    public void clearPassword() {
        this.digits.clear();
        refreshDisplay(this.digits);
    }

    /**
     * The display is not refreshed here; onItemClick redraws afterwards, but any other caller must
     * call refreshDisplay itself.
     */
    public void deleteLastDigit() {
        if(this.digits.empty()){
            return;
        }
        this.digits.pop();
    }

    public void setForgetVisible(boolean visible){
        forgetTextView.setVisibility(visible?VISIBLE:GONE);
    }

    /**
     * 决定是不是要展示成点
     */
    public void refreshDisplay(Stack<Integer> digits) {
        // Cells past the current digit count are blanked, so shrinking the stack clears the
        // trailing cells.
        for(int i = 0; i < digitViews.size(); i++) {
            if(i < digits.size()) {
                if(masked) {
                    digitViews.get(i).setText("*");
                } else {
                    digitViews.get(i).setText(String.valueOf(digits.get(i)));
                }
            } else {
                digitViews.get(i).setText("");
            }
        }
        if(digits.size() == 6) {//6位密码的确定是蓝色，默认灰色
            confirmTextView.setBackground(context.getResources().getDrawable(R.drawable.round_blue_12));
            confirmTextView.setTextColor(ContextCompat.getColor(context,R.color.white));
        } else {
            confirmTextView.setBackground(context.getResources().getDrawable(R.drawable.round_grayness_12));
            confirmTextView.setTextColor(ContextCompat.getColor(context,R.color.darkblack));
        }
    }

    /**
     * The text is set even when isShow is false, so a hidden message keeps its last text.
     */
    public void showFaultMessage(String message,boolean isShow){
        faultTextView.setText(message);
        faultTextView.setVisibility(isShow?VISIBLE:GONE);
    }

    /**
     * Grid positions map to keys as follows: 0 to 8 give digits 1 to 9, 9 resets, 10 gives 0 and
     * 11 deletes; for example, position 4 pushes 5.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        if(index == 9) {//最下排第一个，就是重置
            clearPassword();
            // clearPassword has already redrawn the display, so the shared refresh below is
            // skipped.
            return;
        }
        if(index == 11) {//最下排第三个，就是退格
            deleteLastDigit();
        } else {
            // Digit keys are ignored once six digits are entered; reset and delete still work.
            if(digits.size() < 6) {
                if(index == 10) {
                    digits.push(0);//最下排第二个就是0
                } else {
                    digits.push(index+1);//0,1,2,3——1,2,3,4
                }
            }
        }
        refreshDisplay(digits);
        if(digits.size() == 6) {
            StringBuilder sb = new StringBuilder();
            for (Integer number : digits) {
                sb.append(number);
            }
        }
    }

    /**
     * True hides the fault message and false shows it, leaving its text unchanged.
     */
    public void setIsSucceed(boolean flag){//密码输入的效验结果
        if (flag){
            faultTextView.setVisibility(GONE);
        }else{
            faultTextView.setVisibility(VISIBLE);
        }
    }
    /**
     * A later call replaces the earlier callback, and passing null stops confirm from reporting.
     */
    public void setOnInputNumberCallback(InputCompleteCallback callback) {//密码输入的回调
        this.callback = callback;
    }

    /**
     * Receives the six digits as a string, in the order they were entered.
     */
    public interface InputCompleteCallback {
        void onSuccess(String pwd);
    }
}
