/*
 * Three day-book scenarios read balances from DayCloseActivity's text views, comparing only how
 * each text ends. The closing case also reads the stored day rows through dayRows, off the main
 * thread. Branches and receipts are set up by posting to the server, and the screen is reached
 * through Home's item.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;
import com.ixravex.roomDB.DBHelper;
import com.ixravex.roomDB.entity.MerchantDayCashIO;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The day book (Home's menu 99), for the branch of CashbookJobTest.branchWithEntries with approved entries:
 * the open day (the 1st) lists its two entries and totals, closing it warns of its drafts and, confirmed, deletes them,
 * closes the day and opens the next with the day's closing as its opening and the day's total (a receipt of 800 made
 * on it elsewhere) held once. A receipt by UPI leaves the day's cash as it was.
 */
public class DayBookJobTest extends FormsJobTest {

    @Test
    public void closesADayWithEntriesAndOpensTheNext() throws Exception {
        // The token of the branch's user, reused below to post a receipt straight to the server.
        String token = CashbookJobTest.branchWithEntries("day@example.com", "approved");
        HomeActivity home = open(logIn("day@example.com", "secret1"));
        settle(3000);
        String first = LocalDate.now().withDayOfMonth(1).format(CashbookJobTest.DAY);
        String second = LocalDate.now().withDayOfMonth(2).format(CashbookJobTest.DAY);
        // User and branch ids from the session, the keys dayRows reads the day rows by.
        int user = PiggycoinApplication.Companion.appComponent().sessionManager().getUserId();
        int branch = PiggycoinApplication.Companion.appComponent().sessionManager().getSelectedBranch().getId();
        // An approved receipt of 800 dated the 2nd, posted to the server rather than entered on
        // the device. It is the 800 that the second day's total shows at the end.
        postAs(token, "CrcptG", "merchant_id", String.valueOf(branch), "amount", "800", "status", "approved", "receipt_date", second,
                "dr_account_head", "1", "cr_account_head", "10");
        home.onItemClick(99);
        DayCloseActivity day = open(awaitStartedActivity(home));
        RecyclerView entries = day.findViewById(R.id.rvTransactionOfDay);
        idleUntil(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 2, "the open day's two entries");
        // Closing is opening plus the day's total: 1000.00 + 150.00 = 1150.00. Only the ending is
        // compared, so the label in front is not checked.
        idleUntil(() -> text(day, R.id.tvDayClosingBalance).endsWith(first + ": 1150.00"), "the open day's closing");
        assertTrue(text(day, R.id.tvDayOpeningBalance).endsWith(first + ": 1000.00"));
        assertTrue(text(day, R.id.tvDayTotalBal).endsWith("150.00"));

        day.findViewById(R.id.tvClose).performClick();
        // The dialog only counts once it has a positive button to press.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnPos) != null, "the drafts warning");
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(day.getString(R.string.msg_pending_entry), ((TextView) warning.findViewById(R.id.tvAlertMsg)).getText().toString());
        warning.findViewById(R.id.btnPos).performClick();
        // Confirming closes the 1st, so the 2nd's opening must carry the 1st's closing of 1150.00.
        idleUntil(() -> text(day, R.id.tvDayOpeningBalance).endsWith(second + ": 1150.00"), "the next day opened with the closing");
        // LocalDate.toString gives yyyy-MM-dd, the form dayRows is passed, unlike the
        // CashbookJobTest.DAY format used for the labels.
        String opened = LocalDate.now().withDayOfMonth(2).toString();
        idleUntil(() -> dayRows(user, branch, opened).stream().anyMatch(r -> r.getDay_close() == 1), "the opened day stored");
        // Exactly one stored row for the 2nd: if the day were opened twice, this would show two.
        assertEquals(1, dayRows(user, branch, opened).size());
        ViewPager days = day.findViewById(R.id.rvDaysOfMonth); // to the closed day and back, as a user swipes
        days.setCurrentItem(0);
        idleUntil(() -> text(day, R.id.tvDayOpeningBalance).endsWith(first + ": 1000.00"), "the closed day shown again");
        days.setCurrentItem(1);
        idleUntil(() -> text(day, R.id.tvDayOpeningBalance).endsWith(second + ": 1150.00"), "the opened day shown again");
        // The 2nd's total holds only the 800 posted above, counted once.
        assertEquals(day.getString(R.string.day_total2) + ": 800.00", text(day, R.id.tvDayTotalBal));
    }

    @Test
    public void aCheckerOpensTheDayBookOnItsLastDay() throws Exception {
        // The owner creates a checker and assigns it to the branch; the checker, not the owner,
        // then logs in.
        branchOf("owner@example.com");
        postAs(token, "create-user", "email", "checker@example.com", "password", "secret2", "mobile", "9876500000", "fname", "Check",
                "lname", "Er", "is_checker", "1");
        postAs(token, "assing-branch-checker", "merchant_id", branchId, "checker_id", "2");
        HomeActivity home = open(logIn("checker@example.com", "secret2"));
        frames(3000);
        home.onItemClick(99);
        DayCloseActivity day = open(awaitStartedActivity(home));
        ViewPager days = day.findViewById(R.id.rvDaysOfMonth);
        // The pager needs an adapter with pages and at least one laid-out child before its labels
        // are read.
        idleUntil(() -> days.getAdapter() != null && days.getAdapter().getCount() > 0 && days.getChildCount() > 0, "the month's days");
        String first = LocalDate.now().withDayOfMonth(1).format(CashbookJobTest.DAY);
        idleUntil(() -> text(day, R.id.tvDayOpeningBalance).endsWith(first + ": 1000.00"), "the open day's opening");
    }

    @Test
    public void aUpiReceiptLeavesTheCash() throws Exception {
        HomeActivity home = homeWithBranch("upi@example.com");
        FormListActivity form = formFromCashBookPicker(home, "Cash receipt");
        // A receipt of 1200.50 paid by UPI, saved through the form.
        saveReceipt(form, "1200.50", "UPI");
        home.onItemClick(99); // the day book, from Home's drawer
        DayCloseActivity day = open(awaitStartedActivity(home));
        String first = LocalDate.now().withDayOfMonth(1).format(CashbookJobTest.DAY);
        // The closing stays at 1000.00, so the 1200.50 was not added to the day's cash.
        idleUntil(() -> text(day, R.id.tvDayClosingBalance).endsWith(first + ": 1000.00"), "the day's cash without the UPI receipt");
    }

    /** The days' balances Room holds for the day (yyyy-MM-dd); Room refuses the main thread, so read from another. */
    private static List<MerchantDayCashIO> dayRows(int user, int branch, String date) {
        // The DBHelper is taken from the application's component.
        DBHelper db = PiggycoinApplication.Companion.appComponent().dbHelper();
        // supplyAsync runs the query on the common pool, and join blocks the test thread until it
        // returns. A failure comes back wrapped in a CompletionException.
        return CompletableFuture.supplyAsync(() -> db.getMerchantCashDayIO(user, branch, date)).join();
    }

    private static String text(DayCloseActivity day, int id) {
        // The cast throws ClassCastException if the id does not name a TextView.
        return ((TextView) day.findViewById(id)).getText().toString();
    }
}
