package com.ixravex.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityFormListBinding
import com.ixravex.fragment.CashDepositBankFragment
import com.ixravex.fragment.CashTransferInterBranchFragment
import com.ixravex.fragment.GullakFragment
import com.ixravex.fragment.PettyCashFragment
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.model.CommonData
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.FormListView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.util.ArrayList
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class FormListActivity : BaseActivity<ActivityFormListBinding>(),FormListView,OnInteractionWithDoc,OnInteractionWithForms {
    @Inject
    lateinit var sessionManager: SessionManager
    var subMenuList = ArrayList<SubMenu>()
        private set
    private var menuId = 0
    private var menuName: String = ""
    private var openDate: String = ""
    var fromCashBook: Boolean = false //used when fragment open from cashbook
        private set
    private var fromDaybook: Boolean = false //used when fragment open from daybook
    /**
     * This holds the sub_menu_id that both the page choice and the form for the scan flow are
     * based on.
     */
    private var subMenuId: Int = 0 //used when fragment open from scan
    //region for scan flow
    private var scanImagePath = ""
    /**
     * Set to 21 once a form is opened to take the scanned image.
     */
    private var scanFlowStep = 0 //used for managing the scan flow
    private var selectedSlug: String = ""
    //Fiscal Dates
    private var tvFiscalYearDisply: TextView? = null
    private var openDayYear = ArrayList<String>()
    private var openDayYearFormat = ArrayList<String>()
    private var commonDataArr = ArrayList<CommonData>()

    fun setTabTitle() {
        // For menus 67 and 79, and for 69 when it has a single sub menu, the tabs are hidden and
        // the title comes from subMenuList[0]. The list must therefore hold at least one item
        // here.
        if (menuId == 67 || menuId == 79 ||
                (menuId == 69 && subMenuList.size == 1)) {
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
            // A maker (0) sees the open date itself. A checker (1) sees the date after it. Any
            // other isChecker value leaves the title as it was.
            if (sessionManager.isChecker == 0) {
                if (!TextUtils.isEmpty(openDate)) {

                    // The alias is used only when aliases are on and the alias is non-empty. This
                    // title ends with a trailing " | ".
                    findViewById<CustomTextView>(R.id.tvToolBarTitle).text = ((if (sessionManager.isUseAliases && !TextUtils.isEmpty(subMenuList[0].alias_name)) subMenuList[0].alias_name else subMenuList[0].name) + " | " +
                            getString(R.string.current_open_date) + " : " + Utils.dateFormate1(openDate)) + " | "
                } else {
                    findViewById<CustomTextView>(R.id.tvToolBarTitle).text = if (sessionManager.isUseAliases && !TextUtils.isEmpty(subMenuList[0].alias_name)) subMenuList[0].alias_name else subMenuList[0].name
                }
            } else if (sessionManager.isChecker == 1) {
                if (!TextUtils.isEmpty(openDate)) {

                    findViewById<CustomTextView>(R.id.tvToolBarTitle).text = ((if (sessionManager.isUseAliases && !TextUtils.isEmpty(subMenuList[0].alias_name)) subMenuList[0].alias_name else subMenuList[0].name) + " | " +
                            getString(R.string.current_open_date) + " : " + Utils.getNextDate(openDate))
                } else {
                    findViewById<CustomTextView>(R.id.tvToolBarTitle).text = if (sessionManager.isUseAliases && !TextUtils.isEmpty(subMenuList[0].alias_name)) subMenuList[0].alias_name else subMenuList[0].name
                }
            }
        } else if (!TextUtils.isEmpty(menuName)) {
            if (!fromCashBook && !fromDaybook) {
                if (sessionManager.isChecker == 0) {
                    if (!TextUtils.isEmpty(openDate)) {

                        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = menuName + " | " + getString(R.string.current_open_date) + " : " + Utils.dateFormate1(openDate)
                        // Tabs are made visible only when an open date is known.
                        findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
                    } else {
                        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = menuName
                    }
                } else if (sessionManager.isChecker == 1) {
                    if (!TextUtils.isEmpty(openDate)) {

                        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = menuName + " | " + getString(R.string.current_open_date) + " : " + Utils.getNextDate(openDate)
                        findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
                    } else {
                        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = menuName
                    }
                }

            } else {
                // From the cash book, the tabs and cash balance are hidden and no date is shown.
                // From the day book, only the title is set.
                if (fromCashBook) {
                    setVisibilityOfTab(false)
                    setVisibilityOfFrCashBalance(false)
                }
                findViewById<CustomTextView>(R.id.tvToolBarTitle).text = menuName
            }
        }


    }

    /**
     * Pops the whole back stack, including the bottom entry. The pop is queued, not run at once.
     */
    private fun removeAllFragment() {
        val fm = supportFragmentManager
        // This guard skips the pop when there is nothing on the stack.
        if (fm.backStackEntryCount > 0) {

            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        }
    }

    override fun onGetData(gullak: Gullak) {
        //region find the sub menu position for the selected slug
        var currentIndex = 0
        // If no sub menu has this slug, currentIndex stays 0 and the permission role comes from
        // the first sub menu. subMenuList must not be empty, or the lookup in the branches below
        // throws.
        selectedSlug = gullak.slug
        for (i in subMenuList.indices) {
            if (selectedSlug == subMenuList[i].permission_slug) {
                currentIndex = i
                break
            }
        }
        //endregion
        runOnUiThread {
            // A slug not listed here changes nothing. Each branch selects a pager page, sets the
            // toolbar icons and then adds the form fragment.
            when (gullak.slug) {
                "CrcptG" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
                    setVisibilityOfSave(false)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(GullakFragment.getInstance(65, gullak, subMenuList[currentIndex].permission_role, fromCashBook), "GullakFragment")
                }
                "CrcptO" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1)
                    setVisibilityOfSave(true)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(GullakFragment.getInstance(74, gullak, subMenuList[currentIndex].permission_role, fromCashBook), "GullakFragment")
                }
                "CexpPV" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
                    setVisibilityOfSave(true)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(PettyCashFragment.getInstance(64, gullak, true, subMenuList[currentIndex].permission_role, fromCashBook), "PettyCashExpenseFragment")
                }
                "CexpWB" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
                    setVisibilityOfSave(true)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(PettyCashFragment.getInstance(64, gullak, true, subMenuList[currentIndex].permission_role, fromCashBook), "PettyCashExpenseFragment")
                }
                "CDB" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1)
                    setVisibilityOfSave(true)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(CashDepositBankFragment.getInstance(76, gullak, subMenuList[currentIndex].permission_role, fromCashBook), "CashDepositBankFragment")
                }
                "Ctfr-IB" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(2)
                    setVisibilityOfSave(true)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(CashTransferInterBranchFragment.getInstance(75, gullak, subMenuList[currentIndex].permission_role, fromCashBook), "CashTransferInterBranchFragment")
                }
                "Ctfr-MM" -> {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(2)
                    setVisibilityOfSave(true)
                    setVisibilityOfFilter(false)
                    setVisibilityOfAdd(false)
                    addFragment(CashTransferInterBranchFragment.getInstance(78, gullak, subMenuList[currentIndex].permission_role, fromCashBook), "CashTransferInterBranchFragment")
                }
            }
        }
    }

    fun onClickOfFragmentViews(view: View) {
        if (view == findViewById<CustomTextView>(R.id.tvBranch)) {
            val bundle = Bundle()
            // Type 16 opens the branch list. Type 34, below, opens the fiscal year list with the
            // open-day data.
            bundle.putInt("type", 16)
            bundle.putString("tag", "FormListActivity")
            DifferentListActivity.startActivity(this@FormListActivity, bundle)
        } else if (view == findViewById<CustomTextView>(R.id.tvAddNew)) {
            toAddFragment(view)
        } else if (view == tvFiscalYearDisply ) {
            val bundle = Bundle()
            bundle.putInt("type", 34)
            bundle.putString("tag", "FormListActivity")
            bundle.putStringArrayList("open_day_year", openDayYear)
            bundle.putStringArrayList("open_day_year_formated", openDayYearFormat)
            bundle.putParcelableArrayList("common", commonDataArr)
            DifferentListActivity.startActivity(this@FormListActivity, bundle)
        }
        else if (onInteractionWithFragment != null) {
            onInteractionWithFragment!!.onClickOfFragmentView(view)
        }
    }

    private fun setTabWhenOpenFromScan() {
        var receiptGulllakIndex = 0
        var receiptOtherIndex = 0
        var cashTransferIntraIndex = 0
        var cashTransferInterIndex = 0
        var cashTransferMainIndex = 0
        var cashDepositeBankIndex = 0
        var paymentCashIndex = 0

        var index = 0
        // If a sub_menu_id appears more than once, the last index wins. If it is missing, its
        // index stays 0 and the first page is chosen.
        for (menuItem in subMenuList) {
            if (menuItem.sub_menu_id == 65) {
                receiptGulllakIndex = index

            } else if (menuItem.sub_menu_id == 74) {
                receiptOtherIndex = index
            } else if (menuItem.sub_menu_id == 75) {
                cashTransferInterIndex = index
            } else if (menuItem.sub_menu_id == 76) {
                cashDepositeBankIndex = index
            } else if (menuItem.sub_menu_id == 63) {
                cashTransferIntraIndex = index
            } else if (menuItem.sub_menu_id == 78) {
                cashTransferMainIndex = index
            } else if (menuItem.sub_menu_id == 64) {
                paymentCashIndex = index
            }

            index++
        }


        // Any subMenuId not listed here leaves the current page as it is.
        when (subMenuId) {
            65 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(receiptGulllakIndex)
            }
            74 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(receiptOtherIndex)
            }
            75 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(cashTransferInterIndex)
            }
            78 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(cashTransferMainIndex)
            }
            76 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(cashDepositeBankIndex)
            }
            64 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(paymentCashIndex)

            }
            63 -> {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(cashTransferIntraIndex)
            }
        }
    }

    private fun openFormsToUploadImageFromScan() {
        setVisibilityOfSave(true)
        setVisibilityOfFilter(false)
        setVisibilityOfAdd(false)
        // The step and the toolbar icons are set even when subMenuId matches no branch below and
        // no fragment is added.
        scanFlowStep = 21
        when (subMenuId) {
            65 -> {
                addFragment(GullakFragment.getInstance(subMenuId, Gullak(), "CrcptG", scanImagePath), "GullakFragment")
            }
            74 -> {


                addFragment(GullakFragment.getInstance(subMenuId, Gullak(), "CrcptO", scanImagePath), "GullakFragment")
            }
            // Both 75 and 78 open the transfer form with the "Ctfr-MM" slug.
            75, 78 -> {

                addFragment(CashTransferInterBranchFragment.getInstance(subMenuId, Gullak(), "Ctfr-MM", scanImagePath), "CashTransferInterBranchFragment")
            }
            76 -> {

                addFragment(CashDepositBankFragment.getInstance(subMenuId, Gullak(), "CDB", scanImagePath), "CashDepositBankFragment")
            }
            64 -> {

                addFragment(PettyCashFragment.getInstance(subMenuId, Gullak(), "CexpPV", scanImagePath), "PettyCashExpenseFragment")
            }
        }
    }

    fun onClick(view: View) {
        if (view == findViewById<CustomTextView>(R.id.ivSave)) {
            // Save and delete do nothing until a fragment has registered as the interaction
            // listener.
            if (onInteractionWithFragment != null) {
                onInteractionWithFragment!!.onSaveData()
            }
        } else if (view == findViewById<ImageView>(R.id.ivDelete)) {
            if (onInteractionWithFragment != null) {
                onInteractionWithFragment!!.onDeleteData()
            }
        }
    }

}
