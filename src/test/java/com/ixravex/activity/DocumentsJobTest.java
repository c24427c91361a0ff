/*
 * Runs the document screens from start to finish on Robolectric against the test server. Users are
 * registered and logged in, and branch folders are filled with S3 objects through submitted. Pages
 * come from scanPage, which feeds generated JPEGs through the scanner's gallery pick and filter.
 * Gestures are sent as raw MotionEvents by tap, doubleTap and longPress, and the main looper is
 * advanced past the platform's gesture timeouts so each handler fires. The PdfWriter shadow writes
 * a minimal PDF whose page count is read back from its bytes, and some checks read the scanner's
 * DBManager or the server's store directly.
 */
package com.ixravex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.ixravex.JobTest;
import com.ixravex.R;
import com.ixravex.application.PiggycoinApplication;
import com.ixravex.fragment.SbookListFragment;
import com.ixravex.roomDB.entity.TAGMaster;
import com.ixravex.utils.Constants;
import com.ixravex.utils.SessionManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import vi.pdfscanner.activity.DocScannerMainActivity;
import vi.pdfscanner.activity.FilterActivity;
import vi.pdfscanner.activity.NoteGroupActivity;
import vi.pdfscanner.db.DBManager;
import vi.pdfscanner.db.models.Note;
import vi.pdfscanner.db.models.NoteGroup;
import vi.pdfscanner.main.Const;

/**
 * The documents' jobs from Home against the stand-in server and the local S3 (stubs/s3): the scanner,
 * My files, the submitted documents, My books and tags.
 */
public class DocumentsJobTest extends JobTest {

    /**
     * Resolves a string resource through the application, used to build the header texts the
     * screens show.
     */
    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static SessionManager session() {
        // The app's session, which holds the S3 key, secret and bucket, the slug, the short code
        // and the selected branch that the tests build object keys from.
        return PiggycoinApplication.Companion.appComponent().sessionManager();
    }

    /** A document a branch submitted: an object of the bucket the settings name, with its entry's metadata. */
    private static void submitted(String key, String orderId, byte[] bytes) {
        // The S3 client is built from the session's key and secret, so objects are written with
        // the credentials the app itself holds.
        SessionManager s = session();
        AmazonS3Client s3 = new AmazonS3Client(new BasicAWSCredentials(s.getS3Key(), s.getS3Secret()));
        // The region is fixed to AP_SOUTH_1 for every uploaded object.
        s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        ObjectMetadata meta = new ObjectMetadata();
        meta.setContentType("image/jpeg");
        // Each object carries order_id, a Submitted status and an amount of 250 as user metadata,
        // along with a JPEG content type.
        meta.addUserMetadata("order_id", orderId);
        meta.addUserMetadata("status", "Submitted");
        meta.addUserMetadata("amount", "250");
        // Written to the session's bucket under key, the full path the screens list by.
        s3.putObject(s.getS3Bucket(), key, new ByteArrayInputStream(bytes), meta);
    }

    /** A new user's Home after his head office made a branch (BranchListActivity's create-branch, as the server holds it). */
    private static HomeActivity homeWithBranch(String email) throws Exception {
        // Registers with the fixed password secret1, which the login here and logIn below reuse.
        registerVerifiedUser(email, "secret1");
        // Pulls the access token out of the login reply's JSON with a regex. find must succeed
        // before group(1) can be read.
        Matcher token = Pattern.compile("\"access-token\":\"([^\"]+)\"").matcher(post("login", "email", email, "password", "secret1"));
        assertTrue(token.find());
        // Creates the branch with a raw POST to the test server's port, outside the app and before
        // the app logs in.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/create-branch").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("access-token", token.group(1));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // A URL-encoded form body, in which %20 is the space in the branch name.
        try (OutputStream out = c.getOutputStream()) { out.write("ashram_id=7&name=Market%20road&status=1&rahebar_id=1".getBytes(StandardCharsets.UTF_8)); }
        // getInputStream throws IOException on an HTTP error status, so a rejected request fails
        // here, as does a reply without the text.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("Branch created"));
        // Logs in only after the branch exists, then settles for 3000 before Home is returned.
        HomeActivity home = open(logIn(email, "secret1"));
        settle(3000);
        return home;
    }

    private static void doubleTap(View v) {
        // Two down and up pairs 100 ms apart, each up 10 ms after its down, all at (1, 1) and all
        // sharing t as down time. The events fall at t, t+10, t+100 and t+110.
        long t = SystemClock.uptimeMillis();
        for (long at : new long[] {t, t + 100}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, at, MotionEvent.ACTION_DOWN, 1, 1, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, at + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        }
    }

