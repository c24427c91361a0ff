/*
 * Gives every view callback a Context, and HomeView inherits it from here.
 */
package vi.pdfscanner.activity.callbacks;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
