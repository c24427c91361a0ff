package com.ixravex.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.adapter.CommonListAdapter
import com.ixravex.databinding.ActivityDifferentListBinding
import com.ixravex.listerners.OnBranchItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Enterprise
import com.ixravex.roomDB.entity.HOParentBranch
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.uiView.DifferentListView
import com.ixravex.utils.Utils
import kotlinx.android.synthetic.main.activity_different_list.*

class DifferentListActivity : BaseActivity<ActivityDifferentListBinding>(), DifferentListView, OnItemClick, OnBranchItemClick {

    private var senderMerchantId: Int = 0
    private var receiverMerchantId: Int = 0

    private var type = 0
    private var branchId = ""
    private var addSupplier = false
    private var name = ""
    private var id = 0
    private var mobileNumber =""
    private var fragmentTag = ""
    private var autoSwipe = 0
    private var drId = 0
    private var crId = 0
    private var slug = ""
    private var isCrOrDr = false
    private var isCrDrItemAmt = false
    private var crType = ""
    private var drType = ""
    private var cashLimitExpense = 0
    private var minDaysPerParent = 0
    private lateinit var commonListAdapter: CommonListAdapter
    private var arrSupplier = ArrayList<Supplier>()
    private var arrAccountGroup = ArrayList<AccountGroupList>()
    private var arrSearchAccountGroup = ArrayList<AccountGroupList>()
    private var agentTypeSlug = ""
    private var isSupplier = false
    private var agentTypeId = 0
    private var supplierId = 0
   private var agentRegisterTypeName= ""
    private var merchantId = 0
    private var etRegistrationType : EditText? = null
    private var etSupplierName : EditText? = null
    private var etGST: EditText? = null
    private var rvRegistrationType : RecyclerView? = null
    private var supplierNotFound = false


    // Builds the result intent and closes the screen. When branch.id is above 0 the branch itself
    // and its payment and date fields are returned; otherwise cash, slug and the cr/dr type flags
    // are sent instead. Both shapes carry tag and type.
    private fun onFinishActivity(branch: Branch) {
        val intent = Intent()
        if(branch.id > 0){
            intent.putExtra("branch",branch)
            intent.putExtra("id", id)
            intent.putExtra("branchId", branchId)
            // An id of -1 is the "Add Supplier" row added in supplierNotFound. Its name comes from
            // the search text, or from the supplier name field when the search is empty.
            intent.putExtra("name", if(id == -1) {
                if (!TextUtils.isEmpty(etSearch.text.toString())) {
                    etSearch.text.toString()
                } else {
                    etSupplierName?.text.toString().trim()
                }
            } else{
                name
            })
            intent.putExtra("rahebar_mobile", mobileNumber)
            intent.putExtra("title", mobileNumber)
            intent.putExtra("cash_limit_expense", cashLimitExpense)
            intent.putExtra("minDaysPerParent", minDaysPerParent)
            intent.putExtra("autoSwipe", autoSwipe)
            intent.putExtra("DR_ID",drId)
            intent.putExtra("CR_ID",crId)
            intent.putExtra("cr_dr_item_amt", isCrDrItemAmt)
            intent.putParcelableArrayListExtra("payment_status",branch.payment_status)
            intent.putExtra("effective_date",branch.effective_date)
            intent.putExtra("transaction_max_date",branch.transactionMaxDate)
            intent.putExtra("is_registered",if(addSupplier) 1 else 0)
            intent.putExtra("supplier_type_id",supplierId)
            intent.putExtra("gst",etGST?.text.toString().trim())
        }else {
            intent.putExtra("id", id)
            intent.putExtra("branchId", branchId)
            intent.putExtra("name", if(id == -1) {
                if (!TextUtils.isEmpty(etSearch.text.toString())) {
                    etSearch.text.toString()
                } else {
                    etSupplierName?.text.toString().trim()
                }
            } else{
                name
            })
            // For the "Add Supplier" row the typed search text is sent as cash; otherwise the
            // stored mobile number is.
            intent.putExtra("cash", if(id == -1) etSearch.text.toString() else mobileNumber)
            // When type is 22, slug carries the mobile number rather than the slug field.
            intent.putExtra("slug", if(type == 22) mobileNumber else slug)
            intent.putExtra("rahebar_mobile", mobileNumber)
            intent.putExtra("title", mobileNumber)
            intent.putExtra("cash_limit_expense", cashLimitExpense)
            intent.putExtra("minDaysPerParent", minDaysPerParent)
            intent.putExtra("autoSwipe", autoSwipe)
            intent.putExtra("cr_dr", isCrOrDr)
            intent.putExtra("cr_dr_item_amt", isCrDrItemAmt)
            intent.putExtra("cr_type", crType)
            intent.putExtra("dr_type", drType)
            intent.putExtra("DR_ID",drId)
            intent.putExtra("CR_ID",crId)
            intent.putExtra("is_registered",if(addSupplier) 1 else 0)
            intent.putExtra("supplier_type_id",supplierId)
            intent.putExtra("gst",etGST?.text.toString().trim())
        }

        intent.putExtra("tag", fragmentTag)
        intent.putExtra("type", type)
        setResult(RESULT_OK, intent)
        finish()
        // Zero resources turn off the closing animation.
        overridePendingTransition(0,0)
    }

