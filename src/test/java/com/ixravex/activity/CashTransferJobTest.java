package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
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
        System.out.println("form: " + texts(form.getWindow().getDecorView()));
        form.findViewById(R.id.ivSave).performClick();
        frames(500);
        System.out.println("msg1: " + lastDialogText());
        pick(form, form.findViewById(R.id.etReceiverMerchant), "-B2 Market");
        form.findViewById(R.id.ivSave).performClick();
        frames(500);
        System.out.println("msg2: " + lastDialogText());
        ((EditText) form.findViewById(R.id.etAmount)).setText("150");
        attachFromGallery(form, pickedImage(form));
        ((EditText) form.findViewById(R.id.etMakerRemarkIB)).setText("Cash for the market branch");
        System.out.println("tr form: " + texts(form.getWindow().getDecorView()));
        clickText(form.findViewById(R.id.rvTransactionStatus), "Submitted");
        form.findViewById(R.id.ivSave).performClick();
        frames(1000);
        System.out.println("msg3: " + lastDialogText());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        frames(4000);
        for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("shown: " + texts(d.getWindow().getDecorView()));
        System.out.println("server: " + postAs("get-transaction-listing", "parent_merchant_id", branchId, "slug", "Ctfr-MM", "start", "0"));
    }
}
