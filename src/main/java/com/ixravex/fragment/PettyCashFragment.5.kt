package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PettyCashItem
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_pettycash_expenses.view.*
import org.json.JSONArray
import org.json.JSONException

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {

    private var cashLimitExpense = 0
    private var editItemPosition = -1
    private var isEditPettyCashItem = false
    private var docFile: File? = null
    private var gullak = Gullak()

    private var dopName: String = ""
    private var accountHeadName: String = ""
    private var accountHeadId = 0
    private var drAccountHeadId = 0
    private var crAccountHeadId = 0
    private var crType = ""
    private var drType = ""
    private var oldAmount: String = ""
    private var oldAmountForCheckHeadLimit: String = ""
    private var arrPettyCashItem = ArrayList<PettyCashItem>()

    private lateinit var layoutView: View
    private var drAccountHeadName: String = ""
    private var crAccountHeadName: String = ""
    private var branchName: String = ""

    private var jsonArrayDopAmount = JSONArray()
    private var invoiceFile = ""

    @Inject
    lateinit var sessionManager: SessionManager


    /**
     * Handles item click for edit or delete
     * @param position
     * @param isEdit,if isEdit is true then go for edit otherwise go for delete
     */

    override fun onItemClick(position: Int, isEdit: Boolean) {
        if (isEdit) {
            Constants.IS_VIEW = true
            setVisibilityOfSaveNDelete(false)
            setVisibilityOfAdd(false)
            requireView().ivRemove.visibility = View.VISIBLE
            makeFieldEnableItems()
            // The current limit is replaced only by a positive per-item limit. Items with zero or
            // less leave it unchanged.
            if (arrPettyCashItem[position].cashExpenseLimit > 0)
                cashLimitExpense = arrPettyCashItem[position].cashExpenseLimit
            invoiceFile = arrPettyCashItem[position].invoice_file
            accountHeadId = arrPettyCashItem[position].account_head_id
            accountHeadName = arrPettyCashItem[position].account_head_name
            crAccountHeadId = arrPettyCashItem[position].cr_account_head
            crAccountHeadName = arrPettyCashItem[position].cr_account_head_name
            drAccountHeadId = arrPettyCashItem[position].dr_account_head
            drAccountHeadName = arrPettyCashItem[position].dr_account_head_name
            crType = arrPettyCashItem[position].cr_type
            drType = arrPettyCashItem[position].dr_type
            editItemPosition = position
            // Bill number and bill date apply only to the "Cash Bill - Paid" type.
            layoutView.llBillNo.visibility = if (dopName == "Cash Bill - Paid") View.VISIBLE else View.GONE
            layoutView.llBillDate.visibility =
                if (dopName == "Cash Bill - Paid") View.VISIBLE else View.GONE
            layoutView.llAddItem.visibility = View.VISIBLE
            layoutView.llContent.visibility = View.GONE
            // Stored head names may contain "Branch", which is shown as the current branch name.
            // The stored names are not changed.
            layoutView.etCrAccountHead.setText(arrPettyCashItem[position].cr_account_head_name.replace("Branch", branchName))
            layoutView.etDrAccountHead.setText(arrPettyCashItem[position].dr_account_head_name.replace("Branch", branchName))
            // gullak.petty_cash_items is read at the same position as arrPettyCashItem, so both
            // lists must stay in the same order and length.
            if (gullak.petty_cash_items.size > 0) {
                // An empty string or "[]" means the item has no extra amounts. The link is then
                // hidden and jsonArrayDopAmount is reset to an empty array.
                if (!TextUtils.isEmpty(gullak.petty_cash_items[position].dop_amt_json_data) && gullak.petty_cash_items[position].dop_amt_json_data != "[]"
                ) {
                    try {
                        jsonArrayDopAmount = JSONArray(gullak.petty_cash_items[position].dop_amt_json_data)
                        requireView().tvAddMoreAmountPetty.visibility = View.VISIBLE
                        requireView().tvAddMoreAmountPetty.text = resources.getString(R.string.view_more_amount)
                    } catch (e: JSONException) {
                        requireView().tvAddMoreAmountPetty.visibility = View.GONE
                    }
                } else {
                    requireView().tvAddMoreAmountPetty.visibility = View.GONE
                    jsonArrayDopAmount = JSONArray()
                }

            }
            if (!TextUtils.isEmpty(arrPettyCashItem[position].payment_mode_name)) {
                layoutView.etPaymentModeInItem.setText(arrPettyCashItem[position].payment_mode_name)
            } else {
                // Items with no payment mode of their own show the payment mode chosen for the
                // whole entry.
                layoutView.etPaymentModeInItem.setText(requireView().etPaymentMode.text)
            }
            // Quote characters are removed before the text is shown for editing.
            layoutView.etItem.setText(arrPettyCashItem[position].item_title.replace("\"", ""))
            layoutView.etBillno.setText(arrPettyCashItem[position].bill_no.replace("\"", ""))
            // Quotes are stripped from the bill date only while the gullak is unsaved (id 0). A
            // saved gullak shows the date as stored.
            if (gullak.id == 0)
                layoutView.etBillDate.setText(arrPettyCashItem[position].bill_date.replace("\"", ""))
            else
                layoutView.etBillDate.setText(arrPettyCashItem[position].bill_date)
            // The field shows a whole number, so 125.6 appears as "126". oldAmount keeps the exact
            // value, "125.6".
            layoutView.etAmount.setText(String.format("%.0f", arrPettyCashItem[position].amount))
            oldAmount = arrPettyCashItem[position].amount.toString()
            // For a saved gullak, the limit check compares against the stored amount in gullak's
            // own list, not the in-memory edited list.
            if (gullak.id > 0)
                oldAmountForCheckHeadLimit = gullak.petty_cash_items[position].amount.toString()
            // Any file name without ".pdf", including an empty one, is treated as an image. A
            // failed load shows the upload drawable.
            if (!arrPettyCashItem[position].invoice_file.contains(".pdf")) {
                requireView().ivUpload.visibility = View.VISIBLE
                GlideApp.with(this).load(
                    Utils.getPrivateUrlFromAWS(
                        sessionManager,
                        arrPettyCashItem[position].invoice_file
                    )
                ).apply(RequestOptions.overrideOf(700, 500))
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.ivUpload)

            } else {
                GlideApp.with(requireActivity()).load(R.drawable.ic_pdf).into(layoutView.ivDocumentRef)
                layoutView.tvDocumentPdf.visibility = View.VISIBLE
                layoutView.tvDocumentPdf.background = resources.getDrawable(R.drawable.bg_light_blue, null)
                layoutView.tvDocumentPdf.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), android.R.color.white
                    )
                )
                layoutView.tvDocumentPdf.setPadding(5, 5, 5, 5)
                layoutView.tvDocumentPdf.text =
                    if (!arrPettyCashItem[position].invoice_file.contains(".pdf")) arrPettyCashItem[position].invoice_file else resources.getString(
                        R.string.view_pdf
                    )
                requireView().ivUpload.visibility = View.GONE
            }
            docFile = File(arrPettyCashItem[position].invoice_file)
            layoutView.btnAdd.text = getString(R.string.save_item)
            isEditPettyCashItem = false
            // Posting defers the scroll until the visibility changes above have been laid out.
            requireView().nestedScroll.post {
                requireView().nestedScroll.pageScroll(requireView().nestedScroll.top)
            }
        } else {
            onDeletePettyCashItem(position)
        }
    }

}
