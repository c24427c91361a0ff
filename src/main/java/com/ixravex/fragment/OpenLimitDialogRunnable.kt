/*
 * Builds and shows a full-screen summary dialog of cash-book totals for the fragment's date range
 * and parent merchant. run parses the fragment's fromDate and toDate, keeps only matching entries
 * and drops duplicates. It then totals the amounts per status (submitted, approved, needs-clarity)
 * and per transaction type, and adds petty-cash lines onto per-account-head rows built from the
 * activity's crDrItem list. The results feed a CashbookTrxAmountAdapter in a Dialog stored in
 * fragment.dialogAlertForLimit. Exceptions raised while building the dialog are printed and the
 * dialog is then not shown.
 */
package com.ixravex.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.adapter.CashbookTrxAmountAdapter
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomButton
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.CrDrItemNew
import com.ixravex.utils.Utils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reads and writes fields of the given fragment (dates, dialog, adapter) and totals the passed
 * cashBookList. run creates and shows views, so it belongs on the UI thread.
 */
internal class OpenLimitDialogRunnable(
    val fragment: CashbookListFragment,
    val cashBookList: java.util.ArrayList<CashBook>
) : Runnable {

    override fun run() {
        // Both strings must be non-empty before fDate and tDate are replaced; otherwise they keep
        // their earlier values. A parse failure here is not caught by the try further down.
        if (!TextUtils.isEmpty(fragment.fromDate) && !TextUtils.isEmpty(fragment.toDate)) {
            fragment.fDate = fragment.sdf.parse(fragment.fromDate)
            fragment.tDate = fragment.sdf.parse(fragment.toDate)
        }
        // The month's entries are totalled in a list of their own: the page's arrCashBook is what its list shows.
        val arrCashBook = ArrayList<CashBook>()
        // An entry is kept only if parentMerchantId is positive, its filter_merchant_id equals it,
        // both bounds are set, and its date matches or lies between them. Every entry's date is
        // parsed, even ones later filtered out.
        for (i in cashBookList.indices) {
            val s = cashBookList[i].date
            val date = fragment.sdf.parse(s)
            if (fragment.parentMerchantId > 0) {
                if (cashBookList[i].filter_merchant_id == fragment.parentMerchantId) {
                    if (fragment.fDate != null && fragment.tDate != null) {
                        // The bounds are inclusive. For a March range, entries dated exactly on
                        // the first or last day are taken here.
                        if (date == fragment.fDate || date == fragment.tDate) {
                            arrCashBook.add(cashBookList[i])
                        } else if (fragment.fDate != null && fragment.tDate != null) {
                            // a positive product means the date lies strictly between fDate and tDate
                            if (fragment.fDate!!.compareTo(date) * date.compareTo(fragment.tDate) > 0) {
                                arrCashBook.add(cashBookList[i])
                            }
                        }
                    }
                }
            }
        }
        // Removes entries that are equal by CashBook's equals and keeps first-seen order; without
        // this step an entry listed twice would be summed twice.
        val hs = LinkedHashSet<CashBook>()
        hs.clear()
        hs.addAll(arrCashBook)
        arrCashBook.clear()
        arrCashBook.addAll(hs)
        // A copy of the activity's crDrItem list. The cast throws if the fragment is detached or
        // hosted by another activity type.
        val pItems: List<CrDrItem> = ArrayList((fragment.activity as CashbookListActivity).crDrItem)

        // Each status gets its own CrDrItem and CrDrItemNew rows built from the same source items,
        // so the petty-cash totals below never mix across statuses. The CrDrItemNew rows are made
        // from pItems at the same index.
        val rcuSubmittedItems: ArrayList<CrDrItem> = java.util.ArrayList()
        for (i in pItems.indices) {
            rcuSubmittedItems.add(Utils.setCrDrItem(pItems[i]))
        }
        val cdiListSubmited: java.util.ArrayList<CrDrItemNew> = java.util.ArrayList()
        for (i in rcuSubmittedItems.indices) {
            cdiListSubmited.add(Utils.setCrDrItemNew(pItems[i]))
        }
        val rcuApprovedItems: ArrayList<CrDrItem> = java.util.ArrayList()
        for (i in pItems.indices) {
            rcuApprovedItems.add(Utils.setCrDrItem(pItems[i]))
        }
        val cdiListApproved: java.util.ArrayList<CrDrItemNew> = java.util.ArrayList()
        for (i in rcuApprovedItems.indices) {
            cdiListApproved.add(Utils.setCrDrItemNew(pItems[i]))
        }
        val rcuNeedsClarityItems: ArrayList<CrDrItem> = java.util.ArrayList()
        for (i in pItems.indices) {
            rcuNeedsClarityItems.add(Utils.setCrDrItem(pItems[i]))
        }
        val cdiListNeedsClarity: java.util.ArrayList<CrDrItemNew> = java.util.ArrayList()
        for (i in rcuNeedsClarityItems.indices) {
            cdiListNeedsClarity.add(Utils.setCrDrItemNew(pItems[i]))
        }
        // These totals are Ints filled by Integer.parseInt. A blank or decimal amount throws
        // NumberFormatException outside the try, and sums past Int.MAX_VALUE wrap.
        var submitedCdbAmont = 0
        var submitedBranchPaymentAmont = 0
        var submitedReceiptAmont = 0
        var submitedBranchReceiveAmont = 0
        var approvedCdbAmont = 0
        var approvedBranchPaymentAmont = 0
        var approvedReceiptAmont = 0
        var approvedBranchReceiveAmont = 0
        var needsClarityCdbAmont = 0
        var needsClarityBranchPaymentAmont = 0
        var needsClarityReceiptAmont = 0
        var needsClarityBranchReceiveAmont = 0
        // An entry falls into at most one bucket: status_slug matches one status at most, and the
        // else-if chain takes the first matching type. Ctfr-MM with Payment or Rejected counts as
        // a branch payment, and Receive, Received or Return as a branch receipt. Any other type or
        // status adds nothing.
        for (i in arrCashBook.indices) {
            if (arrCashBook[i].status_slug == "submitted") {
                if (arrCashBook[i].transaction_type_slug == "CrcptG") {
                    submitedReceiptAmont += Integer.parseInt(arrCashBook[i].amount)
                } else if (arrCashBook[i].transaction_type_slug == "CDB") {
                    submitedCdbAmont += Integer.parseInt(arrCashBook[i].amount)
                } else if (arrCashBook[i].transaction_type_slug == "Ctfr-MM" &&
                    (arrCashBook[i].transfer_status == "Payment" || arrCashBook[i].transfer_status == "Rejected")
                ) {
                    submitedBranchPaymentAmont += Integer.parseInt(arrCashBook[i].amount)
                } else if (arrCashBook[i].transaction_type_slug == "Ctfr-MM" &&
                    (arrCashBook[i].transfer_status == "Receive" || arrCashBook[i].transfer_status == "Received" || arrCashBook[i].transfer_status == "Return")
                ) {
                    submitedBranchReceiveAmont += Integer.parseInt(arrCashBook[i].amount)
                } else if (arrCashBook[i].transaction_type_slug == "CexpPV" &&
                    (arrCashBook[i].dop_slug == "cash-bill-paid" || arrCashBook[i].dop_slug == "petty-cash-voucher")
                ) {
                    // Each petty-cash line adds to every row whose id equals its dr_account_head.
                    // For example, lines of 100 and 50 under head 7 raise row 7 by 150, while a
                    // head with no row adds nothing.
                    for (j in arrCashBook[i].petty_cash_items.indices) {
                        for (ln in cdiListSubmited.indices) {
                            if (cdiListSubmited[ln].id == arrCashBook[i].petty_cash_items.get(j).dr_account_head) {
                                cdiListSubmited[ln].amount += arrCashBook[i].petty_cash_items.get(j).amount.toInt()
                            }
                        }
                    }
                }
            }
            if (arrCashBook[i].status_slug == "approved") {
                if (arrCashBook[i].transaction_type_slug == "CrcptG") {
                    approvedReceiptAmont += Integer.parseInt(arrCashBook[i].amount)
                } else if (arrCashBook[i].transaction_type_slug == "CDB") {
                    approvedCdbAmont += Integer.parseInt(arrCashBook[i].amount)
                } else if (arrCashBook[i].transaction_type_slug == "Ctfr-MM" &&
                    (arrCashBook[i].transfer_status == "Payment" || arrCashBook[i].transfer_status == "Rejected")
                ) {
                    approvedBranchPaymentAmont += Integer.parseInt(arrCashBook[i].amount)
                } else if (arrCashBook[i].transaction_type_slug == "Ctfr-MM" &&
                    (arrCashBook[i].transfer_status == "Receive" || arrCashBook[i].transfer_status == "Received" || arrCashBook[i].transfer_status == "Return")
                ) {
                    approvedBranchReceiveAmont += Integer.parseInt(arrCashBook[i].amount)
                } else if (arrCashBook[i].transaction_type_slug == "CexpPV" &&
                    (arrCashBook[i].dop_slug == "cash-bill-paid" || arrCashBook[i].dop_slug == "petty-cash-voucher")
                ) {
                    // The per-head sums for approved entries work the same way, into
                    // cdiListApproved.
                    for (j in arrCashBook[i].petty_cash_items.indices) {
                        for (ln in cdiListApproved.indices) {
                            if (cdiListApproved[ln].id == arrCashBook[i].petty_cash_items.get(j).dr_account_head) {
                                cdiListApproved[ln].amount += arrCashBook[i].petty_cash_items.get(j).amount.toInt()
                            }
                        }
                    }
                }
            }
            if (arrCashBook[i].status_slug == "needs-clarity") {
                if (arrCashBook[i].transaction_type_slug == "CrcptG") {
                    needsClarityReceiptAmont += Integer.parseInt(arrCashBook[i].amount)
                } else if (arrCashBook[i].transaction_type_slug == "CDB") {
                    needsClarityCdbAmont += Integer.parseInt(arrCashBook[i].amount)
                } else if (arrCashBook[i].transaction_type_slug == "Ctfr-MM" &&
                    (arrCashBook[i].transfer_status == "Payment" || arrCashBook[i].transfer_status == "Rejected")
                ) {
                    needsClarityBranchPaymentAmont += Integer.parseInt(arrCashBook[i].amount)
                } else if (arrCashBook[i].transaction_type_slug == "Ctfr-MM" &&
                    (arrCashBook[i].transfer_status == "Receive" || arrCashBook[i].transfer_status == "Received" || arrCashBook[i].transfer_status == "Return")
                ) {
                    needsClarityBranchReceiveAmont += Integer.parseInt(arrCashBook[i].amount)
                } else if (arrCashBook[i].transaction_type_slug == "CexpPV" &&
                    (arrCashBook[i].dop_slug == "cash-bill-paid" || arrCashBook[i].dop_slug == "petty-cash-voucher")
                ) {
                    // The same per-head sums for needs-clarity entries go into
                    // cdiListNeedsClarity.
                    for (j in arrCashBook[i].petty_cash_items.indices) {
                        for (ln in cdiListNeedsClarity.indices) {
                            if (cdiListNeedsClarity[ln].id == arrCashBook[i].petty_cash_items.get(j).dr_account_head) {
                                cdiListNeedsClarity[ln].amount += arrCashBook[i].petty_cash_items.get(j).amount.toInt()
                            }
                        }
                    }
                }
            }
        }
        // The three amount lists below follow this index order: 0 expense, 1 bank deposit, 2
        // inter-branch payment, 3 receipts, 4 inter-branch receipt.
        val dataList: ArrayList<String> = java.util.ArrayList()
        dataList.add("Expense - Bill / Petty Cash")
        dataList.add("Cash Deposit - Bank")
        dataList.add("Inter branch payment")
        dataList.add("Receipts - Gullak")
        dataList.add("Inter branch receipt")
        val submitedList: ArrayList<Int> = java.util.ArrayList()
        // The expense slot is a fixed 0, because expense amounts are not summed into one number
        // here; they stay per account head in the CrDrItemNew rows passed alongside.
        submitedList.add(0)
        submitedList.add(submitedCdbAmont)
        submitedList.add(submitedBranchPaymentAmont)
        submitedList.add(submitedReceiptAmont)
        submitedList.add(submitedBranchReceiveAmont)
        val approvedList: ArrayList<Int> = java.util.ArrayList()
        approvedList.add(0)
        approvedList.add(approvedCdbAmont)
        approvedList.add(approvedBranchPaymentAmont)
        approvedList.add(approvedReceiptAmont)
        approvedList.add(approvedBranchReceiveAmont)
        val clarityList: ArrayList<Int> = java.util.ArrayList()
        clarityList.add(0)
        clarityList.add(needsClarityCdbAmont)
        clarityList.add(needsClarityBranchPaymentAmont)
        clarityList.add(needsClarityReceiptAmont)
        clarityList.add(needsClarityBranchReceiveAmont)
        try {
            // The dialog is kept on the fragment so it outlives this call. activity!! throws into
            // the catch if the fragment is detached.
            fragment.dialogAlertForLimit = Dialog(fragment.activity!!)
            fragment.dialogAlertForLimit!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            fragment.dialogAlertForLimit!!.setContentView(R.layout.item_show_cashbook_trx_amount)
            fragment.dialogAlertForLimit!!.setCancelable(true)
            // window may be null, hence ?.; MATCH_PARENT on both axes makes the dialog fill the
            // screen.
            fragment.dialogAlertForLimit!!.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            val ivLimitEnin = fragment.dialogAlertForLimit!!.findViewById<ImageView>(R.id.ivLimitEnin) as ImageView
            // The logo is loaded only when the session holds one; if the load fails, Glide shows
            // ic_enin_daybook instead.
            if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().eninLogo)) {
                val logoUrl: String? =
                    Utils.getPrivateUrlFromAWS(fragment.sessionManager, fragment.sessionManager.eninLogo)
                GlideApp.with(fragment).load(logoUrl).apply(
                    RequestOptions.errorOf(R.drawable.ic_enin_daybook)
                ).into(ivLimitEnin)
            }
            // The title takes fromDate's second "-" part as a two-digit month and appends the
            // third part, so dd-03-yyyy gives Mar-yyyy in an English locale. With fewer than three
            // parts it throws, and the dialog is not shown.
            @SuppressLint("SimpleDateFormat") val formatter = SimpleDateFormat("MMM", Locale.getDefault())
            @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat("MM", Locale.getDefault())
            val fromDate = formatter.format(dateFormat.parse(fragment.fromDate.split("-").toTypedArray()[1])) + "-" + fragment.fromDate.split(
                "-"
            ).toTypedArray()[2]
            fragment.dialogAlertForLimit!!.findViewById<CustomButton>(R.id.tvTitle)!!.text =
                fragment.getString(R.string.summary_for) + " " + fromDate
            val dopName =
                (fragment.activity as CashbookListActivity).dopNameForLimit
            // The adapter receives the labels, the three number lists, each status's row lists and
            // the activity's dopNameForLimit.
            fragment.cashbookTrxAmountAdapter = CashbookTrxAmountAdapter(
                dataList,
                submitedList,
                rcuSubmittedItems,
                cdiListSubmited,
                approvedList,
                rcuApprovedItems,
                cdiListApproved,
                clarityList,
                rcuNeedsClarityItems,
                cdiListNeedsClarity,
                dopName
            )
            val rvShowLimit = fragment.dialogAlertForLimit!!.findViewById<RecyclerView>(R.id.rvShowLimit)!!
            rvShowLimit.layoutManager = LinearLayoutManager(fragment.activity)
            rvShowLimit.adapter = fragment.cashbookTrxAmountAdapter
            // The close button's listener gets this runnable, through whose public fragment
            // property the fragment and its dialog can be reached.
            fragment.dialogAlertForLimit!!.findViewById<ImageView>(R.id.btnName)!!
                .setOnClickListener(OpenLimitDialogClickListener(this))
            // Showing a dialog for a finishing activity can fail with a window token error, so
            // show is skipped then.
            if (!fragment.activity!!.isFinishing) {
                fragment.dialogAlertForLimit!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
