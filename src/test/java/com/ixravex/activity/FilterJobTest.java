package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * The filter (job 23) over All transactions (Home's menu 98, job 21): the submitted entries of
 * CashbookJobTest.branchWithEntries, a receipt (CrcptG) and an expense (CexpPV), narrowed to the receipt by the
 * transaction type picked in the filter's picker.
 */
public class FilterJobTest extends JobTest {

    @Test
    public void filterNarrowsTheListToThePickedType() throws Exception {
        CashbookJobTest.branchWithEntries("filter@example.com", "submitted");
        HomeActivity home = open(logIn("filter@example.com", "secret1"));
        settle(3000);
        home.onItemClick(98);
        TransactionAllActivity all = open(awaitStartedActivity(home));
        RecyclerView statuses = all.findViewById(R.id.rvViewTransactionStatus);
        idleUntil(() -> row(statuses, R.id.tvStatus, "Submitted") != null, "the status counts");
        row(statuses, R.id.tvStatus, "Submitted").performClick();
        RecyclerView entries = all.findViewById(R.id.rvSync);
        idleUntil(() -> entries.isShown() && entries.getAdapter().getItemCount() == 2, "the two submitted entries");

        View filterIcon = all.findViewById(R.id.ivFilter);
        assertTrue(filterIcon.isShown());
        filterIcon.performClick();
        settle(300);
        View filter = all.getSupportFragmentManager().findFragmentByTag("FilterFragment").requireView();
        filter.findViewById(R.id.etTransactionType).performClick();
        ShadowActivity.IntentForResult started = shadowOf(all).getNextStartedActivityForResult();
        DifferentListActivity picker = open(started.intent);
        RecyclerView types = picker.findViewById(R.id.rvCommon);
        idleUntil(() -> row(types, R.id.tvTransactionStatus, "Donation box receipt") != null, "the transaction types");
        row(types, R.id.tvTransactionStatus, "Donation box receipt").performClick();
        assertTrue("the picker closes with the pick", picker.isFinishing());
        shadowOf(all).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(300);
        assertEquals("Donation box receipt", ((TextView) filter.findViewById(R.id.etTransactionType)).getText().toString());

        filter.findViewById(R.id.btnFilter).performClick();
        idleUntil(() -> entries.isShown() && entries.getAdapter().getItemCount() == 1, "only the receipt");
        settle(300);
        assertEquals("CrcptG", ((TextView) entries.getChildAt(0).findViewById(R.id.tvTransactionType)).getText().toString());
    }

    /** The row of a laid-out list whose text view {@code id} shows {@code text}, or null. */
    private static View row(RecyclerView list, int id, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) return t;
        }
        return null;
    }
}
