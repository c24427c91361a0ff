package com.ixravex.fragment

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.adapter.PettyCashItemAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PettyCashItem
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.PettyCashViewModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

/**
 * Form for entering petty cash expenses. Picker screens return their choices through
 * onActivityResult, and the picked ids and names are kept in the fields below.
 */
class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(),
    PettyCashView,
    OnItemClick,
    OnInteractionWithFragment,
    OnPettyCashItemClick,
    OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {
    private lateinit var layoutView: View
    private var drAccountHeadName = ""
    private var crAccountHeadName = ""
    private var drAccountHeadNameItemAmt = ""
    private var crAccountHeadNameItemAmt = ""
    private var gullak = Gullak()
    private var gst = ""
    private var isRegister = 0
    private var supplierTypeId = 0
    private var cashLimitExpense = 0
    private var dopName = ""
    private var branchName = ""
    private var isTextChanged = false
    private var drAccountHeadIdItemAmt = 0
    private var crAccountHeadIdItemAmt = 0
    private var drAccountHeadId = 0
    private var crAccountHeadId = 0
    private var accountHeadIdAmt = 0
    private var accountHeadNameAmt: String? = ""
    private var paymentModeSlug = ""
    private var minDate = ""
    private var crType = ""
    private var drType = ""
    private var crTypeAmt = ""
    private var drTypeAmt = ""
    /**
     * Fallback used both when the picker result carries no value and when it carries 0.
     */
    private var minDaysPerParent = 15

    @Inject
    lateinit var sessionManager: SessionManager

    lateinit var pettyCashViewModel: PettyCashViewModel
    private var dopId = 0
    private var supplierId = -1
    private var accountHeadId = 0
    private var supplierName = ""
    private var accountHeadName: String? = ""

    private lateinit var sdf: DateFormat
    private var paymentModeId = 0
    private var paymentModeName = ""
    private var etDrAccountHeadAmt: EditText? = null
    private var etCrAccountHeadAmt: EditText? = null

    /**
     * Once this holds any item, choosing a different day opening type is refused.
     */
    private var arrPettyCashItem: ArrayList<PettyCashItem> = arrayListOf<PettyCashItem>()
    lateinit var pettyCashItemAdapter: PettyCashItemAdapter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every returned result, whatever the request code, so the summary and day book
        // are hidden again after any picker closes.
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }
        if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).hideDayBook()
        }
        // Only request code 111 is handled, and a result without data changes nothing.
        if (requestCode == 111) {
            if (data != null) {
                val type: Int = data.getIntExtra("type", 0)
                val id: Int = data.getIntExtra("id", 0)
                val name: String? = data.getStringExtra("name")
                val slug: String? = data.getStringExtra("cash")
                val cashLimitExpense: Int =
                    data.getIntExtra("cash_limit_expense", 0)
                data.getStringExtra("branchId")
                val crDr: Boolean = data.getBooleanExtra("cr_dr", false)
                val crDrItemAmt: Boolean = data.getBooleanExtra("cr_dr_item_amt", false)
                val drAccountHeadId: Int = data.getIntExtra("DR_ID", 0)
                val crAccountHeadId: Int = data.getIntExtra("CR_ID", 0)
                val isRegistered: Int = data.getIntExtra("is_registered", 0)
                val supplierTypeId: Int = data.getIntExtra("supplier_type_id", 0)
                val gstNo: String? = data.getStringExtra("gst")
                minDaysPerParent = data.getIntExtra("minDaysPerParent", 15)
                // A zero from the caller counts as unset and falls back to 15.
                if (minDaysPerParent == 0) {
                    minDaysPerParent = 15
                }

                // Picker result types: 11 day opening, 12 supplier, 13 account head,
                // 22 payment mode, 23 credit/debit account head
                when (type) {
                    11 -> {
                        // A different day opening cannot be picked while items exist, because
                        // those items were entered under the current one. Picking the same id
                        // again is allowed and refreshes the form.
                        if (arrPettyCashItem.size > 0 && dopId != id) {
                            val alertMsg = resources.getString(R.string.dop_item_already_added)
                            showMsg(String.format(alertMsg, dopName))
                        } else {
                            dopId = id
                            // Throws if the result lacks a "name" extra. The same applies to the
                            // other non-null assertions in this method.
                            dopName = name!!
                            val isCashBillForSelfAgr = dopName.contains("Cash Bill", true)
                            requireView().findViewById<LinearLayout>(R.id.llBillForCash).visibility =
                                if (isCashBillForSelfAgr) View.VISIBLE else View.GONE
                            // The comparison ignores case and runs before setText, so re-picking
                            // the shown value does not mark the form as changed.
                            if (!layoutView.findViewById<CustomEditText>(R.id.etDop).text.toString().equals(name, true)) {
                                isTextChanged = true
                            }
                            layoutView.findViewById<CustomEditText>(R.id.etDop).setText(name)
                            // Exact, case-sensitive match, unlike the case-insensitive contains
                            // check above.
                            requireView().findViewById<LinearLayout>(R.id.llSupplierName).visibility =
                                if (dopName == "Cash Bill - Paid") View.VISIBLE else View.GONE
                            requireView().findViewById<LinearLayout>(R.id.llBillForCash).visibility =
                                if (dopName == "Cash Bill - Paid") View.VISIBLE else View.GONE
                            setDataBaseOnDOP(dopId)
                            pettyCashItemAdapter.notifyDataSetChanged()
                        }
                    }
                    12 -> {
                        if (!layoutView.findViewById<CustomEditText>(R.id.etSupplierName).text.toString().equals(name, true)) {
                            isTextChanged = true
                        }
                        layoutView.findViewById<CustomEditText>(R.id.etSupplierName).setText(name)
                        // A picked id of -1 is stored as 0, so supplierId keeps its initial -1
                        // only until a supplier is chosen.
                        supplierId = if (id == -1) 0 else id
                        supplierName = name!!
                        isRegister = isRegistered
                        this.supplierTypeId = supplierTypeId
                        gst = gstNo!!
                    }
                    13 -> {
                        accountHeadId = id
                        accountHeadName = name!!
                        this.cashLimitExpense = cashLimitExpense
                    }
                    23 -> {
                        // crDr selects the credit or debit side, and crDrItemAmt selects the item
                        // amount field or the header field on that side.
                        if (crDr) {
                            if (crDrItemAmt) {
                                // Only the displayed text has "Branch" replaced by the branch
                                // name; the stored name keeps the raw value. With branchName
                                // "North", "Branch Cash" is shown as "North Cash".
                                etCrAccountHeadAmt?.setText(name!!.replace("Branch", branchName))
                                crAccountHeadIdItemAmt = crAccountHeadId
                                crAccountHeadNameItemAmt = name!!
                            } else {
                                layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(name!!.replace("Branch", branchName))
                                this.crAccountHeadId = crAccountHeadId
                                this.crAccountHeadName = name
                            }
                        } else {
                            if (crDrItemAmt) {
                                etDrAccountHeadAmt?.setText(name!!.replace("Branch", branchName))
                                // Compared against the previously stored name before it is
                                // overwritten below, so this order must be kept.
                                if (!drAccountHeadNameItemAmt.equals(name, true)) {
                                    isTextChanged = true
                                }
                                drAccountHeadIdItemAmt = drAccountHeadId
                                drAccountHeadNameItemAmt = name!!
                            } else {
                                if (!drAccountHeadName.equals(name, true)) {
                                    isTextChanged = true
                                }
                                layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).setText(name!!.replace("Branch", branchName))
                                this.drAccountHeadId = drAccountHeadId
                                this.drAccountHeadName = name
                            }
                        }
                        if (crDrItemAmt) {
                            // If either side is of type "agent_rahebar", the account head id is
                            // stored as 0 instead of the picked id.
                            accountHeadIdAmt = if (crType == "agent_rahebar" || drType == "agent_rahebar") {
                                0
                            } else {
                                id
                            }
                            accountHeadNameAmt = name
                            crTypeAmt = if (TextUtils.isEmpty(crType)) {
                                crType
                            } else {
                                crType
                            }
                            drTypeAmt = if (TextUtils.isEmpty(drType)) {
                                drType
                            } else {
                                drType
                            }
                        } else {
                            accountHeadId = if (crType == "agent_rahebar" || drType == "agent_rahebar") {
                                0
                            } else {
                                id
                            }
                            if (!accountHeadName.equals(name, true)) {
                                isTextChanged = true
                            }
                            accountHeadName = name
                        }
                    }
                    22 -> {
                        if (!layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).text.toString().equals(name, true)) {
                            isTextChanged = true
                        }
                        layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).setText(name)
                        // The payment mode is mirrored into the item row field so both show the
                        // same choice.
                        requireView().findViewById<CustomEditText>(R.id.etPaymentModeInItem).setText(name)
                        paymentModeId = id
                        paymentModeName = name!!
                        paymentModeSlug = slug!!
                    }
                }
            }
        }
    }

    /**
     * Expense date precedence: the gullak's current date, then minDate, then the selected branch's
     * day-open date.
     */
    @Throws(ParseException::class)
    private fun setFormDateAsEffectiveDate() {
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        Log.i("current date", "" + gullak.currentDate)
        gullak.expense_date = if (!TextUtils.isEmpty(gullak.currentDate)) {
            gullak.currentDate!!
        } else {
            if (!TextUtils.isEmpty(minDate)) {
                // minDate is expected as yyyy-MM-dd and is reformatted with sdf. Any other form
                // throws ParseException to the caller.
                sdf.format(outputFormat.parse(minDate)!!)
            } else {
                sessionManager.selectedBranch.dayopenDate
            }
        }
        pettyCashViewModel.updatePettyCash(gullak)
    }


}
