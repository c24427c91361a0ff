/*
 * A page that is stored through DBFlow's BaseModel and is also passed between components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them: ints and strings as they are, and createdAt as a long with -1 for null. The
 * noteGroupForeignKeyContainer link stays null on a Note rebuilt from a parcel until
 * associateNoteGroup sets it. NoteGroup rebuilds its notes list through CREATOR.
 */
package vi.pdfscanner.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

import java.util.Date;

/**
 * One scanned page: its image file and the image's details, in a note group.
 */
public class Note extends BaseModel implements Parcelable {
    public int id;
    public String name;
    public String imageName;
    public Date createdAt;
    public int storageType;
    public String fileSize;
    public String filePath;
    public String orientation;
    public String megaPixel;
    public String time;
    // "rear" or "front": the camera side the image is from
    public String imageType;
    // The group the page belongs to, by its id
    public ForeignKeyContainer<NoteGroup> noteGroupForeignKeyContainer;

    public Note() {
    }

    public void associateNoteGroup(NoteGroup noteGroup) {
        // Replaces any earlier link with a container that DBFlow's adapter for NoteGroup builds
        // from the given group.
        noteGroupForeignKeyContainer = FlowManager.getContainerAdapter(NoteGroup.class).toForeignKeyContainer(noteGroup);
    }

    // Read order must match writeToParcel; the group link is not carried
    protected Note(Parcel in) {
        id = in.readInt();
        name = in.readString();
        imageName = in.readString();
        long created = in.readLong();
        // Reverses the sentinel written in writeToParcel: -1 comes back as null, and any other
        // value is milliseconds since the epoch.
        createdAt = created == -1 ? null : new Date(created);
        storageType = in.readInt();
        fileSize = in.readString();
        filePath = in.readString();
        orientation = in.readString();
        megaPixel = in.readString();
        time = in.readString();
        imageType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imageName);
        // A long is written even for a null date, so every later field stays at the position the
        // reader expects.
        dest.writeLong(createdAt == null ? -1 : createdAt.getTime());
        dest.writeInt(storageType);
        dest.writeString(fileSize);
        dest.writeString(filePath);
        dest.writeString(orientation);
        dest.writeString(megaPixel);
        dest.writeString(time);
        dest.writeString(imageType);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcel finds this public static field to rebuild Notes. NoteGroup's parcel constructor uses
     * it for its typed list of notes.
     */
    public static final Creator<Note> CREATOR = new Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel in) {
            return new Note(in);
        }

        @Override
        public Note[] newArray(int size) {
            // Used for typed arrays; the slots start as null.
            return new Note[size];
        }
    };
}
