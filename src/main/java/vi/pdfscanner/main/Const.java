package vi.pdfscanner.main;

import android.os.Environment;

/**
 * Keys, screen flags and folders of the scanner.
 */
public class Const {
    public static final String MODE = "MODE";

    // Set by the screens that open the scanner, before they start it
    public static boolean FROM_SCAN = false;
    public static boolean FROM_NOTE = false;
    // Set once a scan has been handed to a form: the scanner screens then close back to it
    public static boolean IS_FROM_FORM = false;

    public static class FOLDERS {
        // Scanned pages, next to the files the app lists as scans
        public static final String IMAGE_PATH = Environment.getExternalStorageDirectory() + "/BRE/MyScan";
        // Cropped pages waiting for their filter
        public static final String CROP_IMAGE_PATH = IMAGE_PATH + "/Crop";
        public static final String PDF_PATH = IMAGE_PATH + "/PDF";
    }
}
