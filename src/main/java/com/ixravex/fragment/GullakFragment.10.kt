package com.ixravex.fragment

import android.graphics.Paint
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
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.GullakViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * This is the form for a single gullak entry. It is hosted by FormListActivity,
 * CashbookListActivity, DayCloseActivity or TransactionAllActivity, registers itself with the
 * host, and sets the host's Save, Delete, Filter and Add buttons. Those buttons depend on the
 * entry's status, the maker/checker flag and the role rights.
 */
class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView, OnItemClick,
    OnInteractionWithFragment, TransactionStatusClickListener {
    private lateinit var layoutView: View
    private var subMenuId: Int = 0
    private var slug: String = ""

    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var gullakViewModel: GullakViewModel
    lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var sdf: DateFormat? = null
    /**
     * While openDate is empty, the branch's effective_date is used as the base date in the
     * edit-window checks.
     */
    private var openDate = ""
    /**
     * This list is handed to the status adapter in initUI.
     */
    private var arrTransactionStatus: ArrayList<TransactionStatus> =
        arrayListOf()
    /**
     * This default is kept when no permission_role argument is given.
     */
    private var permissionRole: PermissionRole = PermissionRole()
    /**
     * This placeholder is replaced by the required gullak argument in initUI.
     */
    private var gullak: Gullak = Gullak()
    private var fromDayCashBook = false
    private var branchName = "";

    // Fills the labels, reads the arguments, wires the status list and sets the fields
    // and the activity's buttons from the user's role and the gullak's status.
    private fun initUI() {
        disableEmojiInTitle()
        // OR-ing the flag keeps the text's existing paint flags and only adds the underline.
        requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).paintFlags =
            requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Both loads use only session data, so they can start before the arguments are read.
        gullakViewModel.getLastOpenDateBranch(
            sessionManager.getUserId(),
            sessionManager.getSelectedBranch().id
        )
        gullakViewModel.getCashBalances(
            sessionManager.getSelectedBranch(),
            sessionManager.getUserId()
        )

        requireView().findViewById<CustomTextView>(R.id.tvAmount)
            .setText(getSpannableString(getString(R.string.cash_receipt)))
        requireView().findViewById<CustomTextView>(R.id.tvDate)
            .setText(getSpannableString(getString(R.string.receipt_date)))
        requireView().findViewById<CustomTextView>(R.id.tvDocumentRef)
            .setText(getSpannableString(getString(R.string.document_reference)))
        requireView().findViewById<CustomTextView>(R.id.tvReason)
            .setText(getSpannableString(getString(R.string.reason_for_receipt)))
        requireView().findViewById<CustomTextView>(R.id.tvCrAccountHead)
            .setText(getSpannableString(getString(R.string.credit_account_head)))
        requireView().findViewById<CustomTextView>(R.id.tvDrAccountHead)
            .setText(getSpannableString(getString(R.string.debit_account_head)))
        requireView().findViewById<CustomTextView>(R.id.tvRefundRemark)
            .setText(getSpannableString(getString(R.string.refund_remark)))
        // The format is a two-digit day and month with a four-digit year, dash-separated, in the
        // device's default locale.
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // The gullak argument is required: a missing argument bundle or a missing gullak entry
        // throws a NullPointerException. Below, id 0 marks a new entry and id > 0 a saved one.
        gullak = arguments!!.getParcelable<Gullak>("gullak")!!
        // An explicit slug argument overrides the entry's own slug. The result selects the
        // account-head assignments loaded below.
        slug =
            if (arguments!!.containsKey("slug")) arguments!!.getString("slug")!! else gullak.slug
        // A missing id defaults to 0. Only 74 changes the labels below, and the same id is sent to
        // isSubscribeForMenu.
        subMenuId = arguments!!.getInt("id", 0)
        // This argument is optional. Without it, permissionRole keeps its default
        // PermissionRole(), and every edit, approve and delete check below compares its fields to
        // 1.
        if (arguments!!.containsKey("permission_role")) {
            permissionRole = arguments!!.getParcelable<PermissionRole>("permission_role")!!
        }
        // Without this flag fromDayCashBook stays false.
        if (arguments!!.containsKey("from_day_cash_book")) {
            fromDayCashBook = arguments!!.getBoolean("from_day_cash_book")
        }
        // Only menu id 74 relabels the payment-mode and DOP fields with receipt wording.
        if (subMenuId == 74) {
            requireView().findViewById<CustomTextView>(R.id.tvPaymentMode).text =
                resources.getString(R.string.receipt_mode)
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).hint =
                resources.getString(R.string.select_receipt_mode)
            requireView().findViewById<CustomTextView>(R.id.tvDop).text =
                resources.getString(R.string.reason_for_receipt)
            requireView().findViewById<CustomEditText>(R.id.etDop).hint =
                resources.getString(R.string.select_receipt_mode)
        }
        // The final else casts without a check. The host must be one of these four activities, or
        // a ClassCastException is thrown here. Later branches reach TransactionAllActivity by
        // elimination and rely on the same rule.
        if (activity is FormListActivity) {
            (activity as FormListActivity).setListenerOfInteractionWithFragment(this)
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setListenerOfInteractionWithFragment(this)
        } else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setListenerOfInteractionWithFragment(this)
        } else {
            (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this)
        }
        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The adapter receives the fragment's arrTransactionStatus list, and the fragment serves
        // as both of its listeners.
        transactionStatusAdapter =
            TransactionStatusAdapter(
                arrTransactionStatus,
                arrayListOf(),
                arrayListOf(),
                false,
                false,
                this,
                this
            )
        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus).adapter =
            transactionStatusAdapter

        // The values fill the branch_name_id format string in order: short code, ashram_id, branch
        // name, city.
        branchName = String.format(
            getString(R.string.branch_name_id),
            sessionManager.getShortCode(),
            sessionManager.getSelectedBranch().ashram_id,
            sessionManager.getSelectedBranch().name,
            sessionManager.getSelectedBranch().city
        )

        // These loads run only while the fragment is the page visible to the user.
        if (userVisibleHint && ::gullakViewModel.isInitialized) {
            // The transaction status list is fetched only for saved entries (id > 0).
            if (gullak.id > 0) {
                gullakViewModel.getTransactionStatus(gullak.transaction_id)
            }
            gullakViewModel.isSubscribeForMenu(
                sessionManager.getUserId(),
                subMenuId
            )
            gullakViewModel.getAccountHeadAssignments(
                slug,
                sessionManager.getHOId(),
                sessionManager.getSelectedBranch().id
            )
        }
        getScanData()
        // This is the editable path: the status is none of submitted, approved or draft
        // (needs-clarity, for example), and the role grants edit or approve. Everything else goes
        // to the branch below, including every user with neither right.
        if (gullak.status_slug != "submitted" && gullak.status_slug != "approved" && gullak.status_slug != "draft" && (permissionRole.edit == 1 || permissionRole.approve == 1)) {
            if (activity is FormListActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if (activity is DayCloseActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if (activity is CashbookListActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if (sessionManager.getIsChecker() == 0) {
                // The maker sees the checker's remark read-only when there is one; otherwise the
                // row is hidden.
                if (!TextUtils.isEmpty(gullak.remark)) {
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                        .setText(gullak.remark)
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable =
                        false
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled =
                        false

                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                        View.GONE
                }
                // maker -> when come from edit
                if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark)) {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                        .setText(gullak.remark_maker)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.GONE
                }
                if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark)) {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                        .setText(gullak.remark_maker)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.GONE
                }
                // needs-clarity entries offer Save only to users with edit permission.
                if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                    (activity as TransactionAllActivity).setVisibilityOfSave(
                        gullak.id > 0 && permissionRole.edit == 1
                    )
                } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as TransactionAllActivity).setVisibilityOfSave(
                        gullak.id > 0
                    )
                }
                (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                // Delete is shown only for saved entries; apart from draft it also needs delete
                // permission.
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0)
                } else {
                    (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                }
            } else {
                // On the checker path the checker remark row is always shown. Delete still needs
                // id > 0 and delete permission.
                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                    View.VISIBLE
                // With edit or approve the form is locked, and the checker gets Save but not
                // Filter or Add.
                if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                    makeFieldDisable()

                    // This is called after makeFieldDisable so the checker can still pick both
                    // account heads.
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
                        .setClickTrue(requireView().findViewById(R.id.ivDrAccountHead))
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead)
                        .setClickTrue(requireView().findViewById(R.id.ivCrAccountHead))
                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                } else {
                    // disable checker remark
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable =
                        false
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled =
                        false

                    (activity as TransactionAllActivity).setVisibilityOfSave(false)
                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                    (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                }
                (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }
        } else {
            // On the non-editable path the three list hosts share setButtonsFieldsComeFromEdit.
            // Only TransactionAllActivity splits by maker or checker and by status.
            if (activity is CashbookListActivity) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is DayCloseActivity) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is FormListActivity) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is TransactionAllActivity) {
                if (sessionManager.getIsChecker() == 0) {
                    // For a maker's draft, Save and Delete need edit or approve. Without either,
                    // the form is locked and both buttons are hidden.
                    if (gullak.status_slug == "draft") {
                        if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                        } else {
                            makeFieldDisable()
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                        }
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                    } else {
                        // Only entries with an open_day_date compare their receipt_date against a
                        // base date. The base is openDate, or the branch's effective_date while
                        // openDate is empty. fromDate <= toDate decides whether a submitted entry
                        // keeps Save and Delete.
                        if (!TextUtils.isEmpty(gullak.open_day_date)) {
                            val fromDate = Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.getSelectedBranch().effective_date,
                                gullak.receipt_date
                            ).first
                            val toDate = Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.getSelectedBranch().effective_date,
                                gullak.receipt_date
                            ).second
                            isFormEditable(
                                if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.getSelectedBranch().effective_date,
                                gullak.receipt_date,
                                formEditDays
                            )
                            // A submitted entry still within the date window shows its remarks
                            // read-only. Save follows edit permission and Delete follows delete
                            // permission, independent of the id.
                            if (gullak.id > 0 && gullak.status_slug == "submitted" && fromDate <= toDate) {
                                if (!TextUtils.isEmpty(gullak.remark)) {
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                        .setText(
                                            gullak.remark
                                        )
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                        .setClickFalse(
                                            requireView().findViewById(
                                                R.id.ivUpload
                                            )
                                        )
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines =
                                        1
                                    // Zero width with weight 1 makes the remark take the remaining
                                    // width of its LinearLayout row.
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                        View.GONE
                                }
                                if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                        .setText(
                                            gullak.remark_maker
                                        )
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                        View.VISIBLE
                                    if (gullak.status_slug == "approved") {
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                            .setClickFalse(
                                                requireView().findViewById(R.id.ivUpload)
                                            )
                                    }
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                        View.GONE
                                }
                                (activity as TransactionAllActivity).setVisibilityOfSave(permissionRole.edit == 1)
                                (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                                (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                                (activity as TransactionAllActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                            } else {
                                // Kotlin binds && before ||, so this reads (id > 0 &&
                                // needs-clarity) || approved. An approved entry takes this branch
                                // whatever its id, while needs-clarity also needs a saved id.
                                // Either way the remark rows are filled read-only and
                                // makeFieldDisable locks the form.
                                if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                                    if (!TextUtils.isEmpty(gullak.remark)) {
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                            .setText(
                                                gullak.remark
                                            )
                                        requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                            View.VISIBLE
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                            .setClickFalse(
                                                requireView().findViewById(
                                                    R.id.ivUpload
                                                )
                                            )
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines =
                                            1
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                                    } else {
                                        requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                            View.GONE
                                    }
                                    if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                            .setText(
                                                gullak.remark_maker
                                            )
                                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                            View.VISIBLE
                                        if (gullak.status_slug == "approved") {
                                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                                .setClickFalse(
                                                    requireView().findViewById(R.id.ivUpload)
                                                )
                                        }
                                    } else {
                                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                            View.GONE
                                    }
                                    makeFieldDisable()
                                }
                                // The remark rows are filled again after the status branch, so
                                // they are set whether or not that branch ran. Save, Filter and
                                // Add are hidden on this whole path.
                                if (!TextUtils.isEmpty(gullak.remark)) {
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                        .setText(
                                            gullak.remark
                                        )
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                        .setClickFalse(
                                            requireView().findViewById(
                                                R.id.ivUpload
                                            )
                                        )
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines =
                                        1
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                        View.GONE
                                }
                                if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                        .setText(
                                            gullak.remark_maker
                                        )
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                        View.VISIBLE
                                    if (gullak.status_slug == "approved") {
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                            .setClickFalse(
                                                requireView().findViewById(R.id.ivUpload)
                                            )
                                    }
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                        View.GONE
                                }
                                (activity as TransactionAllActivity).setVisibilityOfSave(false)
                                (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                                (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                            }
                        } else {
                            // This uses the same precedence as the branch above: approved alone is
                            // enough, and needs-clarity also needs id > 0.
                            if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                                if (!TextUtils.isEmpty(gullak.remark)) {
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                        .setText(
                                            gullak.remark
                                        )
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                        .setClickFalse(
                                            requireView().findViewById(
                                                R.id.ivUpload
                                            )
                                        )
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines =
                                        1
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                        View.GONE
                                }
                                if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                        .setText(
                                            gullak.remark_maker
                                        )
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                        View.VISIBLE
                                    if (gullak.status_slug == "approved") {
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                            .setClickFalse(
                                                requireView().findViewById(R.id.ivUpload)
                                            )
                                    }
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                        View.GONE
                                }
                                makeFieldDisable()
                            }
                            // Remark rows are filled regardless of status. Save, Filter and Add
                            // are hidden on every entry without an open_day_date.
                            if (!TextUtils.isEmpty(gullak.remark)) {
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                    .setText(
                                        gullak.remark
                                    )
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                    View.VISIBLE
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                    .setClickFalse(
                                        requireView().findViewById(
                                            R.id.ivUpload
                                        )
                                    )
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines =
                                    1
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                    View.GONE
                            }
                            if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                    .setText(
                                        gullak.remark_maker
                                    )
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                    View.VISIBLE
                                if (gullak.status_slug == "approved") {
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                        .setClickFalse(
                                            requireView().findViewById(R.id.ivUpload)
                                        )
                                }
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                    View.GONE
                            }
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        }
                    }
                } else {
                    // A checker on an approved entry gets both remarks read-only, a locked form
                    // and every action button hidden.
                    if (gullak.status_slug == "approved") {
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                .setText(
                                    gullak.remark
                                )
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                View.VISIBLE
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                .setClickFalse(
                                    requireView().findViewById(R.id.ivUpload)
                                )
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines =
                                1
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                View.GONE
                        }
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setText(
                                    gullak.remark_maker
                                )
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                View.VISIBLE
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setClickFalse(
                                    requireView().findViewById(R.id.ivUpload)
                                )
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).maxLines =
                                1
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                View.GONE
                        }
                        makeFieldDisable()
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    } else {
                        // A checker on any other status always sees the checker remark row and
                        // gets a locked form. Only the checker remark and Save follow edit or
                        // approve.
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                            View.VISIBLE
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setText(
                                    gullak.remark_maker
                                )
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                View.VISIBLE
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setClickFalse(
                                    requireView().findViewById(R.id.ivUpload)
                                )
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).maxLines =
                                1
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                View.GONE
                        }
                        makeFieldDisable()
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                            // enable checker remark
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable =
                                true
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled =
                                true
                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        } else {
                            // disable checker remark
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable =
                                false
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled =
                                false
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        }
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }
                }
            }
        }

        // This second pass runs after the host-specific setup above and can only lock more. It
        // covers makers opening a saved non-draft entry and checkers with edit or approve on a
        // saved entry.
        if (sessionManager.getIsChecker() == 0 && gullak.id > 0 && gullak.status_slug != "draft") {
            if (gullak.status_slug == "needs-clarity") {
                // For needs-clarity only the date is locked, and the other fields keep the state
                // set above.
                requireView().findViewById<CustomEditText>(R.id.etDate).isClickable = false
                requireView().findViewById<CustomEditText>(R.id.etDate).isEnabled = false
            } else {
                if (!TextUtils.isEmpty(gullak.open_day_date)) {
                    val fromDate = Utils.compareBackDate(
                        if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.getSelectedBranch().effective_date,
                        gullak.receipt_date
                    ).first
                    val toDate = Utils.compareBackDate(
                        if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.getSelectedBranch().effective_date,
                        gullak.receipt_date
                    ).second
                    isFormEditable(
                        if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.getSelectedBranch().effective_date,
                        gullak.receipt_date,
                        formEditDays
                    )
                    // A submitted entry still inside the compareBackDate window loses only the
                    // date field. Outside the window, or with any other status, the whole form is
                    // locked.
                    if (gullak.id > 0 && gullak.status_slug == "submitted" && fromDate <= toDate) {
                        requireView().findViewById<CustomEditText>(R.id.etDate).isClickable = false
                        requireView().findViewById<CustomEditText>(R.id.etDate).isEnabled = false
                    } else {
                        makeFieldDisable()
                    }
                }

                // This runs for every saved maker entry that is not needs-clarity, whether or not
                // open_day_date is set.
                hideDopDrCrPaymentIcon(false)
            }
        } else if (sessionManager.getIsChecker() == 1 && gullak.id > 0) {
            // A checker on a saved entry with edit or approve gets a locked form. The account-head
            // pickers are reopened at the end only if edit is granted.
            if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                makeFieldDisable()
            }
        } else if (gullak.id == 0) {
            // new entry: show the save button
            if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfSave(true)
            } else if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfSave(true)
            } else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfSave(true)
            } else if (activity is TransactionAllActivity) {
                (activity as TransactionAllActivity).setVisibilityOfSave(true)
            }
        }
        // The merchant key depends on the branch. A top-level branch (parent_branch 0) with
        // auto_sweep 1 is looked up by parent_merchant_id, and any other branch by its own id. For
        // example, parent_branch 0 with auto_sweep 0 uses the branch id.
        gullakViewModel.getOpenCloseDateMerchantWise(
            sessionManager.getUserId(),
            if (sessionManager.getSelectedBranch().parent_branch == 0 && sessionManager.getSelectedBranch().auto_sweep == 1) sessionManager.getSelectedBranch().parent_merchant_id else sessionManager.getSelectedBranch().id
        )
        setDataWhenEdit()
        if (!TextUtils.isEmpty(gullak.refund_remark)) {
            requireView().findViewById<CustomEditText>(R.id.etRefundRemark)
                .setText(
                    gullak.refund_remark
                )
        }
        // The refund remark row is always hidden here, even when its text was filled above.
        requireView().findViewById<LinearLayout>(R.id.llRefundRemark).visibility = View.GONE
        // Empty values from gullak are skipped, so those fields keep what they already hold.
        // Non-empty ones are written after setDataWhenEdit.
        if (!TextUtils.isEmpty(gullak.amount)) {
            requireView().findViewById<CustomEditText>(R.id.etAmount).setText(
                gullak.amount
            )
        }
        if (!TextUtils.isEmpty(gullak.receipt_date)) {
            requireView().findViewById<CustomEditText>(R.id.etDate)
                .setText(gullak.receipt_date)
        }
        if (!TextUtils.isEmpty(gullak.refund_remark)) {
            requireView().findViewById<CustomEditText>(R.id.etRefundRemark)
                .setText(gullak.refund_remark)
        }

        // The watchers are attached only after the saved amount, date and refund remark have been
        // written, so loading an entry does not flag the form as changed. From here on every text
        // change, whether typed or set in code, calls setTextChanged(true).
        requireView().findViewById<CustomEditText>(R.id.etAmount)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    setTextChanged(true)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

        requireView().findViewById<CustomEditText>(R.id.etRefundRemark)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    setTextChanged(true)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        // This runs after every makeFieldDisable call above. A user with edit permission therefore
        // always ends with both account-head pickers clickable, even on an entry that was
        // otherwise locked.
        if (permissionRole.edit == 1) {
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
                .setClickTrue(requireView().findViewById(R.id.ivDrAccountHead))
            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead)
                .setClickTrue(requireView().findViewById(R.id.ivCrAccountHead))
        }
    }

}
