/*
 * Binds each OpeningBalance row to a list item that shows the head office, branch, optional
 * invoice file, contact details, amount, approval status, fiscal period and effective date.
 * onCreateViewHolder inflates the row layout, and ViewHolder.bind reads openingBalanceList at the
 * bound position to fill every view and attach the click listeners. Taps are forwarded to the
 * OnFormListItemClick callback: invoice taps go to onImageItemClick, and taps on the row or the
 * status badge go to onFormOpeningBalanceClick. SessionManager decides the currency prefix, the
 * short code in the branch label and whether the enterprise area is shown.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.model.BranchNew
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The adapter holds the caller's ArrayList itself, so later changes to that list show up in
 * getItemCount, in the next bind and in click listeners that read the list at tap time.
 */
class OpeningBalanceListAdapter(
    var openingBalanceList: ArrayList<OpeningBalance>, var opBalList: ArrayList<BranchNew>,
    var onFormListItemClick: OnFormListItemClick, var sessionManager: SessionManager
) : RecyclerView.Adapter<OpeningBalanceListAdapter.ViewHolder>() {
    /**
     * These two formatters work as a pair: sdf1 parses a numeric month string and sdf prints it as
     * an abbreviated month name in the default locale, for example "03" becomes "Mar" in English.
     */
    var sdf = SimpleDateFormat("MMM", Locale.getDefault())
    var sdf1 = SimpleDateFormat("MM", Locale.getDefault())

    /**
     * callback onCreateViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_form_list_opening_balance, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * callback getItemCount
     */
    override fun getItemCount(): Int {
        // The row count comes from openingBalanceList alone.
        return openingBalanceList.size
    }

    /**
     * callback onBindViewHolder
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The position argument is bound, and bind() uses it for every field lookup.
        viewHolder.bind(position)
    }

    /**
     * inner class ViewHolder
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // A parent_branch of 1 gets no indent. Every other value is indented by the dp30
            // dimension, so child branches appear nested under their head office. Padding is set
            // in both branches because a recycled row keeps its previous padding.
            if (openingBalanceList[position].parent_branch == 1) {
                itemView.findViewById<LinearLayout>(R.id.llFormItem).setPadding(0, 0, 0, 0)
            } else {
                itemView.findViewById<LinearLayout>(R.id.llFormItem).setPadding(
                    itemView.context.resources.getDimension(R.dimen.dp30).toInt(), 0, 0, 0
                )
            }
            // The head office label is built from the ho_name_format resource with ho_name and
            // trust_code, and the branch label below fills branch_name_format with the session
            // short code, ashram_id and merchant_name, in that order.
            itemView.findViewById<CustomTextView>(R.id.tvParentName).text = String.format(
                itemView.context.getString(R.string.ho_name_format),
                openingBalanceList[position].ho_name,openingBalanceList[position].trust_code)
            itemView.findViewById<CustomTextView>(R.id.tvMerchantName).text = String.format(
                itemView.context.getString(R.string.branch_name_format), sessionManager.shortCode,
                openingBalanceList[position].ashram_id,openingBalanceList[position].merchant_name)
            // This block and every optional field after it set visibility in both branches, so a
            // recycled row never shows a field left over from an earlier item. The text is only
            // set when the file name is non-empty.
            if (!TextUtils.isEmpty(openingBalanceList[position].invoice_file)) {
                itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl).visibility =
                    View.VISIBLE
                // The match on ".pdf" is a plain substring check anywhere in the path. Any name
                // that lacks it gets the jpg icon in the else branch.
                if (openingBalanceList[position].invoice_file!!.contains(".pdf")) {
                    // The label shows the part after the last slash, or the whole path when it has
                    // none. For example, "docs/2/inv.pdf" shows "inv.pdf".
                    if (openingBalanceList[position].invoice_file!!.contains("/")) {
                        itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl).text = openingBalanceList[position].invoice_file?.split("/")?.last()
                    } else {
                        itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl).text = openingBalanceList[position].invoice_file
                    }
                    itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_pdf, 0, R.drawable.ic_paper, 0
                        )
                } else {
                    // Both branches put the ic_paper drawable on the right and set the same
                    // last-segment label; only the left icon differs.
                    itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_jpg, 0, R.drawable.ic_paper, 0
                        )
                    if (openingBalanceList[position].invoice_file!!.contains("/")) {
                        itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl).text = openingBalanceList[position].invoice_file?.split("/")?.last()
                    } else {
                        itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl).text = openingBalanceList[position].invoice_file
                    }
                }
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl).visibility =
                    View.GONE
            }

            //Click on invoice file
            itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl).setOnClickListener {
                // Unlike the row click below, this listener reads adapterPosition when tapped, so
                // it reports the holder's current position and the file stored there at that
                // moment.
                onFormListItemClick.onImageItemClick(
                    adapterPosition,
                    openingBalanceList[adapterPosition].invoice_file
                )
            }

            //check if contact name is not empty
            if (!TextUtils.isEmpty(openingBalanceList[position].contact_name)) {
                // The contact name and phone each use their own format resource, and each is
                // hidden when its value is empty.
                itemView.findViewById<CustomTextView>(R.id.tvContactName).text = String.format(
                    itemView.resources.getString(R.string.contact_name_opening),
                    openingBalanceList[position].contact_name)
                itemView.findViewById<CustomTextView>(R.id.tvContactName).visibility = View.VISIBLE
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvContactName).visibility = View.GONE
            }

            //check if contact phone is not empty
            if (!TextUtils.isEmpty(openingBalanceList[position].contact_phone)) {
                itemView.findViewById<CustomTextView>(R.id.tvContactPhone).text = String.format(
                    itemView.resources.getString(R.string.contact_number_opening),
                    openingBalanceList[position].contact_phone)
                itemView.findViewById<CustomTextView>(R.id.tvContactPhone).visibility = View.VISIBLE
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvContactPhone).visibility = View.GONE
            }

            //set amount
            itemView.findViewById<CustomTextView>(R.id.tvAmount).text = if (sessionManager.isShowCurrencySymbol) {
                // The amount is converted to Double before formatting, and the currency symbol is
                // prefixed only when the session enables it.
                sessionManager.currency + java.lang.String.format(itemView.context
                    .getString(R.string.amount_format_no_point),
                    openingBalanceList[position].CB_at_start_FY_mm.toDouble())
            } else {
                java.lang.String.format(
                    itemView.context.getString(R.string.amount_format_no_point),
                    openingBalanceList[position].CB_at_start_FY_mm.toDouble()
                )
            }

            //approve_opening_balance==0 , pending
            if (openingBalanceList[position].approve_opening_balance == 0) {
                // Only approve_opening_balance == 0 shows the red click_here_to_open badge. Any
                // other value, including unexpected ones, shows the green active badge.
                itemView.findViewById<CustomTextView>(R.id.tvStatus).text = itemView.resources.getString(R.string.click_here_to_open)
                itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_red)
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvStatus).text = itemView.resources.getString(R.string.active)
                itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_green_shade)
            }

            //show CB_Start_FY
            if (!TextUtils.isEmpty(openingBalanceList[position].CB_Start_FY)) {
                // The fiscal year value is appended as stored, after the label and a space, with
                // no reformatting.
                itemView.findViewById<CustomTextView>(R.id.tvFiscalYear).text =
                    itemView.context.getString(R.string.fiscal_year_colon) + " " + openingBalanceList[position].CB_Start_FY
                itemView.findViewById<CustomTextView>(R.id.tvFiscalYear).visibility = View.VISIBLE
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvFiscalYear).visibility = View.GONE
            }

            //show CB_Start_month
            if (!TextUtils.isEmpty(openingBalanceList[position].CB_Start_month)) {
                // The month goes through sdf1 then sdf, so a stored "11" is shown as "Start month:
                // Nov" when the label and locale are English.
                itemView.findViewById<CustomTextView>(R.id.tvStartMonth).text =
                    itemView.context.getString(R.string.start_month_colon) + " " + sdf.format(
                        sdf1.parse(openingBalanceList[position].CB_Start_month))
                itemView.findViewById<CustomTextView>(R.id.tvStartMonth).visibility = View.VISIBLE
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvStartMonth).visibility = View.GONE
            }

            //show enterprise_accounting
            if (!TextUtils.isEmpty(openingBalanceList[position].enterprise_accounting) && sessionManager.isChecker == 1) {
                // The enterprise area needs both a non-empty value and sessionManager.isChecker ==
                // 1. If either is missing, the view is hidden.
                itemView.findViewById<CustomTextView>(R.id.tvEnterPriseArea).text =
                    itemView.context.getString(R.string.enterprise_area) + " " + openingBalanceList[position].enterprise_accounting
                itemView.findViewById<CustomTextView>(R.id.tvEnterPriseArea).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvEnterPriseArea).visibility =
                    View.GONE
            }
            if (!TextUtils.isEmpty(openingBalanceList[position].effective_date)) {
                itemView.findViewById<CustomTextView>(R.id.tvDate).visibility = View.VISIBLE
                // The effective date is passed through Utils.dateFormate1 before the label and a
                // space are prefixed.
                itemView.findViewById<CustomTextView>(R.id.tvDate).text = itemView.context.getString(R.string.effectivedatenew) +" "+Utils.dateFormate1(openingBalanceList[position].effective_date)
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvDate).visibility = View.GONE
            }

            //Click on opening balance item
            itemView.findViewById<LinearLayout>(R.id.llFormItem).setOnClickListener {
                // This listener captures the position passed to bind, not adapterPosition, and
                // sends the item, that position and true.
                onFormListItemClick.onFormOpeningBalanceClick(
                    openingBalanceList[position], position, true
                )
            }
            // The status badge sends the same callback with the same arguments as the row
            // container, so a tap on the badge has the same effect as a tap on the row.
            itemView.findViewById<CustomTextView>(R.id.tvStatus).setOnClickListener {
                onFormListItemClick.onFormOpeningBalanceClick(
                    openingBalanceList[position], position, true
                )
            }
        }
    }
}
