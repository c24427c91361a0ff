package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PettyCashItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DOPAmount
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.PettyCashViewModel
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

/**
 * Every branch reads or writes widget state through layoutView or requireView(), so clicks must
 * only arrive while the fragment's view exists.
 */
class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick,
    OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {

    private lateinit var layoutView: View
    private var transactionStatusSlug = ""
    private var dopId = 0
    private var arrPaymentMode: ArrayList<PaymentMode> = ArrayList()

    // Dr. and cr account head business related declaration
    private var etDrAccountHeadAmt: EditText? = null
    private var etCrAccountHeadAmt: EditText? = null
    private var drAccountHeadId = 0
    private var crAccountHeadId = 0
    private var drAccountHeadName = ""
    private var crAccountHeadName = ""
    private var dopName = ""
    private var branchName = ""
    private var arrDOP: ArrayList<DOP> = ArrayList()
    /**
     * A value above zero routes btnAdd through the status-aware branch, and zero or less routes it
     * through the plain online check.
     */
    private var cashLimitExpense = 0
    private var isEditPettyCashItem = false
    /**
     * A value of -1 means a new item is being added; an index into arrPettyCashItem means that
     * item is being edited.
     */
    private var editItemPosition = -1
    private var gullak = Gullak()
    /**
     * When set, new items reuse the Dr head of the first item in arrPettyCashItem instead of the
     * default.
     */
    private var isDrSet = false
    /**
     * When set, new items reuse the Cr head of the first item in arrPettyCashItem instead of the
     * default.
     */
    private var isCrSet = false
    private var slug = ""
    private var oldAmount = ""
    /**
     * This holds the edited item's amount before the change, so a limit check can be sent only the
     * difference.
     */
    private var oldAmountForCheckHeadLimit = ""
    private var invoiceFile = ""
    private var arrPettyCashItem: ArrayList<PettyCashItem> = ArrayList()
    private var paymentModeId = 0
    private var docFile: File? = null
    private var dateCheck = 0
    private var accountHeadId = 0
    private var isPaymentModeSingle = false    // if there is only single Payment Name in Petty Cash
    lateinit var pettyCashViewModel: PettyCashViewModel
    private var arrDopAmount: ArrayList<DOPAmount> = ArrayList()

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Runs the action that belongs to the clicked view of the fragment.
     *
     * @param view the clicked view
     */
    private fun onClickFragment(view: View?) {
        // The summary on CashbookListActivity is hidden before any click is handled, whichever
        // view was clicked.
        if (activity is CashbookListActivity)
            (requireActivity() as CashbookListActivity).setVisibilityOfSummary(false)

        // Each branch is matched against a view looked up at click time, and only the first
        // matching branch runs.
        when (view) {

            requireView().findViewById<ImageView>(R.id.ivRemove) -> {

                // Both docFile and invoiceFile are cleared so the next isValid call sees no
                // document at all. Upload is then re-enabled.
                layoutView.findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE

                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
                docFile = null
                invoiceFile = ""
                layoutView.findViewById<ImageView>(R.id.ivUpload).isClickable = true

                layoutView.findViewById<ImageView>(R.id.ivUpload)
                    .setImageResource(R.drawable.upload)

            }

            layoutView.findViewById<CustomEditText>(R.id.etDop),
            layoutView.findViewById<ImageView>(R.id.ivAddDop) -> {

                // The picker receives the current DOP list and slug. "tag" names this fragment as
                // the caller.
                val bundle = Bundle()
                bundle.putInt("type", 11)
                bundle.putParcelableArrayList("dop", arrDOP)
                bundle.putString("tag", "PettyCashExpenseFragment")
                bundle.putString("slug", slug)

                DifferentListActivity.startActivity(requireActivity(), bundle)
            }

            layoutView.findViewById<CustomTextView>(R.id.tvDateExpense),
            layoutView.findViewById<CustomEditText>(R.id.etDateExpense) -> {
                // The date pickers do not open while the gullak is in "draft" status.
                if (gullak.status_slug != "draft")
                    showDatePickerDialog(true)
            }

            layoutView.findViewById<CustomTextView>(R.id.tvBillDate),
            layoutView.findViewById<CustomEditText>(R.id.etBillDate) -> {
                if (gullak.status_slug != "draft") {
                    showDatePickerDialog(false)
                }
            }

            layoutView.findViewById<ImageView>(R.id.ivUpload) -> {
                // A new document can be picked only while none is attached, which is when ivRemove
                // is hidden.
                if (requireView().findViewById<ImageView>(R.id.ivRemove).visibility == View.GONE) {
                    if (activity is FormListActivity) {
                        (requireActivity() as FormListActivity).selectImage(
                            layoutView.findViewById(
                                R.id.ivUpload
                            )
                        )
                        (requireActivity() as FormListActivity).setTvDocumentPdf(
                            layoutView.findViewById(
                                R.id.tvDocumentPdf
                            )
                        )
                    } else if (activity is CashbookListActivity) {

                        (requireActivity() as CashbookListActivity).setVisibilityOfSummary(false)

                        (requireActivity() as CashbookListActivity).selectImage(
                            layoutView.findViewById(
                                R.id.ivUpload
                            )
                        )
                        (requireActivity() as CashbookListActivity).setTvDocumentPdf(
                            layoutView.findViewById(
                                R.id.tvDocumentPdf
                            )
                        )
                    } else if (activity is DayCloseActivity) {
                        (requireActivity() as DayCloseActivity).setVisibilityOfSummary(false)

                        (requireActivity() as DayCloseActivity).selectImage(
                            layoutView.findViewById(
                                R.id.ivUpload
                            )
                        )
                        (requireActivity() as DayCloseActivity).setTvDocumentPdf(
                            layoutView.findViewById(
                                R.id.tvDocumentPdf
                            )
                        )
                    }
                    else {
                        (requireActivity() as TransactionAllActivity).selectImage(
                            layoutView.findViewById(R.id.ivUpload),
                        )
                        (requireActivity() as TransactionAllActivity).setTvDocumentPdf(
                            layoutView.findViewById(R.id.tvDocumentPdf)
                        )
                    }
                }
            }

            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf) -> {
                // The PDF opens only when an existing item is being edited and it has a stored
                // invoice_file. For a new item the position is -1, which fails the indices check.
                if (arrPettyCashItem.size > 0 && editItemPosition in arrPettyCashItem.indices && !TextUtils.isEmpty(arrPettyCashItem[editItemPosition].invoice_file))
                    Utils.openPDF(
                        requireActivity(),
                        arrPettyCashItem[editItemPosition].invoice_file
                    )
            }

            layoutView.findViewById<CustomEditText>(R.id.etSupplierName),
            layoutView.findViewById<ImageView>(R.id.ivAddSupplier) -> {

                val bundle = Bundle()
                bundle.putInt("type", 12)
                bundle.putString("tag", "PettyCashExpenseFragment")

                DifferentListActivity.startActivity(requireActivity(), bundle)
            }

            layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead), layoutView.findViewById<CustomTextView>(R.id.tvDrAccountHead), layoutView.findViewById<ImageView>(R.id.ivDrAccountHead) -> {
                // The Dr head fields call DrCrClick with false as the first argument, and the Cr
                // head fields pass true.
                DrCrClick(false, false)
            }

            layoutView.findViewById<LinearLayout>(R.id.llPaymentMode),
            layoutView.findViewById<ImageView>(R.id.ivPaymentMode),
            layoutView.findViewById<CustomEditText>(R.id.etPaymentMode) -> {
                // With only one payment mode available, there is nothing to choose, so no picker
                // opens.
                if (!isPaymentModeSingle) {
                    val bundle = Bundle()
                    bundle.putInt("type", 22)
                    bundle.putString("slug", slug)
                    bundle.putParcelableArrayList("payment_mode_arr", arrPaymentMode)
                    bundle.putString("tag", "PettyCashExpenseFragment")
                    DifferentListActivity.startActivity(requireActivity()!!, bundle)
                }
            }

            layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead), layoutView.findViewById<CustomTextView>(R.id.tvCrAccountHead), layoutView.findViewById<ImageView>(R.id.ivCrAccountHead) -> {
                DrCrClick(true, false)
            }

            layoutView.findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty)
            -> {
                // The popup gets the current DOP amount list so existing entries can be shown and
                // extended.
                openDopAmountPopUp(arrDopAmount)
            }

            layoutView.findViewById<CustomButton>(R.id.btnAdd) -> {
                Log.i(
                    "merchantId2===>",
                    "${sessionManager.getSelectedBranch().id}"
                )
                Log.i(
                    "invoicefile===>",
                    "$invoiceFile"
                )
                // Constants.IS_VIEW is set to false on save and back to true on cancel or when a
                // new item is started.
                Constants.IS_VIEW = false
                if (cashLimitExpense > 0) {
                    getDate()
                    val date = requireView().findViewById<CustomEditText>(R.id.etDateExpense).text.toString().trim()
                    // The form values are read into locals before validation so that isValid and
                    // the later steps all see the same values.
                    val accountHeadId = accountHeadId
                    val nature = layoutView.findViewById<CustomEditText>(R.id.etItem).text.toString().trim()
                    val invoiceNo = layoutView.findViewById<CustomEditText>(R.id.etBillno).text.toString().trim()
                    val invoiceDate = layoutView.findViewById<CustomEditText>(R.id.etBillDate).text.toString().trim()
                    val paymentModeId = paymentModeId
                    val amount = layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                    val dr = drAccountHeadId
                    val cr = crAccountHeadId
                    val dopId = dopId
                    val invoice = docFile
                    val dateCheck = dateCheck
                    val dop = dopName
                    if (pettyCashViewModel.isValid(
                            date,
                            accountHeadId,
                            nature,
                            invoiceNo,
                            invoiceDate,
                            paymentModeId,
                            amount,
                            dr,
                            cr,
                            dopId,
                            invoice,
                            dateCheck, dop, requireActivity()!!, invoiceFile, gullak.id
                        )
                    ) {

                        val oldAmount = if (!TextUtils.isEmpty(oldAmountForCheckHeadLimit)) {
                            val difference = layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString().toInt() - oldAmountForCheckHeadLimit.toDouble()
                                .toInt()
                            Log.i("DataData", "oldAmount " + oldAmountForCheckHeadLimit.toDouble().toInt())
                            difference
                        } else {
                            layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString().toInt() - 0
                        }

                        // Under a cash limit, the server limit check runs only for "submitted"
                        // items while online. Offline "submitted" or "draft" items and online
                        // "draft" items are added directly. Any other status shows the no-internet
                        // message.
                        if (transactionStatusSlug == "submitted" && isInternetAvailable()) {
                            pettyCashViewModel.checkAccountHeadLimit(
                                sessionManager.getHOId(),
                                sessionManager.getSelectedBranch().id,
                                layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text.toString(),
                                this.drAccountHeadId,
                                oldAmount.toString(),
                                this.dopId
                            )
                        } else if ((transactionStatusSlug == "submitted" || transactionStatusSlug == "draft") && !isInternetAvailable()) {
                            addItem()
                        } else if (transactionStatusSlug == "draft") {
                            addItem()
                        } else {
                            showMsg(Utils.getMsg("no_internet"))
                        }

                    }
                } else {
                    getDate()
                    val date = requireView().findViewById<CustomEditText>(R.id.etDateExpense).text.toString().trim()
                    val accountHeadId = accountHeadId
                    val nature = layoutView.findViewById<CustomEditText>(R.id.etItem).text.toString().trim()
                    val invoiceNo = layoutView.findViewById<CustomEditText>(R.id.etBillno).text.toString().trim()
                    val invoiceDate = layoutView.findViewById<CustomEditText>(R.id.etBillDate).text.toString().trim()
                    val paymentModeId = paymentModeId
                    val amount = layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                    val dr = drAccountHeadId
                    val cr = crAccountHeadId
                    val dopId = dopId
                    val invoice = docFile
                    val dateCheck = dateCheck
                    val dop = dopName
                    if (pettyCashViewModel.isValid(
                            date,
                            accountHeadId,
                            nature,
                            invoiceNo,
                            invoiceDate,
                            paymentModeId,
                            amount,
                            dr,
                            cr,
                            dopId,
                            invoice,
                            dateCheck, dop, requireActivity()!!, invoiceFile, gullak.id
                        )
                    ) {
                        // This computes the same amount difference as the cash-limit branch, for
                        // example 600 - 450 = 150 when editing.
                        val oldAmount = if (!TextUtils.isEmpty(oldAmountForCheckHeadLimit)) {
                            val difference = layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString().toInt() - oldAmountForCheckHeadLimit.toDouble()
                                .toInt()
                            Log.i("DataData", "oldAmount " + oldAmountForCheckHeadLimit.toDouble().toInt())
                            difference
                        } else {
                            layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString().toInt() - 0
                        }

                        // Without a cash limit, every online save goes through the limit check
                        // regardless of status. Offline saves are added only for "submitted" or
                        // "draft" status.
                        if (isInternetAvailable()) {
                            pettyCashViewModel.checkAccountHeadLimit(
                                sessionManager.getHOId(),
                                sessionManager.getSelectedBranch().id,
                                layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text.toString(),
                                this.drAccountHeadId,
                                oldAmount.toString(),
                                this.dopId
                            )
                        } else if ((transactionStatusSlug == "submitted" || transactionStatusSlug == "draft") && !isInternetAvailable()) {
                            addItem()
                        } else {
                            showMsg(Utils.getMsg("no_internet"))
                        }

                    }
                }

            }

            // The pending document and old amount are dropped so they do not carry over into the
            // next item.
            layoutView.findViewById<CustomButton>(R.id.btnCancelItem) -> {
                Constants.IS_VIEW = true
                docFile = null
                oldAmount = ""
                requireActivity()!!.onBackPressed()
            }

            layoutView.findViewById<CustomTextView>(R.id.tvAddItem) -> {
                requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE
                Constants.IS_VIEW = true
                docFile = null

                requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE

                makeFieldEnableItems()
                setVisibilityOfSaveNDelete(false)
                setVisibilityOfAdd(false)

                requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).text =
                    resources.getString(R.string.add_more_amount)

                // The "Branch" placeholder is replaced with branchName for display only.
                // crAccountHeadName itself keeps the placeholder.
                layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                    crAccountHeadName.replace(
                        "Branch", branchName
                    )
                )
                // The first item uses the default Dr head. Later items in a saved gullak (id > 0)
                // copy the locked heads from the first item. Otherwise the Dr head is cleared and
                // must be picked.
                if (arrPettyCashItem.size == 0) {
                    layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                        drAccountHeadName.replace(
                            "Branch", branchName
                        )
                    )
                } else if (gullak.id > 0 && arrPettyCashItem.size > 0) {
                    if (isDrSet) {

                        requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                            View.GONE
                        // The head fields are disabled so a locked head cannot be changed for
                        // later items.
                        etDrAccountHeadAmt?.isClickable = false
                        etDrAccountHeadAmt?.isEnabled = false
                        layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead)
                            .setText(
                                arrPettyCashItem[0].dr_account_head_name.replace(
                                    "Branch",
                                    branchName
                                )
                            )
                        // The id and name are taken from the first item, so every later item posts
                        // against the same head.
                        drAccountHeadId = arrPettyCashItem[0].dr_account_head
                        drAccountHeadName = arrPettyCashItem[0].dr_account_head_name
                    }
                    if (isCrSet) {

                        requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                            View.GONE
                        etCrAccountHeadAmt?.isClickable = false
                        etCrAccountHeadAmt?.isEnabled = false
                        layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead)
                            .setText(
                                arrPettyCashItem[0].cr_account_head_name.replace(
                                    "Branch",
                                    branchName
                                )
                            )
                        crAccountHeadId = arrPettyCashItem[0].cr_account_head
                        crAccountHeadName = arrPettyCashItem[0].cr_account_head_name
                    }
                } else {
                    layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).setText("")
                    drAccountHeadId = 0
                    drAccountHeadName = ""
                }

                layoutView.findViewById<CustomEditText>(R.id.etItem).setText("")
                layoutView.findViewById<CustomEditText>(R.id.etBillno).setText("")
                layoutView.findViewById<CustomEditText>(R.id.etAmount).setText("")

                // When the fragment was opened with a scanned file, its preview is kept instead of
                // resetting to the upload icon.
                if (TextUtils.isEmpty(requireArguments().getString(Constants.SCAN_PATH))) {
                    layoutView.findViewById<ImageView>(R.id.ivUpload)
                        .setImageResource(R.drawable.upload)
                }

                layoutView.findViewById<CustomButton>(R.id.btnAdd).text = getString(R.string.save_item)

                layoutView.findViewById<View>(R.id.llAddItem).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llContent).visibility = View.GONE
                layoutView.findViewById<CustomTextView>(R.id.tvAddItem).visibility = View.GONE
                // "Add more amount" is shown only when the first item carries DOP amount data that
                // is neither empty nor the empty JSON array "[]". With no items, the current
                // visibility is left unchanged.
                if (gullak.petty_cash_items.size > 0) {
                    if (!TextUtils.isEmpty(gullak.petty_cash_items[0].dop_amt_json_data) && gullak.petty_cash_items[0].dop_amt_json_data != "[]") {

                        requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).visibility = View.GONE

                    }
                }
                // Focus moves to the item field and the scroll returns to the top so the new form
                // starts from its first field.
                requireView().findViewById<CustomEditText>(R.id.etItem).requestFocus()
                requireView().findViewById<CustomEditText>(R.id.etItem).setSelection(0)
                requireView().findViewById<CustomEditText>(R.id.etItem).setCursorVisible(true)
                requireView().findViewById<NestedScrollView>(R.id.nestedScroll).scrollTo(0, 0)

                // Resetting these switches btnAdd to adding a new item rather than updating the
                // last edited one.
                isEditPettyCashItem = false
                editItemPosition = -1
            }

            layoutView.findViewById<LinearLayout>(R.id.llPaymentMode), layoutView.findViewById<ImageView>(R.id.ivPaymentMode), layoutView.findViewById<CustomEditText>(
                R.id.etPaymentMode
            ) -> {
                if (!isPaymentModeSingle) {
                    val bundle = Bundle()
                    bundle.putInt("type", 22)
                    bundle.putString("slug", slug)
                    bundle.putString("tag", "GullakFragment")
                    if (activity is FormListActivity)
                        DifferentListActivity.startActivity(
                            requireActivity()!!,
                            bundle
                        )
                    else if (activity is CashbookListActivity)
                        DifferentListActivity.startActivity(
                            requireActivity()!!,
                            bundle
                        )
                    else if (activity is DayCloseActivity)
                        DifferentListActivity.startActivity(
                            requireActivity()!!,
                            bundle
                        )
                    else
                        DifferentListActivity.startActivity(
                            requireActivity()!!,
                            bundle
                        )
                }
            }

            requireView().findViewById<ImageView>(R.id.ivViewRemark) -> {
                // The remark icon opens the remark view, and the maker icon below opens the
                // clarification view.
                openRemarkClarifications(remark = true, clarification = false)
            }

            requireView().findViewById<ImageView>(R.id.ivViewRemarkMaker) -> {
                openRemarkClarifications(remark = false, clarification = true)
            }
        }
    }

}
