/*
 * Robolectric tests that drive the All transactions screen through its filter. Each test seeds a
 * branch's submitted entries on the server, posts one more receipt, logs in, opens
 * TransactionAllActivity, taps the Submitted status and waits for three rows. It then sets the
 * filter's fields and taps Filter, expecting one row. pickDate and row are the shared steps:
 * pickDate sets a date through the dialog a field opens, and row forces a layout so that rows can
 * be found by their text.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The filter over All transactions (Home's menu 98): the submitted entries of
 * CashbookJobTest.branchWithEntries, a receipt (CrcptG) and an expense (CexpPV) of the 1st, and a receipt of the 2nd,
 * narrowed to the first receipt by the transaction type picked in the filter's picker and the from and to dates.
 */
public class FilterJobTest extends JobTest {

    @Test
    public void filterNarrowsTheListToThePickedTypeAndDates() throws Exception {
        String token = CashbookJobTest.branchWithEntries("filter@example.com", "submitted");
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // The branch id comes from the opening balance reply's JSON. For "merchant_id":12, group 1
        // is "12". find must succeed before group is read.
        Matcher branch = Pattern.compile("\"merchant_id\":(\\d+)").matcher(postAs(token, "get-opening-balance"));
        assertTrue(branch.find());
        // Dated the 2nd (first.plusDays(1)), so this receipt matches the type but falls outside a
        // filter from the 1st to the 1st.
        postAs(token, "CrcptG", "merchant_id", branch.group(1), "amount", "70", "status", "submitted",
                "receipt_date", first.plusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), "dr_account_head", "1", "cr_account_head", "10");
        HomeActivity home = open(logIn("filter@example.com", "secret1"));
        settle(3000);
        home.onItemClick(98);
        TransactionAllActivity all = open(awaitStartedActivity(home));
        RecyclerView statuses = all.findViewById(R.id.rvViewTransactionStatus);
        // The status counts arrive after the screen opens, so the test waits for the row before
        // tapping it.
        idleUntil(() -> row(statuses, R.id.tvStatus, "Submitted") != null, "the status counts");
        row(statuses, R.id.tvStatus, "Submitted").performClick();
        RecyclerView entries = all.findViewById(R.id.rvSync);
        // Three rows before filtering make the later count of one prove that the filter narrowed
        // the list.
        idleUntil(() -> entries.isShown() && entries.getAdapter().getItemCount() == 3, "the three submitted entries");

        View filterIcon = all.findViewById(R.id.ivFilter);
        assertTrue(filterIcon.isShown());
        filterIcon.performClick();
        settle(300);
        View filter = all.getSupportFragmentManager().findFragmentByTag("FilterFragment").requireView();
        filter.findViewById(R.id.etTransactionType).performClick();
        // The type field starts the picker for a result. The shadow records that intent, and open
        // builds the picker from it.
        ShadowActivity.IntentForResult started = shadowOf(all).getNextStartedActivityForResult();
        DifferentListActivity picker = open(started.intent);
        RecyclerView types = picker.findViewById(R.id.rvCommon);
        idleUntil(() -> row(types, R.id.tvTransactionStatus, "Donation box receipt") != null, "the transaction types");
        row(types, R.id.tvTransactionStatus, "Donation box receipt").performClick();
        assertTrue("the picker closes with the pick", picker.isFinishing());
        // Robolectric does not carry the result back by itself. Here the picker's code and intent
        // are handed to the list screen as if the picker had returned.
        shadowOf(all).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(300);
        assertEquals("Donation box receipt", ((TextView) filter.findViewById(R.id.etTransactionType)).getText().toString());
        pickDate(filter, R.id.etFromDate, first);
        pickDate(filter, R.id.etToDate, first);
        // The last day of the previous month comes before the from date, so an alert is shown. The
        // caption checked at the end still reads the 1st to the 1st.
        pickDate(filter, R.id.etToDate, first.minusDays(1));
        assertEquals(all.getString(R.string.from_date_not_greater), shownAlert());

