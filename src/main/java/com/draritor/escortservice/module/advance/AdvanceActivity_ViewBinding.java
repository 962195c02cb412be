/*
 * Connects AdvanceActivity's view fields to the views under a given root and sends clicks on four
 * of them to its onBindClick. The constructor looks up every view by id and throws if one is
 * missing or of the wrong type, keeping references to the clickable views. unbind reverses this:
 * it nulls the activity's fields and removes those click listeners, and it may be called only
 * once.
 */
package com.draritor.escortservice.module.advance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.draritor.escortservice.view.MyGridView;
import com.draritor.escortservice.view.PriceEditText;

public class AdvanceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private AdvanceActivity target;

    /**
     * These four views are kept only so unbind can detach their click listeners.
     */
    private View viewIvOpen;
    private View viewLlUpload;
    private View viewTvConfirm;
    private View viewTvChange;

    @UiThread
    public AdvanceActivity_ViewBinding(final AdvanceActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not found under source or the view's class does
        // not match; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvSendTitle = Utils.findRequiredViewAsType(source, R.id.tv_send_title, "field 'tvSendTitle'", TextView.class);
        target.tvSendOid = Utils.findRequiredViewAsType(source, R.id.tv_send_oid, "field 'tvSendOid'", TextView.class);
        target.tvSendExpress = Utils.findRequiredViewAsType(source, R.id.tv_send_express, "field 'tvSendExpress'", TextView.class);
        target.tvSendPayment = Utils.findRequiredViewAsType(source, R.id.tv_send_payment, "field 'tvSendPayment'", TextView.class);
        target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
        target.tvSendWeight = Utils.findRequiredViewAsType(source, R.id.tv_send_weight, "field 'tvSendWeight'", TextView.class);
        target.tvSendPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_send_pay_money, "field 'tvSendPayMoney'", TextView.class);
        // Clickable views are first found as plain views, then cast for the field, kept, and given
        // a listener that forwards to onBindClick; the debouncing listener drops a click that
        // comes too soon after the previous one.
        view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onBindClick'");
        target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
        viewIvOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
        // ll_upload forwards to the same onBindClick as the other three clickable views.
        view = Utils.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onBindClick'");
        target.llUpload = Utils.castView(view, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
        viewLlUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onBindClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onBindClick'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        viewTvChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", PriceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvanceActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected while the activity object
        // itself may still be alive.
        target.toolbar = null;
        target.tvSendTitle = null;
        target.tvSendOid = null;
        target.tvSendExpress = null;
        target.tvSendPayment = null;
        target.tvSendPrice = null;
        target.tvSendWeight = null;
        target.tvSendPayMoney = null;
        target.ivOpen = null;
        target.gvPhoto = null;
        target.llUpload = null;
        target.tvConfirm = null;
        target.tvChange = null;
        target.clInfo = null;
        target.etPrice = null;
        target.etContent = null;
        target.rlSend = null;
        target.rlRoot = null;

        // Removing the listeners stops the views from holding callbacks into the activity.
        viewIvOpen.setOnClickListener(null);
        viewIvOpen = null;
        viewLlUpload.setOnClickListener(null);
        viewLlUpload = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewTvChange.setOnClickListener(null);
        viewTvChange = null;
    }
}
