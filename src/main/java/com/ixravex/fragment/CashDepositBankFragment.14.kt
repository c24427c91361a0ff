package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.CashDepositBankViewModel
import java.io.File
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException

class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(),
    GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var layoutView: View
    lateinit var cashDepositBankViewModel: CashDepositBankViewModel

    private var accountHeadId = 0
    private var bankId = 0
    private var paymentModeId = 0
    private var dopId = 0
    private var dopAmountId = 0
    private var dopAmountTypeId = 0
    private var drAccountHeadId = 0
    private var crAccountHeadId = 0
    private var transactionStatusId = 0
    private var oldCrHeadId = 0
    private var oldDrHeadId = 0
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    private var invoiceFile = ""
    private var docFile: File? = null
    private var gullak = Gullak()

    private var bankName = ""
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var drAccountHeadName = ""
    private var crType = ""
    private var drType = ""
    private var crAccountHeadName = ""
    private var branchName = ""
    private var dopName = ""
    private var oldCrHeadName = ""
    private var oldDrHeadName = ""
    private var drCrAmountFlag = ""
    private var jsonArrayDopAmount = JSONArray()


    private fun setDataWhenEdit() {
        // Only an existing record (id above zero) fills the form; a new entry keeps the default
        // empty fields.
        if (gullak.id > 0) {
            // Set scroll position in scroll view
            layoutView.findViewById<ScrollView>(R.id.scrollCDB).post {
                layoutView.findViewById<ScrollView>(R.id.scrollCDB).fullScroll(ScrollView.FOCUS_DOWN)
            }

            // The remove icon follows the upload image: it is shown only while that image is
            // clickable.
            if (view?.findViewById<ImageView>(R.id.ivUpload)?.isClickable!!) {
                view?.findViewById<ImageView>(R.id.ivRemove)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<ImageView>(R.id.ivRemove)?.visibility = View.GONE
            }

            invoiceFile = gullak.invoice_file
            // Any file name containing ".pdf" is shown as a document label; anything else is
            // loaded as an image from its private URL, resized to 700x500, with the upload
            // drawable shown on error.
            if (!gullak.invoice_file.contains(".pdf")) {
                view?.findViewById<ImageView>(R.id.ivUpload)?.visibility = View.VISIBLE
                val img = Utils.getPrivateUrlFromAWS(sessionManager, gullak.invoice_file)

                GlideApp.with(this)
                    .load(img)
                    .apply(RequestOptions.overrideOf(700, 500))
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.findViewById(R.id.ivUpload))
            } else {
                GlideApp.with(requireActivity())
                    .load(R.drawable.ic_pdf)
                    .into(layoutView.findViewById(R.id.ivDocumentRef))
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE
                //set background color
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf)
                    .background = resources.getDrawable(R.drawable.bg_light_blue, null)

                //Set text color
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        android.R.color.white
                    )
                )
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).setPadding(5, 5, 5, 5)
                //Set text data
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).text =
                    if (!gullak.invoice_file.contains(".pdf")) gullak.invoice_file else resources.getString(
                        R.string.view_pdf
                    )
                view?.findViewById<ImageView>(R.id.ivUpload)?.visibility = View.GONE
            }

            transactionStatusId = gullak.transaction_id
            transactionStatusName = gullak.transaction_status
            transactionStatusSlug = gullak.status_slug

            dopId = gullak.reason_list_id
            dopName = gullak.reason_name

            view?.findViewById<CustomEditText>(R.id.etDopCDB)?.setText(dopName)

            bankId = gullak.bank_id
            bankName = gullak.bank_name
            layoutView.findViewById<CustomEditText>(R.id.etBankAccount).setText(gullak.bank_name)

            // The branch label uses the sub-branch fields when sub_merchant_id is above zero,
            // otherwise the merchant branch fields; both are formatted with the session short
            // code.
            branchName =
                if (gullak.sub_merchant_id > 0) String.format(
                    getString(R.string.branch_name_id),
                    sessionManager.shortCode,
                    gullak.sub_branch_id,
                    gullak.sub_branch,
                    gullak.city
                ) else String.format(
                    getString(R.string.branch_name_id), sessionManager.shortCode,
                    gullak.merchant_branch_id, gullak.merchant_name, gullak.city
                )
            drAccountHeadId = gullak.dr_account_head
            crAccountHeadId = gullak.cr_account_head

            // Every literal "Branch" in a head name becomes the branch label, so "Branch Cash"
            // turns into "<label> Cash".
            drAccountHeadName = gullak.dr_account_head_name.replace("Branch", branchName)
            crAccountHeadName = gullak.cr_account_head_name.replace("Branch", branchName)

            dopId = gullak.reason_list_id
            dopName = gullak.reason_name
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

            try {
                // An empty string and "[]" both mean no extra amounts; the else branch resets the
                // array so entries from an earlier record do not carry over.
                if (!TextUtils.isEmpty(gullak.dop_amt_json_data) && gullak.dop_amt_json_data != "[]") {
                    jsonArrayDopAmount = JSONArray(gullak.dop_amt_json_data)
                    view?.findViewById<CustomTextView>(R.id.tvAddMoreAmount)?.visibility =
                        View.VISIBLE
                    view?.findViewById<CustomTextView>(R.id.tvAddMoreAmount)?.text =
                        resources.getString(R.string.view_more_amount)
                } else {
                    view?.findViewById<CustomTextView>(R.id.tvAddMoreAmount)?.visibility =
                        View.GONE
                    jsonArrayDopAmount = JSONArray()
                }
            } catch (ex: JSONException) {
                view?.findViewById<CustomTextView>(R.id.tvAddMoreAmount)?.visibility = View.GONE
            }

            view?.findViewById<CustomEditText>(R.id.etDrAccountHead)
                ?.setText(if (!TextUtils.isEmpty(crAccountHeadName)) drAccountHeadName else "")
            view?.findViewById<CustomEditText>(R.id.etCrAccountHead)
                ?.setText(if (!TextUtils.isEmpty(crAccountHeadName)) crAccountHeadName else "")
            layoutView.findViewById<CustomEditText>(R.id.etPaymentMode)
                .setText(gullak.payment_mode_name)
            // The view model is handed the record only after every field above has been copied
            // from it.
            cashDepositBankViewModel.updateCashDepositBank(gullak)
            // docFile is set only when invoice_file names a file present on the device; otherwise
            // it keeps its previous value.
            val file = File(gullak.invoice_file)
            if (file.exists())
                docFile = file

            // Status text and remark icons are refreshed last, after the status fields have been
            // copied from the record.
            changeTransactionStatus()
            isVisibleViewRemark(gullak)
        }
    }

    private fun isVisibleViewRemark(gullak: Gullak) {
        // Handle visibility of remark icon
        if (!TextUtils.isEmpty(gullak.remark))
            view?.findViewById<ImageView>(R.id.ivViewRemark)?.visibility = View.VISIBLE
        else
            view?.findViewById<ImageView>(R.id.ivViewRemark)?.visibility = View.GONE

        if (!TextUtils.isEmpty(gullak.remark_maker))
            view?.findViewById<ImageView>(R.id.ivViewRemarkMaker)?.visibility = View.VISIBLE
        else
            view?.findViewById<ImageView>(R.id.ivViewRemarkMaker)?.visibility = View.GONE
    }

    private fun changeTransactionStatus() {
        // Only the "needs-clarity" slug rewrites the status text; every other slug leaves the
        // label as it is.
        if (transactionStatusSlug == "needs-clarity") {
            view?.findViewById<CustomTextView>(R.id.tvTransactionStatus)?.text =
                String.format(resources.getString(R.string.payment_status_name), transactionStatusName)
        }

    }

}
