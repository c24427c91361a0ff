package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.ixravex.R
import com.ixravex.activity.FormListActivity
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.GullakViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_gullak.*
import kotlinx.android.synthetic.main.fragment_gullak.view.*

import org.json.JSONArray
import org.json.JSONException

import com.bumptech.glide.request.RequestOptions

class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView, OnItemClick, OnInteractionWithFragment,
        TransactionStatusClickListener {

    private var gullak: Gullak = Gullak()

    private fun setDataWhenEdit() {
        // Edit mode runs only for a saved record with a positive id. Otherwise every field below
        // keeps its default.
        if (gullak.id > 0) {
            // The remove icon appears only while the upload view accepts clicks.
            if (ivUpload.isClickable) ivRemove.visibility = View.VISIBLE else ivRemove.visibility = View.GONE
            (activity as? FormListActivity)?.setVisibilityOfAdd(false)
            // Posting defers the scroll until after layout, when the scroll range is known.
            layoutView.scrollGullak.post { layoutView.scrollGullak.fullScroll(View.FOCUS_DOWN) }
            invoiceFile = gullak.invoice_file
            // A ".pdf" anywhere in the path selects the PDF branch, not only a trailing extension.
            if (!gullak.invoice_file.contains(".pdf")) {
                ivUpload.visibility = View.VISIBLE
                // The image is requested at 700x500, and the upload drawable is shown if loading
                // fails.
                GlideApp.with(this).load(Utils.getPrivateUrlFromAWS(sessionManager, gullak.invoice_file)).apply(RequestOptions.overrideOf(700, 500)).apply(RequestOptions.errorOf(R.drawable.upload)).into(layoutView.ivUpload)
            } else {
                GlideApp.with(activity!!).load(R.drawable.ic_pdf).into(layoutView.ivDocumentRef)
                layoutView.tvDocumentPdf.visibility = View.VISIBLE
                layoutView.tvDocumentPdf.background = resources.getDrawable(R.drawable.bg_light_blue, null)
                layoutView.tvDocumentPdf.setTextColor(ContextCompat.getColor(activity!!, android.R.color.white))
                layoutView.tvDocumentPdf.setPadding(5, 5, 5, 5)
                layoutView.tvDocumentPdf.text = if (!gullak.invoice_file.contains(".pdf")) gullak.invoice_file else resources.getString(R.string.view_pdf)
                ivUpload.visibility = View.GONE
            }
            transactionStatusId = gullak.transaction_id
            transactionStatusName = gullak.transaction_status
            transactionStatusSlug = gullak.status_slug

            reasonId = gullak.reason_receipt_id
            reasonForReceiptName = gullak.reason_receipt_name
            reasonListId = gullak.reason_list_id
            reasonName = gullak.reason_name
            etDop.setText(reasonName)

            // docFile is set only when invoice_file names a file that exists locally; otherwise it
            // stays as it was.
            val file = File(gullak.invoice_file)
            if (file.exists()) docFile = file

            // This must run before the account head names are resolved, since their placeholder is
            // replaced with branchName. A positive sub_merchant_id selects the sub-branch id and
            // name; otherwise the merchant branch is used.
            branchName = if (gullak.sub_merchant_id > 0)
                String.format(getString(R.string.branch_name_id), sessionManager.shortCode, gullak.sub_branch_id, gullak.sub_branch, gullak.city)
            else String.format(getString(R.string.branch_name_id), sessionManager.shortCode, gullak.merchant_branch_id, gullak.merchant_name, gullak.city)
            etPaymentMode.setText(gullak.payment_mode_name)
            drAccountHeadId = gullak.dr_account_head
            crAccountHeadId = gullak.cr_account_head
            // Account head names carry a "Branch" placeholder that is swapped for the branch label
            drAccountHeadName = gullak.dr_account_head_name.replace("Branch", branchName)
            crAccountHeadName = gullak.cr_account_head_name.replace("Branch", branchName)
            // The resolved names are written back into gullak so that updateGullak stores the
            // branch label rather than the placeholder.
            gullak.dr_account_head_name = drAccountHeadName
            gullak.cr_account_head_name = crAccountHeadName
            accountHeadId = gullak.account_head_id
            paymentModeId = gullak.payment_mode
            paymentModeName = gullak.payment_mode_name
            paymentModeSlug = gullak.payment_modes_slug

            drType = gullak.dr_type
            crType = gullak.cr_type
            dopAmountId = gullak.dop_amt_id
            dopAmountTypeId = gullak.amt_type_id

            drCrAmountFlag = gullak.dr_cr_amt_flag

            oldCrHeadId = gullak.old_cr_head_id
            oldCrHeadName = gullak.old_cr_head_name
            oldDrHeadId = gullak.old_dr_head_id
            oldDrHeadName = gullak.old_dr_head_name

            // An empty value or "[]" resets the amounts to a fresh empty array. Malformed JSON
            // hides the link but leaves the previous jsonArrayDopAmount in place.
            if (!TextUtils.isEmpty(gullak.dop_amt_json_data) && gullak.dop_amt_json_data != "[]") {
                try {
                    jsonArrayDopAmount = JSONArray(gullak.dop_amt_json_data)
                    tvAddMoreAmount.visibility = View.VISIBLE
                    tvAddMoreAmount.text = resources.getString(R.string.view_more_amount)
                } catch (e: JSONException) {
                    tvAddMoreAmount.visibility = View.GONE
                }
            } else {
                tvAddMoreAmount.visibility = View.GONE
                jsonArrayDopAmount = JSONArray()
            }
            etDrAccountHead.setText(if (!TextUtils.isEmpty(drAccountHeadName)) drAccountHeadName else "")
            etCrAccountHead.setText(if (!TextUtils.isEmpty(crAccountHeadName)) crAccountHeadName else "")
            // This runs after every field has been copied and both head names rewritten, so the
            // stored record matches what the form shows.
            gullakViewModel.updateGullak(gullak)
            // This depends on transactionStatusSlug, which is set a few lines above.
            changeTransactionStatus()

            isVisibleViewRemark(gullak)
        }
    }

    private fun isVisibleViewRemark(gullak: Gullak) {
        // TextUtils.isEmpty treats null as empty, so a missing remark also hides the icon.
        if (!TextUtils.isEmpty(gullak.remark)) ivViewRemark.visibility = View.VISIBLE
        else ivViewRemark.visibility = View.GONE

        if (!TextUtils.isEmpty(gullak.remark_maker)) ivViewRemarkMaker.visibility = View.VISIBLE
        else ivViewRemarkMaker.visibility = View.GONE
    }

    private fun changeTransactionStatus() {
        // Only "needs-clarity" rewrites the label; any other status leaves the current text
        // unchanged.
        if (transactionStatusSlug == "needs-clarity") {
            tvTransactionStatus.text = String.format(resources.getString(R.string.payment_status_name), transactionStatusName)
        }
    }

    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Not injected, so it must be assigned before setDataWhenEdit runs.
     */
    lateinit var gullakViewModel: GullakViewModel

    private lateinit var layoutView: View
    private var paymentModeId = 0
    private var accountHeadId = 0
    private var drAccountHeadId = 0
    private var crAccountHeadId = 0
    private var drType = ""
    private var crType = ""
    private var reasonId = 0
    private var reasonListId = 0
    private var dopAmountId = 0
    private var dopAmountTypeId = 0
    private var docFile: File? = null

    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""

    private var reasonForReceiptName = ""
    private var reasonName = ""

    private var paymentModeName = ""
    private var paymentModeSlug = ""

    private var drAccountHeadName = ""
    private var crAccountHeadName = ""
    private var branchName = ""

    private var invoiceFile = ""
    private var jsonArrayDopAmount = JSONArray()
    private var drCrAmountFlag = ""
    private var oldCrHeadId = 0
    private var oldDrHeadId = 0
    private var oldCrHeadName = ""
    private var oldDrHeadName = ""
}
