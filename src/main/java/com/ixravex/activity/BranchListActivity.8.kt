package com.ixravex.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.adapter.AllBranchAdapter
import com.ixravex.databinding.ActivitySubBranchListBinding
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.BranchNew
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.BranchDetailView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.BranchDetailViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class BranchListActivity : BaseActivity<ActivitySubBranchListBinding>(), BranchDetailView, OnItemClick, CompoundButton.OnCheckedChangeListener, OnFormListItemClick, OnInteractionWithDoc, OnUserActiveInactive {

    private lateinit var merchantListAdapter: AllBranchAdapter
    @Inject lateinit var sessionManager: SessionManager
    private lateinit var sdf: DateFormat
    private var newBranchListNew = ArrayList<BranchNew>()
    private var newBranchListActive = ArrayList<Branch>()
    private var newBranchListInactive = ArrayList<Branch>()
    private var branchListSearch = ArrayList<BranchNew>()
    private var branchListSearch2 = ArrayList<Branch>()
    private var isFromFilter = false
    private var cityId: Int = 0
    private var stateId: Int = 0
    private var rahebarId: Int = 0
    private var branchList = ArrayList<Branch>()
    private var branchListHashSet = HashSet<Branch>()
    private lateinit var branchDetailViewModel: BranchDetailViewModel
    private var filteredDate: String = ""

    /**
     * Rebuilds branchList from the active or the inactive branches, depending on the switch, then
     * narrows it by day date, by state, city and rahebar, and by the entered text. A stateId,
     * cityId or rahebarId of 0 means that filter is not selected.
     */
    fun getFilterList2(enteredText: String) {
        isFromFilter = true
        getUpdatedFilterDate()
        // filteredDate is parsed only after getUpdatedFilterDate has run, and with the same sdf
        // pattern that each branch date is converted into below, so the two dates compare at the
        // same precision.
        val dateForLog = sdf.parse(filteredDate)
        val mSDFLog = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        branchList.clear()

        val switchBranchUser = findViewById<SwitchCompat>(R.id.switchBranchUser)

        if (switchBranchUser.isChecked) {
            newBranchListNew.clear()
            if (newBranchListActive.size > 0) {
                for (i in 0 until newBranchListActive.size) {
                    val branchNew = Utils.setBranchData(newBranchListActive[i], sessionManager.userId)
                    branchNew.parent_merchant_name = newBranchListActive[i].parent_merchant_name
                    newBranchListNew.add(branchNew)
                }
            }
        } else {
            newBranchListNew.clear()
            if (newBranchListInactive.size > 0) {
                for (i in 0 until newBranchListInactive.size) {
                    val branchNew = Utils.setBranchData(newBranchListInactive[i], sessionManager.userId)
                    branchNew.parent_merchant_name = newBranchListInactive[i].parent_merchant_name
                    newBranchListNew.add(branchNew)
                }
            }
        }
        // dt is declared outside the loop, so a branch with no date for the current checker mode
        // keeps the previous branch's dt.
        var dt = ""
        for (i in 0 until newBranchListNew.size) {
            // isChecker 0 reads dayCloseDate and isChecker 1 reads dayopenDate; any other value
            // leaves dt unchanged.
            if (sessionManager.isChecker == 0 && !newBranchListNew[i].dayCloseDate.isNullOrEmpty()) {
                // The stored date is parsed as yyyy-MM-dd and rewritten in sdf's pattern, then
                // parsed again below with sdf.
                dt = sdf.format (mSDFLog.parse(newBranchListNew[i].dayCloseDate))
            } else if (sessionManager.isChecker == 1  && !newBranchListNew[i].dayopenDate.isNullOrEmpty()) {
                dt = sdf.format(mSDFLog.parse(newBranchListNew[i].dayopenDate))
            }
            var currentDate: Date? = null
            when {
                !TextUtils.isEmpty(dt) -> currentDate = sdf.parse(dt)

            }
            // Filter by the day date together with the selected state, city and rahebar
            if (if (currentDate != null) currentDate.before(dateForLog) && stateId == 0 && cityId == 0 && rahebarId == 0 else stateId == 0 && cityId == 0 && rahebarId == 0) {
                branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId > 0 && cityId == 0 && rahebarId == 0 else stateId > 0 && cityId == 0 && rahebarId == 0) {
                if (stateId == newBranchListNew[i].state_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && currentDate.before(dateForLog) && stateId > 0 && cityId > 0 && rahebarId == 0 else stateId > 0 && cityId > 0 && rahebarId == 0) {
                if (stateId == newBranchListNew[i].state_id && cityId == newBranchListNew[i].city_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId > 0 && cityId > 0 && rahebarId > 0 else stateId > 0 && cityId > 0 && rahebarId > 0) {
                if (stateId == newBranchListNew[i].state_id && cityId == newBranchListNew[i].city_id && rahebarId == newBranchListNew[i].rahebar_id.toInt()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId == 0 && cityId > 0 && rahebarId == 0 else stateId == 0 && cityId > 0 && rahebarId == 0) {
                if (cityId == newBranchListNew[i].city_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId == 0 && cityId == 0 && rahebarId > 0 else stateId == 0 && cityId == 0 && rahebarId > 0) {
                if (rahebarId == newBranchListNew[i].rahebar_id.toInt()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId == 0 && cityId > 0 && rahebarId > 0 else stateId == 0 && cityId > 0 && rahebarId > 0) {
                if (cityId == newBranchListNew[i].city_id && rahebarId == newBranchListNew[i].rahebar_id.toInt()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId > 0 && cityId == 0 && rahebarId > 0 else stateId > 0 && cityId == 0 && rahebarId > 0) {
                if (stateId == newBranchListNew[i].state_id && rahebarId == newBranchListNew[i].rahebar_id.toInt()) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else if (if (currentDate != null) currentDate.before(dateForLog) && stateId > 0 && cityId == 0 && rahebarId == 0 else stateId > 0 && cityId == 0 && rahebarId == 0) {
                if (stateId == newBranchListNew[i].state_id) {
                    branchList.add(Utils.setBranchDataNew(newBranchListNew[i], sessionManager.userId))
                }
            } else {
                // Otherwise match the entered text
                if (!TextUtils.isEmpty(enteredText) && branchListSearch.size > 0) {
                    if (branchListSearch[i].ashram_id.contains(enteredText)
                        || branchListSearch[i].name.lowercase(Locale.getDefault()).contains(enteredText)
                        || branchListSearch[i].user_name.lowercase(Locale.getDefault())
                            .contains(enteredText)
                        || (enteredText.length >= 2 && branchListSearch[i].ashram_id.contains(
                            enteredText
                        ))
                        || (!TextUtils.isEmpty(branchListSearch[i].checker_username) && branchListSearch[i].checker_username!!.lowercase(
                            Locale.getDefault()
                        ).startsWith(enteredText))
                    ) {
                        branchList.add(
                            Utils.setBranchDataNew(
                                branchListSearch[i], sessionManager.userId
                            )
                        )
                        branchDetailViewModel.setIsVisible(branchList.size == 0)
                        val view = findViewById<RecyclerView>(R.id.rvMerchant)
                        view.visibility = View.VISIBLE
                    } else {
                        branchDetailViewModel.setIsVisible(branchList.size == 0)
                    }
                }
            }
        }
        // Remove duplicate branches
        branchListHashSet.clear()
        branchListHashSet.addAll(branchList)
        branchList.clear()
        branchList.addAll(branchListHashSet)

        branchListSearch2.clear()
        branchListSearch2.addAll(branchList)

        // This second pass applies the text match to every branch that survived the first. With
        // empty text, contains("") and startsWith("") are true, so every branch is kept.
        if (branchListSearch2.size > 0) {
            branchList.clear()
            for (i in 0 until branchListSearch2.size) {
                // Keep only the branches that match the entered text
                if (branchListSearch2[i].ashram_id.contains(enteredText) || branchListSearch2[i].name.lowercase(
                        Locale.getDefault()
                    ).contains(enteredText)
                    || branchListSearch2[i].user_name.lowercase(Locale.getDefault())
                        .contains(enteredText) || (!TextUtils.isEmpty(branchListSearch[i].checker_username)
                            && branchListSearch[i].checker_username!!.lowercase(Locale.getDefault()).startsWith(enteredText))
                ) {
                    branchList.add(branchListSearch2[i])
                    branchDetailViewModel.setIsVisible(branchList.size == 0)
                    val view = findViewById<RecyclerView>(R.id.rvMerchant)
                    view.visibility = View.VISIBLE
                } else {
                    branchDetailViewModel.setIsVisible(branchList.size == 0)
                }
            }
            // This is reached only when the deduplicated list is non-empty. Otherwise branchList
            // stays empty and only the notify below runs.
            merchantListAdapter.notifyDataSetChanged()
        }

        Log.i("STATE_ID", "" + stateId)
        // runOnUiThread runs the block at once when already on the UI thread, so the adapter is
        // notified again here in every case.
        runOnUiThread {
            Log.i("branchListRun", "" + branchList.size)
            merchantListAdapter.notifyDataSetChanged()
        }

    }

}
