/*
 * Drives a petty-cash voucher through the UI from start to finish. Two item lines are added to a
 * cash-book form, with the first Add pressed without an amount to check its prompt, and the summed
 * total is checked before the voucher is saved as submitted. The server's listing is then queried
 * directly to confirm the saved lines, and the cash book's summary is checked to count the voucher
 * once. Last, the voucher is reopened from the cash book's list and deleted, and the listing and
 * Room are checked to hold nothing of it.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;
import com.ixravex.roomDB.DBHelper;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A petty-cash voucher with two item lines, entered from the cash book's "+" and saved to the stand-in server,
 * then counted in the cash book's summary, opened from its list and deleted.
 */
public class PettyCashJobTest extends FormsJobTest {

    @Test
    public void voucherWithTwoItemLines() throws Exception {
        HomeActivity home = homeWithBranch("petty@example.com");
        FormListActivity form = formFromCashBookPicker(home, "Petty cash voucher");
        form.findViewById(R.id.tvAddItem).performClick();
        frames(500);
        ((EditText) form.findViewById(R.id.etItem)).setText("Tea");
        pick(form, form.findViewById(R.id.etDrAccountHead), "Tea and refreshments");
        // Add is pressed before any amount is typed, so the form must refuse the line and show
        // this exact prompt; the amount is typed only afterwards.
        form.findViewById(R.id.btnAdd).performClick();
        frames(500);
        assertEquals("Please enter the amount", lastDialogText());
        ((EditText) form.findViewById(R.id.etAmount)).setText("40");
        form.findViewById(R.id.btnAdd).performClick();
        frames(500);

        form.findViewById(R.id.tvAddItem).performClick();
        frames(500);
        ((EditText) form.findViewById(R.id.etItem)).setText("Pens");
        pick(form, form.findViewById(R.id.etDrAccountHead), "Stationery");
        ((EditText) form.findViewById(R.id.etAmount)).setText("60");
        form.findViewById(R.id.btnAdd).performClick();
        frames(500);
        // The total is the sum of the two lines, 40 + 60 = 100, shown with the rupee sign and no
        // decimals.
        assertEquals("₹100", ((TextView) form.findViewById(R.id.tvTotalAmount)).getText().toString());

        clickText(form.findViewById(R.id.rvTransactionStatus), "Submitted");
        form.findViewById(R.id.ivSave).performClick();
        frames(1000);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        // The long wait lets the save reach the server before its listing is read below.
        frames(4000);
        String listed = postAs(token, "get-transaction-listing", "parent_merchant_id", branchId, "slug", "CexpPV", "start", "0");
        assertTrue(listed, listed.contains("\"amount\":\"100\"") && listed.contains("\"item_title\":\"Tea\"")
                && listed.contains("\"item_title\":\"Pens\"") && listed.contains("\"status_slug\":\"submitted\""));

        CashbookListActivity book = fromDrawer(home, 79); // the saved voucher, tapped in the cash book's list
        // A one-element array, because the lambda below cannot assign a local variable; it carries
        // the found row out to the click further down.
        TextView[] voucher = new TextView[1];
        // Each check guards the next, since requireView would throw while the fragment or its view
        // is still missing.
        idleUntil(() -> book.getCurrentFragment() != null && book.getCurrentFragment().getView() != null
                && (voucher[0] = row(book.getCurrentFragment().requireView().findViewById(R.id.rvForms), "100")) != null, "the voucher in the cash book");
        book.findViewById(R.id.ivSummary).performClick(); // the maker's summary counts the voucher's amount
        idleUntil(() -> shownAlert().contains("Expenses:"), "the month's summary");
        // The summary shows the amount as a decimal and the entry count in brackets, so one
        // voucher of 100 gives 100.0 (1).
        assertTrue(shownAlert(), shownAlert().contains("Expenses: 100.0 (1)"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        click(voucher[0]);
        FormListActivity saved = open(awaitStartedActivity(book));
        RecyclerView statuses = saved.findViewById(R.id.rvTransactionStatus);
        // The delete icon is clicked only once the statuses are loaded and the icon is visible.
        idleUntil(() -> statuses.getAdapter() != null && statuses.getAdapter().getItemCount() > 0
                && saved.findViewById(R.id.ivDelete).getVisibility() == View.VISIBLE, "the voucher's statuses and its delete");
        saved.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPos).performClick();
        idleUntil(saved::isFinishing, "the deleted voucher's form closing");
        String left = postAs(token, "get-transaction-listing", "parent_merchant_id", branchId, "slug", "CexpPV", "start", "0");
        assertTrue(left, !left.contains("\"amount\":\"100\""));
        DBHelper db = PiggycoinApplication.Companion.appComponent().dbHelper();
        int user = PiggycoinApplication.Companion.appComponent().sessionManager().getUserId();
        // join blocks the test until the worker's queries return; the assertion fails if either
        // query still finds rows.
        assertTrue("Room holds the voucher or a blank row", CompletableFuture.supplyAsync( // Room refuses the main thread
                () -> db.getGullakBySlug("CexpPV", user).isEmpty() && db.getGullakBySlug("", 0).isEmpty()).join());
    }
}
