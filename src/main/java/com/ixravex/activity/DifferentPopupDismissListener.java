/*
 * Click listener that dismisses the dialog it was built with, whichever view it is attached to,
 * such as a close icon.
 */
package com.ixravex.activity;

import android.app.Dialog;
import android.view.View;

final class DifferentPopupDismissListener implements View.OnClickListener {
    final Dialog dialogAlert;

    DifferentPopupDismissListener(Dialog dialog) {
        this.dialogAlert = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialogAlert.dismiss();
    }
}
