/*
 * Keeps at most one tip popup on screen through a static reference, and show first dismisses any
 * earlier popup. Each popup watches the anchor's window focus: the first loss of focus arms it,
 * and the next gain of focus closes it. The popup's dismiss listener removes that focus listener,
 * and clears the static reference only if it still points to this popup.
 */
package com.draritor.escortservice.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draritor.escortservice.R;

/**
 * The note at the top of the screen that says why a permission is asked for while the system
 * permission prompt is open. It closes when the screen gets the focus back after the prompt (or
 * the settings page) has gone, or when it is tapped.
 */
public class PermissionTipPopup {

    /**
     * The popup showing now, or null; only show and the dismiss listener change it.
     */
    private static PopupWindow current;

    public static void show(Context context, View anchor, String title, String message) {
        if (current != null) {
            current.dismiss();
        }
        View content = LayoutInflater.from(context).inflate(R.layout.popup_permission_tip, null);
        ((TextView) content.findViewById(R.id.tv_tip_title)).setText(title);
        ((TextView) content.findViewById(R.id.tv_tip_message)).setText(message);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(false);
        content.setOnClickListener(v -> popup.dismiss());
        ViewTreeObserver observer = anchor.getViewTreeObserver();
        ViewTreeObserver.OnWindowFocusChangeListener focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
            // A focus gain that comes before any loss is ignored, so the tip is not closed before
            // the prompt has taken the focus.
            private boolean lostFocus;

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (!hasFocus) {
                    lostFocus = true;
                } else if (lostFocus) {
                    popup.dismiss();
                }
            }
        };
        observer.addOnWindowFocusChangeListener(focusListener);
        popup.setOnDismissListener(() -> {
            // The observer is fetched again and checked because a dead ViewTreeObserver can no
            // longer be changed.
            if (anchor.getViewTreeObserver().isAlive()) {
                anchor.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
            }
            // When a newer show dismisses an older popup, the older popup must not clear the
            // reference to the newer one.
            if (current == popup) {
                current = null;
            }
        });
        current = popup;
        popup.showAtLocation(anchor, Gravity.TOP, 0, 0);
    }
}
