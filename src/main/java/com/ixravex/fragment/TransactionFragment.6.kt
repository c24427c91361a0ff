package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentMytxBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.TransactionAllView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import javax.inject.Inject

/**
 * Every call casts the host to TransactionAllActivity, so this fragment works only inside that
 * activity; any other host throws ClassCastException.
 */
class TransactionFragment: BaseFragment<FragmentMytxBinding>(), TransactionAllView, OnFormListItemClick, OnFilterClick,
    OnItemClick, OnInteractionWithFragment, OnFragmentBackPressed, OnRefreshData, OnImageItemClick {

    /**
     * Must be injected before onGullakItemClick runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    // Sets the toolbar title for the selected branch and opens the fragment matching the gullak slug.
    override fun onGullakItemClick(gullak: Gullak) {
        (activity as TransactionAllActivity).setVisibilityOfView(true)
        // The list and count views are hidden before any slug is matched, so they stay hidden even
        // when no fragment is added. requireView throws if the view is already destroyed.
        requireView().findViewById<FrameLayout>(R.id.frList).visibility=View.GONE
        requireView().findViewById<LinearLayout>(R.id.llCounts).visibility=View.GONE

        if((activity as TransactionAllActivity).getSubMenuList().size>=0) {
            // The toolbar title is taken from the sub menu with id 91
            for (menu in (activity as TransactionAllActivity).getSubMenuList()) {
                // Only the first sub menu with id 91 sets the title; the break below ends the loop
                // after it. If none has that id, the title is left as it was.
                if (menu.sub_menu_id != 91) {
                    continue
                }
                // The alias is used only when aliases are enabled and the alias is not empty;
                // otherwise the plain name is shown.
                val title = if (sessionManager.isUseAliases() && !TextUtils.isEmpty(menu.alias_name)) {
                    menu.alias_name
                } else {
                    menu.name
                }
                // For 0 the title shows the formatted day open date, for 1 the date after
                // cheakerDayClose. If that date is empty, only the title is shown. Any other value
                // leaves the toolbar title unchanged.
                if(sessionManager.getIsChecker()==0){
                    if(!TextUtils.isEmpty(sessionManager.getSelectedBranch().dayopenDate)){
                        activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text = title + " | "+getString(
                            R.string.current_open_date) +" : "+Utils.dateFormate1(sessionManager.getSelectedBranch().dayopenDate)
                    }else{
                        activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text = title
                    }
                }else if(sessionManager.getIsChecker()==1){
                    if(!TextUtils.isEmpty(sessionManager.getSelectedBranch().cheakerDayClose)){
                        activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text = title + " | "+getString(
                            R.string.current_open_date) +" : "+Utils.getNextDate(sessionManager.getSelectedBranch().cheakerDayClose)
                    }else{
                        activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text = title
                    }
                }
                break
            }

            // The last sub menu whose permission_slug matches wins. With no match, index stays 0,
            // so the first entry's permission_role is passed on.
            var index = 0
            var listSize=(activity as TransactionAllActivity).getSubMenuList().size
            for (i in 0 until listSize) {
                if((activity as TransactionAllActivity).getSubMenuList().get(i).permission_slug == gullak.slug){
                    index=i
                }
            }
            // An unmatched slug adds no fragment and leaves the save button as it was. "CexpPV"
            // and "CexpWB" open the same PettyCashFragment setup.
            when (gullak.slug) {
                "Ctfr-IB" -> {
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).addFragment(
                        CashTransferInterBranchFragment.getInstance(75,gullak,(activity as TransactionAllActivity).getSubMenuList().get(index).permission_role,false),
                        "CashTransferInterBranchFragment"
                    )
                }
                "Ctfr-MM" -> {
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).addFragment(
                        CashTransferInterBranchFragment.getInstance(78,gullak,(activity as TransactionAllActivity).getSubMenuList().get(index).permission_role,false),
                        "CashTransferInterBranchFragment"
                    )
                }
                "CDB" -> {
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).addFragment(
                        CashDepositBankFragment.getInstance(76,gullak,(activity as TransactionAllActivity).getSubMenuList().get(index).permission_role,false),
                        "CashDepositBankFragment"
                    )
                }
                "CexpPV", "CexpWB" -> {
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).addFragment(
                        PettyCashFragment.getInstance(64,gullak,true,(activity as TransactionAllActivity).getSubMenuList().get(index).permission_role,false),
                        "PettyCashExpenseFragment"
                    )
                }
                "CrcptG" -> {
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).addFragment(
                        GullakFragment.getInstance(65,gullak,(activity as TransactionAllActivity).getSubMenuList().get(index).permission_role,false),
                        "GullakFragment"
                    )
                }
                "CrcptO" -> {
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).addFragment(
                        GullakFragment.getInstance(74,gullak,(activity as TransactionAllActivity).getSubMenuList().get(index).permission_role,false),
                        "GullakFragment"
                    )
                }
            }
        }
    }


}