        filter.findViewById(R.id.btnFilter).performClick();
        // Only the receipt of the 1st is left: the expense fails on type, and the receipt of the
        // 2nd fails on date.
        idleUntil(() -> entries.isShown() && entries.getAdapter().getItemCount() == 1, "only the receipt");
        settle(300);
        assertEquals("CrcptG", ((TextView) entries.getChildAt(0).findViewById(R.id.tvTransactionType)).getText().toString());
        String day = first.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // With dd-MM-yyyy, the caption must hold the 1st on both sides of " to ".
        assertTrue(((TextView) all.getCurrentFragment().requireView().findViewById(R.id.tvFilteredText)).getText().toString().contains(day + " to " + day));
    }

    /** After a visit to the summary tab, Submitted and UPI (a receipt posted in UPI) list that receipt only. */
    @Test
    public void afterTheSummaryTabAStatusAndModeListThatModesEntries() throws Exception {
        String token = CashbookJobTest.branchWithEntries("mode@example.com", "submitted");
        Matcher branch = Pattern.compile("\"merchant_id\":(\\d+)").matcher(postAs(token, "get-opening-balance"));
        assertTrue(branch.find());
        postAs(token, "CrcptG", "merchant_id", branch.group(1), "amount", "70", "status", "submitted", "payment_mode", "4",
                "receipt_date", LocalDate.now().withDayOfMonth(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), "dr_account_head", "1", "cr_account_head", "10");
        HomeActivity home = open(logIn("mode@example.com", "secret1"));
        settle(3000);
        TransactionAllActivity all = fromDrawer(home, 98);
        RecyclerView statuses = all.findViewById(R.id.rvViewTransactionStatus);
        idleUntil(() -> row(statuses, R.id.tvStatus, "Submitted") != null, "the status counts");
        row(statuses, R.id.tvStatus, "Submitted").performClick();
        RecyclerView entries = all.findViewById(R.id.rvSync);
        // Three rows here set a baseline, so the single row after the UPI filter shows the
        // narrowing.
        idleUntil(() -> entries.isShown() && entries.getAdapter().getItemCount() == 3, "the three submitted entries");
        androidx.viewpager.widget.ViewPager pager = all.findViewById(R.id.viewPager);
        pager.setCurrentItem(1); // the summary tab, and back to the list
        settle(300);
        pager.setCurrentItem(0);
        settle(300);

        all.findViewById(R.id.ivFilter).performClick();
        settle(300);
        form(all, "FilterFragment").findViewById(R.id.etPaymentMode).performClick();
        pick(all, "UPI");
        form(all, "FilterFragment").findViewById(R.id.btnFilter).performClick();
        idleUntil(() -> entries.isShown() && entries.getAdapter().getItemCount() == 1, "only the UPI receipt");
        settle(300);
        // The amount 70 tells the receipt posted above apart from the seeded entries.
        assertEquals("₹70", ((TextView) entries.getChildAt(0).findViewById(R.id.tvAmount)).getText().toString());
    }

    /** Taps a date field of the filter and sets {@code day} on the calendar it opens. */
    private static void pickDate(View filter, int field, LocalDate day) {
        filter.findViewById(field).performClick();
        // The tap opens a DatePickerDialog, which is the latest dialog shown.
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, while getMonthValue counts from 1. For example,
        // March is 3 and is passed as 2.
        calendar.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Only the positive button commits the date to the field.
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
    }

    /** The row of a laid-out list whose text view {@code id} shows {@code text}, or null. */
    private static View row(RecyclerView list, int id, String text) {
        // A RecyclerView creates child views only during layout. Measuring and laying it out at
        // exactly 1080 by 1920 binds the rows that fit, and rows outside that area are not
        // searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // A row without the id gives null and is skipped. The matching text view itself is
            // returned, and callers click on it.
            if (t != null && text.equals(t.getText().toString())) return t;
        }
        return null;
    }
}
