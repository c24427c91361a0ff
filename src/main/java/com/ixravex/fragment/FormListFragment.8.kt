package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.adapter.CashBookListAdapter
import com.ixravex.adapter.OpeningBalanceListAdapter
import com.ixravex.databinding.FragmentFormListBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.BranchNew
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.viewModel.FragmentFormListViewModel
import java.util.Locale

class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView,
    OnFilterClick, OnRefreshData, OnFormListItemClick, OnItemClick, OnInteractionWithFragment, OnFragmentBackPressed, OnImageItemClick, OnUserActiveInactive {
    lateinit var cashBookListAdapter: CashBookListAdapter
    lateinit var fragmentFormListViewModel: FragmentFormListViewModel
    private lateinit var layoutView: View
    lateinit var openingBalanceListAdapter: OpeningBalanceListAdapter
    private var parentMerchantId: Int = 0
    private var subMenuId: Int = 0
    private var subMerchantId: Int = 0

    private var arrGullak: ArrayList<Gullak> = ArrayList()
    private var arrGullakSearch: ArrayList<Gullak> = ArrayList()
    private var arrCashBook: ArrayList<CashBook> = ArrayList()
    private var arrCashBookSearch: ArrayList<CashBook> = ArrayList()

    private var fiscalYearName: String = ""

    private var arrOpeningBalance: ArrayList<OpeningBalance> = ArrayList()
    private var arrOpeningBalanceSearch: ArrayList<OpeningBalance> = ArrayList()
    private var hashSetOpening: LinkedHashSet<OpeningBalance> = LinkedHashSet()
    private var arrOpeningRemoveDuplicate: ArrayList<OpeningBalance> = ArrayList()

    private var newBranchListNew: ArrayList<BranchNew> = ArrayList()
    private var newBranchListSearch: ArrayList<BranchNew> = ArrayList()

    /**
     * Rebuilds arrOpeningBalance from arrOpeningBalanceSearch. An item is kept when its merchant
     * name or ashram id contains the query. The stored fields are lowercased and both sides lose
     * their spaces, so a query of "ab c" matches a name "A Bc".
     */
    private fun searchOpeningBalance(searchQuery: String) {

        arrOpeningBalance.clear()

        if (arrOpeningBalanceSearch.size > 0) {

            for (i in arrOpeningBalanceSearch.indices) {

                if (arrOpeningBalanceSearch[i].merchant_name.lowercase(Locale.getDefault())
                        .replace(" ", "")
                        .contains(searchQuery.replace(" ", ""))
                    || arrOpeningBalanceSearch[i].ashram_id.lowercase(Locale.getDefault())
                        .replace(" ", "")
                        .contains(searchQuery.replace(" ", ""))
                ) {

                    arrOpeningBalance.add(arrOpeningBalanceSearch[i])
                    // This runs for every item checked, and size == 0 is false once anything has
                    // matched. So after the loop the flag is true only when nothing matched. If
                    // the source list is empty, the flag is never set.
                    fragmentFormListViewModel.setIsVisible(arrOpeningBalance.size == 0)

                    layoutView.findViewById<RecyclerView>(R.id.rvForms).visibility = VISIBLE
                } else {
                    fragmentFormListViewModel.setIsVisible(arrOpeningBalance.size == 0)
                }
            }

            // Drop duplicate entries while keeping their order
            hashSetOpening.clear()
            // LinkedHashSet keeps the first of each run of equal items in insertion order.
            // Equality here follows OpeningBalance's equals and hashCode.
            hashSetOpening.addAll(arrOpeningBalance)
            arrOpeningRemoveDuplicate.clear()
            arrOpeningRemoveDuplicate.addAll(hashSetOpening)
            openingBalanceListAdapter.notifyDataSetChanged()

        }

    }

    private fun searchCashBook(searchQuery: String) {

        arrCashBook.clear()

        if (arrCashBookSearch.size > 0) {

            for (i in arrCashBookSearch.indices) {

                // This is a prefix match on the lowercased merchant name. The query is used as
                // passed.
                if (arrCashBookSearch[i].merchant_name.lowercase(Locale.getDefault())
                    .startsWith(searchQuery)
                ) {

                    arrCashBook.add(arrCashBookSearch[i])

                    fragmentFormListViewModel.setIsVisible(arrCashBook.size == 0)

                    layoutView.findViewById<RecyclerView>(R.id.rvForms).visibility = VISIBLE
                } else {
                    fragmentFormListViewModel.setIsVisible(arrCashBook.size == 0)
                }
            }
            cashBookListAdapter.notifyDataSetChanged()

        }

    }

    private fun searchGullak(searchQuery: String) {

        // Unlike the other searches, an empty source leaves arrGullak as it was instead of
        // clearing it.
        if (arrGullakSearch.size > 0) {

            arrGullak.clear()

            for (i in arrGullakSearch.indices) {

                // && binds tighter than ||. An item matches when it has a positive sub_merchant_id
                // and its sub_branch starts with the query, or when it has a positive merchant_id
                // and its merchant_name starts with the query.
                if (arrGullakSearch[i].sub_merchant_id > 0 && arrGullakSearch[i].sub_branch.lowercase(
                        Locale.getDefault()
                    ).startsWith(searchQuery)
                    || arrGullakSearch[i].merchant_id > 0 && arrGullakSearch[i].merchant_name.lowercase(
                        Locale.getDefault()
                    ).startsWith(searchQuery)
                ) {

                    arrGullak.add(arrGullakSearch[i])

                    fragmentFormListViewModel.setIsVisible(arrGullak.size == 0)

                    layoutView.findViewById<RecyclerView>(R.id.rvForms).visibility = VISIBLE
                } else {
                    fragmentFormListViewModel.setIsVisible(arrGullak.size == 0)

                    layoutView.findViewById<RecyclerView>(R.id.rvForms).visibility = GONE
                }
            }

        }

    }

    private fun onFilter() {

        // Only these subMenuId values trigger a filter. Any other value does nothing.
        when (subMenuId) {

            65 -> {
                filterGullak()
            }

            80 -> {
                filterOpeningBalance()
            }

            81 -> {
                filterCashBook()
            }

        }
    }

    private fun filterOpeningBalance() {

        if (subMenuId == 80) {
            // There are four cases: no filter at all, merchant only, merchant plus fiscal year,
            // and fiscal year only. In the no-filter case the items are appended without clearing
            // first. Repeats of items already present are removed by the dedup step further down.
            if (parentMerchantId <= 0 && subMerchantId <= 0 && TextUtils.isEmpty(
                    fiscalYearName
                )
            ) {
                for (openingBalance in arrOpeningBalanceSearch) {
                    arrOpeningBalance.add(openingBalance)
                }
            } else {

                arrOpeningBalance.clear()

                if (arrOpeningBalanceSearch.size > 0) {

                    if ((subMerchantId > 0 || parentMerchantId > 0) && TextUtils.isEmpty(fiscalYearName)) {

                        for (openingBalance in arrOpeningBalanceSearch) {

                            // Either id may match. With subMerchantId = 5 and parentMerchantId =
                            // 0, entries whose merchant_id is 0 are kept as well as those with 5.
                            if (openingBalance.merchant_id == subMerchantId || openingBalance.merchant_id == parentMerchantId) {
                                arrOpeningBalance.add(openingBalance)

                            }
                        }

                    } else if ((subMerchantId > 0 || parentMerchantId > 0) && !TextUtils.isEmpty(
                            fiscalYearName
                        )
                    ) {

                        for (openingBalance in arrOpeningBalanceSearch) {

                            if (openingBalance.merchant_id == subMerchantId || openingBalance.merchant_id == parentMerchantId) {

                                if (!TextUtils.isEmpty(fiscalYearName) && openingBalance.cB_Start_FY == fiscalYearName
                                ) {
                                    arrOpeningBalance.add(openingBalance)
                                }

                            }
                        }

                    } else if (subMerchantId == 0 && parentMerchantId == 0 && !TextUtils.isEmpty(
                            fiscalYearName
                        )
                    ) {
                        // A fiscal year alone matches only when both ids are exactly 0.
                        for (openingBalance in arrOpeningBalanceSearch) {
                            if (!TextUtils.isEmpty(fiscalYearName) && openingBalance.cB_Start_FY == fiscalYearName) {
                                arrOpeningBalance.add(openingBalance)
                            }
                        }
                    }

                }

            }

            // Drop duplicate entries while keeping their order
            hashSetOpening.clear()
            hashSetOpening.addAll(arrOpeningBalance)
            arrOpeningRemoveDuplicate.clear()
            arrOpeningRemoveDuplicate.addAll(hashSetOpening)
        }

        // This runs for every subMenuId. Outside 80, arrOpeningRemoveDuplicate still holds the
        // result of the last filter, and that result is sent again.
        fragmentFormListViewModel.updateOpeningBalanceArr(arrOpeningRemoveDuplicate)
        openingBalanceListAdapter.notifyDataSetChanged()
    }

    /**
     * Applies the same four cases as filterOpeningBalance, but to BranchNew items matched on id.
     * No dedup step follows.
     */
    private fun filterOpBal() {

        if (subMenuId == 80) {
            if (parentMerchantId <= 0 && subMerchantId <= 0 && TextUtils.isEmpty(
                    fiscalYearName
                )
            ) {
                for (openingBalance in newBranchListSearch) {
                    newBranchListNew.add(openingBalance)
                }
            } else {

                newBranchListNew.clear()

                if (newBranchListSearch.size > 0) {

                    if ((subMerchantId > 0 || parentMerchantId > 0) && TextUtils.isEmpty(fiscalYearName)) {

                        for (openingBalance in newBranchListSearch) {

                            if (openingBalance.id == subMerchantId || openingBalance.id == parentMerchantId) {
                                newBranchListNew.add(openingBalance)

                            }
                        }

                    } else if ((subMerchantId > 0 || parentMerchantId > 0) && !TextUtils.isEmpty(
                            fiscalYearName
                        )
                    ) {

                        for (openingBalance in newBranchListSearch) {

                            if (openingBalance.id == subMerchantId || openingBalance.id == parentMerchantId) {

                                if (!TextUtils.isEmpty(fiscalYearName) && openingBalance.cB_Start_FY == fiscalYearName
                                ) {
                                    newBranchListNew.add(openingBalance)
                                }

                            }
                        }

                    } else if (subMerchantId == 0 && parentMerchantId == 0 && !TextUtils.isEmpty(
                            fiscalYearName
                        )
                    ) {
                        for (openingBalance in newBranchListSearch) {
                            if (!TextUtils.isEmpty(fiscalYearName) && openingBalance.cB_Start_FY == fiscalYearName) {
                                newBranchListNew.add(openingBalance)
                            }
                        }
                    }

                }

            }
        }


        // Branch items go to updateOpeningBalance, while OpeningBalance entities go to
        // updateOpeningBalanceArr.
        fragmentFormListViewModel.updateOpeningBalance(newBranchListNew)
        openingBalanceListAdapter.notifyDataSetChanged()
    }

}
