/*
 * Carries a form's menu id, sub-menu id, name and alias between Android components by writing them
 * into a Parcel and reading them back. CREATOR rebuilds each instance through the package-private
 * Parcel constructor.
 */
package vi.pdfscanner.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A transaction form (sub-menu) that a document can be attached to, with the menu holding it.
 */
public class SubMenuDoc implements Parcelable {
    public int menu_id;
    public int sub_menu_id;
    public String name;
    public String alias_name;

    public SubMenuDoc(int menu_id, int sub_menu_id, String name, String alias_name) {
        this.menu_id = menu_id;
        this.sub_menu_id = sub_menu_id;
        this.name = name;
        this.alias_name = alias_name;
    }

    // Read order must match writeToParcel
    SubMenuDoc(Parcel in) {
        this.menu_id = in.readInt();
        this.sub_menu_id = in.readInt();
        this.name = in.readString();
        this.alias_name = in.readString();
    }

    /**
     * Android requires a static field named CREATOR to unparcel this type; newArray supplies typed
     * arrays for parcelled lists and arrays.
     */
    public static final Creator<SubMenuDoc> CREATOR = new Creator<SubMenuDoc>() {
        @Override
        public SubMenuDoc createFromParcel(Parcel in) {
            return new SubMenuDoc(in);
        }

        @Override
        public SubMenuDoc[] newArray(int size) {
            return new SubMenuDoc[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because none of the four fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints are written first and the two strings after them; writeString also records
        // a null name or alias.
        dest.writeInt(this.menu_id);
        dest.writeInt(this.sub_menu_id);
        dest.writeString(this.name);
        dest.writeString(this.alias_name);
    }
}
