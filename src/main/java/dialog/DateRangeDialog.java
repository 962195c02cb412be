/*
 * Bottom-sheet dialog that collects a date range as two "yyyy-MM-dd" strings. Tapping either field
 * opens the system date picker at the field's current value and writes the pick back to both the
 * field and its text view. Confirm checks the pair before passing it on. The picks live in fields,
 * so reopening the same instance shows the last choices.
 */
package dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draritor.escortservice.R;

import java.util.Calendar;
import java.util.Locale;

import app.util.ToastUtils;

/**
 * 描述：日期区间选择弹窗
 * <p>
 * Picks a start and an end date ("yyyy-MM-dd") and hands both to the listener. 重置 hands back
 * two empty strings, which the callers read as "no date filter".
 */

public class DateRangeDialog extends Dialog {


    private Context context;
    private TextView startView;
    private TextView endView;
    private TextView resetView;
    private TextView confirmView;

    /**
     * An empty string means nothing picked yet; every non-empty value comes from pickDate's
     * format, which is what lets pickDate split it back apart.
     */
    private String startDate = "";
    private String endDate = "";
    private OnDateRangeSelectListener listener;


    public DateRangeDialog(Context context, OnDateRangeSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    private void onStartClicked(View v) {
        // The callback fires only when the picker is confirmed; closing the picker any other way
        // leaves the old date.
        pickDate(startDate, date -> {
            startDate = date;
            startView.setText(date);
        });
    }


    private void onEndClicked(View v) {
        pickDate(endDate, date -> {
            endDate = date;
            endView.setText(date);
        });
    }


    private void onResetClicked(View v) {
        startDate = "";
        endDate = "";
        startView.setText("");
        endView.setText("");
        // Reset reports at once and closes, without waiting for confirm.
        listener.onSelected("", "");
        dismiss();
    }


    /**
     * Both dates or neither; the end may not come before the start. The fixed format compares
     * correctly as text.
     */
    private void onConfirmClicked(View v) {
        // The two emptiness tests differ exactly when one date is missing, so two empty dates pass
        // and are reported like a reset.
        if (startDate.equals("") != endDate.equals("")) {
            ToastUtils.showToast(context, "请选择开始和结束日期");
            return;
        }
        // Equal start and end dates pass, since compareTo then returns 0.
        if (startDate.compareTo(endDate) > 0) {
            ToastUtils.showToast(context, "结束日期不能早于开始日期");
            return;
        }
        listener.onSelected(startDate, endDate);
        dismiss();
    }


    /**
     * Opens the system date picker at the given "yyyy-MM-dd" date, or at today when it is empty.
     */
    private void pickDate(String current, DatePicked picked) {
        Calendar calendar = Calendar.getInstance();
        if (!current.equals("")) {
            String[] parts = current.split("-");
            // Calendar months start at 0, so the month from the text is lowered by one; the picker
            // callback below raises it again.
            calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        }
        // Zero padding gives every date the same width, for example month index 2 and day 5 become
        // "-03-05", which is what makes the text comparison in confirm follow date order.
        new DatePickerDialog(context, (view, year, month, day) ->
                picked.onPicked(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_range);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom gravity with full width shows the dialog as a sheet along the bottom of the
        // screen.
        getWindow().setGravity(Gravity.BOTTOM);

        startView = findViewById(R.id.tv_start_date);
        endView = findViewById(R.id.tv_end_date);
        resetView = findViewById(R.id.tv_reset);
        confirmView = findViewById(R.id.tv_confirm);

        startView.setOnClickListener(this::onStartClicked);
        endView.setOnClickListener(this::onEndClicked);
        resetView.setOnClickListener(this::onResetClicked);
        confirmView.setOnClickListener(this::onConfirmClicked);
    }

    private interface DatePicked {
        void onPicked(String date);
    }

    public interface OnDateRangeSelectListener {

        void onSelected(String startDate, String endDate);

    }


}
