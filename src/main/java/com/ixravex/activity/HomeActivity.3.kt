package com.ixravex.activity

import android.text.TextUtils
import android.util.Log
import com.ixravex.databinding.ActivityHomeBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.MenuData
import com.ixravex.uiView.HomeView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.util.ArrayList
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc
import vi.pdfscanner.utils.SubMenuDoc

class HomeActivity : BaseActivity<ActivityHomeBinding?>(), OnItemClick, HomeView,
    OnInteractionWithDoc, OnInteractionWithForms, OnMyAccountsClick,
    OnUserActiveInactive {


    private var getMenuCalled = false
    var updateMenuCalled = false
    private val menuDataList = ArrayList<MenuData>()

    private val menuDataListDisplayForms = ArrayList<MenuData>()
    private val arrSubMenu = ArrayList<SubMenuDoc>()

    private val menuDataListForMyBook = ArrayList<MenuData>()

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onUpdateMenu(menu: ArrayList<MenuData>) {
        Log.i("onUpdateMenu", "onUpdateMenu")
        // Runs only while getMenuCalled is false. Each run rebuilds all three lists from the given
        // menu, so the same menu always yields the same lists.
        if (!getMenuCalled) {
            updateMenuCalled = true
            getMenuCalled = false
            // These lists are fields kept across calls. Without clearing, a second update would
            // append duplicates of every entry.
            menuDataList.clear()
            menuDataListForMyBook.clear()
            menuDataListDisplayForms.clear()
            // Both branches add only entries with is_menu_hide == 1 to the visible lists. Every
            // entry, hidden or not, still goes into menuDataListDisplayForms.
            if (sessionManager.isChecker == 1) {
                for (i in menu.indices) {
                    if (menu[i].is_menu_hide == 1) {
                        // In this branch 69, 70 and 506 never become menu rows. 69 and 70 only
                        // supply colours below, and 506 is dropped entirely.
                        if (menu[i].id != 69 && menu[i].id != 70 && menu[i].id != 506) {
                            // Sub-menus 166, 167 and 168 are promoted to top-level rows ahead of
                            // their parent, and the parent is then added too. sub_menu must be
                            // non-null for this id, or the !! throws.
                            if (menu[i].id == 19) {
                                for (j in menu[i].sub_menu!!.indices) {
                                    if (menu[i].sub_menu!![j].sub_menu_id == 166 || menu[i].sub_menu!![j].sub_menu_id == 168 || menu[i].sub_menu!![j].sub_menu_id == 167) {
                                        menuDataList.add(
                                            Utils.setSubtoMenuNew(
                                                menu[i].sub_menu!![j]
                                            )
                                        )
                                    }
                                }
                                menuDataList.add(menu[i])
                            } else if (menu[i].id == 171) {
                                for (j in menu[i].sub_menu!!.indices) {
                                    if (menu[i].sub_menu!![j].sub_menu_id == 170) {
                                        menuDataList.add(
                                            Utils.setSubtoMenuNew(
                                                menu[i].sub_menu!![j]
                                            )
                                        )
                                    }
                                }
                            } else if (menu[i].id == 67) {
                                for (j in menu[i].sub_menu!!.indices) {
                                    menuDataList.add(
                                        Utils.setSubtoMenuNew(
                                            menu[i].sub_menu!![j]
                                        )
                                    )
                                }
                            } else if (menu[i].id == 513 || menu[i].id == 514 || menu[i].id == 507 || menu[i].id == 505 || menu[i].id == Constants.MY_BOOKS || menu[i].id == 515 || menu[i].id == Constants.HELP_MENU || menu[i].id == 516) {
                                menuDataListForMyBook.add(menu[i])
                                // 513 is checked on its own, not in the else-if chain, so it can
                                // be stored alongside either of the next two.
                                if (menu[i].id == 513) {
                                    sessionManager.setLocalMenuName(menu[i].master_menu)
                                }
                                if (menu[i].id == Constants.MY_BOOKS) {
                                    sessionManager.setBookMenuName(menu[i].master_menu)
                                } else if (menu[i].id == 507) {
                                    sessionManager.setMyAccountMenuName(menu[i].master_menu)
                                }
                            } else {
                                menuDataList.add(menu[i])
                            }
                        }
                        // Each matching slug overwrites the stored colour, so a repeated slug
                        // leaves the last one. A slug that is absent keeps whatever the session
                        // held before.
                        if (menu[i].id == 70) {
                            for (j in menu[i].sub_menu!!.indices) {
                                if (menu[i].sub_menu!![j].permission_slug == "CrcptG") {
                                    sessionManager.setGullakColor(menu[i].sub_menu!![j].amount_color)
                                }
                                if (menu[i].sub_menu!![j].permission_slug == "CrcptO") {
                                    sessionManager.setReceiptColor(menu[i].sub_menu!![j].amount_color)
                                }
                                if (menu[i].sub_menu!![j].permission_slug == "Ctfr-IB") {
                                    sessionManager.setIBColor(menu[i].sub_menu!![j].amount_color)
                                }
                                if (menu[i].sub_menu!![j].permission_slug == "CDB") {
                                    sessionManager.setCDBColor(menu[i].sub_menu!![j].amount_color)
                                }
                                if (menu[i].sub_menu!![j].permission_slug == "Ctfr-MM") {
                                    sessionManager.setMMColor(menu[i].sub_menu!![j].amount_color)
                                }
                            }
                        }
                        if (menu[i].id == 69) {
                            for (j in menu[i].sub_menu!!.indices) {
                                if (menu[i].sub_menu!![j].permission_slug == "CexpPV") {
                                    sessionManager.setPVColor(menu[i].sub_menu!![j].amount_color)
                                }
                                if (menu[i].sub_menu!![j].permission_slug == "CexpWB") {
                                    sessionManager.setWBColor(menu[i].sub_menu!![j].amount_color)
                                }
                            }
                        }
                    }
                    // The forms list keeps hidden entries too, in the original server order.
                    menuDataListDisplayForms.add(menu[i])
                }
            } else {
                for (data in menu) {
                    if (data.is_menu_hide == 1) {
                        if (data.id == 19) {
                            for (i in data.sub_menu!!.indices) {
                                if (data.sub_menu!![i].sub_menu_id == 167 || data.sub_menu!![i].sub_menu_id == 166 || data.sub_menu!![i].sub_menu_id == 168) {
                                    menuDataList.add(
                                        Utils.setSubtoMenuNew(
                                            data.sub_menu!![i]
                                        )
                                    )
                                }
                            }
                            menuDataList.add(data)
                        } else if (data.id == 171) {
                            for (i in data.sub_menu!!.indices) {
                                if (data.sub_menu!![i].sub_menu_id == 170) {
                                    menuDataList.add(
                                        Utils.setSubtoMenuNew(
                                            data.sub_menu!![i]
                                        )
                                    )
                                }
                            }
                        } else if (data.id != 513 && data.id != 514 && data.id != 507 && data.id != 505 && data.id != Constants.MY_BOOKS && data.id != 515 && data.id != 516 && data.id != Constants.HELP_MENU && data.id != 70 && data.id != 69) {
                            menuDataList.add(data)
                        } else if (data.id == 513 || data.id == 514 || data.id == 507 || data.id == 505 || data.id == Constants.MY_BOOKS || data.id == 515 || data.id == Constants.HELP_MENU || data.id == 516) {
                            menuDataListForMyBook.add(data)
                            if (data.id == 513) {
                                sessionManager.setLocalMenuName(data.master_menu)
                            }
                            if (data.id == Constants.MY_BOOKS) {
                                sessionManager.setBookMenuName(data.master_menu)
                            } else if (data.id == 507) {
                                sessionManager.setMyAccountMenuName(data.master_menu)
                            }
                        }
                        if (data.id == 70) {
                            for (i in data.sub_menu!!.indices) {
                                if (data.sub_menu!![i].permission_slug == "CrcptG") {
                                    sessionManager.setGullakColor(data.sub_menu!![i].amount_color)
                                }
                                if (data.sub_menu!![i].permission_slug == "CrcptO") {
                                    sessionManager.setReceiptColor(data.sub_menu!![i].amount_color)
                                }
                                if (data.sub_menu!![i].permission_slug == "Ctfr-IB") {
                                    sessionManager.setIBColor(data.sub_menu!![i].amount_color)
                                }
                                if (data.sub_menu!![i].permission_slug == "CDB") {
                                    sessionManager.setCDBColor(data.sub_menu!![i].amount_color)
                                }
                                if (data.sub_menu!![i].permission_slug == "Ctfr-MM") {
                                    sessionManager.setMMColor(data.sub_menu!![i].amount_color)
                                }
                            }
                        }
                        if (data.id == 69) {
                            for (i in data.sub_menu!!.indices) {
                                if (data.sub_menu!![i].permission_slug == "CexpPV") {
                                    sessionManager.setPVColor(data.sub_menu!![i].amount_color)
                                }
                                if (data.sub_menu!![i].permission_slug == "CexpWB") {
                                    sessionManager.setWBColor(data.sub_menu!![i].amount_color)
                                }
                            }
                        }

                        this.runOnUiThread(Runnable { })
                    }
                    menuDataListDisplayForms.add(data)
                }
            }
            // Both sub-menu builders receive the full list, including hidden entries.
            getSubMenu(menuDataListDisplayForms)
            getSubMenuForForms(menuDataListDisplayForms)
            // The save runs before the alias sort below, so it sees menuDataList in build order.
            Utils.saveMenu(menuDataListForMyBook, menuDataList, arrSubMenu)
            if (sessionManager.isUseAliases) {
                // Bubble sort by numeric menu order, skipping entries without one
                val tmpList: MutableList<MenuData> =
                    java.util.ArrayList()
                tmpList.addAll(menuDataList)
                menuDataList.clear()
                // Adjacent swaps only, and only between two non-empty orders. An entry with an
                // empty menu_order is never moved past, so it splits the list into separately
                // sorted runs. For example, orders [3, "", 2, 1] become [3, "", 1, 2]. A strict >
                // keeps equal orders in their original order. A non-numeric menu_order throws from
                // toInt(). An empty list skips the loop, since 0 until -1 has no steps.
                for (i in 0 until tmpList.size - 1) {
                    for (j in 0 until tmpList.size - i - 1) {
                        if (!TextUtils.isEmpty(tmpList[j].menu_order) && !TextUtils.isEmpty(
                                tmpList[j + 1].menu_order
                            ) && tmpList[j].menu_order.toInt() > tmpList[j + 1].menu_order.toInt()
                        ) {
                            val tmp = tmpList[j]
                            tmpList[j] = tmpList[j + 1]
                            tmpList[j + 1] = tmp
                        }
                    }
                }
                menuDataList.addAll(tmpList)
            }
            // updateMenuCalled was set true at the start of this block, so the notify always runs
            // when the guard passes. It is posted to the UI thread because adapter changes must
            // happen there. myAccountAdapter must already exist, or the !! throws.
            if (updateMenuCalled) this.runOnUiThread {
                myAccountAdapter!!.notifyDataSetChanged()
            }
        }
    }

}
