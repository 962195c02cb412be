/*
 * Static helper that closes the soft keyboard through the system InputMethodManager, using the
 * window token of an input field.
 */
package com.draritor.escortservice.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    /**
     * Hides the keyboard opened for the given field. A layout without the field passes null, and
     * then nothing happens.
     */
    public static void hideKeyboard(EditText editText, Context context) {
        // The service lookup runs even when editText is null, so context must not be null.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && editText != null) {
            // The window token tells the input method which window's keyboard to close; flags 0
            // sets no HIDE_IMPLICIT_ONLY limit.
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
