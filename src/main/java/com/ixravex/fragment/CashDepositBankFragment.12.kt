package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_cash_deposit_inbank.view.*

class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(),
    GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    // This must be injected before setButtonsFieldsComeFromEdit runs. Reading a lateinit property
    // before assignment throws UninitializedPropertyAccessException.
    @Inject
    lateinit var sessionManager: SessionManager
    // An empty value means the branch effective date is used as the reference day for the edit
    // check.
    private var openDate = ""
    // edit, approve and delete count as granted only when equal to 1. Any other value hides the
    // matching action.
    private var permissionRole = PermissionRole()
    // Its id, status_slug, remark and remark_maker drive every branch of
    // setButtonsFieldsComeFromEdit.
    private var gullak = Gullak()

    // Shows the remarks and sets the screen's action buttons for an opened entry,
    // based on its status and the user's permissions
   private fun setButtonsFieldsComeFromEdit() {


        // 0 takes the maker flow. Any other value takes the checker flow below.
        when (sessionManager.isChecker) {
            0 -> {
                when {
                    // Drafts only set the toolbar buttons. They skip the remark rows and
                    // enableDrCr, which run only for non-draft statuses.
                    gullak.status_slug.equals("draft") -> {
                        // If the host is none of these three activities, no toolbar button
                        // changes. The same holds for every similar when below.
                        when (activity) {

                            is CashbookListActivity -> {
                                (activity as CashbookListActivity).setVisibilityOfSave(true)
                                (activity as CashbookListActivity).setVisibilityOfAdd(false)
                                (activity as CashbookListActivity).setVisibilityOfFilter(false)
                                (activity as CashbookListActivity).setVisibilityOfDelete(true)

                            }
                            is FormListActivity -> {
                                (activity as FormListActivity).setVisibilityOfSave(true)
                                (activity as FormListActivity).setVisibilityOfAdd(false)
                                (activity as FormListActivity).setVisibilityOfFilter(false)
                                (activity as FormListActivity).setVisibilityOfDelete(true)

                            }
                            is DayCloseActivity -> {
                                (activity as DayCloseActivity).setVisibilityOfSave(true)
                                (activity as DayCloseActivity).setVisibilityOfAdd(false)
                                (activity as DayCloseActivity).setVisibilityOfFilter(false)
                                (activity as DayCloseActivity).setVisibilityOfDelete(true)

                            }
                        }
                    }

                    else -> {
                        // A submitted entry stays editable only while the first date
                        // returned by compareBackDate is not after the second one
                        var canEdit = false
                        // With no open_day_date, canEdit stays false and the entry takes the
                        // read-only branch below. This holds even though the comparison itself
                        // uses dayDate rather than open_day_date.
                        if (!TextUtils.isEmpty(gullak.open_day_date)) {
                            // A non-empty openDate takes precedence. Otherwise the selected
                            // branch's effective_date is the reference day.
                            val dayDate = if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date
                            val first: Calendar = Utils.compareBackDate(dayDate, gullak.deposit_date).first
                            val second: Calendar = Utils.compareBackDate(dayDate, gullak.deposit_date).second
                            isFormEditable(dayDate, gullak.deposit_date, getFormEditDays())
                            // The entry must have a positive id, status "submitted", and first not
                            // after second. compareTo returning 0, meaning the same instant, still
                            // counts as editable.
                            canEdit = gullak.id > 0 && gullak.status_slug.equals("submitted") &&
                                    first.compareTo(second) <= 0
                        }

                        when {
                            canEdit -> {

                                // && binds tighter than ||, so this reads as (id > 0 &&
                                // needs-clarity) || approved. An approved entry enters here even
                                // when its id is not positive.
                                if (gullak.id > 0 && gullak.status_slug.equals("needs-clarity") || gullak.status_slug.equals("approved")) {
                                    when {
                                        TextUtils.isEmpty(gullak.remark) -> {
                                            // requireView throws IllegalStateException outside the
                                            // fragment's view lifecycle, so this method must only
                                            // run while the view exists.
                                            requireView().llMakerRemarkChecker.visibility = View.GONE
                                        }
                                        else -> {
                                            requireView().run {

                                                    etRemarkChecker.setText(gullak.remark)
                                                    llMakerRemarkChecker.visibility = View.VISIBLE
                                                    setClickFalse(etRemarkChecker, ivUpload)
                                                    // The remark is shown read-only on a single line.
                                                    etRemarkChecker.setMaxLines(1)
                                                    // Width 0 with weight 1 makes the field fill the
                                                    // leftover width of its row. The new params have
                                                    // zero margins, replacing any margins set in the
                                                    // layout.
                                                    etRemarkChecker.layoutParams = LinearLayout.LayoutParams(
                                                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                            }

                                        }
                                    }

                                }


                                when {
                                    // This runs for every status that reaches canEdit and checks
                                    // only the remark text. The checker-remark row therefore ends
                                    // up shown exactly when a remark exists, whatever the block
                                    // above set.
                                    !TextUtils.isEmpty(gullak.remark) -> {
                                        requireView().run {

                                                etRemarkChecker.setText(gullak.remark)
                                                llMakerRemarkChecker.visibility = View.VISIBLE
                                                setClickFalse(etRemarkChecker, ivUpload)
                                                etRemarkChecker.setMaxLines(1)
                                                etRemarkChecker.layoutParams = LinearLayout.LayoutParams(
                                                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                        }
                                    }

                                    else -> {
                                        requireView().llMakerRemarkChecker.visibility = View.GONE
                                    }
                                }

                                when {
                                    // An empty maker remark hides its row entirely rather than
                                    // showing a blank field.
                                    !TextUtils.isEmpty(gullak.remark_maker)
                                    -> {
                                        requireView().run {

                                                etMakerRemark.setText(gullak.remark_maker)
                                                llMakerRemark.visibility = View.VISIBLE
                                                // The maker remark is locked only once the entry is
                                                // approved. For any other status it stays editable.
                                                if (gullak.status_slug.equals("approved")) {
                                                    setClickFalse(etMakerRemark, ivUpload)
                                                }
                                        }

                                    }

                                    else -> {
                                        requireView().llMakerRemark.visibility = View.GONE
                                    }

                                }

                                // Save depends only on permissionRole.edit here. Approve alone
                                // does not show it in the maker flow.
                                when (activity) {
                                    is CashbookListActivity -> {
                                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                                        (activity as CashbookListActivity).setVisibilityOfSave(permissionRole.edit == 1)
                                        // In the editable branch, a draft always gets Delete. Any
                                        // other status shows Delete only with the delete
                                        // permission.
                                        if (gullak.status_slug.equals("draft")) {
                                            (activity as CashbookListActivity).setVisibilityOfDelete(true)
                                        } else {
                                            (activity as CashbookListActivity).setVisibilityOfDelete(permissionRole.delete == 1)

                                        }
                                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                                    }
                                    is FormListActivity -> {
                                        (activity as FormListActivity).setVisibilityOfAdd(false)
                                        (activity as FormListActivity).setVisibilityOfSave(permissionRole.edit == 1)
                                        if (gullak.status_slug.equals("draft")) {
                                            (activity as FormListActivity).setVisibilityOfDelete(true)
                                        } else {
                                            (activity as FormListActivity).setVisibilityOfDelete(permissionRole.delete == 1)

                                        }
                                        (activity as FormListActivity).setVisibilityOfFilter(false)
                                    }
                                    is DayCloseActivity -> {
                                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                                        (activity as DayCloseActivity).setVisibilityOfSave(permissionRole.edit == 1)
                                        if (gullak.status_slug.equals("draft")) {
                                            (activity as DayCloseActivity).setVisibilityOfDelete(true)
                                        } else {
                                            (activity as DayCloseActivity).setVisibilityOfDelete(permissionRole.delete == 1)

                                        }
                                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                                    }
                                }

                            }
                            else -> {
                                // Same grouping as the editable branch: && binds first, so an
                                // approved entry passes whatever its id.
                                if (gullak.id > 0 && gullak.status_slug.equals("needs-clarity") || gullak.status_slug.equals("approved")) {
                                    when {
                                        TextUtils.isEmpty(gullak.remark) -> {
                                            requireView().llMakerRemarkChecker.visibility = View.GONE
                                        }
                                        else -> {
                                            requireView().run {

                                                etRemarkChecker.setText(gullak.remark)
                                                llMakerRemarkChecker.visibility = View.VISIBLE
                                                setClickFalse(etRemarkChecker, ivUpload)
                                                etRemarkChecker.setMaxLines(1)
                                                etRemarkChecker.layoutParams = LinearLayout.LayoutParams(
                                                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                            }

                                        }
                                    }

                                }


                                when {
                                    // This runs for every status in the non-editable branch, so it
                                    // decides the final state of the checker-remark row and
                                    // overrides the block above.
                                    !TextUtils.isEmpty(gullak.remark) -> {
                                        requireView().run {

                                            etRemarkChecker.setText(gullak.remark)
                                            llMakerRemarkChecker.visibility = View.VISIBLE
                                            setClickFalse(etRemarkChecker, ivUpload)
                                            etRemarkChecker.setMaxLines(1)
                                            etRemarkChecker.layoutParams = LinearLayout.LayoutParams(
                                                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                        }

                                    }

                                    else -> {
                                        requireView().llMakerRemarkChecker.visibility = View.GONE
                                    }
                                }

                                when {
                                    !TextUtils.isEmpty(gullak.remark_maker)
                                    -> {
                                        requireView().run {

                                            etMakerRemark.setText(gullak.remark_maker)
                                            llMakerRemark.visibility = View.VISIBLE
                                            if (gullak.status_slug.equals("approved")) {
                                                setClickFalse(etMakerRemark, ivUpload)
                                            }
                                        }

                                    }

                                    else -> {
                                        requireView().llMakerRemark.visibility = View.GONE
                                    }

                                }

                                // Delete visibility is not touched here, so it keeps whatever
                                // value it had before this method ran.
                                when (activity) {
                                    is CashbookListActivity -> {
                                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                                    }
                                    is FormListActivity -> {
                                        (activity as FormListActivity).setVisibilityOfAdd(false)
                                        (activity as FormListActivity).setVisibilityOfSave(false)
                                        (activity as FormListActivity).setVisibilityOfFilter(false)

                                    }
                                    is DayCloseActivity -> {
                                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                                        (activity as DayCloseActivity).setVisibilityOfFilter(false)

                                    }
                                }
                            }
                        }
                        // This runs after either editable or read-only handling of a non-draft
                        // entry, so the Dr/Cr state is applied last in the maker flow.
                        enableDrCr()
                    }
                }
            }
            else -> {
                when {
                    // An approved entry is read-only for a checker. Both remarks are locked, and
                    // Add, Delete, Save and Filter are all hidden.
                    gullak.status_slug.equals("approved") -> {
                        when {
                            !TextUtils.isEmpty(gullak.remark) -> {
                                requireView().run {

                                    etRemarkChecker.setText(gullak.remark)
                                    llMakerRemarkChecker.visibility = View.VISIBLE
                                    setClickFalse(etRemarkChecker, ivUpload)
                                    etRemarkChecker.setMaxLines(1)
                                    etRemarkChecker.layoutParams = LinearLayout.LayoutParams(
                                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                }

                            }

                            else -> {
                                requireView().llMakerRemarkChecker.visibility = View.GONE
                            }
                        }

                        when {
                            // The approved checker view keeps the same single-line, weighted
                            // layout for the maker remark as for the checker remark.
                            !TextUtils.isEmpty(gullak.remark_maker) -> {
                                requireView().run {

                                    etMakerRemark.setText(gullak.remark_maker)
                                    llMakerRemark.visibility = View.VISIBLE
                                    setClickFalse(etMakerRemark, ivUpload)
                                    etMakerRemark.setMaxLines(1)
                                    etMakerRemark.layoutParams = LinearLayout.LayoutParams(
                                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                }

                            }

                            else -> {
                                requireView().llMakerRemark.visibility = View.GONE
                            }
                        }
                        // This is called after both remark rows are set up. enableDrCr still runs
                        // later, at the end of the checker branch.
                        makeFieldDisable()
                        when (activity) {
                            is CashbookListActivity -> {
                                (activity as CashbookListActivity).setVisibilityOfAdd(false)
                                (activity as CashbookListActivity).setVisibilityOfDelete(false)
                                (activity as CashbookListActivity).setVisibilityOfSave(false)
                                (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            }
                            is FormListActivity -> {
                                (activity as FormListActivity).setVisibilityOfAdd(false)
                                (activity as FormListActivity).setVisibilityOfSave(false)
                                (activity as FormListActivity).setVisibilityOfDelete(false)
                                (activity as FormListActivity).setVisibilityOfFilter(false)

                            }
                            is DayCloseActivity -> {
                                (activity as DayCloseActivity).setVisibilityOfAdd(false)
                                (activity as DayCloseActivity).setVisibilityOfDelete(false)
                                (activity as DayCloseActivity).setVisibilityOfSave(false)
                                (activity as DayCloseActivity).setVisibilityOfFilter(false)

                            }
                        }
                    }
                    else -> {
                        // For a checker on a non-approved entry, the checker-remark row is shown
                        // even when empty so a remark can be entered.
                        requireView().run {
                            llMakerRemarkChecker.visibility = View.VISIBLE
                        }

                        when {
                            // The maker remark is always locked for a checker. The block further
                            // below rewrites this row again with an extra id check.
                            !TextUtils.isEmpty(gullak.remark_maker) -> {
                                requireView().run {

                                    etMakerRemark.setText(gullak.remark_maker)
                                    llMakerRemark.visibility = View.VISIBLE
                                    setClickFalse(etMakerRemark, ivUpload)
                                    etMakerRemark.setMaxLines(1)
                                    etMakerRemark.layoutParams = LinearLayout.LayoutParams(
                                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                }

                            }

                            else -> {
                                requireView().llMakerRemark.visibility = View.GONE
                            }
                        }

                        when {
                            // Granting either edit or approve unlocks the checker remark and shows
                            // Save. Delete is set to hidden here, though the block at the end of
                            // this branch may show it again.
                            permissionRole.edit == 1 || permissionRole.approve == 1 -> {

                                requireView().etRemarkChecker.isClickable = true
                                requireView().etRemarkChecker.isEnabled = true
                                when (activity) {
                                    is CashbookListActivity -> {
                                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                                    }
                                    is FormListActivity -> {
                                        (activity as FormListActivity).setVisibilityOfAdd(false)
                                        (activity as FormListActivity).setVisibilityOfSave(true)
                                        (activity as FormListActivity).setVisibilityOfDelete(false)
                                        (activity as FormListActivity).setVisibilityOfFilter(false)

                                    }
                                    is DayCloseActivity -> {
                                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                                        (activity as DayCloseActivity).setVisibilityOfFilter(false)

                                    }
                                }
                            }
                            else -> {
                                // Without edit or approve, the checker remark stays visible but
                                // cannot be typed into.
                                requireView().etRemarkChecker.isClickable = false
                                requireView().etRemarkChecker.isEnabled = false
                                when (activity) {
                                    is CashbookListActivity -> {
                                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                                    }
                                    is FormListActivity -> {
                                        (activity as FormListActivity).setVisibilityOfAdd(false)
                                        (activity as FormListActivity).setVisibilityOfDelete(false)
                                        (activity as FormListActivity).setVisibilityOfSave(false)
                                        (activity as FormListActivity).setVisibilityOfFilter(false)

                                    }
                                    is DayCloseActivity -> {
                                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                                        (activity as DayCloseActivity).setVisibilityOfFilter(false)

                                    }
                                }
                            }
                        }

                        when {
                            // This is the last write to llMakerRemark on this path, so it wins
                            // over the block above. An entry with id <= 0 has the row hidden even
                            // when a maker remark exists.
                            gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker) -> {

                                requireView().run {
                                    llMakerRemark.visibility = View.VISIBLE
                                    etMakerRemark.setText(gullak.remark_maker)
                                    setClickFalse(etMakerRemark, ivUpload)
                                    etMakerRemark.setMaxLines(1)
                                    etMakerRemark.layoutParams = LinearLayout.LayoutParams(
                                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                }
                            }
                            else -> {
                                requireView().llMakerRemark.visibility = View.GONE
                            }
                        }

                        // These calls only ever turn buttons on. After the block above hid Delete,
                        // Delete ends up visible exactly when permissionRole.delete == 1. Save
                        // follows edit-or-approve, as it already did.
                        when (activity) {
                            is CashbookListActivity -> {
                                if (permissionRole.delete == 1) (activity as CashbookListActivity).setVisibilityOfDelete(
                                        true)
                                if (permissionRole.edit == 1 || permissionRole.approve == 1) (activity as CashbookListActivity).setVisibilityOfSave(
                                        true)
                            }
                            is FormListActivity -> {
                                if (permissionRole.delete == 1) (activity as FormListActivity).setVisibilityOfDelete(
                                        true)
                                if (permissionRole.edit == 1 || permissionRole.approve == 1) (activity as FormListActivity).setVisibilityOfSave(
                                        true)
                            }
                            is DayCloseActivity -> {
                                if (permissionRole.delete == 1) (activity as DayCloseActivity).setVisibilityOfDelete(
                                        true)
                                if (permissionRole.edit == 1 || permissionRole.approve == 1) (activity as DayCloseActivity).setVisibilityOfSave(
                                        true)
                            }
                        }
                    }

                }
                // In the checker flow this runs for every status, approved included, and always
                // after makeFieldDisable.
                enableDrCr()
            }
        }


    }



}
