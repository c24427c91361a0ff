/*
 * The tests store scanned pages through DBManager on a DBFlow database, send a NoteGroup through a
 * real Intent parcel with Parceler, and check how PDFEngine.checkIfPDFExists weighs the file times
 * of a PDF against its pages. The database tests need FlowManager.init to have run first. The PDF
 * test writes empty files under the app's image and PDF folders.
 */
package vi.pdfscanner.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import imagestopdf.PDFEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vi.pdfscanner.db.models.NoteGroup;
import vi.pdfscanner.main.Const;

/**
 * Scanned pages are kept as notes in note groups, travel between the scanner's screens, and a
 * document's PDF is made again once a page changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScannerStorageTest {

    @Before
    public void setUp() {
        // Each call builds a fresh database holder. Without this call, FlowManager throws
        // IllegalStateException as soon as DBManager asks for a table's database.
        FlowManager.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pagesAreStoredInTheirGroup() {
        DBManager db = DBManager.getInstance();
        // The test expects the group's first note to be created from these same arguments:
        // stored.notes.get(0) has the path /scan/a.jpeg.
        NoteGroup group = db.createNoteGroup("a.jpeg", "a.jpeg", 0, "12", "/scan/a.jpeg", "800 * 600", "0.47", "01-Jan-2024 | 10:00 AM", "a.jpeg", false, "rear");
        db.insertNote(group, "b.jpeg", "b.jpeg", 0, "14", "/scan/b.jpeg", "800 * 600", "0.47", "01-Jan-2024 | 10:01 AM", "rear");
        db.createSelfieGroup("c.jpeg", "c.jpeg", 0, "9", "/scan/c.jpeg", "600 * 800", "0.47", "01-Jan-2024 | 10:02 AM", "c.jpeg", false);

        // The selfie group counts among all groups, so the total is 2, not 1.
        List<NoteGroup> groups = db.getAllNoteGroups();
        assertEquals(2, groups.size());
        NoteGroup stored = db.getNoteGroup(group.id);
        assertEquals("a.jpeg", stored.name);
        // The notes come back in the order they were inserted: a, then b.
        assertEquals(Arrays.asList("/scan/a.jpeg", "/scan/b.jpeg"), Arrays.asList(stored.notes.get(0).filePath, stored.notes.get(1).filePath));
        assertEquals("c.jpeg", db.getSelfieNoteGroup().notes.get(0).name);

        db.updateNoteNameFromLocal(stored.notes.get(1).id, "Invoice.jpeg", "/scan/Invoice.jpeg");
        assertEquals("/scan/Invoice.jpeg", db.getNoteGroup(group.id).notes.get(1).filePath);

        db.deleteNote(stored.notes.get(0).id);
        assertEquals(1, db.getNoteGroup(group.id).notes.size());
        // Deleting the group makes getNoteGroup return null, and only the selfie group is left in
        // the count.
        db.deleteNoteGroup(group.id);
        assertNull(db.getNoteGroup(group.id));
        assertEquals(1, db.getAllNoteGroups().size());
    }

    @Test
    public void groupTravelsInAnIntent() {
        NoteGroup group = DBManager.getInstance().createNoteGroup("a.jpeg", "a.jpeg", 0, "12", "/scan/a.jpeg", null, null, null, "Receipts", true, "rear");
        // The extra is keyed by the class's simple name, and the same key reads it back.
        Intent intent = new Intent().putExtra(NoteGroup.class.getSimpleName(), Parcels.wrap(group));
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets Intent.CREATOR read from the start, so the group really
        // passes through serialization rather than being shared as the same object.
        parcel.setDataPosition(0);
        NoteGroup read = Parcels.unwrap(Intent.CREATOR.createFromParcel(parcel).getParcelableExtra(NoteGroup.class.getSimpleName()));
        parcel.recycle();
        assertEquals(group.id, read.id);
        assertEquals("Receipts", read.name);
        assertTrue(read.imageMode);
        assertEquals("/scan/a.jpeg", read.notes.get(0).filePath);
    }

    @Test
    public void pdfCountsAsMadeUntilAPageChanges() throws IOException {
        File first = page("first.jpeg");
        File second = page("second.jpeg");
        List<File> pages = Arrays.asList(first, second);
        assertFalse(PDFEngine.getInstance().checkIfPDFExists(pages, first.getAbsolutePath()));

        // The test expects the PDF for a document to be named after its first page (first.jpeg
        // gives first.pdf) inside the PDF folder.
        File pdf = new File(Const.FOLDERS.PDF_PATH, "first.pdf");
        pdf.getParentFile().mkdirs();
        new FileOutputStream(pdf).close();
        // The PDF is one second newer than the newest page, so it counts as made.
        pdf.setLastModified(second.lastModified() + 1000);
        assertTrue(PDFEngine.getInstance().checkIfPDFExists(pages, first.getAbsolutePath()));

        // The second page is now one second newer than the PDF, so the PDF no longer counts as
        // made.
        second.setLastModified(pdf.lastModified() + 1000);
        assertFalse(PDFEngine.getInstance().checkIfPDFExists(pages, first.getAbsolutePath()));
    }

    /**
     * Creates an empty page file in the image folder, making the folder first if it is missing.
     */
    private File page(String name) throws IOException {
        File folder = new File(Const.FOLDERS.IMAGE_PATH);
        folder.mkdirs();
        File file = new File(folder, name);
        new FileOutputStream(file).close();
        return file;
    }
}
