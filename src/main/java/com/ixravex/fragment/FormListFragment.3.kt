package com.ixravex.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.ixravex.activity.CustomersActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.PartnersActivity
import com.ixravex.activity.SuppliersActivity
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
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.FragmentFormListViewModel
import javax.inject.Inject

class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView,
    OnFilterClick, OnRefreshData, OnFormListItemClick, OnItemClick, OnInteractionWithFragment, OnFragmentBackPressed,
    OnImageItemClick, OnUserActiveInactive {

    private lateinit var fragmentFormListViewModel: FragmentFormListViewModel
    private var name = ""
    private var permissionRole = PermissionRole()
    /**
     * The selected entry whose slug and status_slug decide which form opens and which toolbar
     * buttons show. Until one is assigned, it is an empty Gullak.
     */
    private var gullak = Gullak()

    @Inject
    lateinit var sessionManager: SessionManager
    private var parentBranchName = ""
    private var rahebarId = 0
    private var rahebarName = ""
    private var parentAshramId = ""
    private var subAshramId = ""
    private var subBranchName = ""
    private var parentId = 0
    private var subId = 0

    /**
     * Int flags, not Booleans, handed unchanged to each opened form.
     */
    private var isParentCashBookActive = 0
    private var isSubCashBookActive = 0

    /**
     * Despite its name, this returns nothing. It either opens the form at once or asks for both
     * storage permissions under request code 106. Below API 23 the permissions are granted at
     * install, so the form opens directly.
     */
    private fun isReadWritePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) !=
                PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // Both permissions are requested together, even if only one is missing, so the
                // result handler can read indexes 0 and 1.
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 106
                )
            } else {
                gullakEdit()
            }
        } else {
            gullakEdit()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 106 is handled. Other codes fall through with no action.
        when (requestCode) {
            // Storage permissions requested in isReadWritePermissionGranted()
            106 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                gullakEdit()
            } else if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_DENIED ||
                        grantResults[1] == PackageManager.PERMISSION_DENIED)
            ) {
                // When rationale may still be shown, the user denied without choosing "don't ask
                // again", so both permissions are asked for again. When it returns false after a
                // denial, no dialog can appear, so the settings screen is the only way left.
                if (shouldShowRequestPermissionRationale(if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
                    isReadWritePermissionGranted()
                } else {
                    // Permission permanently denied: open the app's settings screen
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // "package:<name>" opens the details page of this app in system settings.
                    intent.data = Uri.fromParts("package", when (activity) {
                        is SuppliersActivity -> (activity as SuppliersActivity?)!!.packageName
                        is CustomersActivity -> (activity as CustomersActivity?)!!.packageName
                        is PartnersActivity -> (activity as PartnersActivity?)!!.packageName
                        else -> activity?.packageName
                    }, null)
                    // No result is awaited from settings, so the form does not open when the user
                    // comes back.
                    startActivity(intent)
                }
            } else if (grantResults.isNotEmpty()) {
                // Results that are neither fully granted nor denied lead to a new request. An
                // empty grantResults, for example when the dialog is cancelled, does nothing.
                isReadWritePermissionGranted()
            }
        }
    }

    // Opens the form matching the voucher slug of the selected gullak, if the user may view it
    private fun gullakEdit() {
        // Only the slugs listed open a form. "Ctfr-IB" and any slug not listed leave the screen
        // unchanged.
        when (gullak.slug) {
            "Ctfr-IB" -> {
            }
            "CrcptG", "CrcptO" -> {
                // A user with isChecker 1 may always open the form. With isChecker 0 they also
                // need permissionRole.view 1. Any other isChecker value is refused here, and the
                // same rule is repeated in every branch below.
                if (sessionManager.isChecker != 1 && (sessionManager.isChecker != 0 || permissionRole.view != 1)) {
                    val msg = String.format(Utils.getMsg("view_permission"), name)
                    showMsg(msg)
                    return
                }
                (activity as FormListActivity).setVisibilityOfSave(true)
                (activity as FormListActivity).addFragment(
                    GullakFragment.getInstance(
                        getSubMenuId(),
                        getSlug(),
                        getPermissionRole(),
                        gullak,
                        parentId,
                        parentBranchName,
                        parentAshramId,
                        subId,
                        subBranchName,
                        subAshramId,
                        isParentCashBookActive,
                        isSubCashBookActive
                    ), "GullakFragment"
                )
            }
            "CexpWB" -> {
                if (sessionManager.isChecker != 1 && (sessionManager.isChecker != 0 || permissionRole.view != 1)) {
                    val msg = String.format(Utils.getMsg("view_permission"), name)
                    showMsg(msg)
                    return
                }
                // A submitted or approved entry with edit rights gets Save shown. Without edit
                // rights only makers (isChecker 0) lose Add and Save is left as it was. Any other
                // status is treated as editable.
                if (gullak.status_slug == "submitted" || gullak.status_slug == "approved") {
                    if (getPermissionRole().edit != 0) {
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                        (activity as FormListActivity).setVisibilityOfSave(true)
                    } else {
                        if (sessionManager.isChecker == 0) {
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                        }
                    }
                } else {
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfSave(true)
                }
                (activity as FormListActivity).addFragment(
                    PettyCashFragment.getInstance(
                        getSubMenuId(),
                        getSlug(),
                        getPermissionRole(),
                        gullak,
                        parentId,
                        parentBranchName,
                        parentAshramId,
                        subId,
                        subBranchName,
                        subAshramId,
                        isParentCashBookActive,
                        isSubCashBookActive,
                        true
                    ),
                    "PettyCashExpenseFragment"
                )
            }
            "CexpPV" -> {
                if (sessionManager.isChecker != 1 && (sessionManager.isChecker != 0 || permissionRole.view != 1)) {
                    val msg = String.format(Utils.getMsg("view_permission"), name)
                    showMsg(msg)
                    return
                }
                // Unlike "CexpWB", a draft also counts as locked here when the role has no edit
                // right.
                if (gullak.status_slug == "submitted" ||
                    gullak.status_slug == "approved" ||
                    (getPermissionRole().edit == 0 && gullak.status_slug == "draft")
                ) {
                    if (sessionManager.isChecker == 0) {
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }
                } else {
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfSave(true)
                }
                (activity as FormListActivity).addFragment(
                    PettyCashFragment.getInstance(
                        getSubMenuId(),
                        getSlug(),
                        getPermissionRole(),
                        gullak,
                        parentId,
                        parentBranchName,
                        parentAshramId,
                        subId,
                        subBranchName,
                        subAshramId,
                        isParentCashBookActive,
                        isSubCashBookActive,
                        true
                    ), "PettyCashExpenseFragment"
                )
            }
            "CDB" -> {
                if (sessionManager.isChecker != 1 && (sessionManager.isChecker != 0 || permissionRole.view != 1)) {
                    val msg = String.format(Utils.getMsg("view_permission"), name)
                    showMsg(msg)
                    return
                }
                if (gullak.status_slug == "submitted" ||
                    gullak.status_slug == "approved"
                ) {
                    if (sessionManager.isChecker == 0) {
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }
                } else {
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfSave(true)
                }
                (activity as FormListActivity).addFragment(
                    CashDepositBankFragment.getInstance(
                        getSubMenuId(),
                        getSlug(),
                        getPermissionRole(),
                        gullak,
                        parentId,
                        parentBranchName,
                        parentAshramId,
                        subId,
                        subBranchName,
                        subAshramId,
                        isParentCashBookActive,
                        isSubCashBookActive
                    ), "CashDepositBankFragment"
                )
            }
            "Ctfr-MM" -> {
                if (sessionManager.isChecker != 1 && (sessionManager.isChecker != 0 || permissionRole.view != 1)) {
                    val msg = String.format(Utils.getMsg("view_permission"), name)
                    showMsg(msg)
                    return
                }
                // Inter-branch transfers have two more locked states, received and rejected. This
                // is the only form that is given the rahebar id and name.
                if (gullak.status_slug == "submitted" || gullak.status_slug == "approved" || gullak.status_slug == "received" || gullak.status_slug == "rejected") {
                    if (sessionManager.isChecker == 0) {
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }
                } else {
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfSave(true)
                }
                (activity as FormListActivity).addFragment(
                    CashTransferInterBranchFragment.getInstance(
                        getSubMenuId(),
                        getSlug(),
                        getPermissionRole(),
                        gullak,
                        parentId,
                        parentBranchName,
                        parentAshramId,
                        subId,
                        subBranchName,
                        subAshramId,
                        isParentCashBookActive,
                        isSubCashBookActive,
                        rahebarId,
                        rahebarName
                    ), "CashTransferInterBranchFragment"
                )
            }
        }
    }

    /**
     * Only the cash book's menu_id and id are sent. The matching submenu arrives later in
     * onGetMenuFromCashBookItem.
     */
    override fun onCashBookItemClick(cashBook: CashBook, gullak: Gullak, permissionRole: PermissionRole) {
        fragmentFormListViewModel.getMenuFromCashBookItem(
            sessionManager.userId,
            cashBook.menu_id, cashBook.id
        )
    }


    override fun onGetMenuFromCashBookItem(
        subMenuList: ArrayList<SubMenu>,
        menuId: Int,
        subMenuId: Int,
        menuName: String,
        orderId: Int
    ) {
        // A new FormListActivity is started for the resolved submenu, using the branch currently
        // selected in the session.
        FormListActivity.startActivity(
            activity as Activity, subMenuList,
            id,
            subMenuId,
            menuName,
            orderId,
            true,
            sessionManager.selectedBranch, 0f, false
        )
    }
}
