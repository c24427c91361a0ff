package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.SessionManager
import javax.inject.Inject

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
        OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed, TransactionStatusClickListener {

    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private lateinit var layoutView: View

    private var fromDayCashBook = false
    private var isPaymentModeSingle = false
    private var isNetBalance = 0
    private var transactionStatusId = 0
    private var paymentModeId = 0
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var arrTransactionStatusSlection = ArrayList<TransactionStatus>()
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    private var arrPaymentMode = ArrayList<PaymentMode>()

    private var supplierName = ""
    private var newSupplierName = ""
    private var userType = ""

    private fun setRbListener() {
        // The two radio buttons are kept exclusive by hand, since each handler unchecks the other.
        // The resulting callback arrives with isChecked false and is ignored, so there is no loop.
        layoutView.findViewById<RadioButton>(R.id.rbNewSupplier).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    layoutView.findViewById<LinearLayout>(R.id.llSupplierPAN).visibility = View.VISIBLE
                    layoutView.findViewById<ImageView>(R.id.ivAddSupplier).visibility = View.GONE
                    layoutView.findViewById<LinearLayout>(R.id.llSupplierName).visibility = View.VISIBLE
                    layoutView.findViewById<LinearLayout>(R.id.llBillForCash).visibility = View.VISIBLE
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).isFocusable = true
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).isFocusableInTouchMode = true
                    layoutView.findViewById<RadioButton>(R.id.rbExistingSupplier).isChecked = false
                    // "N" marks a new supplier and "E" an existing one.
                    userType = "N"
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).hint = getString(R.string.enter_supplier_name)
                    // New and existing names are kept in separate fields, so switching back and
                    // forth restores each one instead of losing typed text.
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).setText(newSupplierName)
                }
            }

        })
        layoutView.findViewById<RadioButton>(R.id.rbExistingSupplier).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    layoutView.findViewById<LinearLayout>(R.id.llSupplierPAN).visibility = View.GONE
                    layoutView.findViewById<LinearLayout>(R.id.llSupplierName).visibility = View.VISIBLE
                    layoutView.findViewById<LinearLayout>(R.id.llBillForCash).visibility = View.VISIBLE
                    layoutView.findViewById<ImageView>(R.id.ivAddSupplier).visibility = View.VISIBLE
                    // The existing-supplier field cannot receive focus, so it cannot be typed
                    // into. The add icon is shown instead.
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).isFocusable = false
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).isFocusableInTouchMode = false
                    layoutView.findViewById<RadioButton>(R.id.rbNewSupplier).isChecked = false
                    userType = "E"
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).hint = getString(R.string.select_supplier)
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).setText(supplierName)
                }
            }

        })
    }


    private fun displaySelectedStatus(gullak: Gullak) {
        arrTransactionStatusForDraftTemp.clear()
        arrTransactionStatusSlection.clear()
        // The loops below walk this copy, so arrTransactionStatus can be cleared and refilled
        // inside the loop without a ConcurrentModificationException.
        arrTransactionStatusSlection.addAll(arrTransactionStatus)

        var submittedStatusId = 0
        var submittedStatusName: String = ""
        var submittedStatusSlug: String = ""

        var approvedStatusId = 0
        var approvedStatusName: String = ""
        var approvedStatusSlug: String = ""

        var needClarityStatusId = 0
        var needClarityStatusName: String = ""
        var needClarityStatusSlug: String = ""

        var draftStatusId = 0
        var draftStatusName: String = ""
        var draftStatusSlug: String = ""

        // Records id, name and slug for the four known statuses. When `slug` is empty it falls
        // back to `status_id`/`status_slug`. A status that is absent keeps id 0 and empty strings,
        // and a duplicate slug overwrites the earlier match.
        for (transaction: TransactionStatus in arrTransactionStatusSlection) {
            if (!TextUtils.isEmpty(transaction.slug)) {
                if (transaction.slug.equals("needs-clarity")) {
                    needClarityStatusId = transaction.id
                    needClarityStatusName = transaction.name
                    needClarityStatusSlug = transaction.slug
                }
            } else {
                if (transaction.status_slug.equals("needs-clarity")) {
                    needClarityStatusId = transaction.status_id
                    needClarityStatusName = transaction.name
                    needClarityStatusSlug = transaction.status_slug
                }
            }

            if (!TextUtils.isEmpty(transaction.slug)) {
                if (transaction.slug.equals("submitted")) {
                    submittedStatusId = transaction.id
                    submittedStatusName = transaction.name
                    submittedStatusSlug = transaction.slug

                }
            } else {
                if (transaction.status_slug.equals("submitted")) {
                    submittedStatusId = transaction.status_id
                    submittedStatusName = transaction.name
                    submittedStatusSlug = transaction.status_slug

                }
            }

            if (!TextUtils.isEmpty(transaction.slug)) {
                if (transaction.slug.equals("approved")) {
                    approvedStatusId = transaction.id
                    approvedStatusName = transaction.name
                    approvedStatusSlug = transaction.slug

                }
            } else {
                if (transaction.status_slug.equals("approved")) {
                    approvedStatusId = transaction.status_id
                    approvedStatusName = transaction.name
                    approvedStatusSlug = transaction.status_slug
                }
            }

            if (!TextUtils.isEmpty(transaction.slug)) {
                if (transaction.slug.equals("draft")) {
                    draftStatusId = transaction.id
                    draftStatusName = transaction.name
                    draftStatusSlug = transaction.slug
                }
            } else {
                if (transaction.status_slug.equals("draft")) {
                    draftStatusId = transaction.status_id
                    draftStatusName = transaction.name
                    draftStatusSlug = transaction.status_slug
                }
            }
        }

        // Every branch condition except the last tests only gullak, fromDayCashBook and the
        // session, so each pass takes the same branch. Only the branches at 184 and 238 depend on
        // the current item. With an empty status list this loop never runs and nothing is rebuilt.
        for (transaction: TransactionStatus in arrTransactionStatusSlection) {
            if (gullak.status_slug.equals("needs-clarity") && (sessionManager.isChecker == 0)) {
                arrTransactionStatus.clear()
                transactionStatusSlug = submittedStatusSlug
                transactionStatusName = submittedStatusName
                transactionStatusId = submittedStatusId
                val tempTS = TransactionStatus()
                tempTS.status_id = submittedStatusId
                tempTS.name = submittedStatusName
                tempTS.status_slug = submittedStatusSlug
                tempTS.selected = gullak.status_slug.equals("needs-clarity")
                arrTransactionStatus.add(tempTS)
                break
            } else if (gullak.status_slug.equals("needs-clarity")) {
                transaction.selected = transaction.status_slug.equals("needs-clarity")
                transactionStatusId = needClarityStatusId
            } else if (gullak.status_slug.equals("approved")) {
                arrTransactionStatus.clear()
                val tempTS = TransactionStatus()
                tempTS.status_id = approvedStatusId
                tempTS.name = approvedStatusName
                tempTS.status_slug = approvedStatusSlug
                tempTS.selected = gullak.status_slug.equals("approved")
                arrTransactionStatus.add(tempTS)
                break
            } else if (gullak.id > 0 && gullak.status_slug.equals("submitted")
                    && fromDayCashBook && sessionManager.isChecker == 0) {
                arrTransactionStatus.clear()
                val tempTS = TransactionStatus()
                tempTS.status_id = submittedStatusId
                tempTS.name = submittedStatusName
                tempTS.status_slug = submittedStatusSlug
                // This compares against the looked-up slug. If no submitted status exists, that
                // slug is empty and nothing is selected.
                tempTS.selected = gullak.status_slug.equals(submittedStatusSlug)
                arrTransactionStatus.add(tempTS)
                break
            } else if (gullak.id > 0 && gullak.status_slug.equals("submitted") && sessionManager.isChecker == 0) {
                arrTransactionStatus.clear()
                val tempTS = TransactionStatus()
                tempTS.status_id = submittedStatusId
                tempTS.status_name = submittedStatusName
                tempTS.status_slug = submittedStatusSlug
                tempTS.selected = gullak.status_slug.equals("submitted")
                arrTransactionStatus.add(tempTS)
                break
            } else if (gullak.id > 0 && gullak.status_slug.equals("submitted") && sessionManager.isChecker == 1) {
                // only the first status in the list is looked at
                val transactionStatus = arrTransactionStatus.firstOrNull()
                if (transactionStatus != null && transactionStatus.status_slug.equals("needs-clarity")) {
                    transactionStatus.selected = true
                    transactionStatusId = transactionStatus.id
                    transactionStatusName = transactionStatus.name
                    transactionStatusSlug = transactionStatus.status_slug
                }
            } else if (gullak.id > 0 && gullak.status_slug.equals("draft") && sessionManager.isChecker == 0) {
                // There is no break here, so the list is rebuilt on every pass. It always ends as
                // two entries, submitted then draft, with draft selected.
                arrTransactionStatus.clear()
                val tempTS = TransactionStatus()
                tempTS.status_id = submittedStatusId
                tempTS.status_name = submittedStatusName
                tempTS.status_slug = submittedStatusSlug
                arrTransactionStatus.add(tempTS)

                val tempTS1 = TransactionStatus()
                tempTS1.status_id = draftStatusId
                tempTS1.status_name = draftStatusName
                tempTS1.status_slug = draftStatusSlug
                tempTS1.selected = gullak.status_slug.equals("draft")
                arrTransactionStatus.add(tempTS1)
            } else {
                // The preference is the reverse of the first loop: `status_slug` is used when
                // present, otherwise `slug`.
                transaction.selected = (if (!TextUtils.isEmpty(transaction.status_slug)) transaction.status_slug else transaction.slug).equals(gullak.status_slug)
            }
        }

        // Snapshot of the list after the rebuild. It must come after the loop to capture the
        // replaced entries.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)
        // This must follow every change above so the adapter redraws the rebuilt list and
        // selection flags.
        transactionStatusAdapter.notifyDataSetChanged()

        // This runs after the loop, so for a checker on a submitted entry it replaces whatever the
        // loop set with the needs-clarity values. These are 0 and empty when that status was not
        // found.
        if (sessionManager.isChecker == 1 && gullak.status_slug.equals("submitted")) {
            transactionStatusId = needClarityStatusId
            transactionStatusName = needClarityStatusName
            transactionStatusSlug = needClarityStatusSlug
        }
    }

    // to get the Net Balance is on/off
    override fun onIsSubscribeForMenu(isNetBalance: Int) {
        this.isNetBalance = isNetBalance
    }

    private var paymentModeName = ""
    private var paymentModeSlug = ""

    // a single payment mode is filled in directly and its picker icon is hidden
    override fun onGetPaymentMode(arrPaymentMode: ArrayList<PaymentMode>) {
        // With an empty list the size is 0, so the else branch runs and the picker icon is shown.
        if (arrPaymentMode.size == 1) {
            // The fields are set before posting so the Runnable reads the chosen values when it
            // runs on the UI thread.
            paymentModeId = arrPaymentMode[0].payment_mode_id
            paymentModeName = arrPaymentMode[0].name
            paymentModeSlug = arrPaymentMode[0].payment_modes_slug
            // This is set only here and is not cleared in the else branch.
            isPaymentModeSingle = true
            // View changes are posted to the UI thread because this callback may arrive on another
            // thread. `activity!!` and `view!!` throw if the fragment is detached or its view is
            // gone by then.
            activity!!.runOnUiThread(object : Runnable {
                override fun run() {
                    view!!.findViewById<CustomEditText>(R.id.etPaymentMode).setText(paymentModeName)
                    view!!.findViewById<CustomEditText>(R.id.etPaymentModeInItem).setText(paymentModeName)
                    view!!.findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
                }
            })
        } else {
            activity!!.runOnUiThread(object : Runnable {
                override fun run() {
                    view!!.findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
                }
            })
        }
    }
}
