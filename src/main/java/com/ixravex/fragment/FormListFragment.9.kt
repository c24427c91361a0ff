package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentFormListBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.FragmentFormListViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * This fragment lists cash books and narrows them by merchant, date range, transaction status and
 * menu type.
 */
class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView,
    OnFilterClick,
    OnRefreshData, OnFormListItemClick, OnItemClick, OnInteractionWithFragment,
    OnFragmentBackPressed, OnImageItemClick, OnUserActiveInactive {

    lateinit var fragmentFormListViewModel: FragmentFormListViewModel

    @Inject
    lateinit var sessionManager: SessionManager

    private var subMerchantId = 0
    private var parentMerchantId = 0
    /**
     * arrCashBookSearch holds the full set that filters read from. arrCashBook holds the filtered
     * result that is handed to the view model.
     */
    private var arrCashBook = ArrayList<CashBook>()
    private var arrCashBookSearch = ArrayList<CashBook>()
    /**
     * A value of 0 means no filter on transaction_id. A positive value must match exactly.
     */
    private var transactionStatusId = 0
    /**
     * A value of 0 means no filter on menu_id. A positive value must match exactly.
     */
    private var transactionTypeId = 0
    private var fDate: Date? = null
    private var tDate: Date? = null
    private var fromDate = ""
    private var toDate = ""
    private lateinit var sdf: DateFormat
    private var isGetDataFromServer: Boolean = false

    private var currentMonth = ""

    private fun filterCashBook() {
        filterCashBookCollapse()
        // view!! throws if this runs before the fragment's view exists or after it is destroyed.
        view!!.findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).visibility =
            View.VISIBLE

        // Both bounds are parsed only when both strings are non-empty. Otherwise fDate and tDate
        // keep whatever they held before.
        if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
            fDate = sdf.parse(fromDate)
            tDate = sdf.parse(toDate)

            // The short month name comes from the device locale, so its text differs by language.
            currentMonth = SimpleDateFormat("MMM", Locale.getDefault()).format(fDate)

            // The month key is the third "-" field followed by the second. "01-04-2024" gives
            // "202404". A string with fewer than three fields throws IndexOutOfBoundsException.
            fragmentFormListViewModel.getOpeningBalanceOfMonth(
                fromDate.split("-")[2] + fromDate.split("-")[1],
                when {
                    // A positive parent merchant id takes precedence over the sub-merchant id for
                    // the opening balance.
                    parentMerchantId > 0 -> {
                        parentMerchantId
                    }

                    else -> {
                        subMerchantId
                    }
                },
                0,
                sessionManager.getCBMode()
            )
        }

        // With an empty source list, arrCashBook is not cleared, so its earlier contents are
        // passed on unchanged.
        if (arrCashBookSearch.size > 0) {
            arrCashBook.clear()

            // Date filters keep books dated on either bound or between fDate and tDate
            when {
                (subMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0 && transactionTypeId > 0) -> {
                    arrCashBookSearch.forEach {
                        // sdf.parse throws ParseException when a book's date does not fit sdf's
                        // pattern.
                        val d = sdf.parse(it.date)
                        // The product is positive only when d lies strictly between the bounds, in
                        // either order. With fDate=1, d=5, tDate=10 it is (-1)*(-1)=1, and with
                        // fDate=10, tDate=1 it is 1*1=1. So a reversed range still matches.
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            if (it.filter_merchant_id == subMerchantId && transactionStatusId == it.transaction_id && transactionTypeId == it.menu_id) {
                                arrCashBook.add(it)
                            }
                        }
                    }
                }

                (parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0 && transactionTypeId > 0) -> {
                    arrCashBookSearch.forEach {
                        val d = sdf.parse(it.date)
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            if (it.filter_merchant_id == parentMerchantId && transactionStatusId == it.transaction_id && transactionTypeId == it.menu_id) {
                                arrCashBook.add(it)
                            }
                        }
                    }
                }

                (subMerchantId > 0 && fDate == null && tDate == null && transactionStatusId == 0 && transactionTypeId == 0) -> {
                    arrCashBookSearch.forEach {
                        if (it.filter_merchant_id == subMerchantId) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (parentMerchantId > 0 && fDate == null && tDate == null && transactionStatusId == 0 && transactionTypeId == 0) -> {
                    arrCashBookSearch.forEach {
                        if (it.filter_merchant_id == parentMerchantId) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (subMerchantId > 0 && fDate != null && tDate != null && transactionStatusId == 0 && transactionTypeId == 0) -> {
                    arrCashBookSearch.forEach {
                        val d = sdf.parse(it.date)
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            if (it.filter_merchant_id == subMerchantId) {
                                arrCashBook.add(it)
                            }
                        }
                    }
                }

                (parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId == 0 && transactionTypeId == 0) -> {
                    arrCashBookSearch.forEach {
                        val d = sdf.parse(it.date)
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            if (it.filter_merchant_id == parentMerchantId) {
                                arrCashBook.add(it)
                            }
                        }
                    }
                }

                (subMerchantId > 0 && fDate == null && tDate == null && transactionStatusId > 0 && transactionTypeId == 0) -> {
                    arrCashBookSearch.forEach {
                        if (it.filter_merchant_id == subMerchantId && transactionStatusId == it.transaction_id) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (parentMerchantId > 0 && fDate == null && tDate == null && transactionStatusId > 0 && transactionTypeId == 0) -> {
                    arrCashBookSearch.forEach {
                        if (it.filter_merchant_id == parentMerchantId && transactionStatusId == it.transaction_id) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (subMerchantId > 0 && fDate == null && tDate == null && transactionStatusId == 0 && transactionTypeId > 0) -> {
                    arrCashBookSearch.forEach {
                        if (it.filter_merchant_id == subMerchantId && transactionTypeId == it.menu_id) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (parentMerchantId > 0 && fDate == null && tDate == null && transactionStatusId == 0 && transactionTypeId > 0) -> {
                    arrCashBookSearch.forEach {
                        if (it.filter_merchant_id == parentMerchantId && transactionTypeId == it.menu_id) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (((subMerchantId == 0 || parentMerchantId == 0) && fDate != null && tDate != null && transactionStatusId == 0 && transactionTypeId == 0)) -> {
                    arrCashBookSearch.forEach {
                        val d = sdf.parse(it.date)
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (((subMerchantId == 0 || parentMerchantId == 0) && fDate != null && tDate != null && transactionStatusId > 0 && transactionTypeId == 0)) -> {
                    arrCashBookSearch.forEach {
                        val d = sdf.parse(it.date)
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            if (transactionStatusId == it.transaction_id) {
                                arrCashBook.add(it)
                            }
                        }
                    }
                }

                (((subMerchantId == 0 || parentMerchantId == 0) && fDate != null && tDate != null && transactionStatusId == 0 && transactionTypeId > 0)) -> {
                    arrCashBookSearch.forEach {
                        val d = sdf.parse(it.date)
                        if (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) {
                            if (transactionTypeId == it.menu_id) {
                                arrCashBook.add(it)
                            }
                        }
                    }
                }

                (((subMerchantId == 0 || parentMerchantId == 0) && fDate == null && tDate == null && transactionStatusId > 0 && transactionTypeId == 0)) -> {
                    arrCashBookSearch.forEach {
                        if (transactionStatusId == it.transaction_id) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (((subMerchantId == 0 || parentMerchantId == 0) && fDate == null && tDate == null && transactionStatusId > 0 && transactionTypeId > 0)) -> {
                    arrCashBookSearch.forEach {
                        if (transactionStatusId == it.transaction_id && transactionTypeId == it.menu_id) {
                            arrCashBook.add(it)
                        }
                    }
                }

                (((subMerchantId == 0 || parentMerchantId == 0) && fDate == null && tDate == null && transactionStatusId == 0 && transactionTypeId > 0)) -> {
                    arrCashBookSearch.forEach {
                        if (transactionTypeId == it.menu_id) {
                            arrCashBook.add(it)
                        }
                    }
                }

            }
        }

        // The view model always receives the list, even an empty one, so the screen reflects the
        // current filter.
        fragmentFormListViewModel.updateCashBookArr(arrCashBook)

        // The server fetch is queued on the list view and runs at most once per fragment instance.
        // The flag is set before getData(), and nothing is fetched while offline.
        view!!.findViewById<RecyclerView>(R.id.rvForms).post {
            if (!isGetDataFromServer && isInternetAvailable()) {
                isGetDataFromServer = true
                getData()
            }
        }
    }

}
