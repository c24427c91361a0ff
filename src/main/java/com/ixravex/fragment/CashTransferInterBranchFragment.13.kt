package com.ixravex.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils

/**
 * Screen for a cash transfer between branches. All button state lives in the host activity, so
 * this fragment has to check which of the three supported activity types it is attached to.
 */
class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(), GullakView, OnItemClick,
    OnInteractionWithFragment, TransactionStatusClickListener {

    /**
     * Starts with defaults, so every check below sees 0 and empty values until real data is
     * assigned.
     */
    private var permissionRole: PermissionRole = PermissionRole()
    private var gullak: Gullak = Gullak()
    /**
     * When this is empty, the branch's effective_date from the session is used as the reference
     * date instead.
     */
    private var openDate: String = ""


    // Sets the remark fields and the host activity's buttons for the current entry,
    // depending on whether the user is a checker and on the entry's status.
    private fun setButtonsFieldsWhenNoSubmitApprove() {

        // View and toolbar changes must happen on the main thread. activity!! throws if the
        // fragment is no longer attached.
        activity!!.runOnUiThread(Runnable {

            // Maker path. Any non-zero isChecker takes the checker path in the else branch.
            if (sessionManager.isChecker == 0) {

                // The checker remark is shown read-only to the maker, and only when one exists.
                if (!TextUtils.isEmpty(gullak?.remark)) {
                    requireView().findViewById<CustomEditText>(R.id.etRemark).setText(gullak?.remark)
                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                        View.VISIBLE

                    requireView().findViewById<CustomEditText>(R.id.etRemark).setClickable(false)
                    requireView().findViewById<CustomEditText>(R.id.etRemark).setEnabled(false)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                        View.GONE
                }

                // This visibility depends on the checker remark field. The text shown comes from
                // remark_maker.
                if (gullak.id > 0 && !TextUtils.isEmpty(gullak?.remark)) {

                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                        .setText(gullak?.remark_maker)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.GONE
                }

                // This is the first of three passes over the host activity. Later passes call the
                // same setters again, so the last call for a button decides its final state. The
                // three activities share no type here, so each branch needs its own cast.
                when (activity) {
                    is FormListActivity -> {


                        // Because && binds tighter than ||, the cancel-and-return branch runs even
                        // when id is 0. It hides save, add and delete.
                        if (gullak.id > 0 && gullak!!.status_slug.equals("needs-clarity")) {

                            (activity as FormListActivity).setVisibilityOfSave(
                                (gullak.id > 0 && permissionRole.edit == 1)
                            )

                        } else if (gullak.id > 0 && gullak!!.status_slug.equals("received") ||
                            gullak!!.status_slug.equals("cancel-and-return")
                        ) {
                            (activity as FormListActivity).setVisibilityOfSave(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                            (activity as FormListActivity).setVisibilityOfDelete(false)

                        } else if (gullak.id > 0 && gullak.status_slug.equals("draft")) {

                            (activity as FormListActivity).setVisibilityOfSave(true)
                            (activity as FormListActivity).setVisibilityOfDelete(true)

                        }


                    }
                    is CashbookListActivity -> {
                        if (gullak.id > 0 && gullak!!.status_slug.equals("needs-clarity")) {

                            (activity as CashbookListActivity).setVisibilityOfSave(
                                (gullak.id > 0 && permissionRole.edit == 1)
                            )

                        } else if (gullak.id > 0 && gullak!!.status_slug.equals("received") ||
                            gullak!!.status_slug.equals("cancel-and-return")
                        ) {
                            (activity as CashbookListActivity).setVisibilityOfSave(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)
                            (activity as CashbookListActivity).setVisibilityOfDelete(false)

                        } else if (gullak.id > 0 && gullak!!.status_slug.equals("pending") &&
                            !TextUtils.isEmpty(gullak.open_day_date)
                        ) {

                            // The reference date is openDate if it is set, otherwise the branch's
                            // effective_date. The same call is made twice, once for each half of
                            // the returned pair.
                            val first = Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.getSelectedBranch().effective_date,
                                gullak.date_of_transfer
                            ).first
                            val second = Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.getSelectedBranch().effective_date,
                                gullak.date_of_transfer
                            ).second
                            isFormEditable(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.getSelectedBranch().effective_date,
                                gullak.date_of_transfer,
                                formEditDays
                            )
                            // Save depends on add permission only while first is not after second.
                            // Otherwise save and add are hidden. first!! throws if the pair's
                            // first value is null.
                            if (first!!.compareTo(second) <= 0)
                                (activity as CashbookListActivity).setVisibilityOfSave(
                                    (permissionRole.add == 1)
                                )
                            else {
                                (activity as CashbookListActivity).setVisibilityOfSave(false)
                                (activity as CashbookListActivity).setVisibilityOfAdd(false)
                            }


                        } else if (gullak.id > 0 && gullak.status_slug.equals("draft")) {

                            (activity as CashbookListActivity).setVisibilityOfSave(true)
                            (activity as CashbookListActivity).setVisibilityOfDelete(true)

                        }





                    }

                    is DayCloseActivity -> {

                        // The same status rules as CashbookListActivity apply here. In addition, a
                        // new entry (id 0) gets save from add permission.
                        Log.i("DayCloseActivity", "DayCloseActivity")

                        if (gullak.id > 0 && gullak!!.status_slug.equals("needs-clarity")) {

                            (activity as DayCloseActivity).setVisibilityOfSave(
                                (gullak.id > 0 && permissionRole.edit == 1)
                            )
                        } else if (gullak.id > 0 && gullak!!.status_slug.equals("received") ||
                            gullak!!.status_slug.equals("cancel-and-return")
                        ) {
                            (activity as DayCloseActivity).setVisibilityOfSave(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)
                            (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        } else if (gullak.id > 0 && gullak!!.status_slug.equals("pending") &&
                            !TextUtils.isEmpty(gullak.open_day_date)
                        ) {
                            val first = Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.getSelectedBranch().effective_date,
                                gullak.date_of_transfer
                            ).first
                            val second = Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.getSelectedBranch().effective_date,
                                gullak.date_of_transfer
                            ).second
                            isFormEditable(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.getSelectedBranch().effective_date,
                                gullak.date_of_transfer,
                                formEditDays
                            )
                            if (first!!.compareTo(second) <= 0) {
                                (activity as DayCloseActivity).setVisibilityOfSave(
                                    (permissionRole.add == 1)
                                )
                            } else {
                                (activity as DayCloseActivity).setVisibilityOfSave(false)
                                (activity as DayCloseActivity).setVisibilityOfAdd(false)

                            }

                        } else if (gullak.id > 0 && gullak!!.status_slug.equals("draft")) {

                            (activity as DayCloseActivity).setVisibilityOfSave(true)
                            (activity as DayCloseActivity).setVisibilityOfDelete(true)

                        } else if (gullak.id == 0) {
                            // new, unsaved entry

                            (activity as DayCloseActivity).setVisibilityOfSave(
                                (permissionRole.add == 1)
                            )
                        }
                    }

                }


                // This pass only adds delete for drafts. It never hides a button set by the first
                // pass.
                when (activity) {
                    is FormListActivity -> {
                        if (gullak.id > 0 && gullak!!.status_slug.equals("draft")) {

                            (activity as FormListActivity).setVisibilityOfDelete(true)

                        }


                    }
                    is CashbookListActivity -> {
                        if (gullak.id > 0 && gullak!!.status_slug.equals("draft")) {
                            (activity as CashbookListActivity).setVisibilityOfDelete(true)

                        }

                    }

                    is DayCloseActivity -> {

                        if (gullak.id > 0 && gullak!!.status_slug.equals("draft")) {
                            (activity as DayCloseActivity).setVisibilityOfDelete(true)

                        }
                    }

                }


                // This pass overrides the first pass for pending entries. Example: a pending entry
                // whose role has edit=1 and delete=0 ends with save shown and delete hidden on
                // FormListActivity, whatever the first pass set.
                when (activity) {
                    is FormListActivity -> {
                        if (gullak.id > 0 && gullak!!.status_slug.equals("pending")) {

                            (activity as FormListActivity).setVisibilityOfSave(
                                (gullak.id > 0 && permissionRole.edit == 1)
                            )
                            (activity as FormListActivity).setVisibilityOfDelete(
                                (gullak.id > 0 && permissionRole.delete == 1)
                            )


                        }

                    }
                    is CashbookListActivity -> {
                        // For pending entries, delete is always taken from delete permission. It
                        // is set after the date check, so it is not affected by it.
                        if (gullak.id > 0 && gullak!!.status_slug.equals("pending")) {

                            // When open_day_date is empty, save and add are left as the earlier
                            // passes set them.
                            if (!TextUtils.isEmpty(gullak.open_day_date)) {
                                val first = Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate))
                                        openDate
                                    else sessionManager.getSelectedBranch().effective_date,
                                    gullak.date_of_transfer
                                ).first
                                val second = Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate))
                                        openDate
                                    else sessionManager.getSelectedBranch().effective_date,
                                    gullak.date_of_transfer
                                ).second
                                // This result replaces the first pass's first/second comparison as
                                // the deciding check for save. Save then needs add permission.
                                if (isFormEditable(
                                        if (!TextUtils.isEmpty(openDate))
                                            openDate
                                        else sessionManager.getSelectedBranch().effective_date,
                                        gullak.date_of_transfer,
                                        formEditDays
                                    )
                                )
                                    (activity as CashbookListActivity).setVisibilityOfSave(
                                        (gullak.id > 0 && permissionRole.add == 1)
                                    )
                                else {
                                    (activity as CashbookListActivity).setVisibilityOfSave(false)
                                    (activity as CashbookListActivity).setVisibilityOfAdd(false)

                                }


                            }


                            (activity as CashbookListActivity).setVisibilityOfDelete(
                                (gullak.id > 0 && permissionRole.delete == 1)
                            )


                        }

                    }

                    is DayCloseActivity -> {
                        // Same rules as the CashbookListActivity branch above.
                        if (gullak.id > 0 && gullak!!.status_slug.equals("pending")) {

                            if (!TextUtils.isEmpty(gullak.open_day_date)) {
                                val first = Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate))
                                        openDate
                                    else sessionManager.getSelectedBranch().effective_date,
                                    gullak.date_of_transfer
                                ).first
                                val second = Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate))
                                        openDate
                                    else sessionManager.getSelectedBranch().effective_date,
                                    gullak.date_of_transfer
                                ).second
                                if (isFormEditable(
                                        if (!TextUtils.isEmpty(openDate))
                                            openDate
                                        else sessionManager.getSelectedBranch().effective_date,
                                        gullak.date_of_transfer,
                                        formEditDays
                                    )
                                )
                                    (activity as DayCloseActivity).setVisibilityOfSave(
                                        (gullak.id > 0 && permissionRole.add == 1)
                                    )
                                else {
                                    (activity as DayCloseActivity).setVisibilityOfSave(false)
                                    (activity as DayCloseActivity).setVisibilityOfAdd(false)

                                }


                            }

                            (activity as DayCloseActivity).setVisibilityOfDelete(
                                (gullak.id > 0 && permissionRole.delete == 1)
                            )


                        }

                    }

                }
            } else {
                // Shown here, but the received/remark check further down makes the final decision
                // and may hide it again.
                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                    View.VISIBLE

                // Either edit or approve permission lets the checker write a remark. Without both,
                // the remark is read-only and save, delete, filter and add are all hidden.
                if (permissionRole.edit == 1 || permissionRole.approve == 1) {

                    requireView().findViewById<CustomEditText>(R.id.etRemark).setClickable(true)
                    requireView().findViewById<CustomEditText>(R.id.etRemark).setEnabled(true)

                    // Filter and add are always hidden for a checker. Save and delete set here are
                    // overridden by the final pass below.
                    when (activity) {
                        is FormListActivity -> {
                            (activity as FormListActivity).setVisibilityOfSave(true)

                            (activity as FormListActivity).setVisibilityOfDelete(false)
                            (activity as FormListActivity).setVisibilityOfFilter(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)

                        }
                        is CashbookListActivity -> {
                            (activity as CashbookListActivity).setVisibilityOfSave(true)

                            (activity as CashbookListActivity).setVisibilityOfDelete(false)
                            (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)

                        }
                        is DayCloseActivity -> {
                            (activity as DayCloseActivity).setVisibilityOfSave(true)

                            (activity as DayCloseActivity).setVisibilityOfDelete(false)
                            (activity as DayCloseActivity).setVisibilityOfFilter(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)

                        }

                    }

                } else {
                    requireView().findViewById<CustomEditText>(R.id.etRemark).setClickable(false)
                    requireView().findViewById<CustomEditText>(R.id.etRemark).setEnabled(false)

                    when (activity) {
                        is FormListActivity -> {
                            (activity as FormListActivity).setVisibilityOfSave(false)

                            (activity as FormListActivity).setVisibilityOfDelete(false)
                            (activity as FormListActivity).setVisibilityOfFilter(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)

                        }
                        is CashbookListActivity -> {
                            (activity as CashbookListActivity).setVisibilityOfSave(false)

                            (activity as CashbookListActivity).setVisibilityOfDelete(false)
                            (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)

                        }
                        is DayCloseActivity -> {
                            (activity as DayCloseActivity).setVisibilityOfSave(false)
                            (activity as DayCloseActivity).setVisibilityOfDelete(false)
                            (activity as DayCloseActivity).setVisibilityOfFilter(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)

                        }

                    }

                }

                // The maker remark is shown only for a saved entry that has one. It is made
                // non-interactive together with the upload icon.
                if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker)) {

                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                        .setText(gullak.remark_maker)
                    setClickFalse(
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB),
                        requireView().findViewById(R.id.ivUpload)
                    )
                    // Keeps the read-only remark to one line in the row.
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).maxLines = 1
                    // Width 0 with weight 1 makes the field take the remaining width of a
                    // horizontal LinearLayout. These new params replace any margins set before.
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                        .layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                    )

                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.GONE
                }

                // For a checker, the checker remark stays visible only on a received entry that
                // has a remark. In every other case it ends up hidden, even after the earlier
                // VISIBLE at the start of this branch.
                if (gullak.id > 0 && gullak!!.status_slug.equals("received") &&
                    !TextUtils.isEmpty(gullak.remark)
                ) {

                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                        View.VISIBLE
                    // This targets the maker remark field, not etRemark.
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                        .setText(gullak?.remark_maker)
                    setClickFalse(
                        requireView().findViewById<CustomEditText>(R.id.etRemark),
                        requireView().findViewById(R.id.ivUpload)
                    )
                    // Same single-line, weight-1 layout as the maker remark above.
                    requireView().findViewById<CustomEditText>(R.id.etRemark).maxLines = 1
                    requireView().findViewById<CustomEditText>(R.id.etRemark)
                        .layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                    )

                } else {
                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                        View.GONE
                }

                // The final pass for a checker, and it overrides the permission block above.
                // Example: on a new entry (id 0), save was set visible above but ends hidden here,
                // because every condition requires id > 0.
                when (activity) {
                    is FormListActivity -> {
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfDelete(
                            (gullak.id > 0 && permissionRole.delete == 1)
                        )
                        (activity as FormListActivity).setVisibilityOfSave(
                            (gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
                        )
                    }

                    is CashbookListActivity -> {
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfDelete(
                            (gullak.id > 0 && permissionRole.delete == 1)
                        )
                        (activity as CashbookListActivity).setVisibilityOfSave(
                            (gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
                        )
                    }

                    is DayCloseActivity -> {
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        // On DayCloseActivity a received entry never shows delete, whatever the
                        // delete permission.
                        if (gullak.status_slug.equals("received")) {
                            (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        } else
                            (activity as DayCloseActivity).setVisibilityOfDelete(
                                (gullak.id > 0 && permissionRole.delete == 1)
                            )

                        // Likewise, save is hidden for received entries here, even with edit or
                        // approve permission.
                        if (gullak.status_slug.equals("received")) {
                            (activity as DayCloseActivity).setVisibilityOfSave(false)

                        } else
                            (activity as DayCloseActivity).setVisibilityOfSave(
                                (gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
                            )
                    }
                }


            }
        })


    }

}
