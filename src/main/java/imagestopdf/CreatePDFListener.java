/*
 * Callback receiving a generated PDF file and its page count.
 */
package imagestopdf;

import java.io.File;

public interface CreatePDFListener {

    public void onPDFGenerated(File file, int nPages);
}
