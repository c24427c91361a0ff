/*
 * Binds a list of Gullak records into RecyclerView rows. Each row comes from one layout that holds
 * two alternative UIs, and the isFromTransactionFragment flag picks which half bind fills. One
 * half is a detailed transaction view with amount, balance, petty-cash line items, remarks and
 * status. The other is a compact card with date, amount, location and status. Row text, colors and
 * visibility come from the Gullak at the bound position plus settings read from the session
 * manager on every bind. Clicks go to listener objects built from the holder, the position and the
 * OnFormListItemClick callback, and binding the last row calls onNextPageLoad on that callback.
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

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.FacebookSdk
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.utils.Utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The adapter keeps the list and callbacks by reference and reads gullakList directly in
 * getItemCount and bind. A change to the list's contents, or a new list assigned to the property,
 * shows only after the matching RecyclerView notify call. isFromTransactionFragment picks which of
 * the two row UIs bind fills. isFromSync and isFromDayBook are read only in the card UI. There,
 * together with the session's checker flag, they decide whether the transaction type line is
 * shown.
 */
class TransactionListAdapter(
    var gullakList: ArrayList<Gullak>,
    var onImageItemClick: OnImageItemClick,
    var onFormListItemClick: OnFormListItemClick,
    var isFromSync: Boolean,
    var isFromDayBook: Boolean,
    var isFromTransactionFragment: Boolean
) : RecyclerView.Adapter<TransactionListAdapter.ViewHolder>() {

    /**
     * Inflates item_form_list, which contains both the card UI and the transaction-fragment UI;
     * bind later shows one half and hides the other. attachToRoot is false because RecyclerView
     * attaches the row itself. Passing the parent still lets the row's layout params resolve
     * against the list.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_form_list, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * The count is the list size at the moment of the call, so it must agree with the last notify
     * call. The last-row check in onBindViewHolder reads this value too.
     */
    override fun getItemCount(): Int {
        return gullakList.size
    }

    /**
     * The row is filled first; only then is the position compared with the last index, so the
     * callback fires after the last row already shows its data.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos, onFormListItemClick)
        // With 20 records, binding position 19 calls onNextPageLoad. The check runs on every bind
        // of that position. Scrolling the last row away and back, or rebinding it after a data
        // change, calls the callback again, so the callback has to tolerate repeated calls. An
        // empty list binds no rows and never reaches this check.
        if (pos == itemCount - 1) {
            onFormListItemClick.onNextPageLoad()
        }
    }

    /**
     * The holder keeps no view references of its own; every bind looks each view up with
     * findViewById on itemView. A recycled row is reshaped only by what the next bind sets. Any
     * view a branch leaves alone keeps the state it was last given, which is why many branches set
     * visibility explicitly before deciding content.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Exposes the enclosing adapter instance through the holder. The click listener objects
         * created in bind receive the holder itself (this), not the adapter.
         */
        val adapter: TransactionListAdapter get() = this@TransactionListAdapter

        /**
         * The position comes in as a parameter rather than being read from the holder. The same
         * pos is baked into every listener created here, and those listeners keep that index until
         * the row is bound again.
         */
        fun bind(pos: Int, onFormListItemClick: OnFormListItemClick) {
            val itemView: View = itemView
            // The session manager is fetched from the application component on every bind. It
            // supplies the per-slug color strings, the currency prefix and its switch, shortCode,
            // the selected branch and the checker flag used throughout.
            val sessionManager = PiggycoinApplication.appComponent().sessionManager()
            Log.i("yes that", "its")
            // Everything below sits inside this non-empty guard, so an empty list leaves the row
            // untouched.
            if (gullakList.size > 0) {

                // The serial number is set before the UI split, so both halves share the same
                // tvTransactionSr view.
                val tvTransactionSr = itemView.findViewById<CustomTextView>(R.id.tvTransactionSr)
                val tv: String = itemView.resources.getString(R.string.serial_no)
                // serial_no is a format pattern filled with a one-based number: position 0 shows 1
                // and position 9 shows 10. java.lang.String.format uses the default locale for the
                // digits.
                val string = java.lang.String.format(tv, pos + 1)
                tvTransactionSr.text = string

                // Transaction-fragment UI: the card is hidden and the alternate layout shown. Both
                // halves live in the same inflated row, so each bind sets both visibilities. A
                // holder first used for one mode and later rebound in the other therefore ends up
                // correct.
                if (isFromTransactionFragment) {
                    itemView.findViewById<CardView>(R.id.cvNormalUI).visibility = View.GONE
                    itemView.findViewById<View>(R.id.llTransactionFragmentUI).visibility =
                        View.VISIBLE
                    if (!gullakList.isEmpty()) {
                        if (gullakList.size > 0) {
                            // Each known slug picks the amount color from a hex color string kept
                            // in the session manager. Color.parseColor throws
                            // IllegalArgumentException for a string it cannot parse, and that
                            // exception leaves bind unfinished. Any slug outside these seven sets
                            // no color here.
                            when (gullakList[pos].slug) {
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
                        }


                        val tv: String
                        tv = if (sessionManager.isShowCurrencySymbol) {
                            sessionManager.currency + itemView.context.getString(R.string.balance)
                        } else {
                            itemView.context.getString(R.string.balance)
                        }
                        val string: String = java.lang.String.format(
                            tv, if (gullakList.size > 0) gullakList[pos].netBalance else 0f
                        )


                        // currentDate is parsed with the day-month-year dash pattern and
                        // re-formatted with a month abbreviation in the device locale's language.
                        // A two-digit month number thus becomes a short month name. parse throws
                        // ParseException for text that does not match the pattern, and that
                        // exception propagates out of bind.
                        val formatter1: SimpleDateFormat =
                            SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                        val formatter: SimpleDateFormat =
                            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                        itemView.findViewById<CustomTextView>(R.id.tvTransactionDate).text =
                            if (gullakList.size > 0) formatter1.format(formatter.parse(gullakList[pos].currentDate)) else ""
                        // The three branches classify the record by which of dr and cr is filled.
                        // Only dr marks a debit: the amount comes from dr and the arrow is tinted
                        // red. Only cr marks a credit: the amount comes from cr and the arrow is
                        // turned and tinted green. Neither, with status_slug pending, hides
                        // balance and arrow and takes the amount from amount. If both are filled,
                        // or both are empty on a non-pending record, this block changes none of
                        // these views.
                        if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].dr) && TextUtils.isEmpty(
                                gullakList[pos].cr
                            )
                        ) {
                            val tv: String
                            // When the session enables it, the currency is prepended to the
                            // pattern itself before formatting, so it appears once in front of the
                            // number. The amount text is converted with toFloat, which throws
                            // NumberFormatException for text that is not a number.
                            tv = if (sessionManager.isShowCurrencySymbol) {
                                sessionManager.currency + itemView.context.getString(R.string.amount_format_no_point)
                            } else {
                                itemView.context.getString(R.string.amount_format_no_point)
                            }
                            val string: String = java.lang.String.format(
                                tv,
                                gullakList[pos].dr.toFloat()
                            )
                            // tvAmount was colored by slug above, so the debit amount keeps the
                            // slug color; the debit/credit distinction is carried by the arrow
                            // instead.
                            itemView.findViewById<CustomTextView>(R.id.tvAmount).text =
                                string
                            // Both balance and arrow are made visible again here because the
                            // pending branch below hides them on recycled holders.
                            itemView.findViewById<CustomTextView>(R.id.tvBalance).visibility =
                                View.VISIBLE
                            itemView.findViewById<ImageView>(R.id.ivCreditDebit).visibility =
                                View.VISIBLE
                            // Rotation 0 with a red SRC_IN tint marks a debit. SRC_IN replaces the
                            // icon's own colors with the tint and keeps only its shape, so the
                            // same drawable serves both directions.
                            itemView.findViewById<ImageView>(R.id.ivCreditDebit).rotation = 0f
                            itemView.findViewById<ImageView>(R.id.ivCreditDebit).setColorFilter(
                                ContextCompat.getColor(itemView.context, R.color.colorRed),
                                PorterDuff.Mode.SRC_IN
                            )
                        } else if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].cr) && TextUtils.isEmpty(
                                gullakList[pos].dr
                            )
                        ) {
                            if (gullakList.size > 0) {
                                val tv: String
                                tv = if (sessionManager.isShowCurrencySymbol) {
                                    sessionManager.currency + itemView.context.getString(R.string.amount_format_no_point)
                                } else {
                                    itemView.context.getString(R.string.amount_format_no_point)
                                }
                                val string: String = java.lang.String.format(
                                    tv, gullakList[pos].cr.toFloat()
                                )
                                // Same formatting as the debit case, but the number comes from cr.
                                itemView.findViewById<CustomTextView>(R.id.tvAmount).text =
                                    string
                            }

                            // Balance and arrow are shown explicitly for the same reason as in the
                            // debit branch.
                            itemView.findViewById<CustomTextView>(R.id.tvBalance).visibility =
                                View.VISIBLE
                            itemView.findViewById<ImageView>(R.id.ivCreditDebit).visibility =
                                View.VISIBLE
                            // The same arrow turned 180 degrees with a green tint marks a credit.
                            // Rotation and tint are both set in each branch, so a holder that
                            // showed a debit before is fully switched.
                            itemView.findViewById<ImageView>(R.id.ivCreditDebit).rotation = 180f
                            itemView.findViewById<ImageView>(R.id.ivCreditDebit).setColorFilter(
                                ContextCompat.getColor(itemView.context, R.color.colorGreenShade),
                                PorterDuff.Mode.SRC_IN
                            )
                        } else if (gullakList.size > 0 && gullakList[pos].status_slug == "pending" && TextUtils.isEmpty(
                                gullakList[pos].cr
                            ) && TextUtils.isEmpty(gullakList[pos].dr)
                        ) {
                            // A pending record with neither dr nor cr shows only the gross amount;
                            // balance and arrow are hidden because there is no direction to show.
                            itemView.findViewById<CustomTextView>(R.id.tvBalance).visibility =
                                View.GONE
                            itemView.findViewById<ImageView>(R.id.ivCreditDebit).visibility =
                                View.GONE

                            val tv: String
                            tv = if (sessionManager.isShowCurrencySymbol) {
                                sessionManager.currency + itemView.context.getString(R.string.amount_format_no_point)
                            } else {
                                itemView.context.getString(R.string.amount_format_no_point)
                            }
                            val string: String = java.lang.String.format(
                                tv,
                                gullakList[pos].amount.toFloat()
                            )
                            itemView.findViewById<CustomTextView>(R.id.tvAmount).text =
                                string
                        }


                        // Records with petty-cash items replace the single debited and credited
                        // lines with one inflated row per item inside llPetty. The container is
                        // emptied first so rows left by a previous record on this recycled holder
                        // do not pile up. This also keeps child index i matching
                        // petty_cash_items[i], which the click wiring after the loop depends on.
                        if (gullakList.size > 0 && gullakList[pos].petty_cash_items.size > 0) {
                            if (itemView.findViewById<LinearLayout>(R.id.llPetty).childCount > 0) {
                                itemView.findViewById<LinearLayout>(R.id.llPetty).removeAllViews()
                            }
                            // Debited and credited lines are hidden because the per-item rows
                            // carry that information instead.
                            itemView.findViewById<LinearLayout>(R.id.llDebited).visibility =
                                View.GONE
                            itemView.findViewById<LinearLayout>(R.id.llCredited).visibility =
                                View.GONE
                            itemView.findViewById<LinearLayout>(R.id.llPetty).visibility =
                                View.VISIBLE
                            for (i in 0 until gullakList[pos].petty_cash_items.size) {
                                // The inflater is obtained from the application context that
                                // FacebookSdk returns, not from the row's own context.
                                val vi: LayoutInflater =
                                    FacebookSdk.getApplicationContext().getSystemService(
                                        Context.LAYOUT_INFLATER_SERVICE
                                    ) as LayoutInflater
                                // Each item row is inflated with llPetty as parent but not
                                // attached; it is added at the end of this iteration, so child
                                // order follows item order.
                                val v: View = vi.inflate(
                                    R.layout.row_item_cashbook_account_head_expense,
                                    itemView.findViewById<LinearLayout>(R.id.llPetty), false
                                )
                                // item_name is a pattern filled with the item's title.
                                val tv: String =
                                    itemView.context.resources.getString(R.string.item_name)
                                val string = java.lang.String.format(
                                    tv,
                                    gullakList[pos].petty_cash_items[i].item_title
                                )
                                v.findViewById<CustomTextView>(R.id.tvItemName).text =
                                    string
                                // The substitution text is built from the session's shortCode and
                                // the record's filter_branch_id, not from the item. Every item row
                                // of one record therefore gets the same replacement.
                                val tv2: String =
                                    itemView.context.resources.getString(R.string.ho_name_format)
                                val string2 = java.lang.String.format(
                                    tv2,
                                    sessionManager.shortCode,
                                    gullakList[pos].filter_branch_id
                                )
                                // String.replace swaps every exact, case-sensitive occurrence of
                                // the word Branch in the debit account head name. A name without
                                // that word is shown unchanged, and "branch" in lower case is not
                                // replaced.
                                v.findViewById<CustomTextView>(R.id.tvDebitedPetty).text =
                                    gullakList[pos].petty_cash_items[i].dr_account_head_name.replace(
                                        "Branch",
                                        string2
                                    )


                                val tv3: String =
                                    itemView.context.resources.getString(R.string.ho_name_format)
                                val string3 = java.lang.String.format(
                                    tv3,
                                    sessionManager.shortCode,
                                    gullakList[pos].filter_branch_id
                                )
                                // The credit account head name gets the same Branch substitution
                                // as the debit side.
                                v.findViewById<CustomTextView>(R.id.tvPettyCredited).text =
                                    gullakList[pos].petty_cash_items[i].cr_account_head_name.replace(
                                        "Branch",
                                        string3
                                    )




                                if (gullakList[pos].petty_cash_items.size > 0) {


                                    // Only items with a non-empty invoice_file show the attachment
                                    // label; the others hide it. The type test is a case-sensitive
                                    // substring check. "scan.PDF" therefore gets the image icon,
                                    // and any name containing ".pdf" anywhere gets the PDF icon.
                                    if (gullakList[pos].petty_cash_items.size > 0 && !TextUtils.isEmpty(
                                            gullakList[pos].petty_cash_items[i].invoice_file
                                        )
                                    ) {
                                        v.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).visibility =
                                            View.VISIBLE
                                        if (gullakList[pos].petty_cash_items.size > 0) {
                                            if ((gullakList[pos].petty_cash_items[i].invoice_file)
                                                    .contains(".pdf")
                                            ) {
                                                if ((gullakList[pos].petty_cash_items[i].invoice_file)
                                                        .contains("/")
                                                ) {
                                                    // The label shows the part after the last "/": for
                                                    // "uploads/2/bill.pdf" it becomes "bill.pdf", and a
                                                    // path ending in "/" yields an empty label. Without
                                                    // any "/", the label text is not set here; the row
                                                    // was just inflated, so it keeps the layout's
                                                    // default text.
                                                    v.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).text =
                                                        gullakList[pos].petty_cash_items[i].invoice_file.split(
                                                            "/"
                                                        )[gullakList[pos].petty_cash_items[i].invoice_file.split("/").size - 1]
                                                }
                                                // The full invoice_file path is stored in a second
                                                // text view beside the shortened label, so the
                                                // complete path stays on the item row.
                                                v.findViewById<CustomTextView>(R.id.tvImgPdfUrlPettyNotDisplay).text =
                                                    gullakList[pos].petty_cash_items[i].invoice_file

                                                // The left drawable marks the file type; the right
                                                // drawable is the same for both types.
                                                v.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).setCompoundDrawablesWithIntrinsicBounds(
                                                    R.drawable.ic_pdf,
                                                    0,
                                                    R.drawable.ic_paper,
                                                    0
                                                )
                                            } else {
                                                // Every attachment that does not contain ".pdf" is
                                                // treated as an image and gets the image icon.
                                                v.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).setCompoundDrawablesWithIntrinsicBounds(
                                                    R.drawable.ic_jpg,
                                                    0,
                                                    R.drawable.ic_paper,
                                                    0
                                                )
                                                // Same last-segment rule as the PDF case.
                                                if ((gullakList[pos].petty_cash_items[i].invoice_file)
                                                        .contains("/")
                                                ) {
                                                    v.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).text =
                                                        gullakList[pos].petty_cash_items[i].invoice_file.split(
                                                            "/"
                                                        )[gullakList[pos].petty_cash_items[i].invoice_file.split("/").size - 1]
                                                }
                                                // The full path is kept here too, whatever the file
                                                // type.
                                                v.findViewById<CustomTextView>(R.id.tvImgPdfUrlPettyNotDisplay).text =
                                                    gullakList[pos].petty_cash_items[i].invoice_file
                                            }
                                        }
                                    } else {
                                        // Items without an attachment hide the label, so a row
                                        // never shows an empty attachment line.
                                        v.findViewById<CustomTextView>(R.id.tvImgPdfUrlPetty).visibility =
                                            View.GONE
                                    }
                                }
                                // Added in loop order, so the child at index i belongs to
                                // petty_cash_items[i].
                                itemView.findViewById<LinearLayout>(R.id.llPetty).addView(v)
                            }

                            // Listeners are attached only after every item row has been added.
                            // Each child gets a PdfUrlClickListener carrying its child index, the
                            // child view, this holder, the record position and the callback. For
                            // example, index 2 is the third petty item of record pos.
                            for (index in 0 until itemView.findViewById<LinearLayout>(R.id.llPetty).childCount) {
                                val nextChild: View =
                                    itemView.findViewById<LinearLayout>(R.id.llPetty)
                                        .getChildAt(index)
                                nextChild.setOnClickListener(
                                    PdfUrlClickListener(
                                        index,
                                        nextChild,
                                        this,
                                        pos,
                                        onFormListItemClick
                                    )
                                )
                            }
                        } else {
                            // Without petty items, the record's own credit and debit account heads
                            // are shown, each with the same Branch substitution, and each line is
                            // hidden when its name is empty. llPetty is hidden, but children from
                            // an earlier bind stay inside it until a record with items clears
                            // them.
                            if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].cr_account_head_name)
                            ) {
                                if (!TextUtils.isEmpty(gullakList[pos].cr_account_head_name)) {
                                    val tv3: String =
                                        itemView.context.resources.getString(R.string.ho_name_format)
                                    val string3 = java.lang.String.format(
                                        tv3,
                                        sessionManager.shortCode,
                                        gullakList[pos].filter_branch_id
                                    )
                                    // For a credit head name with no "Branch" in it, the text is
                                    // the stored name as is.
                                    itemView.findViewById<CustomTextView>(R.id.tvCredited).text =
                                        gullakList[pos].cr_account_head_name.replace(
                                            "Branch",
                                            string3
                                        )
                                }
                                // The credited line shows whenever the name is non-empty.
                                itemView.findViewById<LinearLayout>(R.id.llCredited).visibility =
                                    View.VISIBLE
                            } else {
                                // An empty credit head name hides the whole credited line, not
                                // just its text.
                                itemView.findViewById<LinearLayout>(R.id.llCredited).visibility =
                                    View.GONE
                            }

                            // The debit line is decided independently of the credit line, so a
                            // record can show either, both or neither.
                            if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].dr_account_head_name)
                            ) {
                                if (!TextUtils.isEmpty(gullakList[pos].dr_account_head_name)) {
                                    val tv3: String =
                                        itemView.context.resources.getString(R.string.ho_name_format)
                                    val string3 = java.lang.String.format(
                                        tv3,
                                        sessionManager.shortCode,
                                        if (gullakList.size > 0) gullakList[pos].filter_branch_id else "0"
                                    )
                                    // Same substitution on the debit side; the fallback branch id
                                    // "0" applies only to an empty list.
                                    itemView.findViewById<CustomTextView>(R.id.tvDebited).text =
                                        if (gullakList.size > 0) gullakList[pos].dr_account_head_name.replace(
                                            "Branch",
                                            string3
                                        ) else ""
                                }
                                // The debited line shows whenever the debit head name is
                                // non-empty.
                                itemView.findViewById<LinearLayout>(R.id.llDebited).visibility =
                                    View.VISIBLE
                            } else {
                                itemView.findViewById<LinearLayout>(R.id.llDebited).visibility =
                                    View.GONE
                            }
                            // llPetty is hidden in this branch so the per-item rows of another
                            // record never show next to single account lines.
                            itemView.findViewById<LinearLayout>(R.id.llPetty).visibility =
                                View.GONE
                        }

                        // The status text is shown as stored, and its background is picked from
                        // status_slug. draft and draft-offline are blue; approved, vouchered and
                        // paid are green; checked, submitted and received are orange; rejected,
                        // cancel-and-return and pending are gray; needs-clarity is red. Any other
                        // slug leaves the background unchanged.
                        itemView.findViewById<CustomTextView>(R.id.tvStatus).text =
                            if (gullakList.size > 0) gullakList[pos].transaction_status else ""
                        if (gullakList.size > 0) {
                            when (gullakList[pos].status_slug) {
                                "draft" -> {
                                    itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                                        ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.bg_blue
                                        )
                                }
                                "approved" -> {
                                    itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                                        ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.bg_green_shade
                                        )
                                }
                                "rejected" -> {
                                    itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                                        ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.bg_gray_shade
                                        )
                                }
                                "cancel-and-return" -> {
                                    itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                                        ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.bg_gray_shade
                                        )
                                }
                                "checked" -> {
                                    itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                                        ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.bg_orange
                                        )
                                }
                                "pending" -> {
                                    itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                                        ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.bg_gray_shade
                                        )
                                }
                                "vouchered" -> {
                                    itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                                        ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.bg_green_shade
                                        )
                                }
                                "needs-clarity" -> {
                                    itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                                        ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.bg_red
                                        )
                                }
                                "draft-offline" -> {
                                    itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                                        ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.bg_blue
                                        )
                                }
                                "submitted" -> {
                                    itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                                        ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.bg_orange
                                        )
                                }
                                "received" -> {
                                    itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                                        ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.bg_orange
                                        )
                                }
                                "paid" -> {
                                    itemView.findViewById<CustomTextView>(R.id.tvStatus).background =
                                        ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.bg_green_shade
                                        )
                                }
                            }
                        }

                        // The invoice label first gets the full path. When the path contains "/",
                        // that is replaced by the last segment. The PDF test is the same
                        // case-sensitive ".pdf" substring check used for petty items.
                        if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].invoice_file)) {
                            itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl).visibility =
                                View.VISIBLE
                            if (gullakList.size > 0) {
                                itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl).text =
                                    gullakList[pos].invoice_file
                                if ((gullakList[pos].invoice_file).contains(".pdf")) {
                                    if ((gullakList[pos].invoice_file).contains("/")) {
                                        // Last "/" segment only; "a/b/c.jpg" shows "c.jpg". A path
                                        // with no "/" shows the whole path.
                                        itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl).text =
                                            gullakList[pos].invoice_file.split("/")[gullakList[pos].invoice_file.split(
                                                "/"
                                            ).size - 1]
                                    }
                                    // PDF files get the PDF icon on the left; the right drawable
                                    // is shared with images.
                                    itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl)
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_pdf,
                                            0,
                                            R.drawable.ic_paper,
                                            0
                                        )
                                } else {
                                    // Any other file is shown with the image icon.
                                    itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl)
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_jpg,
                                            0,
                                            R.drawable.ic_paper,
                                            0
                                        )
                                    if ((gullakList[pos].invoice_file).contains("/")) {
                                        itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl).text =
                                            gullakList[pos].invoice_file.split("/")[gullakList[pos].invoice_file.split(
                                                "/"
                                            ).size - 1]
                                    }
                                }
                            }
                        } else {
                            // No invoice file hides the label; its click listener is still
                            // attached further down.
                            itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl).visibility =
                                View.GONE
                        }

                        // The remark is formatted into the remarks pattern, and everything after
                        // the first ":" is tinted red. If the formatted text has no ":", indexOf
                        // returns -1, so the span starts at 0 and the whole text is red. For a
                        // result like "R: late", the span runs from index 2 to 7.
                        if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].remark)) {


                            val tv3: String
                            tv3 = itemView.context.getString(R.string.remarks)
                            val sourceString =
                                String.format(tv3, gullakList[pos].remark)
                            // A SpannableString is needed because ForegroundColorSpan can only be
                            // attached to text that carries spans.
                            val spanable: Spannable = SpannableString(sourceString)
                            spanable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.colorRed
                                    )
                                ),
                                sourceString.indexOf(":") + 1,
                                sourceString.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            itemView.findViewById<CustomTextView>(R.id.tvRemark)
                                .setText(spanable)

                            // The remark view is shown only when a remark exists and is hidden
                            // otherwise, so recycled rows do not keep old remarks.
                            itemView.findViewById<CustomTextView>(R.id.tvRemark).visibility =
                                View.VISIBLE

                        } else {
                            itemView.findViewById<CustomTextView>(R.id.tvRemark).visibility =
                                View.GONE
                        }

                        // remark_maker uses the clarification_maker pattern with the same
                        // after-the-colon red tint, in its own view, so a remark and a
                        // clarification can appear together.
                        if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].remark_maker)
                        ) {

                            val tv3: String
                            tv3 = itemView.context.getString(R.string.clarification_maker)
                            val sourceString =
                                java.lang.String.format(tv3, gullakList[pos].remark_maker)
                            // The span end is the full string length, so the colored part runs to
                            // the end of the text.
                            val spanable: Spannable = SpannableString(sourceString)
                            spanable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.colorRed
                                    )
                                ),
                                sourceString.indexOf(":") + 1,
                                sourceString.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            itemView.findViewById<CustomTextView>(R.id.tvClarificationCashBook)
                                .setText(spanable)

                            itemView.findViewById<CustomTextView>(R.id.tvClarificationCashBook).visibility =
                                View.VISIBLE

                        } else {
                            // Hidden when remark_maker is empty.
                            itemView.findViewById<CustomTextView>(R.id.tvClarificationCashBook).visibility =
                                View.GONE
                        }
                        // tvTransactionType shows the raw slug and serves as the expand control.
                        itemView.findViewById<CustomTextView>(R.id.tvTransactionType).text =
                            if (gullakList.size > 0) gullakList[pos].slug else ""

                        // The click goes to a ToggleShowClickListener built with this holder, the
                        // position and the callback.
                        itemView.findViewById<CustomTextView>(R.id.tvTransactionType)
                            .setOnClickListener(
                                ToggleShowClickListener(
                                    this,
                                    pos,
                                    onFormListItemClick
                                )
                            )

                        // Kotlin's && binds tighter than ||, so this reads: (list non-empty and dr
                        // filled) or cr filled. When either amount is present, or the record is
                        // pending, the record's show flag decides between a minus icon with llMore
                        // visible and a plus icon with llMore hidden.
                        if (gullakList.size > 0 && !TextUtils.isEmpty(if (gullakList.size > 0) gullakList[pos].dr else "") || !TextUtils.isEmpty(
                                if (gullakList.size > 0) gullakList[pos].cr else ""
                            )
                        ) {
                            // show is read from the record itself, so the expanded state follows
                            // the data, not the holder.
                            if (gullakList.size > 0 && gullakList[pos].show) {
                                itemView.findViewById<CustomTextView>(R.id.tvTransactionType)
                                    .setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        R.drawable.ic_minus,
                                        0
                                    )
                                itemView.findViewById<LinearLayout>(R.id.llMore).visibility =
                                    View.VISIBLE
                            } else {
                                itemView.findViewById<CustomTextView>(R.id.tvTransactionType)
                                    .setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        R.drawable.ic_add_small,
                                        0
                                    )
                                itemView.findViewById<LinearLayout>(R.id.llMore).visibility =
                                    View.GONE
                            }
                        } else if (gullakList.size > 0 && gullakList[pos].status_slug == "pending") {
                            if (gullakList.size > 0 && gullakList[pos].show) {
                                itemView.findViewById<CustomTextView>(R.id.tvTransactionType)
                                    .setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        R.drawable.ic_minus,
                                        0
                                    )
                                itemView.findViewById<LinearLayout>(R.id.llMore).visibility =
                                    View.VISIBLE
                            } else {
                                itemView.findViewById<CustomTextView>(R.id.tvTransactionType)
                                    .setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        R.drawable.ic_add_small,
                                        0
                                    )
                                itemView.findViewById<LinearLayout>(R.id.llMore).visibility =
                                    View.GONE
                            }
                        } else {
                            // Records with no dr, cr or pending status get no toggle icon at all.
                            itemView.findViewById<CustomTextView>(R.id.tvTransactionType)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                            // show is written back to false on the record itself, so binding
                            // changes the list's data. Such a record never stays marked expanded
                            // after it has been bound.
                            if (gullakList.size > 0) {
                                gullakList[pos].show = false
                            }
                        }

                        // tvBalance shows bill_book_balance as stored text; its visibility was
                        // already decided in the dr/cr branch above.
                        itemView.findViewById<CustomTextView>(R.id.tvBalance).text =
                            if (gullakList.size > 0) gullakList[pos].bill_book_balance else ""
                        // The row click in this UI and in the normal card both go through
                        // GullakItemClickListener with the bound position.
                        itemView.findViewById<LinearLayout>(R.id.llFormItem)
                            .setOnClickListener(
                                GullakItemClickListener(
                                    this,
                                    pos,
                                    onFormListItemClick
                                )
                            )
                        // The invoice label gets its InvoiceClickListener even when it was hidden
                        // above; a view that is GONE receives no taps.
                        itemView.findViewById<CustomTextView>(R.id.tvImgPdfUrl)
                            .setOnClickListener(
                                InvoiceClickListener(
                                    this,
                                    pos,
                                    onFormListItemClick
                                )
                            )
                    }
                } else {
                    // Card UI: the card is shown and the transaction-fragment layout hidden, the
                    // mirror of the other branch.
                    itemView.findViewById<CardView>(R.id.cvNormalUI).visibility = View.VISIBLE
                    itemView.findViewById<View>(R.id.llTransactionFragmentUI).visibility =
                        View.GONE
                    // The branch line prefers sub_branch and falls back to merchant_name when
                    // sub_branch is empty.
                    itemView.findViewById<CustomTextView>(R.id.tvBranchName).text =
                        if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].sub_branch)) gullakList[pos].sub_branch else gullakList[pos].merchant_name
                    // The slug decides which date field is shown and which session color the
                    // amount takes. Transfers use date_of_transfer, CDB uses deposit_date, the two
                    // expense slugs use expense_date and the two receipt slugs use receipt_date.
                    // Any other slug uses the generic date and changes no color. Each chosen
                    // string goes through Utils.dateFormate only when non-empty; an empty field
                    // shows blank.
                    when (gullakList[pos].slug) {
                        "Ctfr-IB" -> {

                            itemView.findViewById<CustomTextView>(R.id.tvDate).text =
                                if (!TextUtils.isEmpty(gullakList[pos].date_of_transfer)) Utils.dateFormate(
                                    gullakList[pos].date_of_transfer
                                ) else ""
                            // Color.parseColor throws for a color string it cannot parse, as in
                            // the transaction UI.
                            itemView.findViewById<CustomTextView>(R.id.tvAmountName)
                                .setTextColor(Color.parseColor(sessionManager.iBColor))
                        }
                        "Ctfr-MM" -> {

                            itemView.findViewById<CustomTextView>(R.id.tvDate).text =
                                if (!TextUtils.isEmpty(gullakList[pos].date_of_transfer)) Utils.dateFormate(
                                    gullakList[pos].date_of_transfer
                                ) else ""
                            itemView.findViewById<CustomTextView>(R.id.tvAmountName)
                                .setTextColor(Color.parseColor(sessionManager.mMColor))
                        }
                        "CDB" -> {
                            itemView.findViewById<CustomTextView>(R.id.tvDate).text =
                                if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].deposit_date)) Utils.dateFormate(
                                    gullakList[pos].deposit_date
                                ) else ""
                            itemView.findViewById<CustomTextView>(R.id.tvAmountName)
                                .setTextColor(Color.parseColor(sessionManager.cDBColor))
                        }
                        "CexpPV" -> {
                            itemView.findViewById<CustomTextView>(R.id.tvDate).text =
                                if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].expense_date)) Utils.dateFormate(
                                    gullakList[pos].expense_date
                                ) else ""
                            itemView.findViewById<CustomTextView>(R.id.tvAmountName)
                                .setTextColor(Color.parseColor(sessionManager.pVColor))
                        }
                        "CexpWB" -> {
                            itemView.findViewById<CustomTextView>(R.id.tvDate).text =
                                if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].expense_date)) Utils.dateFormate(
                                    gullakList[pos].expense_date
                                ) else ""
                            itemView.findViewById<CustomTextView>(R.id.tvAmountName)
                                .setTextColor(Color.parseColor(sessionManager.wBColor))
                        }
                        "CrcptG" -> {
                            itemView.findViewById<CustomTextView>(R.id.tvDate).text =
                                if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].receipt_date)) Utils.dateFormate(
                                    gullakList[pos].receipt_date
                                ) else ""
                            itemView.findViewById<CustomTextView>(R.id.tvAmountName)
                                .setTextColor(Color.parseColor(sessionManager.gullakColor))
                        }
                        "CrcptO" -> {
                            itemView.findViewById<CustomTextView>(R.id.tvDate).text =
                                if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].receipt_date)) Utils.dateFormate(
                                    gullakList[pos].receipt_date
                                ) else ""
                            itemView.findViewById<CustomTextView>(R.id.tvDate).text =
                                if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].receipt_date)) Utils.dateFormate(
                                    gullakList[pos].receipt_date
                                ) else ""
                            itemView.findViewById<CustomTextView>(R.id.tvAmountName)
                                .setTextColor(Color.parseColor(sessionManager.receiptColor))
                        }
                        else -> {
                            // For other slugs, date is turned into text with toString before the
                            // empty check and before formatting.
                            itemView.findViewById<CustomTextView>(R.id.tvDate).text =
                                if (!TextUtils.isEmpty(
                                        gullakList[pos].date.toString()
                                    )
                                ) Utils.dateFormate(
                                    gullakList[pos].date.toString()
                                ) else ""
                        }
                    }

                    // The arrow is made visible first because the pending case below hides it, and
                    // a recycled holder would otherwise keep it hidden. Unlike the transaction UI,
                    // dr is tested first without requiring cr to be empty, so a record with both
                    // filled shows the red debit arrow.
                    itemView.findViewById<ImageView>(R.id.ivCreditDebitArrow).visibility =
                        View.VISIBLE

                    if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].dr)) {
                        itemView.findViewById<ImageView>(R.id.ivCreditDebitArrow).rotation = 0f

                        itemView.findViewById<ImageView>(R.id.ivCreditDebitArrow).setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.colorRed),
                            PorterDuff.Mode.SRC_IN
                        )
                    } else if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].cr)) {
                        // 180 degrees with a green tint marks a credit, matching the transaction
                        // UI.
                        itemView.findViewById<ImageView>(R.id.ivCreditDebitArrow).rotation = 180f

                        itemView.findViewById<ImageView>(R.id.ivCreditDebitArrow).setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.colorGreenShade),
                            PorterDuff.Mode.SRC_IN
                        )
                    } else if (gullakList.size > 0 && gullakList[pos].status_slug == "pending" && TextUtils.isEmpty(
                            gullakList[pos].cr
                        ) && TextUtils.isEmpty(gullakList[pos].dr)
                    ) {
                        // A pending record with neither amount gets no arrow.
                        itemView.findViewById<ImageView>(R.id.ivCreditDebitArrow).visibility =
                            View.GONE
                    }

                    // The amount line always uses amount, whatever the dr/cr state, and is hidden
                    // when amount is empty. toFloat throws NumberFormatException for non-numeric
                    // text.
                    if (!TextUtils.isEmpty(gullakList[pos].amount)) {
                        itemView.findViewById<CustomTextView>(R.id.tvAmountName).visibility =
                            View.VISIBLE

                        val tv: String
                        // The currency prefix is prepended to the pattern when the session enables
                        // it, as in the transaction UI.
                        tv = if (sessionManager.isShowCurrencySymbol) {
                            sessionManager.currency + itemView.context.getString(R.string.amount_format_no_point)
                        } else {
                            itemView.context.getString(R.string.amount_format_no_point)
                        }
                        val string: String = java.lang.String.format(
                            tv,
                            gullakList[pos].amount.toFloat()
                        )
                        itemView.findViewById<CustomTextView>(R.id.tvAmountName).setText(string)
                    } else {
                        // Hidden so an empty amount leaves no blank line and recycled rows drop an
                        // old amount.
                        itemView.findViewById<CustomTextView>(R.id.tvAmountName).visibility =
                            View.GONE
                    }

                    // These three optional lines are hidden first; only the CDB or CexpPV branch
                    // turns its own lines back on, so a recycled card never shows lines from
                    // another slug.
                    itemView.findViewById<LinearLayout>(R.id.llTrxCDBDebited).visibility = View.GONE
                    itemView.findViewById<CustomTextView>(R.id.tvDop).visibility = View.GONE
                    itemView.findViewById<CustomTextView>(R.id.tvlineItems).visibility = View.GONE
                    // CDB shows the debit account head, followed by the bank name when one is
                    // present. Its location is prefixed with shortCode and the ashram_id of the
                    // session's selected branch.
                    if (gullakList[pos].slug == "CDB") {
                        itemView.findViewById<LinearLayout>(R.id.llTrxCDBDebited).visibility =
                            View.VISIBLE

                        if (TextUtils.isEmpty(
                                gullakList[pos].bank_name
                            )
                        ) {
                            // With no bank name, only the debit account head name is shown.
                            itemView.findViewById<CustomTextView>(R.id.tvTrxCDBDebited).text =
                                gullakList[pos].dr_account_head_name
                        } else {
                            itemView.findViewById<CustomTextView>(R.id.tvTrxCDBDebited).text =
                                gullakList[pos].dr_account_head_name + " | " + "Bank Name :" + gullakList[pos].bank_name
                        }

                        // The location is joined as shortCode, "-", ashram_id, two spaces, then
                        // "state, city".
                        itemView.findViewById<CustomTextView>(R.id.tvLocation).text =
                            sessionManager.shortCode + "-" + sessionManager.selectedBranch.ashram_id + "  " + gullakList[pos].state + ", " + gullakList[pos].city


                    } else if (gullakList[pos].slug == "CexpPV") {
                        // CexpPV shows the reason name and the number of petty-cash items.
                        itemView.findViewById<CustomTextView>(R.id.tvDop).visibility = View.VISIBLE
                        itemView.findViewById<CustomTextView>(R.id.tvlineItems).visibility =
                            View.VISIBLE

                        itemView.findViewById<CustomTextView>(R.id.tvDop).text =
                            "DOP :  " + gullakList[pos].reason_name
                        // The count is the list size, so a record with three items reads "line
                        // Items :  3"; zero items still shows the line with 0.
                        itemView.findViewById<CustomTextView>(R.id.tvlineItems).text =
                            "line Items :  " + gullakList[pos].petty_cash_items.size

                        itemView.findViewById<CustomTextView>(R.id.tvLocation).text =
                            sessionManager.shortCode + "-" + sessionManager.selectedBranch.ashram_id + "  " + gullakList[pos].state + ", " + gullakList[pos].city
                    } else {
                        // Other slugs show only state and city, with no branch prefix.
                        itemView.findViewById<CustomTextView>(R.id.tvLocation).text =
                            gullakList[pos].state + ", " + gullakList[pos].city
                    }

                    // Ctfr-MM fills the extra credited and debited transfer lines. The llTrxMore
                    // visibility set here is overwritten by the show check further down, which has
                    // the final say.
                    if (gullakList[pos].slug == "Ctfr-MM") {
                        itemView.findViewById<LinearLayout>(R.id.llTrxMore).visibility =
                            View.VISIBLE

                        itemView.findViewById<LinearLayout>(R.id.llTrxCredited).visibility =
                            View.VISIBLE

                        // Transfer lines show the raw account head names, without the Branch
                        // substitution used in the transaction UI.
                        itemView.findViewById<CustomTextView>(R.id.tvTrxCredited).text =
                            gullakList[pos].cr_account_head_name

                        itemView.findViewById<CustomTextView>(R.id.tvTrxDebited).text =
                            gullakList[pos].dr_account_head_name
                    }

                    // Only Ctfr-MM and CDB cards show the attachment label; for these two it is
                    // hidden when invoice_file is empty, and every other slug hides it.
                    if (gullakList[pos].slug == "Ctfr-MM" || gullakList[pos].slug == "CDB") {

                        if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].invoice_file)) {
                            itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl).visibility =
                                View.VISIBLE
                            if (gullakList.size > 0) {
                                // Same case-sensitive ".pdf" test and last-segment rule as the
                                // transaction UI, applied to the card's own label.
                                if ((gullakList[pos].invoice_file).contains(".pdf")) {
                                    if ((gullakList[pos].invoice_file).contains("/")) {
                                        itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl).text =
                                            gullakList[pos].invoice_file.split("/")[gullakList[pos].invoice_file.split(
                                                "/"
                                            ).size - 1]
                                    }
                                    itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl)
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_pdf,
                                            0,
                                            R.drawable.ic_paper,
                                            0
                                        )
                                } else {
                                    itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl)
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_jpg,
                                            0,
                                            R.drawable.ic_paper,
                                            0
                                        )
                                    if ((gullakList[pos].invoice_file).contains("/")) {
                                        itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl).text =
                                            gullakList[pos].invoice_file.split("/")[gullakList[pos].invoice_file.split(
                                                "/"
                                            ).size - 1]
                                    }
                                }
                            }
                        } else {
                            // A Ctfr-MM or CDB record without an invoice file hides the label.
                            itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl).visibility =
                                View.GONE
                        }
                    } else {
                        // Every other slug hides the attachment label outright.
                        itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl).visibility =
                            View.GONE
                    }

                    // The listener is attached for every slug, whether or not the label is
                    // visible.
                    itemView.findViewById<CustomTextView>(R.id.tvTrxImgPdfUrl)
                        .setOnClickListener(
                            InvoiceClickListener(
                                this,
                                pos,
                                onFormListItemClick
                            )
                        )

                    // Only Ctfr-MM cards expand. show picks the minus icon with llTrxMore visible,
                    // or the plus icon with it hidden. Other slugs keep only the calendar icon and
                    // a hidden llTrxMore. The calendar drawable stays on the left in every case.
                    if (gullakList[pos].slug == "Ctfr-MM") {
                        if (gullakList.size > 0 && gullakList[pos].show) {
                            itemView.findViewById<CustomTextView>(R.id.tvDate)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.calendar_gray,
                                    0,
                                    R.drawable.ic_minus,
                                    0
                                )
                            itemView.findViewById<LinearLayout>(R.id.llTrxMore).visibility =
                                View.VISIBLE
                        } else {
                            itemView.findViewById<CustomTextView>(R.id.tvDate)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.calendar_gray,
                                    0,
                                    R.drawable.ic_add_small,
                                    0
                                )
                            itemView.findViewById<LinearLayout>(R.id.llTrxMore).visibility =
                                View.GONE
                        }
                    } else {
                        // Without a toggle, the right drawable slot is cleared so a recycled card
                        // drops a previous plus or minus icon.
                        itemView.findViewById<CustomTextView>(R.id.tvDate)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.calendar_gray,
                                0,
                                0,
                                0
                            )
                        itemView.findViewById<LinearLayout>(R.id.llTrxMore).visibility =
                            View.GONE
                    }

                    // The date line is the expand control in the card UI and carries a
                    // ToggleShowClickListener for every slug, even those that draw no toggle icon.
                    itemView.findViewById<CustomTextView>(R.id.tvDate)
                        .setOnClickListener(ToggleShowClickListener(this, pos, onFormListItemClick))

                    // An empty transaction_status shows as blank text.
                    itemView.findViewById<CustomTextView>(R.id.tvStatusName).text =
                        if (gullakList.size > 0 && !TextUtils.isEmpty(gullakList[pos].transaction_status)) gullakList[pos].transaction_status else ""

                    // Same colon-based red span as the transaction UI, shown in the card's own
                    // remark view.
                    if (!TextUtils.isEmpty(
                            gullakList[pos].remark
                        )
                    ) {
                        val tv3: String
                        tv3 = itemView.context.getString(R.string.remarks)
                        val sourceString =
                            java.lang.String.format(tv3, gullakList[pos].remark)
                        val spanable: Spannable = SpannableString(sourceString)
                        spanable.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.colorRed
                                )
                            ),
                            sourceString.indexOf(":") + 1,
                            sourceString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        itemView.findViewById<CustomTextView>(R.id.tvRemarkName)
                            .setText(spanable)

                        itemView.findViewById<CustomTextView>(R.id.tvRemarkName).visibility =
                            View.VISIBLE

                    } else {
                        // Hidden when there is no remark, so recycled cards do not keep old text.
                        itemView.findViewById<CustomTextView>(R.id.tvRemarkName).visibility =
                            View.GONE
                    }

                    // The clarification follows the same pattern and tint rule, in
                    // tvClarification.
                    if (gullakList.size > 0 && !TextUtils.isEmpty(
                            gullakList[pos].remark_maker
                        )
                    ) {

                        val tv3: String
                        tv3 = itemView.context.getString(R.string.clarification_maker)
                        val sourceString =
                            java.lang.String.format(tv3, gullakList[pos].remark_maker)
                        val spanable: Spannable = SpannableString(sourceString)
                        spanable.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.colorRed
                                )
                            ),
                            sourceString.indexOf(":") + 1,
                            sourceString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        itemView.findViewById<CustomTextView>(R.id.tvClarification)
                            .setText(spanable)

                        itemView.findViewById<CustomTextView>(R.id.tvClarification).visibility =
                            View.VISIBLE

                    } else {
                        itemView.findViewById<CustomTextView>(R.id.tvClarification).visibility =
                            View.GONE
                    }

                    // The prefix "Transaction Type : " is always set; an empty slug leaves only
                    // the prefix.
                    itemView.findViewById<CustomTextView>(R.id.tvTransactionTypeName).text =
                        "Transaction Type : " + if (!TextUtils.isEmpty(gullakList[pos].slug)) gullakList[pos].slug else ""

                    // The transaction type line appears for a non-checker (isChecker 0) only when
                    // isFromSync is set, and for a checker (isChecker 1) only when isFromDayBook
                    // is set. For example, isChecker 1 with isFromSync true and isFromDayBook
                    // false hides it. Any other isChecker value hides it too.
                    if (sessionManager.isChecker == 0 && isFromSync) {
                        itemView.findViewById<CustomTextView>(R.id.tvTransactionTypeName).visibility =
                            View.VISIBLE
                    } else {
                        if (sessionManager.isChecker == 1 && isFromDayBook) {
                            itemView.findViewById<CustomTextView>(R.id.tvTransactionTypeName).visibility =
                                View.VISIBLE
                        } else {
                            itemView.findViewById<CustomTextView>(R.id.tvTransactionTypeName).visibility =
                                View.GONE
                        }
                    }

                    if (gullakList.size > 0) {
                        // Same status-to-background mapping as the transaction UI, applied to
                        // tvStatusName; an unrecognized slug leaves the background as it was.
                        when (gullakList[pos].status_slug) {
                            "draft" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatusName).background =
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.bg_blue
                                    )
                            }
                            "approved" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatusName).background =
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.bg_green_shade
                                    )
                            }
                            "rejected" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatusName).background =
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.bg_gray_shade
                                    )
                            }
                            "cancel-and-return" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatusName).background =
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.bg_gray_shade
                                    )
                            }
                            "checked" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatusName).background =
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.bg_orange
                                    )
                            }
                            "pending" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatusName).background =
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.bg_gray_shade
                                    )
                            }
                            "vouchered" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatusName).background =
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.bg_green_shade
                                    )
                            }
                            "needs-clarity" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatusName).background =
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.bg_red
                                    )
                            }
                            "draft-offline" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatusName).background =
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.bg_blue
                                    )
                            }
                            "submitted" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatusName).background =
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.bg_orange
                                    )
                            }
                            "received" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatusName).background =
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.bg_orange
                                    )
                            }
                            "paid" -> {
                                itemView.findViewById<CustomTextView>(R.id.tvStatusName).background =
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.bg_green_shade
                                    )
                            }
                        }
                    }

                    // The whole-row click for the card is built with the same holder, position and
                    // callback as the transaction UI's row click.
                    itemView.findViewById<LinearLayout>(R.id.llFormItem)
                        .setOnClickListener(
                            GullakItemClickListener(
                                this,
                                pos,
                                onFormListItemClick
                            )
                        )
                }
            }
        }
    }
}
