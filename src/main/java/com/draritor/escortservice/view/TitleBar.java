/*
 * Holds an activity and its Toolbar. Each call to initTitle installs the toolbar as the support
 * action bar again and then applies the title, the back arrow and the right label.
 */
package com.draritor.escortservice.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draritor.escortservice.R;

/**
 * Makes a screen's Toolbar the activity's action bar, with a title, an optional back arrow that
 * closes the activity and the text of the toolbar's tv_right label. The activity must be an
 * AppCompatActivity.
 */
public class TitleBar {

    private Activity activity;
    private Toolbar toolbar;

    public TitleBar(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    /**
     * May be called again to change the title or the right text. An empty rightText hides
     * tv_right; the caller handles its clicks.
     */
    public void initTitle(boolean showBack, String title, String rightText) {
        // Throws ClassCastException if the activity is not an AppCompatActivity.
        AppCompatActivity compatActivity = (AppCompatActivity) activity;
        compatActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = compatActivity.getSupportActionBar();
        // After setSupportActionBar, this action bar wraps the given toolbar, so the title and
        // arrow appear on it.
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(showBack);
        // Set after setSupportActionBar, which installs its own navigation listener.
        if (showBack) {
            toolbar.setNavigationOnClickListener(v -> activity.finish());
        }
        // A toolbar layout without tv_right skips this step.
        TextView rightView = toolbar.findViewById(R.id.tv_right);
        if (rightView != null) {
            rightView.setText(rightText);
            // Null or empty text hides the label with GONE, so it takes no space; any other text
            // shows it.
            rightView.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        }
    }
}
