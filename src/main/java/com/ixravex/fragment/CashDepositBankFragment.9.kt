package com.ixravex.fragment

import android.graphics.Paint
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.CashDepositBankViewModel
import kotlinx.android.synthetic.main.fragment_cash_deposit_inbank.*
import kotlinx.android.synthetic.main.fragment_cash_deposit_inbank.view.*
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Form for a cash deposit into a bank account for the selected branch, used for both new and saved
 * records; the host activity supplies the Save, Delete, Filter and Add actions.
 */
class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    private lateinit var layoutView: View
    lateinit var cashDepositBankViewModel: CashDepositBankViewModel

    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var arrTransactionStatus: ArrayList<TransactionStatus> = ArrayList()
    /**
     * Stays false unless the caller passes "from_day_cash_book".
     */
    private var fromDayCashBook: Boolean = false

    private var slug = ""

    private var subMenuId: Int = 0

    /**
     * A default-constructed role is used when the caller passes no "permission_role".
     */
    private var permissionRole = PermissionRole()

    private var gullak = Gullak()

    /**
     * An empty value makes every date comparison fall back to the selected branch effective date.
     */
    private var openDate = ""

    private var sdf: DateFormat? = null

    private var branchName = ""

    /**
     * Reads the arguments, wires the host activity and list, then decides which fields and toolbar
     * actions are shown from the role (maker or checker), the record status and the permissions;
     * later steps override earlier ones.
     */
    private fun initUI() {

        disableEmojiInTitle()

        tvAddMoreAmount.paintFlags = tvAddMoreAmount.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // These requests depend only on session data, so they can start before the arguments are
        // read.
        cashDepositBankViewModel.getLastOpenDateBranch(
            sessionManager.userId,
            sessionManager.selectedBranch.id
        )
        cashDepositBankViewModel.getCashBalances(sessionManager.selectedBranch, sessionManager.userId)

        // Precondition: the arguments bundle must carry a Gullak under "gullak"; a missing bundle
        // or key throws a NullPointerException before any field is set up.
        gullak = arguments!!.getParcelable<Parcelable>("gullak")!! as Gullak

        subMenuId = arguments!!.getInt("id", 0)

        // An explicit "slug" argument takes precedence over the record's own slug, which is only
        // the fallback.
        slug = if (arguments!!.containsKey("slug")) arguments!!.getString(
            "slug"
        )!! else gullak.slug

        if (arguments!!.containsKey("permission_role"))
            permissionRole =
                arguments!!.getParcelable<Parcelable>("permission_role")!! as PermissionRole

        if (arguments!!.containsKey("from_day_cash_book"))
            fromDayCashBook = arguments!!.getBoolean("from_day_cash_book")

        tvCDBAccount.text = getSpannableString(getString(R.string.bank_account_ho))
        tvAmount.text = getSpannableString(getString(R.string.cash_deposit))
        tvDate.text = getSpannableString(getString(R.string.date_of_deposit))

        tvDocumentRefCDB.text = getSpannableString(getString(R.string.document_reference))

        // Any host other than the first three is cast to TransactionAllActivity, so hosting this
        // fragment in a different activity throws ClassCastException here.
        if (activity is FormListActivity) {
            (activity as FormListActivity).setListenerOfInteractionWithFragment(this)
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setListenerOfInteractionWithFragment(this)
        } else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setListenerOfInteractionWithFragment(this)
        } else {
            (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this)
        }

        // Status history exists only for saved records; a new record (id 0) leaves the status
        // strip empty.
        if (gullak.id > 0) {
            cashDepositBankViewModel.getTransactionStatus(gullak.transaction_id)
        }

        // Dates are formatted as two-digit day, two-digit month and four-digit year, joined by
        // hyphens, in the device locale.
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        layoutView.rvTransactionStatus.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // This fragment serves as both click listeners; the two empty lists and both false flags
        // leave the adapter with only the status list to show.
        transactionStatusAdapter =
            TransactionStatusAdapter(
                arrTransactionStatus,
                ArrayList(),
                ArrayList(),
                false,
                false,
                this,
                this
            )
        layoutView.rvTransactionStatus.adapter = transactionStatusAdapter

        // The four values fill the placeholders of branch_name_id in order: short code, ashram id,
        // branch name, city.
        branchName = String.format(
            getString(R.string.branch_name_id),
            sessionManager.shortCode, sessionManager.selectedBranch.ashram_id,
            sessionManager.selectedBranch.name,
            sessionManager.selectedBranch.city
        )

        // The subscription and account head requests run only while the fragment is visible to the
        // user, and only once the view model has been assigned.
        if (userVisibleHint) {
            if (this::cashDepositBankViewModel.isInitialized) {
                cashDepositBankViewModel.isSubscribeForMenu(
                    sessionManager.userId,
                    subMenuId
                )
                cashDepositBankViewModel.getAccountHeadAssignments(slug
                    , sessionManager.HOId, sessionManager.selectedBranch.id)
            }

        }

        getScanData()

        // Only a record that is not yet submitted, approved or drafted, and that the role may edit
        // or approve, takes the editable path; everything else takes the read-only path below.
        if (gullak.status_slug != "submitted"
            &&
            gullak.status_slug != "approved"
            &&
            gullak.status_slug != "draft"
            && (permissionRole.edit == 1 || permissionRole.approve == 1)
        ) {
            if (activity is FormListActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if ((activity is CashbookListActivity)) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if (activity is DayCloseActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else {
                // isChecker == 0 is the maker path; any other value is treated as a checker.
                if (sessionManager.isChecker == 0) {
                    if (!TextUtils.isEmpty(gullak.remark)) {
                        etRemarkChecker.setText(gullak.remark)
                        llMakerRemarkChecker.visibility = View.VISIBLE

                        etRemarkChecker.isClickable = false
                        etRemarkChecker.isEnabled = false
                    } else {
                        llMakerRemarkChecker.visibility = View.GONE
                    }

                    if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark)) {
                        llMakerRemark.visibility = View.VISIBLE
                        etMakerRemark.setText(gullak.remark_maker)
                    } else {
                        llMakerRemark.visibility = View.GONE
                    }

                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(gullak.id > 0 && permissionRole.edit == 1)
                    } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(gullak.id > 0)
                        (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                    }

                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                    // This overrides any delete visibility set just above: a saved draft can
                    // always be deleted, and any other record only with the delete permission.
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                    }
                } else {
                    // A checker always sees the checker remark row; whether it can type there
                    // depends only on the edit or approve permission.
                    llMakerRemarkChecker.visibility = View.VISIBLE
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        etRemarkChecker.isClickable = true
                        etRemarkChecker.isEnabled = true

                        (activity as TransactionAllActivity).setVisibilityOfSave(true)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                    } else {
                        etRemarkChecker.isClickable = false
                        etRemarkChecker.isEnabled = false

                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }

                    (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                }
            }
        } else {
            if ((activity is CashbookListActivity)) {
                setButtonsFieldsComeFromEdit()
            } else if ((activity is FormListActivity)) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is DayCloseActivity) {
                setButtonsFieldsComeFromEdit()
            } else if ((activity is TransactionAllActivity)) {

                if (sessionManager.isChecker == 0) {

                    if (gullak.status_slug == "draft") {

                        // A draft without edit or approve permission has its fields disabled, yet
                        // Delete stays visible.
                        if (permissionRole.edit != 1 && permissionRole.approve != 1) {

                            makeFieldDisable()
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                        } else {
                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                        }

                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                    } else if (!TextUtils.isEmpty(gullak.open_day_date)) {

                        // Both ends come from the same comparison; an empty openDate falls back to
                        // the branch effective date.
                        val startCalendarCal =
                            Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.selectedBranch.effective_date,
                                gullak.deposit_date
                            ).first

                        val endCalendarCal: Calendar =
                            Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate)) openDate
                                else
                                    sessionManager.selectedBranch.effective_date,
                                gullak.deposit_date
                            ).second

                        // Only a saved, submitted record whose start falls on or before its end
                        // takes this path, which can show Save; every other case hides Save.
                        if (gullak.id > 0 && gullak.status_slug == "submitted" && startCalendarCal <= endCalendarCal) {

                            // && binds tighter than ||, so this reads as (saved and needs-clarity)
                            // or approved; an approved record matches whatever its id is.
                            if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                                if (!TextUtils.isEmpty(gullak.remark)) {
                                    etRemarkChecker.setText(gullak.remark)
                                    llMakerRemarkChecker.visibility = View.VISIBLE

                                    setClickFalse(etRemarkChecker, ivUpload)
                                    etRemarkChecker.setMaxLines(1)
                                    // Width 0 with weight 1 makes the single-line remark take the
                                    // remaining width of its horizontal row.
                                    etRemarkChecker.layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                        )
                                } else {
                                    llMakerRemarkChecker.visibility = View.GONE

                                }
                            }

                            if (!TextUtils.isEmpty(gullak.remark)) {
                                etRemarkChecker.setText(gullak.remark)
                                llMakerRemarkChecker.visibility = View.VISIBLE

                                setClickFalse(etRemarkChecker, ivUpload)
                                etRemarkChecker.setMaxLines(1)
                                etRemarkChecker.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                    )
                            } else {
                                llMakerRemarkChecker.visibility = View.GONE

                            }

                            if (!TextUtils.isEmpty(
                                    gullak.remark_maker
                                )
                            ) {
                                etMakerRemark.setText(gullak.remark_maker)
                                llMakerRemark.visibility = View.VISIBLE

                                if (gullak.status_slug == "approved") {
                                    setClickFalse(etMakerRemark, ivUpload)
                                }

                            } else {
                                llMakerRemark.visibility = View.GONE
                            }

                            (activity as TransactionAllActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            if (gullak.status_slug == "draft") {
                                (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                            } else {
                                (activity as TransactionAllActivity).setVisibilityOfDelete(
                                    permissionRole.delete == 1
                                )
                            }
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        } else {
                            // Same precedence as above: an approved record matches even when its
                            // id is 0.
                            if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                                if (!TextUtils.isEmpty(gullak.remark)) {
                                    etRemarkChecker.setText(gullak.remark)
                                    llMakerRemarkChecker.visibility = View.VISIBLE

                                    setClickFalse(etRemarkChecker, ivUpload)
                                    etRemarkChecker.setMaxLines(1)
                                    etRemarkChecker.layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                        )
                                } else {
                                    llMakerRemarkChecker.visibility = View.GONE

                                }
                            }

                            if (!TextUtils.isEmpty(gullak.remark)) {
                                etRemarkChecker.setText(gullak.remark)
                                llMakerRemarkChecker.visibility = View.VISIBLE

                                setClickFalse(etRemarkChecker, ivUpload)
                                etRemarkChecker.setMaxLines(1)
                                etRemarkChecker.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                    )
                            } else {
                                llMakerRemarkChecker.visibility = View.GONE

                            }

                            if (!TextUtils.isEmpty(
                                    gullak.remark_maker
                                )
                            ) {
                                etMakerRemark.setText(gullak.remark_maker)
                                llMakerRemark.visibility = View.VISIBLE

                                if (gullak.status_slug == "approved") {
                                    setClickFalse(etMakerRemark, ivUpload)
                                }

                            } else {
                                llMakerRemark.visibility = View.GONE
                            }

                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                        }
                    } else {

                        // Same precedence as above: an approved record matches even when its id is
                        // 0.
                        if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                            if (!TextUtils.isEmpty(gullak.remark)) {
                                etRemarkChecker.setText(gullak.remark)
                                llMakerRemarkChecker.visibility = View.VISIBLE

                                setClickFalse(etRemarkChecker, ivUpload)
                                etRemarkChecker.setMaxLines(1)
                                etRemarkChecker.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                    )
                            } else {
                                llMakerRemarkChecker.visibility = View.GONE

                            }
                        }

                        if (!TextUtils.isEmpty(gullak.remark)) {
                            etRemarkChecker.setText(gullak.remark)
                            llMakerRemarkChecker.visibility = View.VISIBLE

                            setClickFalse(etRemarkChecker, ivUpload)
                            etRemarkChecker.setMaxLines(1)
                            etRemarkChecker.layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                        } else {
                            llMakerRemarkChecker.visibility = View.GONE

                        }

                        if (!TextUtils.isEmpty(
                                gullak.remark_maker
                            )
                        ) {
                            etMakerRemark.setText(gullak.remark_maker)
                            llMakerRemark.visibility = View.VISIBLE

                            if (gullak.status_slug == "approved") {
                                setClickFalse(etMakerRemark, ivUpload)
                            }

                        } else {
                            llMakerRemark.visibility = View.GONE
                        }

                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                    }
                } else {
                    // For a checker, an approved record is fully read-only: both remarks are
                    // locked and Save, Delete, Filter and Add are all hidden.
                    if (gullak.status_slug == "approved") {
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            etRemarkChecker.setText(gullak.remark)
                            llMakerRemarkChecker.visibility = View.VISIBLE

                            setClickFalse(etRemarkChecker, ivUpload)
                            etRemarkChecker.setMaxLines(1)
                            etRemarkChecker.layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                        } else {
                            llMakerRemarkChecker.visibility = View.GONE

                        }

                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            etMakerRemark.setText(gullak.remark_maker)
                            llMakerRemark.visibility = View.VISIBLE

                            setClickFalse(etMakerRemark, ivUpload)
                            etMakerRemark.setMaxLines(1)
                            etMakerRemark.layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                        } else {
                            llMakerRemark.visibility = View.GONE

                        }

                        makeFieldDisable()

                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    } else {
                        // For a checker on any record that is not approved, the maker remark is
                        // locked and the form fields are disabled; at most the checker remark
                        // stays editable.
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            etMakerRemark.setText(gullak.remark_maker)
                            llMakerRemark.visibility = View.VISIBLE

                            setClickFalse(etMakerRemark, ivUpload)
                            etMakerRemark.setMaxLines(1)
                            etMakerRemark.layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                        } else {
                            llMakerRemark.visibility = View.GONE
                        }

                        makeFieldDisable()

                        llMakerRemarkChecker.visibility = View.VISIBLE
                        if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                            etRemarkChecker.isClickable = true
                            etRemarkChecker.isEnabled = true

                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        } else {
                            etRemarkChecker.isClickable = false
                            etRemarkChecker.isEnabled = false

                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        }

                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                        // This repeats the Save decision made above, so the last call decides;
                        // both calls depend on the same permission check.
                        if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                        } else {
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        }
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }
                }
            }
        }

        // This pass runs after the role and status branches, so any fields it disables override
        // what those branches left enabled.
        if (sessionManager.isChecker == 0
            && gullak.id > 0 && gullak.status_slug != "draft"
        ) {
            if (gullak.status_slug != "needs-clarity") {
                if (!TextUtils.isEmpty(gullak.open_day_date)) {
                    val startCalendarCal =
                        Utils.compareBackDate(
                            if (!TextUtils.isEmpty(openDate))
                                openDate
                            else sessionManager.selectedBranch.effective_date,
                            gullak.deposit_date
                        ).first

                    val endCalendarCal: Calendar =
                        Utils.compareBackDate(
                            if (!TextUtils.isEmpty(openDate)) openDate
                            else
                                sessionManager.selectedBranch.effective_date,
                            gullak.deposit_date
                        ).second

                    // The window is counted from the open date, or from the branch effective date
                    // when no open date is known, up to the deposit date, allowing
                    // getFormEditDays() days.
                    val isFormEditable =
                        isFormEditable(
                            if (!TextUtils.isEmpty(openDate)) openDate
                            else
                                sessionManager.selectedBranch.effective_date,
                            gullak.deposit_date, getFormEditDays()
                        )

                    // A submitted record still inside the edit window keeps its other fields
                    // editable, but its deposit date stays locked; outside the window every field
                    // is disabled.
                    if (gullak.id > 0 && gullak.status_slug == "submitted" && isFormEditable) {
                        etDateBank.isClickable = false
                        etDateBank.isEnabled = false
                    } else {
                        makeFieldDisable()
                    }
                }
                // Runs for every saved maker record that is neither a draft nor needs-clarity,
                // whether or not it has an open day date.
                hideDopDrCrPaymentIcon(false)
            } else {
                // A needs-clarity record keeps its fields editable except the deposit date.
                etDateBank.isClickable = false
                etDateBank.isEnabled = false
            }
        } else if (sessionManager.isChecker == 1
            && gullak.id > 0
            && (permissionRole.edit == 1 || permissionRole.approve == 1)
        ) {
            // A checker with edit or approve permission on a saved record gets the form fields
            // disabled and can only act through the checker remark.
            makeFieldDisable()
        } else if (gullak.id == 0) {
            if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfSave(true)
            } else if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfSave(true)
            } else if (activity is TransactionAllActivity) {
                (activity as TransactionAllActivity).setVisibilityOfSave(true)
            } else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfSave(true)
            }
        }

        // Saved values are applied after all the visibility and enable rules have run, and before
        // the amount is filled in.
        setDataWhenEdit()

        // An empty stored amount leaves the field as laid out rather than writing an empty string
        // into it.
        if (!TextUtils.isEmpty(gullak.amount)) {
            etAmountCDB.setText(gullak.amount)
        }

        // The watcher is attached only after the stored amount is filled in above, so prefilling
        // an existing record does not mark the form as changed; attaching it earlier would flag
        // every opened record as edited.
        etAmountCDB.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setTextChanged(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // An auto-sweep branch with no parent branch is looked up by its parent merchant id; every
        // other branch is looked up by its own id.
        cashDepositBankViewModel.getOpenCloseDateMerchantWise(
            sessionManager.userId,
            if (sessionManager.selectedBranch.parent_branch == 0 && sessionManager.selectedBranch.auto_sweep == 1) {
                sessionManager.selectedBranch.parent_merchant_id
            } else {
                sessionManager.selectedBranch.id
            }
        )
    }
}