    // Flattens the tree so that each parent is followed directly by its child groups, each rebuilt
    // as its own AccountGroupList.
    override fun getAccountGroupList(accountGroupList: ArrayList<AccountGroupList>) {
        val list = ArrayList<AccountGroupList>()
        for(parentAccount in accountGroupList){
            list.add(parentAccount)
            if(parentAccount.parent_account_group.isNotEmpty()) {
                for (item in parentAccount.parent_account_group) {
                    list.add(AccountGroupList(
                        item.parent_id,
                            item.parent_name,
                            item.is_ledger_opening,
                            item.is_ledger_restrictions,
                            item.parent_status))
                }
            }
        }
        // arrAccountGroup is replaced, but arrSearchAccountGroup is only appended to.
        this.arrAccountGroup.clear()
        this.arrAccountGroup.addAll(list)
        arrSearchAccountGroup.addAll(list)
        // The adapter refresh is posted to the UI thread.
        runOnUiThread {
            commonListAdapter.notifyDataSetChanged()
        }
    }

    // A cash_book_active of 0 asks for activation once the opening balance is approved. A value of
    // 1 needs approval before the same-branch check. Any other value selects this.branch, not the
    // clicked branch.
    override fun onSubBranchItemClick(branch: Branch) {
        when {
            branch.cash_book_active == 0 -> {
                if(branch.approveOpeningBalance == 0)
                    showMsg(Utils.getMsg("branch_approve"))
                else
                    activateCashBook(Utils.getMsg("msg_cash_deactive"))
            }
            branch.cash_book_active == 1 -> {
                if(branch.approveOpeningBalance == 0) showMsg(Utils.getMsg("branch_approve"))
                else canNotChooseSameBranch(branch)
            }
            else -> {
                canNotChooseSameBranch()
            }
        }
    }

    private fun canNotChooseSameBranch() {
        // Supplier selection skips the rule that forbids picking the sender or receiver branch.
        if (!isSupplier && (senderMerchantId == this.branch.id || receiverMerchantId ==this.branch.id ) ){
            showMsg(Utils.getMsg("can_not_interbranch_same_branch"))
        }else{
            id = this.branch.id
            name = this.branch.name
            branchId = this.branch.ashram_id
            minDaysPerParent = this.branch.allow_past_day_limit
            onFinishActivity(this.branch)
        }
    }

    private fun canNotChooseSameBranch(branch: Branch) {
        if (!isSupplier && (senderMerchantId == branch.id || receiverMerchantId == branch.id ) ){
            showMsg(Utils.getMsg("can_not_interbranch_same_branch"))
        }else{
            id = branch.id
            name = branch.name
            branchId = branch.ashram_id
            minDaysPerParent = branch.allow_past_day_limit
            onFinishActivity(branch)
        }
    }

    // Unlike onSubBranchItemClick, the same-branch rule applies here even for suppliers, and
    // auto_sweep is copied into autoSwipe.
    override fun onItemClick(branch: Branch, isEdit: Boolean) {
        when {
            branch.cash_book_active == 0 -> {
                if(branch.approveOpeningBalance == 0)
                    showMsg(Utils.getMsg("branch_approve"))
                else
                    activateCashBook(Utils.getMsg("msg_cash_deactive"))
            }
            branch.cash_book_active == 1 -> {
                if(branch.approveOpeningBalance == 0) showMsg(Utils.getMsg("branch_approve"))
                else if (senderMerchantId == branch.id || receiverMerchantId == branch.id ){
                    showMsg(Utils.getMsg("can_not_interbranch_same_branch"))
                }else{
                    id = branch.id
                    name = branch.name
                    branchId = branch.ashram_id
                    minDaysPerParent = branch.allow_past_day_limit
                    autoSwipe = branch.auto_sweep
                    onFinishActivity(branch)
                }
            }
            else -> {
                if (senderMerchantId == branch.id || receiverMerchantId == branch.id ){
                    showMsg(Utils.getMsg("can_not_interbranch_same_branch"))
                }else{
                    id = branch.id
                    name = branch.name
                    branchId = branch.ashram_id
                    minDaysPerParent = branch.allow_past_day_limit
                    autoSwipe = branch.auto_sweep
                    onFinishActivity(branch)
                }
            }
        }
    }

