/*
 * The first test opens the full record list and waits for five bills. It narrows the list to
 * income and a date range picked through the calendar, expects one row, and then switches to
 * expense. The second test stops the server so that loading the list fails with a timeout toast.
 * It then checks that a load-more pull starts and that, once that pull has ended, another one
 * starts. pickDate drives the system DatePickerDialog that a date field opens.
 */
package com.draritor.escortservice.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import launcher.AppDriver;

/** J-WAL-2: the balance records, filtered by income / expense and by a date range from 日历. */
@RunWith(RobolectricTestRunner.class)
public class BalanceRecordTest {
    @Test
    public void filtersByTypeAndDateRange() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_wallet").click("tv_all");
        RecyclerView list = app.view("rv_record");
        app.until(() -> list.getAdapter().getItemCount() == 5);
        // the seed's bills are 170, 85 and 30 h old (income) and 60 and 40 h old (withdrawals)
        app.click("tv_income").click("tv_right");
        // By calendar day, the range runs from the day 100 h ago to the day 60 h ago. Of the
        // income bills 170, 85 and 30 h old, only the 85 h one falls inside, hence one row below.
        pickDate(app, "tv_start_date", 100);
        pickDate(app, "tv_end_date", 60);
        // The filtered list comes from a new request, so the count is awaited.
        app.click("tv_confirm").until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("+200.00元", app.<android.widget.TextView>inRow("订单收入", "tv_money").getText().toString());
        // The expense list is awaited through the amount text of its row, and only then counted.
        app.click("tv_expend").until(() -> app.has("\"-100.00元\""));
        assertEquals(1, list.getAdapter().getItemCount());   // the paid-out withdrawal only
    }

    /** Opens the date field's picker, sets the day of so many hours ago and confirms. */
    private static void pickDate(AppDriver app, String field, int hoursAgo) {
        app.click(field);
        Calendar day = Calendar.getInstance();
        // Subtracting hours can cross into an earlier day, month or year, and Calendar rolls those
        // fields over; for example, 60 h before 10:00 on the 3rd is 22:00 on the 31st of the month
        // before.
        day.add(Calendar.HOUR_OF_DAY, -hoursAgo);
        // The date field's click is what shows the dialog; the cast fails if the latest dialog is
        // of another kind.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A short settle lets the positive button's listener write the date into the field before
        // the next step.
        app.settle(100);
    }

    @Test
    public void aFailedLoadMoreCanBePulledAgain() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_mine").click("tv_wallet");
        // The wallet's own request must have answered before the server stops; otherwise that load
        // would fail instead.
        app.until(() -> app.text("tv_balance").startsWith("¥"));
        app.server.stop();   // the records can't be loaded
        app.click("tv_all").until(() -> "网络连接超时".equals(ShadowToast.getTextOfLatestToast()));
        SmartRefreshLayout layout = app.view("smartRefresh");
        // autoLoadMore is true when a load-more starts; with the server down it then fails.
        assertTrue(layout.autoLoadMore());   // pulled up at the end of the list: fails
        assertTrue(app.loadsMoreAgain(layout));   // its footer was closed
    }
}
