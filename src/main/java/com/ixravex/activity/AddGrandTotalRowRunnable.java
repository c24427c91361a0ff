/*
 * Appends a prepared grand-total row to the end of the dialog's tbLedgerAccount table when run. It
 * adds at the bottom, so it should run after the rows it sums.
 */
package com.ixravex.activity;

import android.app.Dialog;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.ixravex.R;

final class AddGrandTotalRowRunnable implements Runnable {
    final Dialog dialogAlert;
    final TableRow tableRow;

    AddGrandTotalRowRunnable(Dialog dialog, TableRow tableRow) {
        this.dialogAlert = dialog;
        this.tableRow = tableRow;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((TableLayout) this.dialogAlert.findViewById(R.id.tbLedgerAccount)).addView(this.tableRow);
    }
}
