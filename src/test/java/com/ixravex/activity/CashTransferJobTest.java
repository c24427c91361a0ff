package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.ixravex.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 14: cash sent from one branch to another (the transfer form of the cash book's "+"), saved to the stand-in server.
 */
public class CashTransferJobTest extends FormsJobTest {

    @Test
    public void transferBetweenTwoBranches() throws Exception {
        HomeActivity home = homeWithBranch("transfer@example.com", "B2", "Market");
        FormListActivity form = formFromCashBookPicker(home, "Cash transfer to merchant");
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
        frames(4000);
        String listed = postAs(token, "get-transaction-listing", "parent_merchant_id", branchId, "slug", "Ctfr-MM", "start", "0");
        assertTrue(listed, listed.contains("\"amount\":\"150\"") && listed.contains("\"receiver_merchant_name\":\"Market\"")
                && listed.contains("\"sender_merchant_name\":\"Main\""));
    }
}
