package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;

import org.junit.Test;

/**
 * A form's list (Home's menu 67): its first tab, the opening balances, lists the head office's two branches,
 * and the search box narrows it to the one typed.
 */
public class FormListJobTest extends JobTest {

    @Test
    public void formListShowsTwoEntriesAndFindsOneBySearch() throws Exception {
        String t = CashbookJobTest.branchWithEntries("forms@example.com", "submitted");
        CashbookJobTest.postAs(t, "create-branch", "ashram_id", "B2", "name", "Second", "parent_branch", "1", "rahebar_id", "1", "city", "Nagpur");
        HomeActivity home = open(logIn("forms@example.com", "secret1"));
        settle(3000);
        home.onItemClick(67);
        FormListActivity list = open(awaitStartedActivity(home));
        idleUntil(() -> list.getCurrentFragment() != null && list.getCurrentFragment().getView() != null, "the first tab");
        View tab = list.getCurrentFragment().requireView();
        RecyclerView rows = tab.findViewById(R.id.rvForms);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, "the two branches' opening balances");

        ((EditText) tab.findViewById(R.id.etFilter)).setText("Second");
        idleUntil(() -> rows.getAdapter().getItemCount() == 1, "the branch searched for");
        settle(200);
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tvMerchantName)).getText().toString().contains("Second"));
    }
}
