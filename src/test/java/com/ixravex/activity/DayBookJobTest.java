package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The day book (Home's menu 99, job 25), for the branch of CashbookJobTest.branchWithEntries with approved entries:
 * the open day (the 1st) lists its two entries and totals, closing it warns of its drafts and, confirmed, deletes them,
 * closes the day and opens the next with the day's closing as its opening.
 */
public class DayBookJobTest extends JobTest {

    @Test
    public void closesADayWithEntriesAndOpensTheNext() throws Exception {
        CashbookJobTest.branchWithEntries("day@example.com", "approved");
        HomeActivity home = open(logIn("day@example.com", "secret1"));
        settle(3000);
        home.onItemClick(99);
        DayCloseActivity day = open(awaitStartedActivity(home));
        String first = LocalDate.now().withDayOfMonth(1).format(CashbookJobTest.DAY);
        String second = LocalDate.now().withDayOfMonth(2).format(CashbookJobTest.DAY);
        RecyclerView entries = day.findViewById(R.id.rvTransactionOfDay);
        idleUntil(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 2, "the open day's two entries");
        idleUntil(() -> text(day, R.id.tvDayClosingBalance).endsWith(first + ": 1150.00"), "the open day's closing");
        assertTrue(text(day, R.id.tvDayOpeningBalance).endsWith(first + ": 1000.00"));
        assertTrue(text(day, R.id.tvDayTotalBal).endsWith("150.00"));

        day.findViewById(R.id.tvClose).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnPos) != null, "the drafts warning");
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(day.getString(R.string.msg_pending_entry), ((TextView) warning.findViewById(R.id.tvAlertMsg)).getText().toString());
        warning.findViewById(R.id.btnPos).performClick();
        idleUntil(() -> text(day, R.id.tvDayOpeningBalance).endsWith(second + ": 1150.00"), "the next day opened with the closing");
    }

    private static String text(DayCloseActivity day, int id) {
        return ((TextView) day.findViewById(id)).getText().toString();
    }
}
