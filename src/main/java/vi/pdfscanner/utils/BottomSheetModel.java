/*
 * Mutable pair of an int drawable value and a title string.
 */
package vi.pdfscanner.utils;

public class BottomSheetModel {
    public int drawable;
    public String title;

    public BottomSheetModel(int drawable, String title) {
        this.drawable = drawable;
        this.title = title;
    }
}
