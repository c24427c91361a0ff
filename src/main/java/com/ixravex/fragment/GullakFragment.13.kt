package com.ixravex.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import javax.inject.Inject

/**
 * Shows one Gullak record and sets how it can be edited inside CashbookListActivity,
 * FormListActivity or DayCloseActivity.
 */
class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView,
    OnItemClick,
    OnInteractionWithFragment, TransactionStatusClickListener {
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * This starts empty, so the date checks fall back to the selected branch's effective_date
     * until openDate holds a value.
     */
    private var openDate: String? = ""
    /**
     * The edit, delete and approve flags are compared against 1, so any other value counts as not
     * granted.
     */
    private var permissionRole: PermissionRole = PermissionRole()
    private var gullak: Gullak = Gullak()

    /**
     * Sets the remark rows and the host's Save, Delete, Add and Filter buttons for the current
     * gullak. The choice depends on isChecker, status_slug, open_day_date and permissionRole. It
     * calls requireView(), so it must run only while the fragment's view exists, or it throws
     * IllegalStateException.
     */
    private fun setButtonsFieldsComeFromEdit() {
        // An isChecker value of 0 takes this branch. Any other value, including a negative one,
        // takes the else branch further down.
        if (sessionManager.isChecker==0) {
            if (gullak.status_slug == "draft") {
                // Button changes reach only these three host types. Any other host, or a null
                // activity once detached, gets no toolbar change. The remark views are still
                // updated.
                if (activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfSave(true)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                } else if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfSave(true)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                } else if (activity is DayCloseActivity) {
                    (activity as DayCloseActivity).setVisibilityOfSave(true)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    // For DayCloseActivity, Delete is shown for drafts. The other two hosts leave
                    // their Delete button unchanged in this branch.
                    if (gullak.status_slug == "draft"){
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    }else{
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    }
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                }
            } else {
                // An empty or null open_day_date skips the date check completely. The else branch
                // then keeps Save hidden for every status.
                if (!TextUtils.isEmpty(gullak.open_day_date)){
                    Log.i("opendate",""+openDate)
                    // Both compareBackDate calls take the same pair of dates, so first and second
                    // come from identical inputs. If openDate is null or empty, the branch's
                    // effective_date is used instead.
                    val first = Utils.compareBackDate(
                        if(!TextUtils.isEmpty(openDate))openDate else sessionManager.selectedBranch.effective_date,
                        gullak.receipt_date
                    ).first
                    val second = Utils.compareBackDate(
                        if(!TextUtils.isEmpty(openDate))openDate else sessionManager.selectedBranch.effective_date,
                        gullak.receipt_date
                    ).second
                    isFormEditable(
                        if(!TextUtils.isEmpty(openDate))openDate else sessionManager.selectedBranch.effective_date,
                        gullak.receipt_date,
                        formEditDays
                    )
                    // Save and Delete are offered only when the first value of the compareBackDate
                    // pair does not exceed the second, using the values' own compareTo. Equal
                    // values count as within range.
                    if (gullak.id > 0 && gullak.status_slug == "submitted"&&(first.compareTo(second)<=0)) {
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                            // The same ivUpload view is passed with every remark field this method
                            // locks.
                            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etRemarkChecker),requireView().findViewById<ImageView>(R.id.ivUpload))
                            // maxLines is set after the text, so a long remark shows as a single
                            // line.
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                            // Width 0 with weight 1.0 makes the field fill the remaining width of
                            // its LinearLayout parent. The new params replace any set in the
                            // layout, so margins from the layout are lost.
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.GONE
                        }
                        // This shows the maker remark whenever it is non-empty, and hides its row
                        // otherwise.
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                            if (gullak.status_slug == "approved") {
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark), requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                            }
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
                        }
                        // Save follows the edit permission and Delete follows the delete
                        // permission. Filter and Add are always hidden while a record is open.
                        if (activity is CashbookListActivity) {
                            (activity as CashbookListActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)
                            (activity as CashbookListActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                        } else if (activity is FormListActivity) {
                            (activity as FormListActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            (activity as FormListActivity).setVisibilityOfFilter(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                            (activity as FormListActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                        } else if (activity is DayCloseActivity) {
                            (activity as DayCloseActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            (activity as DayCloseActivity).setVisibilityOfFilter(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)
                            // Here the DayCloseActivity Delete button follows
                            // permissionRole.delete, just like the other hosts.
                            if (gullak.status_slug == "draft"){
                                (activity as DayCloseActivity).setVisibilityOfDelete(true)
                            }else{
                                (activity as DayCloseActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                            }
                        }
                        // Both outcomes of the date check call enableDrCr(). Only the remark and
                        // button states differ between them.
                        enableDrCr()
                    } else {
                        // && binds tighter than ||, so this reads as (id > 0 and needs-clarity) or
                        // approved. An approved record enters here even when id is not positive.
                        if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                            if (!TextUtils.isEmpty(gullak.remark)) {
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                    , requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1.0f
                                    )
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.GONE
                            }
                        }
                        // This runs for every status in this branch, repeating the remark setup
                        // above. The checker-remark row therefore ends in the same state whether
                        // or not the status block ran.
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                ,requireView().findViewById<ImageView>(R.id.ivUpload)
                            )
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.GONE
                        }
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                            if (gullak.status_slug == "approved") {
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                    , requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                            }
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
                        }
                        // The Delete button is not changed here, so it keeps whatever visibility
                        // the host already gave it.
                        if (activity is CashbookListActivity) {
                            (activity as CashbookListActivity).setVisibilityOfSave(false)
                            (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)
                        } else if (activity is FormListActivity) {
                            (activity as FormListActivity).setVisibilityOfSave(false)
                            (activity as FormListActivity).setVisibilityOfFilter(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                        } else if (activity is DayCloseActivity) {
                            (activity as DayCloseActivity).setVisibilityOfSave(false)
                            (activity as DayCloseActivity).setVisibilityOfFilter(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)
                        }
                        enableDrCr()
                    }
                }else{
                    // && binds tighter than ||, so an approved status passes whatever the id is.
                    // For those statuses enableDrCr() is called, but Save stays hidden below.
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                , requireView().findViewById<ImageView>(R.id.ivUpload)
                            )
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.GONE
                        }
                        enableDrCr()
                    }
                    if (!TextUtils.isEmpty(gullak.remark)) {
                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).setText(gullak.remark)
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                        setClickFalse(
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                            ,  requireView().findViewById<ImageView>(R.id.ivUpload)
                        )
                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1.0f
                            )
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.GONE
                    }
                    if (!TextUtils.isEmpty(gullak.remark_maker)) {
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                        if (gullak.status_slug == "approved") {
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                , requireView().findViewById<ImageView>(R.id.ivUpload)
                            )
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
                    }
                    // As above, Delete keeps its current visibility. Only Save, Filter and Add are
                    // hidden.
                    if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }
            }
        } else {
            // An approved record is read-only for the checker. Both remark fields are locked,
            // makeFieldDisable() runs, and every host button is hidden.
            if (gullak.status_slug == "approved") {
                if (!TextUtils.isEmpty(gullak.remark)) {
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).setText(gullak.remark)
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                    setClickFalse(
                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                        , requireView().findViewById<ImageView>(R.id.ivUpload)
                    )
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                        LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f
                        )
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.GONE
                }
                if (!TextUtils.isEmpty(gullak.remark_maker)) {
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                    setClickFalse(
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                        , requireView().findViewById<ImageView>(R.id.ivUpload)
                    )
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark).maxLines = 1
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                        LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f
                        )
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
                }
                // This runs after the remark fields are locked, so both remarks stay read-only
                // once the form is disabled.
                makeFieldDisable()
                if (activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfSave(false)
                    (activity as CashbookListActivity).setVisibilityOfDelete(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                } else if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfSave(false)
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                } else if (activity is DayCloseActivity) {
                    (activity as DayCloseActivity).setVisibilityOfSave(false)
                    (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }
            } else {
                // For a non-approved record the checker row is always visible, even when the
                // remark is empty, so a checker can enter one. Whether it is editable depends on
                // the permissions below.
                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                // Editing the checker remark needs either the edit or the approve permission. The
                // delete permission alone is not enough.
                if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable = true
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled = true
                    if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(true)
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                } else {
                    // Without edit or approve permission the checker remark stays visible but
                    // cannot be clicked or edited.
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable = false
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled = false
                    if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(false)
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }

                // The maker remark is shown only for a record with a positive id and a non-empty
                // remark_maker. Otherwise its row is hidden.
                if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker)) {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                    setClickFalse(
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                        ,  requireView().findViewById<ImageView>(R.id.ivUpload)
                    )
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark).maxLines = 1
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                        LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f
                        )
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
                }
                // Save and Delete were set to hidden just above, and this block only turns them
                // back on. Delete ends up matching permissionRole.delete == 1, and Save ends up
                // matching edit or approve.
                if (activity is CashbookListActivity) {
                    if (permissionRole.delete == 1) {
                        (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    }
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                    }
                } else if (activity is FormListActivity) {
                    if (permissionRole.delete == 1) {
                        (activity as FormListActivity).setVisibilityOfDelete(true)
                    }
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        (activity as FormListActivity).setVisibilityOfSave(true)
                    }
                } else if (activity is DayCloseActivity) {
                    if (permissionRole.delete == 1) {
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    }
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                    }
                }
            }
        }
    }

}
