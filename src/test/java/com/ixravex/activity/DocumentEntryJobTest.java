/*
 * Builds entries from scanner output. Both tests scan from Home's scanner row with
 * DocumentsJobTest's helpers, press the note group's Done, and pick the donation box receipt in
 * the dialog that follows. They then check the form that Home starts. One test checks that a
 * two-page scan shows its PDF's file name. The other saves the entry and finds it both on the
 * server and in the form's list.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import vi.pdfscanner.activity.FilterActivity;
import vi.pdfscanner.activity.NoteGroupActivity;
import vi.pdfscanner.db.DBManager;
import vi.pdfscanner.db.models.NoteGroup;

/**
 * An entry started from a document: a page scanned from Home's scanner row, its group's Done, and the
 * donation box receipt picked for it; the form opens with the image attached and is saved with it.
 */
public class DocumentEntryJobTest extends FormsJobTest {

    /**
     * The PdfWriter shadow stands in for PdfDocument's native writer, so Done can write the two
     * pages' PDF.
     */
    @Test
    @Config(shadows = DocumentsJobTest.PdfWriter.class)
    public void entryFromScannedPdfShowsItsFileName() throws Exception {
        HomeActivity home = homeWithBranch("docpdf@example.com");
        home.onItemClick(505);
        // The scanner intent that Home started is run with one picked image.
        FilterActivity first = DocumentsJobTest.scanPage(awaitStartedActivity(home), Uri.fromFile(pickedImage(home)));
        // The group screen is built as a controller so it can be paused and resumed below.
        ActivityController<NoteGroupActivity> group = Robolectric.buildActivity(NoteGroupActivity.class, shadowOf(first).getNextStartedActivity()).setup();
        group.get().findViewById(R.id.btnAddPage).performClick();
        DocumentsJobTest.scanPage(shadowOf(group.get()).getNextStartedActivity(), Uri.fromFile(pickedImage(home)));
        // The group screen is paused and resumed after the second scan, before Done is pressed.
        group.pause().resume();
        group.get().findViewById(R.id.btnDone).performClick();
        // A one-element array, because the lambda cannot assign a local variable; it keeps the
        // group that the condition read.
        NoteGroup[] stored = new NoteGroup[1];
        // The PDF is ready once the first stored note group has a pdfPath.
        idleUntil(() -> (stored[0] = DBManager.getInstance().getAllNoteGroups().get(0)).pdfPath != null, "the PDF");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Donation box receipt");
        FormListActivity form = open(awaitStartedActivity(home));
        frames(3000);
        // The form shows only the PDF's file name, not its full path.
        assertEquals(new File(stored[0].pdfPath).getName(), ((TextView) form.findViewById(R.id.tvDocumentPdf)).getText().toString());
    }

    @Test
    public void entryFromScannedImage() throws Exception {
        HomeActivity home = homeWithBranch("doc@example.com");
        home.onItemClick(505);
        FilterActivity filter = DocumentsJobTest.scanPage(awaitStartedActivity(home), Uri.fromFile(pickedImage(home)));
        NoteGroupActivity group = open(shadowOf(filter).getNextStartedActivity());
        RecyclerView pages = group.findViewById(R.id.rvNotes);
        // The page's name as listed, looked for later in the server's listing.
        String page = ((TextView) pages.getChildAt(0).findViewById(R.id.tvNoteName)).getText().toString();
        group.findViewById(R.id.btnDone).performClick();
        frames(500);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Donation box receipt");
        FormListActivity form = open(awaitStartedActivity(home));
        frames(3000);
        View save = form.findViewById(R.id.ivSave);
        // The first save has no amount, so it hits the amount check.
        save.performClick();
        frames(500);
        assertEquals("Please enter the amount", lastDialogText());
        ((EditText) form.findViewById(R.id.etAmount)).setText("120");
        clickText(form.findViewById(R.id.rvTransactionStatus), "Submitted");
        save.performClick();
        frames(1000);
        // OK on the dialog that the second save opens.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        frames(4000);
        String listed = postAs(token, "get-transaction-listing", "parent_merchant_id", branchId, "slug", "CrcptG", "start", "0");
        // Both the amount and the page name must appear in the listing; the failure message prints
        // both.
        assertTrue(listed + " " + page, listed.contains("\"amount\":\"120\"") && listed.contains(page));
        String tab = texts(form.getWindow().getDecorView());
        // In the text that texts gathers from the screen, the amount ₹120 must be followed by
        // Main.
        assertTrue(tab, tab.contains("₹120|Main|"));
    }
}
