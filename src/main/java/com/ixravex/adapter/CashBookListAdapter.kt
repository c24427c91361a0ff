/*
 * Shows a paged list of cash book entries in a RecyclerView. Each row shows a serial number, date,
 * amount, credit or debit marker, account heads or petty cash items, status badge, invoice link,
 * remarks and an expandable detail area. The adapter keeps the entry list, plus a Gullak list read
 * by the same row index, and binds every row from the CashBook at that index, using SessionManager
 * for colours, currency and display switches. When the last row is bound, it asks the form-list
 * listener for the next page, and the screen is expected to hand the new entries to
 * updateCashBook. Taps on rows, invoices, remarks and the expand toggle go back through
 * OnItemClick and OnFormListItemClick, and the expand state is kept in each CashBook's show flag.
 */
package com.ixravex.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.FacebookSdk
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds the entries it displays in cashBookList, which updateCashBook appends to. gullakList is
 * read by the same index as cashBookList when a non-checker taps a row, so the two lists must stay
 * aligned by position. permissionRole is passed unchanged to every row callback.
 */
class CashBookListAdapter(var cashBookList: ArrayList<CashBook>,
                          var onItemClick: OnItemClick,
                          var onFormListItemClick: OnFormListItemClick,
                          var sessionManager: SessionManager,
                          var gullakList: ArrayList<Gullak>,
                          var permissionRole: PermissionRole) :
        RecyclerView.Adapter<CashBookListAdapter.ViewHolder>() {

    var isDraft = false

    /**
     * Sets isDraft to true only when submenuId equals 82, and to false for any other id.
     */
    fun updateDraft(submenuId: Int) {
        isDraft = submenuId == 82
    }

    /**
     * Appends the new page to the existing list instead of replacing it, then asks for a full
     * rebind with notifyDataSetChanged. Every visible row is redrawn, including expand icons
     * driven by the show flag.
     */
    fun updateCashBook(cashBookList: ArrayList<CashBook>) {
        this.cashBookList.addAll(cashBookList)
        notifyItemInserted(cashBookList.size)
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same cash book item layout. Rows differ only in what bind fills in and in
     * which parts it hides.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_form_list_cash_book, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = cashBookList.size

    /**
     * The holder is bound with its adapterPosition, not pos. Whenever the last index is bound,
     * onNextPageLoad fires. This includes rebinds caused by notifyDataSetChanged, so the listener
     * can be called more than once for the same page.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        if (cashBookList.size > 0) {
            viewHolder.bind(viewHolder.adapterPosition)
            if (pos == itemCount - 1) {
                onFormListItemClick.onNextPageLoad()
            }
        }
    }

    /**
     * Each position returns its own view type, so RecyclerView only hands a holder back to the
     * position it was made for. Rows are not recycled across entries, but a holder can still be
     * rebound for its own position. That is why the petty container is cleared before it is
     * filled.
     */
    override fun getItemViewType(position: Int) = position

    /**
     * Inner class so that bind can read the adapter's lists, session settings and listeners
     * directly. It looks views up with findViewById on every bind instead of caching them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Fills every part of the row from cashBookList[position], top to bottom: amount colour,
         * serial, timestamp, date, amount and arrow, petty items or account heads, status,
         * invoice, remarks, expand toggle, balance, then click listeners. Later steps overwrite
         * earlier ones where they share a view, as the amount text does after the colour is set.
         */
        fun bind(position: Int) {
            val itemView = itemView
            Log.i("CashBookListAdapter", cashBookList.size.toString() + "")

            // Skips binding entirely when the index is at or past the end of the list.
            if (position < cashBookList.size) {

                if (cashBookList.isNullOrEmpty()) {
                    return
                }

                if (cashBookList.size > 0) {
                    // The serial shown is one-based. The first row passes 1 into the serial_no
                    // format string.
                    val serial_no = itemView.findViewById<CustomTextView>(R.id.tvTransactionSerialNo)
                    val s = String.format(itemView.resources.getString(R.string.serial_no),
                            adapterPosition + 1)

                    serial_no.text = s
                    // Colours the amount by transaction type slug, using colour strings stored in
                    // SessionManager. Each colour must parse with Color.parseColor, which throws
                    // on an invalid string. A slug that is not listed leaves the amount with
                    // whatever colour it already had.
                    when (cashBookList[position].transaction_type_slug) {
                        "Ctfr-IB" -> {
                          itemView.findViewById<CustomTextView>(R.id.tvAmount).setTextColor(Color.parseColor(sessionManager.iBColor))

                        }

                        "Ctfr-MM" -> {
                            itemView.findViewById<CustomTextView>(R.id.tvAmount).setTextColor(Color.parseColor(sessionManager.mMColor))

                        }
                        "CDB" -> {
                            itemView.findViewById<CustomTextView>(R.id.tvAmount).setTextColor(Color.parseColor(sessionManager.cDBColor))
                        }
                        "CexpPV" -> {
                            itemView.findViewById<CustomTextView>(R.id.tvAmount).setTextColor(Color.parseColor(sessionManager.pVColor))
                        }
                        "CexpWB" -> {
                            itemView.findViewById<CustomTextView>(R.id.tvAmount).setTextColor(Color.parseColor(sessionManager.wBColor))
                        }
                        "CrcptG" -> {
                            itemView.findViewById<CustomTextView>(R.id.tvAmount).setTextColor(Color.parseColor(sessionManager.gullakColor))

                        }
                        "CrcptO" -> {
                            itemView.findViewById<CustomTextView>(R.id.tvAmount).setTextColor(Color.parseColor(sessionManager.receiptColor))
                        }

                    }

                    val strFormat =
                            if (sessionManager.isShowCurrencySymbol) "${sessionManager.currency}${itemView.context.getString(R.string.balance)}" else "${itemView.context.getString(R.string.balance)}"
                    String.format(strFormat,
                            if (cashBookList.size > 0) cashBookList[position].netBalance else 0f)

                    // date_order is expected to have a date part and a time part separated by a
                    // space. If there is no space, index 1 of the split does not exist and this
                    // throws. Only the first two pieces are used.
                    if (!TextUtils.isEmpty(cashBookList[position].date_order)) {
                        val date = cashBookList[position].date_order.split(" ")[0]
                        val time = cashBookList[position].date_order.split(" ")[1]

                        // The timestamp row's visibility is set only inside this branch. When
                        // date_order is empty, the row keeps whatever visibility it already had.
                        if (sessionManager.hideShowTimeStamp) {
                            itemView.findViewById<LinearLayout>(R.id.llTimestamp).visibility = View.VISIBLE
                        } else {
                            itemView.findViewById<LinearLayout>(R.id.llTimestamp).visibility = View.GONE
                        }
                        itemView.findViewById<CustomTextView>(R.id.tvTimestamp)
                                .text = "${Utils.dateFormate1(date)} | $time"
                    }

                    // date must be in dd-MM-yyyy form. It is parsed with the second formatter and
                    // printed with the first, giving a day, a short month name and a four-digit
                    // year. A value in another shape makes parse throw ParseException. Month names
                    // follow the device's default locale.
                    val simpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    val simpleDateNewFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())


                    itemView.findViewById<CustomTextView>(R.id.tvTransactionDate)
                                    .text =
                            if (cashBookList.isNotEmpty()) simpleDateFormat.format(
                                    simpleDateNewFormat.parse(
                                            cashBookList[position].date)
                            ) else {
                                ""
                            }

                    // Picks one of three displays. A non-empty dr shows the debit amount with a
                    // red arrow at 0 degrees. Otherwise a non-empty cr shows the credit amount
                    // with the same arrow rotated 180 degrees and tinted green. If both are empty,
                    // amount is shown with a waiting icon. dr is checked first, so an entry with
                    // both values displays as a debit.
                    if (cashBookList.size > 0 && !TextUtils.isEmpty(cashBookList[position].dr)) {

                        // The currency symbol is placed before the amount format only when
                        // isShowCurrencySymbol is set. dr must be numeric text, because toFloat
                        // throws NumberFormatException otherwise.
                        itemView.findViewById<CustomTextView>(R.id.tvAmount)
                                .text =
                                String.format(if (sessionManager.isShowCurrencySymbol) "${sessionManager.currency}${itemView.context.getString(R.string.amount_format_no_point)}" else "${itemView.context.getString(R.string.amount_format_no_point)}",

                                        cashBookList[position].dr.toFloat())

                        itemView.findViewById<ImageView>(R.id.ivCreditDebit)
                                .setImageDrawable(
                                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow))

                        // Rotation and tint are reset on every branch because the holder may be
                        // rebound for the same row. A value left over from an earlier bind would
                        // otherwise stay on screen.
                        itemView.findViewById<ImageView>(R.id.ivCreditDebit).rotation = 0f
                        itemView.findViewById<ImageView>(R.id.ivCreditDebit).setColorFilter(
                                ContextCompat.getColor(itemView.context,
                                        R.color.colorRed), PorterDuff.Mode.SRC_IN)


                    } else if (cashBookList.size > 0 && !TextUtils.isEmpty(cashBookList[position].cr)) {

                        if (cashBookList.size > 0) {
                            itemView.findViewById<CustomTextView>(R.id.tvAmount).text =
                                    String.format(
                                            if (sessionManager.isShowCurrencySymbol) "${sessionManager.currency}${itemView.context.getString(R.string.amount_format_no_point)}" else "${itemView.context.getString(R.string.amount_format_no_point)}",
                                        if (!TextUtils.isEmpty(cashBookList[position].cr)) cashBookList[position].cr.toFloat() else 0f)
                        }
                        itemView.findViewById<ImageView>(R.id.ivCreditDebit)
                                .setImageDrawable(
                                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow))

                        itemView.findViewById<ImageView>(R.id.ivCreditDebit).rotation = 180f

                        itemView.findViewById<ImageView>(R.id.ivCreditDebit).setColorFilter(
                                ContextCompat.getColor(itemView.context,
                                        R.color.colorGreenShade), PorterDuff.Mode.SRC_IN)

                    } else {
                        itemView.findViewById<ImageView>(R.id.ivCreditDebit)
                                .setImageDrawable(
                                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_waiting))

                        itemView.findViewById<ImageView>(R.id.ivCreditDebit).rotation = 0f
                        // Clears the tint that a debit or credit bind may have left, so the
                        // waiting icon keeps its own colours.
                        itemView.findViewById<ImageView>(R.id.ivCreditDebit).colorFilter = null

                        // Reads by adapterPosition. This matches position here because bind is
                        // called with adapterPosition. An empty amount prints as zero.
                        itemView.findViewById<CustomTextView>(R.id.tvAmount)
                                .text = String.format(if (sessionManager.isShowCurrencySymbol) "${sessionManager.currency}${itemView.context.getString(R.string.amount_format_no_point)}" else "${itemView.context.getString(R.string.amount_format_no_point)}", if (!TextUtils.isEmpty(cashBookList[adapterPosition].amount)) cashBookList[adapterPosition].amount.toFloat() else 0.0)
                    }


                    /************ PETTY *******/


                    if (cashBookList.size > 0 && cashBookList[position].petty_cash_items.size > 0) {

                        // Old petty rows are removed first. Without this, rebinding the same
                        // holder would add the items again below the previous copies.
                        if (itemView.findViewById<LinearLayout>(R.id.llPetty).childCount > 0) {
                            itemView.findViewById<LinearLayout>(R.id.llPetty).removeAllViews()
                        }
                        // When petty items exist, the single debit and credit rows are hidden and
                        // the petty container replaces them.
                        itemView.findViewById<LinearLayout>(R.id.llDebited).visibility =
                                View.GONE
                        itemView.findViewById<LinearLayout>(R.id.llCredited).visibility =
                                View.GONE
                        itemView.findViewById<LinearLayout>(R.id.llPetty).visibility =
                                View.VISIBLE

                        // Inflates and adds one child row for each petty cash item, in list order.
                        // Child index i therefore lines up with petty_cash_items[i] when listeners
                        // are attached below.
                        for (i in 0 until cashBookList[position].petty_cash_items.size) {

                            // The inflater comes from the application context that FacebookSdk
                            // returns, not from the row's own context. Passing llPetty with
                            // attachToRoot false gives the row its layout params; the row is
                            // attached later by addView.
                            val inflater =
                                    FacebookSdk.getApplicationContext().getSystemService(
                                            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            val view = inflater.inflate(
                                    R.layout.row_item_cashbook_account_head_expense,
                                    itemView.findViewById<LinearLayout>(R.id.llPetty),
                                    false)

                            // The petty item amount is already a number, so it goes into the
                            // amount format without string parsing. The currency symbol rule is
                            // the same as for the main amount.
                            view.findViewById<CustomTextView>(R.id.tvDrAmount)
                                    .text = String.format(if (sessionManager.isShowCurrencySymbol) "${sessionManager.currency}${itemView.context.getString(R.string.amount_format_no_point)}" else "${itemView.context.getString(R.string.amount_format_no_point)}",
                                    if (cashBookList[position].petty_cash_items.size > 0)
                                        cashBookList[position].petty_cash_items[i].amount else 0f)
                            view.findViewById<CustomTextView>(R.id.tvItemName)
                                    .text =
                                    String.format(
                                            itemView.context.resources.getString(R.string.item_name),
                                    if (cashBookList[position].petty_cash_items.size > 0)
                                        cashBookList[position].petty_cash_items[i].item_title else "")

                            // "Branch" in an account head name is replaced by the formatted HO name
                            view.findViewById<CustomTextView>(R.id.tvDebitedPetty).text =
                                    if (cashBookList[position].petty_cash_items[i].dr_account_head_name.contains(
                                                    "Branch")) {
                                        // replace swaps every occurrence of the word, not only the
                                        // first one. The formatted HO name is built from the
                                        // session's shortCode and the entry's filter_branch_id.
                                        cashBookList[position].petty_cash_items[i].dr_account_head_name.replace(
                                                "Branch",
                                                String.format(itemView.context.resources.getString(R.string.ho_name_format),
                                                        sessionManager.shortCode,
                                                        cashBookList[position].filter_branch_id))
                                    } else {
                                        cashBookList[position].petty_cash_items[i].dr_account_head_name
                                    }


                            // Same substitution as the debited head, applied to the credit account
                            // head of this petty item.
                            view.findViewById<CustomTextView>(R.id.tvPettyCredited).text =
                                    if (cashBookList[position].petty_cash_items[i].cr_account_head_name.contains(
                                                    "Branch")) {
                                        cashBookList[position].petty_cash_items[i].cr_account_head_name.replace(
                                                "Branch",
                                                String.format(itemView.context.resources.getString(R.string.ho_name_format),
                                                        sessionManager.shortCode,
                                                        cashBookList[position].filter_branch_id))
                                    } else {
                                        cashBookList[position].petty_cash_items[i].cr_account_head_name
                                    }





                            // Only items with an invoice file show the link. Items without one
                            // hide it and leave the hidden URL field unset.
                            if (cashBookList[position].petty_cash_items.size > 0
                                    && !TextUtils.isEmpty(
                                            cashBookList[position].petty_cash_items[i].invoice_file)) {
                                view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty)
                                        .visibility = View.VISIBLE
                                if (cashBookList[position].petty_cash_items.size > 0) {
                                    // The link shows only the last path segment, while the full
                                    // URL goes into the hidden NotDisplay field that the click
                                    // handler reads. For example, a value ending in "/x.pdf"
                                    // displays "x.pdf" with the pdf icon. A file name with no "/"
                                    // keeps whatever text the view already had.
                                    val url =
                                            cashBookList[position].petty_cash_items[i].invoice_file
                                    if (url.contains(".pdf")) {
                                        if (url.contains("/")) {
                                            view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty)
                                                    .text = url.split("/").last()
                                        }
                                        view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPettyNotDisplay)
                                                .text = url
                                        view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty)
                                                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pdf,
                                                        0,
                                                        R.drawable.ic_paper,
                                                        0)
                                    } else {
                                        // Any file whose name does not contain ".pdf" is treated
                                        // as an image and gets the jpg icon.
                                        view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty)
                                                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_jpg,
                                                        0,
                                                        R.drawable.ic_paper,
                                                        0)
                                        if (url.contains("/")) {
                                            view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty)
                                                    .text = url.split("/").last()
                                        }
                                        view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPettyNotDisplay)
                                                .text = url
                                    }
                                }
                            } else {
                                view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty)
                                        .visibility = View.GONE
                            }
                            itemView.findViewById<LinearLayout>(R.id.llPetty).addView(view)
                        }

                        // Listeners are attached after all rows exist. Each one passes its child
                        // index and that row's hidden full URL to onItemClick.
                        for (i in 0 until itemView.findViewById<LinearLayout>(R.id.llPetty).childCount) {
                            val child = itemView.findViewById<LinearLayout>(R.id.llPetty)
                                    .getChildAt(i)
                            child.setOnClickListener {

                                onItemClick.onItemClick(i,
                                        child.findViewById<CustomTextView>(R.id.tvImgPdfUrlPettyNotDisplay).text.toString())
                            }


                        }
                    } else {
                        // Without petty items, the credited and debited rows are shown only when
                        // their account head name is non-empty. "Branch" is substituted the same
                        // way as in the petty rows.
                        if (cashBookList.size > 0 && !TextUtils.isEmpty(
                                        cashBookList[position].cr_account_head_name)) {

                            if (!TextUtils.isEmpty(cashBookList[position].cr_account_head_name)) {
                                itemView.findViewById<CustomTextView>(R.id.tvCredited)
                                        .text =
                                        if (cashBookList[position].cr_account_head_name.contains(
                                                        "Branch")) {
                                            cashBookList[position].cr_account_head_name.replace(
                                                    "Branch",
                                                    String.format(itemView.context.resources.getString(R.string.ho_name_format),
                                                            sessionManager.shortCode,
                                                            cashBookList[position].filter_branch_id))
                                        } else {
                                            cashBookList[position].cr_account_head_name
                                        }
                            }
                            itemView.findViewById<LinearLayout>(R.id.llCredited)
                                    .visibility = View.VISIBLE
                        } else {
                            itemView.findViewById<LinearLayout>(R.id.llCredited).visibility =
                                    View.GONE
                        }


                        if (cashBookList.size > 0 && !TextUtils.isEmpty(
                                        cashBookList[position].dr_account_head_name)) {
                            if (!TextUtils.isEmpty(cashBookList[position].dr_account_head_name)) {
                                itemView.findViewById<CustomTextView>(R.id.tvDebited)
                                        .text =
                                        if (cashBookList[position].dr_account_head_name.contains(
                                                        "Branch")) {
                                            // Because of the size check earlier in bind, this
                                            // always uses filter_branch_id. The "0" fallback would
                                            // apply only if the list were empty.
                                            cashBookList[position].dr_account_head_name.replace(
                                                    "Branch",
                                                    String.format(itemView.context.resources.getString(R.string.ho_name_format),
                                                            sessionManager.shortCode,
                                                            if (cashBookList.size > 0)
                                                                cashBookList[position].filter_branch_id else "0"))
                                        } else {
                                            cashBookList[position].dr_account_head_name
                                        }
                            }
                            itemView.findViewById<LinearLayout>(R.id.llDebited).visibility =
                                    View.VISIBLE
                        } else {
                            itemView.findViewById<LinearLayout>(R.id.llDebited).visibility =
                                    View.GONE
                        }
                        // Hides the petty container so that a row which showed petty items in an
                        // earlier bind does not keep them.
                        itemView.findViewById<LinearLayout>(R.id.llPetty).visibility =
                                View.GONE
                    }
                    // The status text is the entry's transaction_status. Its background is chosen
                    // separately from status_slug below.
                    itemView.findViewById<CustomTextView>(R.id.tvStatus)
                            .text =
                            if (cashBookList.size > 0) cashBookList[position].transaction_status else ""

                    if (cashBookList.size > 0) {
                        // Groups the status slugs into five badge colours. A slug that is not
                        // listed keeps the background from the layout or from an earlier bind.
                        when (cashBookList[position].status_slug) {
                            "submitted", "checked", "received" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatus)
                                        .background = ContextCompat.getDrawable(
                                        itemView.context, R.drawable.bg_orange)
                            }


                            "pending", "rejected", "cancel-and-return" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatus)
                                        .background = ContextCompat.getDrawable(
                                        itemView.context, R.drawable.bg_gray_shade)
                            }

                            "draft", "draft-offline" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatus)
                                        .background = ContextCompat.getDrawable(
                                        itemView.context, R.drawable.bg_blue)
                            }

                            "vouchered", "paid", "approved" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatus)
                                        .background = ContextCompat.getDrawable(
                                        itemView.context, R.drawable.bg_green_shade)
                            }

                            "needs-clarity" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatus)
                                        .background = ContextCompat.getDrawable(
                                        itemView.context, R.drawable.bg_red)
                            }
                        }

                    }

                    // The main invoice link follows the same rules as the petty one: it shows the
                    // last path segment and picks the pdf or jpg icon by whether the name contains
                    // ".pdf". Unlike the petty rows, the click handler reads invoice_file
                    // directly, so no hidden field is filled here.
                    if (cashBookList.size > 0 && !TextUtils.isEmpty(cashBookList[position].invoice_file)) {
                        itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl).visibility =
                                View.VISIBLE
                        if (cashBookList.size > 0) {

                            val url = cashBookList[position].invoice_file
                            if (url.contains(".pdf")) {
                                if (url.contains("/")) {
                                    itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl).text =
                                            url.split("/").last()
                                }

                                itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl)
                                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pdf,
                                                0,
                                                R.drawable.ic_paper,
                                                0)
                            } else {
                                itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl)
                                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_jpg,
                                                0,
                                                R.drawable.ic_paper,
                                                0)

                                if (url.contains("/")) {
                                    itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl).text =
                                            url.split("/").last()
                                }
                            }
                        }
                    } else {
                        itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl).visibility =
                                View.GONE
                    }



                    // The remark icon appears when there is either a checker remark or a maker
                    // clarification. Its click handler sends both texts.
                    if ((cashBookList.size > 0 && !TextUtils.isEmpty(
                                    cashBookList[adapterPosition].remark)) ||
                            !TextUtils.isEmpty(cashBookList[adapterPosition].remark_maker)) {
                        itemView.findViewById<ImageView>(R.id.ivViewRemark).visibility =
                                View.VISIBLE
                    } else {
                        itemView.findViewById<ImageView>(R.id.ivViewRemark).visibility = View.GONE
                    }

                    if (cashBookList.size > 0 && !TextUtils.isEmpty(
                                    cashBookList[adapterPosition].remark)) {
                        val strRemarks = itemView.context.getString(R.string.remarks)
                        // The red span runs from just after the first ":" to the end. For example,
                        // if the format produced "Remarks: late", the colon is at index 7 and
                        // characters 8 to 13 turn red. If there is no colon, indexOf returns -1
                        // and the span starts at 0, so the whole text turns red.
                        val formatRemarks = String.format(strRemarks, cashBookList[position].remark)
                        val ss1 = SpannableString(formatRemarks)

                        ss1.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context,
                                R.color.colorRed)),
                                formatRemarks.indexOf(":") + 1, formatRemarks.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                        itemView.findViewById<CustomTextView>(R.id.tvRemark)
                                .text = ss1

                        itemView.findViewById<CustomTextView>(R.id.tvRemark)
                                .visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<CustomTextView>(R.id.tvRemark)
                                .visibility = View.GONE
                    }


                    // The maker's clarification is shown in its own view, with the same colouring
                    // rule after the first ":".
                    if (cashBookList.size > 0 && !TextUtils.isEmpty(
                                    cashBookList[adapterPosition].remark_maker)) {
                        val strRemarksMaker =
                                itemView.context.getString(R.string.clarification_maker)
                        val formatRemarksMaker =
                                String.format(strRemarksMaker, cashBookList[position].remark_maker)

                        val ss2 = SpannableString(formatRemarksMaker)
                        ss2.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context,
                                R.color.colorRed)),
                                formatRemarksMaker.indexOf(":") + 1, formatRemarksMaker.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                        itemView.findViewById<CustomTextView>(R.id.tvClarificationCashBook)
                                .text = ss2
                        itemView.findViewById<CustomTextView>(R.id.tvClarificationCashBook)
                                .visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<CustomTextView>(R.id.tvClarificationCashBook)
                                .visibility = View.GONE
                    }

                    itemView.findViewById<CustomTextView>(R.id.tvTransactionType)
                            .text =
                            if (cashBookList.size > 0) cashBookList[position].transaction_type_name else ""

                    // The expand toggle is offered only for entries that have a dr or cr value, or
                    // whose status is pending. The show flag then chooses between the minus icon
                    // with llMore visible and the plus icon with llMore hidden.
                    if ((cashBookList.size > 0 && !TextUtils.isEmpty(if (cashBookList.size > 0) cashBookList[position].dr else "")) || (!TextUtils.isEmpty(
                                    (if (cashBookList.size > 0) cashBookList[position].cr else ""))) || cashBookList[position].status_slug == "pending") {
                        if (cashBookList.size > 0 && cashBookList[position].show) {
                            itemView.findViewById<CustomTextView>(R.id.tvTransactionType)
                                    .setCompoundDrawablesWithIntrinsicBounds(0,
                                            0,
                                            R.drawable.ic_minus,
                                            0)
                            itemView.findViewById<LinearLayout>(R.id.llMore).visibility =
                                    View.VISIBLE
                        } else {
                            itemView.findViewById<CustomTextView>(R.id.tvTransactionType)
                                    .setCompoundDrawablesWithIntrinsicBounds(0,
                                            0,
                                            R.drawable.ic_add_big,
                                            0)
                            itemView.findViewById<LinearLayout>(R.id.llMore).visibility =
                                    View.GONE
                        }
                    } else {

                        // For other entries, the toggle icon is removed and show is forced to
                        // false, so a later change of the entry's data starts collapsed.
                        itemView.findViewById<CustomTextView>(R.id.tvTransactionType)
                                .setCompoundDrawablesWithIntrinsicBounds(0,
                                        0,
                                        0,
                                        0)
                        if (cashBookList.size > 0) {
                            cashBookList[position].show = false
                        }
                    }

                    // The balance text is taken as given from bill_book_balance, with no number
                    // formatting.
                    itemView.findViewById<CustomTextView>(R.id.tvBalance)
                            .text = if (cashBookList.size > 0) cashBookList[position].bill_book_balance else ""

                    itemView.findViewById<CustomTextView>(R.id.tvQuickCheck)
                            .setOnClickListener {
                                // Quick check fires only when the gullakList entry at this
                                // position has an empty cashinout or there is no such entry,
                                // and it always passes a new empty Gullak.
                                if (TextUtils.isEmpty(gullakList.getOrNull(position)?.cashinout)) {
                                    onFormListItemClick.onQuickCheck(cashBookList[position],
                                            Gullak(),
                                            permissionRole)
                                }
                            }

                    // A row tap is acted on only while cashinout is empty. When isChecker is 0,
                    // the Gullak at the same index is passed, which needs gullakList to have an
                    // entry at this position whenever it is non-empty, or the lookup throws. Any
                    // other checker value builds a Gullak from the cash book entry through
                    // Utils.setCashBookDataToGullak.
                    itemView.findViewById<LinearLayout>(R.id.llFormItem).setOnClickListener {
                        if (sessionManager.isChecker == 0) {
                            if (TextUtils.isEmpty(cashBookList[position].cashinout)) {
                                onFormListItemClick.onCashBookItemClick(cashBookList[position],
                                        if (gullakList.size > 0) gullakList[position] else Gullak(),
                                        permissionRole)
                            }
                        } else if (TextUtils.isEmpty(cashBookList[position].cashinout)) {
                            onFormListItemClick.onCashBookItemClick(cashBookList[position],
                                    if (cashBookList.size > 0) Utils.setCashBookDataToGullak(
                                            cashBookList[position]) else Gullak(),
                                    permissionRole)
                        }

                    }

                    itemView.findViewById<ImageView>(R.id.ivViewRemark)
                            .setOnClickListener {
                                // Passes every remark field the dialog needs in one call: both
                                // texts, their dates and the user name.
                                onItemClick.onViewRemark(cashBookList[position].remark,
                                        cashBookList[position].remark_maker,
                                        cashBookList[position].remarks_date,
                                        cashBookList[position].clarification_date,
                                        cashBookList[position].user_name)

                            }

                    itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl)
                            .setOnClickListener {
                                // Opens the entry's main invoice by passing the row index and the
                                // full stored URL, not the shortened label.
                                onItemClick.onItemClick(position,
                                        cashBookList[position].invoice_file)
                            }

                    // Entries that cannot expand keep show false. Entries that can expand flip it.
                    // The flag is stored on the CashBook itself, so it survives rebinding, and
                    // notifyDataSetChanged makes the check above redraw the icon and llMore from
                    // the new value.
                    itemView.findViewById<CustomTextView>(R.id.tvTransactionType).setOnClickListener {
                        if (TextUtils.isEmpty(cashBookList[position].cr) && TextUtils.isEmpty(
                                        cashBookList[position].dr) && cashBookList[position].status_slug != "pending") {
                            if (cashBookList.size > 0) {
                                cashBookList[position].show = false
                            }
                        } else {
                            if (cashBookList.size > 0) {
                                cashBookList[position].show = !cashBookList[position].show
                            }
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
