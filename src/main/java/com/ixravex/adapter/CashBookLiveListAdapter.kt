/*
 * Renders a pageable list of Gullak cash-book entries as RecyclerView rows, filling in amounts,
 * dates, debit and credit heads, petty-cash sub-rows, status badges, attachments and remarks.
 * Colors, the currency prefix, timestamp visibility and the branch short code are read from
 * SessionManager on every bind. Taps leave the adapter through two callbacks: OnItemClick for
 * attachments and remarks, and OnFormListItemClick for opening an entry and for loading the next
 * page once the last row is bound. The only entry field the adapter writes is the show flag;
 * flipping it and calling notifyDataSetChanged expands or collapses a row's extra section.
 */
package com.ixravex.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import kotlinx.android.synthetic.main.item_form_list_cash_book.view.*
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * gullakList is read by every holder on each bind and is mutated in place through each entry's
 * show flag, so callers that replace or append entries must notify the adapter themselves.
 */
class CashBookLiveListAdapter(
        var gullakList: ArrayList<Gullak>,
        var onItemClick: OnItemClick,
        var onFormListItemClick: OnFormListItemClick,
        var sessionManager: SessionManager,
        var permissionRole: PermissionRole
) : RecyclerView.Adapter<CashBookLiveListAdapter.ViewHolder>() {


    /**
     * Every row uses the same cash-book layout whatever its view type; the binding code alone
     * decides which parts are shown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_form_list_cash_book, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return gullakList.size
    }

    /**
     * The guard skips binding when the list is empty. The position comes from the holder rather
     * than from pos, so listeners built in bind refer to the holder's current adapter position.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        if (gullakList.size > 0) {
            val position = viewHolder.adapterPosition
            viewHolder.bind(position)
            // Binding the last row asks the listener for another page. For example, with 20
            // entries, binding pos 19 calls onNextPageLoad, and the call repeats whenever that row
            // is bound again.
            if (pos == itemCount - 1) {
                onFormListItemClick.onNextPageLoad()
                // load next page
            }
        }
    }

    /**
     * Each position becomes its own view type, so RecyclerView only hands a recycled holder back
     * to the same position and never to a different row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Inner class, so bind can read the outer adapter's gullakList, sessionManager, callbacks and
     * permissionRole directly.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) = with(itemView) {
            Log.i("gullakListAdapter", "" + gullakList.size.toString())
            // A position past the end of the list, which can happen while the data is being
            // swapped, leaves the row untouched.
            if (position < gullakList.size) {
                Log.i("gullakListAdapter==>1", "" + gullakList.size.toString())
                if (gullakList.isNotEmpty() && gullakList.size > 0) {
                    Log.i("gullakListAdapter==>2", "" + gullakList.size.toString())
                    // The serial number is one-based. Adapter position 0 is formatted through
                    // serial_no with the value 1.
                    tvTransactionSerialNo.text = String.format(resources.getString(R.string.serial_no),
                            adapterPosition + 1)


                    // The amount color depends on the transaction slug. An empty or unmatched slug
                    // keeps whatever color the text view already has. Each session color string
                    // must be in a form Color.parseColor accepts, or the call throws.
                    if (!TextUtils.isEmpty(gullakList[position].slug)) {
                        when (gullakList[position].slug) {
                            "CrcptO" -> tvAmount.setTextColor(Color.parseColor(sessionManager.receiptColor))
                            "CrcptG" -> tvAmount.setTextColor(Color.parseColor(sessionManager.gullakColor))
                            "Ctfr-IB" -> tvAmount.setTextColor(Color.parseColor(sessionManager.ibColor))
                            "Ctfr-MM" -> tvAmount.setTextColor(Color.parseColor(sessionManager.mmColor))
                            "CexpPV" -> tvAmount.setTextColor(Color.parseColor(sessionManager.pvColor))
                            "CexpWB" -> tvAmount.setTextColor(Color.parseColor(sessionManager.wbColor))
                            "CDB" -> tvAmount.setTextColor(Color.parseColor(sessionManager.cdbColor))
                        }
                    }

                    // Builds the balance template, with the session currency put in front when
                    // currency symbols are enabled.
                    val balance =
                            if (sessionManager.isShowCurrencySymbol) sessionManager.currency + context.getString(R.string.balance) else
                                context.getString(R.string.balance)


                    String.format(balance, if (gullakList.size > 0)
                        gullakList[position].netBalance
                    else
                        0F)

                    // date_order must hold a date and a time separated by a space. The first token
                    // goes through Utils.dateFormate1 and the second is appended after " | ".
                    if (!TextUtils.isEmpty(gullakList[position].date_order)) {
                        val date = gullakList[position].date_order.split(" ")[0]
                        val time = gullakList[position].date_order.split(" ")[1]
                        // The timestamp row is shown or hidden by a session setting, but its text
                        // is filled in either way.
                        if (sessionManager.hideShowTimeStamp) {
                            llTimestamp.visibility = View.VISIBLE
                        } else {
                            llTimestamp.visibility = View.GONE
                        }
                        tvTimestamp.text = Utils.dateFormate1(date) + " | " + time
                    }
                    // currentDate is parsed as day-month-year with dashes and shown as day,
                    // abbreviated month name and year. The month name follows the device's default
                    // locale.
                    val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    tvTransactionDate.text = if (gullakList.size > 0) outputFormat.format(inputFormat.parse(gullakList[position].currentDate)) else ""

                    // A non-empty dr marks a debit and is tested first, so an entry with both dr
                    // and cr shows as a debit. The debit arrow is red and unrotated. A non-empty
                    // amount must parse as a float; an empty amount shows as 0.
                    if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[position].dr)) {
                        tvAmount.text = String.format(if (sessionManager.isShowCurrencySymbol) sessionManager.currency + context.getString(R.string.amount_format_no_point)
                        else
                            context.getString(R.string.amount_format_no_point), if (!TextUtils.isEmpty(gullakList[position].amount)) gullakList[position].amount.toFloat() else 0.0F)
                        ivCreditDebit.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow))
                        ivCreditDebit.rotation = 0F
                        ivCreditDebit.setColorFilter(ContextCompat.getColor(context, R.color.colorRed), android.graphics.PorterDuff.Mode.SRC_IN);
                    } else if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[position].cr)) {
                        if (gullakList.size > 0) {
                            tvAmount.text = String.format(if (sessionManager.isShowCurrencySymbol) sessionManager.currency + context.getString(R.string.amount_format_no_point)
                            else
                                context.getString(R.string.amount_format_no_point),
                                    if (!TextUtils.isEmpty(gullakList[position].amount)) gullakList[position].amount.toFloat() else 0.0F)
                        }
                        ivCreditDebit.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow))
                        ivCreditDebit.rotation = 180F
                        ivCreditDebit.setColorFilter(ContextCompat.getColor(context, R.color.colorGreenShade), android.graphics.PorterDuff.Mode.SRC_IN);
                    } else {
                        // With neither dr nor cr set, the entry shows a waiting icon. The tint is
                        // cleared so a color filter left from an earlier bind does not apply to
                        // it.
                        ivCreditDebit.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_waiting))
                        ivCreditDebit.rotation = 0F
                        ivCreditDebit.colorFilter = null
                        tvAmount.text = String.format(if (sessionManager.isShowCurrencySymbol) sessionManager.currency + context.getString(R.string.amount_format_no_point)
                        else
                            context.getString(R.string.amount_format_no_point),
                                if (!TextUtils.isEmpty(gullakList[position].amount)) gullakList[position].amount.toFloat() else 0.0)
                    }

                    // Entries with petty-cash items show a list of sub-rows in place of the single
                    // debited and credited lines. The bill number and bill date come only from the
                    // first item.
                    if (gullakList.size > 0 && gullakList[position].petty_cash_items.size > 0) {
                        if (!TextUtils.isEmpty(gullakList[position].petty_cash_items[0].bill_no)) {
                            tvBillNumber.visibility = View.VISIBLE
                            tvBillDate.visibility = View.VISIBLE
                            tvBillNumber.text = String.format(resources.getString(R.string.bill_no_show),
                                    gullakList[position].petty_cash_items[0].bill_no)
                            tvBillDate.text = String.format(resources.getString(R.string.bill_date_show),
                                    gullakList[position].petty_cash_items[0].bill_date)
                        } else {
                            tvBillNumber.visibility = View.GONE
                            tvBillDate.visibility = View.GONE
                        }


                        // Old sub-rows are removed before rebuilding, so binding the same holder
                        // again does not stack duplicate rows.
                        if (llPetty.childCount > 0) {
                            llPetty.removeAllViews()
                        }


                        llDebited.visibility = View.GONE
                        llCredited.visibility = View.GONE
                        llPetty.visibility = View.VISIBLE
                        // One sub-row is inflated per petty-cash item, in list order. It shows the
                        // item's amount, title, and debit and credit head names.
                        for (i in 0 until gullakList[position].petty_cash_items.size) {
                            val applicationContext = FacebookSdk.getApplicationContext()
                            val inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            val rowView = inflater.inflate(R.layout.row_item_cashbook_account_head_expense, llPetty, false)
                            rowView.findViewById<CustomTextView>(R.id.tvDrAmount).text = String.format(if (sessionManager.isShowCurrencySymbol) sessionManager.currency + context.getString(R.string.amount_format_no_point)
                            else
                                context.getString(R.string.amount_format_no_point),
                                    if (gullakList[position].petty_cash_items.size > 0) gullakList[position].petty_cash_items[i].amount else 0F)
                            rowView.findViewById<CustomTextView>(R.id.tvItemName).text = String.format(context.resources.getString(R.string.item_name), if (gullakList[position].petty_cash_items.size > 0) gullakList[position].petty_cash_items[i].item_title else "")
                            // Each "Branch" in a head name is replaced with the ho_name_format
                            // text built from the session short code and the entry's
                            // filter_branch_id. String.replace swaps every occurrence, not just
                            // the first.
                            rowView.findViewById<CustomTextView>(R.id.tvDebitedPetty).text = if (gullakList[position].petty_cash_items[i].dr_account_head_name.contains("Branch")) gullakList[position].petty_cash_items[i].dr_account_head_name.replace("Branch", String.format(context.resources.getString(R.string.ho_name_format), sessionManager.shortCode, gullakList[position].filter_branch_id)) else gullakList[position].petty_cash_items[i].dr_account_head_name
                            rowView.findViewById<CustomTextView>(R.id.tvPettyCredited).text = if (gullakList[position].petty_cash_items[i].cr_account_head_name.contains("Branch")) gullakList[position].petty_cash_items[i].cr_account_head_name.replace("Branch", String.format(context.resources.getString(R.string.ho_name_format), sessionManager.shortCode, gullakList[position].filter_branch_id)) else gullakList[position].petty_cash_items[i].cr_account_head_name

                            // An item attachment whose path contains ".pdf" anywhere gets the PDF
                            // icon; any other attachment gets the JPG icon.
                            if (gullakList[position].petty_cash_items.size > 0 && !TextUtils.isEmpty(gullakList[position].petty_cash_items[i].invoice_file)) {
                                rowView.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).visibility = View.VISIBLE
                                if (gullakList[position].petty_cash_items.size > 0) {
                                    if (gullakList[position].petty_cash_items[i].invoice_file.contains(".pdf")) {
                                        if (gullakList[position].petty_cash_items[i].invoice_file.contains("/")) {
                                            // The visible label is the last path segment, so
                                            // "a/b/bill.pdf" shows as "bill.pdf". A path without
                                            // "/" leaves the label as it was.
                                            rowView.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).text = gullakList[position].petty_cash_items[i].invoice_file.split("/")[gullakList[position].petty_cash_items[i].invoice_file.split("/").size - 1]
                                        }
                                        // The full path is stored in a hidden text view, and the
                                        // click handler below reads it back from there.
                                        rowView.findViewById<CustomTextView>(R.id.tvImgPdfUrlPettyNotDisplay).text = gullakList[position].petty_cash_items[i].invoice_file
                                        rowView.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pdf, 0, R.drawable.ic_paper, 0)

                                    } else {
                                        rowView.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_jpg, 0, R.drawable.ic_paper, 0)
                                        if (gullakList[position].petty_cash_items[i].invoice_file.contains("/")) {
                                            rowView.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).text = gullakList[position].petty_cash_items[i].invoice_file.split("/")[gullakList[position].petty_cash_items[i].invoice_file.split("/").size - 1]
                                        }
                                        rowView.findViewById<CustomTextView>(R.id.tvImgPdfUrlPettyNotDisplay).text = gullakList[position].petty_cash_items[i].invoice_file
                                    }
                                }
                            } else {
                                rowView.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).visibility = View.GONE
                            }

                            llPetty.addView(rowView)
                        }
                        // Listeners are attached only after every sub-row is added. Each one
                        // captures its own index i and passes it, together with that row's hidden
                        // full path, to onItemClick.
                        for (i in 0 until llPetty.childCount) {
                            val v = llPetty.getChildAt(i)
                            v.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    onItemClick.onItemClick(i, v.findViewById<CustomTextView>(R.id.tvImgPdfUrlPettyNotDisplay).text.toString())
                                }
                            })

                        }
                    } else {
                        // Without petty-cash items, the credited and debited head lines are each
                        // shown only when their name is non-empty, with the same "Branch"
                        // substitution as the sub-rows.
                        if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[position].cr_account_head_name)) {
                            if (!TextUtils.isEmpty(gullakList[position].cr_account_head_name)) {
                                tvCredited.text = if (gullakList[position].cr_account_head_name.contains("Branch")) gullakList[position].cr_account_head_name.replace("Branch", String.format(resources.getString(R.string.ho_name_format), sessionManager.shortCode, gullakList[position].filter_branch_id)) else gullakList[position].cr_account_head_name
                            }
                            llCredited.visibility = View.VISIBLE
                        } else {
                            llCredited.visibility = View.GONE
                        }
                        if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[position].dr_account_head_name)) {
                            if (!TextUtils.isEmpty(gullakList[position].dr_account_head_name)) {
                                // A "0" branch id is used here only for an empty list, which the
                                // guards above already rule out.
                                tvDebited.text = if (gullakList[position].dr_account_head_name.contains("Branch")) gullakList[position].dr_account_head_name.replace("Branch",
                                        String.format(resources.getString(R.string.ho_name_format), sessionManager.shortCode, if (gullakList.size > 0) gullakList[position].filter_branch_id else "0")) else gullakList[position].dr_account_head_name
                            }
                            llDebited.visibility = View.VISIBLE
                        } else {
                            llDebited.visibility = View.GONE
                        }
                        // The petty-cash container is hidden so sub-rows built for an earlier
                        // entry do not show on this row.
                        llPetty.visibility = View.GONE
                    }

                    tvStatus.text = if (gullakList.size > 0) gullakList[position].transaction_status else ""
                    if (gullakList.size > 0) {
                        // The status slug picks the badge background. Several slugs share a color,
                        // and a slug not listed keeps the current background.
                        when (gullakList[position].status_slug) {
                            "paid" -> {
                                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_green_shade)
                            }
                            "needs-clarity" -> {
                                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_red)
                            }
                            "pending" -> {
                                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_gray_shade)
                            }
                            "received" -> {
                                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_orange)
                            }
                            "submitted" -> {
                                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_orange)
                            }
                            "draft" -> {
                                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_blue)
                            }
                            "draft-offline" -> {
                                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_blue)
                            }
                            "checked" -> {
                                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_orange)
                            }
                            "rejected" -> {
                                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_gray_shade)
                            }
                            "vouchered" -> {
                                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_green_shade)
                            }
                            "cancel-and-return" -> {
                                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_gray_shade)
                            }
                            "approved" -> {
                                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_green_shade)
                            }

                        }
                    }
                    // The entry's own attachment follows the same rules as the item attachments:
                    // ".pdf" anywhere in the path gives the PDF icon, and the label is the last
                    // path segment.
                    if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[position].invoice_file)) {
                        tvImgPdfUrl.visibility = View.VISIBLE
                        if (gullakList.size > 0) {
                            if (gullakList[position].invoice_file.contains(".pdf")) {
                                if (gullakList[position].invoice_file.contains("/")) {
                                    tvImgPdfUrl.text = gullakList[position].invoice_file.split("/")[gullakList[position].invoice_file.split("/").size - 1]
                                }
                                tvImgPdfUrl.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pdf, 0, R.drawable.ic_paper, 0)

                            } else {
                                itemView.tvImgPdfUrl.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_jpg, 0, R.drawable.ic_paper, 0)
                                if (gullakList[position].invoice_file.contains("/")) {
                                    tvImgPdfUrl.text = gullakList[position].invoice_file.split("/")[gullakList[position].invoice_file.split("/").size - 1]
                                }
                            }
                        }
                    } else {
                        tvImgPdfUrl.visibility = View.GONE
                    }

                    // The remark icon appears when either the checker's remark or the maker's
                    // clarification is present.
                    if ((gullakList.size > 0 && !TextUtils.isEmpty(gullakList[adapterPosition].remark)) || !TextUtils.isEmpty(gullakList[adapterPosition].remark_maker)) {
                        ivViewRemark.visibility = View.VISIBLE
                    } else {
                        ivViewRemark.visibility = View.GONE
                    }
                    // The red span runs from just after the first ":" to the end of the text. If
                    // the formatted text has no ":", indexOf gives -1, the span starts at 0 and
                    // the whole text is red.
                    if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[adapterPosition].remark)) {
                        val rejectedReason: String = context.getString(R.string.remarks)
                        val result = String.format(rejectedReason, gullakList[position].remark)
                        val spannable: Spannable = SpannableString(result)
                        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorRed)), result.indexOf(":") + 1, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tvRemark.text = spannable
                        tvRemark.visibility = View.VISIBLE
                    } else {
                        tvRemark.visibility = View.GONE
                    }
                    // The maker's clarification is laid out the same way as the remark, using the
                    // clarification_maker template.
                    if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[adapterPosition].remark_maker)) {
                        val rejectedReasonMaker: String = context.getString(R.string.clarification_maker)
                        val resultMaker = String.format(rejectedReasonMaker, gullakList[position].remark_maker)
                        val spannableMaker: Spannable = SpannableString(resultMaker)
                        spannableMaker.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorRed)), resultMaker.indexOf(":") + 1, resultMaker.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tvClarificationCashBook.text = spannableMaker
                        tvClarificationCashBook.visibility = View.VISIBLE
                    } else {
                        tvClarificationCashBook.visibility = View.GONE
                    }

                    tvTransactionType.text = if (gullakList.size > 0) gullakList[position].transaction_type_name else ""
                    // A row can expand when it has a dr or cr value or its status is "pending".
                    // The show flag then picks the minus icon with llMore visible, or the plus
                    // icon with llMore hidden.
                    if ((gullakList.size > 0 && !TextUtils.isEmpty(if (gullakList.size > 0) gullakList[position].dr else ""))
                            || !TextUtils.isEmpty(if (gullakList.size > 0) gullakList[position].cr else "") || (gullakList[adapterPosition].status_slug == "pending")) {
                        if (gullakList.size > 0 && gullakList[position].show) {
                            tvTransactionType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_minus, 0)
                            llMore.visibility = View.VISIBLE
                        } else {
                            tvTransactionType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add_small, 0)
                            llMore.visibility = View.GONE
                        }
                    } else {
                        // Rows that cannot expand get no toggle icon, and their show flag is reset
                        // so a later bind does not treat them as expanded.
                        tvTransactionType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        if (gullakList.size > 0) {
                            gullakList[position].show = false
                        }
                    }
                    tvBalance.text = if (gullakList.size > 0) gullakList[position].bill_book_balance else ""

                    // Tapping the row opens the entry only when cashinout is empty. It passes a
                    // fresh CashBook together with the entry and the role.
                    llFormItem.setOnClickListener {
                        if (TextUtils.isEmpty(gullakList[position].cashinout)) {
                            onFormListItemClick.onCashBookItemClick(CashBook(), gullakList[position], permissionRole)
                        }

                    }

                    // Passes the remark and the clarification, their dates and the user name to
                    // the listener, which shows them.
                    ivViewRemark.setOnClickListener {

                        onItemClick.onViewRemark(gullakList[position].remark, gullakList[position].remark_maker,
                                gullakList[position].remarks_date,
                                gullakList[position].clarification_date, gullakList[position].user_name)

                    }
                    // Sends the row position and the full, untrimmed attachment path, not the
                    // shortened label.
                    itemView.tvImgPdfUrl.setOnClickListener {

                        onItemClick.onItemClick(position, gullakList[position].invoice_file)
                    }
                    // Uses the same expandability rule as above: rows that cannot expand stay
                    // collapsed, and the others flip their show flag. notifyDataSetChanged then
                    // rebinds the rows so the icon and llMore match the new flag.
                    tvTransactionType.setOnClickListener {
                        if ((TextUtils.isEmpty(gullakList[position].cr) && TextUtils.isEmpty(gullakList[position].dr)) && (gullakList[position].status_slug != "pending")) {
                            if (gullakList.size > 0) {
                                gullakList[position].show = false
                            }

                        } else if (gullakList.size > 0) {
                            gullakList[position].show = !gullakList[position].show
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
