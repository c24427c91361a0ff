package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import kotlinx.android.synthetic.main.fragment_cash_transfer_interbranch.view.*
import javax.inject.Inject

/**
 * Form fragment whose Save, Add, Filter and Delete buttons belong to the host activity. Only
 * CashbookListActivity, FormListActivity and DayCloseActivity are recognised as hosts; under any
 * other host the toolbar is never touched.
 */
class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(), GullakView, OnItemClick, OnInteractionWithFragment,
    TransactionStatusClickListener {

    /**
     * This is lateinit, so it must be injected before setButtonsFieldsComeFromEdit runs, or
     * reading it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager:  SessionManager

    /**
     * An empty value means "not set". The edit-window checks then use the selected branch's
     * effective_date instead.
     */
    private var openDate = ""

    private var gullak = Gullak()
    private var permissionRole = PermissionRole()

    /**
     * Sets which fields and toolbar buttons are usable for the loaded record, based on the user's
     * role, the record status and the edit window. Every branch dereferences view!!, so call this
     * only while the fragment's view exists; otherwise it throws NullPointerException.
     */
    private fun setButtonsFieldsComeFromEdit() {
        /* set view permission on current status of cashbook */
        if (sessionManager.getIsChecker() == 0) {
            // A draft gets Save and Delete without any permissionRole check. Add and Filter are
            // hidden.
            if (gullak.status_slug == "draft") {
                if (!TextUtils.isEmpty(gullak.remark)) {
                    view!!.etRemark.setText(gullak.remark)
                    view!!.llCheckerRemark.visibility = View.VISIBLE
                    view!!.etRemark.setClickFalse(view!!.ivUpload)
                    // maxLines is 1, and the new LinearLayout.LayoutParams gives width 0 with
                    // weight 1. The field then fills the remaining row width on a single line.
                    // This assumes the parent of etRemark is a LinearLayout.
                    view!!.etRemark.maxLines = 1
                    view!!.etRemark.layoutParams =
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                } else
                    view!!.llCheckerRemark.visibility = View.GONE
                if (activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfSave(true)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfDelete(true)
                } else if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfSave(true)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfDelete(true)
                } else if (activity is DayCloseActivity) {
                    (activity as DayCloseActivity).setVisibilityOfSave(true)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfDelete(true)
                }
            } else {
                // With no open_day_date, the record skips the edit-window test entirely. It lands
                // in the read-only branch, where Save is hidden.
                if (!TextUtils.isEmpty(gullak.open_day_date)) {
                    // minDate and maxDate are the first and second parts of compareBackDate. The
                    // base date is openDate when set, otherwise the branch effective_date; the
                    // same base is passed to isFormEditable below.
                    val minDate =
                        Utils.compareBackDate(
                            if (TextUtils.isEmpty(openDate)) sessionManager.selectedBranch.effective_date else openDate, gullak.date_of_transfer).first
                    val maxDate =
                        Utils.compareBackDate(
                            if (TextUtils.isEmpty(openDate)) sessionManager.selectedBranch.effective_date else openDate, gullak.date_of_transfer).second
                    isFormEditable(
                        if (TextUtils.isEmpty(openDate)) sessionManager.selectedBranch.effective_date else openDate,
                        gullak.date_of_transfer, getFormEditDays())
                    // Only a saved record (id > 0) with slug "Ctfr-MM" and status "submitted" is
                    // editable here, and only while minDate <= maxDate. Everything else falls to
                    // the read-only branch, where Save is hidden.
                    if (gullak.id > 0 && gullak.slug == "Ctfr-MM" && gullak.status_slug == "submitted" && minDate <= maxDate) {
                        if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                            if (!TextUtils.isEmpty(gullak.remark)) {
                                view!!.etRemark.setText(gullak.remark)
                                view!!.llCheckerRemark.visibility = View.VISIBLE
                                view!!.etRemark.setClickFalse(view!!.ivUpload)
                                view!!.etRemark.maxLines = 1
                                view!!.etRemark.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )
                            } else
                                view!!.llCheckerRemark.visibility = View.GONE
                        }
                        /* Once a submitted record has mm_received set, its fields are locked. */
                        if (gullak.id > 0 && gullak.status_slug == "submitted" && gullak.mm_received == 1) {
                            // DayCloseActivity is not handled in this check. Its Save is still
                            // turned off by the mm_received test in its block below.
                            makeFieldDisable()
                            if (activity is FormListActivity)
                                (activity as FormListActivity).setVisibilityOfSave(false)
                            else if (activity is CashbookListActivity)
                                (activity as CashbookListActivity).setVisibilityOfSave(false)
                        }
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            view!!.etRemark.setText(gullak.remark)
                            view!!.llCheckerRemark.visibility = View.VISIBLE
                            view!!.etRemark.setClickFalse(view!!.ivUpload)
                            view!!.etRemark.maxLines = 1
                            view!!.etRemark.layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        } else
                            view!!.llCheckerRemark.visibility = View.GONE
                        // The maker remark is shown only when it has text. It is locked only for
                        // an approved record; in every other status it stays editable.
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            view!!.etMakerRemarkIB.setText(gullak.remark_maker)
                            view!!.llMakerRemark.visibility = View.VISIBLE
                            if (gullak.status_slug == "approved")
                                view!!.etMakerRemarkIB.setClickFalse(view!!.ivUpload)
                        } else
                            view!!.llMakerRemark.visibility = View.GONE
                        // The mm_received test is repeated here because
                        // setVisibilityOfSave(permissionRole.edit == 1) would otherwise show Save
                        // again after it was hidden above. Delete follows permissionRole.delete
                        // alone.
                        if (activity is FormListActivity) {
                            if (gullak.id > 0 && gullak.status_slug == "submitted" && gullak.mm_received == 1)
                                (activity as FormListActivity).setVisibilityOfSave(false)
                            else
                                (activity as FormListActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            (activity as FormListActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                            (activity as FormListActivity).setVisibilityOfFilter(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                        } else if (activity is CashbookListActivity) {
                            if (gullak.id > 0 && gullak.status_slug == "submitted" && gullak.mm_received == 1)
                                (activity as CashbookListActivity).setVisibilityOfSave(false)
                            else
                                (activity as CashbookListActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            (activity as CashbookListActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                            (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)
                        } else if (activity is DayCloseActivity) {
                            if (gullak.id > 0 && gullak.status_slug == "submitted" && gullak.mm_received == 1)
                                (activity as DayCloseActivity).setVisibilityOfSave(false)
                            else
                                (activity as DayCloseActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            (activity as DayCloseActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                            (activity as DayCloseActivity).setVisibilityOfFilter(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)
                        }
                        enableDrCr()
                    } else {
                        if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                            if (!TextUtils.isEmpty(gullak.remark)) {
                                view!!.etRemark.setText(gullak.remark)
                                view!!.llCheckerRemark.visibility = View.VISIBLE
                                view!!.etRemark.setClickFalse(view!!.ivUpload)
                                view!!.etRemark.maxLines = 1
                                view!!.etRemark.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )
                            } else
                                view!!.llCheckerRemark.visibility = View.GONE
                        }
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            view!!.etRemark.setText(gullak.remark)
                            view!!.llCheckerRemark.visibility = View.VISIBLE
                            view!!.etRemark.setClickFalse(view!!.ivUpload)
                            view!!.etRemark.maxLines = 1
                            view!!.etRemark.layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        } else
                            view!!.llCheckerRemark.visibility = View.GONE
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            view!!.etMakerRemarkIB.setText(gullak.remark_maker)
                            view!!.llMakerRemark.visibility = View.VISIBLE
                            if (gullak.status_slug == "approved")
                                view!!.etMakerRemarkIB.setClickFalse(view!!.ivUpload)
                        } else
                            view!!.llMakerRemark.visibility = View.GONE
                        // Save, Filter and Add are hidden here. Delete is left in whatever state
                        // it was already in.
                        if (activity is FormListActivity) {
                            (activity as FormListActivity).setVisibilityOfSave(false)
                            (activity as FormListActivity).setVisibilityOfFilter(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                        } else if (activity is CashbookListActivity) {
                            (activity as CashbookListActivity).setVisibilityOfSave(false)
                            (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)
                        } else if (activity is DayCloseActivity) {
                            (activity as DayCloseActivity).setVisibilityOfSave(false)
                            (activity as DayCloseActivity).setVisibilityOfFilter(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)
                        }
                    }
                    enableDrCr()
                } else {
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            view!!.etRemark.setText(gullak.remark)
                            view!!.llCheckerRemark.visibility = View.VISIBLE
                            view!!.etRemark.setClickFalse(view!!.ivUpload)
                            view!!.etRemark.maxLines = 1
                            view!!.etRemark.layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        } else
                            view!!.llCheckerRemark.visibility = View.GONE
                    }
                    // This runs whatever the status, so the checker remark appears whenever it has
                    // text.
                    if (!TextUtils.isEmpty(gullak.remark)) {
                        view!!.etRemark.setText(gullak.remark)
                        view!!.llCheckerRemark.visibility = View.VISIBLE
                        view!!.etRemark.setClickFalse(view!!.ivUpload)
                        view!!.etRemark.maxLines = 1
                        view!!.etRemark.layoutParams =
                            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    } else
                        view!!.llCheckerRemark.visibility = View.GONE
                    if (!TextUtils.isEmpty(gullak.remark_maker)) {
                        view!!.etMakerRemarkIB.setText(gullak.remark_maker)
                        view!!.llMakerRemark.visibility = View.VISIBLE
                        if (gullak.status_slug == "approved")
                            view!!.etMakerRemarkIB.setClickFalse(view!!.ivUpload)
                    } else
                        view!!.llMakerRemark.visibility = View.GONE
                    // This is the same read-only toolbar state as the branch that ends the
                    // edit-window test: Save hidden and Delete untouched.
                    if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    } else if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }
                enableDrCr()
            }
        } else {
            // Checker path. An approved record is fully locked: both remarks are read-only,
            // makeFieldDisable() runs and all four toolbar buttons are hidden.
            if (gullak.status_slug == "approved") {
                if (!TextUtils.isEmpty(gullak.remark)) {
                    view!!.etRemark.setText(gullak.remark)
                    view!!.llCheckerRemark.visibility = View.VISIBLE
                    view!!.etRemark.setClickFalse(view!!.ivUpload)
                    view!!.etRemark.maxLines = 1
                    view!!.etRemark.layoutParams =
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                } else
                    view!!.llCheckerRemark.visibility = View.GONE
                if (!TextUtils.isEmpty(gullak.remark_maker)) {
                    view!!.etMakerRemarkIB.setText(gullak.remark_maker)
                    view!!.llMakerRemark.visibility = View.VISIBLE
                    // Unlike the non-checker path, the maker remark here is locked and trimmed to
                    // one line whatever the status.
                    view!!.etMakerRemarkIB.setClickFalse(view!!.ivUpload)
                    view!!.etMakerRemarkIB.maxLines = 1
                    view!!.etMakerRemarkIB.layoutParams =
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                } else
                    view!!.llMakerRemark.visibility = View.GONE
                makeFieldDisable()
                if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfSave(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                } else if (activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfDelete(false)
                    (activity as CashbookListActivity).setVisibilityOfSave(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                } else if (activity is DayCloseActivity) {
                    (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    (activity as DayCloseActivity).setVisibilityOfSave(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }
            } else {
                // For any status except approved, the checker remark row is always shown, even
                // when empty. The checker can type into it only with edit or approve permission.
                view!!.llCheckerRemark.visibility = View.VISIBLE
                // Either edit or approve permission is enough to enable the remark and show Save.
                // Delete is hidden here first and may be turned on again below.
                if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                    view!!.etRemark.isClickable = true
                    view!!.etRemark.isEnabled = true
                    if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(true)
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    } else if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                } else {
                    // Without edit or approve, the remark is disabled and every toolbar button is
                    // hidden. Delete can still be restored below when permissionRole.delete is 1.
                    view!!.etRemark.isClickable = false
                    view!!.etRemark.isEnabled = false
                    if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(false)
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    } else if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }
                // The checker sees the maker remark only for a saved record (id > 0) that has
                // text, and always read-only on one line.
                if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker)) {
                    view!!.llMakerRemark.visibility = View.VISIBLE
                    view!!.etMakerRemarkIB.setText(gullak.remark_maker)
                    view!!.etMakerRemarkIB.setClickFalse(view!!.ivUpload)
                    view!!.etMakerRemarkIB.maxLines = 1
                    view!!.etMakerRemarkIB.layoutParams =
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                } else
                    view!!.llMakerRemark.visibility = View.GONE
                // This must come after the blocks above, which all set Delete to false. Delete
                // ends up visible only when permissionRole.delete is 1. If no permission flags are
                // set, every button stays hidden.
                if (activity is FormListActivity) {
                    if (permissionRole.delete == 1)
                        (activity as FormListActivity).setVisibilityOfDelete(true)
                    if (permissionRole.edit == 1 || permissionRole.approve == 1)
                        (activity as FormListActivity).setVisibilityOfSave(true)
                } else if (activity is CashbookListActivity) {
                    if (permissionRole.delete == 1)
                        (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    if (permissionRole.edit == 1 || permissionRole.approve == 1)
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                } else if (activity is DayCloseActivity) {
                    if (permissionRole.delete == 1)
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    if (permissionRole.edit == 1 || permissionRole.approve == 1)
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                }
            }
        }
    }

}
