/*
 * Lets a sparse int-to-boolean map travel inside a Parcel. writeToParcel writes the entry count,
 * then each key and its boxed value in index order. The private Parcel constructor reads them back
 * in that same order and re-inserts them with put, so the two methods must keep this layout in
 * step.
 */
package vi.pdfscanner.activity.adapters;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

public class ParcelableSparseBooleanArray extends SparseBooleanArray implements Parcelable {
    /**
     * The Parcel framework looks up this CREATOR field to rebuild instances and arrays of them.
     */
    public static Parcelable.Creator<ParcelableSparseBooleanArray> CREATOR = new Parcelable.Creator<ParcelableSparseBooleanArray>() {
        public ParcelableSparseBooleanArray createFromParcel(Parcel parcel) {
            return new ParcelableSparseBooleanArray(parcel);
        }

        public ParcelableSparseBooleanArray[] newArray(int size) {
            return new ParcelableSparseBooleanArray[size];
        }
    };

    public ParcelableSparseBooleanArray() {
    }

    private ParcelableSparseBooleanArray(Parcel parcel) {
        int count = parcel.readInt();
        for (int i = 0; i < count; i++) {
            // readValue returns the Boolean that writeValue boxed, and the cast unboxes it for
            // put.
            put(parcel.readInt(), (Boolean) parcel.readValue(null));
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(size());
        for (int i = 0; i < size(); i++) {
            parcel.writeInt(keyAt(i));
            parcel.writeValue(Boolean.valueOf(valueAt(i)));
        }
    }
}
