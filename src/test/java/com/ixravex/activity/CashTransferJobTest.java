/*
 * Two tests drive the cash transfer form and check the result on the server through postAs. The
 * first posts a draft transfer directly, then opens it from the all-transactions screen through
 * its Draft status and checks which account heads the form shows. The second fills the form from
 * the cash book picker: it first confirms that saving with no amount is refused, then saves a
 * submitted transfer and checks that the server listing names both branches. token and branchId
 * come from FormsJobTest and are used only after a branch helper has run.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cash sent from one branch to another (the transfer form of the cash book's "+"), saved to the stand-in server.
 */
public class CashTransferJobTest extends FormsJobTest {

    @Test
    public void aSavedTransferOpensWithItsHeads() throws Exception {
        branchOf("transferheads@example.com", "B2", "Market");
        // The credit head 1 and debit head 3 posted here are the ones the form must later show as
        // Cash in hand and Cash in transit.
        postAs(token, "Ctfr-MM", "merchant_id", branchId, "amount", "150", "status", "draft", "date_of_transfer",
                LocalDate.now().withDayOfMonth(1).format(CashbookJobTest.DAY), "dr_account_head", "3", "cr_account_head", "1");
        HomeActivity home = open(logIn("transferheads@example.com", "secret1"));
        // Gives the app time to load its data after login, before the home screen is used.
        settle(3000);
        home.onItemClick(98); // all transactions, its drafts, the transfer opened in its form
        TransactionAllActivity all = open(awaitStartedActivity(home));
        RecyclerView statuses = all.findViewById(R.id.rvViewTransactionStatus);
        idleUntil(() -> "1".equals(TransactionAllJobTest.count(statuses, "Draft")), "the draft transfer counted");
        clickText(statuses, "Draft");
        RecyclerView entries = all.findViewById(R.id.rvSync);
        // Exactly one entry is expected because this new user has only the one draft.
        idleUntil(() -> entries.getVisibility() == View.VISIBLE && entries.getAdapter().getItemCount() == 1, "the transfer listed");
        // getChildAt(0) needs a laid-out row, not just an adapter count.
        settle(300);
        entries.getChildAt(0).findViewById(R.id.llFormItem).performClick();
        idleUntil(() -> all.findViewById(R.id.etCrAccountHead) != null, "the transfer's form");
        settle(1000);
        assertEquals("Cash in hand", ((TextView) all.findViewById(R.id.etCrAccountHead)).getText().toString());
        assertEquals("Cash in transit", ((TextView) all.findViewById(R.id.etDrAccountHead)).getText().toString());
    }

    @Test
    public void transferBetweenTwoBranches() throws Exception {
        HomeActivity home = homeWithBranch("transfer@example.com", "B2", "Market");
        FormListActivity form = formFromCashBookPicker(home, "Cash transfer to merchant");
        // The sender starts out as the first branch, so only the receiver is picked.
        assertEquals("-B1-Main", ((TextView) form.findViewById(R.id.etSelectMerchant)).getText().toString());
        pick(form, form.findViewById(R.id.etReceiverMerchant), "-B2 Market");
        form.findViewById(R.id.ivSave).performClick();
        frames(500);
        assertEquals("Please enter the amount", lastDialogText());

        ((EditText) form.findViewById(R.id.etAmount)).setText("150");
        attachFromGallery(form, pickedImage(form));
        ((EditText) form.findViewById(R.id.etMakerRemarkIB)).setText("Cash for the market branch");
        clickText(form.findViewById(R.id.rvTransactionStatus), "Submitted");
        form.findViewById(R.id.ivSave).performClick();
        frames(1000);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        // Lets the save and upload finish before the server listing is queried.
        frames(4000);
        String listed = postAs(token, "get-transaction-listing", "parent_merchant_id", branchId, "slug", "Ctfr-MM", "start", "0");
        assertTrue(listed, listed.contains("\"amount\":\"150\"") && listed.contains("\"receiver_merchant_name\":\"Market\"")
                && listed.contains("\"sender_merchant_name\":\"Main\""));
    }
}
