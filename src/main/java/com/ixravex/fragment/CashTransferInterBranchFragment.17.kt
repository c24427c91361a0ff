package com.ixravex.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.CashTransferInterBranchViewModel
import com.bumptech.glide.request.RequestOptions
import java.io.File
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException

class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(),
    GullakView, OnItemClick, OnInteractionWithFragment,
    TransactionStatusClickListener{

    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var layoutView: View
    private var parentMerchantId = 0
    private var parentMerchantBranchId = ""
    private var subMerchantId = 0
    private var subMerchantBranchId = ""
    private var parentMerchantName = ""
    private var subMerchantName = ""
    private var rahebarId = 0
    private var accountHeadId = 0
    /**
     * A default Gullak has an id that is not above zero, so the form starts in create mode until
     * an entry with a positive id is assigned.
     */
    private var gullak = Gullak()
    lateinit var cashTransferInterBranchViewModel: CashTransferInterBranchViewModel
    private var docFile: File? = null
    private var invoiceFile = ""
    /**
     * Holds the extra amount rows; an empty array means none.
     */
    private var jsonArrayDopAmount: JSONArray = JSONArray()
    private var paymentModeId = 0
    private var paymentModeName = ""
    private var paymentModeSlug = ""

    private var crAccountHeadId = 0
    private var drAccountHeadId = 0
    private var crAccountHeadName = ""

    //Dr Account head
    private var drAccountHeadName = ""

    private var crType = ""
    private var drType = ""

    //Branch Name
    private var branchName = ""

    //Reason ID
    private var reasonListId = 0
    private var reasonName = ""
    private var drCrAmountFlag = ""

    //TransactionStatusId
    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var rahebarName = ""

    private var senderMerchantId = 0
    private var receiverMerchantId = 0
    private var senderMerchantName = ""
    private var receiverMerchantName = ""
    private var receiverRahebarId = 0
    private var receiverRahebarName = ""
    private var oldCrHeadId = 0
    private var oldDrHeadId = 0
    private var oldCrHeadName = ""
    private var oldDrHeadName = ""
    private var dopAmountId = 0
    private var dopAmountTypeId = 0
    private var transactionStatusSlug =""

    /**
     * Fills the form from an existing entry when gullak.id is above zero; any other id means a new
     * entry, and only the parent/sub-branch defaults are set.
     */
    private fun setDataWhenEdit() {
        if (gullak.id > 0) {//Edit mode
            // The remove icon only shows when the upload image still accepts clicks.
            if (requireView().findViewById<ImageView>(R.id.ivUpload).isClickable){
                requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
            }else{
                requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE
            }
            // Posting waits for the layout pass, so fullScroll runs once the content height is
            // known and the view ends at the bottom.
            layoutView.findViewById<ScrollView>(R.id.scrollCTIB).post {
                layoutView.findViewById<ScrollView>(R.id.scrollCTIB).fullScroll(View.FOCUS_DOWN)
            }
            invoiceFile = gullak.invoice_file
            // Any file name containing ".pdf" anywhere is treated as a PDF; everything else is
            // loaded as an image from its private storage URL.
            if (!gullak.invoice_file.contains(".pdf")) {
                requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
                val invoiceUrl =
                    Utils.getPrivateUrlFromAWS(sessionManager, gullak.invoice_file)
                // The preview is decoded at 700x500, and a failed load falls back to the upload
                // drawable.
                GlideApp.with(this)
                    .load(invoiceUrl)
                    .apply(RequestOptions.overrideOf(700, 500))
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.findViewById<ImageView>(R.id.ivUpload))
            } else {
                GlideApp.with(requireActivity())
                    .load(R.drawable.ic_pdf)
                    .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))

                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility =
                    View.VISIBLE
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).background =
                    resources.getDrawable(R.drawable.bg_light_blue, null)
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        android.R.color.white
                    )
                )
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).setPadding(5, 5, 5, 5)
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).text =
                    if (gullak.invoice_file.contains(".pdf")) {
                        resources.getString(R.string.view_pdf)
                    } else {
                        gullak.invoice_file
                    }
                requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.GONE
            }
            transactionStatusId = gullak.transaction_id
            transactionStatusName = gullak.transaction_status
            transactionStatusSlug = gullak.status_slug
            this.reasonListId = gullak.reason_list_id
            this.reasonName = gullak.reason_name
            requireView().findViewById<CustomEditText>(R.id.etDopMM).setText(reasonName)

            this.parentMerchantId = gullak.merchant_id
            this.parentMerchantBranchId = gullak.merchant_branch_id
            this.parentMerchantName = gullak.merchant_name
            this.subMerchantId = gullak.sub_merchant_id
            this.subMerchantBranchId = gullak.sub_branch_id
            this.subMerchantName = gullak.sub_branch
            this.senderMerchantId = gullak.sender_merchant_id
            this.senderMerchantName = gullak.sender_merchant_name
            this.rahebarId = gullak.rahebar_id
            this.rahebarName = gullak.rahebar_name
            this.receiverRahebarId = gullak.receiver_rahebar_id
            this.receiverMerchantId = gullak.receiver_merchant_id
            this.receiverMerchantName = gullak.receiver_merchant_name
            this.receiverRahebarName = gullak.receiver_rahebar_name
            this.oldCrHeadId = gullak.old_cr_head_id
            this.oldCrHeadName = gullak.old_cr_head_name
            this.oldDrHeadId = gullak.old_cr_head_id
            this.oldDrHeadName = gullak.old_cr_head_name

            layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant)
                .setText(gullak.sender_merchant_name)
            // A sub_merchant_id above zero labels the branch with the sub-branch id and name;
            // otherwise the parent merchant branch is used. Both use the session short code and
            // the entry's city.
            branchName = if (gullak.sub_merchant_id > 0) {
                String.format(
                    this.getString(R.string.branch_name_id),
                    sessionManager.shortCode, gullak.sub_branch_id, gullak.sub_branch, gullak.city
                )
            } else {
                String.format(
                    this.getString(R.string.branch_name_id),
                    sessionManager.shortCode,
                    gullak.merchant_branch_id,
                    gullak.merchant_name,
                    gullak.city
                )
            }
            this.accountHeadId = gullak.account_head_id
            this.drAccountHeadId = gullak.dr_account_head
            this.crAccountHeadId = gullak.cr_account_head
            this.drAccountHeadName = gullak.dr_account_head_name
            this.crAccountHeadName = gullak.cr_account_head_name
            Log.i("accounthead", "" + drAccountHeadName)
            Log.i("accounthead", "" + crAccountHeadName)
            layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead)
                .setText(gullak.dr_account_head_name)
            layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead)
                .setText(gullak.cr_account_head_name)

            layoutView.findViewById<CustomEditText>(R.id.etPaymentMode)
                .setText(gullak.payment_mode_name)

            this.paymentModeId = gullak.payment_mode
            this.paymentModeName = gullak.payment_mode_name
            this.paymentModeSlug = gullak.payment_modes_slug
            this.drType = gullak.dr_type
            this.crType = gullak.cr_type
            this.dopAmountId = gullak.dop_amt_id
            this.dopAmountTypeId = gullak.amt_type_id
            this.drCrAmountFlag = gullak.dr_cr_amt_flag
            // A null, empty or "[]" payload means no extra amounts, so the link is hidden and the
            // array is reset to empty.
            if (!TextUtils.isEmpty(gullak.dop_amt_json_data) && gullak.dop_amt_json_data != "[]") {
                try {
                    jsonArrayDopAmount = JSONArray(gullak.dop_amt_json_data)
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).text =
                        resources.getString(R.string.view_more_amount)
                } catch (e: JSONException) {
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility =
                        View.GONE
                }
            } else {
                requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility =
                    View.GONE
                jsonArrayDopAmount = JSONArray()
            }

            this.drType = gullak.dr_type
            this.crType = gullak.cr_type

            // The view model receives the entry before the status and remark views are updated.
            cashTransferInterBranchViewModel.updateCashTransfer(gullak)
            // invoice_file may be a remote key rather than a local path; docFile is only replaced
            // when a file exists at that path, otherwise it keeps its previous value.
            val file = File(gullak.invoice_file)
            if (file.exists()) {
                docFile = file
            }
            changeTransactionStatus()
            isVisibleViewRemark(gullak)

        } else {
            // New entry: no stored values to restore.
            this.setParentSubBranch()
        }
    }

    /**
     * Each remark icon is shown only when its text is non-empty; TextUtils.isEmpty also treats
     * null as empty.
     */
    private fun isVisibleViewRemark(gullak:Gullak){
        if (!TextUtils.isEmpty(gullak.remark)) {
            requireView().findViewById<ImageView>(R.id.ivViewRemark).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivViewRemark).visibility =
                View.GONE
        }

        if (!TextUtils.isEmpty(gullak.remark_maker)) {
            requireView().findViewById<ImageView>(R.id.ivViewRemarkMaker).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivViewRemarkMaker).visibility =
                View.GONE
        }
    }

    private fun changeTransactionStatus(){
        // The status label and the maker remark row are only touched when the slug is exactly
        // "needs-clarity"; for any other status both keep their current state.
        if(transactionStatusSlug == "needs-clarity"){
            requireView().findViewById<CustomTextView>(R.id.tvTransactionStatus).text = String.format(resources.getString(R.string.payment_status_name),transactionStatusName)
        // Sessions with isChecker == 0 see the maker remark row; any other value hides it.
        if(sessionManager.isChecker==0){
            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =View.VISIBLE
        }else{
            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =View.GONE
        }
    }
    }
}
