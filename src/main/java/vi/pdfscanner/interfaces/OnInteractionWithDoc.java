package vi.pdfscanner.interfaces;

import java.io.File;

/**
 * Hands a scanned image or PDF back to the screen that opened the scanner: to the open form
 * (onGetImageFile), or with the form the user chose for it (onGetSelectedImageFile).
 */
public interface OnInteractionWithDoc {
    void onGetImageFile(File file);

    void onGetSelectedImageFile(boolean isDialog, File file, int menuId, int subMenuId);
}
