package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.ixravex.R
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentMytxBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.TransactionAllView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.TransactionAllViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class TransactionFragment : BaseFragment<FragmentMytxBinding>(), TransactionAllView, OnFormListItemClick, OnFilterClick,
    OnItemClick, OnInteractionWithFragment, OnFragmentBackPressed, OnRefreshData, OnImageItemClick{

    lateinit var transactionAllViewModel: TransactionAllViewModel

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * An id of 0 means that filter is not set, and its name is then left out of the filter text.
     */
    private var transactionStatusId = 0
    private var transactionTypeId = 0
    private var paymentModeId = 0
    private var parentMerchantId = 0
    private var subMerchantId = 0
    private var subAshramId = ""
    private var subMerchantName = ""
    private var parentAshramId = ""
    private var parentMerchantName = ""

    private var fromDate = ""
    private var toDate = ""

    private var fiscalYearName = ""
    private var paymentModeName = ""
    private var transactionStatusName = ""
    private var transactionTypeName = ""

    private var selectedBranch: Branch? = null
    private lateinit var sdf: DateFormat

    //collapse and expand filter layout
    private var isClicked = true

    private var arrViewTransactionStatus = arrayListOf<ViewTransactionStatus>()

    /**
     * OnInteractionWith Fragment Interface
     * */
    override fun onClickOfFragmentView(view: View) {
        if (view == requireView().findViewById<ImageView?>(R.id.ivFilterTransaction)) {
            if (isClicked) {
                isClicked = false
                filterCashBookLineExpand()
            } else {
                isClicked = true
                filterCashBookCollapse()
            }
        } else if (view == requireView().findViewById<CustomTextView?>(R.id.tvFilteredText)) {
            filterOnlyBranch()
        }
    }

    private fun filterOnlyBranch() {
        val bundle = Bundle()
        bundle.putInt("type", 16)
        bundle.putString("tag", "CashBookListActivity")
        // The host activity must be a TransactionAllActivity, or this cast throws
        // ClassCastException.
        DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
    }

    private fun filterByBranch(branch: Branch) {
        // The view model receives a new list holding the same status entries, so adding to or
        // removing from it leaves arrViewTransactionStatus unchanged.
        val arrViewTxStatus = ArrayList<ViewTransactionStatus>()
        arrViewTxStatus.addAll(arrViewTransactionStatus)

        // An auto-sweep branch is sent as a sub merchant with parentMerchantId 0. Any other branch
        // is sent as the parent with subMerchantId 0. The other pair's ashram id and name are left
        // as they were.
        if (branch.auto_sweep == 1) {
            parentMerchantId = 0
            subMerchantId = branch.id
            subAshramId = branch.ashram_id
            subMerchantName = branch.name
        } else {
            parentMerchantId = branch.id
            subMerchantId = 0
            parentAshramId = branch.ashram_id
            parentMerchantName = branch.name
        }

        val userId = sessionManager.userId
        val isChecker = sessionManager.isChecker
        var currentDate = ""

        // The month is built from selectedBranch, not from the branch argument. Its second and
        // first dash-separated parts are joined in that order, so "07-2023" gives "202307". A null
        // or empty dayopenDate sends "".
        currentDate = if (!TextUtils.isEmpty(selectedBranch?.dayopenDate))
            selectedBranch?.dayopenDate!!.split("-")[1] + selectedBranch?.dayopenDate!!.split("-")[0]
        else ""
        transactionAllViewModel.getDataNCount(userId,parentMerchantId ,subMerchantId,
            fiscalYearName, arrViewTxStatus, isChecker, fromDate, toDate, currentDate)
    }

    /**
     * These function is used to collapse the filter state of cash book
     * and set this view as of before for displaying the filter text to the user
     */
    private fun filterCashBookCollapse() {
        // When the fragment is detached this returns without touching the view, because getString
        // needs an attached context.
        if(context!=null){
            // The label uses the parent fields only when parentMerchantId is above 0, which
            // matches how filterByBranch zeroes it for auto-sweep branches.
            var filteredText = String.format(getString(R.string.branch_name_format), sessionManager.shortCode, if (parentMerchantId>0) parentAshramId else subAshramId,
                if (parentMerchantId>0) parentMerchantName else subMerchantName)
            if (transactionStatusId > 0) {
                filteredText = "$filteredText, "
                filteredText += transactionStatusName
            }

            if (transactionTypeId > 0) {
                filteredText = "$filteredText, "
                filteredText += transactionTypeName
            }

            if (paymentModeId > 0) {
                filteredText = "$filteredText, "
                filteredText += paymentModeName
            }

            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                val cal = Calendar.getInstance()
                // sdf must be initialised before a date range is set, and fromDate must match its
                // pattern, or parse throws.
                cal.time = sdf.parse(fromDate)
                val month_name = SimpleDateFormat("MMM",Locale.getDefault()).format(cal.time)
                filteredText = "$filteredText, "
                filteredText = "$filteredText$month_name,"

                filteredText += String.format(getString(R.string.date_format),
                    Utils.dateFormate(fromDate),
                    Utils.dateFormate(toDate))
            }
            // The text is built on the calling thread and then posted to the UI thread to be
            // applied to the view.
            activity!!.runOnUiThread {
                val tvFilterText:CustomTextView? = requireView().findViewById(R.id.tvFilteredText)
                tvFilterText?.text = filteredText
            }
        }
    }

    /**
     * These function is used to Expand the filter state
     * and set this view for wrapping the filter text and displaying to the user
     */
    private fun  filterCashBookLineExpand(){
        // Unlike the collapsed form, this one does not check for a context. It must only run while
        // the fragment is attached.
        var filteredText =
            getString(R.string.branch_name_format)
        val args = arrayOfNulls<Any>(3)
        args[0] = sessionManager.shortCode
        args[1] = if (parentMerchantId>0) parentAshramId else subAshramId
        args[2] = if (parentMerchantId>0) parentMerchantName else subMerchantName

        filteredText = String.format(filteredText, *args)

        if (transactionStatusId > 0) {
            // In the expanded form each filter sits in its own block, separated by a blank line,
            // instead of the ", " used in the collapsed form.
            filteredText = "$filteredText\n\n"
            filteredText += String.format(
                getString(R.string.transaction_status_format),
                transactionStatusName
            )
        }

        if (transactionTypeId > 0) {
            filteredText = "$filteredText\n\n"
            filteredText += String.format(
                getString(R.string.transaction_type_format),
                transactionTypeName
            )
        }

        if (paymentModeId > 0) {
            filteredText = "$filteredText\n\n"
            filteredText += String.format(
                getString(R.string.payment_mode_format),
                paymentModeName
            )
        }

        if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {

            val cal = Calendar.getInstance()
            cal.time = sdf.parse(fromDate)
            val month_name = SimpleDateFormat("MMM",Locale.getDefault()).format(cal.time)
            filteredText = "$filteredText\n\n"
            filteredText = "$filteredText$month_name,"

            filteredText += String.format(
                getString(R.string.date_format_title),
                Utils.dateFormate(fromDate),
                Utils.dateFormate(toDate)
            )
        }
        val tvFilterText:CustomTextView? = requireView().findViewById(R.id.tvFilteredText)
        tvFilterText?.text = filteredText
    }

}
