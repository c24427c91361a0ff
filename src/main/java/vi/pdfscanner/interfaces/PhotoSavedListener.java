package vi.pdfscanner.interfaces;

import vi.pdfscanner.db.models.NoteGroup;

/**
 * Told when an image file has been written, and when the note group holding it has been stored.
 */
public interface PhotoSavedListener {
    void photoSaved(String path, String name);

    void onNoteGroupSaved(NoteGroup noteGroup);
}
