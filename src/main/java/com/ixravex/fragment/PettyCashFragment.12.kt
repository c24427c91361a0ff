package com.ixravex.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.ixravex.utils.Utils
import javax.inject.Inject

/**
 * Fragment for a petty cash form. The host may be CashbookListActivity, FormListActivity or
 * DayCloseActivity, and toolbar buttons are set by casting to whichever of these hosts it. Under
 * any other host, no toolbar button is changed.
 */
class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick,
    OnPettyCashFragmentBackPressed, TransactionStatusClickListener{

    /**
     * Until it is replaced, every check on id and status_slug below runs against a default Gullak.
     */
    private var gullak = Gullak()
    @Inject
    lateinit var sessionManager: SessionManager
    //region private variables
    private var permissionRole = PermissionRole()
    /**
     * Empty means no open date is held here, so the branch's effective_date from the session is
     * used instead.
     */
    private var openDate : String = ""
    //endregion

    // Sets which action buttons and remark fields are shown, hidden, clickable or enabled,
    // based on the form status, the user's permissions and the selected branch's dates.
    private fun setButtonsFieldsComeFromEdit(){
        // Every branch reads views through requireView(), which throws IllegalStateException when
        // the fragment has no view. Call this only after the view is created and before it is
        // destroyed. A getIsChecker() value of 0 selects the maker rules; any other value selects
        // the checker rules.
        if(sessionManager.getIsChecker()==0){
            //——— Maker ———
            if (gullak.status_slug == "draft") {
                // A maker's draft always gets Save and Delete, with no permission check, and its
                // remark fields are left untouched.
                if(activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfSave(true)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfDelete(true)
                } else if(activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfSave(true)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfDelete(true)
                }else if(activity is DayCloseActivity) {
                    (activity as DayCloseActivity).setVisibilityOfSave(true)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfDelete(true)
                }
            }
            else if (!TextUtils.isEmpty(gullak.open_day_date)) {

                // The date is openDate when it is non-empty, otherwise the branch effective_date.
                // The three date values computed here are always equal.
                val openDAte1 = if (!TextUtils.isEmpty(openDate)) {
                    openDate
                } else sessionManager.selectedBranch.effective_date

                // first and second come from two calls to compareBackDate with the same arguments.
                // They are compared with compareTo below, so this path needs first <= second.
                val first = Utils.compareBackDate(openDAte1, gullak.expense_date).first
                val openDAte2 = if (!TextUtils.isEmpty(openDate)){
                    openDate
                }else sessionManager.selectedBranch.effective_date

                val second = Utils.compareBackDate(openDAte2, gullak.expense_date).second

                val openDAte = if (!TextUtils.isEmpty(openDate)) {
                    openDate
                } else sessionManager.selectedBranch.effective_date

                // isFormEditable runs before any view or button is changed. It gets the same open
                // date, the form's expense_date and getFormEditDays().
                isFormEditable(openDAte, gullak.expense_date, getFormEditDays())

                // Save and Delete follow permissions only for a saved (id > 0) submitted form that
                // passes the date check. Any other form with an open-day date falls to the else
                // branch, where Save is hidden.
                if (gullak.id > 0 && gullak.status_slug == "submitted" && first.compareTo(second) <= 0) {

                    Log.i("openDAte1","${gullak.expense_date}")

                    // && binds tighter than ||, so this reads (id > 0 && needs-clarity) ||
                    // approved.
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                        when {
                            !TextUtils.isEmpty(gullak.remark) ->{
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setClickFalse(requireView().findViewById<ImageView>(R.id.ivAddDop))
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                                // A width of 0 with weight 1 makes the field take the remaining
                                // width of its horizontal LinearLayout parent. The new
                                // LayoutParams replace the ones from the layout, margins included.
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                            }
                            else ->
                                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                        }
                    }
                    when {
                        // This when always runs after the block above and sets the same views from
                        // remark alone. So the checker remark row shows whenever remark is
                        // non-empty and is hidden otherwise, whatever the status.
                        !TextUtils.isEmpty(gullak.remark) ->{
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setClickFalse(requireView().findViewById<ImageView>(R.id.ivAddDop))
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                            )
                        }
                        else->
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                    }
                    when {
                        // The maker's remark is shown whenever present, but it is passed to
                        // setClickFalse only for an approved form.
                        !TextUtils.isEmpty(gullak.remark_maker) ->{
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.VISIBLE
                            if (gullak.status_slug == "approved")
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setClickFalse(requireView().findViewById<ImageView>(R.id.ivUpload))
                        }

                        else ->
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.GONE
                    }
                    // Delete is always offered on a draft; otherwise it needs delete permission.
                    // Filter and Add are hidden on every path of this method that reaches a known
                    // host.
                    if(activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(permissionRole.edit==1)
                        if(gullak.status_slug == "draft"){
                            (activity as CashbookListActivity).setVisibilityOfDelete(true)
                        }else((activity as CashbookListActivity).setVisibilityOfDelete(permissionRole.delete==1))
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if(activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(permissionRole.edit==1)
                        if(gullak.status_slug == "draft"){
                            (activity as FormListActivity).setVisibilityOfDelete(true)
                        }else((activity as FormListActivity).setVisibilityOfDelete(permissionRole.delete==1))
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }else if(activity is DayCloseActivity){
                        Log.i("openDAte2","${permissionRole.edit}")
                        (activity as DayCloseActivity).setVisibilityOfSave(permissionRole.edit==1)
                        if(gullak.status_slug == "draft"){
                            (activity as DayCloseActivity).setVisibilityOfDelete(true)
                        }else((activity as DayCloseActivity).setVisibilityOfDelete(permissionRole.delete==1))
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }else {
                    // Same precedence as above. For example, status "approved" with id 0 enters
                    // this block, but "needs-clarity" with id 0 does not.
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                        when {
                            !TextUtils.isEmpty(gullak.remark) ->{
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setClickFalse(requireView().findViewById<ImageView>(R.id.ivAddDop))
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                            }
                            else ->
                                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                        }
                    }
                    when {
                        !TextUtils.isEmpty(gullak.remark) ->{
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setClickFalse(requireView().findViewById<ImageView>(R.id.ivAddDop))
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                            )
                        }
                        else->
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                    }
                    when {
                        !TextUtils.isEmpty(gullak.remark_maker) ->{
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.VISIBLE
                            if (gullak.status_slug == "approved")
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setClickFalse(requireView().findViewById<ImageView>(R.id.ivUpload))
                        }

                        else ->
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.GONE
                    }
                    // Save, Filter and Add are hidden here, but Delete keeps whatever visibility
                    // it had before.
                    if(activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if(activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }else if(activity is DayCloseActivity){
                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }
            } else {
                // This path is for a maker form with no open-day date, and Save is hidden below
                // whatever the status. The condition again reads (id > 0 && needs-clarity) ||
                // approved.
                if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                    when {
                        !TextUtils.isEmpty(gullak.remark) ->{
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setClickFalse(requireView().findViewById<ImageView>(R.id.ivAddDop))
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                        }
                        else ->
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                    }
                }
                when {
                    !TextUtils.isEmpty(gullak.remark) ->{
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setClickFalse(requireView().findViewById<ImageView>(R.id.ivAddDop))
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                    }
                    else->
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                }
                when {
                    !TextUtils.isEmpty(gullak.remark_maker) ->{
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.VISIBLE
                        if (gullak.status_slug == "approved")
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setClickFalse(requireView().findViewById<ImageView>(R.id.ivUpload))
                    }

                    else ->
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.GONE
                }
                if(activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfSave(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                } else if(activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfSave(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                }else if(activity is DayCloseActivity){
                    (activity as DayCloseActivity).setVisibilityOfSave(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }
            }
        }else{
            //——— Checker ———
            if (gullak.status_slug == "approved") {
                // For a checker, an approved form gets both remarks filled when present and passed
                // to setClickFalse. makeFieldDisable() is then called, and all four toolbar
                // buttons are hidden.
                when {
                    !TextUtils.isEmpty(gullak.remark) ->{
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setClickFalse(requireView().findViewById<ImageView>(R.id.ivAddDop))
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                    }
                    else ->
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                }
                when {
                    !TextUtils.isEmpty(gullak.remark_maker) ->{
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.VISIBLE
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setClickFalse(requireView().findViewById<ImageView>(R.id.ivUpload))
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setMaxLines(1)
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                    }
                    else ->
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.GONE
                }
                // Only this checker path calls makeFieldDisable(); none of the maker paths do.
                makeFieldDisable()
                if(activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfDelete(false)
                    (activity as CashbookListActivity).setVisibilityOfSave(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                } else if(activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfSave(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                }else if(activity is DayCloseActivity){
                    (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    (activity as DayCloseActivity).setVisibilityOfSave(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }
            } else {
                // In every status other than approved, the checker remark row is shown even when
                // the remark is empty.
                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                // Either edit or approve permission is enough to enable the checker remark and
                // show Save.
                if(permissionRole.edit == 1 || permissionRole.approve == 1) {
                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setClickable(true)
                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setEnabled(true)
                    if(activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if(activity is FormListActivity) {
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
                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setClickable(false)
                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setEnabled(false)
                    if(activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if(activity is FormListActivity) {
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

                when {
                    // The maker remark appears here only for a saved form (id > 0) whose maker
                    // remark is non-empty.
                    gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker) -> {
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.VISIBLE
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setClickFalse(requireView().findViewById<ImageView>(R.id.ivAddDop))
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setMaxLines(1)
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                    }
                    else -> requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.GONE
                }

                // These checks run after the block above and can only turn buttons on. With delete
                // permission, Delete ends up visible even though that block just hid it. If these
                // checks were moved earlier, that block would hide Delete again.
                if(activity is CashbookListActivity) {
                    if (permissionRole.delete == 1) (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    if (permissionRole.edit == 1 || permissionRole.approve == 1)
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                } else if(activity is FormListActivity) {
                    if (permissionRole.delete == 1) (activity as FormListActivity).setVisibilityOfDelete(true)
                    if (permissionRole.edit == 1 || permissionRole.approve == 1)
                        (activity as FormListActivity).setVisibilityOfSave(true)
                }else if(activity is DayCloseActivity){
                    if (permissionRole.delete == 1) (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    if (permissionRole.edit == 1 || permissionRole.approve == 1)
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                }
            }
        }
    }
}
