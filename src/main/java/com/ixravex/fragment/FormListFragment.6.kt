package com.ixravex.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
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
import com.ixravex.roomDB.entity.OpeningClosingBranchYearMonth
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.SessionManager
import java.util.ArrayList
import javax.inject.Inject

/**
 * Acts as the listener for filter, refresh, item, image, back-press and user-status events; it
 * registers itself with FormListActivity each time it becomes the visible page.
 */
class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView,
        OnFilterClick, OnRefreshData, OnFormListItemClick, OnItemClick, OnInteractionWithFragment,
        OnFragmentBackPressed, OnImageItemClick, OnUserActiveInactive {

    private var isGetDataCalled: Boolean = false

    @Inject
    lateinit var sessionManager: SessionManager

    private var startCashBookPage: Int = 0
    private var subMenuId: Int = 0
    private var permissionRole: PermissionRole = PermissionRole()
    private var currentMonth: String = ""
    private var openDayYearFiltered = ""

    /**
     * The checked state is set before the listener is attached, so restoring the saved value does
     * not run this listener.
     */
    private fun filterSwitch() {
        (activity as FormListActivity).setVisibilityOfFilterSwitch(true)
        (activity as FormListActivity).findViewById<SwitchCompat>(R.id.switchFilter).isChecked = sessionManager.isShowFilterSwitch()
        (activity as FormListActivity).findViewById<SwitchCompat>(R.id.switchFilter).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                // Both branches persist the new state; the filter icon is shown only while the
                // switch is on.
                if (isChecked) {
                    (activity as FormListActivity).findViewById<ImageView>(R.id.ivFilter).visibility = View.VISIBLE
                    sessionManager.setShowFilterSwich(isChecked)
                }
                else {
                    (activity as FormListActivity).findViewById<ImageView>(R.id.ivFilter).visibility = View.GONE
                    sessionManager.setShowFilterSwich(isChecked)
                }

            }

        })
    }

    /**
     * The activity block runs only when the activity's current fragment is visible, but the data
     * load below runs on every hint change.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (activity != null) {
            if ((activity as FormListActivity).getCurrentFragment() != null) {
                if ((activity as FormListActivity).getCurrentFragment()!!.userVisibleHint) {
                    isGetDataCalled = false

                    // If getTvFiscalYear() returns null, this stores the text "null".
                    openDayYearFiltered = ((activity as FormListActivity).getTvFiscalYear()?.text.toString())

                    // -1 marks that no cash book page has been loaded since this page became
                    // visible.
                    startCashBookPage = -1


                    // These locals shadow the fields and are read from the activity's current
                    // fragment, which must be a FormListFragment or the cast throws.
                    val subMenuId = ((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).getSubMenuId()
                    val permissionRole = ((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).getPermissionRole()

                    // The add button is shown only to non-checkers with add permission; some sub menus never show it
                    if (sessionManager.getIsChecker() == 0) {
                        // For sub menus 76 and 78 the add button also needs the selected branch to
                        // be a parent branch (parent_branch == 1).
                        if (subMenuId == 76) {
                            if (sessionManager.getIsChecker()  == 0) {
                                (activity as FormListActivity).setVisibilityOfAdd(subMenuId == 76 && sessionManager.getSelectedBranch().parent_branch == 1 && subMenuId != 80 && subMenuId != 81 && permissionRole.add == 1)

                            } else {
                                (activity as FormListActivity).setVisibilityOfAdd(false)

                            }

                        }
                        else if (subMenuId == 78) {
                            if (sessionManager.getIsChecker()  == 0) {
                                (activity as FormListActivity).setVisibilityOfAdd(subMenuId == 78 && sessionManager.getSelectedBranch().parent_branch == 1 && subMenuId != 80 && subMenuId != 81 && permissionRole.add == 1)
                            } else {
                                (activity as FormListActivity).setVisibilityOfAdd(false)
                            }
                        }else if(subMenuId==111)
                        {
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                        }
                        else {
                            // For other sub menus the add button is hidden for 75, 80 and 81 and
                            // otherwise follows add permission.
                            if (sessionManager.getIsChecker()  == 0) {
                                (activity as FormListActivity).setVisibilityOfAdd(subMenuId != 75 && subMenuId != 80 && subMenuId != 81 && permissionRole.add == 1)
                            } else {
                                (activity as FormListActivity).setVisibilityOfAdd(false)

                            }

                        }
                    }else{
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }


                    (activity as FormListActivity).setListenerOfInteractionWithFragment(this)
                    (activity as FormListActivity).setListenerOfInteractionWithFilter(this)
                    (activity as FormListActivity).setVisibilityOfFilterSwitch(((activity as FormListActivity).getCurrentFragment()!! as FormListFragment).getSubMenuId() == 81)
                }
            }
        }

        // Loads from the network when connected, otherwise from the local database.
        if (isInternetAvailable())
            getData()
        else
            getDataFromDB()

    }

    @SuppressLint("SetTextI18n")
    override fun onGetOpeningBalanceOfMonth(openingCashBalance: String, closingCashBalance: String, insertOpClBalArr: ArrayList<OpeningClosingBranchYearMonth>) {
        // With the currency symbol shown, the balance is parsed with toFloat(), which throws on
        // non-numeric text; view must not be null here.
        view!!.findViewById<CustomTextView>(R.id.tvMonthOpeningBalance).text = String.format(getString(R.string.month_opening_balance), currentMonth, (if (sessionManager.isShowCurrencySymbol()) sessionManager.getCurrency() + String.format(getString(R.string.amount_format), openingCashBalance.toFloat()) else String.format(getString(R.string.amount_format), openingCashBalance)))
        view!!.findViewById<CustomTextView>(R.id.tvMonthClosingBalance).text = String.format(getString(R.string.month_closing_balance), currentMonth, (if (sessionManager.isShowCurrencySymbol()) sessionManager.getCurrency() + String.format(getString(R.string.amount_format), closingCashBalance.toFloat()) else String.format(getString(R.string.amount_format), closingCashBalance)))
    }
}
