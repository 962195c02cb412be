/*
 * Amount input that builds the whole text an edit would produce and rejects the edit unless that
 * text matches the pattern.
 */
package com.draritor.escortservice.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Amount field: digits with at most one point and two decimals, e.g. "12.5" or "0.05". Input that
 * would break this is dropped.
 */
public class PriceEditText extends AppCompatEditText {

    public PriceEditText(Context context) {
        super(context);
        init();
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // The text after the edit: the part before the replaced range, then the new input,
            // then the part after the range.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            // Returning null keeps the edit and "" drops it. For example, "12.34" and "." pass, ""
            // passes so the field can be cleared, and "12.345" and "1.2.3" fail.
            return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }});
    }
}