    /**
     * Drills down through the S book from branch to month to documents, with two uploaded objects.
     * Then the document's open, sheet and properties paths are checked.
     */
    @Test
    public void submittedDocumentsOfABranchAndMonthAreListedAndOneOpens() throws Exception {
        HomeActivity home = homeWithBranch("docs@example.com");
        // Home's MY_FOLDER item opens the S book.
        home.onItemClick(Constants.MY_FOLDER);
        SbookActivity sbook = open(awaitStartedActivity(home));
        SessionManager s = session();
        // The branch list fragment is found by its tag string; a different tag would give null
        // here.
        SbookListFragment list = (SbookListFragment) sbook.getSupportFragmentManager().findFragmentByTag("SbookListFragment");
        RecyclerView branches = list.requireView().findViewById(R.id.rvAWSData);
        // Waits for both adapter items and laid-out children, since the row views are clicked
        // below.
        idleUntil(() -> branches.getAdapter().getItemCount() > 0 && branches.getChildCount() > 0, "the branches");
        // The branch folder's name is the session's short code, a dash, and the first branch's
        // ashram_id.
        String branch = s.getShortCode() + "-" + list.getArrBranch().get(0).ashram_id;
        // The key prefix of one month of the branch's cash book. The month part is fixed in the
        // code rather than taken from today.
        String month = s.getS3Slug() + "/" + branch + "/cash-book/2026-Dec";
        // A 300 x 400 JPEG read back as bytes, then uploaded twice under different keys and order
        // ids.
        byte[] jpeg = Files.readAllBytes(new File(picture("receipt.jpg", 300, 400).getPath()).toPath());
        submitted(month + "/receipt-1.jpeg", "CR-1", jpeg);
        submitted(month + "/receipt-2.jpeg", "CR-2", jpeg);

        // The objects are uploaded after the branch list shows but before the branch is opened,
        // and the month list below must reflect them.
        branches.getChildAt(0).findViewById(R.id.llmain).performClick();
        settle(2000);
        RecyclerView months = sbook.findViewById(R.id.rvAWSData);
        // Exactly one month folder, matching the one prefix both uploads share.
        idleUntil(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 1 && months.getChildCount() == 1, "the month");
        months.getChildAt(0).findViewById(R.id.llmain).performClick();
        settle(3000);
        RecyclerView docs = sbook.findViewById(R.id.rvAWSData);
        idleUntil(() -> docs.getAdapter().getItemCount() == 2 && docs.getChildCount() == 2, "the documents");
        // The header counts the month's two documents.
        assertEquals(getString(R.string.total_transaction) + " 2", ((TextView) sbook.findViewById(R.id.tvTotalTrx)).getText().toString());

        // A double tap on the first document opens it in the image dialog.
        doubleTap(docs.getChildAt(0).findViewById(R.id.llmainLayout));
        ImageView shown = ShadowDialog.getLatestDialog().findViewById(R.id.imgProfileDialog);
        idleUntil(() -> shown.getDrawable() instanceof BitmapDrawable, "the document opened");
        Bitmap image = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The check width*4 == height*3 holds for the uploaded 300 x 400 (1200 = 1200), so a
        // picture of another shape fails. The message prints the actual size.
        assertEquals(image.getWidth() + " x " + image.getHeight(), image.getWidth() * 4, image.getHeight() * 3); // the receipt's 3:4, not the error picture

        // one tap: the sheet's Open and Properties
        tap(docs.getChildAt(1).findViewById(R.id.llmainLayout));
        // Open from the single-tap sheet must show a picture of the same shape.
        ShadowDialog.getLatestDialog().findViewById(R.id.llOpen).performClick();
        ImageView opened = ShadowDialog.getLatestDialog().findViewById(R.id.imgProfileDialog);
        idleUntil(() -> opened.getDrawable() instanceof BitmapDrawable, "the document opened from the sheet");
        Bitmap page = ((BitmapDrawable) opened.getDrawable()).getBitmap();
        assertEquals(page.getWidth() + " x " + page.getHeight(), page.getWidth() * 4, page.getHeight() * 3);
        tap(docs.getChildAt(1).findViewById(R.id.llmainLayout));
        ShadowDialog.getLatestDialog().findViewById(R.id.llProperties).performClick();
        // Properties replaces the sheet as the latest dialog.
        Dialog properties = ShadowDialog.getLatestDialog();
        assertTrue(properties.isShowing());
        // The name must start with receipt-, the prefix of the uploaded keys' file names.
        assertTrue(text(properties.getWindow().getDecorView(), R.id.etImagesName).startsWith("receipt-"));
        // The time must start with today's date as dd-MMM-yyyy in the default locale, which is the
        // day the objects were uploaded.
        assertTrue(text(properties.getWindow().getDecorView(), R.id.etTime).startsWith(new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date())));
        assertTrue(properties.findViewById(R.id.etTime).isShown() && properties.findViewById(R.id.etSize).isShown());
        tap(docs.getChildAt(1).findViewById(R.id.llmainLayout));
        // lldataInfile opens the entry's details rather than the picture's.
        ShadowDialog.getLatestDialog().findViewById(R.id.lldataInfile).performClick();
        assertNoImageFields(ShadowDialog.getLatestDialog());
    }

    /** An entry's Properties: the entry's fields, none of the picture's. */
    private static void assertNoImageFields(Dialog entry) {
        // The dialog must be showing with the amount field visible, while neither the MP nor the
        // size field may be visible.
        assertTrue(entry.isShowing() && entry.findViewById(R.id.etAmount).isShown());
        assertFalse(entry.findViewById(R.id.etMp).isShown() || entry.findViewById(R.id.etSize).isShown());
    }

    /** The host's part: a picture the gallery hands back (a JPEG on the device). */
    private static Uri picture(String name, int width, int height) throws IOException {
        // Written to the app's cache dir under name, so a second call with the same name
        // overwrites the first file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // The image is black except one white pixel at (1, 1). setRGB there needs a width and
        // height of at least 2, which every caller here gives.
        image.setRGB(1, 1, 0xffffff);
        // The image's size sets the aspect ratio and megapixels that later checks rely on.
        ImageIO.write(image, "jpeg", file);
        return Uri.fromFile(file);
    }

    /** The scanner from the intent the calling screen built: one page picked from the gallery, filtered and saved. */
    static FilterActivity scanPage(Intent scan, Uri page) {
        DocScannerMainActivity scanner = open(scan);
        // The scanner's first step must be a gallery pick (ACTION_GET_CONTENT) started for a
        // result.
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The pick is answered with RESULT_OK and the page's URI, as the gallery would answer it.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(page));
        // The scanner then starts the filter screen for that page.
        FilterActivity filter = open(shadowOf(scanner).getNextStartedActivity());
        filter.findViewById(R.id.btnGray).performClick();
        filter.findViewById(R.id.btnSave).performClick();
        // The filter screen, pressed Gray and then Save, must finish. It is returned so the caller
        // can read the next activity it started.
        idleUntil(filter::isFinishing, "the page saved");
        return filter;
    }

    /** For a screen that opened the scanner: one page scanned and Done pressed; the scanner's first screen sets no result. */
    static void scanOnePageFor(Activity screen, Intent scan) throws IOException {
        // One page from FormsJobTest.pickedImage for the given screen.
        FilterActivity filter = scanPage(scan, Uri.fromFile(FormsJobTest.pickedImage(screen)));
        NoteGroupActivity group = open(shadowOf(filter).getNextStartedActivity());
        group.findViewById(R.id.btnDone).performClick();
        idleUntil(group::isFinishing, "the scanner to close");
        // The calling screen is given RESULT_CANCELED with no data for its scan intent.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_CANCELED, null);
    }

    /** Two pages scanned from Home's scanner row (505) into one note group; returns its screen. */
    private static ActivityController<NoteGroupActivity> scanTwoPages(HomeActivity home) throws IOException {
        // Home's scanner row; the intent it starts is the one scanPage runs.
        home.onItemClick(505);
        FilterActivity first = scanPage(awaitStartedActivity(home), picture("page1.jpg", 60, 80));
        // The group screen started by the first page's filter, built as a controller so its
        // lifecycle can be driven.
        ActivityController<NoteGroupActivity> group = Robolectric.buildActivity(NoteGroupActivity.class, shadowOf(first).getNextStartedActivity()).setup();
        // Add page starts a second scan from the group screen.
        group.get().findViewById(R.id.btnAddPage).performClick();
        scanPage(shadowOf(group.get()).getNextStartedActivity(), picture("page2.jpg", 60, 80));
        // The group screen is paused and resumed after the second scan, before it is returned.
        group.pause().resume();
        return group;
    }

    /**
     * Two pages scanned into one group and Done pressed must give a stored PDF of two pages.
     */
    @Test
    @Config(shadows = PdfWriter.class)
    public void twoScannedPagesMakeAPdfOfTwoPages() throws Exception {
        HomeActivity home = homeAfterLogin("scan@example.com", "secret1");
        NoteGroupActivity group = scanTwoPages(home).get();
        RecyclerView pages = group.findViewById(R.id.rvNotes);
        // Both scanned pages are in the group's list.
        assertEquals(2, pages.getAdapter().getItemCount());

        group.findViewById(R.id.btnDone).performClick();
        NoteGroup[] stored = new NoteGroup[1];
        // The PDF is done once the first stored note group has a pdfPath.
        idleUntil(() -> (stored[0] = DBManager.getInstance().getAllNoteGroups().get(0)).pdfPath != null, "the PDF");
        // Both the PDF's image count and the group's notes come to two pages.
        assertEquals(2, stored[0].numOfImagesInPDF);
        assertEquals(2, stored[0].notes.size());
        // ISO-8859-1 maps each byte to one char, so the PDF's ASCII markers can be searched as
        // text.
        String pdf = new String(Files.readAllBytes(new File(stored[0].pdfPath).toPath()), StandardCharsets.ISO_8859_1);
        // %PDF and /Count 2 are what PdfWriter.writeTo writes for two finished pages.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("/Count 2"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the forms the document can be attached to
    }

    private static void tap(View v) {
        // One down and one up 10 ms later at (1, 1). The main looper is then idled past the
        // double-tap timeout plus 50 ms, so a handler waiting for a possible second tap has fired
        // before the caller goes on.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
    }

    private static void longPress(View v) {
        // After the down, the looper is idled past the long-press timeout plus 200 ms so the long
        // press fires. The up is then sent at the advanced uptime.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A long press puts the list in selection mode, and the row is ticked. */
    private static void tick(View row) {
        // Long press on the row's llmain, then the looper is idled so selection mode has bound the
        // boxes before chkShare is clicked.
        longPress(row.findViewById(R.id.llmain));
        shadowOf(Looper.getMainLooper()).idle();
        row.findViewById(R.id.chkShare).performClick();
    }

    /** The edit icon renames the ticked file to the name typed. */
    private static void rename(MybookActivity mybook, String name) {
        // The edit icon opens an AndroidX AlertDialog; the cast fails if the dialog is of another
        // kind.
        mybook.findViewById(R.id.ivEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog rename = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.rename_et)).setText(name);
        // The positive button commits the name, and settle lets the rename and the list's refresh
        // run.
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
    }

    /** My files from Home (508) with its scan folder opened, showing the two scanned pages and their group. */
    private static MybookActivity myScans(HomeActivity home) {
        // Home's item 508 opens My files.
        home.onItemClick(508);
        MybookActivity mybook = open(awaitStartedActivity(home));
        RecyclerView files = mybook.findViewById(R.id.rvLocal);
        idleUntil(() -> files.getChildCount() > 0, "My files");
        // Row 0 must be the scan folder MyScan, and a tap on it opens the scans list.
        assertEquals("MyScan", text(files.getChildAt(0), R.id.tvName)); // the scan folder, first
        tap(files.getChildAt(0).findViewById(R.id.llmain));
        RecyclerView scans = mybook.findViewById(R.id.rvScan);
        // Three rows: the two scanned pages and their note group.
        idleUntil(() -> scans.getChildCount() == 3, "the two pages and their group");
        return mybook;
    }

    /**
     * Scans listed in My files must make a one-page PDF of a ticked page. Renames must take effect
     * on disk, in the scanner's notes and in the list, while a blank rename changes nothing. A
     * page deleted from its sheet ends the selection.
     */
    @Test
    @Config(shadows = PdfWriter.class)
    public void myFilesListsTheScansOnOpeningAndRenamesOne() throws Exception {
        HomeActivity home = homeAfterLogin("files@example.com", "secret1");
        scanTwoPages(home);
        MybookActivity mybook = myScans(home);
        RecyclerView scans = mybook.findViewById(R.id.rvScan);
        // The first page's name, used below to check that its old file is gone.
        String page = text(scans.getChildAt(0), R.id.tvName);
        assertEquals(View.GONE, mybook.findViewById(R.id.ivPdf).getVisibility()); // nothing ticked, no PDF to make
        tick(scans.getChildAt(0));
        assertEquals(View.VISIBLE, mybook.findViewById(R.id.ivPdf).getVisibility()); // a PDF of the ticked page
        // The PDF icon builds a PDF of the ticked page and starts a viewer.
        mybook.findViewById(R.id.ivPdf).performClick();
        Intent[] viewer = new Intent[1];
        // Started activities are taken one by one until an ACTION_VIEW one appears; any started
        // before it are dropped.
        idleUntil(() -> (viewer[0] = shadowOf(mybook).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(viewer[0].getAction()), "the PDF shown");
        assertEquals("application/pdf", viewer[0].getType());
        // The PDF is read from Const.FOLDERS.PDF_PATH under the viewer URI's last path segment.
        String pdf = new String(Files.readAllBytes(new File(Const.FOLDERS.PDF_PATH, viewer[0].getData().getLastPathSegment()).toPath()), StandardCharsets.ISO_8859_1);
        // One ticked page gives /Count 1.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("/Count 1"));
        View edit = mybook.findViewById(R.id.ivEdit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        rename(mybook, "Invoice April");

        File scanFolder = new File(Constants.INSTANCE.getMY_SCAN_FILE_PATH());
        // The rename gives the file the new name plus .jpeg and removes the old file.
        assertTrue(new File(scanFolder, "Invoice April.jpeg").exists());
        assertFalse(new File(scanFolder, page).exists());
        boolean renamed = false;
        // A note in the scanner's DB must also carry the new name.
        for (Note note : DBManager.getInstance().getAllNoteGroups().get(0).notes) renamed |= note.name.equals("Invoice April.jpeg");
        assertTrue(renamed);
        // Once the list reloads, it must show the renamed file.
        idleUntil(() -> {
            for (int i = 0; i < scans.getChildCount(); i++) if (text(scans.getChildAt(i), R.id.tvName).equals("Invoice April.jpeg")) return true;
            return false;
        }, "the renamed page listed");
        assertEquals(View.GONE, edit.getVisibility()); // the selection starts empty again
        // Three rows are counted: two pages and the group.
        assertEquals(getString(R.string.total_transaction) + " 3", text(mybook.getWindow().getDecorView(), R.id.tvTotalTrx));
        // A new tick after the rename shows the edit icon again.
        tick(scans.getChildAt(1));
        assertEquals(View.VISIBLE, edit.getVisibility());
        // Counts the checked boxes over the visible rows; only the new tick may be checked.
        int ticked = 0;
        for (int i = 0; i < scans.getChildCount(); i++) if (((CompoundButton) scans.getChildAt(i).findViewById(R.id.chkShare)).isChecked()) ticked++;
        assertEquals(1, ticked); // the renamed row's box is not left ticked
        scans.getChildAt(1).findViewById(R.id.chkShare).performClick(); // unticked on the same screen
        assertEquals(View.GONE, edit.getVisibility());
        // The other page's name, used to check that a blank rename leaves its file in place.
        String other = text(scans.getChildAt(1), R.id.tvName);
        tick(scans.getChildAt(1));
        rename(mybook, "  "); // a blank name renames nothing
        assertTrue(new File(scanFolder, other).exists());
        // A blank name must not produce a file named only .jpeg, and the edit icon is hidden
        // afterwards.
        assertFalse(new File(scanFolder, ".jpeg").exists());
        assertEquals(View.GONE, edit.getVisibility());

        // opened again: the group's first page (its row shows it) renamed, then deleted on the same screen, leaves the list and the notes
        MybookActivity again = myScans(home);
        RecyclerView pages = again.findViewById(R.id.rvScan);
        // Row 2 is the group, and its shown name is its first page's name.
        String first = text(pages.getChildAt(2), R.id.tvName);
        // Ticks whichever of rows 0 and 1 shows that page.
        tick(pages.getChildAt(text(pages.getChildAt(0), R.id.tvName).equals(first) ? 0 : 1));
        rename(again, "Receipt May");
        String gone = "Receipt May.jpeg";
        // The renamed page's row is looked up again by name, since it may now be either of rows 0
        // and 1.
        View toGo = pages.getChildAt(text(pages.getChildAt(0), R.id.tvName).equals(gone) ? 0 : 1), row = toGo.findViewById(R.id.llmain);
        tap(row);
        ShadowDialog.getLatestDialog().findViewById(R.id.llProperties).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.etMp).isShown()); // the page's Properties show its MP
        tick(toGo); // ticked, then deleted from its sheet: the selection ends with it
        tap(row);
        // Delete from the sheet asks for confirmation in a platform AlertDialog, and its positive
        // button deletes.
        ShadowDialog.getLatestDialog().findViewById(R.id.llDelete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two rows are left: the other page and the group.
        idleUntil(() -> pages.getChildCount() == 2, "the page and the group left");
        assertFalse(new File(scanFolder, gone).exists());
        for (int i = 0; i < pages.getChildCount(); i++) assertFalse(gone.equals(text(pages.getChildAt(i), R.id.tvName)));
        // No box is left ticked and the share icon is hidden: the selection ended with the delete.
        for (int i = 0; i < pages.getChildCount(); i++) assertFalse(((CompoundButton) pages.getChildAt(i).findViewById(R.id.chkShare)).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.ivShare).getVisibility());
        // The group keeps one note, and it is not the deleted file.
        List<Note> left = DBManager.getInstance().getAllNoteGroups().get(0).notes;
        assertEquals(1, left.size());
        assertFalse(left.get(0).filePath.endsWith("/" + gone));
    }

    /**
     * Editing a page from My files must reopen its group, so a page added there is kept as a third
     * note.
     */
    @Test
    public void aPageAddedToAGroupOpenedFromMyFilesIsPickedAndKept() throws Exception {
        HomeActivity home = homeAfterLogin("addpage@example.com", "secret1");
        scanTwoPages(home);
        MybookActivity mybook = myScans(home);
        // A single tap on the first scan row opens its sheet, and Edit starts the scanner again.
        tap(((RecyclerView) mybook.findViewById(R.id.rvScan)).getChildAt(0).findViewById(R.id.llmain)); // a page's sheet: Edit
        ShadowDialog.getLatestDialog().findViewById(R.id.llEdit).performClick();
        Intent[] scanner = new Intent[1];
        idleUntil(() -> (scanner[0] = shadowOf(mybook).getNextStartedActivity()) != null, "the scanner");
        // The reopened scanner starts the group screen directly, without a gallery pick.
        DocScannerMainActivity reopened = open(scanner[0]);
        NoteGroupActivity group = open(shadowOf(reopened).getNextStartedActivity());
        group.findViewById(R.id.btnAddPage).performClick();
        scanPage(shadowOf(group).getNextStartedActivity(), picture("page3.jpg", 60, 80));
        // The group in the scanner's DB now holds three notes.
        assertEquals(3, DBManager.getInstance().getAllNoteGroups().get(0).notes.size());
    }

    /** Logs in and opens the S book's My files from Home's drawer. */
    private SbookActivity myFolders(String email) throws Exception {
        // Logs in with secret1, opens the S book from MY_FOLDER and switches to its My folders
        // view.
        HomeActivity home = homeAfterLogin(email, "secret1");
        home.onItemClick(Constants.MY_FOLDER);
        SbookActivity sbook = open(awaitStartedActivity(home));
        sbook.findViewById(R.id.llMyFolders).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sbook;
    }

    /** My files with a picture imported from the gallery: row 0 is the scan folder, row 1 the picture. */
    private SbookActivity myFilesWithAPicture(String email) throws Exception {
        SbookActivity sbook = myFolders(email);
        // The sort icon opens a popup window, and its Import item starts the gallery pick.
        sbook.findViewById(R.id.ivSort).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llImport).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(sbook).getNextStartedActivityForResult();
        // A 300 x 400 picture named shop.jpg is returned as the gallery's result.
        shadowOf(sbook).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture("shop.jpg", 300, 400)));
        RecyclerView files = sbook.findViewById(R.id.rvLocal);
        // Two rows: the scan folder and the imported picture.
        idleUntil(() -> files.getChildCount() == 2, "the scan folder and the imported picture");
        return sbook;
    }

    /**
     * When storage access is denied, Import must ask for it first, and the gallery must open once
     * the grant arrives.
     */
    @Test
    public void anImportAskedWithoutStorageAccessOpensTheGalleryOnceGranted() throws Exception {
        SbookActivity sbook = myFolders("ask@example.com");
        String[] storage = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        sbook.findViewById(R.id.ivSort).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llImport).performClick();
        // Import must request the permissions with request code 106 instead of opening the
        // gallery.
        assertEquals(106, shadowOf(sbook).getLastRequestedPermission().requestCode);
        // the host's part: the user allows both in the system's dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // The permission result is delivered by hand, with both permissions granted.
        sbook.onRequestPermissionsResult(106, storage, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED, android.content.pm.PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(sbook).getNextStartedActivityForResult();
        assertNotNull("the gallery opens once access is given", pick);
        // The gallery pick follows with request code 105.
        assertEquals(105, pick.requestCode);
    }

    @Test
    public void aFileImportedIntoTheSbookMyFilesIsTickedAndUnticked() throws Exception {
        SbookActivity sbook = myFilesWithAPicture("import@example.com");
        RecyclerView files = sbook.findViewById(R.id.rvLocal);

        // A long press on row 1, the picture's row, puts the list in selection mode.
        longPress(files.getChildAt(1).findViewById(R.id.llmain));
        shadowOf(Looper.getMainLooper()).idle();
        View tick = files.getChildAt(1).findViewById(R.id.chkShare);
        tick.performClick();
        // The action bar shows while a box is ticked.
        assertEquals(View.VISIBLE, sbook.findViewById(R.id.linearAction).getVisibility());
        tick.performClick(); // the last one unticked
        assertEquals(View.GONE, sbook.findViewById(R.id.linearAction).getVisibility());
    }

    @Test
    @Config(qualifiers = "de") // a device writing decimal commas
    public void anImportedPicturesPropertiesShowItsMegapixels() throws Exception {
        // The picture is 300 x 400 = 120000 pixels = 0.12 MP.
        RecyclerView files = myFilesWithAPicture("komma@example.com").findViewById(R.id.rvLocal);
        tap(files.getChildAt(1).findViewById(R.id.llmain));
        ShadowDialog.getLatestDialog().findViewById(R.id.llProperties).performClick();
        // The value is expected with a decimal dot, even under the German locale the qualifier
        // sets.
        assertEquals("0.12 MP", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.etMp));
    }

    /**
     * Three imports, then one row ticked while another is deleted from its sheet: the list and the
     * disk must agree, and the selection must end.
     */
    @Test
    public void aTopLevelFileDeletedFromItsSheetLeavesTheFilesOnDiskListedAndCounted() throws Exception {
        HomeActivity home = homeAfterLogin("delete@example.com", "secret1");
        home.onItemClick(508);
        MybookActivity mybook = open(awaitStartedActivity(home));
        RecyclerView files = mybook.findViewById(R.id.rvLocal);
        // Each import reuses the name shop.jpg at 30 x 40. The wait is for i + 1 rows: the scan
        // folder plus i pictures.
        for (int i = 1; i <= 3; i++) { // three pictures imported with the sort icon's Import
            mybook.findViewById(R.id.ivSort).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llImport).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(mybook).getNextStartedActivityForResult();
            shadowOf(mybook).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture("shop.jpg", 30, 40)));
            // A copy of i + 1 that the lambda can capture.
            int rows = i + 1;
            idleUntil(() -> files.getChildCount() == rows, "the scan folder and the imported pictures");
        }

        // Row 1 is ticked and row 2 is deleted from its own sheet.
        tick(files.getChildAt(1)); // one ticked, another deleted from its sheet
        tap(files.getChildAt(2).findViewById(R.id.llmain));
        ShadowDialog.getLatestDialog().findViewById(R.id.llDelete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is advanced 100 ms for the delete to take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> onDisk = new ArrayList<>(), shown = new ArrayList<>();
        // Files directly in FILE_PATH; the isFile filter leaves out folders such as the scan
        // folder.
        for (File file : new File(Constants.INSTANCE.getFILE_PATH()).listFiles(File::isFile)) onDisk.add(file.getName());
        // Rows from 1 on, skipping the scan folder row.
        for (int i = 1; i < files.getChildCount(); i++) shown.add(text(files.getChildAt(i), R.id.tvName));
        // Both lists are sorted, so only the names are compared, not their order.
        java.util.Collections.sort(onDisk);
        java.util.Collections.sort(shown);
        // Three imported and one deleted, so two remain.
        assertEquals(2, onDisk.size());
        assertEquals(onDisk, shown); // the scan folder, then the files left
        TextView header = mybook.findViewById(R.id.tvTotalTrx);
        // The header reads 3, the number of rows left counting the scan folder.
        assertEquals(getString(R.string.total_transaction) + " 3", header.getText().toString());
        assertTrue(header.isShown()); // the selection ended, its header stays
        assertEquals(View.GONE, mybook.findViewById(R.id.ivShare).getVisibility());
        // No row's box is visible once the selection has ended.
        for (int i = 0; i < files.getChildCount(); i++) assertFalse(files.getChildAt(i).findViewById(R.id.chkShare).isShown());
        longPress(files.getChildAt(1).findViewById(R.id.llmain)); // a new selection starts with no box ticked
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 1; i < files.getChildCount(); i++) assertFalse(((CompoundButton) files.getChildAt(i).findViewById(R.id.chkShare)).isChecked());
    }

    /**
     * A book opened in My books must ask for access first. Once the server's record grants it, the
     * book's two documents open, share a working link, and show their size.
     */
    @Test
    public void aBooksDocumentsOpenOnceAccessIsGiven() throws Exception {
        HomeActivity home = homeWithBranch("books@example.com");
        home.onItemClick(508);
        MybookActivity mybook = open(awaitStartedActivity(home));
        // Switches My files to the My books view.
        mybook.findViewById(R.id.ivMyBooks).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView books = mybook.findViewById(R.id.rvAWSData);
        idleUntil(() -> books.getChildCount() > 0, "the books");
        View cashBook = books.getChildAt(0);
        // Opening the first book shows a dialog first, and btnPos sends the access request.
        cashBook.findViewById(R.id.llmain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnPos).performClick();
        // Waits for a new dialog after the request.
        idleUntil(() -> ShadowDialog.getLatestDialog() != ask, "the server's answer");

        // the head office gives access (no call of the app does: the stand-in server's data)
        Object store = ReflectionHelpers.getField(server, "store");
        Map<String, Object> asked = ReflectionHelpers.callInstanceMethod(store, "find",
                ReflectionHelpers.ClassParameter.from(String.class, "my_books"),
                ReflectionHelpers.ClassParameter.from(Predicate.class, (Predicate<Map<String, Object>>) r -> "Cash book".equals(r.get("book_name"))));
        asked.put("status", 1);
        SessionManager s = session();
        // The month folder of the branch's day-open date, parsed as yyyy-MM-dd and written as
        // yyyy-MMM in the default locale, under slug/shortCode-ashram_id/cash-book/.
        String month = s.getS3Slug() + "/" + s.getShortCode() + "-" + s.getSelectedBranch().ashram_id + "/cash-book/"
                + new SimpleDateFormat("yyyy-MMM", Locale.getDefault()).format(new SimpleDateFormat("yyyy-MM-dd").parse(s.getSelectedBranch().dayopenDate));
        byte[] jpeg = Files.readAllBytes(new File(picture("bill.jpg", 300, 400).getPath()).toPath());
        submitted(month + "/bill-1.jpeg", "PV-1", jpeg);
        submitted(month + "/bill-2.jpeg", "PV-2", jpeg);

        // Sync is pressed so the app refreshes before the book is opened again.
        mybook.findViewById(R.id.ivSyncForApi).performClick();
        settle(1000);
        books.getChildAt(0).findViewById(R.id.llmain).performClick();
        settle(500);
        // The book opens as a fragment found by its tag.
        Fragment book = mybook.getSupportFragmentManager().findFragmentByTag("MyBookCashBookFragment");
        assertNotNull("the book opens once access is given", book);
        RecyclerView docs = book.requireView().findViewById(R.id.rvAWSData);
        idleUntil(() -> docs.getAdapter().getItemCount() == 2 && docs.getChildCount() == 2, "the book's documents");
        doubleTap(docs.getChildAt(0).findViewById(R.id.llmainLayout));
        ImageView shown = ShadowDialog.getLatestDialog().findViewById(R.id.imgProfileDialog);
        idleUntil(() -> shown.getDrawable() instanceof BitmapDrawable, "the document opened");
        Bitmap image = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(image.getWidth() + " x " + image.getHeight(), image.getWidth() * 4, image.getHeight() * 3);

        // one tap: the sheet shares the document's link, and its properties show the picture's size
        tap(docs.getChildAt(1).findViewById(R.id.llmainLayout));
        ShadowDialog.getLatestDialog().findViewById(R.id.llShare).performClick();
        Intent[] chooser = new Intent[1];
        idleUntil(() -> (chooser[0] = shadowOf(mybook).getNextStartedActivity()) != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()), "the share");
        // The link is the EXTRA_TEXT of the intent wrapped in the chooser.
        String link = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith("https://"));
        // The link is fetched, and it must return exactly the uploaded bytes.
        try (java.io.InputStream in = new URL(link).openStream()) { assertTrue(java.util.Arrays.equals(jpeg, in.readAllBytes())); }
        tap(docs.getChildAt(1).findViewById(R.id.llmainLayout));
        ShadowDialog.getLatestDialog().findViewById(R.id.llProperties).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.etOrientation) != null, "the properties");
        // The orientation field shows the picture as width*height, 300*400.
        assertEquals("300*400", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.etOrientation));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.etSize).isShown());
        tap(docs.getChildAt(1).findViewById(R.id.llmainLayout));
        ShadowDialog.getLatestDialog().findViewById(R.id.lldataInfile).performClick();
        assertNoImageFields(ShadowDialog.getLatestDialog());
    }

    /**
     * Renaming a tag while clearing its value must still save it and list it under the new name.
     */
    @Test
    public void aTagRenamedWithItsValueClearedIsSaved() throws Exception {
        HomeActivity home = homeAfterLogin("tagedit@example.com", "secret1");
        home.onItemClick(508);
        MybookActivity mybook = open(awaitStartedActivity(home));
        settle(1000);
        // Item 516 of My files starts the tag screen.
        mybook.onItemClick(516);
        TagCreateAndListingActivity tags = open(awaitStartedActivity(mybook));
        settle(500);
        tags.findViewById(R.id.btnCreateTag).performClick();
        RecyclerView made = tags.findViewById(R.id.rvCreatedTagList);
        // Waits for the row showing My Tag1.
        idleUntil(() -> row(made, "My Tag1") != null, "the tags");
        rowOf(row(made, "My Tag1")).findViewById(R.id.linearTag).performClick();
        ((EditText) tags.findViewById(R.id.edtTagName)).setText("Bills");
        ((EditText) tags.findViewById(R.id.edtTagValueEdit)).setText("");
        tags.findViewById(R.id.btnTagUpdate).performClick();
        // Done once a Bills row is listed and the list is shown.
        idleUntil(() -> row(made, "Bills") != null && made.isShown(), "the renamed tag listed");
    }

    /**
     * Tags are made, including a rejected empty name, and Rent is applied to both scanned pages.
     * The grid's counts and Rent's image list are then checked.
     */
    @Test
    public void tagsAreMadeAppliedToTwoImagesAndViewedByTag() throws Exception {
        HomeActivity home = homeAfterLogin("tags@example.com", "secret1");
        scanTwoPages(home);
        home.onItemClick(508);
        MybookActivity mybook = open(awaitStartedActivity(home));
        settle(1000);
        mybook.onItemClick(516);
        TagCreateAndListingActivity tags = open(awaitStartedActivity(mybook));
        settle(500);

        tags.findViewById(R.id.btnCreateTag).performClick();
        // The empty name comes first to hit the name check; Rent and Travel are made after it.
        for (String name : new String[] {"", "Rent", "Travel"}) {
            tags.findViewById(R.id.floatAddTag).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            androidx.appcompat.app.AlertDialog create = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) create.findViewById(R.id.edtTagNameCreate)).setText(name);
            ((EditText) create.findViewById(R.id.edtTagTextCreate)).setText(name + " bills");
            ((EditText) create.findViewById(R.id.edtTagValueCreate)).setText("0");
            create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits until another dialog has replaced the create dialog or the create dialog has
            // closed.
            idleUntil(() -> ShadowDialog.getLatestDialog() != create || !create.isShowing(), "the tag made");
            if (name.isEmpty()) {
                assertEquals("Please enter the tag name", text(ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMsg).getRootView(), R.id.tvAlertMsg));
                // The create dialog stays open behind the warning, so it is dismissed by hand.
                create.dismiss();
            }
        }
        List<String> made = new ArrayList<>();
        for (TAGMaster tag : tags.getTagsList()) made.add(tag.getId() + " " + tag.getTagName());
        // Ids 1 to 4 existed before, and Rent and Travel take 5 and 6, which shows the empty name
        // made no tag.
        assertEquals("[1 UnTagged, 2 My Tag1, 3 My Tag2, 4 My Tag3, 5 Rent, 6 Travel]", made.toString());

        tags.findViewById(R.id.btnImageTag).performClick();
        RecyclerView grid = tags.findViewById(R.id.rvTagList);
        // Six tiles: UnTagged first, then the five named tags.
        idleUntil(() -> grid.getChildCount() == 6, "the tags");
        for (int image = 0; image < 2; image++) {
            grid.getChildAt(0).findViewById(R.id.llTiles).performClick(); // UnTagged
            RecyclerView untagged = tags.findViewById(R.id.rvUnTagList);
            // The number of untagged images left: 2 on the first pass, 1 on the second.
            int left = 2 - image;
            idleUntil(() -> untagged.getChildCount() == left, "the untagged images");
            untagged.getChildAt(0).findViewById(R.id.llTiles).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.llEditTags).performClick();
            Dialog tagIt = ShadowDialog.getLatestDialog();
            // Choose tag opens the tag list inside the dialog.
            tagIt.findViewById(R.id.linearChooseTag).performClick();
            RecyclerView choices = tagIt.findViewById(R.id.rvTagList);
            assertEquals(View.VISIBLE, choices.getVisibility()); // one tap shows the tags
            shadowOf(Looper.getMainLooper()).idle();
            // Rent is child 3 of the dialog's list but child 4 of the grid, where UnTagged is
            // child 0.
            choices.getChildAt(3).findViewById(R.id.linearTag).performClick(); // Rent
            ((EditText) tagIt.findViewById(R.id.edtTagValue)).setText("" + (100 + image));
            tagIt.findViewById(R.id.btnPos).performClick();
            // The image leaves the untagged list once it is saved.
            idleUntil(() -> untagged.getChildCount() == left - 1, "the image tagged");
            // Back to the grid, which must show all six tiles again.
            tags.onBackPressed();
            idleUntil(() -> grid.getChildCount() == 6, "the tags");
        }
        idleUntil(() -> row(grid, "( 2 )") != null, "the two images counted under Rent");
        List<String> counts = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            TextView count = grid.getChildAt(i).findViewById(R.id.tvCount);
            // Each tile's name plus its count when visible; trim removes the trailing space left
            // by a hidden count.
            counts.add((text(grid.getChildAt(i), R.id.tvName) + " " + (count.getVisibility() == View.VISIBLE ? count.getText() : "")).trim());
        }
        assertEquals("[UnTagged ( 0 ), My Tag1, My Tag2, My Tag3, Rent ( 2 ), Travel]", counts.toString()); // a tag no image has shows no count

        grid.getChildAt(4).findViewById(R.id.llTiles).performClick(); // Rent
        RecyclerView tagged = tags.findViewById(R.id.rvImageList);
        idleUntil(() -> tagged.getChildCount() == 2, "the images tagged Rent");
        assertEquals("Rent", ((TextView) tags.findViewById(R.id.tvToolBarTitle)).getText().toString());
        tap(tagged.getChildAt(0).findViewById(R.id.llmain));
        ShadowDialog.getLatestDialog().findViewById(R.id.llProperties).performClick();
        View properties = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The size is the file's length divided by 1024 with integer division, plus KB, so a
        // 5000-byte file shows 4 KB.
        assertEquals(new File(text(properties, R.id.etStorageImages)).length() / 1024 + " KB", text(properties, R.id.etSize));
        assertTrue(properties.findViewById(R.id.etMp).isShown());
    }

    /**
     * A ticked file must stay ticked, and no other file may appear ticked, while recycled row
     * views scroll through the list.
     */
    @Test
    public void aTickedFileScrolledOutOfSightLeavesNoOtherRowTickedAndStaysTicked() throws Exception {
        HomeActivity home = homeAfterLogin("scroll@example.com", "secret1");
        home.onItemClick(508);
        MybookActivity mybook = open(awaitStartedActivity(home));
        RecyclerView files = mybook.findViewById(R.id.rvLocal);
        // Fourteen 30 x 40 imports, so the list can scroll.
        for (int i = 1; i <= 14; i++) { // more pictures than the screen shows, imported with the sort icon's Import
            mybook.findViewById(R.id.ivSort).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llImport).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(mybook).getNextStartedActivityForResult();
            shadowOf(mybook).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture("shop.jpg", 30, 40)));
            int rows = i + 1;
            // The adapter count is used, not the children, since rows beyond the screen are not
            // laid out.
            idleUntil(() -> files.getAdapter().getItemCount() == rows, "the scan folder and the imported pictures");
        }
        // The name of the first file row, which is the one ticked.
        String ticked = text(files.getChildAt(1), R.id.tvName);
        longPress(files.getChildAt(1).findViewById(R.id.llmain)); // selection mode: the list is bound again, on row views it may reassign
        shadowOf(Looper.getMainLooper()).idle();
        // After rebinding, the row showing that name is found again and its box is clicked.
        rowOf(textEndingWith(files, ticked)).findViewById(R.id.chkShare).performClick(); // the box of the row showing that file
        // The list must be able to scroll, or the loop below would never see a reused row.
        assertTrue(files.canScrollVertically(1));

        for (int dy : new int[] {50, -50}) { // down to the end and back up, a little at a time: the row views are reused for other files
            do {
                // Steps of 50 px down, then of -50 up; after each step the looper runs so the rows
                // are rebound.
                files.scrollBy(0, dy);
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < files.getChildCount(); i++) {
                    View row = files.getChildAt(i);
                    // Every visible row's box must be checked exactly when its name is the ticked
                    // file's; the message names the row.
                    assertEquals(text(row, R.id.tvName), ticked.equals(text(row, R.id.tvName)), ((CompoundButton) row.findViewById(R.id.chkShare)).isChecked());
                }
            } while (files.canScrollVertically(dy));
        }
        boolean back = false; // back at the top, the ticked file is in sight again, and ticked as checked above
        // Back at the top, the ticked file's row must be in sight.
        for (int i = 0; i < files.getChildCount(); i++) back |= ticked.equals(text(files.getChildAt(i), R.id.tvName));
        assertTrue(back);
    }

    /**
     * The host's part: a PDF writer for PdfDocument, whose native writer Robolectric lacks. Pages are drawn on
     * bitmaps of their size and written as the pages of a plain PDF.
     */
    @Implements(PdfDocument.class)
    public static class PdfWriter {
        /**
         * The infos of finished pages in finish order; writeTo writes one PDF page for each entry.
         */
        private final List<PdfDocument.PageInfo> pages = new ArrayList<>();

        /**
         * The constructor is skipped, so no native document is made.
         */
        @Implementation
        protected void __constructor__() {}

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            // A bitmap-backed canvas of the page's size, so the app's drawing on the page runs.
            Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
            // The Page is built by reflection from the canvas and the info.
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ReflectionHelpers.ClassParameter.from(Canvas.class, canvas),
                    ReflectionHelpers.ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
            // Only the page's info is kept; what was drawn on it is not written.
            pages.add(page.getInfo());
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // Object 1 is the catalog, object 2 the page tree, and page i is object i + 3. For two
            // pages this gives Kids [3 0 R 4 0 R ] and /Count 2, followed by objects 3 and 4 with
            // their MediaBoxes.
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [");
            for (int i = 0; i < pages.size(); i++) pdf.append(i + 3).append(" 0 R ");
            pdf.append("] /Count ").append(pages.size()).append(" >> endobj\n");
            for (int i = 0; i < pages.size(); i++) {
                pdf.append(i + 3).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 ").append(pages.get(i).getPageWidth())
                        .append(' ').append(pages.get(i).getPageHeight()).append("] >> endobj\n");
            }
            // Written as ISO-8859-1, the charset the tests read PDFs back with.
            out.write(pdf.append("trailer << /Root 1 0 R >>\n%%EOF\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        }

        /**
         * Nothing native to release.
         */
        @Implementation
        protected void close() {}
    }
}
