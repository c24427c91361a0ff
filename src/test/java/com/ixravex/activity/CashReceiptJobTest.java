package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.ixravex.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 12: a cash receipt entered from the cash book's "+" ("Select to enter"), saved live to the stand-in server,
 * then listed on its form's tab.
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

        ((EditText) form.findViewById(R.id.etAmount)).setText("250");
        pick(form, form.findViewById(R.id.etPaymentMode), "Cash");
        pick(form, form.findViewById(R.id.etCrAccountHead), "Sales");
        attachFromGallery(form, pickedImage(form));
        clickText(form.findViewById(R.id.rvTransactionStatus), "Submitted");
        save.performClick();
        frames(1000);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        frames(4000);
        String listed = postAs(token, "get-transaction-listing", "parent_merchant_id", branchId, "slug", "CrcptO", "start", "0");
        assertTrue(listed, listed.contains("\"amount\":\"250\"") && listed.contains("\"status_slug\":\"submitted\""));
        String tab = texts(form.getWindow().getDecorView());
        assertTrue(tab, tab.contains("₹250|Main|" + java.time.LocalDate.now().withDayOfMonth(1).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")) + "|Submitted|"));
    }

}
