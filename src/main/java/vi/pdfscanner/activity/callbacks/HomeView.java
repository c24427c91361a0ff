/*
 * Callbacks for showing note and note-group lists, an empty state and a renamed-note list, along
 * with the inherited Context.
 */
package vi.pdfscanner.activity.callbacks;

import java.util.List;

import vi.pdfscanner.db.models.Note;
import vi.pdfscanner.db.models.NoteGroup;

public interface HomeView extends BaseView {
    void showEmptyMessage();

    void loadNote(List<Note> notes, List<NoteGroup> noteGroups);

    void loadNoteGroups(List<NoteGroup> noteGroups);

    void loadNoteRename(List<Note> notes);
}
