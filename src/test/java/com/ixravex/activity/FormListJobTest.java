package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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

    /** A receipt tapped on its form's list before storage access is given: the user allows it, and the receipt opens. */
    @Test
    public void anEntryTappedWithoutStorageAccessOpensOnceAllowed() throws Exception {
        CashbookJobTest.branchWithEntries("allow@example.com", "submitted");
        HomeActivity home = open(logIn("allow@example.com", "secret1"));
        settle(3000);
        FormListActivity list = FormsJobTest.formFromCashBookPicker(home, "Donation box receipt");
        list.onBackPressed();
        settle(1000); // the form closed: its list, with the receipts
        RecyclerView rows = list.getCurrentFragment().requireView().findViewById(R.id.rvForms);
        idleUntil(() -> row(rows, "₹60") != null, "the receipt of 60");
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage); // the host's part: not yet allowed
        click(row(rows, "₹60"));
        settle(300);
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission(); // the system's dialog: allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle(500);
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag("GullakFragment"));
    }
}
