package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DOPAmount
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import kotlinx.android.synthetic.main.fragment_cash_deposit_inbank.*
import kotlinx.android.synthetic.main.fragment_cash_deposit_inbank.view.*
import java.io.File
import javax.inject.Inject

/**
 * This form fragment can sit inside FormListActivity, CashbookListActivity, DayCloseActivity or
 * TransactionAllActivity and opens DifferentListActivity pickers tagged "CashDepositBankFragment".
 */
class CashDepositBankFragment() : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    @Inject
    lateinit var sessionManager: SessionManager
    private var docFile: File? = null
    private var invoiceFile: String = ""
    private var gullak: Gullak = Gullak()
    private var isDrSet: Boolean = false
    private var isCrSet: Boolean = false
    private var dopId: Int = 0
    private lateinit var layoutView: View
    private var arrDOP: ArrayList<DOP> = ArrayList()
    private var arrPaymentMode: ArrayList<PaymentMode> = ArrayList()
    private var arrCrItem: ArrayList<CrDrItem> = ArrayList()
    private var arrDrItem: ArrayList<CrDrItem> = ArrayList()
    private var isPaymentModeSingle: Boolean = false
    private var slug = ""
    private var arrDopAmount: ArrayList<DOPAmount> = ArrayList()

    // Routes taps on the form's views to the matching picker, list screen or pop-up.
    private fun onClickFragment(view: View) {
        // Any tap while this fragment sits in CashbookListActivity hides the summary first,
        // whichever view was hit.
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }
        when (view) {
            // Removing the attachment clears both docFile and invoiceFile and restores the upload
            // icon, which leaves the form in its no-document state.
            ivRemove -> {
                layoutView.ivRemove.visibility = View.GONE
                tvDocumentPdf.visibility = View.GONE
                ivUpload.visibility = View.VISIBLE
                docFile = null
                invoiceFile = ""
                layoutView.ivUpload.isClickable = true
                // This clears FLAG_NOT_TOUCHABLE so the window takes touches again once the
                // attachment is dropped.
                activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                GlideApp.with(this).load(R.drawable.upload)
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.ivUpload)
            }
            layoutView.etDateBank -> {
                // No date picker is shown while the record's status_slug is "draft", so the date
                // stays fixed.
                if (gullak.status_slug != "draft")
                    showDatePickerDialog()
            }
            // Tapping the row, the field or the add icon all open the same type 21 list with the
            // same tag.
            layoutView.llBankAccount ->
                DifferentListActivity.startActivity(
                    activity!!,
                    Bundle().apply {
                        putInt("type", 21)
                        putString("tag", "CashDepositBankFragment")
                    })
            layoutView.etBankAccount ->
                DifferentListActivity.startActivity(
                    activity!!,
                    Bundle().apply {
                        putInt("type", 21)
                        putString("tag", "CashDepositBankFragment")
                    })
            layoutView.ivAddBankAccount ->
                DifferentListActivity.startActivity(
                    activity!!,
                    Bundle().apply {
                        putInt("type", 21)
                        putString("tag", "CashDepositBankFragment")
                    })
            layoutView.ivUpload -> {
                // ivRemove is visible only while a document is attached, so a tap on ivUpload does
                // nothing until that document is removed.
                if (ivRemove.visibility == View.GONE) {
                    // The host must be one of these four activities: any other host reaches the
                    // TransactionAllActivity cast and throws ClassCastException. The same rule
                    // holds for every picker launch below.
                    when (activity) {
                        is FormListActivity -> {
                            (activity as FormListActivity).selectImage(layoutView.ivUpload)
                            (activity as FormListActivity).setTvDocumentPdf(layoutView.tvDocumentPdf)
                        }
                        is CashbookListActivity -> {
                            (activity as CashbookListActivity).setVisibilityOfSummary(false)
                            (activity as CashbookListActivity).selectImage(layoutView.ivUpload)
                            (activity as CashbookListActivity).setTvDocumentPdf(layoutView.tvDocumentPdf)
                        }
                        is DayCloseActivity -> {
                            (activity as DayCloseActivity).setVisibilityOfSummary(false)
                            (activity as DayCloseActivity).selectImage(layoutView.ivUpload)
                            (activity as DayCloseActivity).setTvDocumentPdf(layoutView.tvDocumentPdf)
                        }
                        else -> {
                            (activity as TransactionAllActivity).selectImage(layoutView.ivUpload)
                            (activity as TransactionAllActivity).setTvDocumentPdf(layoutView.tvDocumentPdf)
                        }
                    }
                }
            }
            layoutView.tvDocumentPdf -> {
                // This reads gullak.invoice_file, not invoiceFile, so only a file already stored
                // on the record opens. An empty path is ignored.
                if (!TextUtils.isEmpty(gullak.invoice_file))
                    Utils.openPDF(
                        activity!!,
                        gullak.invoice_file
                    )
            }
            layoutView.llDopCDB,
            layoutView.ivAddDopCDB,
            layoutView.etDopCDB,
            -> {
                // Type 11 sends the current slug and DOP list so the picker works from this
                // fragment's state.
                val bundle = Bundle().apply {
                    putInt("type", 11)
                    putString("slug", slug)
                    putParcelableArrayList("dop", arrDOP)
                    putString("tag", "CashDepositBankFragment")
                }
                when (activity) {
                    is FormListActivity ->
                        DifferentListActivity.startActivity(activity as FormListActivity, bundle)
                    is CashbookListActivity ->
                        DifferentListActivity.startActivity(activity as CashbookListActivity, bundle)
                    is DayCloseActivity ->
                        DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
                    else ->
                        DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
                }
            }
            layoutView.llPaymentModeDop,
            layoutView.ivPaymentMode,
            layoutView.etPaymentMode,
            -> {
                // While isPaymentModeSingle is set, taps on the payment mode views do nothing.
                if (!isPaymentModeSingle) {
                    val bundle = Bundle().apply {
                        putInt("type", 22)
                        putString("slug", slug)
                        putParcelableArrayList("payment_mode_arr", arrPaymentMode)
                        putString("tag", "CashDepositBankFragment")
                    }
                    when (activity) {
                        is FormListActivity ->
                            DifferentListActivity.startActivity(activity as FormListActivity, bundle)
                        is CashbookListActivity ->
                            DifferentListActivity.startActivity(activity as CashbookListActivity, bundle)
                        is DayCloseActivity ->
                            DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
                        else ->
                            DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
                    }
                }
            }
            layoutView.etDrAccountHead, layoutView.tvDrAccountHead, layoutView.ivDrAccountHead -> {
                // The debit picker opens only until isDrSet is true. It sends cr_dr false with
                // DR_ARR, while the credit branch sends true with CR_ARR under the same type 23.
                if (!isDrSet) {
                    val bundle = Bundle().apply {
                        putInt("type", 23)
                        putInt("dop_id", dopId)
                        putParcelableArrayList("DR_ARR", arrDrItem)
                        // This reads sessionManager.selectedBranch.id, so a branch must already be
                        // selected in the session before either account head picker opens.
                        putInt("PARENT_BRANCH_ID", sessionManager.selectedBranch.id)
                        putString("slug", slug)
                        putBoolean("cr_dr", false)
                        putString(
                            "tag",
                            "CashDepositBankFragment"
                        )
                    }
                    when (activity) {
                        is FormListActivity ->
                            DifferentListActivity.startActivity(activity as FormListActivity, bundle)
                        is CashbookListActivity ->
                            DifferentListActivity.startActivity(activity as CashbookListActivity, bundle)
                        is DayCloseActivity ->
                            DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
                        else ->
                            DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
                    }
                }
            }
            layoutView.etCrAccountHead, layoutView.tvCrAccountHead, layoutView.ivCrAccountHead -> {
                // This mirrors the debit branch but uses the credit flag, the CR_ARR key and cr_dr
                // true. Swapping these keys would hand the picker the wrong list.
                if (!isCrSet) {
                    val bundle = Bundle().apply {
                        putInt("type", 23)
                        putInt("dop_id", dopId)
                        putParcelableArrayList("CR_ARR", arrCrItem)
                        putInt("PARENT_BRANCH_ID", sessionManager.selectedBranch.id)
                        putString("slug", slug)
                        putBoolean("cr_dr", true)
                        putString(
                            "tag",
                            "CashDepositBankFragment"
                        )
                    }
                    when (activity) {
                        is FormListActivity ->
                            DifferentListActivity.startActivity(activity as FormListActivity, bundle)
                        is CashbookListActivity ->
                            DifferentListActivity.startActivity(activity as CashbookListActivity, bundle)
                        is DayCloseActivity ->
                            DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
                        else ->
                            DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
                    }
                }
            }
            // The two flags choose which remark set openRemarkClarifications shows. This view
            // passes true, false and ivViewRemarkMaker passes false, true.
            ivViewRemark -> {
                openRemarkClarifications(true, false)
            }
            ivViewRemarkMaker -> {
                openRemarkClarifications(false, true)
            }
            // The pop-up receives the current arrDopAmount list itself.
            tvAddMoreAmount -> {
                openDopAmountPopUp(arrDopAmount)
            }
        }
    }
}
