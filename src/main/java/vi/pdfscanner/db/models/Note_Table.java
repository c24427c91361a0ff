/*
 * Declares a typed property for each Note column, for building conditions such as the id match in
 * Note_Adapter, and maps a column name back to its property. createdAt is typed as Date although
 * the table stores it as INTEGER, and noteGroupId is a plain Integer property for the foreign key
 * column.
 */
package vi.pdfscanner.db.models;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

public final class Note_Table {
    public static final IntProperty id = new IntProperty(Note.class, "id");

    public static final Property<String> name = new Property<>(Note.class, "name");

    public static final Property<String> imageName = new Property<>(Note.class, "imageName");

    /**
     * The column itself holds the long produced by the Date converter in Note_Adapter, not a Date.
     */
    public static final Property<Date> createdAt = new Property<>(Note.class, "createdAt");

    public static final IntProperty storageType = new IntProperty(Note.class, "storageType");

    public static final Property<String> fileSize = new Property<>(Note.class, "fileSize");

    public static final Property<String> filePath = new Property<>(Note.class, "filePath");

    public static final Property<String> orientation = new Property<>(Note.class, "orientation");

    public static final Property<String> megaPixel = new Property<>(Note.class, "megaPixel");

    public static final Property<String> time = new Property<>(Note.class, "time");

    public static final Property<String> imageType = new Property<>(Note.class, "imageType");

    /**
     * Holds the raw NoteGroup id, the same value Note_Adapter writes from the note's foreign key
     * container.
     */
    public static final Property<Integer> noteGroupId = new Property<>(Note.class, "noteGroupId");

    public static BaseProperty getProperty(String columnName) {
        // Quoting first lets both quoted and unquoted names match the backtick cases. Any other
        // name, such as pdfPath from NoteGroup, throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`name`":
                return name;
            case "`imageName`":
                return imageName;
            case "`createdAt`":
                return createdAt;
            case "`storageType`":
                return storageType;
            case "`fileSize`":
                return fileSize;
            case "`filePath`":
                return filePath;
            case "`orientation`":
                return orientation;
            case "`megaPixel`":
                return megaPixel;
            case "`time`":
                return time;
            case "`imageType`":
                return imageType;
            case "`noteGroupId`":
                return noteGroupId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
