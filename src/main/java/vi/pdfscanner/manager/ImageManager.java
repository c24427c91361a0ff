package vi.pdfscanner.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

import vi.pdfscanner.interfaces.PhotoSavedListener;

/**
 * Writes page images to files.
 */
public class ImageManager {
    public static final ImageManager i = new ImageManager();

    // Longest side of an image read for a page; larger images are scaled down when read
    private static final int MAX_SIDE = 2000;

    private ImageManager() {
    }

    /**
     * Writes the cropped page as JPEG to path; the listener gets the path and file name once it is
     * written, and nothing when it can't be.
     */
    public void cropBitmap(String path, Bitmap bitmap, PhotoSavedListener listener) {
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Timber.e(e, "Can't write %s", path);
            return;
        }
        listener.photoSaved(file.getAbsolutePath(), file.getName());
    }

    /** The image at path, scaled down by powers of two to at most MAX_SIDE; null if unreadable. */
    public Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
