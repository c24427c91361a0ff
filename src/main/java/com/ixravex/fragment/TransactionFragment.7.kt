package com.ixravex.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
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
import com.ixravex.uiView.TransactionAllView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.TransactionAllViewModel
import javax.inject.Inject


class TransactionFragment :
    BaseFragment<FragmentMytxBinding?>(), TransactionAllView,
    OnFormListItemClick, OnFilterClick,
    OnItemClick, OnInteractionWithFragment, OnFragmentBackPressed, OnRefreshData,
    OnImageItemClick {
    override var layoutID:Int
    get() = R.layout.fragment_mytx
        set(value) {layoutID=value}

    lateinit var transactionAllViewModel: TransactionAllViewModel

    @Inject
    lateinit var sessionManager:SessionManager

    private var fiscalYearName: String? = ""

    /**
     * Ids use 0 for none; setBranch zeroes whichever side does not apply.
     */
    private var parentMerchantId = 0
    private var subMerchantId: Int = 0
    private var parentMerchantName: String? = ""
    private var subMerchantName: String? = ""
    private var parentAshramId: String? = ""
    private var subAshramId: String? = ""
    private var fromDate: String? = ""
    private var toDate: String? = ""
    private var transactionStatusId = 0
    private var transactionStatusName: String? = ""
    private var transactionTypeId: Int = 0
    private var transactionTypeName: String? = ""

    private var paymentModeId: Int = 0
    private var paymentModeName: String? = ""
    private var openingBalance: String? = ""

    private var dopId: Int = 0
    private var dopName: String? = ""
    private var supplierId: Int = 0

    private var supplierName: String? = ""


    private var merchantName: String? = ""
    private var isCashBookActive: Int = 0
    private var isFirstTime: Boolean = true
    private var fromFilter: Boolean = false

    private  var effectiveDate: String?=""


    /**
     * Views are compared by identity with the ones found in this fragment's view, so this needs
     * the view to exist.
     */
    fun onClick(view: View) {
        if (view === getView()!!.findViewById<View>(R.id.ivSave)) {
            if ((getActivity() as TransactionAllActivity).onInteractionWithFragment != null) {
                (getActivity() as TransactionAllActivity).onInteractionWithFragment!!.onSaveData()
            }
        } else if (view === getView()!!.findViewById<View>(R.id.ivDelete)) {
            if ((getActivity() as TransactionAllActivity).onInteractionWithFragment != null) {
                (getActivity() as TransactionAllActivity).onInteractionWithFragment!!.onDeleteData()
            }
        } else if (view === getView()!!.findViewById<View>(R.id.tvFilteredText)) {
            // The toolbar title switches to the filter title and the filter, save and add actions
            // are hidden while FilterFragment is on top.
            val tvToolBarTitle : CustomTextView = getView()!!.findViewById(R.id.tvToolBarTitle)
            tvToolBarTitle.text = getString(R.string.filter)
            (getActivity() as TransactionAllActivity).setVisibilityOfFilter(false)
            (getActivity() as TransactionAllActivity).setVisibilityOfSave(false)
            (getActivity() as TransactionAllActivity).setVisibilityOfAdd(false)
            val tvFilteredText : CustomTextView = getView()!!.findViewById<View>(R.id.tvFilteredText) as CustomTextView
            tvFilteredText.visibility = View.GONE

            (getActivity() as TransactionAllActivity).addFragment(
                FilterFragment.getInstance(
                    parentMerchantId,
                    parentMerchantName!!, subMerchantId, subMerchantName!!, parentAshramId!!, subAshramId!!, fiscalYearName!!,
                    83, fromDate!!, toDate!!, transactionStatusId, transactionStatusName!!, transactionTypeId,
                    transactionTypeName!!,true,false, paymentModeId, paymentModeName!!, "", "",supplierId,supplierName!!,dopId,dopName!!
                ), "FilterFragment"
            )
        }
    }

    /**
     * Only the fields stored below carry over into the next FilterFragment opening. The other
     * parameters are not kept.
     */
    override fun onGetFilterData(
        parentMerchantId: Int,
        subBranchId: Int,
        parentMerchantName: String,
        subMerchantName: String,
        parentMerchantAshramId: String,
        subMerchantAshramId: String,
        fiscalYearName: String,
        fromDate: String,
        toDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        transactionTypeId: Int,
        transactionTypeName: String,
        openingBalance: String,
        paymentModeId: Int,
        paymentModeName: String,
        displayNetBalance: Int,
        effectiveDate: String,
        transactionMaxDate: String,
        supplierId:Int, supplierName:String , dopId:Int, dopName:String ,accountGroupId:Int, accountGroupName:String, accountHeadID:Int, accountHeadName:String, fromMonth:String, fromMonthId:Int, toMonth:String
        , toMonthId:Int, entAccounting:String, entAccountingId:Int
    ) {
        this.parentMerchantId = parentMerchantId
        this.subMerchantId = subBranchId
        this.parentMerchantName = parentMerchantName
        this.subMerchantName = subMerchantName
        this.parentAshramId = parentMerchantAshramId
        this.subAshramId = subMerchantAshramId
        this.fiscalYearName = fiscalYearName
        this.fromDate = fromDate
        this.toDate = toDate
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.paymentModeId = paymentModeId
        this.paymentModeName = paymentModeName
        this.openingBalance = openingBalance
        this.supplierId = supplierId
        this.supplierName = supplierName
        this.dopId = dopId
        this.dopName = dopName
        // The filtered label is shown so the filter can be reopened; tapping it is handled in
        // onClick.
        val tvFilteredText : CustomTextView = getView()!!.findViewById(R.id.tvFilteredText)
        tvFilteredText.visibility = View.VISIBLE
        // Set by both filter callbacks and reset only in onDestroy.
        fromFilter = true

        (getActivity() as TransactionAllActivity).getFilterData(
            parentMerchantId,
            subBranchId,
            parentMerchantName,
            subMerchantName,
            parentMerchantAshramId,
            subMerchantAshramId,
            fiscalYearName,
            fromDate,
            toDate,
            transactionStatusId,
            transactionStatusName,
            transactionTypeId,
            transactionTypeName,
            openingBalance,
            paymentModeId,
            paymentModeName,supplierId,supplierName,dopId,dopName
        )

        // Cleared before filteredGullak runs, so that call already sees the flag as false.
        isFirstTime = false
        this.filteredGullak()
        // post queues this on the UI thread, so the month counts load only after this whole
        // callback returns, after filteredGullak and onFilterColor.
        getView()!!.findViewById<RecyclerView>(R.id.rvViewTransactionStatus).post {
            this.getDataNCountForMonth()
        }

        (activity as TransactionAllActivity).onFilterColor(context!!)

    }

    /**
     * Clearing stores the values passed in, then swaps the list back to the counts summary and
     * reloads the status list.
     */
    override fun onClearFilter(
        parentMerchantId: Int,
        subBranchId: Int,
        parentMerchantName: String,
        subMerchantName: String,
        parentMerchantAshramId: String,
        subMerchantAshramId: String,
        fiscalYearName: String,
        fromDate: String,
        toDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        transactionTypeId: Int,
        transactionTypeName: String,
        openingBalance: String,
        paymentModeId: Int,
        paymentModeName: String,
        supplierId:Int,
        supplierName:String,
        dopId: Int,
        dopName:String,
        accountGroupId:Int,
        accountHeadID:Int,
        accountHeadName:String,
        accountGroupName:String,
        fromMonth: String,
        fromMonthId: Int,
        toMonth: String,
        toMonthId: Int

    ) {
        this.parentMerchantId = parentMerchantId
        this.subMerchantId = subBranchId
        this.parentMerchantName = parentMerchantName
        this.subMerchantName = subMerchantName
        this.parentAshramId = parentMerchantAshramId
        this.subAshramId = subMerchantAshramId
        this.fiscalYearName = fiscalYearName
        this.fromDate = fromDate
        this.toDate = toDate
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.openingBalance=openingBalance
        this.paymentModeId = paymentModeId
        this.paymentModeName = paymentModeName
        this.supplierId = supplierId
        this.supplierName = supplierName
        this.dopId = dopId
        this.dopName = dopName
        // This runs after the parameters are copied, so anything setDefaults assigns replaces the
        // values passed in.
        setDefaults()
        fromFilter = true

        (getActivity() as TransactionAllActivity).getFilterData(
            parentMerchantId,
            subBranchId,
            parentMerchantName,
            subMerchantName,
            parentMerchantAshramId,
            subMerchantAshramId,
            fiscalYearName,
            fromDate,
            toDate,
            transactionStatusId,
            transactionStatusName,
            transactionTypeId,
            transactionTypeName,
            openingBalance,
            paymentModeId,
            paymentModeName,supplierId,supplierName,dopId,dopName
        )

        // The counts summary replaces the transaction list.
        val llCounts : LinearLayout =  getView()!!.findViewById(R.id.llCounts)
        llCounts.visibility = View.VISIBLE

        val frList :FrameLayout = getView()!!.findViewById(R.id.frList)
        frList.visibility = View.GONE
        transactionAllViewModel.getViewTransactionStatus()

        (activity as TransactionAllActivity).clearFilterColor()
    }



    /**
     * The view model is released before the fragment's own teardown.
     */
    override fun onDestroy() {
        transactionAllViewModel.onDestroy()
        super.onDestroy()
        fromFilter = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Code 108 is read whatever the result code is, including a cancelled result.
        if (requestCode == 108) {
            if (data != null) {
                // Each field changes only when its extra is present; otherwise the earlier value
                // stays.
                if (data.hasExtra("MERCHANT_NAME")) merchantName = data.getStringExtra("MERCHANT_NAME")!!
                if (data.hasExtra("cash_book_active")) isCashBookActive = data.getIntExtra("cash_book_active", 0)
            }
        }
        // Result code 111 with data goes to the fragment named by the "tag" extra. It is handled
        // here only when no such fragment is found.
        if (resultCode==Activity.RESULT_OK && requestCode==111 && data!=null)
        {
          // Forward the result to the fragment that asked for it, if it is still attached
          if(activity!!.supportFragmentManager.findFragmentByTag(data.getStringExtra("tag"))!=null) {
              activity!!.
              supportFragmentManager.findFragmentByTag(data.getStringExtra("tag"))!!.onActivityResult(requestCode, resultCode, data)
          }
            else {
              // Type 14 carries a fiscal year name. Any other type is read as a status id, and a
              // missing "id" gives 0.
              if (data.getIntExtra("type",0)== 14)
              {
                  fiscalYearName =data.getStringExtra("name")!!
                  filteredGullak()
              }
              else {
                  transactionStatusId =  data.getIntExtra("id",0)
                  filteredGullak()
              }

              // Runs in both branches, after the selection has been applied.
              filterCashBookCollapse()

          }

        }

    }

    /**
     * Exactly one of the parent and sub sides is filled from the selected branch, and the other is
     * reset to 0 and an empty string. Any parent_branch value other than 1 counts as a sub branch.
     */
    private fun setBranch() {
        // Throws if the session has no selected branch.
        val currentBranch :Branch = sessionManager.selectedBranch!!
        if (currentBranch.parent_branch==1)
        {
            parentMerchantId=  currentBranch.id
            parentMerchantName = currentBranch.name!!
            subMerchantId = 0
            subMerchantName = ""

            parentAshramId = currentBranch.ashram_id
            subAshramId = ""
            // Both sides take the effective date from the branch's day-open date.
            effectiveDate=currentBranch.dayopenDate
        }else{

            parentMerchantId=  0
            parentMerchantName = ""
            subMerchantId = currentBranch.id
            subMerchantName = currentBranch.name!!

            parentAshramId = ""
            subAshramId = currentBranch.ashram_id
            effectiveDate=currentBranch.dayopenDate

        }
    }

}
