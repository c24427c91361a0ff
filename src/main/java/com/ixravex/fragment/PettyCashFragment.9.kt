package com.ixravex.fragment

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.adapter.PettyCashItemAdapter
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.model.PettyCashItem
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.PettyCashViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

/**
 * Form for a petty-cash record (`Gullak`) and its items. Field locks and the host's Save, Delete,
 * Add and Filter buttons depend on status, the maker or checker role, and permissions.
 */
class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick,
    OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {


    /**
     * Must be assigned before `initUI()`, which reads it. Access before assignment throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var layoutView: View
    lateinit var pettyCashViewModel: PettyCashViewModel

    @Inject
    lateinit var sessionManager: SessionManager
    var pettyCashItemAdapter: PettyCashItemAdapter? = null
    private var totalAmount: Float = 0.0f
    private var arrPettyCashItem: ArrayList<PettyCashItem> = ArrayList()
    lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var transactionStatusSlug = ""
    private var arrTransactionStatus: ArrayList<TransactionStatus> = ArrayList()
    private var subMenuId: Int = 0;

    private var slug: String = ""
    private var isEdit = false
    /**
     * This is overwritten only when the "from_day_cash_book" key is present.
     */
    private var fromDayCashBook: Boolean = false
    /**
     * This stays at its default when no "permission_role" argument is passed. Its flags are
     * compared against 1 to grant rights.
     */
    private var permissionRole = PermissionRole()
    private var gullak: Gullak = Gullak()
    private var sdf: DateFormat? = null
    private var branchName: String = ""
    /**
     * The first choice for the date comparison in `initUI()`, and also handed to the item adapter.
     */
    private var openDate: String = ""

    /**
     * Requires the arguments, `layoutView` and `pettyCashViewModel` to be ready, and a host that
     * is one of the four activities checked below.
     */
    private fun initUI() {
        Log.i("merchant", "" + sessionManager.selectedBranch.id)

        disableEmojiInTitle()
        // A fresh empty list is created on every init, so items from an earlier run are not passed
        // to the new item adapter.
        arrPettyCashItem = ArrayList()
        // Both requests use the session's selected branch, not the branch of the record passed in.
        pettyCashViewModel.getLastOpenDateBranch(sessionManager.userId, sessionManager.selectedBranch.id)
        pettyCashViewModel.getCashBalances(sessionManager.selectedBranch, sessionManager.userId)

        requireView().findViewById<CustomTextView>(R.id.tvDateExpense)
            .setText(getSpannableString(getString(R.string.bill_datestar)))
        requireView().findViewById<CustomTextView>(R.id.tvSupplierUser)
            .setText(getSpannableString(getString(R.string.supplier_user)))
        requireView().findViewById<CustomTextView>(R.id.tvDop)
            .setText(getSpannableString(getString(R.string.dop)))
        requireView().findViewById<CustomTextView>(R.id.tvAmount)
            .setText(getSpannableString(getString(R.string.amount)))
        requireView().findViewById<CustomTextView>(R.id.tvSupplierPan)
            .setText(getSpannableString(getString(R.string.supplier_pan)))
        requireView().findViewById<CustomTextView>(R.id.tvSupplier)
            .setText(getSpannableString(getString(R.string.supplier_name_star)))
        requireView().findViewById<CustomTextView>(R.id.tvDrAccountHead)
            .setText(getSpannableString(getString(R.string.debit_account_head)))
        requireView().findViewById<CustomTextView>(R.id.tvCrAccountHead)
            .setText(getSpannableString(getString(R.string.credit_account_head)))
        requireView().findViewById<CustomTextView>(R.id.tvItem)
            .setText(getSpannableString(getString(R.string.item)))
        requireView().findViewById<CustomTextView>(R.id.tvBillNo)
            .setText(getSpannableString(getString(R.string.bill_no)))
        requireView().findViewById<CustomTextView>(R.id.tvAmountItem)
            .setText(getSpannableString(getString(R.string.amount)))
        requireView().findViewById<CustomTextView>(R.id.tvBillNoForCash)
            .setText(getSpannableString(getString(R.string.bill_no)))
        requireView().findViewById<CustomTextView>(R.id.tvBillDateForPaid)
            .setText(getSpannableString(getString(R.string.bill_date)))


        var bundle = arguments
        // Both `!!` and `as Gullak` throw if the arguments are missing or carry no "gullak"
        // parcelable, so every host must pass it. Everything below reads this record.
        var gullakBundle = bundle!!.getParcelable<Gullak>("gullak") as Gullak
        gullak = gullakBundle

        // The bill number comes from `gullak.bills_no` first, then from the first petty-cash
        // item's `bill_no`. If neither exists, the field keeps its layout text.
        if (!gullak.bills_no.isNullOrEmpty()) {
            layoutView.findViewById<CustomEditText>(R.id.etBillnoForCash)
                .setText(gullak.bills_no)
        } else {
            if (gullak.petty_cash_items.isNotEmpty()) {
                layoutView.findViewById<CustomEditText>(R.id.etBillnoForCash)
                    .setText(gullak.petty_cash_items[0].bill_no)
            }
        }
        if (!gullak.bills_date.isNullOrEmpty()) {
            layoutView.findViewById<CustomEditText>(R.id.etBillDateForPaid)
                .setText(gullak.bills_date)
        }

        // Without an "id" argument `subMenuId` is 0, and that 0 is what `isSubscribeForMenu`
        // receives.
        subMenuId = bundle.getInt("id", 0)

        // An explicit "slug" argument wins over `gullak.slug`. `as String` throws if the key
        // exists with a null value.
        slug = if (bundle.containsKey("slug")) {
            bundle.getString("slug") as String
        } else
            gullak.slug
        if (bundle.containsKey("permission_role")) {
            permissionRole =
                bundle.getParcelable<PermissionRole>("permission_role") as PermissionRole
        }
        // Without an "is_edit" key this reads false.
        isEdit = bundle.getBoolean("is_edit")
        if (bundle.containsKey("from_day_cash_book")) {
            fromDayCashBook = bundle.getBoolean("from_day_cash_book")
        }
        // Any host other than the first three is cast to `TransactionAllActivity`. A different
        // host type throws `ClassCastException`, so a new host needs its own branch here and in
        // the block below.
        if (activity is FormListActivity)
            (activity as FormListActivity).setListenerOfOnPettyCashFragmentBackPressed(this)
        else if (activity is CashbookListActivity)
            (activity as CashbookListActivity).setListenerOfOnPettyCashFragmentBackPressed(this)
        else if (activity is DayCloseActivity)
            (activity as DayCloseActivity).setListenerOfOnPettyCashFragmentBackPressed(this)
        else
            (activity as TransactionAllActivity).setListenerOfOnPettyCashFragmentBackPressed(this)

        if (activity is FormListActivity)
            (activity as FormListActivity).setListenerOfInteractionWithFragment(this)
        else if (activity is CashbookListActivity)
            (activity as CashbookListActivity).setListenerOfInteractionWithFragment(this)
        else if (activity is DayCloseActivity)
            (activity as DayCloseActivity).setListenerOfInteractionWithFragment(this)
        else
            (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this)
        // Dates use a two-digit day, a two-digit month and a four-digit year, separated by dashes,
        // in the device locale.
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus)
            .setLayoutManager(
                LinearLayoutManager(
                    requireActivity(), LinearLayoutManager.HORIZONTAL, false
                )
            )

        layoutView.findViewById<RecyclerView>(R.id.rvItems).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

        transactionStatusAdapter = TransactionStatusAdapter(
            arrTransactionStatus, ArrayList(), ArrayList(), false, false,
            this, this
        )

        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus)
            .setAdapter(transactionStatusAdapter)
        // The four values fill `branch_name_id` in this order: short code, `ashram_id`, name,
        // city. The placeholders in that string must match this order.
        branchName = String.format(
            getString(R.string.branch_name_id),
            sessionManager.shortCode,
            sessionManager.selectedBranch.ashram_id, sessionManager.selectedBranch.name, sessionManager.selectedBranch.city
        )


        // Menu subscription and account heads load only while the fragment is visible. The
        // transaction status is fetched only for saved records (`id > 0`).
        if (userVisibleHint) {
            if (this::pettyCashViewModel.isInitialized) {
                pettyCashViewModel.isSubscribeForMenu(sessionManager.userId, subMenuId)
                if (gullak.id > 0) {
                    pettyCashViewModel.getTransactionStatus(gullak.transaction_id)
                }

                pettyCashViewModel.getAccountHeadAssignments(
                    slug,
                    sessionManager.HOId,
                    sessionManager.selectedBranch.id
                )
            }
        }

        // `totalAmount` is still 0 here, so the total shows a zero amount until items are loaded.
        // When the currency symbol is enabled it is placed before the format string.
        layoutView.findViewById<CustomTextView>(R.id.tvTotalAmount)
            .setText(
                java.lang.String.format(
                    if (sessionManager.isShowCurrencySymbol)
                        sessionManager.currency + getString(R.string.amount_format_no_point) else getString(
                        R.string.amount_format_no_point
                    ), totalAmount
                )
            )

        // This must follow the `tvTotalAmount` update, because it copies that view's text after
        // trimming it.
        layoutView.findViewById<CustomTextView>(R.id.tvAmountTop)
            .setText(layoutView.findViewById<CustomTextView>(R.id.tvTotalAmount).text.toString().trim())
        getScanData()

        // Records already submitted, approved or drafted, or without edit/approve rights, are shown in edit mode
        if (gullak.status_slug == "submitted" || gullak.status_slug == "approved" || gullak.status_slug == "draft" || !(permissionRole.edit == 1 || permissionRole.approve == 1)) {
            // These three hosts share one edit-mode layout. Only `TransactionAllActivity` gets the
            // maker/checker branches below.
            if (activity is CashbookListActivity) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is FormListActivity) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is DayCloseActivity) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is TransactionAllActivity) {
                // `isChecker == 0` is the maker path. Any other value takes the checker path
                // further down.
                if (sessionManager.isChecker == 0) {
                    // A draft reaches this block regardless of permissions. So Save and Delete are
                    // gated again here on edit or approve rights, and fields are disabled without
                    // them.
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
                        if (!gullak.open_day_date.isNullOrEmpty()) {
                            // The editable layout needs a saved record with status "submitted"
                            // whose expense date is not before the formatted open-day date.
                            // Otherwise the read-only branch below applies.
                            if (gullak.id > 0 && (gullak.status_slug == "submitted" && Utils.dateFormate1(gullak.open_day_date).compareTo(gullak.expense_date) <= 0)) {
                                if ((gullak.id > 0 && gullak.status_slug == "needs-clarity") || gullak.status_slug == "approved") {
                                    if (!gullak.remark.isNullOrEmpty()) {
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                            .setText(gullak.remark)
                                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                            .visibility = View.VISIBLE
                                        setClickFalse(
                                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                            requireView().findViewById<ImageView>(R.id.ivAddDop)
                                        )
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                            .setMaxLines(1)
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                            LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                1.0f
                                            )
                                    } else {
                                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                            .visibility = View.GONE

                                    }
                                }
                                // Shows the checker remark read-only. `setClickFalse` locks the
                                // remark together with `ivAddDop`. Width 0 with weight 1 makes the
                                // field take the row's remaining width, which relies on the parent
                                // being a horizontal `LinearLayout`.
                                if (!gullak.remark.isNullOrEmpty()) {
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                        .setText(gullak.remark)
                                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                        .visibility = View.VISIBLE
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                        requireView().findViewById<ImageView>(R.id.ivAddDop)
                                    )
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                        .setMaxLines(1)
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            1.0f
                                        )
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                        .visibility = View.GONE

                                }
                                // The maker remark is shown whenever present, but it is locked
                                // together with `ivUpload` only once the record is approved.
                                if (!gullak.remark_maker.isNullOrEmpty()) {
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                        .setText(gullak.remark_maker)
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                        .visibility = View.VISIBLE
                                    if (gullak.status_slug == "approved") {
                                        setClickFalse(
                                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark),
                                            requireView().findViewById<ImageView>(R.id.ivUpload)
                                        )
                                    }
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                        .visibility = View.GONE

                                }
                                (activity as TransactionAllActivity).setVisibilityOfSave(if (gullak.id > 0 && permissionRole.edit == 1) true else false)
                                (activity as TransactionAllActivity).setVisibilityOfDelete(if (permissionRole.delete == 1) true else false)
                                (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                                (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                            } else {
                                // Outside the editable window Save is hidden. Delete is not
                                // touched on this path.
                                if ((gullak.id > 0 && gullak.status_slug == "needs-clarity") || gullak.status_slug == "approved") {
                                    if (!gullak.remark.isNullOrEmpty()) {
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                            .setText(gullak.remark)
                                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                            .visibility = View.VISIBLE
                                        setClickFalse(
                                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                            requireView().findViewById<ImageView>(R.id.ivAddDop)
                                        )
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                            .setMaxLines(1)
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                            LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                1.0f
                                            )
                                    } else {
                                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                            .visibility = View.GONE

                                    }
                                }
                                if (!gullak.remark.isNullOrEmpty()) {
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                        .setText(gullak.remark)
                                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                        .visibility = View.VISIBLE
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                        requireView().findViewById<ImageView>(R.id.ivAddDop)
                                    )
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                        .setMaxLines(1)
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            1.0f
                                        )
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                        .visibility = View.GONE

                                }
                                if (!gullak.remark_maker.isNullOrEmpty()) {
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                        .setText(gullak.remark_maker)
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                        .visibility = View.VISIBLE
                                    if (gullak.status_slug == "approved") {
                                        setClickFalse(
                                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark),
                                            requireView().findViewById<ImageView>(R.id.ivUpload)
                                        )
                                    }
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                        .visibility = View.GONE

                                }
                                (activity as TransactionAllActivity).setVisibilityOfSave(false)
                                (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                                (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                            }
                        } else {
                            // With no open-day date there is nothing to compare against. The
                            // remarks are still shown, but Save stays hidden.
                            if ((gullak.id > 0 && gullak.status_slug == "needs-clarity") || gullak.status_slug == "approved") {
                                if (!gullak.remark.isNullOrEmpty()) {
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                        .setText(gullak.remark)
                                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                        .visibility = View.VISIBLE
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                        requireView().findViewById<ImageView>(R.id.ivAddDop)
                                    )
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                        .setMaxLines(1)
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            1.0f
                                        )
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                        .visibility = View.GONE

                                }
                            }
                            if (!gullak.remark.isNullOrEmpty()) {
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                    .setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                    .visibility = View.VISIBLE
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                    requireView().findViewById<ImageView>(R.id.ivAddDop)
                                )
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                    .setMaxLines(1)
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1.0f
                                    )
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                    .visibility = View.GONE

                            }
                            if (!gullak.remark_maker.isNullOrEmpty()) {
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                    .setText(gullak.remark_maker)
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                    .visibility = View.VISIBLE
                                if (gullak.status_slug == "approved") {
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark),
                                        requireView().findViewById<ImageView>(R.id.ivUpload)
                                    )
                                }
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                    .visibility = View.GONE

                            }
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        }
                    }
                } else {
                    // Checker path. An approved record is fully read-only, with both remarks
                    // locked and Save, Delete, Filter and Add all hidden.
                    if (gullak.status_slug == "approved") {
                        if (!gullak.remark.isNullOrEmpty()) {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                .setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                .visibility = View.VISIBLE
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                requireView().findViewById<ImageView>(R.id.ivAddDop)
                            )
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                .setMaxLines(1)
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                .visibility = View.GONE

                        }
                        if (!gullak.remark_maker.isNullOrEmpty()) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                .visibility = View.VISIBLE
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemark),
                                requireView().findViewById<ImageView>(R.id.ivUpload)
                            )
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setMaxLines(1)
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                .visibility = View.GONE

                        }
                        makeFieldDisable()
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    } else {
                        // The checker remark row is always visible here so the checker can write
                        // one. It becomes editable, and Save appears, only with edit or approve
                        // rights. Delete is always hidden on this path.
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                            .visibility = View.VISIBLE
                        if (!gullak.remark_maker.isNullOrEmpty()) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                .visibility = View.VISIBLE
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemark),
                                requireView().findViewById<ImageView>(R.id.ivUpload)
                            )
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setMaxLines(1)
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                .visibility = View.GONE

                        }
                        makeFieldDisable()
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                        if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                .setClickable(true)
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                .setEnabled(true)
                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        } else {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                .setClickable(false)
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                .setEnabled(false)
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        }
                    }
                }
            }
        } else {
            // Reached only for statuses other than submitted, approved or draft, with edit or
            // approve rights. Non-`TransactionAllActivity` hosts hand the layout to
            // `setButtonsFieldsWhenNoSubmitApprove()`.
            if (activity is CashbookListActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if (activity is FormListActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if (activity is DayCloseActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else {
                // Maker path. An existing checker remark is shown but cannot be edited.
                if (sessionManager.isChecker == 0) {
                    if (!gullak.remark.isNullOrEmpty()) {
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setText(gullak.remark)
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                            .visibility = View.VISIBLE
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setClickable(false)
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setEnabled(false)
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                            .visibility = View.GONE
                    }
                    if (gullak.id > 0 && !gullak.remark.isNullOrEmpty()) {
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.VISIBLE
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                            .setText(gullak.remark_maker)
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.GONE
                    }
                    // Save is set only for saved records. For "needs-clarity" it needs edit
                    // permission, and for "draft" it is always shown. Other statuses leave Save in
                    // whatever state the host already had.
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(if (gullak.id > 0 && permissionRole.edit == 1) true else false)
                    } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(if (gullak.id > 0) true else false)
                    }
                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                    // A saved draft can always be deleted here. For any other status Delete needs
                    // a saved record and delete permission.
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as TransactionAllActivity).setVisibilityOfDelete(
                            if (gullak.id > 0 && permissionRole.delete == 1) true else false
                        )
                    }
                } else {
                    // The checker always sees the remark row. Editing it and Save both need edit
                    // or approve rights, and Delete needs a saved record plus delete permission.
                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility =
                        View.VISIBLE

                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setClickable(true)
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setEnabled(true)
                        (activity as TransactionAllActivity).setVisibilityOfSave(true)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    } else {
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setClickable(false)
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setEnabled(false)
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }
                    (activity as TransactionAllActivity).setVisibilityOfDelete(
                        if (gullak.id > 0 && permissionRole.delete == 1) true else false
                    )
                }
            }
        }
        // The item adapter is built after the status layout, using the current `openDate`,
        // `transactionStatusSlug` and the record's data.
        pettyCashItemAdapter = PettyCashItemAdapter(
            arrPettyCashItem,
            transactionStatusSlug,
            this,
            gullak,
            openDate
        )
        layoutView.findViewById<RecyclerView>(R.id.rvItems).setAdapter(pettyCashItemAdapter)

        // This post-pass runs after the status layout above and can override it. It covers makers
        // on any non-draft record.
        if (sessionManager.isChecker == 0 && gullak.status_slug != "draft") {
            if (gullak.status_slug != "needs-clarity") {
                if (!gullak.open_day_date.isNullOrEmpty()) {
                    // `openDate` is preferred. When it is null or empty, the selected branch's
                    // `effective_date` is used instead.
                    var strDate = if(!openDate.isNullOrEmpty()) openDate else sessionManager.selectedBranch.effective_date
                    var openLocalDate = Utils.compareBackDate(
                        strDate,
                        gullak.expense_date
                    ).first
                    var todayLocalDate = Utils.compareBackDate(
                        strDate,
                        gullak.expense_date
                    ).second

                    isFormEditable(
                        strDate,
                        gullak.expense_date,
                        getFormEditDays()
                    )
                    // A saved, submitted record whose first date is on or before its second keeps
                    // every field editable except the expense date. Any other case disables the
                    // whole form.
                    if ((gullak.id > 0 && gullak.status_slug == "submitted" && openLocalDate.compareTo(
                            todayLocalDate
                        ) <= 0)
                    ) {
                        requireView().findViewById<CustomEditText>(R.id.etDateExpense)
                            .setClickable(false)
                        requireView().findViewById<CustomEditText>(R.id.etDateExpense)
                            .setEnabled(false)
                    } else {
                        makeFieldDisable()
                    }
                    hideDopDrCrPaymentIcon(false)
                }
            } else {
                // For "needs-clarity" only the expense date is locked, and all other fields stay
                // as the layout above set them.
                requireView().findViewById<CustomEditText>(R.id.etDateExpense)
                    .setClickable(false)
                requireView().findViewById<CustomEditText>(R.id.etDateExpense)
                    .setEnabled(false)
            }
        } else {
            // A checker with edit or approve rights on a saved record gets every field disabled.
            // For a new record (`id == 0`), Save is shown on whichever of the four hosts is
            // present.
            if (sessionManager.isChecker == 1 && gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1)) {
                makeFieldDisable()
            } else {
                if (gullak.id == 0) {
                    if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                    } else if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(true)
                    } else if (activity is TransactionAllActivity) {
                        (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    }
                }
            }
        }

        // `activity!!` throws if the fragment is already detached. `runOnUiThread` runs the
        // refresh at once when called on the main thread.
        activity!!.runOnUiThread(java.lang.Runnable { pettyCashItemAdapter?.notifyDataSetChanged() })
        var userId = sessionManager.userId
        // Auto-sweep root branches use the parent merchant's open/close dates
        var parentId =
            if (sessionManager.selectedBranch.parent_branch == 0 && sessionManager.selectedBranch.auto_sweep == 1) sessionManager.selectedBranch.parent_merchant_id else sessionManager.selectedBranch.id
        // Open/close dates are requested for `parentId`, not always the selected branch.
        pettyCashViewModel.getOpenCloseDateMerchantWise(userId, parentId)

        // This runs after all visibility and enable states are set, so the record's values are
        // filled into the final layout.
        setDataWhenEdit()

        // setListener
        requireView().findViewById<CustomEditText>(R.id.etBillnoForCash).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The listener is attached after the bill number is prefilled and after
            // `setDataWhenEdit()`. Loading the record therefore does not mark the form as changed,
            // and only later user edits call `setTextChanged(true)`.
            override fun afterTextChanged(p0: Editable?) {
                setTextChanged(true)
            }
        })
    }

}
