package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixravex.JobTest;
import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;

import java.time.LocalDate;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The trial balance (Home's menu 170), for the branch of CashbookJobTest.branchWithEntries with approved
 * entries: one row a head with its Dr and Cr, equal grand totals that the server confirms, and a head's ledger.
 */
public class TrialBalanceJobTest extends JobTest {

    @Test
    public void listsTheHeadsWithEqualTotalsAndOpensALedger() throws Exception {
        CashbookJobTest.branchWithEntries("tb@example.com", "approved");
        TrialBalanceActivity tb = openReport("tb@example.com");
        TableLayout table = tb.findViewById(R.id.tLInvoice);
        assertTrue(row(table).contains("Donations | 0.00 | 250.00 | "));
        assertTrue(row(table).contains("Cash in hand | 250.00 | 100.00 | "));
        assertTrue(row(table).contains("Stationery | 100.00 | 0.00 | "));
        assertEquals("Total | 350.00 | 350.00 | ", row(table.getChildAt(table.getChildCount() - 1)));
        assertEquals("1150.00", ((TextView) tb.findViewById(R.id.tvClosingBalance)).getText().toString());

        assertEquals("The Dr and Cr totals match the server: Dr 350, Cr 350.", checkedTotals(tb));

        for (int i = 0; i < table.getChildCount(); i++)
            if (row(table.getChildAt(i)).startsWith("Donations")) table.getChildAt(i).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tbLedgerAccount) != null, "the ledger of donations");
        Dialog ledger = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ledger.findViewById(R.id.tvMonthTrx)).getText().toString().startsWith("Donations"));
        assertTrue(row(ledger.findViewById(R.id.tbLedgerAccount)).contains("Cash in hand |  | 250.00 | "));
    }

    @Test
    public void theFilterPicksABranchAndShowsItsRows() throws Exception {
        LocalDate last = LocalDate.now().withDayOfMonth(1).minusMonths(1); // the opening balance from last month's 1st
        String t = CashbookJobTest.branchWithEntries("tbf@example.com", "approved", last, "0");
        // the payment mode Cash, the filter's preset, which the entries above don't carry: a cash receipt of 40
        Matcher branch = Pattern.compile("\"merchant_id\":(\\d+)").matcher(postAs(t, "get-opening-balance"));
        assertTrue(branch.find());
        String first = LocalDate.now().withDayOfMonth(1).format(CashbookJobTest.DAY);
        postAs(t, "CrcptG", "merchant_id", branch.group(1), "amount", "40", "status", "approved", "payment_mode", "894",
                "receipt_date", first, "dr_account_head", "1", "cr_account_head", "10");
        // and a receipt of 300 by Cheque (mode 2), made elsewhere last month: cash in hand Dr, sales Cr
        postAs(t, "CrcptO", "merchant_id", branch.group(1), "amount", "300", "status", "approved", "payment_mode", "2",
                "receipt_date", last.format(CashbookJobTest.DAY), "dr_account_head", "1", "cr_account_head", "12");
        TrialBalanceActivity tb = openReport("tbf@example.com");
        TableLayout table = tb.findViewById(R.id.tLInvoice);
        filter(tb, null);
        assertEquals(View.GONE, tb.findViewById(R.id.tvNoData).getVisibility());
        assertTrue(row(table), row(table).contains("Donations | 0.00 | 40.00 | ") && row(table).contains("Cash in hand | 40.00 | 0.00 | "));
        assertEquals("Total | 40.00 | 40.00 | ", row(table.getChildAt(table.getChildCount() - 1)));
        assertEquals("The Dr and Cr totals match the server: Dr 40, Cr 40.", checkedTotals(tb));

        // Cash picked from the filter's picker gives the same
        filter(tb, "Cash");
        assertEquals("Total | 40.00 | 40.00 | ", row(table.getChildAt(table.getChildCount() - 1)));
        assertEquals("The Dr and Cr totals match the server: Dr 40, Cr 40.", checkedTotals(tb));

        // Cheque: its rows and Cash's, as the app keeps them, of this month (the branch's open month, the filter's preset):
        // no Cheque entry, but cash in hand's Cheque balance of 300 from last month carried in its opening and closing
        filter(tb, "Cheque");
        assertEquals("Total | 40.00 | 40.00 | ", row(table.getChildAt(table.getChildCount() - 1)));
        assertEquals("The Dr and Cr totals match the server: Dr 40, Cr 40.", checkedTotals(tb));
        assertEquals("1300.00", ((TextView) tb.findViewById(R.id.tvOpeningBalance)).getText().toString());
        assertEquals("1340.00", ((TextView) tb.findViewById(R.id.tvClosingBalance)).getText().toString());
    }

    /** The filter set for the branch Main, with the payment mode picked when one is named (else its preset), and applied. */
    private static void filter(TrialBalanceActivity tb, String mode) {
        TableLayout table = tb.findViewById(R.id.tLInvoice);
        tb.findViewById(R.id.ivFilter).performClick();
        settle(300);
        form(tb, "FilterFragment").findViewById(R.id.etBranch).performClick();
        pick(tb, "Main");
        if (mode != null) {
            form(tb, "FilterFragment").findViewById(R.id.etPaymentMode).performClick();
            pick(tb, mode);
        }
        View before = table.getChildAt(table.getChildCount() - 1);
        form(tb, "FilterFragment").findViewById(R.id.btnFilter).performClick();
        idleUntil(() -> table.getChildAt(table.getChildCount() - 1) != before
                && row(table.getChildAt(table.getChildCount() - 1)).startsWith("Total"), "the filtered report");
    }

    /** The trial balance opened from Home's drawer by the user, once its report is shown. */
    private TrialBalanceActivity openReport(String email) throws Exception {
        HomeActivity home = open(logIn(email, "secret1"));
        settle(3000);
        home.onItemClick(170);
        TrialBalanceActivity tb = open(awaitStartedActivity(home));
        TableLayout table = tb.findViewById(R.id.tLInvoice);
        idleUntil(() -> table.getChildCount() > 0 && row(table.getChildAt(table.getChildCount() - 1)).startsWith("Total"), "the report");
        return tb;
    }

    /** The message of the server's check of the totals, asked for by the report's icon. */
    private static String checkedTotals(TrialBalanceActivity tb) {
        Dialog shown = ShadowDialog.getLatestDialog();
        tb.findViewById(R.id.ivDifference).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg) != null,
                "the server's check of the totals");
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg)).getText().toString();
    }

    /** The texts of a row (or a table), each followed by " | ". */
    private static String row(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " | ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(row(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void theReportKeepsThePaymentModes() throws Exception {
        CashbookJobTest.branchWithEntries("tbpm@example.com", "approved");
        HomeActivity home = open(logIn("tbpm@example.com", "secret1"));
        settle(3000);
        // the payment modes, stored by the payment-mode picker of the All transactions filter
        TransactionAllActivity all = fromDrawer(home, 98);
        all.findViewById(R.id.ivFilter).performClick();
        settle(300);
        form(all, "FilterFragment").findViewById(R.id.etPaymentMode).performClick();
        pick(all, "UPI");
        assertFalse(noPaymentModes());

        home.onItemClick(170);
        TrialBalanceActivity tb = open(awaitStartedActivity(home));
        TableLayout table = tb.findViewById(R.id.tLInvoice);
        idleUntil(() -> table.getChildCount() > 0 && row(table.getChildAt(table.getChildCount() - 1)).startsWith("Total"), "the report");
        assertTrue(row(table).contains("Donations | 0.00 | 250.00 | "));
        // the ledger fetched for the report replaces the stored ledger, not the payment modes
        assertFalse(noPaymentModes());
    }

    @Test
    public void theCashBookKeepsThePaymentModes() throws Exception {
        CashbookJobTest.branchWithEntries("tbcb@example.com", "approved");
        TrialBalanceActivity tb = openReport("tbcb@example.com");
        // Cash picked in the filter (its picker stores the payment modes): the cash book fetched and stored for the report
        filter(tb, "Cash");
        assertFalse(noPaymentModes());
    }

    /** Whether Room holds no payment mode of the user. */
    private static boolean noPaymentModes() {
        return CompletableFuture.supplyAsync( // Room refuses the main thread
                () -> PiggycoinApplication.Companion.appComponent().dbHelper().getPaymentMode().isEmpty()).join();
    }
}
