/*
 * Appends a separator row to the dialog's tbLedgerAccount table when run. It passes the supplied
 * TableLayout.LayoutParams along, so the separator takes those dimensions instead of the table's
 * defaults. Being added at the end, it lands below rows added before it.
 */
package com.ixravex.activity;

import android.app.Dialog;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.ixravex.R;

final class AddRowSeparatorRunnable implements Runnable {
    final Dialog dialogAlert;
    final TableLayout.LayoutParams trParamsSep;
    final TableRow trSep;

    AddRowSeparatorRunnable(Dialog dialog, TableRow tableRow, TableLayout.LayoutParams layoutParams) {
        this.dialogAlert = dialog;
        this.trSep = tableRow;
        this.trParamsSep = layoutParams;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((TableLayout) this.dialogAlert.findViewById(R.id.tbLedgerAccount)).addView(this.trSep, this.trParamsSep);
    }
}
