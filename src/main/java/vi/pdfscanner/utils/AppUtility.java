package vi.pdfscanner.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

public class AppUtility {

    /**
     * Size of the file in whole KB, as text (1,572,864 bytes give "1536").
     */
    public static String calculateFileSize(String filepath) {
        return String.valueOf(new File(filepath).length() / 1024);
    }

    /**
     * A file named fileName in the folder, which is created when missing. Null when it can't be.
     */
    public static File getOutputMediaFile(String folder, String fileName) {
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, fileName);
    }

    /**
     * Asks a yes/no question; the listeners run on OK and on Cancel.
     */
    public static void askAlertDialog(Context context, String title, String message,
                                      DialogInterface.OnClickListener positiveListener,
                                      DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, positiveListener)
                .setNegativeButton(android.R.string.cancel, negativeListener)
                .show();
    }
}
