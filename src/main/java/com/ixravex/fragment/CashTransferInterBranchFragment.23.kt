package com.ixravex.fragment

import android.os.Bundle
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import java.io.File
import java.util.Date
import org.json.JSONArray

/**
 * Implements several listener interfaces. Each field below has a matching key in the Bundle that
 * the third getInstance builds.
 */
class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(), GullakView, OnItemClick, OnInteractionWithFragment,
    TransactionStatusClickListener {

    /**
     * The two active flags are Ints, not Booleans, so 0 is their starting value.
     */
    private var isParentCashBookActive = 0
    private var isSubCashBookActive = 0
    private var parentId = 0
    private var rahebarId = 0
    private var subId = 0
    /**
     * Branch ids are kept as Strings alongside the Int parentId and subId, so a branch has both a
     * numeric and a text identifier.
     */
    private var parentBranchId: String = ""
    private var parentBranchName: String = ""
    private var subBranchId: String = ""
    private var subBranchName: String = ""
    private var slug: String = ""
    private var rahebarName: String = ""
    private var permissionRole: PermissionRole = PermissionRole()
    private var gullak: Gullak = Gullak()

    override fun onGetDayOpeningClosingTotal(dayTotal: Float, opening: Float, closing: Float, netbalance: Float,
                                             index: Int, userId: Int, slug: String, amount: String, receiptDate: String, transactionStatusId: Int,
                                             TransactionStatusName: String, currentDate: Date, branch: Branch, docFile: File?,
                                             oldAmount: String, oldStatusSlug: String, hoId: Int, oldGullak: Gullak,
                                             draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int,
                                             paymentModeName: String, crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int,
                                             drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String,
                                             crType: String, oldDate: String, checkerRemark: String, currentTime: String, subMenuId: Int, openDate: String,
                                             cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String, reasonForReceiptId: Int,
                                             reasonName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray,
                                             transactionStatusSlug: String) { }

    override fun onGetDayOpeningClosingTotalCDB(
        dayTotal: Float, opening: Float, closing: Float, netbalance: Float,
        index: Int, userId: Int, slug: String, transactionStatusId: Int,
        transactionStatusName: String, depositeDate: String, amount: String, currentDate: Date, branch: Branch, docFile: File?, oldAmount: String,
        oldStatusSlug: String, hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String,
        bankId: Int, bankName: String, paymentModeId: Int, paymentModeName: String,
        crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int,
        netBalance: Int, drType: String, crType: String, oldDate: String, checkerRemark: String, currentTime: String,
        subMenuId: Int, openDate: String, cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String,
        dopId: Int, dopName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray,
        transactionStatusSlug: String){

    }

    override fun onGetDayOpeningClosingTotalReceipt(
        dayTotal: Float,opening: Float,closing: Float, netbalance: Float,
        index: Int, userId: Int,slug: String,amount: String,reasonForReceiptId: Int,
        reasonName: String, receiptDate: String, transactionStatusId: Int, transactionStatusName: String,
        currentDate: Date, branch: Branch, docFile: File?, oldAmount: String, oldStatusSlug: String,
        hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String,
        paymentModeId: Int, paymentModeName: String, drAccountHead: Int, crAccountHead: Int, makerRemark: String, accountHeadId: Int,
        drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String,
        crType: String, oldDate: String, checkerRemark: String, currentTime: String, subMenuId: Int, openDate: String,
        cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String, reasonListId: Int, reasonListName: String,
        dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray, transactionStatusSlug: String) {

        }

    override fun onItemClick(position: Int) { }

    override fun onItemClick(position: Int, name: String) {
    }

    override fun onItemClickAccountHead(position: Int, accountOrSubHeadId: Int, name: String) { }

    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) { }

    override fun onItemClick(subBranch: Branch, isEdit: Boolean) { }

    override fun onRegisterTypeClick(
        position: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) { }

    companion object{

        /**
         * Builds the fragment for entry from a cash book or day book. Unlike the other two
         * factories, it stores no "slug".
         */
        fun getInstance(value: Int, gullak: Gullak, permissionRole: PermissionRole, fromCashBookOrDayBook: Boolean): CashTransferInterBranchFragment {
            val args = Bundle()
            // Bundle keys are case-sensitive, and this class mixes "id" with "PARENT_ID", so
            // whatever reads these values must use the exact same spelling.
            args.putInt("id", value)
            // putParcelable needs Gullak (and PermissionRole) to be Parcelable. Values passed
            // through the arguments Bundle are kept when Android recreates the fragment, unlike
            // constructor parameters.
            args.putParcelable("gullak",gullak)
            args.putParcelable("permission_role", permissionRole)
            args.putBoolean("from_day_cash_book", fromCashBookOrDayBook)
            val openingBalanceFragment = CashTransferInterBranchFragment()
            // Arguments are set straight after construction, before the fragment is added.
            // Fragment.setArguments throws once the fragment's state has been saved.
            openingBalanceFragment.arguments = args
            return openingBalanceFragment
        }

        /**
         * Builds the fragment for a scanned document. It carries no PermissionRole or day-book
         * flag.
         */
        fun getInstance(value: Int, gullak: Gullak, slug: String, scanImage: String): CashTransferInterBranchFragment {
            val args = Bundle()
            args.putInt("id", value)
            args.putParcelable("gullak",gullak)
            args.putString("slug",slug)
            // Only the path string goes into the Bundle under Constants.SCAN_PATH. The image
            // itself stays wherever that path points.
            args.putString(Constants.SCAN_PATH,scanImage)
            val cashTransferInterBranchFragment = CashTransferInterBranchFragment()
            cashTransferInterBranchFragment.arguments = args
            return cashTransferInterBranchFragment
        }

        /**
         * Full factory that carries both the parent and the sub branch, each as an Int id, a name
         * and a String id, plus the rahebar id and name.
         */
        fun getInstance(value: Int, slug: String, permissionRole: PermissionRole, gullak: Gullak, parentId: Int,
                        parentBranchName: String, parentBranchId: String, subId: Int, subBranchName: String,
                        subBranchId: String, isParentCashBookActive: Int, isSubCashBookActive: Int, rahebarId: Int, rahebarName: String): CashTransferInterBranchFragment {
            val args = Bundle()
            args.putInt("id", value)
            args.putString("slug",slug)
            args.putParcelable("permission_role", permissionRole)
            args.putParcelable("gullak",gullak)
            // Parent and sub branch keys are upper case, while the flag and rahebar keys below are
            // lower case.
            args.putInt("PARENT_ID", parentId)
            args.putString("PARENT_BRANCH_NAME", parentBranchName)
            args.putString("PARENT_BRANCH_ID", parentBranchId)
            args.putInt("SUB_ID", subId)
            args.putString("SUB_BRANCH_NAME", subBranchName)
            args.putString("SUB_BRANCH_ID", subBranchId)
            // Stored as Int, so any later check reads a number rather than true or false.
            args.putInt("is_parent_cash_book_active", isParentCashBookActive)
            args.putInt("is_sub_cash_book_active", isSubCashBookActive)
            args.putInt("rahebar_id", rahebarId)
            args.putString("rahebar_name", rahebarName)
            val cashTransferInterBranchFragment = CashTransferInterBranchFragment()
            cashTransferInterBranchFragment.arguments = args
            return cashTransferInterBranchFragment
        }

    }

}
