/*
 * Holds a typed property for each NoteGroup column, used to build query conditions such as the id
 * match in NoteGroup_Container and Note_Adapter. getProperty resolves a column name to its
 * property.
 */
package vi.pdfscanner.db.models;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class NoteGroup_Table {
    public static final IntProperty id = new IntProperty(NoteGroup.class, "id");

    public static final Property<String> name = new Property<>(NoteGroup.class, "name");

    public static final Property<String> type = new Property<>(NoteGroup.class, "type");

    public static final Property<String> pdfPath = new Property<>(NoteGroup.class, "pdfPath");

    public static final IntProperty numOfImagesInPDF = new IntProperty(NoteGroup.class, "numOfImagesInPDF");

    public static final Property<Boolean> imageMode = new Property<>(NoteGroup.class, "imageMode");

    public static BaseProperty getProperty(String columnName) {
        // The name is quoted first, so both id and `id` match the backtick cases. Any unknown name
        // throws IllegalArgumentException rather than returning null.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`name`":
                return name;
            case "`type`":
                return type;
            case "`pdfPath`":
                return pdfPath;
            case "`numOfImagesInPDF`":
                return numOfImagesInPDF;
            case "`imageMode`":
                return imageMode;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
