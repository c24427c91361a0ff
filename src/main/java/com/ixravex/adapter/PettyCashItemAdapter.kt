/*
 * Binds a list of petty cash items into RecyclerView rows: each row shows the account head, item
 * title, optional bill number, formatted amount and payment mode, and its view, attach, edit and
 * delete icons report the row position to an OnPettyCashItemClick callback. Whether the edit and
 * delete icons are shown and clickable depends on transactionStatusId, the session's checker flag
 * and the shared gullak record's id, status_slug and open_day_date. It also depends on comparing
 * two Calendars that Utils.compareBackDate returns for a base date and gullak.expense_date.
 * Because gullak, openDate and the session values are shared by all rows, every row gets the same
 * edit/delete state; only the text and the positions passed to callbacks differ.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.model.PettyCashItem
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.utils.Utils

import java.util.ArrayList
import java.util.Calendar

/**
 * Reads pettyCashItemList by position on every bind, so the list must not shrink below a bound
 * position while rows can still be clicked. Changes to the list show up only after the adapter is
 * notified.
 */
class PettyCashItemAdapter(var pettyCashItemList: ArrayList<PettyCashItem>,
                           var transactionStatusId: String, onItemClick: OnPettyCashItemClick, gullak: Gullak, openDate: String) :
    RecyclerView.Adapter<PettyCashItemAdapter.ViewHolder>() {

    /**
     * These fields are mutable; reassigning the callback, gullak or openDate affects a row only
     * when it is bound again.
     */
    var onItemClick: OnPettyCashItemClick = onItemClick
    var gullak = gullak
    var openDate = openDate

    override fun
            onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching to the RecyclerView itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_petty_cash_bill, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // An empty list yields no rows, so bind is never called.
        return pettyCashItemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // All row filling and icon-state logic happens in the holder, using the adapter's current
        // callback.
        holder.bind(position, onItemClick)
    }

    /**
     * Declared inner so bind can read the adapter's list, status id, gullak and openDate directly.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int, onItemClick: OnPettyCashItemClick) {

            itemView.findViewById<CustomTextView>(R.id.tvAccountHead).text =
                pettyCashItemList[position].dr_account_head_name
            // The cast requires item_title to be non-null; the title is trimmed and every double
            // quote is removed, so "  \"Tea\" " is shown as Tea.
            itemView.findViewById<CustomTextView>(R.id.tvItem).text = (pettyCashItemList[position].item_title as CharSequence).trim()
                .toString().replace("\"", "")
            // The bill number counts as present only after trimming and quote removal, so a value
            // of just "" (two quote marks) is treated as empty and the bill label is hidden.
            if (!TextUtils.isEmpty((pettyCashItemList[position].bill_no as CharSequence).trim().toString().replace("\"", ""))) {

                val params =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.setMargins(10, 0, 0, 0)

                // Shows the bill label, while the bill number text goes into tvBillNo.
                itemView.findViewById<CustomTextView>(R.id.tvBill).visibility = View.VISIBLE
                itemView.findViewById<CustomTextView>(R.id.tvBillNo).text =
                    (pettyCashItemList[position].bill_no as CharSequence).trim().toString().replace("\"", "")
                itemView.findViewById<LinearLayout>(R.id.linearBill).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.linearBill).visibility = View.GONE
                itemView.findViewById<CustomTextView>(R.id.tvBill).visibility = View.GONE
                val params =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.setMargins(-10, 0, 0, 0)
            }
            // With the currency symbol enabled, the session currency is prepended to the amount
            // format string itself. The amount is then formatted into that combined pattern.
            itemView.findViewById<CustomTextView>(R.id.tvAmount).text =
                String.format(
                    if (PiggycoinApplication.appComponent().sessionManager().isShowCurrencySymbol)
                        PiggycoinApplication.appComponent().sessionManager().currency + itemView.context.resources.getString(R.string.amount_format_no_point)
                    else itemView.context.resources.getString(R.string.amount_format_no_point),
                    pettyCashItemList[position].amount
                )
            itemView.findViewById<CustomTextView>(R.id.tvPaymentMode).text =
                pettyCashItemList[position].payment_mode_name

            // The position is captured when the row is bound and passed unchanged when the view
            // icon is tapped.
            itemView.findViewById<ImageView>(R.id.ivView).setOnClickListener {
                onItemClick.onItemView(position)
            }


            // Submitted or approved items form a read-only path: edit and delete are never made
            // clickable and get no click listeners here.
            if (transactionStatusId == "submitted" || transactionStatusId == "approved") {
                if (!TextUtils.isEmpty(gullak.open_day_date)) {
                    // The base date is openDate when it is non-empty, otherwise the selected
                    // branch's effective_date. first and second are the two Calendars that
                    // compareBackDate returns for that base date and the expense date.
                    val first: Calendar = Utils.compareBackDate(
                        if (!TextUtils.isEmpty(openDate)) openDate else PiggycoinApplication.appComponent().sessionManager().selectedBranch.effective_date,
                        gullak.expense_date
                    ).first
                    val second: Calendar = Utils.compareBackDate(
                        if (!TextUtils.isEmpty(openDate)) openDate else PiggycoinApplication.appComponent().sessionManager().selectedBranch.effective_date,
                        gullak.expense_date
                    ).second
                    // A saved (id > 0) submitted gullak whose first date is not after its second
                    // keeps the icons visible but not clickable.
                    if (gullak.id > 0 && gullak.status_slug == "submitted"
                        && first.compareTo(second) <= 0
                    ) {
                        itemView.findViewById<ImageView>(R.id.ivEdit).isClickable = false
                        itemView.findViewById<ImageView>(R.id.ivDelete).isClickable = false
                        itemView.findViewById<ImageView>(R.id.ivEdit).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
                    } else if (gullak.status_slug != "draft") {
                        itemView.findViewById<ImageView>(R.id.ivEdit).isClickable = false
                        itemView.findViewById<ImageView>(R.id.ivDelete).isClickable = false
                        itemView.findViewById<ImageView>(R.id.ivEdit).visibility = View.GONE
                        itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
                    }
                } else if (gullak.id == 0) {
                    itemView.findViewById<ImageView>(R.id.ivEdit).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
                } else if (gullak.status_slug != "draft") {
                    itemView.findViewById<ImageView>(R.id.ivEdit).isClickable = false
                    itemView.findViewById<ImageView>(R.id.ivDelete).isClickable = false
                    itemView.findViewById<ImageView>(R.id.ivEdit).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
                }

                // Passes the row position and that item's invoice_file to the callback.
                itemView.findViewById<ImageView>(R.id.ivAttach).setOnClickListener {

                    onItemClick.onItemClickInvoice(position, pettyCashItemList[position].invoice_file)

                }
            } else {
                // A session flagged as checker (isChecker == 1) always gets hidden, non-clickable
                // edit and delete icons, whatever the gullak state.
                if (PiggycoinApplication.appComponent().sessionManager().isChecker == 1) {
                    itemView.findViewById<ImageView>(R.id.ivEdit).isClickable = false
                    itemView.findViewById<ImageView>(R.id.ivDelete).isClickable = false
                    itemView.findViewById<ImageView>(R.id.ivEdit).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
                } else {

                    if (!TextUtils.isEmpty(gullak.open_day_date)) {
                        val first: Calendar = Utils.compareBackDate(
                            if (!TextUtils.isEmpty(openDate)) openDate else PiggycoinApplication.appComponent().sessionManager().selectedBranch.effective_date,
                            gullak.expense_date
                        ).first
                        val second: Calendar = Utils.compareBackDate(
                            if (!TextUtils.isEmpty(openDate)) openDate else PiggycoinApplication.appComponent().sessionManager().selectedBranch.effective_date,
                            gullak.expense_date
                        ).second

                        // For a maker, a saved submitted gullak whose first date is on or before
                        // its second enables both icons.
                        if (gullak.id > 0 && gullak.status_slug == "submitted"
                            && first.compareTo(second) <= 0
                        ) {
                            itemView.findViewById<ImageView>(R.id.ivEdit).isClickable = true
                            itemView.findViewById<ImageView>(R.id.ivDelete).isClickable = true
                            itemView.findViewById<ImageView>(R.id.ivEdit).visibility = View.VISIBLE
                            itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
                        } else {
                            Log.i("ivEdit", "ivEdit" + gullak.open_day_date)
                            Log.i("ivEdit", "ivEdit" + gullak.expense_date)
                            // Draft or needs-clarity status enables the icons only for a saved
                            // needs-clarity gullak whose first date is on or after its second. For
                            // example, with first equal to second, a needs-clarity gullak is
                            // enabled here, while a draft is left unchanged.
                            if (gullak.status_slug == "draft" || gullak.status_slug == "needs-clarity") {
                                if (gullak.id > 0 && gullak.status_slug == "needs-clarity"
                                    && first.compareTo(second) >= 0) {
                                    itemView.findViewById<ImageView>(R.id.ivEdit).isClickable = true
                                    itemView.findViewById<ImageView>(R.id.ivDelete).isClickable = true
                                    itemView.findViewById<ImageView>(R.id.ivEdit).visibility = View.VISIBLE
                                    itemView.findViewById<ImageView>(R.id.ivDelete).visibility =
                                        View.VISIBLE
                                }

                            } else {
                                itemView.findViewById<ImageView>(R.id.ivEdit).isClickable = false
                                itemView.findViewById<ImageView>(R.id.ivDelete).isClickable = false
                                itemView.findViewById<ImageView>(R.id.ivEdit).visibility = View.GONE
                                itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
                            }

                        }
                    } else if (gullak.id == 0) {

                        itemView.findViewById<ImageView>(R.id.ivEdit).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
                    } else {
                        // This repeats the needs-clarity rule for a gullak with no open day date.
                        // Because of short-circuit evaluation, compareBackDate runs only when the
                        // id and status checks already hold.
                        if (gullak.status_slug == "draft" || gullak.status_slug == "needs-clarity") {
                            if (gullak.id > 0 && gullak.status_slug == "needs-clarity"
                                && Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate)) openDate else PiggycoinApplication.appComponent().sessionManager().selectedBranch.effective_date,
                                    gullak.expense_date
                                ).let { it.first.compareTo(it.second) >= 0 }) {
                                itemView.findViewById<ImageView>(R.id.ivEdit).isClickable = true
                                itemView.findViewById<ImageView>(R.id.ivDelete).isClickable = true
                                itemView.findViewById<ImageView>(R.id.ivEdit).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
                            }

                        } else {
                            itemView.findViewById<ImageView>(R.id.ivEdit).isClickable = false
                            itemView.findViewById<ImageView>(R.id.ivDelete).isClickable = false
                            itemView.findViewById<ImageView>(R.id.ivEdit).visibility = View.GONE
                            itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
                        }

                    }

                }

                // Only this non-submitted branch wires delete and edit: both call onItemClick,
                // with false meaning delete and true meaning edit, alongside the captured
                // position.
                itemView.findViewById<ImageView>(R.id.ivAttach).setOnClickListener {

                    onItemClick.onItemClickInvoice(position, pettyCashItemList[position].invoice_file)
                }

                itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
                    onItemClick.onItemClick(position, false)
                }

                itemView.findViewById<ImageView>(R.id.ivEdit).setOnClickListener {
                    onItemClick.onItemClick(position, true)
                }

            }


        }

    }
}
