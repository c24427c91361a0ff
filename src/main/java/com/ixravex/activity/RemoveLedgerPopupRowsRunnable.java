/*
 * Clears a ledger table back to its first child. Each pass removes the current last child, so a
 * table with five children loses indexes 4, 3, 2 and 1 in turn.
 */
package com.ixravex.activity;

import android.widget.TableLayout;

final class RemoveLedgerPopupRowsRunnable implements Runnable {
    final TableLayout tbView;

    RemoveLedgerPopupRowsRunnable(TableLayout tableLayout) {
        this.tbView = tableLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // remove every row except the header row
        while (this.tbView.getChildCount() > 1) {
            TableLayout tableLayout = this.tbView;
            // Removing from the end each time means no remaining child's index shifts during the
            // loop.
            tableLayout.removeView(tableLayout.getChildAt(this.tbView.getChildCount() - 1));
        }
    }
}
