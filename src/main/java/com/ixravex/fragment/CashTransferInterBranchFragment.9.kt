package com.ixravex.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.viewModel.CashTransferInterBranchViewModel
import java.util.ArrayList
import javax.inject.Inject

class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(),
    GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var cashTransferInterBranchViewModel: CashTransferInterBranchViewModel
    private lateinit var binding: FragmentCashTransferInterbranchBinding
    private var layoutView: View? = null
    private var paymentModeName = ""
    private var paymentModeId = 0
    private var paymentModeSlug = ""
    private var drAccountHeadName = ""
    private var crAccountHeadName = ""
    private var crAccountHeadId = 0
    private var drAccountHeadId = 0
    private var isPaymentModeSingle = false
    private var accountHeadId = 0
    private var reasonListId = 0
    private var reasonName = ""
    private var arrCrItem = arrayListOf<CrDrItem>()

    private var arrDrItem = arrayListOf<CrDrItem>()
    private var crType = ""
    private var drType = ""
    private var isDrSet = false
    private var isCrSet = false
    private var gullak = Gullak()
    private var branchName = ""
    /**
     * Fills the Cr and Dr account heads from a DOP. When the list holds exactly one DOP, that
     * entry is used and dopData is ignored. Otherwise dopData is used and also becomes the
     * selected reason. It calls requireView(), so it throws if called while the fragment has no
     * view.
     */
    private fun setDrCrData(
        dop: ArrayList<DOP>,
        dopData: DOP
    ) {
        if (dop.size == 1) {
            crType = dop[0].cr_type
            drType = dop[0].dr_type
            // A side with exactly one account head is fixed: its field is disabled and its picker
            // icon hidden. With zero or several heads, the list is kept so the user can choose
            // from it.
            if (dop[0].cr.size == 1) {
                isCrSet = true
            }
            if (dop[0].dr.size == 1) {
                isDrSet = true
            }

            if (isCrSet) {

                // Ids and names are filled only when gullak.id is 0. For a loaded record the
                // values already held are kept, and the field is only locked.
                if (gullak.id == 0) {
                    accountHeadId = dop[0].cr[0].id
                    crAccountHeadId = dop[0].cr[0].id
                    crAccountHeadName = dop[0].cr[0].name
                }

                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            } else {
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText("")
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = true
                arrCrItem.clear()
                arrCrItem.addAll(dop[0].cr)
            }
            if (isDrSet) {

                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                if (gullak.id == 0) {
                    drAccountHeadId = dop[0].dr[0].id
                    // "Branch" in the account head name stands for the selected branch name
                    drAccountHeadName =
                        dop[0].dr[0].name.replace("Branch", branchName)

                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
                        .setText(dop[0].dr[0].name.replace("Branch", branchName))
                }
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            } else {
                arrDrItem.clear()
                arrDrItem.addAll(dop[0].dr)

            }
        } else {
            reasonListId = dopData.dop_id
            reasonName = dopData.dop_name

            crType = dopData.cr_type
            drType = dopData.dr_type
            // Both flags are assigned before either side is handled, so
            // clearDrCrPayModeDopAmtTrxDopChange below sees the new state for Cr and Dr together.
            isCrSet = dopData.cr.size == 1
            isDrSet = dopData.dr.size == 1

            if (isCrSet) {

                if (gullak.id == 0) {
                    accountHeadId = dopData.cr[0].id
                    crAccountHeadId = dopData.cr[0].id
                    crAccountHeadName = dopData.cr[0].name
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                        View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled =
                        false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                        View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled =
                        false
                }
            } else {
                clearDrCrPayModeDopAmtTrxDopChange()
                arrCrItem.clear()
                arrCrItem.addAll(dopData.cr)

            }

            if (isDrSet) {
                if (gullak.id == 0) {

                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                        View.GONE
                    if (gullak.id == 0) {
                        drAccountHeadId = dopData.dr[0].id
                        drAccountHeadName =
                            dopData.dr[0].name.replace("Branch", branchName)

                        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
                            .setText(dopData.dr[0].name.replace("Branch", branchName))
                    }
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled =
                        false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                        View.GONE
                    if (gullak.id == 0) {


                        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
                            .setText(dopData.dr[0].name.replace("Branch", branchName))
                    }
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled =
                        false
                }
            } else {
                clearDrCrPayModeDopAmtTrxDopChange()
                arrDrItem.clear()
                arrDrItem.addAll(dopData.dr)
            }
        }

    }

    /**
     * With gullak.id 0, every side not fixed to one head is reset: re-enabled, emptied, and its id
     * and name zeroed. With gullak.id above 0, both sides stay locked. A negative id changes
     * nothing.
     */
    private fun clearDrCrPayModeDopAmtTrxDopChange() {
        if (gullak.id == 0) {

            if (!isDrSet) {
                clearDr()
            }
            if (!isCrSet) {
                clearCr()
            }
        } else if (gullak.id > 0) {
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled =
                false
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                View.GONE
            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled =
                false
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                View.GONE
        }


    }

    private fun clearDr() {
        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled =
            true
        requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
            View.VISIBLE
        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText("")
        drAccountHeadId = 0
        drAccountHeadName = ""
    }

    private fun clearCr() {
        requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled =
            true
        requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText("")
        requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
        crAccountHeadId = 0
        crAccountHeadName = ""
    }


    /**
     * There are three states. With gullak.id 0, an empty payment mode is re-enabled. A draft
     * record keeps its value and re-enables the field and icon, while llPaymentMode is made
     * unclickable. Any other record is locked and marked single.
     */
    private fun clearPaymentMode() {
        if (gullak.id == 0) {


            isPaymentModeSingle = false
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText("")
            paymentModeId = 0
            paymentModeName = ""
            paymentModeSlug = ""
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            setClickTrue(
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
                requireView().findViewById(R.id.ivPaymentMode)
            )
        } else if (gullak.id > 0 && gullak.status_slug == "draft") {
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            isPaymentModeSingle = false
            setClickTrue(
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
                requireView().findViewById(R.id.ivPaymentMode)
            )
            setClickFalseLinearLayout(
                requireView().findViewById<LinearLayout>(R.id.llPaymentMode)
            )

        } else {

            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            isPaymentModeSingle = true
            setClickFalse(
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
                requireView().findViewById(R.id.ivPaymentMode)
            )
            setClickFalseLinearLayout(
                requireView().findViewById<LinearLayout>(R.id.llPaymentMode)
            )
        }

    }


    /**
     * When both sides hold one head, accountHeadId ends as the Dr id because it is assigned last.
     * For example, cr id 5 and dr id 9 give 9.
     */
    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
        if (accountHeadCrDr.cr.size == 1) {
            isCrSet = true
            accountHeadId =accountHeadCrDr.cr[0].id

        }
        if (accountHeadCrDr.dr.size == 1) {
            isDrSet = true
            accountHeadId = accountHeadCrDr.dr[0].id

        }
        // View updates run on the UI thread because this callback may arrive off it. cr_type and
        // dr_type must be non-null, or the !! throws.
        activity!!.runOnUiThread {
            crType = accountHeadCrDr.cr_type!!
            drType = accountHeadCrDr.dr_type!!


            // The branch's rahebar is taken as the Cr head, but a single Cr head in the response
            // overrides it below.
            if (crType == "agent_rahebar") {
                crAccountHeadId = sessionManager.getSelectedBranch().rahebar_id.toInt()
                crAccountHeadName = sessionManager.getSelectedBranch().rahebar_name
                crType = "agent_rahebar"
            }
            if (isCrSet) {
                crAccountHeadId = accountHeadCrDr.cr[0].id
                crAccountHeadName = accountHeadCrDr.cr[0].name
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            }
            if (isDrSet) {
                drAccountHeadId = accountHeadCrDr.dr[0].id
                // The stored name keeps the raw text; only the field shows it with "Branch"
                // replaced. For example, "Branch Cash" with branch "North" reads "North Cash".
                drAccountHeadName = accountHeadCrDr.dr[0].name
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
                    .setText(accountHeadCrDr.dr[0].name.replace("Branch", branchName))
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false


            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before setupViewModel reads viewModelFactory, which is lateinit.
        getActivityComponent().inject(this)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setupViewModel has assigned the
     * view model.
     */
    override fun getViewModel(): CashTransferInterBranchViewModel {

        return cashTransferInterBranchViewModel

    }

    private fun setupViewModel() {
        cashTransferInterBranchViewModel = ViewModelProviders.of(
            this, viewModelFactory
        )[CashTransferInterBranchViewModel::class.java]

        cashTransferInterBranchViewModel.setViewInterface(this)

        binding = getViewBinding()

        binding.setViewModel(cashTransferInterBranchViewModel)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        // setupViewModel runs first so the view model and binding are assigned before initUI.
        setupViewModel()
        initUI()
    }

}
