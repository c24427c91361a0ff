package com.ixravex.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import com.ixravex.R
import com.ixravex.adapter.HomeMenuAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityHomeBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.BranchBalanceExceed
import com.ixravex.model.MenuData
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.HomeView
import com.ixravex.utils.CustomAlertDialogCreateBranch
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.HomeViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_home.*
import vi.pdfscanner.interfaces.OnInteractionWithDoc
import vi.pdfscanner.utils.SubMenuDoc

class HomeActivity : BaseActivity<ActivityHomeBinding>(), OnItemClick, HomeView, OnInteractionWithDoc,
        OnInteractionWithForms, OnMyAccountsClick, OnUserActiveInactive {

    @Inject
    lateinit var sessionManager: SessionManager

    lateinit var homeViewModel: HomeViewModel
    private lateinit var homeMenuAdapter: HomeMenuAdapter

    private var menuDataList = arrayListOf<MenuData>()
    private var menuDataListDisplayForms = arrayListOf<MenuData>()
    var arrBranch = arrayListOf<Branch>()
    private var arrBranchBalanceExceed = arrayListOf<BranchBalanceExceed>()
    private var arrSubMenu = arrayListOf<SubMenuDoc>()
    var isLoggedIn = false
    private var maxMonth = 0

    var noSubBranch: Int = 0
    private var permissionRole = PermissionRole()

    /**
     * Uses the stored background image path when one is set, otherwise the light blue fallback.
     */
    private fun setData() {
        if (!TextUtils.isEmpty(sessionManager.backGroundImage)) {
            val d = Drawable.createFromPath(sessionManager.backGroundImage)
            constraintHomeBg.background = d
        } else {
            // Resources.getColor with a theme needs API 23. Below that only the powered-by text is
            // tinted and the background is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                constraintHomeBg.setBackgroundColor(resources.getColor(R.color.colorLightestBlue, null))
            } else {
                tvPoweredBy.setTextColor(ContextCompat.getColor(this, R.color.colorLightestBlue))
            }

        }
        // A non-empty merchant name makes showMsg offer to create a branch once the menu is
        // present.
        if (intent != null && intent.hasExtra("name")) {
            merchantName = intent.getStringExtra("name")!!
        }
        // With no menu yet, the view model fetches it. Otherwise the cached menu is redrawn and
        // the message is shown right away.
        if (menuDataList.isNullOrEmpty()) {
            homeViewModel.getMenuData(userID = sessionManager.userId)
        } else {
            isLoggedIn = true

            runOnUiThread {
                // Dropping recycled holders keeps old bindings from being reused when the whole
                // list is rebound.
                rvMasterMenuDrawer.recycledViewPool.clear()
                homeMenuAdapter.notifyDataSetChanged()
            }
            showMsg()
        }
    }

    private var merchantName: String = ""

    /**
     * Shown only when a merchant name came in the intent.
     */
    private fun showMsg() {
        if (!TextUtils.isEmpty(merchantName)) {
            object : CustomAlertDialogCreateBranch(
                    this@HomeActivity,
                    String.format(Utils.getMsg("msg_register_success"), merchantName),
                    Utils.getMsg("msg_create_branch"),
                    getString(R.string.later)
            ) {
                override fun onBtnClick(id: Int) {
                    when (id) {
                        // Only the positive button acts. Any other id closes with no navigation.
                        findViewById<CustomTextView>(R.id.btnPos).id -> {
                            // permissionRole ends as the role of the last sub-menu of menu 19. If
                            // menu 19 is absent, it keeps its previous value.
                            for (menuData in menuDataList) {
                                if (menuData.id == 19) {
                                    setSubMenuList(menuData.sub_menu!!)
                                    for (subMenu in menuData.sub_menu!!) {
                                        permissionRole = subMenu.permission_role
                                    }
                                    break
                                }
                            }
                            BranchDetailActivity.startActivity(
                                    this@HomeActivity,
                                    branch,
                                    false,
                                    noSubBranch = noSubBranch,
                                    rahebarObj = hoBranch.rahebar_assign,
                                    agent_types_name = hoBranch.agent_types_name,
                                    agent_types_id = hoBranch.agent_types_id,
                                    branch_id_range_from = hoBranch.branch_id_range_from,
                                    branch_id_range_to = hoBranch.branch_id_range_to,
                                    assign_sub_agent_rahebar_id = if (TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_id)) "" else sessionManager.selectedBranch.rahebar_id!!,
                                    assign_sub_agent_rahebar_name = if (TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_name)) "" else sessionManager.selectedBranch.rahebar_name!!,
                                    assign_sub_agent_rahebar_phone = if (TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_phone)) "" else sessionManager.selectedBranch.rahebar_phone!!,
                                    arrParentBranchList = arrBranch,
                                    permissionRole = permissionRole,
                            )
                        }
                    }
                }

            }.show()
        }
    }

    /**
     * Dispatches on view identity. Passing 0, 0 to overridePendingTransition opens the screen with
     * no transition.
     */
    fun onClick(view: View) {
        when (view) {
            ivHelp -> {
                startActivity(Intent(this, HelpActivity::class.java))
                overridePendingTransition(0, 0)
            }
            tvContactHelpLine -> {
                val intent = Intent(this, HelpActivity::class.java)
                intent.putExtra("is_help_contacts", true)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
            tvUserInActiveMsg -> {
                val bundle = Bundle()
                bundle.putBoolean("type_help", true)
                HelpActivity.startActivity(this, bundle)
                overridePendingTransition(0, 0)

            }

            ivMenu -> drawerLayout.openDrawer(GravityCompat.START)
            ivLogout -> {
                askForLogout()
            }
            ivProfile -> {
                drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(this, ProfileActivity::class.java))
                overridePendingTransition(0, 0)
            }
            ivHOIcon -> {
                // The website is opened only when a URL is stored.
                if (!TextUtils.isEmpty(sessionManager.websiteUrl)) {
                    openWebsite()
                }

            }

            tvBranch -> {
                val bundle = Bundle()
                bundle.putInt("type", 16)  //branch
                bundle.putString("tag", "FormListActivity")
                DifferentListActivity.startActivity(this@HomeActivity, bundle)
            }
            tvFiscalYear -> {
                val bundle = Bundle()
                bundle.putInt("type", 14)
                bundle.putString("tag", "FormListActivity")
                DifferentListActivity.startActivity(this@HomeActivity, bundle)
            }

            ivNotification -> {
                val b = Bundle()
                // Passes the list last built by checkBranchBalanceLimitExceedOrNot, which may be
                // empty.
                b.putParcelableArrayList("tag", arrBranchBalanceExceed)
                NotificationActivity.startActivity(this@HomeActivity, b)

            }

            ivDaybook -> {
                // A menu counts as active only when it is found in the adapter and
                // is_defualt_menu() returns 0.
                if (isMenuIsActive(99)) {
                    val list = arrayListOf<SubMenu>()
                    // Only the first menu with id 99 is used.
                    for (menuData in menuDataList) {
                        if (menuData.id == 99) {
                            if (sessionManager.getIsChecker() == 0 && sessionManager.isSubscribe() == 1 && sessionManager.isHOSubscribe() == 1) {
                                list.addAll(menuData.sub_menu!!)
                                break
                            }
                            list.addAll(menuData.sub_menu!!)
                            break
                        }
                    }
                    DayCloseActivity.startActivity(this@HomeActivity, list, arrSubMenu, menuDataListDisplayForms)

                } else {
                    showMsg(resources.getString(R.string.menu_is_not_active))

                }
            }
            ivCashBook -> {
                if (isMenuIsActive(79)) {
                    // masterMenu stays "" and masterMenuId stays 0 unless the subscribed
                    // non-checker condition holds.
                    var masterMenu = ""
                    var masterMenuId = 0
                    val list = arrayListOf<SubMenu>()
                    for (menuData in menuDataList) {
                        if (menuData.id == 79) {
                            // The master menu is only passed on for a subscribed non-checker user
                            if (sessionManager.getIsChecker() == 0 && sessionManager.isSubscribe() == 1 && sessionManager.isHOSubscribe() == 1) {
                                masterMenu = menuData.master_menu
                                masterMenuId = menuData.id
                                list.addAll(menuData.sub_menu!!)
                                break
                            }
                            list.addAll(menuData.sub_menu!!)
                            break
                        }
                    }

                    // The draft entry (id 82) is always appended last, so the list holds at least
                    // this one item even when menu 79 is missing from menuDataList.
                    list.add(SubMenu(
                            82, getString(R.string.cashbook_draft),
                            "", PermissionRole(), "", 1)
                    )
                    CashbookListActivity.startActivity(this@HomeActivity, list, masterMenuId, masterMenu, isDialog, isSubMenu = true, parentBranch = parentBranch, masterTransectionNotVisibleForms = menuDataListDisplayForms, maxMonth = maxMonth, arrSubMenuDocList = arrSubMenu)


                } else {
                    showMsg(resources.getString(R.string.menu_is_not_active))

                }
            }
        }
    }

    /**
     * Returns false for an id the adapter does not know.
     */
    private fun isMenuIsActive(menuID: Int): Boolean {
        val i = homeMenuAdapter.getMenuFromID(menuID)
        return if (i != null) {
            i.is_defualt_menu() == 0
        } else {
            false
        }
    }

    private fun openWebsite() {
        val url = sessionManager.websiteUrl
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    private var isDialog = false

    /**
     * Rebuilds the notification list from scratch on each call, so repeated calls never duplicate
     * entries. Nothing is collected unless the cash-in-hand limit is enabled (value 1).
     */
    internal fun checkBranchBalanceLimitExceedOrNot() {

        if (hoBranch.cash_in_hand_limit_enable == 1) {
            arrBranchBalanceExceed.clear()
            hoBranch.parent_branch.forEach { pb ->
                if (hoBranch.cash_in_hand_limit.toFloat() > 0 && (pb.cash_balance.toFloatOrNull() ?: 0f) > hoBranch.cash_in_hand_limit.toFloat()) {
                    arrBranchBalanceExceed.add(BranchBalanceExceed(pb.id, pb.name, pb.cash_balance))
                    // Sub-branches are checked only when their parent branch exceeds the limit,
                    // and those with auto_sweep other than 0 are skipped.
                    pb.sub_branch.forEach { sb ->
                        if (sb.auto_sweep == 0 && hoBranch.cash_in_hand_limit.toFloat() > 0 && (sb.cash_balance.toFloatOrNull() ?: 0f) > hoBranch.cash_in_hand_limit.toFloat()) {
                            arrBranchBalanceExceed.add(BranchBalanceExceed(sb.id, sb.name, sb.cash_balance))
                        }
                    }
                }
            }
            // Clearing the animation as well as hiding the icon detaches any pulse started by an
            // earlier call.
            if (arrBranchBalanceExceed.isNotEmpty()) {
                setNotificationIconWithAnim()
            } else {
                ivNotification.animation = null
                ivNotification.visibility = View.GONE
            }
        } else {
            ivNotification.animation = null
            ivNotification.visibility = View.GONE
        }
    }

    // Zoom in and zoom out start each other so the icon keeps pulsing
    private fun setNotificationIconWithAnim() {
        ivNotification.visibility = View.VISIBLE
        val fraZoomIn = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        val fraZoomOut = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_out)

        // The listeners are attached in the same call, before the first frame ends, so the zoom-in
        // still hands over to zoom-out.
        ivNotification.startAnimation(fraZoomIn)
        fraZoomIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                ivNotification.startAnimation(fraZoomOut)

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        fraZoomOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                ivNotification.startAnimation(fraZoomIn)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

}
