package com.ixravex.fragment

import android.os.Bundle
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import org.json.JSONArray
import java.io.File
import java.util.Date

/**
 * Each getInstance overload below writes a different subset of argument keys, so code reading the
 * arguments must handle missing ones.
 */
class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {
    private var permissionRole: PermissionRole = PermissionRole()
    private var gullak: Gullak = Gullak()
    private var slug = ""

    override fun onGetDayOpeningClosingTotalMM(dayTotal: Float, opening: Float, closing: Float, netbalance: Float, id: Int, userId: Int, merchantId: Int, slug: String, senderMerchantId: Int, receiverMerchantId: Int, receiverRahebarId: Int, receiverRahebarName: String, senderMerchantName: String, receiverMerchantName: String, transactionStatusId: Int, transactionStatusName: String, rahebarId: Int, rahebarName: String, makerRemark: String, total_amount: String, currentDate: Date, date_of_transfer: String, branch: Branch, docFile: File?, oldAmount: String, oldStatusId: String, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int, paymentModeName: String, crAccountHead: Int, drAccountHead: Int, remark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, oldDate: String, currentTime: String, subMenuId: Int, openDate: String, cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String, reasonListId: Int, reasonName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray, transactionStatusSlug: String) {

    }

    override fun onGetDayOpeningClosingTotalReceipt(dayTotal: Float, opening: Float, closing: Float, netbalance: Float, id: Int, userId: Int, slug: String, amount: String, reasonForReceiptId: Int, dopName: String, receiptDate: String, transactionStatusId: Int, transactionStatusName: String, currentDate: Date, branch: Branch, docFile: File?, oldAmount: String, oldStatusSlug: String, hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int, paymentModeName: String, drAccountHead: Int, crAccountHead: Int, makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, oldDate: String, checkerRemark: String, currentTime: String, subMenuId: Int, openDate: String, cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String, reasonListId: Int, reasonName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray, transactionStatusSlug: String) {

    }

    override fun onItemClick(subBranch: Branch, isEdit: Boolean) {

    }

    override fun onItemClick(id: Int) {

    }

    override fun onRegisterTypeClick(id: Int, name: String, merchantId: Int, agentTypeId: Int, agentTypeSlug: String) {

    }

    override fun onViewRemark(remark: String, clarification: String, remarkDate: String, clarificationDate: String, userName: String) {
    }
    override fun onItemClick(id: Int, name: String) {

    }
    override fun onItemClickAccountHead(id: Int, subId: Int, name: String) {

    }

    companion object {

        /**
         * Full form used from a branch hierarchy. It is the only overload that carries parent and
         * sub-branch data and the two cash-book flags.
         */
        fun getInstance(
            id: Int,
            slug: String,
            permissionRole: PermissionRole,
            gullak: Gullak,
            parentId: Int,
            parentBranchName: String,
            parentBranchId: String,
            subId: Int,
            subBranchName: String,
            subBranchId: String,
            isParentCashBookActive: Int,
            isSubCashBookActive: Int
        ): CashDepositBankFragment {
            val fragment = CashDepositBankFragment()
            // Android keeps the arguments bundle when it recreates this fragment through the
            // no-arg constructor, so the values here survive rotation and process restore.
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putString("slug", slug)
            bundle.putParcelable("permission_role", permissionRole)
            bundle.putParcelable("gullak", gullak)
            // The key case is mixed: branch keys are upper case and the cash-book flags are lower
            // case. Readers must use these exact spellings.
            bundle.putInt("PARENT_ID", parentId)
            bundle.putString("PARENT_BRANCH_NAME", parentBranchName)
            // Branch ids go in both as Int (PARENT_ID, SUB_ID) and as String (PARENT_BRANCH_ID,
            // SUB_BRANCH_ID), so each must be read back with the matching getter.
            bundle.putString("PARENT_BRANCH_ID", parentBranchId)
            bundle.putInt("SUB_ID", subId)
            bundle.putString("SUB_BRANCH_NAME", subBranchName)
            bundle.putString("SUB_BRANCH_ID", subBranchId)
            bundle.putInt("is_parent_cash_book_active", isParentCashBookActive)
            bundle.putInt("is_sub_cash_book_active", isSubCashBookActive)
            fragment.arguments = bundle
            return fragment
        }

        fun getInstance(
            id: Int,
            slug: String,
            permissionRole: PermissionRole,
            gullak: Gullak
        ): CashDepositBankFragment {
            val fragment = CashDepositBankFragment()
            val args = Bundle()
            args.putInt("id", id)
            args.putString("slug", slug)
            args.putParcelable("permission_role", permissionRole)
            args.putParcelable("gullak", gullak)
            fragment.arguments = args
            return fragment
        }

        /**
         * This overload writes no "slug", so getString("slug") returns null for instances built
         * here.
         */
        fun getInstance(
            id: Int,
            gullak: Gullak,
            permissionRole: PermissionRole,
            fromCashBookOrDayBook: Boolean
        ): CashDepositBankFragment {
            val fragment = CashDepositBankFragment()
            val args = Bundle()
            args.putInt("id", id)
            args.putParcelable("gullak", gullak)
            args.putParcelable("permission_role", permissionRole)
            // Only this overload sets the flag. For every other instance
            // getBoolean("from_day_cash_book") falls back to false.
            args.putBoolean("from_day_cash_book", fromCashBookOrDayBook)
            fragment.arguments = args
            return fragment
        }

        /**
         * It takes the same parameter count as the (id, slug, permissionRole, gullak) form and is
         * told apart only by parameter types. It writes no "permission_role".
         */
        fun getInstance(
            id: Int,
            gullak: Gullak,
            slug: String,
            scanImage: String
        ): CashDepositBankFragment {
            val fragment = CashDepositBankFragment()
            val args = Bundle()
            args.putInt("id", id)
            args.putParcelable("gullak", gullak)
            args.putString("slug", slug)
            // The scan path is stored under the shared Constants key, so the reader must use
            // Constants.SCAN_PATH rather than a literal.
            args.putString(Constants.SCAN_PATH, scanImage)

            fragment.arguments = args
            return fragment
        }
    }

}
