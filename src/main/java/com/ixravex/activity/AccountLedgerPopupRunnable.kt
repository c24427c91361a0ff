/*
 * Shows a dialog listing one account head's ledger entries, grouped by their date. The entries are
 * bucketed into a map keyed by date in first-seen order, and that map is handed to the activity's
 * createAccountLedgerRow to fill the table. A switch clears the table through the activity and
 * rebuilds it with the switch state. The dialog is sized from the activity's flMain width and a
 * fixed dimension height, and is shown only while the activity is still alive.
 */
package com.ixravex.activity

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.ixravex.R
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.utils.Utils

/**
 * gullakData must hold at least one entry, because the heading reads the first entry's date and an
 * empty list throws there.
 */
internal class AccountLedgerPopupRunnable(private val activity: TrialBalanceActivity,
                                          private val gullakData: ArrayList<Gullak>,
                                          private val title: String,
                                          private val accountHeadId: Int) : Runnable {

    override fun run() {
        val dialogAlert = Dialog(activity, R.style.CustomDialog)
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        dialogAlert.requestWindowFeature(1)
        dialogAlert.setContentView(R.layout.item_tb_ledger_account_popup)
        dialogAlert.setCancelable(true)
        val window = dialogAlert.window
        if (window != null) {
            window.setFlags(256, 256)
        }
        val window2 = dialogAlert.window
        if (window2 != null) {
            window2.setGravity(16)
        }
        val tvTitle = dialogAlert.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "Ledger"
        val mapPayment = LinkedHashMap<String, ArrayList<Gullak>>()
        val mapPaymentArrayLst = mapPayment
        // group the ledger entries by their date, keeping insertion order
        for (gullak in gullakData) {
            val date = gullak.currentDate
            var list = mapPaymentArrayLst[date]
            // First time a date is seen it gets a new list; e.g. dates A, B, A produce A ->
            // [first, third] and B -> [second].
            if (list == null) {
                list = ArrayList()
                mapPaymentArrayLst[date] = list!!
            }
            list.add(gullak)
        }
        val tvPageTitle = dialogAlert.findViewById<TextView>(R.id.tvMonthTrx)
        // Heading reads "title - month (n)", where the month comes from the first entry's date
        // parsed as dd-MM-yyyy and n counts all entries, not distinct dates.
        tvPageTitle.text = "$title - ${
            Utils.getMonthNameFromDate(
                "dd-MM-yyyy", gullakData.get(0).currentDate
            )
        } (${gullakData.size})"
        val switchShowCon = dialogAlert.findViewById<SwitchCompat>(R.id.switchShowCon)
        // Each toggle clears the table before rebuilding with the switch state, so rows are not
        // added twice; the first build below passes no such flag.
        switchShowCon.setOnCheckedChangeListener{ buttonView, isChecked ->
                val tbView = dialogAlert.findViewById<TableLayout>(R.id.tbLedgerAccount)
                activity.removeLedgerPopupRows(tbView)
                activity.createAccountLedgerRow(mapPaymentArrayLst, dialogAlert, accountHeadId, isChecked)
            }
        activity.createAccountLedgerRow(mapPaymentArrayLst, dialogAlert, accountHeadId)
        // The width copies flMain's layout params, which may be a fixed size or a special negative
        // constant that setLayout also accepts.
        val flMain = activity.findViewById<View>(R.id.flMain) as FrameLayout
        val widths = flMain.layoutParams.width
        val w = dialogAlert.window
        if (w != null) {
            w.setLayout(widths, activity.resources.getDimension(R.dimen.dp350).toInt())
        }
        // Showing a dialog for an activity that is finishing can throw, so the dialog stays hidden
        // in that case.
        if (!activity.isFinishing) {
            dialogAlert.show()
        }
        // The close icon is found in the dialog's own content view, set earlier.
        val ivClose = dialogAlert.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener { view -> dialogAlert.dismiss() }
    }
}
