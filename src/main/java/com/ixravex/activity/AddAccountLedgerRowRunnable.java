/*
 * Appends one prepared ledger row to the end of the dialog's tbLedgerAccount table when run. Since
 * each run adds at the bottom, rows appear in the order these runnables execute.
 */
package com.ixravex.activity;

import android.app.Dialog;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.ixravex.R;

final class AddAccountLedgerRowRunnable implements Runnable {
    final Dialog dialogAlert;
    final TableRow tableRow;

    AddAccountLedgerRowRunnable(Dialog dialog, TableRow tableRow) {
        this.dialogAlert = dialog;
        this.tableRow = tableRow;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((TableLayout) this.dialogAlert.findViewById(R.id.tbLedgerAccount)).addView(this.tableRow);
    }
}
