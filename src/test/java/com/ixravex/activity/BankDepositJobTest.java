/*
 * Robolectric tests of the cash-deposit-in-bank form, opened from the cash book picker of a Home
 * screen that already has a branch. The steps use helpers inherited from FormsJobTest, such as
 * homeWithBranch, formFromCashBookPicker, pick, submitWithPhoto and frames. One test confirms the
 * date calendar unchanged and checks that the field text is kept. One checks that save is refused
 * without an amount, then finds the saved deposit in the server's CDB listing. One checks that a
 * Draft save lowers the locally held draft balance by its amount and that deleting the draft
 * restores it.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;
import com.ixravex.roomDB.DBHelper;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A cash deposit in a bank, entered from the cash book's "+", with the bank account picked from the bank list.
 */
public class BankDepositJobTest extends FormsJobTest {

    @Test
    public void depositDateConfirmedInTheCalendar() throws Exception {
        HomeActivity home = homeWithBranch("depositdate@example.com");
        FormListActivity form = formFromCashBookPicker(home, "Cash deposit in bank");
        TextView date = form.findViewById(R.id.etDateBank);
        String shown = date.getText().toString();
        // The click opens a DatePickerDialog, and the positive button confirms the preset day, so
        // the field must end with the text read before the click.
        date.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames(300);
        assertEquals(shown, date.getText().toString());
    }

    @Test
    public void depositWithABankPicked() throws Exception {
        HomeActivity home = homeWithBranch("deposit@example.com");
        FormListActivity form = formFromCashBookPicker(home, "Cash deposit in bank");
        form.findViewById(R.id.ivSave).performClick();
        frames(500);
        // Nothing is filled in yet, so the amount check is the one that refuses the save, and its
        // message is the latest dialog's text.
        assertEquals("Please enter the amount", lastDialogText());

        ((EditText) form.findViewById(R.id.etAmountCDB)).setText("300");
        pick(form, form.findViewById(R.id.etBankAccount), "State Bank");
        assertTrue(((TextView) form.findViewById(R.id.etBankAccount)).getText().toString().contains("State Bank"));
        submitWithPhoto(form);
        // The listing is asked for with the inherited token and branchId, filtered to slug CDB
        // from offset 0. The trailing comma in "bank_id":1, stops a bank id such as 12 from
        // matching.
        String listed = postAs(token, "get-transaction-listing", "parent_merchant_id", branchId, "slug", "CDB", "start", "0");
        assertTrue(listed, listed.contains("\"amount\":\"300\"") && listed.contains("\"bank_id\":1,"));
    }

    @Test
    public void deletedDraftGivesItsAmountBackToTheDraftBalance() throws Exception {
        HomeActivity home = homeWithBranch("draftdeposit@example.com");
        FormListActivity form = formFromCashBookPicker(home, "Cash deposit in bank");
        DBHelper db = PiggycoinApplication.Companion.appComponent().dbHelper();
        int user = PiggycoinApplication.Companion.appComponent().sessionManager().getUserId();
        // Each get() reads the balance afresh and waits for it with join, so one supplier gives
        // the value before the save, after the save and after the delete.
        java.util.function.Supplier<Float> draft = () -> CompletableFuture.supplyAsync( // Room refuses the main thread
                () -> Float.parseFloat(db.getBalance(Integer.parseInt(branchId), user).getDraftBalance())).join();
        float before = draft.get();

        ((EditText) form.findViewById(R.id.etAmountCDB)).setText("300");
        pick(form, form.findViewById(R.id.etBankAccount), "State Bank");
        attachFromGallery(form, pickedImage(form));
        clickText(form.findViewById(R.id.rvTransactionStatus), "Draft");
        form.findViewById(R.id.ivSave).performClick();
        // Three seconds of frames lets the save and the balance update finish before the balance
        // is read.
        frames(3000);
        assertEquals(before - 300, draft.get(), 0.001f); // a cash draft holds its amount back from the draft balance

        click(textEndingWith(form.getWindow().getDecorView(), "₹300")); // the listed draft, opened and deleted from its form
        frames(2000);
        form.findViewById(R.id.ivDelete).performClick();
        // Delete asks for confirmation first, and btnPos is the answer that goes ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPos).performClick();
        frames(3000);
        assertEquals(before, draft.get(), 0.001f);
    }
}
