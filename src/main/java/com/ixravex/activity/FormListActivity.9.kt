package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.ixravex.R
import com.ixravex.databinding.ActivityFormListBinding
import com.ixravex.fragment.FormListFragment
import com.ixravex.fragment.PettyCashFragment
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.uiView.FormListView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.FormListViewModel
import java.io.File
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class FormListActivity : BaseActivity<ActivityFormListBinding>(), FormListView, OnInteractionWithDoc,
    OnInteractionWithForms {
    companion object {
        fun startActivity(
            activity: Activity,
            subMenuList: ArrayList<SubMenu>,
            id: Int,
            menuName: String,
            isDialog: Boolean,
            fromHome: Boolean,
            fromSelectedFile: Boolean,
            subMenuId: Int,
            scanImagePath: String,
            branch: Branch,
            menuDataList: ArrayList<MenuData>,
            menuDataListForms: ArrayList<MenuData>,
            isCashBookActive: Int,
            closingBalance: Float,
            draftBalance: Float
        ) {
            val intent = Intent(activity, FormListActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            intent.putExtra("id", id)
            intent.putExtra("name", menuName)
            intent.putExtra("IS_DIALOG", isDialog)
            intent.putExtra("FROM_HOME", fromHome)
            intent.putExtra("FROM_SELECTED_FILE", fromSelectedFile)
            intent.putExtra("menu_id", subMenuId)
            intent.putExtra(Constants.SCAN_PATH, scanImagePath)
            intent.putExtra("branch", branch)
            intent.putParcelableArrayListExtra("menu_data", menuDataList)
            intent.putParcelableArrayListExtra("menu_data_forms", menuDataListForms)
            intent.putExtra("is_parent_cash_book_active", isCashBookActive)
            intent.putExtra("net_balance", closingBalance)
            intent.putExtra("draft_balance", draftBalance)
            activity.startActivity(intent)
            // Passing 0 for both animations makes the switch happen without a transition.
            activity.overridePendingTransition(0, 0)
        }

        fun startActivity(
            activity: Activity,
            subMenuList: ArrayList<SubMenu>,
            id: Int,
            subMenuId: Int,
            menuName: String,
            orderId: Int,
            fromCashBook: Boolean,
            branch: Branch,
            closingBalance: Float,
            fromDayBook: Boolean
        ) {
            val intent = Intent(activity, FormListActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            intent.putExtra("id", id)
            // This overload stores the sub menu id under "sub_menu", while the first overload uses
            // "menu_id".
            intent.putExtra("sub_menu", subMenuId)
            intent.putExtra("name", menuName)
            intent.putExtra("order_id", orderId)
            intent.putExtra("FROM_CASHBOOK", fromCashBook)
            intent.putExtra("FROM_DAYBOOK", fromDayBook)
            intent.putExtra("branch", branch)
            intent.putExtra("net_balance", closingBalance)
            // Although it is named startActivity, this overload expects a result under request
            // code 79.
            activity.startActivityForResult(intent, 79)
            activity.overridePendingTransition(0, 0)
        }

        fun startActivityForResult(
            activity: Activity,
            subMenuList: ArrayList<SubMenu>,
            id: Int,
            menuName: String,
            fromHome: Boolean
        ) {
            val intent = Intent(activity, FormListActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            intent.putExtra("id", id)
            intent.putExtra("name", menuName)
            intent.putExtra("FROM_HOME", fromHome)
            // Callers match request code 108 in onActivityResult.
            activity.startActivityForResult(intent, 108)
            activity.overridePendingTransition(0, 0)
        }
    }

    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var formListViewModel: FormListViewModel
    private var isCashBookActive = 0
    private var isDialog = false
    private var fromHome = false
    private var fromSelectedFile = false
    private var subMenuId = 0
    private var fromCashBook = false
    private var scanImagePath: String = ""
    private var subMenuList: ArrayList<SubMenu> = ArrayList()
    private var menuName: String = ""
    private var menuDataList: ArrayList<MenuData> = ArrayList()
    private var menuDataListForms: ArrayList<MenuData> = ArrayList()
    private var draftBalance: Float = 0f

    override fun onBackPressed() {
        if (getCurrentFragment() != null) {
            val filterFragment: Fragment? = supportFragmentManager.findFragmentByTag("FilterFragment")
            // Any non-null current fragment is treated as a FormListFragment; its slug and sub
            // menu id decide which back path runs below.
            val fragment = getCurrentFragment() as FormListFragment
            // The two petty cash slugs route back handling through the PettyCashFragment when it
            // is present.
            if (fragment.getSlug() == "CexpPV" || fragment.getSlug() == "CexpWB") {
                val pettyCashFragment: Fragment? = supportFragmentManager.findFragmentByTag("PettyCashExpenseFragment")
                if (pettyCashFragment != null && pettyCashFragment is PettyCashFragment) {
                    // While the add-item section is visible, back goes only to the petty cash
                    // listener; super is not called, so the activity and back stack stay as they
                    // are.
                    if (pettyCashFragment.getAddItemVisibility() == View.VISIBLE) {
                        if (onPettyCashFragmentBackPressed != null) {
                            onPettyCashFragmentBackPressed?.onPettyCashFragmentBackPressed()
                        }
                    } else if (fromCashBook) {

                            // Leaving from the cash book here does not refresh the balance or set
                            // a result.
                            super.onBackPressed()
                            this.finish()

                    } else {
                        // Balance and tab title are refreshed after the pop so they match the
                        // fragment now shown.
                        super.onBackPressed()
                        updateLiveBalance()
                        setTabTitle()
                        if (onFragmentBackPressed != null) {
                            onFragmentBackPressed?.onFragmentBackPressed()
                        }
                    }
                } else {
                    super.onBackPressed()
                    updateLiveBalance()
                    setTabTitle()
                    if (onFragmentBackPressed != null) {
                        onFragmentBackPressed?.onFragmentBackPressed()
                    }
                }
            } else {
                if (filterFragment != null) {
                    super.onBackPressed()
                    setTabTitle()
                    if (onFragmentBackPressed != null) {
                        onFragmentBackPressed?.onFragmentBackPressed()
                    }
                } else if (fromCashBook) {
                    // Constants.IS_VIEW is shared state. It is cleared before notifying the
                    // listener so that the next back press takes the finishing branch.
                    if (Constants.IS_VIEW) {
                        if (onPettyCashFragmentBackPressed != null) {
                            Constants.IS_VIEW = false
                            onPettyCashFragmentBackPressed?.onPettyCashFragmentBackPressed()
                        }
                    } else {
                        // The result must be set before finishing so that the caller of the cash
                        // book overload (request code 79) receives RESULT_OK.
                        setResult(RESULT_OK)
                        super.onBackPressed()
                        this.finish()
                    }
                } else {
                    super.onBackPressed()
                    updateLiveBalance()
                    setTabTitle()
                    if (onFragmentBackPressed != null) {
                        onFragmentBackPressed?.onFragmentBackPressed()
                    }
                }
            }
            // This uses the fragment captured before the back stack was popped, so the check
            // applies to the screen being left.
            if (fragment.getSubMenuId() == 80) {
                setVisibilityOfSyncForApi(true)
            }
        } else {
            super.onBackPressed()
            updateLiveBalance()
            setTabTitle()
            if (onFragmentBackPressed != null) {
                onFragmentBackPressed?.onFragmentBackPressed()
            }
        }

    }

    override fun onDestroy() {
        // Clears the session's sync-open flag so it does not stay set after this screen is gone.
        sessionManager.setSyncOpen(false)
        formListViewModel.onDestroy()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_form_list
    }

    /**
     * These FormListView callbacks are no-ops in this activity.
     */
    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
    }

    override fun onGetSelectedImageFileFromAWS(isDialog: Boolean, file: File, menuId: Int, subMenuId: Int) {
    }

    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
    }

    override fun onGetDOP(arrDOP: java.util.ArrayList<DOP>) {
    }

    fun changeView(view: View) {
        val frFragmentContainer = findViewById<FrameLayout>(R.id.frFragmentContainer)
        // The fragment container is made visible before any click is dispatched.
        frFragmentContainer.visibility = View.VISIBLE
        // A tap on the sync icon goes straight to the current FormListFragment; every other view
        // is forwarded to the fragment listener, if one is set.
        if (view == findViewById<ImageView>(R.id.ivSyncForApi)) {
            (getCurrentFragment() as FormListFragment).onSync()
        } else {
            if (onInteractionWithFragment != null) {
                onInteractionWithFragment?.onClickOfFragmentView(view)
            }

        }

    }

    override fun onGetBranchData(
        branchData: HOBranch,
        parentMerchantId: Int,
        subBranchId: Int,
        monthName: String
    ) {
    }

}
