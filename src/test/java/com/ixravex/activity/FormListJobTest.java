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

    /**
     * The header's net balance of a branch below zero shows in red; once entries made elsewhere bring it back above zero,
     * it shows in the head office's colour for it again (#2E7D32) when the user comes back from a form.
     */
    @Test
    public void theNetBalanceTurnsFromRedBackToItsColourAboveZero() throws Exception {
        String t = CashbookJobTest.branchWithEntries("red@example.com", "submitted"); // 1000 + 250 - 100
        java.util.regex.Matcher b = java.util.regex.Pattern.compile("\"merchant_id\":(\\d+)").matcher(CashbookJobTest.postAs(t, "get-opening-balance"));
        assertTrue(b.find());
        String first = java.time.LocalDate.now().withDayOfMonth(1).format(CashbookJobTest.DAY);
        CashbookJobTest.postAs(t, "CexpPV", "merchant_id", b.group(1), "amount", "2000", "status", "submitted", "expense_date", first,
                "dr_account_head", "20", "cr_account_head", "1"); // an expense made on another device: -850
        HomeActivity home = open(logIn("red@example.com", "secret1"));
        settle(3000);
        home.onItemClick(67);
        FormListActivity list = open(awaitStartedActivity(home));
        idleUntil(() -> list.getCurrentFragment() != null && list.getCurrentFragment().getView() != null, "the first tab");
        TextView live = list.findViewById(R.id.tvLiveBalance);
        idleUntil(() -> live.getText().toString().contains("850"), "the net balance below zero");
        assertTrue(live.isShown());
        assertEquals(0xFFFF0000, colour(live));

        CashbookJobTest.postAs(t, "CrcptG", "merchant_id", b.group(1), "amount", "1000", "status", "submitted", "receipt_date", first,
                "dr_account_head", "1", "cr_account_head", "10"); // a receipt made on another device: 150
        RecyclerView rows = list.getCurrentFragment().requireView().findViewById(R.id.rvForms);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1, "the branch's opening balance");
        rows.getChildAt(0).findViewById(R.id.llFormItem).performClick();
        idleUntil(() -> list.findViewById(R.id.etOpeningbalance) != null, "the opening balance form");
        settle(500);
        list.onBackPressed();
        idleUntil(() -> live.getText().toString().contains("150"), "the net balance above zero");
        assertEquals(0xFF2E7D32, colour(live));
    }

    /** The colour the balance's figure is shown in. */
    private static int colour(TextView balance) {
        android.text.Spanned text = (android.text.Spanned) balance.getText();
        return text.getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class)[0].getForegroundColor();
    }

    /**
     * A form's list (the donation box receipts of the branch, Main): a search for a name that none of its entries has
     * leaves no row, its branch's name lists them all, and with the search cleared its rows show again, not another
     * branch's receipt.
     */
    @Test
    public void aFormsListSearchedForANameNoEntryHasShowsNoRow() throws Exception {
        String t = CashbookJobTest.branchWithEntries("search@example.com", "submitted");
        java.util.regex.Matcher b = java.util.regex.Pattern.compile("\"merchant_id\":(\\d+)").matcher(
                CashbookJobTest.postAs(t, "create-branch", "ashram_id", "B2", "name", "Second", "parent_branch", "1", "rahebar_id", "1", "city", "Nagpur"));
        assertTrue(b.find());
        String first = java.time.LocalDate.now().withDayOfMonth(1).format(CashbookJobTest.DAY);
        assertTrue(CashbookJobTest.postAs(t, "CrcptG", "merchant_id", b.group(1), "amount", "70", "status", "submitted", "receipt_date", first,
                "dr_account_head", "1", "cr_account_head", "10").contains("\"status\":true")); // the other branch's receipt
        HomeActivity home = open(logIn("search@example.com", "secret1"));
        settle(3000);
        FormListActivity list = FormsJobTest.formFromCashBookPicker(home, "Donation box receipt");
        list.onBackPressed();
        settle(1000); // the form closed: its list, with Main's receipts
        View tab = list.getCurrentFragment().requireView();
        RecyclerView rows = tab.findViewById(R.id.rvForms);
        idleUntil(() -> row(rows, "₹60") != null && rows.getAdapter().getItemCount() == 3, "Main's three receipts");
        EditText search = tab.findViewById(R.id.etFilter);
        search.setText("zzz");
        idleUntil(() -> rows.getAdapter().getItemCount() == 0, "no rows for a name no entry has");
        search.setText("main");
        idleUntil(() -> rows.getAdapter().getItemCount() == 3 && row(rows, "₹250") != null, "Main's receipts for its name");
        search.setText("");
        idleUntil(() -> rows.getAdapter().getItemCount() == 3 && row(rows, "₹60") != null, "Main's receipts without the search");
        assertTrue(row(rows, "₹70") == null);
    }
}
