/*
 * Fills a RecyclerView with Gullak cash book entries taken from a mutable ArrayList.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder passes the position to
 * ViewHolder.bind. bind reads the entry and the SessionManager's colours, currency and short code
 * to fill every view in the row. Rows with petty cash items get one inflated child per item inside
 * llPetty, while other rows show plain debit and credit heads. Clicks go out through OnItemClick
 * for attachments and OnFormListItemClick for opening an entry or loading the next page; expanding
 * a row flips the entry's show flag and rebinds the whole list.
 */
package com.ixravex.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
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
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The adapter reads gullakList directly on every count and bind, so code that changes that list
 * must notify the adapter. The session manager supplies per-slug colours, the currency symbol and
 * the short code, and the two listeners receive every click and page request raised by the rows.
 */
class CashBookDraftListAdapter(
    var onItemClick: OnItemClick,
    var onFormListItemClick: OnFormListItemClick,
    var sessionManager: SessionManager,
    var gullakList: ArrayList<Gullak>
) : RecyclerView.Adapter<CashBookDraftListAdapter.ViewHolder>() {
    /**
     * Every row uses the same layout whatever the view type. It is inflated with attachToRoot
     * false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_form_list_cash_book, parent, false)
        )
    }

    /**
     * The count is the live list size, so an empty list gives zero rows and nothing is bound.
     */
    override fun getItemCount(): Int {
        return gullakList.size
    }

    /**
     * The row is bound first and only then checked for paging, so the last row is filled before
     * the next page is asked for.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(position)
        // Request the next page once the last row of a full page (50 items) is bound
        if (gullakList.size == 50 && position == gullakList.size - 1) {
            // The check is on the exact size, so with 49 or 51 entries nothing is requested. With
            // exactly 50 entries, binding position 49 fires the request, and it fires again every
            // time that row is rebound.
            onFormListItemClick.onNextPageLoad()
        }
    }

    /**
     * Inner so it can read gullakList, sessionManager and both listeners of the adapter. It keeps
     * no fields of its own and looks up each child view by id on every bind.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Views are recycled, so every visibility, colour, icon or text set here carries over to
         * the next entry bound to this holder. Branches that have no else keep whatever value the
         * earlier entry left.
         */
        fun bind(position: Int) {
            if (gullakList.isNotEmpty()) {
                // Picks the amount colour from the session manager by slug. Color.parseColor
                // throws IllegalArgumentException when the stored string is not a colour such as
                // #RRGGBB. A slug not listed here keeps the colour left from the previous bind.
                when (gullakList[position].slug) {
                    "Ctfr-IB" -> {
                        itemView.findViewById<CustomTextView>(R.id.tvAmount)
                            .setTextColor(Color.parseColor(sessionManager.iBColor))
                    }
                    "Ctfr-MM" -> {
                        itemView.findViewById<CustomTextView>(R.id.tvAmount)
                            .setTextColor(Color.parseColor(sessionManager.mMColor))
                    }
                    "CDB" -> {
                        itemView.findViewById<CustomTextView>(R.id.tvAmount)
                            .setTextColor(Color.parseColor(sessionManager.cDBColor))
                    }
                    "CexpPV" -> {
                        itemView.findViewById<CustomTextView>(R.id.tvAmount)
                            .setTextColor(Color.parseColor(sessionManager.pVColor))
                    }
                    "CexpWB" -> {
                        itemView.findViewById<CustomTextView>(R.id.tvAmount)
                            .setTextColor(Color.parseColor(sessionManager.wBColor))
                    }
                    "CrcptG" -> {
                        itemView.findViewById<CustomTextView>(R.id.tvAmount)
                            .setTextColor(Color.parseColor(sessionManager.gullakColor))
                    }
                    "CrcptO" -> {
                        itemView.findViewById<CustomTextView>(R.id.tvAmount)
                            .setTextColor(Color.parseColor(sessionManager.receiptColor))
                    }
                }

                // The serial number is one-based from adapterPosition, so the first row fills the
                // serial_no format with 1.
                itemView.findViewById<CustomTextView>(R.id.tvTransactionSerialNo).text =
                    String.format(
                        itemView.resources.getString(R.string.serial_no),
                        adapterPosition + 1
                    )
                // The currency symbol is joined to the front of the format string itself, so it
                // prints before whatever the balance_no_point pattern produces. The amount and the
                // petty item amounts use the same prefix.
                itemView.findViewById<CustomTextView>(R.id.tvBalance).text = String.format(
                    if (sessionManager.isShowCurrencySymbol)
                        sessionManager.currency + itemView.context.getString(R.string.balance_no_point)
                    else
                        itemView.context.getString(R.string.balance_no_point),
                    gullakList[position].netBalance
                )
                // created_at is split on spaces: the first piece is the date, reformatted by
                // Utils.dateFormate1, and the second piece is the time. A value shaped "D T"
                // therefore becomes the formatted D, then " | ", then T.
                if (!TextUtils.isEmpty(gullakList[position].created_at)) {
                    val date = gullakList[position].created_at.split(" ")[0]
                    val time = gullakList[position].created_at.split(" ")[1]
                    itemView.findViewById<CustomTextView>(R.id.tvAccountHead).text =
                        Utils.dateFormate1(
                            date
                        ) + " | " + time
                }
                // sdf1 reads the stored dd-MM-yyyy text, and sdf writes it back as dd MMM yyyy
                // using the default locale's month names.
                val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                val sdf1 = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                if (gullakList.size > 0) {
                    // The source field depends on the slug. Receipts use receipt_date, CDB uses
                    // deposit_date, and the two expense slugs use expense_date. Every other slug,
                    // including Ctfr-IB and Ctfr-MM, uses date_of_transfer. SimpleDateFormat.parse
                    // throws ParseException when that text does not start with a dd-MM-yyyy date.
                    itemView.findViewById<CustomTextView>(R.id.tvTransactionDate).text = sdf.format(
                        sdf1.parse(
                            if (gullakList[position].slug == "CrcptG" || gullakList[position].slug == "CrcptO")
                                gullakList[position].receipt_date
                            else if (gullakList[position].slug == "CDB")
                                gullakList[position].deposit_date
                            else if (gullakList[position].slug == "CexpPV" || gullakList[position].slug == "CexpWB")
                                gullakList[position].expense_date
                            else
                                gullakList[position].date_of_transfer
                        )
                    )
                }
                // The amount is turned into a Float before formatting, so the
                // amount_format_no_point pattern receives a floating-point argument.
                itemView.findViewById<CustomTextView>(R.id.tvAmount).text = String.format(
                    if (sessionManager.isShowCurrencySymbol)
                        sessionManager.currency + itemView.context.getString(R.string.amount_format_no_point)
                    else
                        itemView.context.getString(R.string.amount_format_no_point),
                    if (gullakList.size > 0) gullakList[position].amount.toFloat() else 0.0f
                )
                // Expenses and cash deposits show an unrotated red arrow and receipts show a green
                // arrow turned 180 degrees. Other slugs leave the arrow as it is.
                when (gullakList[position].slug) {
                    "CexpPV", "CexpWB", "CDB" -> {
                        itemView.findViewById<ImageView>(R.id.ivCreditDebit).rotation = 0f
                        itemView.findViewById<ImageView>(R.id.ivCreditDebit).setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.colorRed),
                            android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    }
                    "CrcptG", "CrcptO" -> {
                        itemView.findViewById<ImageView>(R.id.ivCreditDebit).rotation = 180f
                        itemView.findViewById<ImageView>(R.id.ivCreditDebit).setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.colorGreenShade),
                            android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    }
                }

                // Petty cash entries replace the single debit and credit lines with one child row
                // per item. For that reason llDebited and llCredited are hidden and llPetty is
                // shown.
                if (gullakList.size > 0 && gullakList[position].petty_cash_items.size > 0) {
                    if (itemView.findViewById<LinearLayout>(R.id.llPetty)
                            .childCount > 0
                    ) {
                        // Clearing first matters because the holder may be reused from another
                        // entry. Without it, the earlier entry's item rows would stay above the
                        // new ones.
                        itemView.findViewById<LinearLayout>(R.id.llPetty).removeAllViews()
                    }
                    itemView.findViewById<LinearLayout>(R.id.llDebited).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.llCredited).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.llPetty).visibility = View.VISIBLE
                    for (i in 0 until gullakList[position].petty_cash_items.size) {
                        // Child rows are inflated from the application context returned by
                        // FacebookSdk, not from the row's own context. llPetty is passed only as
                        // the parent for layout params, and the row is added to it further down.
                        val inflater =
                            FacebookSdk.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = inflater.inflate(
                            R.layout.row_item_cashbook_account_head_expense,
                            itemView.findViewById<LinearLayout>(R.id.llPetty),
                            false
                        )
                        // Each item's amount uses the same currency-prefixed format as the main
                        // amount.
                        view.findViewById<CustomTextView>(R.id.tvDrAmount).text = String.format(
                            if (sessionManager.isShowCurrencySymbol)
                                sessionManager.currency + itemView.context.getString(R.string.amount_format_no_point)
                            else
                                itemView.context.getString(R.string.amount_format_no_point),
                            if (gullakList[position].petty_cash_items.size > 0) gullakList[position].petty_cash_items[i].amount else 0.0f
                        )
                        view.findViewById<CustomTextView>(R.id.tvItemName).text =
                            String.format(
                                itemView.context.resources.getString(R.string.item_name),
                                gullakList[position].petty_cash_items[i].item_title
                            )
                        // Every "Branch" in the debit head name is replaced by ho_name_format
                        // filled with the session short code and the entry's filter_branch_id. A
                        // name without that word is shown unchanged.
                        view.findViewById<CustomTextView>(R.id.tvDebitedPetty).text =
                            gullakList[position].petty_cash_items[i].dr_account_head_name.replace(
                                "Branch",
                                String.format(
                                    itemView.context.resources.getString(R.string.ho_name_format),
                                    sessionManager.shortCode,
                                    gullakList[position].filter_branch_id
                                )
                            )
                        // The credit head gets the same "Branch" replacement as the debit head
                        // above.
                        view.findViewById<CustomTextView>(R.id.tvPettyCredited).text =
                            gullakList[position].petty_cash_items[i].cr_account_head_name.replace(
                                "Branch",
                                String.format(
                                    itemView.context.resources.getString(R.string.ho_name_format),
                                    sessionManager.shortCode,
                                    gullakList[position].filter_branch_id
                                )
                            )
                        // The attachment label is shown only when the item has an invoice_file.
                        // The full path is also stored in the hidden tvImgPdfUrlPettyNotDisplay so
                        // the click listener below can read it back.
                        if (gullakList[position].petty_cash_items.size > 0 && !TextUtils.isEmpty(
                                gullakList[position].petty_cash_items[i].invoice_file
                            )
                        ) {
                            view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).visibility =
                                View.VISIBLE
                            if ((gullakList[position].petty_cash_items.size > 0)) {
                                // A path containing ".pdf" anywhere gets the PDF icon, and any
                                // other path gets the JPG icon. Both cases put the paper icon on
                                // the right.
                                if (gullakList[position].petty_cash_items[i].invoice_file.contains(
                                        ".pdf"
                                    )
                                ) {
                                    if (gullakList[position].petty_cash_items[i].invoice_file.contains(
                                            "/"
                                        )
                                    ) {
                                        // Shows the sixth "/"-separated segment of the path, or the
                                        // last one when there are fewer. For
                                        // "a/b/c/d/e/f.pdf" that is "f.pdf".
                                        view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).text =
                                            gullakList[position].petty_cash_items[i].invoice_file.split(
                                                "/"
                                            ).let { parts -> parts.getOrNull(5) ?: parts.last() }
                                    }
                                    view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPettyNotDisplay).text =
                                        gullakList[position].petty_cash_items[i].invoice_file
                                    view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty)
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_pdf, 0, R.drawable.ic_paper, 0
                                        )
                                } else {
                                    view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty)
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_jpg, 0, R.drawable.ic_paper, 0
                                        )
                                    if (gullakList[position].petty_cash_items[i].invoice_file.contains(
                                            "/"
                                        )
                                    ) {
                                        // The label text changes only when the path has a slash;
                                        // otherwise it keeps what the inflated layout gave it.
                                        view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).text =
                                            gullakList[position].petty_cash_items[i].invoice_file.split(
                                                "/"
                                            ).let { parts -> parts.getOrNull(5) ?: parts.last() }
                                    }
                                    view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPettyNotDisplay).text =
                                        gullakList[position].petty_cash_items[i].invoice_file
                                }
                            }
                        } else {
                            view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).visibility =
                                View.GONE
                        }
                        itemView.findViewById<LinearLayout>(R.id.llPetty)
                            .addView(view)
                    }
                    // Listeners are attached in a second pass over llPetty's children. Each one
                    // passes its child index i, not the adapter position, together with the full
                    // path from the hidden view.
                    for (i in 0 until itemView.findViewById<LinearLayout>(R.id.llPetty).childCount) {
                        val view =
                            itemView.findViewById<LinearLayout>(R.id.llPetty).getChildAt(i)
                        view.setOnClickListener {
                            onItemClick.onItemClick(
                                i,
                                view.findViewById<CustomTextView>(R.id.tvImgPdfUrlPettyNotDisplay).text.toString()
                            )
                        }
                    }
                } else {
                    // Without petty items, the credit and debit heads are shown only when their
                    // names are non-empty. llPetty is hidden so that child rows left by an earlier
                    // petty entry on this holder stay out of sight.
                    if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[position].cr_account_head_name)) {
                        itemView.findViewById<CustomTextView>(R.id.tvCredited).text =
                            gullakList[position].cr_account_head_name
                        itemView.findViewById<LinearLayout>(R.id.llCredited).visibility =
                            View.VISIBLE
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.llCredited).visibility =
                            View.GONE
                    }
                    if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[position].dr_account_head_name)) {
                        itemView.findViewById<CustomTextView>(R.id.tvDebited).text =
                            gullakList[position].dr_account_head_name
                        itemView.findViewById<LinearLayout>(R.id.llDebited).visibility =
                            View.VISIBLE
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.llDebited).visibility =
                            View.GONE
                    }
                    itemView.findViewById<LinearLayout>(R.id.llPetty).visibility = View.GONE
                }
                // The status text comes straight from transaction_status, and its background is
                // chosen below from status_slug.
                itemView.findViewById<CustomTextView>(R.id.tvStatus).text =
                    if (gullakList.size > 0) gullakList[position].transaction_status else ""

                // Maps the status to a background: gray for pending or returned, blue for drafts,
                // red for needs-clarity, orange for in-progress states and green for settled ones.
                // An unlisted status keeps the previous background.
                when (gullakList[position].status_slug) {
                    "pending", "rejected", "cancel-and-return" -> {
                        itemView.findViewById<CustomTextView>(R.id.tvStatus)
                            .setBackground(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.bg_gray_shade
                                )
                            )
                    }
                    "draft", "draft-offline" -> {
                        itemView.findViewById<CustomTextView>(R.id.tvStatus)
                            .setBackground(
                                ContextCompat.getDrawable(itemView.context, R.drawable.bg_blue)
                            )
                    }
                    "needs-clarity" -> {
                        itemView.findViewById<CustomTextView>(R.id.tvStatus)
                            .setBackground(
                                ContextCompat.getDrawable(itemView.context, R.drawable.bg_red)
                            )
                    }
                    "received", "submitted", "checked" -> {
                        itemView.findViewById<CustomTextView>(R.id.tvStatus)
                            .setBackground(
                                ContextCompat.getDrawable(itemView.context, R.drawable.bg_orange)
                            )
                    }
                    "paid", "vouchered", "approved" -> {
                        itemView.findViewById<CustomTextView>(R.id.tvStatus)
                            .setBackground(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.bg_green_shade
                                )
                            )
                    }
                }

                // The main attachment label shows the last "/" segment of invoice_file, so
                // "a/b/c.pdf" shows "c.pdf". The text is set only when the path contains a slash,
                // and the PDF or JPG icon follows the same ".pdf" test as the petty rows.
                if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[position].invoice_file)) {
                    itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl)
                        .visibility = View.VISIBLE
                    if (gullakList[position].invoice_file.contains(".pdf")) {
                        if (gullakList[position].invoice_file.contains("/")) {
                            itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl).text =
                                gullakList[position].invoice_file.split("/").last()
                        }
                        itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_pdf, 0, R.drawable.ic_paper, 0
                            )
                    } else {
                        itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_jpg, 0, R.drawable.ic_paper, 0
                            )
                        if (gullakList[position].invoice_file.contains("/")) {
                            itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl).text =
                                gullakList[position].invoice_file.split("/").last()
                        }
                    }
                } else itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl)
                    .visibility = View.GONE
                // The account head title is rebuilt with a trailing colon on every bind, and
                // tvAccountHead is set to an empty string here.
                itemView.findViewById<CustomTextView>(R.id.tvAccountHeadTitle).text =
                    itemView.context.getString(R.string.account_head) + ":"
                itemView.findViewById<CustomTextView>(R.id.tvAccountHead).text =
                    ""
                // The remark is shown only when non-empty; otherwise the view is hidden so an
                // earlier entry's remark does not stay visible.
                if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[position].remark)) {
                    val remarkString =
                        String.format(itemView.context.getString(R.string.remarks), gullakList[position].remark)
                    val remarkSpan = SpannableString(remarkString)
                    // The red span starts just after the first colon in the formatted text. If
                    // there is no colon, indexOf gives -1, the start becomes 0 and the whole
                    // remark line is red.
                    remarkSpan.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorRed
                            )
                        ), remarkString.indexOf(":") + 1, remarkString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    itemView.findViewById<CustomTextView>(R.id.tvRemark).text = remarkSpan
                    itemView.findViewById<CustomTextView>(R.id.tvRemark).visibility = View.VISIBLE
                } else itemView.findViewById<CustomTextView>(R.id.tvRemark).visibility = View.GONE
                // The raw slug is shown as the transaction type, and the same view doubles as the
                // expand toggle below.
                itemView.findViewById<CustomTextView>(R.id.tvTransactionType).text =
                    if (gullakList.size > 0) gullakList[position].slug else ""

                // By operator precedence this reads as (non-empty dr) or (non-empty cr) or
                // status_slug "draft". A row meeting any one of them gets the expand icon; all
                // other rows get no icon.
                if ((gullakList.size > 0 && !TextUtils.isEmpty(if (gullakList.size > 0) gullakList[position].dr else "") || !TextUtils.isEmpty(
                        if (gullakList.size > 0) gullakList[position].cr else ""
                    )) || gullakList[position].status_slug == "draft"
                ) {
                    // show decides the state: true shows the minus icon with llMore visible, false
                    // shows the plus icon with llMore hidden.
                    if (gullakList[position].show) {
                        itemView.findViewById<CustomTextView>(R.id.tvTransactionType)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_minus, 0)
                        itemView.findViewById<LinearLayout>(R.id.llMore).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<CustomTextView>(R.id.tvTransactionType)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add_small, 0)
                        itemView.findViewById<LinearLayout>(R.id.llMore).visibility = View.GONE
                    }
                } else {
                    itemView.findViewById<CustomTextView>(R.id.tvTransactionType)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    // Forcing show to false means a row that cannot expand is never left marked as
                    // open.
                    gullakList[position].show = false
                }
                // The balance is visible only when display_net_balance equals 1; any other value
                // hides it.
                itemView.findViewById<CustomTextView>(R.id.tvBalance).visibility =
                    if (gullakList.size > 0 && gullakList[position].display_net_balance == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                /*
                 *  Click on item to open form
                 * */
                itemView.findViewById<LinearLayout>(R.id.llFormItem).setOnClickListener {
                    // Tapping the row opens the entry through the listener for any status except
                    // "approved", where the tap does nothing.
                    if (gullakList[position].status_slug != "approved") {
                        onFormListItemClick.onGullakItemClick(gullakList[position])
                    }
                }
                itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl).setOnClickListener {
                    // The position captured at bind time is passed with the entry's full
                    // invoice_file path.
                    onItemClick.onItemClick(position, gullakList[position].invoice_file)
                }
                // The toggle uses the same rule as the bind check. A row with empty dr and cr that
                // is not a draft is held closed, and any other row flips show.
                itemView.findViewById<CustomTextView>(R.id.tvTransactionType).setOnClickListener {
                    if (TextUtils.isEmpty(gullakList[position].dr) && TextUtils.isEmpty(
                            gullakList[position].cr
                        )
                        && gullakList[position].status_slug != "draft"
                    ) gullakList[position].show = false
                    else
                        gullakList[position].show = !gullakList[position].show
                    // notifyDataSetChanged rebinds every row, so this row's icon and llMore are
                    // redrawn from the new show value.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
