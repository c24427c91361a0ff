package vi.pdfscanner.db;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.Date;
import java.util.List;

import vi.pdfscanner.db.models.Note;
import vi.pdfscanner.db.models.NoteGroup;
import vi.pdfscanner.db.models.NoteGroup_Table;
import vi.pdfscanner.db.models.Note_Table;

/**
 * Reads and writes the scanned documents (note groups) and their pages (notes).
 */
public class DBManager {
    // Type of the one group that holds the front camera's images
    private static final String SELFIE = "front";

    private static DBManager instance;

    private DBManager() {
    }

    public static synchronized DBManager getInstance() {
        if (instance == null) {
            instance = new DBManager();
        }
        return instance;
    }

    /** Every group, each with its notes. */
    public List<NoteGroup> getAllNoteGroups() {
        List<NoteGroup> noteGroups = new Select().from(NoteGroup.class).queryList();
        for (NoteGroup noteGroup : noteGroups) {
            loadNotes(noteGroup);
        }
        return noteGroups;
    }

    /** The group with its notes, or null. */
    public NoteGroup getNoteGroup(int id) {
        return loadNotes(new Select().from(NoteGroup.class).where(NoteGroup_Table.id.eq(id)).querySingle());
    }

    public NoteGroup getSelfieNoteGroup() {
        return loadNotes(new Select().from(NoteGroup.class).where(NoteGroup_Table.type.eq(SELFIE)).querySingle());
    }

    /** A new group named groupName holding the one note described. */
    public NoteGroup createNoteGroup(String name, String imageName, int storageType, String fileSize, String filePath,
                                     String orientation, String megaPixel, String time, String groupName, boolean mode, String imageType) {
        NoteGroup noteGroup = new NoteGroup();
        noteGroup.name = groupName;
        noteGroup.type = imageType;
        noteGroup.imageMode = mode;
        noteGroup.insert();
        return insertNote(noteGroup, name, imageName, storageType, fileSize, filePath, orientation, megaPixel, time, imageType);
    }

    public NoteGroup createSelfieGroup(String name, String imageName, int storageType, String fileSize, String filePath,
                                       String orientation, String megaPixel, String time, String groupName, boolean mode) {
        return createNoteGroup(name, imageName, storageType, fileSize, filePath, orientation, megaPixel, time, groupName, mode, SELFIE);
    }

    /** Stores a new note in the group and adds it to the group's notes. */
    public NoteGroup insertNote(NoteGroup noteGroup, String name, String imageName, int storageType, String fileSize, String filePath,
                                String orientation, String megaPixel, String time, String imageType) {
        Note note = new Note();
        note.name = name;
        note.imageName = imageName;
        note.createdAt = new Date();
        note.storageType = storageType;
        note.fileSize = fileSize;
        note.filePath = filePath;
        note.orientation = orientation;
        note.megaPixel = megaPixel;
        note.time = time;
        note.imageType = imageType;
        note.associateNoteGroup(noteGroup);
        note.insert();
        noteGroup.notes.add(note);
        return noteGroup;
    }

    /** Points the group's note at a new image (a retake or an edit). */
    public void updateExistingImage(int noteId, int groupId, String name, String imageName, Date createdAt, int storageType,
                                    String fileSize, String filePath, String orientation, String megaPixel, String time) {
        Note note = new Select().from(Note.class).where(Note_Table.id.eq(noteId), Note_Table.noteGroupId.eq(groupId)).querySingle();
        if (note == null) {
            return;
        }
        note.name = name;
        note.imageName = imageName;
        note.createdAt = createdAt;
        note.storageType = storageType;
        note.fileSize = fileSize;
        note.filePath = filePath;
        note.orientation = orientation;
        note.megaPixel = megaPixel;
        note.time = time;
        note.update();
    }

    /** Renames the note's image (the file itself is renamed by the caller). */
    public void updateNoteNameFromLocal(int noteId, String name, String filePath) {
        Note note = new Select().from(Note.class).where(Note_Table.id.eq(noteId)).querySingle();
        if (note == null) {
            return;
        }
        note.name = name;
        note.imageName = name;
        note.filePath = filePath;
        note.update();
    }

    public void deleteNote(int noteId) {
        Note note = new Note();
        note.id = noteId;
        note.delete();
    }

    /** Deletes the group and its notes. */
    public void deleteNoteGroup(int groupId) {
        NoteGroup noteGroup = getNoteGroup(groupId);
        if (noteGroup == null) {
            return;
        }
        for (Note note : noteGroup.notes) {
            note.delete();
        }
        noteGroup.delete();
    }

    private NoteGroup loadNotes(NoteGroup noteGroup) {
        if (noteGroup != null) {
            noteGroup.notes = new Select().from(Note.class).where(Note_Table.noteGroupId.eq(noteGroup.id)).queryList();
        }
        return noteGroup;
    }
}
