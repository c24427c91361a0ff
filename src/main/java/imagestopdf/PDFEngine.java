package imagestopdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import vi.pdfscanner.main.Const;
import vi.pdfscanner.manager.ImageManager;

/**
 * Makes a PDF of images, one page per image, named after the first image
 * (Const.FOLDERS.PDF_PATH/&lt;image name&gt;.pdf).
 */
public class PDFEngine {
    private static PDFEngine instance;

    private PDFEngine() {
    }

    public static synchronized PDFEngine getInstance() {
        if (instance == null) {
            instance = new PDFEngine();
        }
        return instance;
    }

    /** Whether the PDF named after the image at path exists and is newer than each of the files. */
    public boolean checkIfPDFExists(List<File> files, String path) {
        File pdf = getPDFFile(new File(path));
        if (!pdf.exists()) {
            return false;
        }
        for (File file : files) {
            if (file.lastModified() > pdf.lastModified()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the PDF in the background; the listener gets it on the main thread, or a null file
     * and 0 pages when there is no image or it can't be written.
     */
    public void createPDF(Context context, List<File> files, CreatePDFListener listener) {
        List<File> images = new ArrayList<>(files);
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File pdf = images.isEmpty() ? null : writePDF(images);
            int pages = pdf == null ? 0 : images.size();
            handler.post(() -> listener.onPDFGenerated(pdf, pages));
        }).start();
    }

    private File writePDF(List<File> images) {
        File pdf = getPDFFile(images.get(0));
        File folder = pdf.getParentFile();
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        PdfDocument document = new PdfDocument();
        try {
            int pageNumber = 1;
            for (File image : images) {
                Bitmap bitmap = ImageManager.i.decode(image.getAbsolutePath());
                if (bitmap == null) {
                    return null;
                }
                PdfDocument.Page page = document.startPage(
                        new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), pageNumber++).create());
                page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                document.finishPage(page);
                bitmap.recycle();
            }
            try (FileOutputStream out = new FileOutputStream(pdf)) {
                document.writeTo(out);
            }
            return pdf;
        } catch (IOException | RuntimeException e) {
            // e.g. a PdfDocument the platform could not open
            Timber.e(e, "Can't write %s", pdf);
            return null;
        } finally {
            document.close();
        }
    }

    private File getPDFFile(File image) {
        String name = image.getName();
        int dot = name.lastIndexOf('.');
        return new File(Const.FOLDERS.PDF_PATH, (dot > 0 ? name.substring(0, dot) : name) + ".pdf");
    }
}
