package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.GullakViewModel
import java.util.ArrayList
import javax.inject.Inject

class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView, OnItemClick,
    OnInteractionWithFragment,
    TransactionStatusClickListener {



    private lateinit var binding: FragmentGullakBinding

    lateinit var gullakViewModel: GullakViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager

    private var drAccountHeadName = ""
    private var crAccountHeadName = ""
    private var crType = ""
    private var drType = ""

    private var drAccountHeadId = 0
    private var crAccountHeadId = 0
    private var branchName = ""
    private var openDate = ""
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    private var transactionStatusId = 0

    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var arrTransactionStatusAll = ArrayList<TransactionStatus>()
    private var gullak = Gullak()
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()

    private fun addTransactionStatusOffline(transactionStatus: ArrayList<TransactionStatus>) {

        // Both lists are replaced rather than appended. The view is only updated when at least one
        // status arrived.
        arrTransactionStatus.clear()
        arrTransactionStatus.addAll(transactionStatus)
        arrTransactionStatusForDraftTemp.clear()
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)

        if (arrTransactionStatus.size > 0) {
            setTransactionStatusOffline(arrTransactionStatus)
        }
    }


    private var isCrSet = false
    private var isDrSet = false
    private var isNetBalance = 0

    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
        Log.d("DOP_VALUE"," accountHeadCrDr.cr.size  is = ${accountHeadCrDr.cr.size}")
        Log.d("DOP_VALUE"," accountHeadCrDr.cr.size  is = ${accountHeadCrDr.dr.size}")

       // A side counts as fixed only when exactly one head is assigned. These flags are only ever
       // set to true here.
       if(accountHeadCrDr.cr.size==1) {
           isCrSet = true
       }
        if(accountHeadCrDr.dr.size==1) {
            isDrSet = true
        }

        // View changes are posted through runOnUiThread, so this callback can arrive on any
        // thread.
        activity!!.runOnUiThread {
            // A null cr_type or dr_type throws inside the runnable, before any head is applied.
            crType = accountHeadCrDr.cr_type ?: throw NullPointerException()
            drType = accountHeadCrDr.dr_type ?: throw NullPointerException()

            // The single head is shown read-only with its picker icon hidden. Only the displayed
            // text has the case-sensitive "Branch" replaced, e.g. "Branch Cash" with branchName
            // "Pune" shows "Pune Cash". crAccountHeadName keeps the raw name.
            if (isCrSet) {
                crAccountHeadId = accountHeadCrDr.cr[0].id
                crAccountHeadName = accountHeadCrDr.cr[0].name


                view!!.findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                view!!.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                    accountHeadCrDr.cr[0].name.replace(
                        "Branch",
                        branchName,
                        false
                    )
                )
                view!!.findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            }

            if (isDrSet) {

                drAccountHeadId = accountHeadCrDr.dr[0].id
                drAccountHeadName = accountHeadCrDr.dr[0].name


                view!!.findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                view!!.findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                    accountHeadCrDr.dr[0].name.replace(
                        "Branch",
                        branchName,
                        false
                    )
                )
                view!!.findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }


    private lateinit var layoutView: View
    override fun getViewModel(): GullakViewModel {
        return gullakViewModel
    }


    private fun setupViewModel() {
        gullakViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(GullakViewModel::class.java)
        // The view interface is set before binding so view-model callbacks reach this fragment.
        gullakViewModel.setViewInterface(this)
        binding = viewBinding
        binding.setViewModel(gullakViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        layoutView = view

        // The view model and binding must exist before initUI.
        setupViewModel()
        initUI()


    }

    override fun openDate(openDate: String) {
        // An empty date falls back to the selected branch's day-open date.
        this.openDate = if (TextUtils.isEmpty(openDate))
            sessionManager.selectedBranch.dayopenDate
        else
            openDate
    }

    override fun onClickOfFragmentView(view: View) {
        onClickFragment(view)

    }

    /**
     * Rebuilds the selectable statuses from the full list according to the record's status, the
     * checker flag, subscription and the host activity. The first matching branch decides for each
     * entry.
     */
    override fun onGetTransactionStatus(arryTransactionStatus: ArrayList<TransactionStatus>) {

        arrTransactionStatusAll.clear()
        arrTransactionStatusAll.addAll(arryTransactionStatus)
        var needsCrarityId:Int= 0
        var needsCrarityName:String= ""
        var needsCrarityStatus_slug:String= ""


        // Remember the first "needs-clarity" status, if any
        for (status in arrTransactionStatusAll) {
            if(status.slug.equals("needs-clarity")){
                needsCrarityId = status.id
                needsCrarityName = status.name
                needsCrarityStatus_slug = status.slug
                break
            }
        }

         arrTransactionStatus.clear()
        arrTransactionStatusForDraftTemp.clear()
        for (i in 0 until arrTransactionStatusAll.size) {
            // When the record needs clarity, a checker sees one synthetic needs-clarity entry,
            // preselected. The break ends the whole loop and the clear drops anything added
            // before. Other users see every status except draft.
            if(gullak.status_slug.equals("needs-clarity")){
                if("draft" != arrTransactionStatusAll[i].status_slug ){
                    if (sessionManager.getIsChecker()==1) {
                        arrTransactionStatus.clear()
                        val data = TransactionStatus()
                        data.status_id = needsCrarityId
                        data.name =  needsCrarityName
                        data.status_slug =  needsCrarityStatus_slug
                        arrTransactionStatus.add(data)
                        data.isSelected = gullak.status_slug == "needs-clarity"
                        break
                    }
                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                }
            }
            else if (gullak.status_slug.equals("submitted")
                && sessionManager.getIsChecker()==0
                && !TextUtils.isEmpty(gullak.open_day_date)
                && Utils.dateFormate1(gullak.open_day_date).compareTo(gullak.receipt_date) <= 0) {
                Log.i("SUBMITTED_SLUG", "SUBMITTED_SLUG")
                if ("submitted" == arrTransactionStatusAll[i].slug) {
                    val data = TransactionStatus()
                    data.status_id = arrTransactionStatusAll[i].id
                    data.name = arrTransactionStatusAll[i].name
                    data.status_slug = arrTransactionStatusAll[i].slug
                    arrTransactionStatus.add(data)
                }
            } else if (gullak.id > 0 && gullak.status_slug.equals("submitted") && sessionManager.getIsChecker()==1) {
                if ("needs-clarity" == arrTransactionStatusAll[i].slug) {
                    val data = TransactionStatus()
                    data.status_id = arrTransactionStatusAll[i].id
                    data.name = arrTransactionStatusAll[i].name
                    data.status_slug = arrTransactionStatusAll[i].slug
                    data.isSelected = true
                    arrTransactionStatus.add(data)
                }
                if ("approved" == arrTransactionStatusAll[i].slug) {
                    val data = TransactionStatus()
                    data.status_id = arrTransactionStatusAll[i].id
                    data.name = arrTransactionStatusAll[i].name
                    data.status_slug = arrTransactionStatusAll[i].slug
                    arrTransactionStatus.add(data)
                }
            } else if (sessionManager.isSubscribe==1
                && sessionManager.isHOSubscribe==1
                && !(isNetBalance == 1 || isNetBalance == 0)) {
                // Throws if the fragment has no arguments. For scans, pending, rejected and
                // received are hidden.
                if (arguments?.containsKey(Constants.SCAN_PATH) ?: throw NullPointerException()) {
                    if ("pending" != arrTransactionStatusAll[i].slug && "rejected" != arrTransactionStatusAll[i].slug && "received" != arrTransactionStatusAll[i].slug) {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                } else if (gullak.status_slug != "submitted") {
                    // The list is cleared on every iteration, so it ends with a single entry: the
                    // record's current status, selected, with its id, slug and name copied into
                    // the fragment's fields.
                    arrTransactionStatus.clear()
                    for(status in arrTransactionStatusAll){
                        if(gullak.status_slug.equals(status.slug)){
                            status.isSelected = true
                            transactionStatusId = gullak.transaction_id
                            transactionStatusSlug = gullak.status_slug
                            transactionStatusName = gullak.transaction_status
                            arrTransactionStatus.add(status)
                            break
                        }
                    }

                } else {
                    if ("pending" != arrTransactionStatusAll[i].slug && "rejected" != arrTransactionStatusAll[i].slug && "received" != arrTransactionStatusAll[i].slug) {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                }
            } else if (arguments?.containsKey(Constants.SCAN_PATH) ?: throw NullPointerException()) {
                arrTransactionStatus.add(arrTransactionStatusAll[i])
            } else if (sessionManager.getIsChecker()==1
                && transactionStatusSlug == "submitted") {
                arrTransactionStatus.add(arrTransactionStatusAll[i])
            } else if ("submitted" != arrTransactionStatusAll[i].slug
                && (activity !is CashbookListActivity
                        || activity !is DayCloseActivity
                        || activity !is FormListActivity)) {
                arrTransactionStatus.add(arrTransactionStatusAll[i])
            } else if ((activity !is CashbookListActivity
                        && activity !is DayCloseActivity
                        && activity !is FormListActivity)
                || transactionStatusSlug != "draft") {

                if ((activity is CashbookListActivity || activity is DayCloseActivity || activity is FormListActivity)
                    && transactionStatusSlug == arrTransactionStatusAll[i].slug) {
                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                }

            } else {
                arrTransactionStatus.add(arrTransactionStatusAll[i])
            }
        }

        // The draft copy is refilled only after filtering, so it mirrors the visible list.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)

        // If the fragment is detached, activity is null and the refresh is skipped without error.
        activity?.runOnUiThread {
            transactionStatusAdapter.notifyDataSetChanged()
            // Only saved records (id > 0) have a selection to restore.
            if (gullak.id > 0) {
                displaySelectedStatus(gullak)
            }
        }

    }


}