    override fun onBranchItemClick(branch: Branch) {
        when {
            branch.cash_book_active == 0 -> {
                if(branch.cash_book_active == 0)
                    activateCashBook(Utils.getMsg("msg_cash_deactive"))
                else {
                    if(branch.approveOpeningBalance == 0) showMsg(Utils.getMsg("branch_approve"))
                }
            }
            branch.cash_book_active == 1 -> {
                if(branch.approveOpeningBalance == 0) showMsg(Utils.getMsg("branch_approve"))
                else if (senderMerchantId == branch.id || receiverMerchantId == branch.id ){
                    showMsg(Utils.getMsg("can_not_interbranch_same_branch"))
                }else{
                    // The clicked branch is returned, but id, name and branchId keep their earlier
                    // values.
                    onFinishActivity(branch)
                }
            }
            else -> {
                if (senderMerchantId == branch.id || receiverMerchantId == branch.id ){
                    showMsg(Utils.getMsg("can_not_interbranch_same_branch"))
                }else{
                    // The clicked branch is kept as this.branch before finishing.
                    this.branch = branch
                    onFinishActivity(branch)
                }
            }
        }
    }

    // The search box is hidden and a placeholder row with id -1 is appended. Clicking it sends
    // onItemClick into the add-supplier flow with fields enabled.
    override fun supplierNotFound() {
        supplierNotFound = true
        etSearch.visibility = View.GONE
        arrSupplier.add(Supplier().apply {
            id = -1
            name = "Add Supplier"
        })
        commonListAdapter.notifyDataSetChanged()
    }

    // When type is 12, a click opens the supplier form instead of finishing. The form is read-only
    // when addSupplier is set and editable when no supplier was found. Any other click finishes,
    // with isCrOrDr deciding whether the id goes into crId or drId.
    override fun onItemClick(id: Int, name: String) {
        if(type == 12 && addSupplier) {
            this.id = id
            this.name = name
            addNewSupplier(isEnable = false,  if(this.id == -1){
                etSearch?.text.toString()
            }else{
                name
            })
        }else if(type == 12 && supplierNotFound){
            this.id = id
            this.name = name
            addNewSupplier(isEnable = true,   if(this.id == -1){
                etSearch?.text.toString()
            }else{
                name
            })
        }else {
            this.id = id
            this.name = name
            if (isCrOrDr) {
                crId = id
            }else{
                drId = id
            }
            onFinishActivity(branch)
        }
    }

    // Only records the chosen registration type and hides its list; the screen stays open.
    override fun onRegisterTypeClick(supplierId:Int, name : String, merchantId:Int, agentTypeId: Int, agentTypeSlug: String) {
        etRegistrationType?.setText(name)
        rvRegistrationType?.visibility = View.GONE
        this.supplierId = supplierId
        agentRegisterTypeName = name
        this.merchantId = merchantId
        this.agentTypeId = agentTypeId
        this.agentTypeSlug = agentTypeSlug
    }

    override fun onItemClick(id: Int, name: String, mobileNumber: String) {
        this.id = id
        this.name = name
        this.mobileNumber = mobileNumber
        onFinishActivity(branch)
    }

    // Overwrites fields of the stored branch object in place instead of creating a new Branch.
    // rahebar_id is kept as a string.
    override fun onHOParentItemClick(hoParentBranch: HOParentBranch) {
        this.branch.id = hoParentBranch.id
        this.branch.name = hoParentBranch.name
        this.branch.rahebar_id = hoParentBranch.rahebar_id.toString()
        this.branch.rahebar_name = hoParentBranch.rahebar_name
        this.branch.ashram_id = hoParentBranch.ashram_id
        this.branch.city = hoParentBranch.city_name
        onFinishActivity(this.branch)
    }

    // The shape of the result follows the stored branch's id, not the enterprise.
    override fun onEnterpriseItemClick(enterprise: Enterprise) {
        this.id = enterprise.id
        this.name = enterprise.name
        onFinishActivity(branch)
    }

    // The expense cash limit is returned as cash_limit_expense next to the account head id and
    // name.
    override fun onItemClickAccountHead(id: Int, cashLimitExpense: Int, name: String) {
        this.id = id
        this.name = name
        this.cashLimitExpense = cashLimitExpense
        onFinishActivity(branch)
    }

}
