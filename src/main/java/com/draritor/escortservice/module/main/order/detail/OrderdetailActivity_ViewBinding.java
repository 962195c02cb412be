/*
 * Connects an OrderdetailActivity to the views of its layout and later releases them. The
 * constructor looks up each view by id inside the given root view and stores it in the matching
 * field of the activity. For eight of the views it also installs a click listener that forwards to
 * the activity's onBindClick. Those listener-bearing views are kept in this object's own fields so
 * that unbind can detach them. Construct it once the layout is in place, and call unbind exactly
 * once when the views go away, since a second call throws.
 */
package com.draritor.escortservice.module.main.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draritor.escortservice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so whoever holds this object can release every binding through one call
 * without knowing the individual views.
 */
public class OrderdetailActivity_ViewBinding implements Unbinder
{
	/**
	 * The bound activity; unbind sets it to null, and that null is also what unbind checks to
	 * refuse a second call.
	 */
	private OrderdetailActivity target;

	/**
	 * Raw views that carry click listeners, kept only so unbind can clear each listener; copyView
	 * and paymentView are held here even though the activity gets no field for those two views.
	 */
	private View messageView;
	private View phoneView;


	private View sendPicView;
	private View completedView;
	private View goSendView;
	private View informationView;
	private View copyView;
	private View paymentView;

