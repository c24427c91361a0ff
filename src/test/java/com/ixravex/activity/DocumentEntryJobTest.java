package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ixravex.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 16: an entry started from a document, as the scanner's last screen hands the picked image to Home: the
 * donation box receipt opens with the image attached and is saved with it.
 */
public class DocumentEntryJobTest extends FormsJobTest {

    @Test
    public void entryFromPickedImage() throws Exception {
        HomeActivity home = homeWithBranch("doc@example.com");
        home.onGetSelectedImageFile(true, pickedImage(home), 70, 65);
        FormListActivity form = open(awaitStartedActivity(home));
        frames(3000);
        View save = form.findViewById(R.id.ivSave);
        save.performClick();
        frames(500);
        assertEquals("Please enter the amount", lastDialogText());
        ((EditText) form.findViewById(R.id.etAmount)).setText("120");
        clickText(form.findViewById(R.id.rvTransactionStatus), "Submitted");
        save.performClick();
        frames(1000);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        frames(4000);
        String listed = postAs(token, "get-transaction-listing", "parent_merchant_id", branchId, "slug", "CrcptG", "start", "0");
        assertTrue(listed, listed.contains("\"amount\":\"120\"") && listed.contains("receipt.jpeg"));
        String tab = texts(form.getWindow().getDecorView());
        assertTrue(tab, tab.contains("₹120|Main|"));
    }
}
