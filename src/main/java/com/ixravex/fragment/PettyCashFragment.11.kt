package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.SessionManager

import javax.inject.Inject

/**
 * Acts as the petty cash screen inside three host activities and picks its host by runtime type. A
 * host that is none of those three gets none of the toolbar updates below.
 */
class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {

    /**
     * This field is a lateinit property. It must be injected before any button setup runs, or the
     * first read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Both fields start as empty defaults. The code below treats an id of 0 as a new entry and an
     * id above 0 as a saved one. A negative id matches none of the status branches.
     */
    private var permissionRole = PermissionRole()
    private var gullak = Gullak()

    /*
     * Sets the remark fields and the save/delete/filter/add buttons of the host activity
     * according to the checker/maker role, the permissions and the entry's status.
     */
    private fun setButtonsFieldsWhenNoSubmitApprove() {

        // Only 0 takes this branch. Any other value takes the checker branch further down.
        if(sessionManager.getIsChecker() == 0){

            // TextUtils.isEmpty is true for both null and "", so a missing remark also hides the
            // row.
            if(!TextUtils.isEmpty(gullak.remark)){
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility = View.VISIBLE

                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).isClickable = false
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).isEnabled = false
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).maxLines = 1
                // Width 0 with weight 1 makes the field fill the rest of its row. This only works
                // if the parent is a horizontal LinearLayout.
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
            }else{
                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility = View.GONE
            }


            if(gullak != null && gullak.id > 0 && !TextUtils.isEmpty(gullak.remark)){
                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
            }else{
                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
            }

            if(activity is DayCloseActivity){
                // Statuses are matched as exact strings. An entry that is neither "needs-clarity"
                // nor "draft" and has an id above 0 leaves save as it was.
                if(gullak != null && gullak.id > 0  && gullak.status_slug == "needs-clarity"){
                    (activity as DayCloseActivity).setVisibilityOfSave(gullak.id > 0 && permissionRole.edit == 1)
                }else if(gullak != null && gullak.id > 0  && gullak.status_slug == "draft"){
                    (activity as DayCloseActivity).setVisibilityOfSave(gullak.id > 0)
                    (activity as DayCloseActivity).setVisibilityOfDelete(true)
                }else if(gullak != null &&  gullak.id == 0){
                    (activity as DayCloseActivity).setVisibilityOfSave(permissionRole.add == 1)
                }

                // This block runs after the status chain and sets the final delete state. Drafts
                // can always be deleted. Anything else needs an id above 0 and the delete
                // permission, so a new entry never shows delete.
                if(gullak != null && gullak.id > 0 && gullak.status_slug == "draft"){
                    (activity as DayCloseActivity).setVisibilityOfDelete(true)
                }else{
                    (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                }


                (activity as DayCloseActivity).setVisibilityOfFilter(false)
            }else if(activity is CashbookListActivity){

                // Unlike the DayCloseActivity branch, this one has no id == 0 case. A new entry
                // keeps whatever save visibility the host already had. The same holds for the
                // FormListActivity branch.
                if(gullak != null && gullak.id > 0  && gullak.status_slug == "needs-clarity"){
                    (activity as CashbookListActivity).setVisibilityOfSave(gullak.id > 0 && permissionRole.edit == 1)
                }else if(gullak != null && gullak.id > 0  && gullak.status_slug == "draft"){
                    (activity as CashbookListActivity).setVisibilityOfSave(gullak.id > 0)
                }

                if(gullak != null && gullak.id > 0  && gullak.status_slug == "draft"){
                    (activity as CashbookListActivity).setVisibilityOfDelete(true)
                }else{
                    (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                }

                (activity as CashbookListActivity).setVisibilityOfFilter(false)
            }else if(activity is FormListActivity){

                if(gullak != null&& gullak.id > 0  && gullak.status_slug == "needs-clarity"){
                    (activity as FormListActivity).setVisibilityOfSave(gullak.id > 0 && permissionRole.edit == 1)
                }else if(gullak != null && gullak.id > 0  && gullak.status_slug == "draft"){
                    (activity as FormListActivity).setVisibilityOfSave(gullak.id > 0)
                }

                if(gullak != null && gullak.id > 0  && gullak.status_slug == "draft"){
                    (activity as FormListActivity).setVisibilityOfDelete(true)
                }else{
                    (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                }

                (activity as FormListActivity).setVisibilityOfFilter(false)
            }

        }else{
            // For a checker, the remark row is always shown. Whether it can be edited depends only
            // on the edit or approve permission.
            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility = View.VISIBLE
            if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).isClickable = true
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).isEnabled = true

                if(activity is CashbookListActivity){
                    (activity as CashbookListActivity).setVisibilityOfSave(true)
                    (activity as CashbookListActivity).setVisibilityOfDelete(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                }else if(activity is FormListActivity){
                    (activity as FormListActivity).setVisibilityOfSave(true)
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                }else if(activity is DayCloseActivity){
                    (activity as DayCloseActivity).setVisibilityOfSave(true)
                    (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }


            } else {

                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).isClickable = false
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).isEnabled = false

                // Without edit or approve, the checker sees every host button hidden. The block
                // after this one may still turn delete back on.
                if(activity is CashbookListActivity){
                    (activity as CashbookListActivity).setVisibilityOfSave(false)
                    (activity as CashbookListActivity).setVisibilityOfDelete(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                }else if(activity is FormListActivity){
                    (activity as FormListActivity).setVisibilityOfSave(false)
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                }else if(activity is DayCloseActivity){
                    (activity as DayCloseActivity).setVisibilityOfSave(false)
                    (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }
            }
            // Here the maker remark row is shown only when remark_maker has text, and it is
            // read-only for the checker.
            if(gullak != null && gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker)){
                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)

                setClickFalse(
                    requireView().findViewById(R.id.etMakerRemark), requireView().findViewById(R.id.ivAddDop)
                )
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setMaxLines(1)
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
            }else{
                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
            }

            // This runs after the permission blocks above and overrides their save and delete
            // choices. For example, a checker with approve permission on an entry with id 0 first
            // gets save shown, then hidden here. Add stays hidden because nothing here sets it
            // again.
            if(activity is CashbookListActivity){
                (activity as CashbookListActivity).setVisibilityOfFilter(false)
                (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as CashbookListActivity).setVisibilityOfSave(
                    if (gullak.id > 0
                        && (permissionRole.edit == 1 || permissionRole.approve == 1)
                    ) true else false
                )
            }else if(activity is FormListActivity){
                (activity as FormListActivity).setVisibilityOfFilter(false)
                (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as FormListActivity).setVisibilityOfSave(
                    if (gullak.id > 0
                        && (permissionRole.edit == 1 || permissionRole.approve == 1)
                    ) true else false
                )
            }else if(activity is DayCloseActivity){
                (activity as DayCloseActivity).setVisibilityOfFilter(false)
                (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as DayCloseActivity).setVisibilityOfSave(
                    if (gullak.id > 0
                        && (permissionRole.edit == 1 || permissionRole.approve == 1)
                    ) true else false
                )
            }

        }
    }

}
