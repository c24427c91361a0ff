package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.util.Calendar
import javax.inject.Inject

/**
 * Petty-cash expense form hosted by FormListActivity, CashbookListActivity, DayCloseActivity or
 * TransactionAllActivity. Every host not matched by an earlier type check is cast to
 * TransactionAllActivity, so attaching it anywhere else throws ClassCastException.
 */
class PettyCashFragment :
    BaseFragment<FragmentPettycashExpensesBinding>(),
    PettyCashView,
    OnItemClick,
    OnInteractionWithFragment,
    OnPettyCashItemClick,
    OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {

    /**
     * Cleared on every back press, so the next item edit starts without a carried-over amount.
     */
    private var oldAmount: String = ""
    /**
     * When empty, the branch's effective_date is used in its place as the reference date for the
     * back-date checks.
     */
    private var openDate: String = ""

    /**
     * Save and Delete are offered only where edit or delete equals 1; any other value hides them.
     */
    var permissionRole = PermissionRole()
    /**
     * An id above 0 is a saved record and 0 is a new one. The status_slug values "submitted",
     * "approved" and "draft" pick the rules below.
     */
    var gullak = Gullak()

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * If the add-item panel is open, back closes it and recomputes Save and Delete for the host
     * and record state. Otherwise it hands back to the host. In both paths Add ends up hidden.
     */
    override fun onPettyCashFragmentBackPressed() {
        var date = ""
        // IS_VIEW lives in Constants and is reset here so later screens do not open in view mode.
        Constants.IS_VIEW = false
        oldAmount = ""
        // A visible llAddItem means item entry is in progress, so back closes that panel instead
        // of leaving the form.
        if (requireView().findViewById<View>(R.id.llAddItem).visibility == View.VISIBLE) {
            requireView().findViewById<View>(R.id.llAddItem).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
            requireView().findViewById<CustomTextView>(R.id.tvAddItem).visibility = View.VISIBLE
            if (activity is FormListActivity) {
                // A new record (id 0) always gets Save. Saved records depend on their status.
                if (gullak.id > 0) {
                    if (gullak.status_slug == "submitted") {
                        // A submitted record keeps permission-based Save and Delete only while
                        // dateFormate1 of the open-day date compares at or below expense_date.
                        if (gullak.id > 0 && gullak.status_slug == "submitted" && !TextUtils.isEmpty(gullak.open_day_date) && Utils.dateFormate1(
                                if (!TextUtils.isEmpty(gullak.open_day_date)) gullak.open_day_date else date
                            ).compareTo(
                                gullak.expense_date
                            ) <= 0
                        ) {
                            (activity as FormListActivity).setVisibilityOfSave(if (permissionRole.edit == 1) true else false)
                            (activity as FormListActivity).setVisibilityOfDelete(if (permissionRole.delete == 1) true else false)
                        } else {
                            if (gullak.id > 0) {
                                // Checkers get Save and Delete from their permissions. For anyone
                                // else Save requires id == 0, which cannot hold for a saved
                                // record, so Save is hidden.
                                if (sessionManager.isChecker == 1) {
                                    (activity as FormListActivity).setVisibilityOfSave(
                                        if (permissionRole.edit == 1) true else false
                                    )
                                    (activity as FormListActivity).setVisibilityOfDelete(
                                        if (permissionRole.delete == 1) true else false
                                    )
                                } else {
                                    (activity as FormListActivity).setVisibilityOfSave(
                                        if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                                }
                            } else {
                                (activity as FormListActivity).setVisibilityOfSave(
                                    if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                            }
                        }
                    } else if (gullak.status_slug == "approved") {
                        (activity as FormListActivity).setVisibilityOfSave(if (gullak.id > 0 && permissionRole.edit == 1) true else false)
                    } else if (gullak.status_slug == "draft") {
                        (activity as FormListActivity).setVisibilityOfSave(if (gullak.id > 0) true else false)
                        (activity as FormListActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as FormListActivity).setVisibilityOfSave(
                            if (gullak.id > 0 && permissionRole.edit == 1) true else false
                        )
                    }

                } else if (gullak.id == 0) {
                    (activity as FormListActivity).setVisibilityOfSave(true)

                } else {
                    (activity as FormListActivity).setVisibilityOfSave(
                        if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                }
            } else if (activity is CashbookListActivity) {
                // Same status split as FormListActivity, except that an approved record never gets
                // Save and other statuses also get Delete by permission.
                if (gullak.id > 0) {
                    if (gullak.status_slug == "submitted") {
                        if (!TextUtils.isEmpty(gullak.open_day_date)) {
                            // Both ends come from one compareBackDate call each, using openDate if
                            // set, else the branch effective_date, against expense_date. Only
                            // first and second of the returned pair are used.
                            val dayStartDate: Calendar =
                                Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                                    (gullak.expense_date)
                                ).first
                            val dayEndDate: Calendar =
                                Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                                    (gullak.expense_date)
                                ).second
                            isFormEditable(
                                if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                                (gullak.expense_date),
                                getFormEditDays()
                            )
                            // Save and Delete follow permissions only while the first date is not
                            // after the second. Otherwise both are hidden.
                            if (gullak.id > 0 && gullak.status_slug == "submitted" && dayStartDate.compareTo(
                                    dayEndDate
                                ) <= 0
                            ) {
                                (activity as CashbookListActivity).setVisibilityOfSave(if (permissionRole.edit == 1) true else false)
                                (activity as CashbookListActivity).setVisibilityOfDelete(if (permissionRole.delete == 1) true else false)
                            } else {
                                (activity as CashbookListActivity).setVisibilityOfSave(false)
                                (activity as CashbookListActivity).setVisibilityOfDelete(false)
                            }
                        } else {
                            if (gullak.id > 0) {
                                // Checkers keep permission-based buttons. Non-checkers fail the id
                                // == 0 test here, so Save is hidden.
                                if (sessionManager.isChecker == 1) {
                                    (activity as CashbookListActivity).setVisibilityOfSave(
                                        if (permissionRole.edit == 1) true else false
                                    )
                                    (activity as CashbookListActivity).setVisibilityOfDelete(
                                        if (permissionRole.delete == 1) true else false
                                    )
                                } else {
                                    (activity as CashbookListActivity).setVisibilityOfSave(
                                        if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                                }
                            } else {
                                (activity as CashbookListActivity).setVisibilityOfSave(
                                    if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                            }
                        }
                    } else if (gullak.status_slug == "approved") {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                    } else if (gullak.status_slug == "draft") {
                        (activity as CashbookListActivity).setVisibilityOfSave(if (gullak.id > 0) true else false)
                        (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as CashbookListActivity).setVisibilityOfDelete(
                            if (gullak.id > 0 && permissionRole.delete == 1) true else false)
                        (activity as CashbookListActivity).setVisibilityOfSave(
                            if (gullak.id > 0 && permissionRole.edit == 1) true else false
                        )
                    }

                } else if (gullak.id == 0) {
                    (activity as CashbookListActivity).setVisibilityOfSave(true)
                } else {
                    (activity as CashbookListActivity).setVisibilityOfSave(
                        if (gullak.id == 0 && permissionRole.edit == 1) true else false
                    )
                }
            } else if (activity is DayCloseActivity) {
                // Same rules as CashbookListActivity, except that a submitted record's editability
                // comes from isFormEditable with the getFormEditDays window.
                if (gullak.id > 0) {
                    if (gullak.status_slug == "submitted") {
                        if (!TextUtils.isEmpty(gullak.open_day_date)) {
                            val dayStartDate: Calendar =
                                Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                                    (gullak.expense_date)
                                ).first
                            val dayEndDate: Calendar =
                                Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                                    (gullak.expense_date)
                                ).second
                            // Reference date is openDate when set, otherwise the branch
                            // effective_date, checked against expense_date.
                            val formEditable: Boolean = isFormEditable(
                                if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                                (gullak.expense_date),
                                getFormEditDays()
                            )
                            // Outside the edit window both Save and Delete are hidden, whatever
                            // the permissions.
                            if (gullak.id > 0 && gullak.status_slug == "submitted" && formEditable) {
                                (activity as DayCloseActivity).setVisibilityOfSave(if (permissionRole.edit == 1) true else false)
                                (activity as DayCloseActivity).setVisibilityOfDelete(if (permissionRole.delete == 1) true else false)
                            } else {
                                (activity as DayCloseActivity).setVisibilityOfSave(false)
                                (activity as DayCloseActivity).setVisibilityOfDelete(false)
                            }
                        } else {
                            if (gullak.id > 0) {
                                // Checkers keep permission-based buttons. Non-checkers fail the id
                                // == 0 test here, so Save is hidden.
                                if (sessionManager.isChecker == 1) {
                                    (activity as DayCloseActivity).setVisibilityOfSave(
                                        if (permissionRole.edit == 1) true else false
                                    )
                                    (activity as DayCloseActivity).setVisibilityOfDelete(
                                        if (permissionRole.delete == 1) true else false
                                    )
                                } else {
                                    (activity as DayCloseActivity).setVisibilityOfSave(
                                        if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                                }
                            } else {
                                (activity as DayCloseActivity).setVisibilityOfSave(
                                    if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                            }
                        }
                    } else if (gullak.status_slug == "approved") {
                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                    } else if (gullak.status_slug == "draft") {
                        (activity as DayCloseActivity).setVisibilityOfSave(if (gullak.id > 0) true else false)
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as DayCloseActivity).setVisibilityOfDelete(
                            if (gullak.id > 0 && permissionRole.delete == 1) true else false)
                        (activity as DayCloseActivity).setVisibilityOfSave(
                            if (gullak.id > 0 && permissionRole.edit == 1) true else false
                        )
                    }

                } else if (gullak.id == 0) {
                    (activity as DayCloseActivity).setVisibilityOfSave(true)
                } else {
                    (activity as DayCloseActivity).setVisibilityOfSave(
                        if (gullak.id == 0 && permissionRole.edit == 1) true else false
                    )
                }
            } else {
                // TransactionAllActivity has no checker or draft rules. A submitted record that
                // fails the date comparison leaves Save and Delete as they were.
                if (gullak.id > 0) {
                    if (gullak.status_slug == "submitted") {
                        if (gullak.id > 0 && gullak.status_slug == "submitted" && Utils.dateFormate1(
                                gullak.open_day_date
                            ).compareTo(
                                gullak.expense_date
                            ) <= 0
                        ) {
                            (activity as TransactionAllActivity).setVisibilityOfSave(if (permissionRole.edit == 1) true else false)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(if (permissionRole.delete == 1) true else false)
                        }
                    } else if (gullak.status_slug == "approved") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(if (gullak.id > 0 && permissionRole.edit == 1) true else false)
                    } else {
                        (activity as TransactionAllActivity).setVisibilityOfSave(
                            if (gullak.id > 0 && permissionRole.edit == 1) true else false
                        )
                    }

                } else {
                    (activity as TransactionAllActivity).setVisibilityOfSave(
                        if (gullak.id == 0 && permissionRole.edit == 1) true else false
                    )
                }
            }
        } else {
            // No panel was open, so back goes to the host's listener. The !! throws if the host
            // has not set onFragmentBackPressed.
            if (activity is FormListActivity) {
                (activity as FormListActivity).onFragmentBackPressed!!.onFragmentBackPressed()
            } else if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).onFragmentBackPressed!!.onFragmentBackPressed()
            } else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).onFragmentBackPressed!!.onFragmentBackPressed()
            } else {
                (activity as TransactionAllActivity).onFragmentBackPressed!!.onFragmentBackPressed()
            }
        }
        // Runs after both paths, so Add is hidden whether the panel was closed or the host handled
        // back.
        if (activity is FormListActivity) {
            (activity as FormListActivity).setVisibilityOfAdd(false)
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfAdd(false)
        } else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setVisibilityOfAdd(false)
        } else {
            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
        }
    }
}
