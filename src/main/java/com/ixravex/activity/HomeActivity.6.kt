package com.ixravex.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.ixravex.R
import com.ixravex.databinding.ActivityHomeBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.MenuData
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.HomeView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.HomeViewModel
import javax.inject.Inject
import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc
import vi.pdfscanner.utils.SubMenuDoc

class HomeActivity : BaseActivity<ActivityHomeBinding>(), OnItemClick, HomeView,
OnInteractionWithDoc, OnInteractionWithForms, OnMyAccountsClick,
OnUserActiveInactive {

    private var closingBal = 0.0f
    private var draftBal = 0.0f
    lateinit var homeViewModel: HomeViewModel
    var isBranch = false
    var isCashBookActive = 0
    private var isDialog = false
    private var maxMonth: Int = 0
    var noSubBranch = 0

    @Inject
    lateinit var sessionManager: SessionManager

    private var menuDataList = ArrayList<MenuData>()
    private var menuDataListDisplayForms = ArrayList<MenuData>()
    var arrBranch = ArrayList<Branch>()
    private var arrSubMenu = ArrayList<SubMenuDoc>()
    private var subMenuList = ArrayList<SubMenu>()
    /**
     * This is shared across clicks. Each lookup below overwrites it, and branches that do no
     * lookup of their own pass on whatever the last click left here, or a default PermissionRole
     * before any lookup.
     */
    private var permissionRole = PermissionRole()
    private var permissionRoleOpening = PermissionRole()
    private var menuDataListForMyBook = ArrayList<MenuData>()

    override fun onItemClick(menuId: Int) {
        // The drawer is closed before any branch runs, so it is already shut when the user
        // returns, even when a branch opens nothing.
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        // This stays "" if no menu entry matches, and that empty string is what the target screen
        // receives.
        var masterMenu: String = ""

        if (menuId == 19 || menuId == 102
        ) {
            var branchName = ""
            // The loop does not stop at the match. Every entry is visited, so the opening-role
            // rules below can still apply to entries after it.
            for (data in menuDataList) {
                if (data.id == menuId) {
                    subMenuList = data.sub_menu!!
                    // Only the first sub menu counts. The break leaves this inner loop, not the
                    // outer one.
                    for (menu in data.sub_menu!!) {
                        permissionRole = menu.permission_role
                        // If the name is empty, the alias is used as the branch label.
                        branchName = if (!TextUtils.isEmpty(menu.name)) menu.name else menu.alias_name
                        break
                    }
                }
                // For makers, the opening role comes from the first sub menu of entry 67. For
                // checkers, it is entry 80's own role. The matching entry's sub_menu must be
                // non-null or `!!` throws.
                if (sessionManager.isChecker == 0) {
                    if (data.id == 67) {
                        for (menu in data.sub_menu!!) {
                            permissionRoleOpening = menu.permission_role
                            break
                        }
                    }
                } else {
                    if (data.id == 80) {
                        permissionRoleOpening = data.permission_role
                    }
                }
            }
            // The branch list opens for branch users. Otherwise the single branch's detail opens
            // with the head-office fields.
            if (isBranch) {
                BranchListActivity.startActivity(
                    this@HomeActivity,
                    permissionRole, permissionRoleOpening, branchName
                )
            } else {
                BranchDetailActivity.startActivity(
                    this@HomeActivity, branch,
                    false, noSubBranch, hoBranch.rahebar_assign,
                    hoBranch.agent_types_name, hoBranch.agent_types_id,
                    hoBranch.branch_id_range_from, hoBranch.branch_id_range_to,
                    if (!TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_id))
                        sessionManager.selectedBranch.rahebar_id else "",
                    if (!TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_name))
                        sessionManager.selectedBranch.rahebar_name else "",
                    if (!TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_phone))
                        sessionManager.selectedBranch.rahebar_phone else "",
                    arrBranch, permissionRole
                )
            }
        } else if (menuId == 9) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    subMenuList = data.sub_menu!!
                    break
                }
            }
            UserListActivity.startActivity(this, subMenuList)
            // This turns off the transition animation, as the other branches do after starting a
            // screen.
            overridePendingTransition(0, 0)
        } else if (menuId == 167) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    permissionRole = data.permission_role
                    break
                }
            }

            SuppliersActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 166) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    permissionRole = data.permission_role
                    break
                }
            }

            CustomersActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 168) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    permissionRole = data.permission_role
                    break
                }
            }

            PartnersActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 170) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    permissionRole = data.permission_role
                    break
                }
            }

            TrialBalanceActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 133) {
            AccountGroupListActivity.startActivity(this@HomeActivity)
            overridePendingTransition(0, 0)
        } else if (menuId == 134) {
            AccountHeadListActivity.startActivity(this@HomeActivity)
            overridePendingTransition(0, 0)
        } else if (menuId == 505) {
            val intent =
                Intent(this@HomeActivity, DocScannerMainActivity::class.java).putExtra("is_finish", false)
            intent.putExtra("IS_SUBSCRIBE", sessionManager.isSubscribe)
            intent.putExtra("KEY_MERCHANT", sessionManager.merchantId)
            // The menu lists go as parcelable list extras, so their element types must be
            // Parcelable.
            intent.putParcelableArrayListExtra("menu_data", menuDataList)
            intent.putParcelableArrayListExtra("sub_menu", arrSubMenu)
            intent.putExtra("s3_key", sessionManager.s3Key)
            intent.putExtra("s3_secret", sessionManager.s3Secret)
            intent.putExtra("s3_bucket", sessionManager.s3Bucket)
            intent.putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder)
            intent.putExtra("BRANCH_NAME", sessionManager.selectedBranch.name)
            // The scanner's result comes back through onActivityResult with request code 107.
            startActivityForResult(intent, 107)
        } else if (menuId == 506) {
            startActivity(Intent(this@HomeActivity, NewAliasesActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (menuId == 504) {
            startActivity(Intent(this@HomeActivity, SyncAllActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (menuId == 507) {
            startActivity(Intent(this@HomeActivity, ProfileActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (menuId == 508) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    masterMenu = data.master_menu
                    break
                }
            }
            MybookActivity.startActivity(
                this@HomeActivity, arrSubMenu, masterMenu,
                menuDataListForMyBook, false,
                sessionManager.isSubscribe, sessionManager.merchantId, menuDataList,
                sessionManager.rootFolder, menuDataListDisplayForms, parentBranch,
                isCashBookActive, closingBal, draftBal
            )
        } else if (menuId == 98) {
            // A disabled entry 98 (master_status 0) in the display-forms list stops here.
            // OnItemClickTask runs on the UI thread instead of the transaction list opening.
            for (data in menuDataListDisplayForms) {
                if (98 == data.id && data.master_status == 0) {
                    runOnUiThread(OnItemClickTask(this))
                    return
                }
            }
            val alSubMenu = ArrayList<SubMenu>()
            // The display-forms list is preferred. The full menu list is used only when it is
            // empty.
            val menuLst =
                if (menuDataListDisplayForms.size > 0) menuDataListDisplayForms
                else menuDataList

            // Sub menus from every entry are merged. masterMenu ends as the last entry's value. An
            // entry with a null sub_menu throws.
            for (data in menuLst) {
                masterMenu = data.master_menu
                val arrSub = data.sub_menu
                alSubMenu.addAll(arrSub!!)
            }

            if (alSubMenu.isNotEmpty()) {
                var bundle = Bundle()
                bundle.putInt("transaction_code", 0)
                bundle.putString("TRANSACTION_STATUS_NAME", "")
                bundle.putBoolean("FROM_HOME", true)
                TransactionAllActivity.startActivity(this@HomeActivity, bundle, alSubMenu)
            }
        } else if (menuId == 99) {
            val subMenu = ArrayList<SubMenu>()
            for (data in menuDataList) {
                if (data.id == menuId) {
                    masterMenu = data.master_menu
                    // Whether or not the subscription checks pass, the matching entry's sub menus
                    // are added once and the loop stops.
                    if (sessionManager.isChecker == 0) {
                        if (sessionManager.isSubscribe == 1) {
                            if (sessionManager.isHOSubscribe == 1) {
                                subMenu.addAll(data.sub_menu!!)
                                break
                            }
                        }
                    }
                    subMenu.addAll(data.sub_menu!!)
                    break
                }
            }
            if (subMenu.isNotEmpty()) {
                DayCloseActivity.startActivity(
                    this@HomeActivity, subMenu,
                    arrSubMenu, menuDataListDisplayForms
                )
            }
        } else if (menuId == 79) {
            val subMenu = ArrayList<SubMenu>()
            for (data in menuDataList) {
                if (data.id == menuId) {
                    // masterMenu is set only when a maker is subscribed under a subscribed head
                    // office. Otherwise it stays "" while the sub menus are still added.
                    if (sessionManager.isChecker == 0) {
                        if (sessionManager.isSubscribe == 1) {
                            if (sessionManager.isHOSubscribe == 1) {
                                masterMenu = data.master_menu
                                subMenu.addAll(data.sub_menu!!)
                                break
                            }
                        }
                    }
                    subMenu.addAll(data.sub_menu!!)
                    break
                }
            }
            // The draft entry is always appended. This makes the list non-empty, so the cash book
            // screen opens even when entry 79 was not found.
            val subMenu1 = SubMenu(82, getString(R.string.cashbook_draft), "", PermissionRole(), "", 1)
            subMenu.add(subMenu1)
            if (subMenu.isNotEmpty()) {
                CashbookListActivity.startActivity(
                    this@HomeActivity, subMenu, menuId, masterMenu,
                    isDialog, true, parentBranch, menuDataListDisplayForms,
                    maxMonth, arrSubMenu
                )
            }
        } else if (menuId == Constants.APP_HELP_MENU) {
            // The loading flag is cleared before leaving for help, so no loader stays visible
            // behind it.
            homeViewModel.setIsLoading(false)
            startActivity(Intent(this@HomeActivity, HelpActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (menuId == Constants.MY_FOLDER) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    masterMenu = data.master_menu
                    break
                }
            }
            SbookActivity.startActivity(this@HomeActivity, arrSubMenu, masterMenu)
        } else if (menuId == Constants.MY_BOOKS) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    masterMenu = data.master_menu
                    break
                }
            }
            MybookActivity.startActivity(
                this@HomeActivity, arrSubMenu, masterMenu,
                menuDataListForMyBook, false,
                sessionManager.isSubscribe, sessionManager.merchantId, menuDataList,
                sessionManager.rootFolder, menuDataListDisplayForms, parentBranch,
                isCashBookActive, closingBal, draftBal
            )
        } else if (menuId == 161) {
            // These four screens get the permissionRole left by an earlier lookup, not one read
            // for their own id.
            RegisterTypeActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 160) {
            AgentTypeActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 143) {
            VoucherTypeActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 203) {
            VoucherBookActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else {
            var subMenu = ArrayList<SubMenu>()
            for (data in menuDataList) {
                if (data.id == menuId) {
                    masterMenu = data.master_menu
                    // This keeps a reference to the entry's own list, not a copy.
                    subMenu = data.sub_menu!!
                    break
                }
            }
            if (subMenu.isNotEmpty()) {
                FormListActivity.startActivity(
                    this@HomeActivity, subMenu, menuId, masterMenu, isDialog,
                    true, false, 0, "", parentBranch, menuDataList,
                    menuDataListDisplayForms, isCashBookActive, closingBal, draftBal
                )

            } else {
                // No sub menus: turn the menu itself into a single sub menu entry
                for (data in menuDataList) {
                    if (data.id == menuId) {
                        masterMenu = data.master_menu
                        subMenu.add(Utils.setMenutoSubNew(data))
                        break
                    }
                }
                // Only menu 80 opens in the wrapped form. Other ids with no sub menus open
                // nothing.
                if (menuId == 80) {
                    FormListActivity.startActivity(
                        this@HomeActivity, subMenu, menuId, masterMenu, isDialog,
                        true, false, 0, "", parentBranch, menuDataList,
                        menuDataListDisplayForms, isCashBookActive, closingBal, draftBal
                    )
                }
            }
        }
    }
}