	/**
	 * Annotated to run on the main thread, since it reads views and installs listeners. Each
	 * required lookup throws an IllegalStateException that names the described field or method if
	 * the id is absent from source or the view is not of the requested class. The layout must
	 * therefore contain every id used here, with a matching type.
	 */
	@UiThread
	public OrderdetailActivity_ViewBinding(final OrderdetailActivity target, View source)
	{
		this.target = target;

		// Values are assigned straight into the activity's fields, so those fields cannot be
		// private there; each of them is null before this constructor runs and again after unbind.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
		target.tvAppointmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_appointment_title, "field 'tvAppointmentTitle'", TextView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
		target.ivLine1 = Utils.findRequiredViewAsType(source, R.id.iv_line1, "field 'ivLine1'", ImageView.class);
		target.tvAppointmentHospital = Utils.findRequiredViewAsType(source, R.id.tv_appointment_hospital, "field 'tvAppointmentHospital'", TextView.class);
		target.tvHide1 = Utils.findRequiredViewAsType(source, R.id.tv_hide1, "field 'tvHide1'", TextView.class);
		target.tvAppointmentName = Utils.findRequiredViewAsType(source, R.id.tv_appointment_name, "field 'tvAppointmentName'", TextView.class);
		target.tvHide2 = Utils.findRequiredViewAsType(source, R.id.tv_hide2, "field 'tvHide2'", TextView.class);
		// A scratch variable reused for every view that needs both a field and a listener, or only
		// a listener.
		View view;
		// The view is looked up untyped first and cast separately. That way the same View object
		// serves as the typed activity field, the listener host and the reference saved for
		// unbind. The description names both the field and the method, so a failure message points
		// at both.
		view = Utils.findRequiredView(source, R.id.tv_order_message, "field 'tvOrderMessage' and method 'onBindClick'");
		target.tvOrderMessage = Utils.castView(view, R.id.tv_order_message, "field 'tvOrderMessage'", TextView.class);
		messageView = view;
		// DebouncingOnClickListener drops further clicks that arrive before its posted re-enable
		// runs, so a burst of taps delivered together reaches onBindClick once. All eight
		// listeners call the same onBindClick, so the activity can tell them apart only by the
		// view passed in. For example, a tap on tv_order_phone arrives as p0 with id
		// R.id.tv_order_phone.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onBindClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_order_phone, "field 'tvOrderPhone' and method 'onBindClick'");
		target.tvOrderPhone = Utils.castView(view, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
		phoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onBindClick(p0);
			}
		});
		target.tvAppointmentAge = Utils.findRequiredViewAsType(source, R.id.tv_appointment_age, "field 'tvAppointmentAge'", TextView.class);
		target.tvHide3 = Utils.findRequiredViewAsType(source, R.id.tv_hide3, "field 'tvHide3'", TextView.class);
		target.tvAppointmentOffice = Utils.findRequiredViewAsType(source, R.id.tv_appointment_office, "field 'tvAppointmentOffice'", TextView.class);
		target.tvHide4 = Utils.findRequiredViewAsType(source, R.id.tv_hide4, "field 'tvHide4'", TextView.class);
		target.tvAppointmentReceiver = Utils.findRequiredViewAsType(source, R.id.tv_appointment_receiver, "field 'tvAppointmentReceiver'", TextView.class);
		target.tvHide5 = Utils.findRequiredViewAsType(source, R.id.tv_hide5, "field 'tvHide5'", TextView.class);
		target.tvAppointmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_appointment_address, "field 'tvAppointmentAddress'", TextView.class);
		target.tvHide6 = Utils.findRequiredViewAsType(source, R.id.tv_hide6, "field 'tvHide6'", TextView.class);
		target.tvAppointmentReport = Utils.findRequiredViewAsType(source, R.id.tv_appointment_report, "field 'tvAppointmentReport'", TextView.class);
		target.tvHide7 = Utils.findRequiredViewAsType(source, R.id.tv_hide7, "field 'tvHide7'", TextView.class);
		target.tvDrugTye = Utils.findRequiredViewAsType(source, R.id.tv_drug_tye, "field 'tvDrugTye'", TextView.class);
		target.tvHide8 = Utils.findRequiredViewAsType(source, R.id.tv_hide8, "field 'tvHide8'", TextView.class);
		target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
		target.tvHide9 = Utils.findRequiredViewAsType(source, R.id.tv_hide9, "field 'tvHide9'", TextView.class);
		target.tvHide10 = Utils.findRequiredViewAsType(source, R.id.tv_hide10, "field 'tvHide10'", TextView.class);
		target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
		target.tvDrugPrice = Utils.findRequiredViewAsType(source, R.id.tv_drug_price, "field 'tvDrugPrice'", TextView.class);
		target.tvHide11 = Utils.findRequiredViewAsType(source, R.id.tv_hide11, "field 'tvHide11'", TextView.class);
		target.tvAppointmentDemand = Utils.findRequiredViewAsType(source, R.id.tv_appointment_demand, "field 'tvAppointmentDemand'", TextView.class);
		target.tvHide12 = Utils.findRequiredViewAsType(source, R.id.tv_hide12, "field 'tvHide12'", TextView.class);
		// The class passed to each lookup is checked at runtime. If the view with id
		// cl_appointment is changed in the layout to something other than a ConstraintLayout or a
		// subclass, binding fails when the activity starts.
		target.clAppointment = Utils.findRequiredViewAsType(source, R.id.cl_appointment, "field 'clAppointment'", ConstraintLayout.class);
		target.tvSendOid = Utils.findRequiredViewAsType(source, R.id.tv_send_oid, "field 'tvSendOid'", TextView.class);
		target.tvSendExpress = Utils.findRequiredViewAsType(source, R.id.tv_send_express, "field 'tvSendExpress'", TextView.class);
		target.tvSendPayment = Utils.findRequiredViewAsType(source, R.id.tv_send_payment, "field 'tvSendPayment'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_send_pic, "field 'tvSendPic' and method 'onBindClick'");
		target.tvSendPic = Utils.castView(view, R.id.tv_send_pic, "field 'tvSendPic'", TextView.class);
		sendPicView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onBindClick(p0);
			}
		});
		target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
		target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
		target.tvOrderOid = Utils.findRequiredViewAsType(source, R.id.tv_order_oid, "field 'tvOrderOid'", TextView.class);
		target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
		target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'tvTimeHint'", TextView.class);
		target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
		target.tvMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_money_hint, "field 'tvMoneyHint'", TextView.class);
		target.clOrder = Utils.findRequiredViewAsType(source, R.id.cl_order, "field 'clOrder'", ConstraintLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_completed, "field 'tvCompleted' and method 'onBindClick'");
		target.tvCompleted = Utils.castView(view, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
		completedView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onBindClick(p0);
			}
		});
		target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
		target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
		target.tvHide20 = Utils.findRequiredViewAsType(source, R.id.tv_hide20, "field 'tvHide20'", TextView.class);
		target.tvHide0 = Utils.findRequiredViewAsType(source, R.id.tv_hide0, "field 'tvHide0'", TextView.class);
		target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
		target.clSendInfo = Utils.findRequiredViewAsType(source, R.id.cl_send_info, "field 'clSendInfo'", ConstraintLayout.class);
		// The view with id smartRefresh must be a SmartRefreshLayout or a subclass, because that
		// is the type checked here.
		target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_go_send, "field 'tvGoSend' and method 'onBindClick'");
		target.tvGoSend = Utils.castView(view, R.id.tv_go_send, "field 'tvGoSend'", TextView.class);
		goSendView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onBindClick(p0);
			}
		});
		target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
		target.clInsurance = Utils.findRequiredViewAsType(source, R.id.cl_insurance, "field 'clInsurance'", ConstraintLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_information, "field 'tvInformation' and method 'onBindClick'");
		target.tvInformation = Utils.castView(view, R.id.tv_information, "field 'tvInformation'", TextView.class);
		informationView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onBindClick(p0);
			}
		});
		target.tvInsuranceState = Utils.findRequiredViewAsType(source, R.id.tv_insurance_state, "field 'tvInsuranceState'", TextView.class);
		// The view with id rl_insurance must be a ConstraintLayout or a subclass, because that is
		// the type checked here.
		target.rlInsurance = Utils.findRequiredViewAsType(source, R.id.rl_insurance, "field 'rlInsurance'", ConstraintLayout.class);
		// Only a listener is bound for tv_copy; no activity field receives this view.
		view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onBindClick'");
		copyView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onBindClick(p0);
			}
		});
		// If any earlier lookup throws, the constructor stops at that point and none of the later
		// listeners are installed. Listeners already set before the failure keep forwarding to the
		// activity.
		view = Utils.findRequiredView(source, R.id.tv_payment, "method 'onBindClick'");
		paymentView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onBindClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// The field is copied to a local and then nulled before anything is cleared, so a second
		// unbind sees null and throws instead of touching the views again.
		OrderdetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the activity's fields stops it from holding the views. After this, dereferencing
		// any of these fields in the activity throws NullPointerException.
		target.toolbar = null;
		target.tvState = null;
		target.tvAppointmentTitle = null;
		target.tvPrice = null;
		target.ivLine1 = null;
		target.tvAppointmentHospital = null;
		target.tvHide1 = null;
		target.tvAppointmentName = null;
		target.tvHide2 = null;
		target.tvOrderMessage = null;
		target.tvOrderPhone = null;
		target.tvAppointmentAge = null;
		target.tvHide3 = null;
		target.tvAppointmentOffice = null;
		target.tvHide4 = null;
		target.tvAppointmentReceiver = null;
		target.tvHide5 = null;
		target.tvAppointmentAddress = null;
		target.tvHide6 = null;
		target.tvAppointmentReport = null;
		target.tvHide7 = null;
		target.tvDrugTye = null;
		target.tvHide8 = null;
		target.tvDrugName = null;
		target.tvHide9 = null;
		target.tvHide10 = null;
		target.rvReport = null;
		target.tvDrugPrice = null;
		target.tvHide11 = null;
		target.tvAppointmentDemand = null;
		target.tvHide12 = null;
		target.clAppointment = null;
		target.tvSendOid = null;
		target.tvSendExpress = null;
		target.tvSendPayment = null;
		target.tvSendPic = null;
		target.tvOrderTitle = null;
		target.tvOrderType = null;
		target.tvOrderOid = null;
		target.tvOrderTime = null;
		target.tvTimeHint = null;
		target.tvOrderMoney = null;
		target.tvMoneyHint = null;
		target.clOrder = null;
		target.tvCompleted = null;
		target.tvAppointmentTime = null;
		target.llBt = null;
		target.tvHide20 = null;
		target.tvHide0 = null;
		target.tvCancelReason = null;
		target.clSendInfo = null;
		target.smartRefresh = null;
		target.tvGoSend = null;
		target.clRoot = null;
		target.clInsurance = null;
		target.tvInformation = null;
		target.tvInsuranceState = null;
		target.rlInsurance = null;

		// Each anonymous listener holds the activity as target, so listeners are removed before
		// the references are dropped. Otherwise any view still alive elsewhere would keep the
		// activity reachable.
		messageView.setOnClickListener(null);
		messageView = null;
		phoneView.setOnClickListener(null);
		phoneView = null;
		sendPicView.setOnClickListener(null);
		sendPicView = null;
		completedView.setOnClickListener(null);
		completedView = null;
		goSendView.setOnClickListener(null);
		goSendView = null;
		informationView.setOnClickListener(null);
		informationView = null;
		copyView.setOnClickListener(null);
		copyView = null;
		paymentView.setOnClickListener(null);
		paymentView = null;
	}
}
