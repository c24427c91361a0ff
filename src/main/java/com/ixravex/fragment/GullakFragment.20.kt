package com.ixravex.fragment

import android.os.Bundle
import com.ixravex.databinding.FragmentGullakBinding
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
 * Every getInstance overload stores "id" and "gullak" in the arguments, so those two keys are
 * always present; which other keys exist depends on the overload used.
 */
class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    /**
     * Non-null defaults, so these hold an empty slug and blank objects until they are assigned.
     */
    private var slug = ""
    private var permissionRole = PermissionRole()
    private var gullak = Gullak()

    companion object {
        @JvmStatic
        fun getInstance(id: Int, slug: String, permissionRole: PermissionRole, gullak: Gullak): GullakFragment {
            return GullakFragment().apply {
                // The framework keeps arguments when it recreates the fragment, which is why
                // values go in this Bundle rather than into constructor parameters.
                arguments = Bundle().apply {
                    putInt("id", id)
                    putString("slug", slug)
                    // Both types must be Parcelable to be stored in the Bundle.
                    putParcelable("permission_role", permissionRole)
                    putParcelable("gullak", gullak)
                }
            }
        }

        @JvmStatic
        fun getInstance(id: Int, slug: String, permissionRole: PermissionRole, gullak: Gullak, parentId: Int,
                        parentBranchName: String, parentBranchId : String, subId : Int, subBranchName: String,
                        subBranchId : String, isParentCashBookActive: Int, isSubCashBookActive: Int
        ): GullakFragment {
            return GullakFragment().apply {
                arguments = Bundle().apply {
                    putInt("id", id)
                    putString("slug", slug)
                    putParcelable("permission_role", permissionRole)
                    putParcelable("gullak", gullak)
                    // These keys are upper case while the rest are lower case; Bundle keys are
                    // case-sensitive, so readers must match the exact spelling.
                    putInt("PARENT_ID", parentId)
                    putString("PARENT_BRANCH_NAME", parentBranchName)
                    putString("PARENT_BRANCH_ID", parentBranchId)
                    putInt("SUB_ID", subId)
                    putString("SUB_BRANCH_NAME", subBranchName)
                    putString("SUB_BRANCH_ID", subBranchId)
                    // Stored as Int flags rather than Boolean, so a reader must use getInt; an
                    // absent key reads as 0.
                    putInt("is_parent_cash_book_active", isParentCashBookActive)
                    putInt("is_sub_cash_book_active", isSubCashBookActive)
                }
            }
        }

        @JvmStatic // it allows companion object functions to be called from java
        fun getInstance(id: Int, gullak: Gullak, permissionRole: PermissionRole, fromCashBookOrDayBook : Boolean): GullakFragment {
            return GullakFragment().apply {
                // No "slug" is stored here; getString on a missing key returns null, not an empty
                // string.
                arguments = Bundle().apply {
                    putInt("id", id)
                    putParcelable("gullak", gullak)
                    putParcelable("permission_role", permissionRole)
                    putBoolean("from_day_cash_book", fromCashBookOrDayBook)
                }
            }
        }

        @JvmStatic
        fun getInstance(id: Int, gullak: Gullak,slug: String,scanImage:String): GullakFragment {
            return GullakFragment().apply {
                // No "permission_role" is stored here, so getParcelable for that key returns null.
                arguments = Bundle().apply {
                    putInt("id", id)
                    putParcelable("gullak", gullak)
                    putString("slug", slug)
                    putString(Constants.SCAN_PATH, scanImage)
                }
            }
        }
    }

    /**
     * Empty body, so totals delivered through this callback are ignored by this fragment.
     */
    override fun onGetDayOpeningClosingTotalMM(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        index : Int,
        userId : Int,
        merchantId : Int,
        slug : String,
        senderMerchantId : Int,
        receiverMerchantId : Int,
        receiverRahebarId : Int,
        receiverRahebarName : String,
        senderMerchantName : String,
        receiverMerchantName : String,
        transactionStatusId : Int,
        transactionStatusName : String,
        rahebarId : Int,
        rahebarName : String,
        makerRemark : String,
        total_amount : String,
        currentDate : Date,
        date_of_transfer : String,
        branch : Branch,
        docFile : File?,
        oldAmount : String,
        oldStatusSlug: String,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId : Int,
        paymentModeName : String,
        crAccountHead : Int,
        drAccountHead : Int,
        remark : String,
        accountHeadId : Int,
        drAccountHeadName : String,
        crAccountHeadName : String,
        hoSubscribe : Int,
        netBalance : Int,
        drType: String,
        crType: String,
        oldDate: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        cbMode: Int,
        netAmountBal: Float,
        dateOrder: String,
        paymentModeSlug: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String,
    ) {
    }

    /**
     * The click, remark and register-type callbacks below are empty too, so those events have no
     * effect here.
     */
    override fun onItemClick(position: Int) {

    }

    override fun onItemClickAccountHead(id: Int, position: Int, name: String) {

    }

    override fun onItemClick(position: Int, name: String) {

    }

    override fun onItemClick(branch: Branch, isEdit: Boolean) {
    }

    override fun onViewRemark(remark: String, clarification: String, remarkDate: String,clarificationDate: String, userName: String) {

    }

    override fun onRegisterTypeClick(
        status: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) {

    }
}
