package com.ixravex.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.CashTransferInterBranchViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Form for inter-branch and merchant-to-merchant (Ctfr-MM) cash transfers. It registers itself
 * with its host activity, which must be FormListActivity, CashbookListActivity, DayCloseActivity
 * or TransactionAllActivity.
 */
class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(),
    GullakView,
    OnItemClick,
    OnInteractionWithFragment,
    TransactionStatusClickListener {
    lateinit var cashTransferInterBranchViewModel: CashTransferInterBranchViewModel
    private var crAccountHeadId: Int = 0
    private var drAccountHeadId: Int = 0
    private var fromDayCashBook: Boolean = false
    private var isParentCashBookActive: Int = 0
    private var isSubCashBookActive: Int = 0
    private lateinit var layoutView : View
    private var newSenderMerchantId: Int = 0
    private var parentId: Int = 0
    private var rahebarId: Int = 0
    private lateinit var sdf: DateFormat

    @Inject
    lateinit var sessionManager: SessionManager
    private var subId: Int = 0
    private var subMenuId: Int = 0
    lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var branchName : String = ""
    private var openDate : String = ""
    private var parentBranchId : String = ""
    private var parentBranchName : String = ""
    private var subBranchId : String = ""
    private var subBranchName : String = ""
    private var slug : String = ""

    private var rahebarName : String = ""

    private var arrTransactionStatus = ArrayList<TransactionStatus>()

    private var permissionRole: PermissionRole = PermissionRole()
    private var gullak: Gullak = Gullak()

    // Fills labels and hints, reads the arguments, sets up the transaction status list
    // and decides which fields and buttons are shown or editable.
    private fun initUI()
    {
        disableEmojiInTitle()
        cashTransferInterBranchViewModel.getLastOpenDateBranch(sessionManager.userId, sessionManager.selectedBranch.id)
        cashTransferInterBranchViewModel.getCashBalances(sessionManager.selectedBranch, sessionManager.userId)
        // The sender defaults to the currently selected branch.
        newSenderMerchantId = sessionManager.selectedBranch.id
        requireView().findViewById<CustomTextView>(R.id.tvAmount).text = getSpannableString(getString(R.string.transfer_amount))
        requireView().findViewById<CustomTextView>(R.id.tvDate).text = getSpannableString(getString(R.string.transfer_date))
        requireView().findViewById<CustomTextView>(R.id.tvAmount).text = getSpannableString(getString(R.string.transfer_amount))
        requireView().findViewById<CustomTextView>(R.id.tvSenderBranch).text = getSpannableString(getString(R.string.sender_branch))
        requireView().findViewById<CustomTextView>(R.id.tvReceiverBranch).text = getSpannableString(getString(R.string.receiver_branch))
        requireView().findViewById<CustomTextView>(R.id.tvDocumentRef).text = getSpannableString(getString(R.string.document_reference))
        requireView().findViewById<CustomTextView>(R.id.tvRemark).text = getSpannableString(getString(R.string.remark))
        requireView().findViewById<CustomTextView>(R.id.tvReceiverMerchant).text = getSpannableString(getString(R.string.receiver_branch))
        requireView().findViewById<CustomTextView>(R.id.tvReceiverRahebar).text = getSpannableString(getString(R.string.receiver_rahebar))
        requireView().findViewById<CustomTextView>(R.id.tvSenderMerchant).text = getSpannableString(getString(R.string.sender_branch))



        if(requireArguments().containsKey("from_day_cash_book"))
        {
            fromDayCashBook = requireArguments().getBoolean("from_day_cash_book")
        }
        if(requireArguments().containsKey("gullak"))
        {
            // The key being present is not enough: a null parcel under "gullak" makes the !!
            // throw. Without the key, the empty Gullak default stays and the form opens as a new
            // record (id 0).
            gullak = requireArguments().getParcelable("gullak")!!
        }
        // Without an "id" argument subMenuId is 0. That 0 then also picks the second account-head
        // type below, because only 78 selects the first.
        subMenuId = requireArguments().getInt("id", 0)
        Log.i("subMenuId",subMenuId.toString())
        // A present "slug" key holding null throws on !!. With no key, the slug comes from the
        // loaded gullak.
        slug = if(requireArguments().containsKey("slug")) requireArguments().getString("slug")!!
        else
            gullak.slug

        if(requireArguments().containsKey("permission_role"))
        {
            permissionRole = requireArguments().getParcelable("permission_role")!!

        }
        Log.i("permissionRole",permissionRole.delete.toString())

        // Priority is the argument first, then the gullak merchant_id when it is positive, then
        // the selected branch id. A new record (empty Gullak) therefore lands on the selected
        // branch.
        parentId = if(requireArguments().containsKey("PARENT_ID"))
            requireArguments().getInt("PARENT_ID")
        else if(gullak.merchant_id>0)
            gullak.merchant_id
        else
            sessionManager.selectedBranch.id

        // Priority is the argument first, then a non-empty gullak value, then the selected
        // branch's parent_merchant_id turned into a string.
        parentBranchId = if(requireArguments().containsKey("PARENT_BRANCH_ID"))
            requireArguments().getString("PARENT_BRANCH_ID")!!
        else if(!TextUtils.isEmpty(gullak.merchant_branch_id))
            gullak.merchant_branch_id
        else
            sessionManager.selectedBranch.parent_merchant_id.toString()

        parentBranchName = if(requireArguments().containsKey("PARENT_BRANCH_NAME"))
            requireArguments().getString("PARENT_BRANCH_NAME")!!
        else if(!TextUtils.isEmpty(gullak.merchant_name))
            gullak.merchant_name
        else
            sessionManager.selectedBranch.name

        rahebarId = if(requireArguments().containsKey("rahebar_id"))
            requireArguments().getInt("rahebar_id")
        else if(gullak.rahebar_id >0)
            gullak.rahebar_id.toInt()
        else
            sessionManager.selectedBranch.rahebar_id.toInt()

        rahebarName = if(requireArguments().containsKey("rahebar_name"))
            requireArguments().getString("rahebar_name")!!
        else if(!TextUtils.isEmpty(gullak.merchant_name))
            gullak.merchant_name
        else
            sessionManager.selectedBranch.rahebar_name

        // Same priority as parentId: argument first, then a positive sub_merchant_id, then the
        // selected branch id.
        subId = if(requireArguments().containsKey("SUB_ID"))
            requireArguments().getInt("SUB_ID")
        else if(gullak.sub_merchant_id>0)
            gullak.sub_merchant_id
        else
            sessionManager.selectedBranch.id

        // Falls back to the selected branch's parent_merchant_id, the same fallback used for
        // parentBranchId.
        subBranchId = if(requireArguments().containsKey("SUB_BRANCH_ID"))
            requireArguments().getString("SUB_BRANCH_ID")!!
        else if(!TextUtils.isEmpty(gullak.sub_branch_id))
            gullak.sub_branch_id
        else
            sessionManager.selectedBranch.parent_merchant_id.toString()

        subBranchName = if(requireArguments().containsKey("SUB_BRANCH_NAME"))
            requireArguments().getString("SUB_BRANCH_NAME")!!
        else if(!TextUtils.isEmpty(gullak.sub_branch))
            gullak.sub_branch
        else
            sessionManager.selectedBranch.name

        // Bundle.getInt returns 0 for a missing key, so a missing, zero or negative argument falls
        // back to the selected branch's cash_book_active.
        isParentCashBookActive = if(requireArguments().getInt( "is_parent_cash_book_active")>0)
            requireArguments().getInt( "is_parent_cash_book_active")
        else
            sessionManager.selectedBranch.cash_book_active

        // Same rule as the parent flag: 0 or less falls back to the selected branch's
        // cash_book_active.
        isSubCashBookActive = if(requireArguments().getInt( "is_sub_cash_book_active")>0)
            requireArguments().getInt( "is_sub_cash_book_active")
        else
            sessionManager.selectedBranch.cash_book_active

        // The host must be one of these four activities. Any other host falls through to the last
        // branch, and that cast throws ClassCastException.
        if (activity is FormListActivity) {
            (activity as FormListActivity).setListenerOfInteractionWithFragment(this@CashTransferInterBranchFragment)

        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setListenerOfInteractionWithFragment(this@CashTransferInterBranchFragment)
        }  else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setListenerOfInteractionWithFragment(this@CashTransferInterBranchFragment)
        }  else {
            (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this@CashTransferInterBranchFragment)
        }
        // Dates use the day-month-year pattern dd-MM-yyyy in the device's default locale.
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Transaction statuses scroll horizontally.
        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus).layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        // The adapter shares arrTransactionStatus, so filling that list and notifying the adapter
        // is what updates the status row.
        transactionStatusAdapter = TransactionStatusAdapter(
            arrTransactionStatus, ArrayList<ViewTransactionStatus>(), ArrayList<SubMenu>(),
            false,
            false,
            this,
            this
        )

        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus).adapter = transactionStatusAdapter

        // branch_name_id takes four arguments in this order: short code, ashram id, branch name,
        // city.
        branchName = String.format(
            getString(R.string.branch_name_id),
            sessionManager.shortCode,
            sessionManager.selectedBranch.ashram_id,
            sessionManager.selectedBranch.name, sessionManager.selectedBranch.city
        )
        setDataWhenEdit()
        // A top-level branch (parent_branch == 0) with auto_sweep == 1 looks up dates under its
        // parent_merchant_id; every other branch uses its own id. For example, parent_branch = 0,
        // auto_sweep = 1, parent_merchant_id = 12 and id = 40 query merchant 12.
        cashTransferInterBranchViewModel.getOpenCloseDateMerchantWise(sessionManager.userId, if(sessionManager.selectedBranch.parent_branch==0 && sessionManager.selectedBranch.auto_sweep==1) sessionManager.selectedBranch.parent_merchant_id else sessionManager.selectedBranch.id)
        // Subscription, status and account-head lookups run only while the fragment is the visible
        // page.
        if (userVisibleHint && cashTransferInterBranchViewModel != null) {
            cashTransferInterBranchViewModel.isSubscribeForMenu(sessionManager.userId,subMenuId)
            // Only a saved record (id > 0) has a transaction status to fetch.
            if(gullak.id>0)
                cashTransferInterBranchViewModel.getTransactionStatus(gullak.transaction_id)
            // subMenuId 78 requests account-head type 25 and every other menu id requests 26.
            cashTransferInterBranchViewModel.getAccountHeadAssignments(slug, sessionManager.HOId, if(subMenuId == 78) 25 else 26)
        }
        // Ctfr-MM shows the sender/receiver merchant and receiver rahebar rows and hides the two
        // branch rows. Every other slug does the opposite.
        if (slug == "Ctfr-MM") {
            layoutView.findViewById<CustomTextView>(R.id.tvRahebar).text = getSpannableString(getString(R.string.sender_rahebar))
            layoutView.findViewById<CustomEditText>(R.id.etRahebar).hint = getString(R.string.sender_rahebar)
            layoutView.findViewById<LinearLayout>(R.id.llSenderMerchant).visibility = View.VISIBLE
            layoutView.findViewById<LinearLayout>(R.id.llReceiverMerchant).visibility = View.VISIBLE
            layoutView.findViewById<LinearLayout>(R.id.llReceiverRahebar).visibility = View.VISIBLE
            layoutView.findViewById<LinearLayout>(R.id.llReceiverBranch).visibility = View.GONE
            layoutView.findViewById<LinearLayout>(R.id.llSenderBranch).visibility = View.GONE
        } else {
            layoutView.findViewById<LinearLayout>(R.id.llSenderMerchant).visibility = View.GONE
            layoutView.findViewById<LinearLayout>(R.id.llReceiverMerchant).visibility = View.GONE
            layoutView.findViewById<LinearLayout>(R.id.llReceiverRahebar).visibility = View.GONE
            layoutView.findViewById<LinearLayout>(R.id.llReceiverBranch).visibility = View.VISIBLE
            layoutView.findViewById<LinearLayout>(R.id.llSenderBranch).visibility = View.VISIBLE
        }

        getScanData()
        // This block covers records already submitted, approved or saved as draft, and also any
        // record opened by a user with neither edit nor approve permission. Everything else goes
        // to the else branch further down, which handles users holding edit or approve.
        if ((gullak.status_slug == "submitted")
            || gullak.status_slug == "approved"
            || gullak.status_slug == "draft"
            || !(permissionRole.edit == 1 || permissionRole.approve == 1)
        ) {
            if (activity is FormListActivity) {

                setButtonsFieldsComeFromEdit()

            } else if (activity is CashbookListActivity) {

                setButtonsFieldsComeFromEdit()

            }
            else if (activity is DayCloseActivity) {

                setButtonsFieldsComeFromEdit()

            }
            else if (activity is TransactionAllActivity) {
                // IsChecker == 0 is the maker path. The following else-if branches handle
                // checkers.
                if (sessionManager.IsChecker == 0)
                {
                    if (gullak.status_slug == "draft") {
                        if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                        } else {
                            // A draft opened by a maker without edit or approve is read-only, but
                            // delete stays visible.
                            makeFieldDisable()
                            (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        }
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                    } else if (!TextUtils.isEmpty(gullak.open_day_date)) {
                        // The base date is openDate when it is non-empty and otherwise the branch
                        // effective_date. The same fallback is used in every date comparison
                        // below.
                        val (firstCal, _) = Utils.compareBackDate(
                            if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                            gullak.expense_date
                        )
                        val (_, secondCal) = Utils.compareBackDate(
                            if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                            gullak.expense_date
                        )
                        isFormEditable(
                            if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                            gullak.date_of_transfer,
                            formEditDays
                        )
                        // Same rule as the later check on date_of_transfer, but here the two dates
                        // compared come from expense_date. Only a submitted Ctfr-MM record inside
                        // that window reaches the maker-editable path. Other records fall to the
                        // read-only else branch.
                        if (gullak.id > 0 && gullak.slug == "Ctfr-MM" && gullak.status_slug == "submitted" &&
                            firstCal.compareTo(secondCal) <= 0) {

                            // && binds tighter than ||, so this reads (id > 0 && needs-clarity) ||
                            // approved. An approved record enters the block whatever its id: with
                            // id = 0 and status "approved", (false && false) || true is true.
                            if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved")
                            {
                                if (!TextUtils.isEmpty(gullak.remark))
                                {
                                    requireView().findViewById<CustomEditText>(R.id.etRemark)
                                        .setText(gullak.remark)
                                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                        View.VISIBLE
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etRemark),
                                        requireView().findViewById<ImageView>(R.id.ivUpload)
                                    )
                                    requireView().findViewById<CustomEditText>(R.id.etRemark)
                                        .maxLines = 1
                                    // Width 0 with weight 1 makes the remark take whatever width
                                    // the row has left, rather than its own text width.
                                    requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            1f
                                        )

                                } else
                                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                        View.GONE
                            }
                            // Once a submitted record has mm_received == 1, the maker can no
                            // longer change it, so the fields are locked and save is hidden.
                            if (gullak.id>0 && (gullak.status_slug == "submitted" && gullak.mm_received == 1))
                            {
                                makeFieldDisable()
                                (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            }

                            if (!TextUtils.isEmpty(gullak.remark)) {
                                requireView().findViewById<CustomEditText>(R.id.etRemark)
                                    .setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                    View.VISIBLE
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etRemark),
                                    requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                                requireView().findViewById<CustomEditText>(R.id.etRemark).maxLines =
                                    1
                                requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )

                            } else
                                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                    View.GONE

                            if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                                    .setText(gullak.remark_maker)
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                    View.VISIBLE
                                if (gullak.status_slug == "approved") {
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB),
                                        requireView().findViewById<ImageView>(R.id.ivUpload)
                                    )
                                }


                            } else
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                    View.GONE
                            // This repeats the mm_received rule, because the save visibility set
                            // here is the last call in this branch. A received record keeps save
                            // hidden even when the user has edit permission.
                            if (gullak.id > 0 && (gullak.status_slug == "submitted" && gullak.mm_received == 1))
                            {
                                (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            }
                            else
                            {
                                (activity as TransactionAllActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            }
                            (activity as TransactionAllActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                        }else
                        {
                            // Same precedence as above: an approved record enters this block even
                            // when its id is 0.
                            if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved")
                            {
                                if (!TextUtils.isEmpty(gullak.remark))
                                {
                                    requireView().findViewById<CustomEditText>(R.id.etRemark)
                                        .setText(gullak.remark)
                                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                        View.VISIBLE
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etRemark),
                                        requireView().findViewById<ImageView>(R.id.ivUpload)
                                    )
                                    requireView().findViewById<CustomEditText>(R.id.etRemark)
                                        .maxLines = 1
                                    requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            1f
                                        )

                                } else
                                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                        View.GONE
                            }

                            if (!TextUtils.isEmpty(gullak.remark))
                            {
                                requireView().findViewById<CustomEditText>(R.id.etRemark)
                                    .setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                    View.VISIBLE
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etRemark),
                                    requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                                requireView().findViewById<CustomEditText>(R.id.etRemark).maxLines =
                                    1
                                requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )

                            } else
                                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                    View.GONE

                            if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                                    .setText(gullak.remark_maker)
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                    View.VISIBLE
                                if (gullak.status_slug == "approved") {
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB),
                                        requireView().findViewById<ImageView>(R.id.ivUpload)
                                    )
                                }


                            } else
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                    View.GONE
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                        }
                    } else {
                        // Same precedence as above: an approved record enters this block even when
                        // its id is 0.
                        if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved")
                        {
                            if (!TextUtils.isEmpty(gullak.remark))
                            {
                                requireView().findViewById<CustomEditText>(R.id.etRemark)
                                    .setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                    View.VISIBLE
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etRemark),
                                    requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                                requireView().findViewById<CustomEditText>(R.id.etRemark)
                                    .maxLines = 1
                                requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )

                            } else
                                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                    View.GONE
                        }

                        if (!TextUtils.isEmpty(gullak.remark))
                        {
                            requireView().findViewById<CustomEditText>(R.id.etRemark)
                                .setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                View.VISIBLE
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etRemark),
                                requireView().findViewById<ImageView>(R.id.ivUpload)
                            )
                            requireView().findViewById<CustomEditText>(R.id.etRemark).maxLines =
                                1
                            requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    1f
                                )

                        } else
                            requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                View.GONE

                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                                .setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                View.VISIBLE
                            if (gullak.status_slug == "approved") {
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB),
                                    requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                            }


                        } else
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                View.GONE
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }
                } else if (gullak.status_slug == "approved") {
                    if (!TextUtils.isEmpty(gullak.remark))
                    {
                        requireView().findViewById<CustomEditText>(R.id.etRemark)
                            .setText(gullak.remark)
                        requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                            View.VISIBLE
                        setClickFalse(
                            requireView().findViewById<CustomEditText>(R.id.etRemark),
                            requireView().findViewById<ImageView>(R.id.ivUpload)
                        )
                        requireView().findViewById<CustomEditText>(R.id.etRemark).maxLines =
                            1
                        requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1f
                            )

                    } else
                        requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                            View.GONE

                    if (!TextUtils.isEmpty(gullak.remark_maker)) {
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                            .setText(gullak.remark_maker)
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.VISIBLE
                        setClickFalse(
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB),
                            requireView().findViewById<ImageView>(R.id.ivUpload)
                        )
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).maxLines =
                            1
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).layoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1f
                            )

                    } else
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.GONE
                    makeFieldDisable()
                    (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                    (activity as TransactionAllActivity).setVisibilityOfSave(false)
                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                    (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                } else {
                    if (!TextUtils.isEmpty(gullak.remark_maker)) {
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                            .setText(gullak.remark_maker)
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.VISIBLE
                        setClickFalse(
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB),
                            requireView().findViewById<ImageView>(R.id.ivUpload)
                        )
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).maxLines =
                            1
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).layoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1f
                            )

                    } else
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.GONE
                    makeFieldDisable()
                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                        View.VISIBLE
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        // This must come after makeFieldDisable() above, which would otherwise
                        // leave the checker remark locked.
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isClickable =
                            true
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isEnabled =
                            true
                        (activity as TransactionAllActivity).setVisibilityOfSave(true)
                        (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                    } else {
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isClickable =
                            false
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isEnabled =
                            false
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }

                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    } else {
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                    }
                    (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                }
            }
        } else {
            // Reached only by users holding edit or approve on a record whose status is not
            // submitted, approved or draft.
            if (activity is FormListActivity) {

                setButtonsFieldsWhenNoSubmitApprove()

            } else if (activity is CashbookListActivity) {

                setButtonsFieldsWhenNoSubmitApprove()

            }
            else if (activity is DayCloseActivity) {

                setButtonsFieldsWhenNoSubmitApprove()

            }
            else {
                if (sessionManager.IsChecker == 0) {
                    if (!TextUtils.isEmpty(gullak.remark)) {
                        requireView().findViewById<CustomEditText>(R.id.etRemark).setText(gullak.remark)
                        requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility = View.VISIBLE
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isClickable = false
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isEnabled = false
                    } else
                        requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility = View.GONE
                    if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark)) {
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.VISIBLE
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).setText(
                            gullak.remark_maker
                        )
                    } else
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.GONE

                    // On a maker's needs-clarity record, save depends on edit permission. A draft
                    // always shows save, because its id is already checked as positive.
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(
                            gullak.id > 0 && permissionRole.edit == 1
                        )
                    } else if (gullak.id > 0 && gullak.status_slug == "received" || gullak.status_slug == "cancel-and-return") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                    } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(gullak.id > 0)
                    }
                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                    }
                    // Pending records show save and delete according to the edit and delete
                    // permissions.
                    if (gullak.id > 0 && gullak.status_slug == "pending") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(
                            gullak.id > 0 && permissionRole.edit == 1
                        )
                        (activity as TransactionAllActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }

                } else {
                    // A checker always sees the checker remark row. It is typeable only with edit
                    // or approve.
                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility = View.VISIBLE
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {

                        // Re-enables the remark field so a checker with edit or approve can type
                        // in it.
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isClickable = true
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isEnabled = true
                        (activity as TransactionAllActivity).setVisibilityOfSave(true)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                    } else {
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isClickable = false
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isEnabled = false
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }
                    (activity as TransactionAllActivity).setVisibilityOfDelete(
                        gullak.id > 0 && permissionRole.delete == 1
                    )

                }
            }

        }

        // This pass runs after the host-specific block above. Its enable and disable calls are the
        // last to touch the fields, so they win over whatever that block set, and the status
        // checks further down win over this pass in turn.
        if (sessionManager.IsChecker == 0 && gullak.id > 0 && gullak.status_slug != "draft") {
            if (gullak.status_slug != "needs-clarity") {
                val (firstCal, _) = Utils.compareBackDate(
                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                    gullak.date_of_transfer
                )
                val (_, secondCal) = Utils.compareBackDate(
                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                    gullak.date_of_transfer
                )
                isFormEditable(
                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                    gullak.date_of_transfer,
                    formEditDays
                )
                // A submitted Ctfr-MM record with firstCal not after secondCal keeps its fields
                // editable except the transfer date. Every other non-draft, non-clarity record
                // opened by a maker has all fields locked.
                if (gullak.id > 0 && gullak.slug == "Ctfr-MM" && gullak.status_slug == "submitted" &&
                    firstCal.compareTo(secondCal) <= 0)
                {
                    requireView().findViewById<CustomEditText>(R.id.etDatePayment).isClickable =
                        false
                    requireView().findViewById<CustomEditText>(R.id.etDatePayment).isEnabled = false
                }
                else
                    makeFieldDisable()

                hideDopDrCrPaymentIcon(false)
            }
            else
            {
                // For needs-clarity only the transfer date is locked, so the maker can still
                // correct the other fields.
                requireView().findViewById<CustomEditText>(R.id.etDatePayment).isClickable = false
                requireView().findViewById<CustomEditText>(R.id.etDatePayment).isEnabled = false

            }
        } else if (sessionManager.IsChecker == 1 && gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
            makeFieldDisable()
        else if (gullak.id == 0) {
            if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfSave(true)
            } else if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfSave(true)
            } else if (activity is TransactionAllActivity) {
                (activity as TransactionAllActivity).setVisibilityOfSave(true)
            }
            else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfSave(true)
            }
        }
        // Order matters here. makeFieldDisable() runs first and the remark field is enabled again
        // after it, so on a pending record the remark is the only field left editable.
        if(gullak.status_slug == "pending"){
            makeFieldDisable()
            requireView().findViewById<CustomEditText>(R.id.etRemark).isClickable = true
            requireView().findViewById<CustomEditText>(R.id.etRemark).isEnabled = true
        }

        // Received, rejected and cancel-and-return are terminal here: fields are locked and delete
        // is shown only for a saved record with delete permission. These checks run last, so they
        // override earlier visibility calls.
        if(gullak.status_slug == "received")
        {
            if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)

            } else if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }
            else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }
            else
            {
                (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }
            // Scan data is loaded again before locking, so it is filled in before
            // makeFieldDisable() runs.
            getScanData()
            makeFieldDisable()
        }
        if(gullak.status_slug == "rejected"){
            if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)

            } else if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }
            else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }
            else
            {
                (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }

            getScanData()
            makeFieldDisable()
        }
        // Cancel-and-return also hides save and add on every host, not just delete.
        if(gullak.status_slug == "cancel-and-return")
        {
            getScanData()
            makeFieldDisable()
            if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as FormListActivity).setVisibilityOfSave(false)
                (activity as FormListActivity).setVisibilityOfAdd(false)
            } else if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as CashbookListActivity).setVisibilityOfSave(false)
                (activity as CashbookListActivity).setVisibilityOfAdd(false)
            }
            else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as DayCloseActivity).setVisibilityOfSave(false)
                (activity as DayCloseActivity).setVisibilityOfAdd(false)
            }

            else
            {
                (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as TransactionAllActivity).setVisibilityOfSave(false)
                (activity as TransactionAllActivity).setVisibilityOfAdd(false)
            }
        }


        // The stored amount and remark are written before the watchers below are attached, so
        // loading a record does not call setTextChanged(true). Only later user edits mark the form
        // as changed. Attaching the watchers first would flag every opened record as modified.
        layoutView.findViewById<CustomEditText>(R.id.etAmount).setText(gullak.amount)
        layoutView.findViewById<CustomEditText>(R.id.etRemark).setText(gullak.remark)
        layoutView.findViewById<CustomEditText>(R.id.etAmount).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Any keystroke in the amount marks the form as changed. Programmatic setText above
            // happens before this watcher exists and so does not count.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setTextChanged(true)
            }

            override fun afterTextChanged(p0: Editable?) {}

        })
        layoutView.findViewById<CustomEditText>(R.id.etRemark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Remark edits count as changes just like amount edits.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setTextChanged(true)
            }

            override fun afterTextChanged(p0: Editable?) {


            }

        })
        // An account head that already has both a non-zero id and visible text is fixed: its
        // picker icon is hidden and the field stops taking clicks. A zero id or blank text leaves
        // it selectable.
        if (drAccountHeadId != 0 && !TextUtils.isEmpty(
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).text.toString().trim()
            )
        ) {
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
            setClickFalse(
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead),
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
            )
        }
        // Same rule for the credit head: it is locked only when both the id and the text are set.
        if (crAccountHeadId != 0 && !TextUtils.isEmpty(
                requireView().findViewById<CustomEditText>(
                    R.id.etCrAccountHead
                ).text.toString().trim()
            )
        ) {
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
            setClickFalse(
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead),
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
            )
        }
    }
}
