package com.ixravex.fragment

import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.adapter.ViewTransactionStatusAdapter
import com.ixravex.databinding.FragmentMytxBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.TransactionAllView
import com.ixravex.viewModel.TransactionAllViewModel
import java.text.DateFormat
import java.util.Date

class TransactionFragment : BaseFragment<FragmentMytxBinding>(), TransactionAllView, OnFormListItemClick,
    OnFilterClick, OnItemClick, OnInteractionWithFragment, OnFragmentBackPressed,
    OnRefreshData, OnImageItemClick {
    private var fDate: Date? = null
    private var fromFilter = false
    private var fromHome = false
    private var parentMerchantId: Int = 0
    private val arrGullak = ArrayList<Gullak>()
    private var arrGullakSearch = ArrayList<Gullak>()
    private var transactionTypeId: Int = 0
    private var paymentModeId: Int = 0
    private var transactionStatusId: Int = 0
    private var subMerchantId: Int = 0
    private var newTransactionStatusId = 0
    private var fiscalYearName: String = ""
    private var fromDate: String = ""
    private var toDate: String = ""
    private lateinit var sdf: DateFormat
    private lateinit var sparseArrayGullak: SparseArray<List<Gullak>>
    private var tDate: Date? = null
    lateinit var transactionAllViewModel: TransactionAllViewModel
    private lateinit var viewTransactionListAdapter: ViewTransactionStatusAdapter

    private val arrViewTransactionStatus = ArrayList<ViewTransactionStatus>()

    /**
     * Rebuilds arrGullak from arrGullakSearch using the active filters, then refreshes
     * the per-status counts and switches between the counts and the list view.
     */
    private fun filteredGullak2() {
        if (arrGullakSearch.isNotEmpty()) {
            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                // The bounds are reparsed only when both strings are set. If either is empty,
                // fDate and tDate keep their previous values.
                fDate = sdf.parse(fromDate)
                tDate = sdf.parse(toDate)
            }

            // A filter id of 0 means "not filtered". The eight branches cover every zero/positive
            // combination of the three ids. A negative id matches no branch and leaves arrGullak
            // unchanged.
            if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId == 0) {
                arrGullak.clear()
                // The copy holds the same Gullak objects as arrGullakSearch. The date assigned
                // below is therefore also visible through arrGullakSearch.
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    // The slug decides which raw field becomes date. Any other slug keeps whatever
                    // date it already had. DateFormat.parse throws if the text cannot be parsed.
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }
                    // A positive subMerchantId narrows the match to the sub-merchant; otherwise
                    // parentMerchantId is compared. An empty fiscalYearName accepts every fiscal
                    // year.
                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        arrGullak.add(i)
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId == 0) {
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }
                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        if (transactionTypeId == i.menu_id) {
                            arrGullak.add(i)
                        }
                    }
                }
            } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId == 0) {
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }
                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        if (paymentModeId == i.payment_mode) {
                            arrGullak.add(i)
                        }
                    }
                }
            } else if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId > 0) {
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)

                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)

                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }
                    // Keeps only entries dated on or between fDate and tDate
                    if (newTransactionStatusId == 13) {
                        // Date.compareTo returns -1, 0 or 1, so the product is positive only when
                        // i.date lies strictly between the two bounds, in either order. For
                        // example, fDate Jan 1, date Jan 5 and tDate Jan 10 give -1 * -1 = 1. The
                        // endpoints give 0, so they are matched by the equality checks. fDate must
                        // already be parsed here, or the !! throws.
                        if (i.date == fDate || i.date == tDate || (fDate!!.compareTo(i.date) * i.date.compareTo(tDate)) > 0) {
                            if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                                    if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                                )) {
                                if (10 == i.transaction_id && i.draftDB) {
                                    arrGullak.add(i)
                                }
                            }
                        }
                    } else {
                        if (i.date == fDate || i.date == tDate || (fDate!!.compareTo(i.date) * i.date.compareTo(tDate)) > 0) {
                            if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                                    if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                                )) {
                                if (transactionStatusId == i.transaction_id) {
                                    arrGullak.add(i)
                                }

                            }
                        }
                    }
                }
            } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId > 0) {
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }

                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        if (transactionStatusId == i.transaction_id) {
                            arrGullak.add(i)
                        }
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId == 0) {
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }
                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        if (transactionTypeId == i.menu_id && paymentModeId == i.payment_mode) {
                            arrGullak.add(i)
                        }
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId > 0) {
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)

                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }

                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        if (transactionTypeId == i.menu_id && transactionStatusId == i.transaction_id) {
                            arrGullak.add(i)
                        }
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId > 0) {
                arrGullak.clear()
                val arr = ArrayList<Gullak>()
                arr.addAll(arrGullakSearch)
                for (i in arr) {
                    if (i.slug == "CrcptG" || i.slug == "CrcptO") {
                        i.date = sdf.parse(i.receipt_date)
                    } else if (i.slug == "CDB") {
                        i.date = sdf.parse(i.deposit_date)
                    } else if (i.slug == "Ctfr-MM") {
                        i.date = sdf.parse(i.date_of_transfer)
                    } else if (i.slug == "CexpPV" || i.slug == "CexpWB") {
                        i.date = sdf.parse(i.expense_date)
                    }
                    if ((if(subMerchantId>0) subMerchantId == i.sub_merchant_id else parentMerchantId == i.merchant_id) && (
                            if(TextUtils.isEmpty(fiscalYearName)) true else fiscalYearName == i.fiscal_year
                        )) {
                        if (transactionTypeId == i.menu_id && paymentModeId == i.payment_mode && transactionStatusId == i.transaction_id) {
                            arrGullak.add(i)
                        }
                    }
                }
            }
        }
        // This runs even when arrGullakSearch is empty. In that case arrGullak was not cleared and
        // still holds the previous result.
        transactionAllViewModel.updateArr(arrGullak)
        // The counts are only refreshed after the adapter exists. Before that, only the list and
        // the visibility are updated.
        if (::viewTransactionListAdapter.isInitialized) {
            // Only the first entry of each status list is used to count matching transactions
            if (sparseArrayGullak[1] != null) {
                if (sparseArrayGullak[1].isNotEmpty()) {
                    for (gullak in sparseArrayGullak[1]) {
                        var pendingAck = false
                        var pending = 0
                        // The count ends as the number of arrGullak entries with the first entry's
                        // transaction_id. The reset to 0 can only happen before the first match.
                        // For example, ids [5, 3, 5] against 5 give 1, then 1, then 2. If
                        // arrGullak is empty, the slot keeps its previous count.
                        for (i in arrGullak.indices) {
                            if (arrGullak[i].transaction_id == gullak.transaction_id) {
                                pendingAck = true
                                pending++
                                arrViewTransactionStatus[0].count = pending
                            } else {
                                if (!pendingAck) {
                                    arrViewTransactionStatus[0].count = 0
                                }
                            }
                        }
                        // Only the first entry is examined; the break ends the loop after one
                        // pass.
                        break
                    }

                } else {
                    arrViewTransactionStatus[0].count = 0
                }
            } else {
                arrViewTransactionStatus[0].count = 0
            }

            if (sparseArrayGullak[2] != null) {
                if (sparseArrayGullak[2].isNotEmpty()) {
                    // The counting loop writes slot 1 without the size check used in the zero
                    // paths. This is reached whenever key 2 has entries and arrGullak has one.
                    for (gullak in sparseArrayGullak[2]) {
                        var pendingApproval = false
                        var pending = 0
                        for (i in arrGullak.indices) {
                            if (arrGullak[i].transaction_id == gullak.transaction_id) {
                                pendingApproval = true
                                pending++
                                arrViewTransactionStatus[1].count = pending
                            } else {
                                if (!pendingApproval) {
                                    arrViewTransactionStatus[1].count = 0
                                }
                            }
                        }
                        break
                    }

                } else {
                    // The zero paths for slots 1 to 4 check the list size first, so a shorter
                    // status list is left untouched there.
                    if (arrViewTransactionStatus.size > 1) {
                        arrViewTransactionStatus[1].count = 0
                    }
                }
            } else {
                if (arrViewTransactionStatus.size > 1) {
                    arrViewTransactionStatus[1].count = 0
                }
            }

            if (sparseArrayGullak[7] != null) {
                if (sparseArrayGullak[7].isNotEmpty()) {
                    // Same counting rule as above, using the first entry of key 7 and writing slot
                    // 2.
                    for (gullak in sparseArrayGullak[7]) {
                        var pendingDispute = false
                        var pending = 0
                        for (i in arrGullak.indices) {
                            if (arrGullak[i].transaction_id == gullak.transaction_id) {
                                pendingDispute = true
                                pending++
                                arrViewTransactionStatus[2].count = pending
                            } else {
                                if (!pendingDispute) {
                                    arrViewTransactionStatus[2].count = 0
                                }
                            }
                        }
                        break
                    }

                } else {
                    if (arrViewTransactionStatus.size > 2) {
                        arrViewTransactionStatus[2].count = 0
                    }
                }
            } else {
                if (arrViewTransactionStatus.size > 2) {
                    arrViewTransactionStatus[2].count = 0
                }
            }

            if (sparseArrayGullak[10] != null) {
                if (sparseArrayGullak[10].isNotEmpty()) {
                    // Same counting rule, using the first entry of key 10 and writing slot 3.
                    for (gullak in sparseArrayGullak[10]) {
                        var pendingPymt = false
                        var pending = 0
                        for (i in arrGullak.indices) {
                            if (arrGullak[i].transaction_id == gullak.transaction_id) {
                                pendingPymt = true
                                pending++
                                arrViewTransactionStatus[3].count = pending
                            } else {
                                if (!pendingPymt) {
                                    arrViewTransactionStatus[3].count = 0
                                }
                            }
                        }
                        break
                    }

                } else {
                    if (arrViewTransactionStatus.size > 3) {
                        arrViewTransactionStatus[3].count = 0
                    }
                }
            } else {
                if (arrViewTransactionStatus.size > 3) {
                    arrViewTransactionStatus[3].count = 0
                }
            }

            if (sparseArrayGullak[13] != null) {
                if (sparseArrayGullak[13].isNotEmpty()) {
                    // Same counting rule, using the first entry of key 13 and writing slot 4.
                    for (gullak in sparseArrayGullak[13]) {
                        var pendingApproval = false
                        var pending = 0
                        for (i in arrGullak.indices) {
                            if (arrGullak[i].transaction_id == gullak.transaction_id) {
                                pendingApproval = true
                                pending++
                                arrViewTransactionStatus[4].count = pending
                            } else {
                                if (!pendingApproval) {
                                    arrViewTransactionStatus[4].count = 0
                                }
                            }
                        }
                        break
                    }

                } else {
                    if (arrViewTransactionStatus.size > 4) {
                        arrViewTransactionStatus[4].count = 0
                    }
                }
            } else {
                if (arrViewTransactionStatus.size > 4) {
                    arrViewTransactionStatus[4].count = 0
                }
            }

            // The notify must run on the main thread. If the fragment has no activity, the refresh
            // is skipped.
            activity?.runOnUiThread {
                viewTransactionListAdapter.notifyDataSetChanged()
            }
        }

        // requireView throws if the fragment's view is gone by the time this runs.
        activity?.runOnUiThread {
            // A positive status filter shows the list and hides the counts. With
            // transactionStatusId 0, each of the next three branches shows the counts, so
            // fromFilter and fromHome do not change the result. The final branch is reached only
            // for a negative id.
            if(transactionStatusId > 0) {
                requireView().findViewById<FrameLayout>(R.id.frList).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llCounts).visibility = View.GONE
            } else if(transactionStatusId == 0 && !fromFilter && fromHome) {
                requireView().findViewById<LinearLayout>(R.id.llCounts).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.frList).visibility = View.GONE
            } else if(transactionStatusId == 0 && fromFilter) {
                requireView().findViewById<LinearLayout>(R.id.llCounts).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.frList).visibility = View.GONE
            } else if(transactionStatusId == 0 && !fromFilter) {
                requireView().findViewById<LinearLayout>(R.id.llCounts).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.frList).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llCounts).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.frList).visibility = View.VISIBLE
            }
            // This is called after the visibility switch, inside the same UI-thread block.
            filterCashBookCollapse()
        }
    }

}
