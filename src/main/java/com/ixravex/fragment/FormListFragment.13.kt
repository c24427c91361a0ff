package com.ixravex.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.ixravex.R
import com.ixravex.activity.FormListActivity
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentFormListBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.PermissionRole
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.FragmentFormListViewModel
import javax.inject.Inject

class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView,
    OnFilterClick, OnRefreshData, OnFormListItemClick, OnItemClick, OnInteractionWithFragment,
    OnFragmentBackPressed, OnImageItemClick, OnUserActiveInactive {

    lateinit var fragmentFormListViewModel: FragmentFormListViewModel
    private var isOnActivity = false

    @Inject
    lateinit var sessionManager: SessionManager
    private var subMenuId = 0
    private var permissionRole = PermissionRole()

    private fun setListenersNViewsFromOnActivity() {
        // This runs only for the page the user can see, so the activity's listeners and toolbar
        // match the page on screen.
        if (userVisibleHint) {
            if (activity != null) {
                isOnActivity = false
                (activity as FormListActivity).setListenerOfInteractionWithFilter(this)
                (activity as FormListActivity).setListenerOfOnRefreshData(this)
                // Sub menu id and role come from the activity's current fragment, not from this
                // instance; the casts throw if that fragment is null or of another type.
                val frSubMenuId = ((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).getSubMenuId()
                val frPermissionRole = ((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).getPermissionRole()
                // When getNt() is 21, no back-press or fragment listeners are registered here, and
                // only the save-only button may change.
                if ((activity as FormListActivity).getNt() != 21) {
                    (activity as FormListActivity).setListenerOfOnFragmentBackPressed(this)
                    (activity as FormListActivity).setListenerOfInteractionWithFragment(this)
                    (activity as FormListActivity).setVisibilityOfSave(false)
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfFilter(((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).getSubMenuId() == 81)
                    (activity as FormListActivity).setVisibilityOfEtFilter(frSubMenuId != 81)
                    // A checker (getIsChecker() not 0) never gets the Add button, whatever the sub
                    // menu or role.
                    if (sessionManager.getIsChecker() == 0) {
                        // Sub menus 76 and 78 show Add only when the selected branch has
                        // getParent_branch() == 1 and the role's getAdd() is 1.
                        if (frSubMenuId == 76) {
                            (activity as FormListActivity).setVisibilityOfAdd(
                                if (sessionManager.getIsChecker() == 0) {
                                    (frSubMenuId == 76 && sessionManager.getSelectedBranch()
                                        .getParent_branch() == 1 && frSubMenuId != 80 && frSubMenuId != 81 && frPermissionRole.getAdd() == 1
                                            )
                                } else {
                                    false
                                }
                            )
                        } else if (frSubMenuId == 78) {
                            (activity as FormListActivity).setVisibilityOfAdd(
                                if (sessionManager.getIsChecker() == 0) {
                                    (frSubMenuId == 78 && sessionManager.getSelectedBranch()
                                        .getParent_branch() == 1 && frSubMenuId != 80 && frSubMenuId != 81 && frPermissionRole.getAdd() == 1
                                            )
                                } else {
                                    false
                                }
                            )
                        } else if (frSubMenuId == 111) {
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                        } else {
                            (activity as FormListActivity).setVisibilityOfAdd(
                                if (sessionManager.getIsChecker() == 0) {
                                    // Every other sub menu except 75, 80 and 81 shows Add when the
                                    // role's getAdd() is 1.
                                    frSubMenuId != 75 && frSubMenuId != 80 && frSubMenuId != 81 && frPermissionRole.getAdd() == 1
                                } else {
                                    false
                                }
                            )
                        }
                    } else {
                        (activity as FormListActivity).setVisibilityOfAdd(
                            false
                        )
                    }
                    (activity as FormListActivity).setVisibilityOfTab(frSubMenuId != 80 && frSubMenuId != 81 && (activity as FormListActivity).getSubMenuList().size > 1)
                    (activity as FormListActivity).setVisibilityOfFrCashBalance(
                        frSubMenuId != 80
                    )
                    (activity as FormListActivity).setVisibilityOfBranch(
                        frSubMenuId != 80 && frSubMenuId != 81
                    )
                    (activity as FormListActivity).setVisibilityOfFilterSwitch(if (frSubMenuId == 81) true else false)
                    // The fragment view may be null or lack this text view, so the lookup is
                    // checked before the visibility is set.
                    if (view?.findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter) != null) {
                        view?.findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter)?.visibility =
                            if (frSubMenuId == 81) View.VISIBLE else View.GONE
                    }
                } else {
                    (activity as FormListActivity).getSelectedSlug()
                    // Save-only visibility changes only when opened from the cash book by a
                    // non-checker on sub menu 76 or 78; otherwise it keeps its current state.
                    if ((activity as FormListActivity).getFromCashBook()) {
                        if (sessionManager.getIsChecker() == 0) {
                            if (frSubMenuId == 76) {
                                if (sessionManager.getIsChecker() == 0) {
                                    (activity as FormListActivity).setVisibilityOfSaveOnly(
                                        (sessionManager.getSelectedBranch().getParent_branch() == 1)
                                    )
                                }
                            } else if (frSubMenuId == 78) {
                                if (sessionManager.getIsChecker() == 0) {
                                    (activity as FormListActivity).setVisibilityOfSaveOnly(
                                        (sessionManager.getSelectedBranch().getParent_branch() == 1)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // open image file dialog
    private fun showInvoiceImageFileView(invoice: String) {
        try {
            // activity!! throws when the fragment is detached; the catch below only logs it, so
            // nothing is shown.
            val dialog = Dialog(activity!!, R.style.CustomDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_profile_image)
            dialog.setCancelable(true)


            val imgView: ImageView = dialog.findViewById(R.id.imgProfileDialog)
            val closeImg: ImageView = dialog.findViewById(R.id.imgClose)


            Utils.loadPrivateAwsUrl(activity!!, sessionManager, imgView, invoice)

            // Full-screen hides the status bar while the image is open.
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window?.setGravity(Gravity.CENTER)

            // Showing a dialog on a finishing activity would fail, so the dialog is skipped then.
            if (!activity!!.isFinishing) {
                dialog.show()
            }

            // The dialog is also cancelable, so back or an outside tap closes it as well.
            closeImg.setOnClickListener { dialog.dismiss() }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            // Request 112 reruns the filter picked by the current page's sub menu: 75 searches for
            // IB, 78 and 111 search for MM, any other id filters by branch.
            if (requestCode == 112 && data != null) {
                if (((activity as FormListActivity).getCurrentFragment() as FormListFragment).subMenuId == 75) {
                    filterGullakBySearchForIB()
                } else if (((activity as FormListActivity).getCurrentFragment() as FormListFragment)
                        .subMenuId != 78 &&
                    ((activity as FormListActivity).getCurrentFragment() as FormListFragment)
                        .subMenuId != 111
                ) {
                    filterGullakByBranch()
                } else {
                    filterGullakBySearchForMM()
                }
            }
            // Request 106 does not need returned data, unlike 112.
            if (requestCode == 106) {
                gullakEdit()
            }
        }
    }

    override fun onDestroy() {
        // The view model is released before the base class tears down the fragment.
        fragmentFormListViewModel.onDestroy()
        super.onDestroy()
    }

    override fun onImageItemClick(imageItemPosition: Int, name: String) {
        // Any name containing ".pdf" anywhere opens as a PDF; every other name is shown as an
        // image from a private AWS URL.
        if (name.contains(".pdf")) {
            Utils.openPDF(activity!!, name)
        } else {
            showInvoiceImageFileView(name)
        }
    }


}
