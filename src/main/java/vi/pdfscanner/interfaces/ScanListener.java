package vi.pdfscanner.interfaces;

import android.graphics.Bitmap;

/**
 * The buttons of the page preview, answered by the screen that hosts it.
 */
public interface ScanListener {
    void onRotateLeftClicked();

    void onRotateRightClicked();

    void onBackClicked();

    void onOkButtonClicked(Bitmap bitmap, boolean fromEdit, boolean fromLocal, boolean fromVideo, boolean fromCrop);
}
