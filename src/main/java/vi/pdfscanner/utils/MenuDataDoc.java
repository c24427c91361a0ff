/*
 * Parcelable holder for a master menu entry with its id, names, icon strings and a list of
 * SubMenuDoc children, letting it travel through Android Parcels.
 */
package vi.pdfscanner.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MenuDataDoc implements Parcelable {
    public int id;        //ini id Master Menu
    public String master_menu;
    public String master_icon;
    public String alias_icon;
    public String alias_name;
    public ArrayList<SubMenuDoc> sub_menu;

    /**
     * Reads fields in exactly the order writeToParcel writes them, with sub_menu third; reordering
     * either side corrupts every later field.
     */
    MenuDataDoc(Parcel in) {
        this.id = in.readInt();
        this.master_menu = in.readString();
        this.sub_menu = in.createTypedArrayList(SubMenuDoc.CREATOR);
        this.master_icon = in.readString();
        this.alias_icon = in.readString();
        this.alias_name = in.readString();
    }

    /**
     * Raw Creator that produces MenuDataDoc instances and arrays when unparcelling.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public MenuDataDoc createFromParcel(Parcel in) {
            return new MenuDataDoc(in);
        }

        @Override
        public MenuDataDoc[] newArray(int size) {
            return new MenuDataDoc[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.master_menu);
        // Written as a typed list so createTypedArrayList can rebuild it with SubMenuDoc.CREATOR.
        dest.writeTypedList(this.sub_menu);
        dest.writeString(this.master_icon);
        dest.writeString(this.alias_icon);
        dest.writeString(this.alias_name);
    }
}
