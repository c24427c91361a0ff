package com.ixravex.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import com.ixravex.databinding.ActivitySubBranchListBinding
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.BranchNew
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.BranchDetailView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sub_branch_list.*
import vi.pdfscanner.interfaces.OnInteractionWithDoc

// Excerpt: this file shows part of BranchListActivity, covering the filter-list rebuild
// and the handler that clears the branch filter text and image. Members used here and
// declared in other parts of the class:
//   private val merchantListAdapter: AllBranchAdapter
//   private fun getUpdatedFilterDate()
//   private fun switchActiveStatus()
//   private fun switchInactiveStatus()
class BranchListActivity : BaseActivity<ActivitySubBranchListBinding>(), BranchDetailView,
    OnItemClick, CompoundButton.OnCheckedChangeListener, OnFormListItemClick, OnInteractionWithDoc,
    OnUserActiveInactive {

    private var branchList = ArrayList<Branch>()

    @Inject
    lateinit var sessionManager: SessionManager
    private val branchListHashSet = HashSet<Branch>()
    private val newBranchListNew = ArrayList<BranchNew>()
    private val newBranchListActive = ArrayList<Branch>()
    private val newBranchListInactive = ArrayList<Branch>()
    private var filteredDate: String = ""
    private var stateId = 0
    private var cityId = 0
    private var rahebarId = 0
    private var isFromFilter = false
    private lateinit var sdf: DateFormat

    /**
     * Rebuilds branchList from the active or inactive source list chosen by switchBranchUser,
     * keeps entries that pass the date and location filters, and refreshes the adapter. Any
     * earlier contents of branchList are discarded.
     */
    private fun getFilterList() {
        // Set first so that a later onImageClear re-runs this filter instead of restoring the
        // unfiltered switch list.
        isFromFilter = true
        getUpdatedFilterDate()
        // filteredDate must already be in sdf's pattern after getUpdatedFilterDate; otherwise
        // DateFormat.parse throws ParseException.
        val date = sdf.parse(filteredDate)
        // Stored day open and day close dates are in yyyy-MM-dd form. They are reformatted with
        // sdf and parsed again, so both sides of the comparison use sdf's precision.
        val formatter2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        branchList.clear()

        rvMerchant.visibility = View.VISIBLE

        if (switchBranchUser.isChecked) {
            newBranchListNew.clear()
            if (newBranchListActive.size > 0) {
                for (i in 0 until newBranchListActive.size) {

                    val branchActive = Utils.setBranchData(newBranchListActive[i], sessionManager.userId)

                    branchActive.parent_merchant_name = newBranchListActive[i].parent_merchant_name
                    newBranchListNew.add(branchActive)
                }
            }
        } else {
            newBranchListNew.clear()
            if (newBranchListInactive.size > 0) {
                for (i in 0 until newBranchListInactive.size) {
                    val branchInActive = Utils.setBranchData(newBranchListInactive[i], sessionManager.userId)
                    branchInActive.parent_merchant_name = newBranchListInactive[i].parent_merchant_name

                    newBranchListNew.add(branchInActive)
                }
            }
        }
        for (i in 0 until newBranchListNew.size) {
            var strDate = ""
            // Makers are compared on the day close date and checkers on the day open date. Any
            // other isChecker value leaves strDate empty, so date1 stays null.
            if (sessionManager.isChecker == 0) {
                if (!TextUtils.isEmpty(newBranchListNew[i].getDayCloseDate())) {
                    strDate = sdf.format(formatter2.parse(newBranchListNew[i].getDayCloseDate()!!))
                }
            } else if (sessionManager.isChecker == 1) {
                if (!TextUtils.isEmpty(newBranchListNew[i].getDayopenDate())) {
                    strDate = sdf.format(formatter2.parse(newBranchListNew[i].getDayopenDate()!!))
                }
            }
            var date1: Date? = null
            if (!TextUtils.isEmpty(strDate)) {
                date1 = sdf.parse(strDate)
            }

            // A branch without a parsed date is matched on the location filters alone
            if ((date1?.before(date) ?: true) && stateId == 0 && cityId == 0 && rahebarId == 0) {
                branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))

            } else if ((date1?.before(date) ?: true) && stateId > 0 && cityId == 0 && rahebarId == 0) {
                if (stateId == newBranchListNew[i].state_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && (date1?.before(date) ?: true) && stateId > 0 && cityId > 0 && rahebarId == 0) {
                if (stateId == newBranchListNew[i].state_id && cityId == newBranchListNew[i].city_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && stateId > 0 && cityId > 0 && rahebarId > 0) {
                if (stateId == newBranchListNew[i].state_id && cityId == newBranchListNew[i].city_id && rahebarId == newBranchListNew[i].rahebar_id.toInt()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && stateId == 0 && cityId > 0 && rahebarId == 0) {
                if (cityId == newBranchListNew[i].city_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && stateId == 0 && cityId == 0 && rahebarId > 0) {
                if (rahebarId == newBranchListNew[i].rahebar_id.toInt()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && stateId == 0 && cityId > 0 && rahebarId > 0) {
                if (cityId == newBranchListNew[i].city_id && rahebarId == newBranchListNew[i].rahebar_id.toInt()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && stateId > 0 && cityId == 0 && rahebarId > 0) {
                if (stateId == newBranchListNew[i].state_id && rahebarId == newBranchListNew[i].rahebar_id.toInt()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if ((date1?.before(date) ?: true) && stateId > 0 && cityId == 0 && rahebarId == 0) {
                if (stateId == newBranchListNew[i].state_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else {
                branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
            }
        }

        // Duplicates are removed through Branch equality and hashing. The resulting order follows
        // HashSet iteration, not the order the source list had.
        branchListHashSet.clear()
        branchListHashSet.addAll(branchList)
        branchList.clear()
        branchList.addAll(branchListHashSet)

        Log.i("STATE_ID", "" + stateId)
        // The adapter is only notified here, so it must be backed by branchList. runOnUiThread
        // runs the block at once when already on the main thread.
        runOnUiThread {
            Log.i("branchListRun", "" + branchList.size)
            merchantListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Clearing the search text restores whichever list was last shown: the filtered list if a
     * filter was applied, otherwise the plain active or inactive list.
     */
    fun onImageClear() {
        etFilterBranch.setText("")

        imgClear.visibility = View.GONE
        hideKeyboard()
        if (!isFromFilter) {
            if (switchBranchUser.isChecked) {
                switchActiveStatus()
            } else {
                switchInactiveStatus()
            }
        } else {
            getFilterList()
        }
    }

}
