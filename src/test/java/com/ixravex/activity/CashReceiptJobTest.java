package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;
import com.ixravex.roomDB.DBHelper;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;

/**
 * A cash receipt entered from the cash book's "+" ("Select to enter"), saved live to the stand-in server,
 * then listed on its form's tab; a second one by UPI closes its form too and is stored once.
 */
public class CashReceiptJobTest extends FormsJobTest {

    @Test
    public void cashReceiptFromCashBookPickerIsListed() throws Exception {
        HomeActivity home = homeWithBranch("receipt@example.com");
        FormListActivity form = formFromCashBookPicker(home, "Cash receipt");
        View save = form.findViewById(R.id.ivSave);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        frames(500);
        assertEquals("Please enter the amount", lastDialogText());

        saveReceipt(form, "250", "Cash");
        String listed = postAs(token, "get-transaction-listing", "parent_merchant_id", branchId, "slug", "CrcptO", "start", "0");
        assertTrue(listed, listed.contains("\"amount\":\"250\"") && listed.contains("\"status_slug\":\"submitted\""));
        String tab = texts(form.getWindow().getDecorView());
        assertTrue(tab, tab.contains("₹250|Main|" + java.time.LocalDate.now().withDayOfMonth(1).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")) + "|Submitted|"));

        // A receipt by UPI closes its form too, so it is stored once
        FormListActivity upi = formFromCashBookPicker(home, "Cash receipt");
        saveReceipt(upi, "215", "UPI");
        assertTrue(texts(upi.getWindow().getDecorView()), upi.findViewById(R.id.etAmount) == null);
        listed = postAs(token, "get-transaction-listing", "parent_merchant_id", branchId, "slug", "CrcptO", "start", "0");
        assertEquals(listed, 1, listed.split("\"amount\":\"215\"", -1).length - 1);
        DBHelper db = PiggycoinApplication.Companion.appComponent().dbHelper();
        int user = PiggycoinApplication.Companion.appComponent().sessionManager().getUserId();
        assertEquals(1, CompletableFuture.supplyAsync( // Room refuses the main thread
                () -> db.getGullakBySlug("CrcptO", user).stream().filter(g -> g.amount.equals("215")).count()).join().longValue());
    }

}
