package vi.pdfscanner.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A scanned document: its pages (notes) and the PDF made of them.
 */
public class NoteGroup extends BaseModel implements Parcelable {
    public int id;
    public String name;
    // The camera side of its images: "front" for the selfie group, else "rear"
    public String type;
    public String pdfPath;
    public int numOfImagesInPDF;
    public boolean imageMode;
    // The pages, loaded with the group
    public List<Note> notes = new ArrayList<>();

    public NoteGroup() {
    }

    // Read order must match writeToParcel
    protected NoteGroup(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readString();
        pdfPath = in.readString();
        numOfImagesInPDF = in.readInt();
        imageMode = in.readInt() == 1;
        notes = in.createTypedArrayList(Note.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(pdfPath);
        dest.writeInt(numOfImagesInPDF);
        dest.writeInt(imageMode ? 1 : 0);
        dest.writeTypedList(notes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoteGroup> CREATOR = new Creator<NoteGroup>() {
        @Override
        public NoteGroup createFromParcel(Parcel in) {
            return new NoteGroup(in);
        }

        @Override
        public NoteGroup[] newArray(int size) {
            return new NoteGroup[size];
        }
    };
}
