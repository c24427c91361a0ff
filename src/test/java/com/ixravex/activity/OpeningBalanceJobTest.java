package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.JobTest;
import com.ixravex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opening balances (Home's menu 67, tab 80): a new branch's row opens the edit form with the head office's
 * Dr and Cr heads and payment mode; saving asks for the document first, and with the balance, the daily limit, the
 * cash book switched on and a picture from the gallery, the server holds the branch's opening balance.
 */
public class OpeningBalanceJobTest extends JobTest {

    @Test
    public void openingBalanceSavedForABranchWithItsCashBookOn() throws Exception {
        String t = CashbookJobTest.branchWithEntries("ob@example.com", "approved");
        CashbookJobTest.postAs(t, "create-branch", "ashram_id", "B2", "name", "Second", "parent_branch", "1", "rahebar_id", "1", "city", "Nagpur");
        HomeActivity home = open(logIn("ob@example.com", "secret1"));
        settle(3000);
        home.onItemClick(67);
        FormListActivity list = open(awaitStartedActivity(home));
        idleUntil(() -> list.getCurrentFragment() != null && list.getCurrentFragment().getView() != null, "the opening balances tab");
        RecyclerView rows = list.getCurrentFragment().requireView().findViewById(R.id.rvForms);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, "the two branches");
        openSecond(list, rows);
        assertEquals("Cash in hand", text(list, R.id.etDrAccountHead));
        assertEquals("Cash", text(list, R.id.etPaymentMode));

        list.findViewById(R.id.ivSave).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg) != null, "a message");
        assertEquals("Please choose a file", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg)).getText().toString());

        ((EditText) list.findViewById(R.id.etOpeningbalance)).setText("500");
        // a daily limit above the head office's (25000) is refused in words that read whole
        ((EditText) list.findViewById(R.id.etCashExpenseLimit)).setText("30000");
        list.findViewById(R.id.ivSave).performClick();
        awaitDialog("The daily cash expense limit is above the head office's limit").findViewById(R.id.btnPos).performClick();
        ((EditText) list.findViewById(R.id.etCashExpenseLimit)).setText("100");
        list.findViewById(R.id.rbActive).performClick();
        list.findViewById(R.id.ivUpload).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        list.findViewById(R.id.ivSave).performClick();
        idleUntil(() -> list.findViewById(R.id.etOpeningbalance) == null, "the form closed after the save");

        JSONObject second = second(t);
        assertEquals("500", second.getString("cash_balance"));
        assertEquals(1, second.getInt("cash_book_active"));
        assertEquals("100", second.getString("daily_cash_expense_limit"));
        // with no start month stored yet, the branch's cash book starts in this month
        assertEquals(new SimpleDateFormat("MM", Locale.getDefault()).format(new Date()), second.getString("CB_Start_month"));
        assertTrue(second.getInt("dr_account_head") > 0 && second.getInt("cr_account_head") > 0 && !second.getString("invoice_file").isEmpty());

        // opened again from the reloaded list, the form shows the saved limit, and a second save keeps it
        idleUntil(() -> rows.getAdapter().getItemCount() == 2, "the list reloaded");
        openSecond(list, rows);
        assertEquals("100", text(list, R.id.etCashExpenseLimit));
        list.findViewById(R.id.ivSave).performClick();
        idleUntil(() -> list.findViewById(R.id.etOpeningbalance) == null, "the form closed after the second save");
        assertEquals("100", second(t).getString("daily_cash_expense_limit"));
    }

    /** The branch "Second" found by the list's search and its opening balance form opened. */
    private static void openSecond(FormListActivity list, RecyclerView rows) {
        ((EditText) list.getCurrentFragment().requireView().findViewById(R.id.etFilter)).setText("Second");
        idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1, "the new branch");
        rows.getChildAt(0).findViewById(R.id.llFormItem).performClick();
        idleUntil(() -> list.findViewById(R.id.etOpeningbalance) != null, "the opening balance form");
        settle(500);
    }

    /** The server's opening balance of the branch "Second". */
    private static JSONObject second(String t) throws Exception {
        JSONArray branches = new JSONObject(CashbookJobTest.postAs(t, "get-opening-balance")).getJSONArray("data");
        for (int i = 0; i < branches.length(); i++) if ("Second".equals(branches.getJSONObject(i).getString("merchant_name"))) return branches.getJSONObject(i);
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
