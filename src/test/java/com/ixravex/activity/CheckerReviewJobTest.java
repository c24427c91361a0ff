/*
 * Drives a checker's review of a branch's receipts from start to finish. A branch gets two
 * submitted receipts and an assigned checker through postAs. The checker logs in, syncs, and opens
 * the submitted list. The receipt of 250 is approved once the empty-amount check has fired, and
 * the receipt of 75 is marked as needing clarity with a remark. The server's transaction listing
 * is then matched for both outcomes.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixravex.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A checker of the head office's branch reviews two submitted receipts from All transactions (Home's menu 98):
 * approves one and asks clarity on the other with a remark.
 */
public class CheckerReviewJobTest extends FormsJobTest {

    @Test
    @Config(qualifiers = "h1600dp") // a screen tall enough to show the month's entries below its balances
    public void checkerApprovesOneAndAsksClarityOnAnother() throws Exception {
        branchOf("maker@example.com");
        // The 1st of the current month as dd-MM-yyyy, the form receipt_date is posted in.
        String day = LocalDate.now().withDayOfMonth(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // The two receipts differ only in amount and file name, so each can later be picked by its
        // ₹ text.
        for (String amount : new String[] {"250", "75"})
            postAs(token, "CrcptO", "merchant_id", branchId, "amount", amount, "status", "submitted", "receipt_date", day,
                    "payment_mode", "894", "dr_account_head", "1", "cr_account_head", "12", "invoice_file", "receipt" + amount + ".jpeg");
        postAs(token, "create-user", "email", "checker@example.com", "password", "secret2", "mobile", "9876500000", "fname", "Check",
                "lname", "Er", "is_checker", "1");
        postAs(token, "assing-branch-checker", "merchant_id", branchId, "checker_id", "2");

        HomeActivity home = open(logIn("checker@example.com", "secret2"));
        frames(3000);
        home.onItemClick(504); // Sync all: the branch's transactions onto the checker's device
        SyncAllActivity sync = open(awaitStartedActivity(home));
        sync.findViewById(R.id.ivSyncTransaction).performClick();
        // Waits until the sync icon is visible again, which the condition's text takes as the
        // transactions having synced.
        idleUntil(() -> sync.findViewById(R.id.ivSyncTransaction).getVisibility() == android.view.View.VISIBLE, "my transactions synced");
        home.onItemClick(98);
        TransactionAllActivity all = open(awaitStartedActivity(home));
        frames(3000);
        clickText(all.findViewById(R.id.rvViewTransactionStatus), "Submitted");
        frames(2000);

        clickText(all.findViewById(R.id.rvSync), "₹250");
        frames(3000);
        clickText(all.findViewById(R.id.rvTransactionStatus), "Approved");
        ((EditText) all.findViewById(R.id.etAmount)).setText("");
        // Saving with the amount cleared must stop at the amount check. The dialog is then
        // dismissed and the amount restored before the real save.
        all.findViewById(R.id.ivSave).performClick();
        frames(500);
        assertEquals("Please enter the amount", lastDialogText());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) all.findViewById(R.id.etAmount)).setText("250");
        all.findViewById(R.id.ivSave).performClick();
        frames(2000);

        clickText(all.findViewById(R.id.rvViewTransactionStatus), "Submitted"); // the saved entry's screen is back on the counts
        frames(2000);
        clickText(all.findViewById(R.id.rvSync), "₹75");
        frames(3000);
        clickText(all.findViewById(R.id.rvTransactionStatus), "Needs clarity");
        ((EditText) all.findViewById(R.id.etRemarkChecker)).setText("Whose receipt is this?");
        all.findViewById(R.id.ivSave).performClick();
        frames(1000);
        assertEquals("Do you want to mark this entry as needs clarity?", lastDialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPos).performClick();
        frames(2000);

        // The result is read back from the server, not the device, so the assertions below check
        // what was sent.
        String server = postAs(token, "get-transaction-listing", "parent_merchant_id", branchId, "slug", "CrcptO", "start", "0");
        // [^}]* keeps the match inside one JSON object, so the amount 250 and the approved status
        // must sit in the same record, not merely both appear somewhere in the reply.
        assertTrue(server, server.matches("(?s).*\"amount\":\"250\"[^}]*\"status_slug\":\"approved\".*"));
        // The remark's question mark is escaped as \\? so the regex takes it literally.
        assertTrue(server, server.matches("(?s).*\"amount\":\"75\"[^}]*\"remark\":\"Whose receipt is this\\?\"[^}]*\"status_slug\":\"needs-clarity\".*"));
    }
}
