package com.ixravex.fragment

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.CashTransferInterBranchViewModel
import java.io.File
import javax.inject.Inject

public class CashTransferInterBranchFragment() : BaseFragment<FragmentCashTransferInterbranchBinding?>(), GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    @Inject
    lateinit var sessionManager: SessionManager

    private var isTextChanged: Boolean = false

    private lateinit var layoutView: View
    private var invoiceFile: String = ""
    private var docFile: File? = null
    private var gullak: Gullak = Gullak()

    private var isBackPresssPopupCalled: Boolean = false

    lateinit var cashTransferInterBranchViewModel: CashTransferInterBranchViewModel

    /**
     * Runs once a save is stored. The local cash balance is updated whenever merchantId is
     * positive, but the Gullak record is only sent on when online.
     */
    override fun onGullakSuccess(merchantId: Int, cashBalance: String, gullak: Gullak, date: String, fromAddEdit: Boolean, currentTime: String, subMenuId: Int, branch: Branch, paymentModeSlug: String, userId: Int, oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        isTextChanged = false
        // Nothing happens if the fragment is no longer attached to an activity.
        activity?.let {
            if (merchantId > 0) {
                cashTransferInterBranchViewModel.updateCashBalance(sessionManager.userId, merchantId, cashBalance)
                if (isInternetAvailable()) {
                    cashTransferInterBranchViewModel.insertDataInGullak(gullak, date, fromAddEdit, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, isDelete)
                }
            }

            activity!!.runOnUiThread(object : Runnable {
                override fun run() {
                    // Set on both the offline and online paths, before the screen closes.
                    Constants.FROM_DAY_CASHBOOK = true
                    // Offline saves finish here; online saves finish in onSuccessUpdate
                    if (!isInternetAvailable()) {
                        refreshAfterSave()
                        activity!!.onBackPressed()
                    }
                }
            })
        }
    }

    /**
     * Returns true to hold back navigation while the save prompt is open. The dialog answers
     * later, so the value reflects the state before the user chooses.
     */
    fun onBackPress(): Boolean {
        isBackPresssPopupCalled = true
        if (isTextChanged) {
            val btnSave = activity!!.findViewById<CustomTextView>(R.id.ivSave)
            // Only prompts when the host's save button is showing; otherwise unsaved edits are
            // dropped without asking.
            if (btnSave.visibility == View.VISIBLE) {
                object : CustomAlertDialog(activity!!, getString(R.string.do_you_want_to_save), getString(R.string.yes), getString(R.string.no)) {
                    override fun onBtnClick(id: Int) {
                        var isFinish: Boolean = false
                        if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                            onSaveData()
                        } else {
                            setTextChanged(false)
                            isFinish = true
                        }

                        // After "Yes" this stays false; the save callbacks close the screen.
                        if (!isTextChanged() && isFinish) {
                            activity!!.onBackPressed()
                        }
                    }

                }.show()
                return isTextChanged
            }
        }
        return false
    }

    /**
     * Any host other than the first three is cast to TransactionAllActivity. Only DayCloseActivity
     * refreshes for a given date, gullak.currentDate; the others pass "".
     */
    private fun refreshAfterSave() {
        if (activity is FormListActivity) {
            (activity as FormListActivity).setVisibilityOfSave(false)
            (activity as FormListActivity).onRefreshData.onRefreshData("")
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSave(false)
            (activity as CashbookListActivity).onRefreshData.onRefreshData("")
        } else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setVisibilityOfSave(false)
            (activity as DayCloseActivity).onRefreshData.onRefreshData(gullak.currentDate)
        } else {
            (activity as TransactionAllActivity).setVisibilityOfSave(false)
            (activity as TransactionAllActivity).onRefreshData.onRefreshData("")
        }
    }

    override fun onSuccessUpdate() {
        activity!!.runOnUiThread(object : Runnable {
            override fun run() {
                refreshAfterSave()
                activity!!.onBackPressed()
            }
        })
    }

    override fun onGetImageFile(file: File) {
        Log.i("onGetImageFile", "" + file.absolutePath)
        invoiceFile = file.absolutePath
        docFile = file
        layoutView.findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
        // The icon depends on "jpeg" appearing anywhere in the path, so every other type, such as
        // png, gets the PDF icon.
        if (docFile!!.absolutePath.contains("jpeg")) {
            GlideApp.with(activity!!).load(R.drawable.ic_paper).into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
        } else {
            GlideApp.with(activity!!).load(R.drawable.ic_pdf).into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
        }
        // For "/storage/docs/bill.pdf" the label shows "bill.pdf" in place of the upload icon.
        if (docFile!!.absolutePath.contains(".pdf")) {
            layoutView.findViewById<ImageView>(R.id.ivUpload).visibility = View.GONE
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE
            // Show only the file name of the chosen PDF
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).text = file.absolutePath.split("/").get(file.absolutePath.split("/").size - 1)
            layoutView.findViewById<ImageView>(R.id.ivUpload).setImageResource(R.drawable.upload)
        } else {
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.GONE
            layoutView.findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
        }
    }
    private var slug: String = ""
    override fun onClickOfFragmentView(view: View) {
        // Only the "Ctfr-MM" slug changes the save button; onClickFragment runs for every slug.
        if (slug == "Ctfr-MM") {
            // A branch with no parent (parent_branch 0) never gets the save-only button.
            if (sessionManager.selectedBranch.parent_branch == 0) {
                if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfSaveOnly(false)
                } else if (activity is TransactionAllActivity) {
                    (activity as TransactionAllActivity).setVisibilityOfSaveOnly(false)
                }
            } else {
                if (activity is FormListActivity) {
                    // Save-only is hidden for a stored record that is "received", or "submitted"
                    // with mm_received set to 1. New records, with id 0, always show it.
                    if (gullak.id > 0 && gullak.status_slug == "received") {
                        (activity as FormListActivity).setVisibilityOfSaveOnly(false)
                    } else if (gullak.id > 0 && gullak.status_slug == "submitted" && gullak.mm_received == 1) {
                        (activity as FormListActivity).setVisibilityOfSaveOnly(false)
                    } else {
                        (activity as FormListActivity).setVisibilityOfSaveOnly(true)
                    }
                } else if (activity is TransactionAllActivity) {
                    if (gullak.id > 0 && gullak.status_slug == "received") {
                        (activity as TransactionAllActivity).setVisibilityOfSaveOnly(false)
                    } else if (gullak.id > 0 && gullak.status_slug == "submitted" && gullak.mm_received == 1) {
                        (activity as TransactionAllActivity).setVisibilityOfSaveOnly(false)
                    } else {
                        (activity as TransactionAllActivity).setVisibilityOfSaveOnly(true)
                    }
                }
            }
        }
        onClickFragment(view)
    }
}
