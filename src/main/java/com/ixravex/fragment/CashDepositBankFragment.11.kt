package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager

import javax.inject.Inject

/**
 * Fragment for the cash-deposit-in-bank form, hosted by CashbookListActivity, FormListActivity or
 * DayCloseActivity. Host controls are reached by casting activity, so any other host gets none of
 * them changed.
 */
class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(),GullakView,
    OnItemClick, OnInteractionWithFragment,
    TransactionStatusClickListener {

    /**
     * Must be injected before setButtonsFieldsWhenNoSubmitApprove runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Role flags are compared against 1. Any other value counts as not granted.
     */
    private var permissionRole = PermissionRole()
    /**
     * An id above 0 marks a saved entry. DayCloseActivity treats id 0 as a new entry, and a
     * negative id matches none of the save branches.
     */
    private var gullak = Gullak()

    // Arranges the remark fields and the host activity's save, delete, filter and add controls
    // according to the session role (maker or checker) and the state of the gullak entry.
    private fun setButtonsFieldsWhenNoSubmitApprove() {
        // Only 0 selects the maker layout. Every other value, not just 1, falls into the checker
        // branch.
        if (sessionManager.getIsChecker() == 0) {
            if (!TextUtils.isEmpty(gullak.remark)) {
                // requireView() throws IllegalStateException if this runs before the view is
                // created or after it is destroyed.
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                    .setText(gullak.remark)
                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker)
                    .visibility = View.VISIBLE
                // In the maker layout the checker's remark is read-only and kept to one line.
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable = false
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled = false
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                // Zero width with weight 1 makes the field take the row's remaining width. The
                // weight only applies inside a LinearLayout parent.
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            } else {
                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker)
                    .visibility = View.GONE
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

            // The when has no else branch, so an unlisted host keeps its current controls.
            when (activity) {
                is CashbookListActivity -> {
                    // Save is set only for needs-clarity and draft entries. For any other status,
                    // or a new entry, the host's save button is left as it was. A draft shows save
                    // even without edit permission.
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                        (activity as CashbookListActivity).setVisibilityOfSave(
                            gullak.id > 0 && permissionRole.edit == 1
                        )
                    } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as CashbookListActivity).setVisibilityOfSave(gullak.id > 0)
                    }
                    // A draft can always be deleted. Otherwise delete needs a saved entry plus
                    // delete permission, so a new entry never shows delete.
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as CashbookListActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }
                }

                is FormListActivity -> {
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                        (activity as FormListActivity).setVisibilityOfSave(
                            gullak.id > 0 && permissionRole.edit == 1
                        )
                    } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as FormListActivity).setVisibilityOfSave(gullak.id > 0)
                    }
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as FormListActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as FormListActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }
                }

                is DayCloseActivity -> {
                    // DayCloseActivity also decides save for a new entry, following the add
                    // permission. The other two hosts leave it untouched.
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                        (activity as DayCloseActivity).setVisibilityOfSave(
                            gullak.id > 0 && permissionRole.edit == 1
                        )
                    } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                    } else if (gullak.id == 0) {
                        (activity as DayCloseActivity).setVisibilityOfSave(
                            permissionRole.add == 1
                        )
                    }
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as DayCloseActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }

                }
            }

            // Applies the same delete rule again. Because it runs after the block above, its
            // result is the visibility the host keeps.
            when (activity) {
                is CashbookListActivity -> {

                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as CashbookListActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }
                }
                is FormListActivity -> {
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as FormListActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as FormListActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }
                }
                is DayCloseActivity -> {
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as DayCloseActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }
                }
            }

            // Maker mode hides the filter in every host. The add button is not touched here.
            when (activity) {
                is CashbookListActivity -> {
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                }
                is FormListActivity -> {
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                }
                is DayCloseActivity -> {
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                }
            }

        }
        else {
            // A checker always sees the checker remark row, whether or not a remark exists.
            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker)
                .visibility = View.VISIBLE
            // Edit or approve permission alone is enough to let the checker type a remark.
            if (permissionRole.edit == 1 || permissionRole.approve == 1)
            {
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable = true
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled = true
                // The save and delete values set here are provisional, because the block near the
                // end of the method sets both again. Example: a checker with edit=1, delete=1 and
                // gullak.id=5 first has delete hidden, then shown.
                when (activity)
                {
                    is CashbookListActivity -> {
                        (activity as CashbookListActivity).setVisibilityOfSave(
                            true
                        )
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    }

                    is FormListActivity -> {
                        (activity as FormListActivity).setVisibilityOfSave(
                            true
                        )
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }

                    is DayCloseActivity -> {
                        (activity as DayCloseActivity).setVisibilityOfSave(
                            true
                        )
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }
            }
            else
            {
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable = false
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled = false
                when (activity) {
                    is CashbookListActivity -> {
                        (activity as CashbookListActivity).setVisibilityOfSave(
                            false
                        )
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    }

                    is FormListActivity -> {
                        (activity as FormListActivity).setVisibilityOfSave(
                            false
                        )
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }

                    is DayCloseActivity -> {
                        (activity as DayCloseActivity).setVisibilityOfSave(
                            false
                        )
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }
            }
            // The checker layout tests remark_maker itself before showing the maker's remark row.
            if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker)) {
                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                    View.VISIBLE
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                    .setText(gullak.remark_maker)
                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etMakerRemark),
                    requireView().findViewById<ImageView>(R.id.ivUpload))
                // Same one-line, weighted layout as the checker remark in the maker layout, so
                // both read-only rows match.
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).maxLines = 1
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            } else
            {
                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                    View.GONE
            }

            when (activity) {
                is CashbookListActivity -> {
                    (activity as CashbookListActivity).setVisibilityOfFilter(
                        false
                    )
                    (activity as CashbookListActivity).setVisibilityOfDelete(
                        gullak.id > 0 && permissionRole.delete == 1
                    )
                    (activity as CashbookListActivity).setVisibilityOfSave(
                        gullak.id > 0 &&
                                (permissionRole.edit == 1 || permissionRole.approve == 1)
                    )
                }

                is FormListActivity -> {
                    (activity as FormListActivity).setVisibilityOfFilter(
                        false
                    )
                    (activity as FormListActivity).setVisibilityOfDelete(
                        gullak.id > 0 && permissionRole.delete == 1
                    )
                    (activity as FormListActivity).setVisibilityOfSave(
                        gullak.id > 0 &&
                                (permissionRole.edit == 1 || permissionRole.approve == 1)
                    )
                }

                is DayCloseActivity -> {
                    (activity as DayCloseActivity).setVisibilityOfFilter(
                        false
                    )
                    (activity as DayCloseActivity).setVisibilityOfDelete(
                        gullak.id > 0 && permissionRole.delete == 1
                    )
                    (activity as DayCloseActivity).setVisibilityOfSave(
                        gullak.id > 0 &&
                                (permissionRole.edit == 1 || permissionRole.approve == 1)
                    )
                }
            }
        }
    }
}
