package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;

import org.junit.Test;

/**
 * All transactions (Home's menu 98, job 21), for the branch of CashbookJobTest.branchWithEntries: the entries Home
 * stored in Room counted by status, and one status opened to its entries.
 */
public class TransactionAllJobTest extends JobTest {

    @Test
    public void countsTheEntriesByStatusAndOpensOne() throws Exception {
        CashbookJobTest.branchWithEntries("all@example.com", "submitted");
        HomeActivity home = open(logIn("all@example.com", "secret1"));
        settle(3000);
        home.onItemClick(98);
        TransactionAllActivity all = open(awaitStartedActivity(home));
        RecyclerView statuses = all.findViewById(R.id.rvViewTransactionStatus);
        idleUntil(() -> "2".equals(count(statuses, "Submitted")), "two submitted entries counted");
        assertEquals("2", count(statuses, "Draft"));
        assertEquals("0", count(statuses, "Approved"));

        row(statuses, "Submitted").findViewById(R.id.tvStatus).performClick();
        RecyclerView entries = all.findViewById(R.id.rvSync);
        idleUntil(() -> entries.getVisibility() == View.VISIBLE && entries.getAdapter().getItemCount() == 2, "the two submitted entries");
        assertTrue(((TextView) all.getCurrentFragment().requireView().findViewById(R.id.tvFilteredText)).getText().toString().contains("Submitted"));
    }

    private static View row(RecyclerView statuses, String status) {
        for (int i = 0; i < statuses.getChildCount(); i++)
            if (status.equals(((TextView) statuses.getChildAt(i).findViewById(R.id.tvStatus)).getText().toString())) return statuses.getChildAt(i);
        return null;
    }

    private static String count(RecyclerView statuses, String status) {
        View row = row(statuses, status);
        return row == null ? "" : ((TextView) row.findViewById(R.id.tvStatusCount)).getText().toString();
    }
}
