/*
 * Opens All transactions from Home's menu for a branch whose entries are set up through
 * CashbookJobTest.branchWithEntries, and checks the per-status counts Home stored. One test opens
 * the submitted entries and then an entry's form. The other opens a draft, clears its document and
 * attaches a scanned one through DocumentsJobTest.scanOnePageFor. Both tests find status rows with
 * statusRow and read their counts with count.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * All transactions (Home's menu 98), for the branch of CashbookJobTest.branchWithEntries: the entries Home
 * stored in Room counted by status, one status opened to its entries, and an entry opened in its form.
 */
public class TransactionAllJobTest extends JobTest {

    @Test
    public void countsTheEntriesByStatusAndOpensOne() throws Exception {
        CashbookJobTest.branchWithEntries("all@example.com", "submitted");
        HomeActivity home = open(logIn("all@example.com", "secret1"));
        settle(3000);
        // Menu item 98 starts TransactionAllActivity, which is awaited on the next line.
        home.onItemClick(98);
        TransactionAllActivity all = open(awaitStartedActivity(home));
        RecyclerView statuses = all.findViewById(R.id.rvViewTransactionStatus);
        // Waiting on the submitted count first means the counts are shown, so Draft and Approved
        // can be read at once: two drafts and none approved.
        idleUntil(() -> "2".equals(count(statuses, "Submitted")), "two submitted entries counted");
        assertEquals("2", count(statuses, "Draft"));
        assertEquals("0", count(statuses, "Approved"));

        // Clicking a status's label filters the list below to that status.
        statusRow(statuses, "Submitted").findViewById(R.id.tvStatus).performClick();
        RecyclerView entries = all.findViewById(R.id.rvSync);
        // the list is filled on a background thread before the main thread shows it under the status's label
        idleUntil(() -> entries.getVisibility() == View.VISIBLE && entries.getAdapter().getItemCount() == 2
                && ((TextView) all.getCurrentFragment().requireView().findViewById(R.id.tvFilteredText)).getText().toString().contains("Submitted"), "the two submitted entries");
        // Lets the list lay out its rows, so that getChildAt(0) returns a view.
        settle(300);
        View first = entries.getChildAt(0);
        assertEquals("Submitted", ((TextView) first.findViewById(R.id.tvStatus)).getText().toString());
        assertTrue(first.findViewById(R.id.tvStatus).isShown() && first.findViewById(R.id.tvTransactionType).isShown());

        first.findViewById(R.id.llFormItem).performClick();
        idleUntil(() -> all.findViewById(R.id.etAmount) != null, "the entry's form");
        String amount = ((TextView) all.findViewById(R.id.etAmount)).getText().toString();
        // Which of the two entries comes first is not fixed, so either amount passes.
        assertTrue(amount, amount.equals("250") || amount.equals("100"));
    }

    @Test
    public void aScannedDocumentIsAttachedToTheOpenDraft() throws Exception {
        CashbookJobTest.branchWithEntries("allscan@example.com", "submitted");
        HomeActivity home = open(logIn("allscan@example.com", "secret1"));
        settle(3000);
        home.onItemClick(98);
        TransactionAllActivity all = open(awaitStartedActivity(home));
        RecyclerView statuses = all.findViewById(R.id.rvViewTransactionStatus);
        idleUntil(() -> "2".equals(count(statuses, "Draft")), "two drafts counted");
        statusRow(statuses, "Draft").findViewById(R.id.tvStatus).performClick();
        RecyclerView entries = all.findViewById(R.id.rvSync);
        idleUntil(() -> entries.getVisibility() == View.VISIBLE && entries.getAdapter().getItemCount() == 2, "the two drafts");
        settle(300);
        entries.getChildAt(0).findViewById(R.id.llFormItem).performClick();
        idleUntil(() -> all.findViewById(R.id.etAmount) != null, "the draft's form");
        all.findViewById(R.id.ivRemove).performClick(); // the saved entry's document state cleared, then upload
        all.findViewById(R.id.ivUpload).performClick();
        settle(300);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // scan a document
        Intent scan = awaitStartedActivity(all);
        DocumentsJobTest.scanOnePageFor(all, scan);
        settle(500);
        // The remove icon showing again means the scanned page was attached to the draft.
        assertEquals(View.VISIBLE, all.findViewById(R.id.ivRemove).getVisibility());
    }

    /**
     * Walks only the rows the list has laid out and compares each status label exactly; returns
     * null when no row has the label.
     */
    private static View statusRow(RecyclerView statuses, String status) {
        for (int i = 0; i < statuses.getChildCount(); i++)
            if (status.equals(((TextView) statuses.getChildAt(i).findViewById(R.id.tvStatus)).getText().toString())) return statuses.getChildAt(i);
        return null;
    }

    /**
     * An absent row gives an empty string rather than null, so a wait such as
     * "2".equals(count(...)) keeps polling until the row appears instead of throwing.
     */
    static String count(RecyclerView statuses, String status) {
        View row = statusRow(statuses, status);
        return row == null ? "" : ((TextView) row.findViewById(R.id.tvStatusCount)).getText().toString();
    }
}
