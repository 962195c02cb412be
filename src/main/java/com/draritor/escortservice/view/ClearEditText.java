/*
 * An edit text that shows a clear icon at its right edge whenever it holds text, and hides the
 * icon when it loses focus. The constructor takes the icon from the layout's right compound
 * drawable, or falls back to a bundled image. It then registers itself as both focus listener and
 * text watcher. A touch released over the icon empties the text, and the resulting text change
 * hides the icon again.
 */
package com.draritor.escortservice.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.draritor.escortservice.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context,null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing the platform edit-text style keeps the normal edit-text look when the view is
        // built from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        // Index 2 of the compound drawables is the right-hand one, so an icon set in the layout
        // takes priority.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.icon_clear);
        }
        // Bounds are required because setCompoundDrawables draws with the drawable's existing
        // bounds; without them the icon would have zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        //焦点改变
        setOnFocusChangeListener(this);
        //输入监听
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 动态更新删除图标
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable rightDrawable = visible ? clearIcon : null;
        // Slots 0, 1 and 3 (left, top, bottom) are passed back unchanged, so only the right
        // drawable is swapped.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    /**
     * 输入文字后显示删除图标
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The check is skipped while the icon is hidden, so taps near the right edge then behave
        // normally.
        if (getCompoundDrawables()[2] != null) {
            // Only the x position is tested: with width 600, right padding 20 and icon width 48, a
            // release between x 532 and 580 clears the text.
            boolean touchable = event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if (touchable) {
                this.setText("");
            }
        }
        // The event still goes to the superclass, so cursor placement and focus handling keep
        // working.
        return super.onTouchEvent(event);
    }
}
