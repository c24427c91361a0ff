package com.ixravex.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PettyCashItem
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.PettyCashViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(),
    PettyCashView, OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick,
    OnPettyCashFragmentBackPressed, TransactionStatusClickListener {

    private lateinit var pettyCashViewModel: PettyCashViewModel
    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var layoutView: View
    private var isTextChanged = false

    private var supplierId = -1
    private var supplierTypeId = 0
    private var slug = ""
    private var netAmountBal = ""
    private var paymentModeId = 0
    private var transactionStatusId = 0
    private var dopId = 0
    private var dopAmountId = 0
    private var dopAmountTypeId = 0
    private var minDate = ""
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    private var dopName = ""
    private var userType = ""
    private var totalAmount = 0f
    private var isBackPresssPopupCalled = false
    private var gullak: Gullak = Gullak()
    private var arrPettyCashItem = ArrayList<PettyCashItem>()
    private var openDate = ""
    private var isEdit = false
    private var isEditPettyCashItem = false
    private var deleteAccountHeadId = ArrayList<Int>()
    private var deleteAccountHeadAmount = ArrayList<Int>()
    private var drCrAmountFlag = ""
    private var isRegister = 0
    private var gst = ""
    private var isNetBalance = 0

    private var subMenuId: Int = 0
    private var editItemPosition = -1

    private fun saveTransactions() {
        val currentTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        Log.i("transactionStatusId", transactionStatusId.toString())
        Log.i(
            "netNew",
            if (gullak.id == 0) {
                // For a new entry the logged net balance is the stored balance minus this total
                // (for example "500" and 120 give 380.0). With no stored balance it is the total
                // itself, and an existing entry logs the stored balance unchanged.
                if (!TextUtils.isEmpty(netAmountBal)) (netAmountBal.toFloat() - totalAmount).toString()
                else {
                    totalAmount.toString()
                }
            } else {
                netAmountBal.toFloat().toString()
            }
        )
        // Saving is refused while a line item is still open for editing, so the unsaved edit is
        // never lost or sent half-done.
        if (editItemPosition != -1 && isEditPettyCashItem) {
            showMsg(getString(R.string.msg_save_edit_item))
        } else {
            val cal = Calendar.getInstance()
            val date = Date(cal.timeInMillis)
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            pettyCashViewModel.addOrEditPettyCash(
                gullak.id,
                sessionManager.getUserId(),
                slug,
                sessionManager.getHOId(),
                layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text.toString(),
                transactionStatusId,
                transactionStatusName,
                date,
                userType,
                supplierId,
                if (supplierId == 0) {
                    // A supplierId of 0 or above sends the typed supplier name. A negative id,
                    // including the starting -1, sends an empty name.
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).text.toString()
                } else if (supplierId > 0) {
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).text.toString()
                } else {
                    ""
                },
                layoutView.findViewById<CustomEditText>(R.id.etSupplierPAN).text.toString(),
                totalAmount.toString(), dopId, dopName,
                arrPettyCashItem,
                sessionManager.getSelectedBranch(),
                gullak.amount,
                gullak.status_slug,
                gullak,
                gullak.draftDB,
                isEdit,
                sessionManager.isSubscribe(),
                getFiscalYearFromDate(gullak.expense_date),
                paymentModeId,
                paymentModeName,
                layoutView.findViewById<CustomEditText>(R.id.etMakerRemark).text.toString(),
                if (gullak.id == 0) { //new only need for HO
                    // The HO subscription flag is sent only when creating an entry. Edits always
                    // send 0.
                    sessionManager.isHOSubscribe()
                } else {
                    0
                },
                isNetBalance,
                gullak.expense_date,
                view!!.findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).text.toString().trim(),
                currentTime,
                subMenuId,
                genarteCloseDateJSONArray(
                    deleteAccountHeadId,
                    deleteAccountHeadAmount
                ),
                if (!TextUtils.isEmpty(minDate)) {
                    // minDate is held as yyyy-MM-dd but is sent as dd-MM-yyyy. When it is empty,
                    // the branch's day-open date is sent instead.
                    sdf.format(sdf2.parse(minDate)!!)
                } else {
                    sessionManager.getSelectedBranch().dayopenDate
                },
                if (!TextUtils.isEmpty(openDate)) {
                    openDate
                } else {
                    sessionManager.getSelectedBranch().dayopenDate
                },
                sessionManager.getCBMode(),
                if (gullak.id == 0) {
                    // This is the same net balance rule as the logged value above, sent as a
                    // Float.
                    if (!TextUtils.isEmpty(netAmountBal)) (netAmountBal.toFloat() - totalAmount)
                    else {
                        totalAmount
                    }
                } else netAmountBal.toFloat(),
                gullak.id != 0,
                sdf2.format(sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text.toString())) + " " + Utils.getCurrentTimeStamp(),
                sessionManager.getShowBal(),
                paymentModeSlug,
                transactionStatusSlug,
                dopAmountId,
                dopAmountTypeId,
                drCrAmountFlag,
                isRegister,
                supplierTypeId,
                gst,
                activity!!,
                view!!.findViewById<CustomEditText>(R.id.etBillDateForPaid).text.toString(),
                view!!.findViewById<CustomEditText>(R.id.etBillnoForCash).text.toString()
            )
        }
    }

    override fun onPettyCashSuccess(// refresh list of Petty Cash
        merchantId: Int,
        cashBalance: String,
        gullak: Gullak,
        date : String,
        fromAddEdit: Boolean
    ) {
        // Clearing the changed flag stops the back press from asking to save again.
        isTextChanged = false
        activity?.let {
            // The cash balance is updated only for a positive merchantId, and the Gullak record is
            // inserted only while online.
            if (merchantId > 0) {
                pettyCashViewModel.updateCashBalance(
                    sessionManager.getUserId(),
                    merchantId,
                    cashBalance
                )
                if(isInternetAvailable()) {
                    pettyCashViewModel.insertDataInGullak(
                        gullak,
                        date,
                        fromAddEdit
                    )
                }
            }
            it.runOnUiThread {
                Constants.FROM_DAY_CASHBOOK = true
                // When offline, the lists are refreshed and the screen closes here. When online,
                // this callback neither refreshes nor closes it.
                if(!isInternetAvailable()){
                    refreshAfterSave()
                    activity!!.onBackPressed()
                }
            }
        }
    }

    /** call this method in on backPressed from activity and get info of edit entry are there
     * or not
     * returns true if the entry has unsaved changes
     * */
    fun onBackPress(): Boolean {
        isBackPresssPopupCalled = true
        // The save prompt appears only if something changed and the save button is visible.
        if (isTextChanged && activity!!.findViewById<CustomTextView>(R.id.ivSave).visibility == View.VISIBLE) {
            object : CustomAlertDialog(
                activity!!, getString(R.string.do_you_want_to_save),
                getString(R.string.yes), getString(R.string.no)
            ) {
                override fun onBtnClick(id: Int) {
                    var isBackPressCall = false
                    if (id == findViewById<CustomTextView>(
                            R.id.btnPos
                        ).id
                    ) {
                        // After "yes", isBackPressCall stays false, so the screen is not closed
                        // from this dialog.
                        onSaveData()

                    } else {
                        isBackPressCall = true
                        setTextChanged(false)
                    }
                    // The screen closes only after "no", once the changed flag has been cleared.
                    if (!isTextChanged() && isBackPressCall) { // Back-press only if no more changes in screen
                        activity.onBackPressed()
                    }
                }
            }.show()
            // Returning true tells the caller to hold the back press while the dialog is open.
            return isTextChanged
        }
        return false
    }

    private fun refreshAfterSave() {//refresh data of all listing after add or edit
        // The refresh goes to the hosting activity. Any host other than the first three is cast to
        // TransactionAllActivity.
        if (activity is FormListActivity) {
            (activity as FormListActivity).onRefreshData.onRefreshData("")
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).onRefreshData.onRefreshData("")
        }else if (activity is DayCloseActivity){
            (activity as DayCloseActivity).setVisibilityOfSave(false)
            (activity as DayCloseActivity).onRefreshData.onRefreshData(gullak.currentDate)
        } else {
            (activity as TransactionAllActivity).onRefreshData.onRefreshData("")
        }
    }

    override fun onSuccessUpdate() {//refresh the listing and close the screen
        // This runs on the UI thread because it touches the activity's views and closes the
        // screen.
        activity!!.runOnUiThread {
            refreshAfterSave()
            activity!!.onBackPressed()
        }
    }


}
