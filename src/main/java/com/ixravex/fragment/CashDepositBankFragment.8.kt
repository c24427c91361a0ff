package com.ixravex.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashDepositInbankBinding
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
import com.ixravex.viewModel.CashDepositBankViewModel
import java.util.ArrayList

import javax.inject.Inject

class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView,
    OnItemClick, OnInteractionWithFragment,
    TransactionStatusClickListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    lateinit var cashDepositBankViewModel: CashDepositBankViewModel
    private lateinit var binding: FragmentCashDepositInbankBinding
    private var layoutView: View? = null

    private var crAccountHeadId = 0
    private var drAccountHeadId = 0

    private var isCrSet = false
    private var isDrSet = false

    private var crAccountHeadName = ""


    private var transactionStatusId = 0


    private var isNetBalance = 0
    private var drType: String = ""
    private var crType: String = ""

    private var accountHeadId: Int = 0


    private var branchName = ""
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    private var arrTransactionStatus: ArrayList<TransactionStatus> = ArrayList()
    private var arrTransactionStatusAll: ArrayList<TransactionStatus> = ArrayList()


    @Inject
    lateinit var sessionManager: SessionManager


    private var gullak: Gullak = Gullak()


    private var drAccountHeadName = ""

    private var arrTransactionStatusForDraftTemp: ArrayList<TransactionStatus> = ArrayList()


    @SuppressLint("SetTextI18n")
    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
        // With exactly one credit head it is fixed. When both sides have exactly one head, the
        // debit block below runs last, so accountHeadId ends up holding the debit id.
        if (accountHeadCrDr.cr.size == 1) {
            isCrSet = true

            accountHeadId = accountHeadCrDr.cr[0].id
        }

        if (accountHeadCrDr.dr.size == 1) {
            isDrSet = true
            accountHeadId = accountHeadCrDr.dr[0].id
        }


        // Both `!!` below throw if the fragment has no activity or if cr_type or dr_type is null.
        // View writes are posted to the UI thread.
        activity!!.runOnUiThread {


            crType = accountHeadCrDr.cr_type!!
            drType = accountHeadCrDr.dr_type!!

            // This only seeds the credit head from the selected branch. If cr also has exactly one
            // entry, the isCrSet block below overwrites the id, the name and the field text.
            if (crType == "agent_rahebar") {
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(sessionManager.selectedBranch.rahebar_name)
                crAccountHeadId = sessionManager.selectedBranch.rahebar_id.toInt()
                crAccountHeadName = sessionManager.selectedBranch.rahebar_name
                crType = "agent_rahebar"

            }

            if (isCrSet) {
                crAccountHeadId = accountHeadCrDr.cr[0].id
                crAccountHeadName = accountHeadCrDr.cr[0].name

                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                // Replaces the literal "Branch" case-sensitively with branchName, then locks the
                // field so the single head cannot be changed.
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                    accountHeadCrDr.cr[0].name.replace(
                        "Branch",
                        branchName,
                        false
                    )
                )
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            }

            if (isDrSet) {
                drAccountHeadId = accountHeadCrDr.dr[0].id
                drAccountHeadName = accountHeadCrDr.dr[0].name

                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                    accountHeadCrDr.dr[0].name.replace(
                        "Branch",
                        branchName,
                        false
                    )
                )
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            }
        }
    }

    override fun onClickOfFragmentView(view: View) {
        if (activity is FormListActivity) {
            // A branch with parent_branch 0 gets setVisibilityOfSaveOnly(false); any other branch
            // gets true.
            if (sessionManager.selectedBranch.parent_branch == 0) {
                (activity as FormListActivity).setVisibilityOfSaveOnly(false)

            } else {

                (activity as FormListActivity).setVisibilityOfSaveOnly(true)
            }
        }else if (activity is TransactionAllActivity) {
            if (sessionManager.selectedBranch.parent_branch == 0) {
                (activity as TransactionAllActivity).setVisibilityOfSaveOnly(false)

            } else {
                (activity as TransactionAllActivity).setVisibilityOfSaveOnly(true)
            }
        }
        onClickFragment(view!!)
    }

    override fun onGetTransactionStatus(arryTransactionStatus: ArrayList<TransactionStatus>) {


        // Keeps a copy of the full server list, because arrTransactionStatus is rebuilt from it
        // below.
        arrTransactionStatusAll.clear()
        arrTransactionStatusAll.addAll(arryTransactionStatus)

        // ----   Find "needs-clarity" Transaction Status from list  --- ///

        var transactionIdNeeds = 0
        var statusSlugNeeds = ""
        var statusNameNeeds = ""

        // Takes the first "needs-clarity" entry. If there is none, the id stays 0 and the name and
        // slug stay "".
        for (item in arrTransactionStatusAll) {
            if (item.slug == "needs-clarity")
            {
                transactionIdNeeds = item.id
                statusNameNeeds = item.name
                statusSlugNeeds = item.slug
                break
            }
        }

        arrTransactionStatus.clear()

        arrTransactionStatusForDraftTemp.clear()

        // Builds the selectable statuses from the record's current slug, the checker flag and the
        // launch arguments.
        for (i in 0 until arrTransactionStatusAll.size) {

            // Draft is never offered again for a record needing clarity. A checker gets one
            // synthetic, preselected "needs-clarity" entry, and the loop stops there.
            if (gullak.status_slug == "needs-clarity") {
                if ("draft" == arrTransactionStatusAll[i].status_slug) {

                }
                else {
                    if(sessionManager.isChecker==1)
                    {
                        arrTransactionStatus.clear()
                        val transactionStatus = TransactionStatus()
                        transactionStatus.status_id = transactionIdNeeds
                        transactionStatus.name = statusNameNeeds
                        transactionStatus.status_slug = statusSlugNeeds
                        arrTransactionStatus.add(transactionStatus)
                        transactionStatus.selected = gullak.status_slug == "needs-clarity"
                        break
                    }
                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                }
            }
            else if (gullak.id > 0 && gullak.status_slug == "submitted" && sessionManager.isChecker==0 && Utils.dateFormate1(gullak.open_day_date).compareTo(
                    gullak.deposit_date
                ) <=0
            ) {
                // A maker on a saved, submitted record, where the formatted open-day date compares
                // at or before deposit_date, can only keep it submitted.
                if ("submitted" == arrTransactionStatusAll[i].slug) {
                    val transactionStatus = TransactionStatus()
                    transactionStatus.status_id = arrTransactionStatusAll[i].id
                    transactionStatus.name = arrTransactionStatusAll[i].name
                    transactionStatus.status_slug = arrTransactionStatusAll[i].slug
                    arrTransactionStatus.add(transactionStatus)
                }
            }

            else if (gullak.id > 0 && gullak.status_slug == "submitted" && sessionManager.isChecker == 1)
            {

                // A checker reviewing a submitted record gets "needs-clarity" preselected plus
                // "approved".
                if ("needs-clarity" == arrTransactionStatusAll[i].slug )
                {
                    val transactionStatus = TransactionStatus()
                    transactionStatus.status_id = arrTransactionStatusAll[i].id
                    transactionStatus.name = arrTransactionStatusAll[i].name
                    transactionStatus.status_slug = arrTransactionStatusAll[i].slug
                    transactionStatus.selected=true
                    arrTransactionStatus.add(transactionStatus)
                }

                if ( "approved" == arrTransactionStatusAll[i].slug )
                {
                    val transactionStatus = TransactionStatus()
                    transactionStatus.status_id = arrTransactionStatusAll[i].id
                    transactionStatus.name = arrTransactionStatusAll[i].name
                    transactionStatus.status_slug = arrTransactionStatusAll[i].slug
                    arrTransactionStatus.add(transactionStatus)
                }


            }
            else if(sessionManager.isSubscribe()==1
                && sessionManager.isHOSubscribe()==1
                && !(isNetBalance==1)
                && !(isNetBalance==0)) {

                // When started from a scan, rejected, pending and received are left out.
                if (arguments!!.containsKey(Constants.SCAN_PATH)) {
                    if ("rejected" == arrTransactionStatusAll[i].slug || "pending" == arrTransactionStatusAll[i].slug || "received" == arrTransactionStatusAll[i].slug   ) {
                    } else {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                }

                else if (gullak.status_slug != "submitted")
                {
                    // A record that is not submitted shows only its own status. It is marked
                    // selected on the shared object in arrTransactionStatusAll, and the record's
                    // id, slug and name become the current selection. The clear runs on every
                    // outer pass, so one entry remains.
                    arrTransactionStatus.clear()
                    for (status in arrTransactionStatusAll)
                    {
                        if (gullak.status_slug == status.slug) {
                            status.selected=true
                            transactionStatusId = gullak.transaction_id
                            transactionStatusSlug = gullak.status_slug
                            transactionStatusName = gullak.transaction_status

                            arrTransactionStatus.add(status)

                            break;
                        }
                    }
                }

                else
                {
                    if ("rejected" == arrTransactionStatusAll[i].slug || "pending" == arrTransactionStatusAll[i].slug || "received" == arrTransactionStatusAll[i].slug   ) {
                    } else {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                }

            }
            else if (arguments!!.containsKey(Constants.SCAN_PATH)){
                // A scan launch that matches none of the branches above offers every status.
                arrTransactionStatus.add(arrTransactionStatusAll[i])
            } else {
                // A checker whose current selection is "submitted" sees every status.
                if(sessionManager.isChecker == 1 && transactionStatusSlug == "submitted") {

                    arrTransactionStatus.add(arrTransactionStatusAll[i])

                }else if ("submitted" != arrTransactionStatusAll[i].slug && (activity !is CashbookListActivity || activity !is DayCloseActivity || activity !is FormListActivity)) {

                    arrTransactionStatus.add(arrTransactionStatusAll[i])

                } else {
                    if ((activity is CashbookListActivity || activity is DayCloseActivity  || activity is FormListActivity)  && "draft" == transactionStatusSlug) {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                    else  if ((activity is CashbookListActivity || activity is DayCloseActivity || activity is FormListActivity)  && transactionStatusSlug == arrTransactionStatusAll[i].slug) {

                        arrTransactionStatus.add(arrTransactionStatusAll[i])

                    }
                }

            }

        }


        // Snapshot of the filtered list, taken after filtering is complete.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)


        // The adapter is refreshed on the UI thread. Only saved records (id > 0) have a status to
        // preselect.
        if (activity != null)
        activity?.runOnUiThread {
            transactionStatusAdapter.notifyDataSetChanged()
            if (gullak.id > 0) {
                displaySelectedStatus(gullak)
            }
        }


    }


    /**
     * On create fragment method that add dependency from component to this fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so viewModelFactory and sessionManager are set before
        // onViewCreated uses them.
        this.activityComponent.inject(this)
    }


    override fun getViewModel(): CashDepositBankViewModel {
        // Throws UninitializedPropertyAccessException if called before setupViewModel has run.
        return cashDepositBankViewModel
    }


    private fun setupViewModel() {
        cashDepositBankViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(CashDepositBankViewModel::class.java)
        // Registers this fragment as the GullakView, so view-model callbacks such as
        // onGetTransactionStatus land here.
        cashDepositBankViewModel.setViewInterface(this)
        binding = getViewBinding()
        binding.viewModel = cashDepositBankViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.layoutView = view



        // The view model and binding must exist before initUI runs, since getViewModel reads the
        // lateinit field.
        setupViewModel()


        initUI()
    }

}
