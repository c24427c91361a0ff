package com.ixravex.fragment

import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import javax.inject.Inject

class GullakFragment :
    BaseFragment<FragmentGullakBinding>(),
    GullakView,
    OnItemClick,
    OnInteractionWithFragment,
    TransactionStatusClickListener {

    private var gullak = Gullak()
    private var permissionRole = PermissionRole()

    /**
     * Must be injected before the button setup runs, since reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    // Sets the visibility of the save, delete, filter and add controls and of the remark views,
    // by the hosting activity, the user's checker flag and the gullak's status.
    private fun setButtonsFieldsWhenNoSubmitApprove() {
        // A zero isChecker flag takes the maker path below; any other value takes the checker
        // path, where the checker remark box is always shown.
        if (sessionManager.isChecker == 0) {
            if (!TextUtils.isEmpty(gullak.remark)) {
                binding.etRemarkChecker.setText(gullak.remark)
                binding.llMakerRemarkChecker.visibility = VISIBLE
                // Makers see the checker's remark read-only.
                binding.etRemarkChecker.isClickable = false
                binding.etRemarkChecker.isEnabled = false
            } else {
                binding.llMakerRemarkChecker.visibility = GONE
            }

            if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark)) {
                binding.llMakerRemark.visibility = VISIBLE
                binding.etMakerRemark.setText(gullak.remark_maker)
            } else {
                binding.llMakerRemark.visibility = GONE
            }

            // Save changes only for a saved draft, always shown, or a saved needs-clarity entry,
            // shown with edit permission. For any other status, and for an unsaved gullak here,
            // save keeps its previous visibility.
            if (activity is FormListActivity) {
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as FormListActivity).setVisibilityOfSave(gullak.id > 0)
                } else if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                    (activity as FormListActivity).setVisibilityOfSave(
                        gullak.id > 0 &&
                            permissionRole.edit == 1
                    )
                }
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0)
                } else {
                    (activity as FormListActivity).setVisibilityOfDelete(
                        gullak.id > 0 &&
                            permissionRole.delete == 1
                    )
                }
            } else if (activity is CashbookListActivity) {
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as CashbookListActivity).setVisibilityOfSave(gullak.id > 0)
                } else if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                    (activity as CashbookListActivity).setVisibilityOfSave(
                        gullak.id > 0 &&
                            permissionRole.edit == 1
                    )
                }
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0)
                } else {
                    (activity as CashbookListActivity).setVisibilityOfDelete(
                        gullak.id > 0 &&
                            permissionRole.delete == 1
                    )
                }
            } else if (activity is DayCloseActivity) {
                // Unlike the other two hosts, an unsaved gullak (id 0) in DayCloseActivity shows
                // save when the role has add permission.
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as DayCloseActivity).setVisibilityOfSave(gullak.id > 0)
                } else if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                    (activity as DayCloseActivity).setVisibilityOfSave(
                        gullak.id > 0 &&
                            permissionRole.edit == 1
                    )
                } else if (gullak.id == 0) {
                    (activity as DayCloseActivity).setVisibilityOfSave(permissionRole.add == 1)
                }
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as DayCloseActivity).setVisibilityOfDelete(true)
                } else {
                    (activity as DayCloseActivity).setVisibilityOfDelete(
                        gullak.id > 0 &&
                            permissionRole.delete == 1
                    )
                }
            }

            // This block sets delete again after the per-activity calls above, so its result is
            // the one that sticks. One example: an unsaved draft in DayCloseActivity ends with
            // delete shown, although the earlier call hid it.
            if (gullak.id > 0 && gullak.status_slug == "draft") {
                if (activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0)
                } else if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0)
                } else if (activity is DayCloseActivity) {
                    // This branch only runs for drafts, so this test is always true here and
                    // delete is always shown.
                    if (gullak.status_slug == "draft") {
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0)
                    }
                }
            } else {
                if (activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfDelete(
                        gullak.id > 0 &&
                            permissionRole.delete == 1
                    )
                } else if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfDelete(
                        gullak.id > 0 &&
                            permissionRole.delete == 1
                    )
                } else if (activity is DayCloseActivity) {
                    if (gullak.status_slug == "draft") {
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as DayCloseActivity).setVisibilityOfDelete(
                            gullak.id > 0 &&
                                permissionRole.delete == 1
                        )
                    }
                }
            }

            // The maker path always hides the filter, whatever the status or permissions.
            if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfFilter(false)
            } else if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfFilter(false)
            } else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfFilter(false)
            }
        } else {
            binding.llMakerRemarkChecker.visibility = VISIBLE
            // Either edit or approve permission lets the checker type a remark. Without both,
            // every action button is hidden.
            if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                binding.etRemarkChecker.isClickable = true
                binding.etRemarkChecker.isEnabled = true
                // The save and delete values set here are provisional. The block after the
                // maker-remark handling sets them again, so a new gullak (id 0) ends with save
                // hidden even with edit permission.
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
                binding.etRemarkChecker.isClickable = false
                binding.etRemarkChecker.isEnabled = false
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

            // The maker's remark is shown to checkers only for a saved gullak that has one.
            if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker)) {
                binding.llMakerRemark.visibility = VISIBLE
                binding.etMakerRemark.setText(gullak.remark_maker)
                setClickFalse(binding.etMakerRemark, binding.ivUpload)
                // Width 0 with weight 1 makes the remark fill whatever width the other children of
                // its LinearLayout leave, kept to a single line. These params assume the parent is
                // a LinearLayout.
                binding.etMakerRemark.maxLines = 1
                binding.etMakerRemark.layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
            } else {
                binding.llMakerRemark.visibility = GONE
            }
            // These calls override the save and delete values set above. Save needs a saved gullak
            // plus edit or approve permission, and delete needs a saved gullak plus delete
            // permission. Add keeps the hidden state set earlier.
            if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfFilter(false)
                (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as CashbookListActivity).setVisibilityOfSave(gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
            } else if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfFilter(false)
                (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as FormListActivity).setVisibilityOfSave(gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
            } else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfFilter(false)
                (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as DayCloseActivity).setVisibilityOfSave(gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
            }
        }
    }
}
