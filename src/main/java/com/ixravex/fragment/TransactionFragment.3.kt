package com.ixravex.fragment

import android.util.SparseArray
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

/**
 * Shows transactions grouped by status id, either for one selected status or for a fixed set of
 * groups.
 */
class TransactionFragment : BaseFragment<FragmentMytxBinding>(),
    TransactionAllView, OnFormListItemClick, OnFilterClick, OnItemClick,
    OnInteractionWithFragment, OnFragmentBackPressed, OnRefreshData, OnImageItemClick {



    lateinit var transactionAllViewModel: TransactionAllViewModel
    private val arrViewTransactionStatus = ArrayList<ViewTransactionStatus>()
    private var transactionStatusId: Int = 0
    private lateinit var sparseArrayGullak: SparseArray<List<Gullak>>
    private val arrGullak = ArrayList<Gullak>()
    private val arrGullakSearch = ArrayList<Gullak>()



    override fun onDataNCount(
        arrViewTransactionStatus: ArrayList<ViewTransactionStatus>,
        sparseArray: SparseArray<List<Gullak>>
    ) {
        // Clearing before addAll makes each callback replace the stored statuses rather than
        // append to them.
        this.arrViewTransactionStatus.clear()
        this.arrViewTransactionStatus.addAll(arrViewTransactionStatus)

        transactionAllViewModel.updateArrTransactionStatus(arrViewTransactionStatus)

        // Assigned before any read below, because sparseArrayGullak is lateinit.
        sparseArrayGullak = sparseArray

        if (transactionStatusId > 0) {
            // Both lists start from the same group. arrGullak is only rebuilt in this branch and
            // keeps its previous rows otherwise.
            arrGullakSearch.clear()
            // The selected status must have an entry in sparseArray, since SparseArray.get returns
            // null for an absent key.
            arrGullakSearch.addAll(sparseArrayGullak[transactionStatusId])
            arrGullak.clear()
            arrGullak.addAll(sparseArrayGullak[transactionStatusId])
            filteredGullak()
        } else {

            // No status selected: collect the gullaks of each listed status group
            arrGullakSearch.clear()

            // SparseArray.get returns null for absent keys, so each group is null-checked before
            // addAll. Rows are appended in key order 1, 2, 5, 7, 10, 13.
            if(sparseArrayGullak[1] != null) {
                if (!sparseArrayGullak[1].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[1])
                }
            }

            if(sparseArrayGullak[2] != null) {
                if (!sparseArrayGullak[2].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[2])
                }
            }

            if(sparseArrayGullak[5] != null) {
                if (!sparseArrayGullak[5].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[5])
                }
            }

            if(sparseArrayGullak[7] != null) {
                if (!sparseArrayGullak[7].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[7])
                }
            }

            if(sparseArrayGullak[10] != null) {
                if (!sparseArrayGullak[10].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[10])
                }
            }

            if(sparseArrayGullak[13] != null) {
                if (!sparseArrayGullak[13].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[13])
                }
            }


            // Together with the next check, filteredGullak runs once whenever sparseArray has any
            // entry, even if no listed group added rows. It is skipped only when sparseArray is
            // empty.
            if (sparseArrayGullak.size() > 0 && arrGullakSearch.size > 0) {

                filteredGullak()
            }

            if (sparseArrayGullak.size() > 0 && arrGullakSearch.size == 0) {

                filteredGullak()
            }

            // Runs on every pass through this branch, even when sparseArray is empty.
            filterCashBookCollapse()

        }
    }

    override fun onDataNCountAll(
        arrViewTransactionStatus: ArrayList<ViewTransactionStatus>,
        sparseArray: SparseArray<List<Gullak>>
    ) {


        this.arrViewTransactionStatus.clear()
        this.arrViewTransactionStatus.addAll(arrViewTransactionStatus)

        transactionAllViewModel.updateArrTransactionStatus(arrViewTransactionStatus)

        sparseArrayGullak = sparseArray

        if (transactionStatusId > 0) {
            arrGullakSearch.clear()
            arrGullakSearch.addAll(sparseArrayGullak[transactionStatusId])
            arrGullak.clear()
            arrGullak.addAll(sparseArrayGullak[transactionStatusId])
            filteredGullak()

        } else {

            // No status selected: collect the gullaks of each listed status group
            arrGullakSearch.clear()

            if(sparseArrayGullak[1] != null) {
                if (!sparseArrayGullak[1].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[1])
                }
            }

            if(sparseArrayGullak[2] != null) {
                if (!sparseArrayGullak[2].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[2])
                }
            }

            if(sparseArrayGullak[7] != null) {
                if (!sparseArrayGullak[7].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[7])
                }
            }

            if(sparseArrayGullak[10] != null) {
                if (!sparseArrayGullak[10].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[10])
                }
            }

            if(sparseArrayGullak[13] != null) {
                if (!sparseArrayGullak[13].isEmpty()) {
                    arrGullakSearch.addAll(sparseArrayGullak[13])
                }
            }

            // Unlike onDataNCount, the filter runs only when at least one group added rows. Group
            // 5 is not collected here, and filteredGullak2 is used.
            if (sparseArrayGullak.size() > 0 && arrGullakSearch.size > 0) {
                filteredGullak2()
            }
            filterCashBookCollapse()
        }
    }

}
