package com.ixravex.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView, OnItemClick,
    OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {
    private var slug: String = ""
    private var permissionRole: PermissionRole = PermissionRole()
    private var gullak: Gullak = Gullak()
    private var deleteAccountHeadId = ArrayList<Int>()
    private var deleteAccountHeadAmount = ArrayList<Int>()
    private var isEdit = false

    private var isTextChanged = false

    @Inject
    lateinit var sessionManager: SessionManager

    override fun isNewItemSelectedClickListener() {
        // Marks the form as changed once a new item is picked.
        isTextChanged = true
    }

    private fun showInvoiceImageFileView(invoice: String) {
        try {
            val dialog = Dialog(activity!!, R.style.CustomDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_profile_image)
            dialog.setCancelable(true)
            val profileIm = dialog.findViewById<ImageView>(R.id.imgProfileDialog)
            val img_close = dialog.findViewById<ImageView>(R.id.imgClose)
            Utils.loadPrivateAwsUrl(activity!!, sessionManager, profileIm, invoice)
            // Hides the status bar while the invoice image is shown.
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window?.setGravity(Gravity.CENTER)
            // Showing a dialog over an activity that is being torn down can fail, so the dialog is
            // skipped then.
            if (!activity!!.isFinishing) {
                dialog.show()
            }
            img_close.setOnClickListener { dialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Builds one JSON object per deleted account head, pairing its id with its amount
    private fun genarteCloseDateJSONArray(
        deleteAccountHeadId: ArrayList<Int>,
        deleteAccountHeadAmount: ArrayList<Int>
    ): JSONArray {
        val accountItemAmountList = JSONArray()
        // Pairs the two lists by index, so they must be the same length and order. A shorter
        // amount list throws, and extra amounts are ignored. Empty input gives an empty array.
        for (i in 0 until deleteAccountHeadId.size) {
            val jsonObject = JSONObject().apply {
                put("account_head_id", deleteAccountHeadId[i])
                put("amount", deleteAccountHeadAmount[i])
            }
            accountItemAmountList.put(jsonObject)
        }
        return accountItemAmountList
    }

    /**
     * Disables emoji input in specific fields by applying an input filter that rejects emoji characters.
     * **/
    @SuppressLint("ClickableViewAccessibility")
    private fun disableEmojiInTitle() {
        // Drops any input containing surrogate pairs or other symbols, which covers emoji
        val emojiFilter = InputFilter { source, start, end, _, _, _ ->
            for (index in start until end) {
                val type = Character.getType(source[index])
                // getType is checked per char, so each half of a surrogate pair matches on its
                // own. That catches emoji outside the basic plane, while OTHER_SYMBOL catches
                // single-char symbols.
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    // Returning an empty string discards the whole inserted chunk, so pasted text
                    // with one emoji is dropped entirely, not just the emoji.
                    return@InputFilter ""
                }
            }
            // Null tells the field to accept the input as typed.
            null
        }
        // Assigning this array replaces every filter already on the field, including any length
        // limit from the layout.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = emojiFilter

        requireView().findViewById<CustomEditText>(R.id.etBillnoForCash).filters = filters
        requireView().findViewById<CustomEditText>(R.id.etItem).filters = filters
        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).filters = filters
        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).filters = filters

    }

    override fun getBindingVariable(): Int = 1

    override fun getLayoutId(): Int = R.layout.fragment_pettycash_expenses

    override fun onRegisterTypeClick(
        position: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) {
    }

    override fun onDeleteAccountHeadLimit(position: Int) {
    }

    companion object {
        fun getInstance(
            balAmount: Int,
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
            isSubCashBookActive: Int,
            isEdit: Boolean
        ): PettyCashFragment {
            // Each overload writes only some keys. Readers get Bundle defaults for the others (0,
            // false or null), so every key read must tolerate its absence.
            val b = Bundle()
            val fragment = PettyCashFragment()
            // The balance amount is stored under the key "id", and every overload uses that same
            // key for it.
            b.putInt("id", balAmount)
            b.putString("slug", slug)
            b.putParcelable("permission_role", permissionRole)
            b.putParcelable("gullak", gullak)
            b.putInt("PARENT_ID", parentId)
            b.putString(
                "PARENT_BRANCH_NAME",
                parentBranchName
            )
            b.putString(
                "PARENT_BRANCH_ID",
                parentBranchId
            )
            b.putInt("SUB_ID", subId)
            b.putString(
                "SUB_BRANCH_NAME",
                subBranchName
            )
            b.putString(
                "SUB_BRANCH_ID",
                subBranchId
            )
            b.putInt("is_parent_cash_book_active", isParentCashBookActive)
            b.putInt("is_sub_cash_book_active", isSubCashBookActive)
            b.putBoolean("is_edit", isEdit)
            fragment.arguments = b
            return fragment
        }

        fun getInstance(
            balAmount: Int,
            slug: String,
            permissionRole: PermissionRole,
            gullak: Gullak
        ): PettyCashFragment {
            val b = Bundle()
            val fragment = PettyCashFragment()
            b.putInt("id", balAmount)
            b.putString("slug", slug)
            b.putParcelable("permission_role", permissionRole)
            b.putParcelable("gullak", gullak)
            fragment.arguments = b
            return fragment
        }

        fun getInstance(
            balAmount: Int,
            gullak: Gullak,
            isEdit: Boolean,
            permissionRole: PermissionRole,
            fromCashBookOrDayBook: Boolean
        ): PettyCashFragment {
            val b = Bundle()
            val fragment = PettyCashFragment()
            b.putInt("id", balAmount)
            b.putParcelable("gullak", gullak)
            b.putBoolean("is_edit", isEdit)
            b.putParcelable("permission_role", permissionRole)
            // Stored under "from_day_cash_book", which differs from the parameter name.
            b.putBoolean("from_day_cash_book", fromCashBookOrDayBook)
            fragment.arguments = b
            return fragment
        }

        fun getInstance(
            balAmount: Int,
            gullak: Gullak,
            slug: String,
            scanImage: String
        ): PettyCashFragment {
            val b = Bundle()
            val fragment = PettyCashFragment()
            b.putInt("id", balAmount)
            b.putParcelable("gullak", gullak)
            b.putString("slug", slug)
            // The key comes from Constants, so readers must use the same constant.
            b.putString(Constants.SCAN_PATH, scanImage)
            fragment.arguments = b
            return fragment
        }
    }

    /**
     * These interface callbacks have no effect in this fragment.
     */
    override fun onItemClick(subBranch: Branch, isEdit: Boolean) {}
    override fun onItemClick(position: Int) {}
    override fun onItemClickAccountHead(
        type: Int,
        id: Int,
        name: String
    ) {
    }

    override fun onItemClick(id: Int, name: String) {}

    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String,
    ) {
    }

}
