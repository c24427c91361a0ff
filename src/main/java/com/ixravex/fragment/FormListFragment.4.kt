package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.ixravex.activity.FormListActivity
import com.ixravex.databinding.FragmentFormListBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.FragmentFormListViewModel
import java.util.LinkedHashSet
import javax.inject.Inject

class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView,
    OnFilterClick, OnRefreshData, OnFormListItemClick, OnItemClick, OnInteractionWithFragment,
    OnFragmentBackPressed, OnImageItemClick, OnUserActiveInactive {

    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var fragmentFormListViewModel: FragmentFormListViewModel
    private val arrGullak: ArrayList<Gullak> = ArrayList()
    private val arrGullakNew: ArrayList<Gullak> = ArrayList()
    private val arrGullakSearch: ArrayList<Gullak> = ArrayList()
    private val arrCashBook: ArrayList<CashBook> = ArrayList()
    private val arrCashBookSearch: ArrayList<CashBook> = ArrayList()
    private var isCashBookCalled = false
    private var isOpeningBalanceCalled = false
    private val arrOpeningBalance: ArrayList<OpeningBalance> = ArrayList()
    private val arrOpeningBalanceSearch: ArrayList<OpeningBalance> = ArrayList()
    private var subMenuId = 0
    private var permissionRole = PermissionRole()
    private val hashSetGullak = LinkedHashSet<Gullak>()
    private val arrGullakRemoveDuplicate = ArrayList<Gullak>()
    private val hashSetOpening = LinkedHashSet<OpeningBalance>()
    private val arrOpeningRemoveDuplicate = ArrayList<OpeningBalance>()
    private var startCashBookPage = 0
    private var openDayYear = ""
    private var openDayYearFiltered = ""

    /**
     * On failure, the lists for the active sub menu are emptied and the empty list is passed on:
     * 80 for opening balances, 81 for the cash book, and anything else for the Gullak lists
     * through the branch filter.
     */
    override fun onFailedTransactionList(message: String, error: Int) {
        isCallForDB = false
        when (subMenuId) {
            80 -> {
                arrOpeningBalance.clear()
                arrOpeningBalanceSearch.clear()
                fragmentFormListViewModel.updateOpeningBalanceArr(arrOpeningBalance)
            }
            81 -> {
                arrCashBook.clear()
                arrCashBookSearch.clear()
                fragmentFormListViewModel.updateCashBookArr(arrCashBook)
            }
            else -> {
                arrGullak.clear()
                arrGullakSearch.clear()
                filterGullakByBranch()
            }
        }
    }

    override fun onHandleException(e: Throwable, isDisplayAlert: Boolean) {
        super.onHandleException(e, isDisplayAlert)
        isCallForDB = false
    }

    private var isCallForDB = false

    /**
     * This replaces both Gullak lists with the stored rows before filtering. Results from the API
     * are handled below, where they can be appended instead.
     */
    override fun onGetDataFromDB(gullakList: List<Gullak>) {
        isCallForDB = false
        Log.d("FormList", "From DB Size -> ${gullakList.size}")

        arrGullak.clear()
        arrGullakSearch.clear()
        arrGullak.addAll(gullakList)
        arrGullakSearch.addAll(gullakList)

        if (gullakList.isEmpty()) {
            arrGullak.clear()
        }

        when {
            ((activity as FormListActivity).currentFragment as FormListFragment).subMenuId == 75 -> {
                filterGullakBySearchForIB()
            }
            ((activity as FormListActivity).currentFragment as FormListFragment).subMenuId == 78 || ((activity as FormListActivity).currentFragment as FormListFragment).subMenuId == 111 -> {
                filterGullakBySearchForMM()
            }
            else -> {
                filterGullakByBranch()
            }
        }

    }

    override fun getSlug(): String {
        return slug
    }

    override fun getPermissionRole(): PermissionRole {
        return permissionRole
    }

    override fun getSubMenuId(): Int {
        return subMenuId
    }

    private var slug = ""
    private var startTransaction = -1
    override fun onGetGullak(gullakList: ArrayList<Gullak>) {
        Log.d("FormList", "From API Size -> ${gullakList.size}")

        // Only a start of 0 replaces the lists. Any other value, including the initial -1, appends
        // this page to what is already held.
        if (startTransaction == 0) {
            arrGullak.clear()
            arrGullakSearch.clear()
        }

        arrGullak.addAll(gullakList)
        arrGullakSearch.addAll(gullakList)

        when (((activity as FormListActivity).currentFragment as FormListFragment).subMenuId) {

            75 -> {
                filterGullakBySearchForIB()
            }
            78 -> {
                filterGullakBySearchForMM()
            }
            111 -> {
                filterGullakBySearchForMM()
            }
            else -> {
                filterGullakByBranch()
            }

        }

    }

    override fun onGetCashBook(cashBookList: ArrayList<CashBook>) {

        // A start page of 0 replaces both cash book lists. Any other page is appended.
        if (startCashBookPage == 0) {
            arrCashBook.clear()
            arrCashBookSearch.clear()
        }
        arrCashBook.addAll(cashBookList)
        arrCashBookSearch.addAll(cashBookList)

        isCashBookCalled = false
        filterCashBook()
    }

    override fun onGetOpeningBalance(openingBalanceList: ArrayList<OpeningBalance>) {

        arrOpeningBalance.clear()
        arrOpeningBalanceSearch.clear()
        arrOpeningBalance.addAll(openingBalanceList)
        arrOpeningBalanceSearch.addAll(openingBalanceList)

        // Opening balances are deduplicated the same way. arrOpeningBalance and its search copy
        // still keep the duplicates.
        hashSetOpening.clear()
        hashSetOpening.addAll(openingBalanceList)

        arrOpeningRemoveDuplicate.clear()
        arrOpeningRemoveDuplicate.addAll(hashSetOpening)

        fragmentFormListViewModel.updateOpeningBalanceArr(
            arrOpeningRemoveDuplicate
        )

        isOpeningBalanceCalled = false
    }

    override fun onNextPageLoad() {

        // The next page is requested only when the accumulated search list holds exactly 50
        // entries and the network is reachable.
        if (arrCashBookSearch.size == 50 && isInternetAvailable()) {
            onLoadNext()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
    }
    private var layoutView: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        setupViewModel()
        initUI()
    }

    private fun filterGullakBySearchForIB() {
        val selectedBranch = sessionManager.selectedBranch
        // With no selected branch (id 0 or less), arrGullak is not cleared, so every loaded entry
        // is published unfiltered.
        if (selectedBranch.id > 0) {
            arrGullak.clear()
            for (i in arrGullakSearch.indices) {
                // When parent_branch is 1, only "Ctfr-IB" entries match, by merchant_id. When it
                // is 0, any entry matches by filter_merchant_id.
                if (((arrGullakSearch[i].slug == "Ctfr-IB" && selectedBranch.parent_branch == 1
                            && arrGullakSearch[i].merchant_id == selectedBranch.id)
                            || (selectedBranch.parent_branch == 0
                            && arrGullakSearch[i].filter_merchant_id == selectedBranch.id))
                    && !TextUtils.isEmpty(arrGullakSearch[i].open_day_date)
                ) {
                    openDayYear = arrGullakSearch[i].open_day_date
                    val strArrOpenDate = openDayYear.split("-").toTypedArray()
                    val strArrPaymentDate =
                        arrGullakSearch[i].currentDate.split("-").toTypedArray()
                    // The filter turns from "a-b" into "ba" only once, e.g. "2023-04" becomes
                    // "042023". After that it holds no dash, so later entries in the loop leave it
                    // unchanged.
                    if (openDayYearFiltered.contains("-")) {
                        openDayYearFiltered = openDayYearFiltered.split("-")
                            .toTypedArray()[1] + openDayYearFiltered.split("-").toTypedArray()[0]
                    }
                    // Keep the entry when its date matches the filtered period, or the open day period if no filter is set
                    if (!TextUtils.isEmpty(openDayYearFiltered)) {
                        // The payment date needs at least three dash-separated parts. Parts 1 and
                        // 2 form the key, so "15-04-2023" gives "042023", which is compared with
                        // the filter key.
                        if (openDayYearFiltered == strArrPaymentDate[1] + strArrPaymentDate[2]) {
                            arrGullak.add(arrGullakSearch[i])
                        }
                    } else if (strArrOpenDate[1] + strArrOpenDate[0] == strArrPaymentDate[1] + strArrPaymentDate[2]) {
                        arrGullak.add(arrGullakSearch[i])
                    }
                }
            }
        }
        // The LinkedHashSet drops entries that are equal as Gullak values and keeps first-seen
        // order. Only this deduplicated copy reaches the view model.
        hashSetGullak.clear()
        hashSetGullak.addAll(arrGullak)
        arrGullakRemoveDuplicate.clear()
        arrGullakRemoveDuplicate.addAll(hashSetGullak)
        fragmentFormListViewModel.updateGullakArr(arrGullakRemoveDuplicate)
    }

    private fun filterGullakBySearchForMM() {

        Log.i(
            "DataData",
            "Yes FragmentName MM " + ((activity as FormListActivity).currentFragment as FormListFragment).subMenuId
        )
        Log.i("DataData", "Yes FragmentName MM SS " + subMenuId)
        val selectedBranch = sessionManager.selectedBranch
        if (selectedBranch.id > 0) {
            arrGullak.clear()


            for (i in arrGullakSearch.indices) {
                // `&&` binds tighter than `||`. A receiver match therefore needs the entry's own
                // slug to be "Ctfr-MM", while a sender match needs this fragment's slug to be
                // "Ctfr-MM". Entries without an open day date are always dropped.
                if (((arrGullakSearch[i].slug == "Ctfr-MM"
                            && arrGullakSearch[i].receiver_merchant_id == selectedBranch.id)
                            || (arrGullakSearch[i].sender_merchant_id == selectedBranch.id) && slug == "Ctfr-MM")
                    && !TextUtils.isEmpty(arrGullakSearch[i].open_day_date)
                ) {
                    openDayYear = arrGullakSearch[i].open_day_date
                    val strArrOpenDate = openDayYear.split("-").toTypedArray()
                    val strArrPaymentDate =
                        arrGullakSearch[i].date_of_transfer.split("-").toTypedArray()
                    if (openDayYearFiltered.contains("-")) {
                        openDayYearFiltered = openDayYearFiltered.split("-")
                            .toTypedArray()[1] + openDayYearFiltered.split("-").toTypedArray()[0]
                    }
                    if (!TextUtils.isEmpty(openDayYearFiltered)) {
                        if (openDayYearFiltered == strArrPaymentDate[1] + strArrPaymentDate[2]
                        ) {
                            arrGullak.add(arrGullakSearch[i])
                        }
                    } else if (strArrOpenDate[1] + strArrOpenDate[0] == strArrPaymentDate[1] + strArrPaymentDate[2]
                    ) {
                        arrGullak.add(arrGullakSearch[i])
                    }
                }
            }
        }

        arrGullakNew.clear()
        // The dispatch above used the current fragment's sub menu id, but this split uses this
        // fragment's own. 111 keeps Receive, Received and Return, 78 keeps Payment and Rejected,
        // and any other id publishes an empty list.
        when (subMenuId) {
            111 -> {
                for (i in arrGullak.indices) {
                    if (arrGullak[i].transfer_status.equals("Receive") || arrGullak[i].transfer_status.equals(
                            "Received"
                        ) || arrGullak[i].transfer_status.equals("Return")
                    ) {
                        arrGullakNew.add(arrGullak[i])
                    }
                }
            }
            78 -> {
                for (i in arrGullak.indices) {
                    if (arrGullak[i].transfer_status.equals("Payment") || arrGullak[i].transfer_status.equals(
                            "Rejected"
                        )
                    ) {
                        arrGullakNew.add(arrGullak[i])
                    }
                }
            }
        }
        hashSetGullak.clear()
        hashSetGullak.addAll(arrGullakNew)
        arrGullakRemoveDuplicate.clear()
        arrGullakRemoveDuplicate.addAll(hashSetGullak)
        fragmentFormListViewModel.updateGullakArr(arrGullakRemoveDuplicate)
    }
}
