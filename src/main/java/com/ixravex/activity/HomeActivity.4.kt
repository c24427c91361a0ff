package com.ixravex.activity

import android.content.Intent
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.ixravex.databinding.ActivityHomeBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.MenuData
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.uiView.HomeView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.HomeViewModel
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc
import vi.pdfscanner.utils.SubMenuDoc

class HomeActivity : BaseActivity<ActivityHomeBinding>(),
    OnItemClick,
    HomeView,
    OnInteractionWithDoc,
    OnInteractionWithForms, OnMyAccountsClick, OnUserActiveInactive {

    @Inject
    lateinit var sessionManager: SessionManager

    lateinit var homeViewModel: HomeViewModel

    private var getMenuCalled = false

    var updateMenuCalled = false

    private var subMenuDoc: SubMenuDoc? = null
    private var subMenuForms: SubMenu? = null
    private val arrSubMenu: ArrayList<SubMenuDoc> = ArrayList()
    private val arrSubMenuForms: ArrayList<SubMenu> = ArrayList()
    private var isAskForLogout: Boolean = false
    private val menuDataList = ArrayList<MenuData>()
    private val menuDataListForMyBook = ArrayList<MenuData>()

    private fun addAgentRepVoucherBookMenu() {
        // Appends four fixed local entries, 161, 160, 143 and 203, after whatever menuDataList
        // already holds. Calling this twice duplicates them.
        menuDataList.addAll(
            arrayListOf(
                MenuData(
                    161, "Register Type", 0, ArrayList(),
                    "", "Register Type", "", "", 0, 1, PermissionRole()
                ),
                MenuData(
                    160, "Agent Type", 0, ArrayList(),
                    "", "Register Type", "", "", 0, 1, PermissionRole()
                ),
                MenuData(
                    143, "Voucher Type", 0, ArrayList(),
                    "", "Register Type", "", "", 0, 1, PermissionRole()
                ),
                MenuData(
                    203, "Voucher Book", 0, ArrayList(),
                    "", "Register Type", "", "", 0, 1, PermissionRole()
                )

            )
        )
    }


    private fun getSubMenu(menuData: ArrayList<MenuData>) {
        // Cleared first so a second call replaces the list rather than appending to it.
        arrSubMenu.clear()
        menuData.forEach {
            // Only menus 69 and 70 supply document sub-menus. They keep sub ids 64, 65, 74, 76 and
            // 78 in the order the server sends them, not the order listed here. sub_menu must be
            // non-null for these two ids.
            if (it.id == 70) {
                it.sub_menu!!.forEach { sub ->
                    when (sub.sub_menu_id) {
                        65, 74, 76, 78, 64 -> {
                            // subMenuDoc ends up holding the last entry added, or keeps its
                            // previous value if nothing matched.
                            subMenuDoc =
                                SubMenuDoc(it.id, sub.sub_menu_id, sub.name, sub.alias_name)
                            arrSubMenu.add(subMenuDoc!!)
                        }
                    }
                }
            } else if (it.id == 69) {
                it.sub_menu!!.forEach { sub ->
                    when (sub.sub_menu_id) {
                        64, 65, 74, 76, 78 -> {
                            subMenuDoc =
                                SubMenuDoc(it.id, sub.sub_menu_id, sub.name, sub.alias_name)
                            arrSubMenu.add(subMenuDoc!!)
                        }
                    }
                }
            }
        }
    }

    private fun getSubMenuForForms(menuData: ArrayList<MenuData>) {
        // Same filter as getSubMenu, but it builds SubMenu objects for the forms screen and drops
        // the parent menu id.
        arrSubMenuForms.clear()
        menuData.forEach {
            if (it.id == 70) {
                it.sub_menu!!.forEach { sub ->
                    when (sub.sub_menu_id) {
                        65, 74, 76, 78, 64 -> {
                            subMenuForms = SubMenu(sub.sub_menu_id, sub.name, sub.alias_name)
                            arrSubMenuForms.add(subMenuForms!!)
                        }
                    }
                }
            } else if (it.id == 69) {
                it.sub_menu!!.forEach { sub ->
                    when (sub.sub_menu_id) {
                        64, 65, 74, 76, 78 -> {
                            subMenuForms = SubMenu(sub.sub_menu_id, sub.name, sub.alias_name)
                            arrSubMenuForms.add(subMenuForms!!)
                        }
                    }
                }
            }
        }
    }

    override fun onLogout() {
        // The access token is cleared on both paths, so the MybookActivity path also leaves the
        // session without a token.
        sessionManager.accessToken = ""
        // A full logout, which covers Facebook sign-out, the view-model logout and closing this
        // screen, happens only when isAskForLogout is set. Otherwise MybookActivity opens with
        // transitions disabled.
        if (isAskForLogout) {
            disconnectFromFacebook()
            homeViewModel.logout()
            finish()
        } else {
            startActivity(Intent(this@HomeActivity, MybookActivity::class.java))
            overridePendingTransition(0, 0)

        }
    }

    /**
     * Behaves exactly like onLogout(). userId is not used.
     */
    override fun onLogout(userId: Int) {
        sessionManager.accessToken = ""
        if (isAskForLogout) {
            disconnectFromFacebook()
            homeViewModel.logout()
            finish()
        } else {
            startActivity(Intent(this@HomeActivity, MybookActivity::class.java))
            overridePendingTransition(0, 0)

        }
    }

    private fun disconnectFromFacebook() {
        // Signing out of LoginManager comes first, so the token check below sees the state after
        // logout.
        LoginManager.getInstance().logOut()
        if (AccessToken.getCurrentAccessToken() == null) {
            return  // already logged out
        }
        // Revoke the app's Facebook permissions
        GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/me/permissions/",
            null,
            HttpMethod.DELETE,
            GraphRequest.Callback { LoginManager.getInstance().logOut() }
        ).executeAsync()

    }

    override fun onGeMenuData(menuData: ArrayList<MenuData>) {

        if (!updateMenuCalled) {
            updateMenuCalled = false
            getMenuCalled = true

            // Both lists are rebuilt from scratch on every delivery, so repeated callbacks do not
            // accumulate entries.
            menuDataList.clear()
            menuDataListForMyBook.clear()

            if (sessionManager.isChecker == 1) {
                for (i in 0 until menuData.size) {
                    // The checker branch drops ids 69, 70 and 506 entirely, and keeps only entries
                    // whose is_menu_hide is 1. The other branch still keeps 506.
                    if ((menuData[i].id != 69 && menuData[i].id != 70 && menuData[i].id != 506) && menuData[i].is_menu_hide == 1) {
                        if (menuData[i].id == 19) {
                            for (j in 0 until menuData[i].sub_menu!!.size) {
                                for (k in 0 until menuData[i].sub_menu!!.size) {
                                    if (menuData[i].sub_menu!![k].sub_menu_id == 166 || menuData[i].sub_menu!![k].sub_menu_id == 168
                                        || menuData[i].sub_menu!![k].sub_menu_id == 167
                                    ) {
                                        menuDataList.add(
                                            Utils.setSubtoMenuNew(menuData[i].sub_menu!![j])
                                        )
                                    }
                                }

                            }
                            menuDataList.add(menuData[i])
                        } else if (menuData[i].id == 171) {
                            for (l in 0 until menuData[i].sub_menu!!.size) {
                                if (menuData[i].sub_menu!![l].sub_menu_id == 170) {
                                    menuDataList.add(
                                        Utils.setSubtoMenuNew(menuData[i].sub_menu!![l])
                                    )
                                }
                            }
                        } else if (menuData[i].id == 67) {
                            // Every sub-menu of 67 is promoted, in server order, followed by the
                            // parent. This is done only for checkers.
                            for (k in 0 until menuData[i].sub_menu!!.size) {
                                menuDataList.add(
                                    Utils.setSubtoMenuNew(menuData[i].sub_menu!![k])
                                )
                            }
                            menuDataList.add(menuData[i])
                        } else if (menuData[i].id == 513 || menuData[i].id == 514 || menuData[i].id == 507 || menuData[i].id == 505
                            || menuData[i].id == Constants.MY_BOOKS || menuData[i].id == 515 || menuData[i].id == 516
                            || menuData[i].id == Constants.HELP_MENU
                        ) {
                            // These ids feed the My Book list instead of the main menu. Their
                            // master_menu titles are cached in the session so other screens can
                            // label them.
                            menuDataListForMyBook.add(menuData[i])
                            if (menuData[i].id == 513) {
                                sessionManager.localMenuName = menuData[i].master_menu
                            }
                            if (menuData[i].id == Constants.MY_BOOKS) {
                                sessionManager.bookMenuName = menuData[i].master_menu

                            } else if (menuData[i].id == 507) {
                                sessionManager.myAccountMenuName = menuData[i].master_menu

                            }
                        } else {
                            menuDataList.add(menuData[i])
                        }
                    }
                }
            } else {
                for (i in 0 until menuData.size) {
                    if (menuData[i].is_menu_hide == 1) {
                        // Id 19 is flattened. Its sub-menus 166, 167 and 168 are promoted to
                        // top-level entries, and the parent is added after them. This assumes
                        // sub_menu is non-null and throws otherwise.
                        if (menuData[i].id == 19) {

                            for (k in 0 until menuData[i].sub_menu!!.size) {
                                if (menuData[i].sub_menu!![k].sub_menu_id == 167
                                    || menuData[i].sub_menu!![k].sub_menu_id == 166
                                    || menuData[i].sub_menu!![k].sub_menu_id == 168
                                ) {
                                    menuDataList.add(
                                        Utils.setSubtoMenuNew(menuData[i].sub_menu!![k])
                                    )
                                }
                            }
                            menuDataList.add(menuData[i])
                        } else if (menuData[i].id == 171) {

                            for (k in 0 until menuData[i].sub_menu!!.size) {
                                if (menuData[i].sub_menu!![k].sub_menu_id == 170) {
                                    menuDataList.add(
                                        Utils.setSubtoMenuNew(menuData[i].sub_menu!![k])
                                    )
                                }
                            }
                        } else if (menuData[i].id == 513 || menuData[i].id == 514 || menuData[i].id == 507 || menuData[i].id == 505
                            || menuData[i].id == Constants.MY_BOOKS || menuData[i].id == 515 || menuData[i].id == 516 || menuData[i].id == Constants.HELP_MENU || menuData[i].id == 70
                            || menuData[i].id == 69
                        ) {

                            // ids 70 and 69 are left out of both lists
                            if (menuData[i].id == 513 || menuData[i].id == 514 || menuData[i].id == 507 ||
                                menuData[i].id == 505 || menuData[i].id == Constants.MY_BOOKS ||
                                menuData[i].id == 515 ||
                                menuData[i].id == Constants.HELP_MENU || menuData[i].id == 516
                            ) {
                                menuDataListForMyBook.add(menuData[i])
                                if (menuData[i].id == 513) {
                                    sessionManager.localMenuName = menuData[i].master_menu
                                }

                                if (menuData[i].id == Constants.MY_BOOKS) {
                                    sessionManager.bookMenuName = menuData[i].master_menu

                                } else if (menuData[i].id == 507) {
                                    sessionManager.myAccountMenuName = menuData[i].master_menu

                                }
                            }
                        } else {
                            menuDataList.add(menuData[i])
                        }
                    }
                }
            }


            // setMenuAdapter touches views, so it is posted to the UI thread. runOnUiThread runs
            // it at once if this callback is already on that thread.
            if (!updateMenuCalled) {
                runOnUiThread {
                    setMenuAdapter()
                }
            }

            // getMenuCalled stays true only while the lists are being rebuilt.
            getMenuCalled = false
        }
    }

}
