/*
 * Wires MainActivity to its layout: the constructor looks up each view by id, stores it in the
 * activity's fields and gives the five tab buttons debounced click listeners that all call
 * onBindClick. unbind undoes this once, clearing the fields and listeners; a second call throws.
 */
package com.draritor.escortservice.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept so unbind can detach the click listeners from the same view objects.
     */
    private View viewRbHome;
    private View viewRbOrder;
    private View viewRbMessage;
    private View viewRbStudy;
    private View viewRbMine;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.radioGr = Utils.findRequiredViewAsType(source, R.id.radio_gr, "field 'radioGr'", RadioGroup.class);
        View view;
        // One lookup serves both the rbHome field and the click handler; castView then checks the
        // type.
        view = Utils.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onBindClick'");
        target.rbHome = Utils.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
        viewRbHome = view;
        // Debouncing drops extra clicks until the re-enable it posts to the main thread runs, so a
        // fast double tap calls onBindClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_order, "field 'rbOrder' and method 'onBindClick'");
        target.rbOrder = Utils.castView(view, R.id.rb_order, "field 'rbOrder'", RadioButton.class);
        viewRbOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_message, "field 'rbMessage' and method 'onBindClick'");
        target.rbMessage = Utils.castView(view, R.id.rb_message, "field 'rbMessage'", RadioButton.class);
        viewRbMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_study, "field 'rbStudy' and method 'onBindClick'");
        target.rbStudy = Utils.castView(view, R.id.rb_study, "field 'rbStudy'", RadioButton.class);
        viewRbStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onBindClick'");
        target.rbMine = Utils.castView(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
        viewRbMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
    }

    /**
     * target is set to null first, so a second call hits the exception instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are cleared so the activity holds no views after unbinding.
        target.fragmentContainer = null;
        target.radioGr = null;
        target.rbHome = null;
        target.rbOrder = null;
        target.rbMessage = null;
        target.rbStudy = null;
        target.rbMine = null;

        // The listeners are removed so the views no longer reference the activity through target.
        viewRbHome.setOnClickListener(null);
        viewRbHome = null;
        viewRbOrder.setOnClickListener(null);
        viewRbOrder = null;
        viewRbMessage.setOnClickListener(null);
        viewRbMessage = null;
        viewRbStudy.setOnClickListener(null);
        viewRbStudy = null;
        viewRbMine.setOnClickListener(null);
        viewRbMine = null;
    }
}
