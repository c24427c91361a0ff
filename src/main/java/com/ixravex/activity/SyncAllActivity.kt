/*
 * Shows the drafts (Gullak records) and branches stored on the device that still need uploading,
 * and lets the user start uploads and downloads for each category. Data flows in a loop: the
 * activity asks SyncAllViewModel to load from the database, and the view model answers through the
 * SyncAllView callbacks. Those callbacks refill the activity's own lists, which the adapters
 * share. The activity then pushes the lists back through updateArr or updateArrBranch, whose
 * LiveData observers refresh the RecyclerViews. Each download button hides its icon and shows a
 * progress bar until a success callback swaps them back on the UI thread. A broadcast receiver and
 * a session flag keep this screen in step with background auto-sync.
 */
package com.ixravex.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixravex.R
import com.ixravex.adapter.AllBranchAdapter
import com.ixravex.adapter.TransactionListAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivitySyncAllBinding
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.PermissionRole
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.uiView.SyncAllView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.SyncAllViewModel
import com.ixravex.viewModel.getMessages
import kotlinx.android.synthetic.main.activity_sync_all.*
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class SyncAllActivity : BaseActivity<ActivitySyncAllBinding>(), SyncAllView, OnFormListItemClick, OnItemClick, OnImageItemClick {

    /**
     * Filled by getActivityComponent().inject in onCreate, which must run before
     * ViewModelProviders uses this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The same list object is handed to TransactionListAdapter and to the sync calls, so it is
     * refilled in place with clear and addAll rather than replaced; a new list would leave the
     * adapter showing stale rows.
     */
    private var arrGullak = ArrayList<Gullak>()
    /**
     * Shared by reference with AllBranchAdapter like arrGullak; its size also decides whether
     * tapping ivSync uploads branches or only drafts.
     */
    private var branchList = ArrayList<Branch>()
    lateinit var binding: ActivitySyncAllBinding
    private lateinit var transactionListAdapter: TransactionListAdapter
    private lateinit var merchantListAdapter: AllBranchAdapter
    private lateinit var syncAllViewModel: SyncAllViewModel
    /**
     * Assigned in initUI and used by the sync calls to format today's date as day-month-year, for
     * example 05-03-2024.
     */
    private lateinit var sdf: DateFormat

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Written only by updateBroadcastReceiver from the AUTO_SYNC_STOP extra; read when ivSync is
     * tapped.
     */
    private var isAutoSyncRunning = false

    override fun getViewModel(): SyncAllViewModel {
        return syncAllViewModel
    }

    /**
     * The order matters: injection supplies the factory, the view model must exist before it is
     * bound, and initUI reads both sessionManager and the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
        syncAllViewModel = ViewModelProviders.of(this, viewModelFactory).get(SyncAllViewModel::class.java)
        binding = bindViewData()
        binding.setViewModel(syncAllViewModel)
        initUI()
    }

    /**
     * The receiver is registered here and unregistered only in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        registerUpdateBroadcastReceiver()
    }

    private fun initUI() {
        setVersion()
        // Stays true while this screen exists and is reset to false in onDestroy.
        sessionManager.setSyncOpen(true)
        val isPoweredBy = sessionManager.isPoweredBy()
        val tvPoweredBy = findViewById<View>(R.id.tvPoweredBy) as CustomTextView
        Utils.showHidePoweredBy(isPoweredBy, tvPoweredBy)

        tvToolBarTitle.text = getString(R.string.sync)
        ivSyncForApi.visibility = View.VISIBLE
        tvCleanCache.visibility = View.VISIBLE
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // This call also starts the first draft load, so the transaction tab is filled as soon as
        // the screen opens; the next line marks that tab as selected.
        setTransactionList()
        setBranchList()
        setEninIcon()
        openEninMenu()
        tvTransactionList.isSelected = true
    }

    /**
     * Listens for AUTO_SYNC_UPDATE, records the auto-sync state and reloads the drafts so the list
     * matches the database after background work.
     */
    private val updateBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (null != intent && intent.action == "AUTO_SYNC_UPDATE") {
                isAutoSyncRunning = intent.getBooleanExtra("AUTO_SYNC_STOP", false)
                Log.e("SyncAllActivity", "isAutoSyncRunning :$isAutoSyncRunning")
                // Throws if the session has no user id.
                syncAllViewModel.getAllDraftData(sessionManager.getUserId()!!)
            }
        }
    }

    /**
     * The load is requested before the observer is attached; the observer only calls
     * notifyDataSetChanged, because the adapter reads arrGullak, which onGetDataFromDB fills.
     */
    private fun setTransactionList() {
        syncAllViewModel.getAllDraftData(sessionManager.getUserId()!!)
        rvSync.layoutManager = LinearLayoutManager(this)
        transactionListAdapter = TransactionListAdapter(arrGullak, this, this, true, false, false)
        rvSync.adapter = transactionListAdapter
        syncAllViewModel.liveDataArrGullak.observe(this, Observer {
            transactionListAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Unlike setTransactionList, this starts no load; branches are fetched only when the branch
     * tab is chosen in changeView.
     */
    private fun setBranchList() {
        rvSyncBranch.layoutManager = LinearLayoutManager(this)
        merchantListAdapter = AllBranchAdapter(branchList, this, this, sessionManager)
        rvSyncBranch.adapter = merchantListAdapter
        rvSyncBranch.setItemViewCacheSize(branchList.size)
        syncAllViewModel.liveDataArrBranch.observe(this, Observer {
            merchantListAdapter.notifyDataSetChanged()
        })
    }

    /**
     * May be called off the main thread, so the view change is posted with runOnUiThread. ivSync
     * is shown when branches exist but is never hidden here.
     */
    override fun onMerchantList(arrBranch: ArrayList<Branch>) {
        branchList.clear()
        branchList.addAll(arrBranch)
        syncAllViewModel.updateArrBranch(branchList)
        this@SyncAllActivity.runOnUiThread {
            if (arrBranch.size > 0)
                ivSync.visibility = View.VISIBLE
        }
    }

    /**
     * Forwards the view model's list to updateArr directly, leaving arrGullak as it was.
     */
    override fun onSyncSuccess(arrGullak: ArrayList<Gullak>) {
        syncAllViewModel.updateArr(arrGullak)
    }

    override fun onSyncSuccessBranch(arrBranch: ArrayList<Branch>) {
        syncAllViewModel.updateArrBranch(arrBranch)
    }

    /**
     * Copies the loaded rows into the shared arrGullak before updateArr, so the adapter and a
     * later syncData both see them; an empty result leaves ivSync's visibility unchanged.
     */
    override fun onGetDataFromDB(gullakList: List<Gullak>) {
        arrGullak.clear()
        arrGullak.addAll(gullakList)
        syncAllViewModel.updateArr(arrGullak)
        this@SyncAllActivity.runOnUiThread {
            if (gullakList.isNotEmpty())
                ivSync.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sync_all
    }

    override fun onItemClick(position: Int, name: String) {}

    override fun onItemClick(branch: Branch, isEdit: Boolean) {

    }

    override fun onItemClick(position: Int) {
    }

    /**
     * Finds the tapped control by comparing it with each view looked up by id. Each download
     * branch hides its icon and shows a progress bar, and a matching success callback or
     * onUserSyncSuccess reverses that swap.
     */
    fun changeView(view: View) {
        when (view) {

            findViewById<View>(R.id.tvTransactionList) -> {
                syncAllViewModel.getAllDraftData(sessionManager.getUserId()!!)
                tvTransactionList.isSelected = true
                tvBranchList.isSelected = false
                rvSync.visibility = View.VISIBLE
                rvSyncBranch.visibility = View.GONE
            }

            findViewById<View>(R.id.tvBranchList) -> {
                syncAllViewModel.getBranchFromDB(sessionManager.getUserId()!!)
                tvBranchList.isSelected = true
                tvTransactionList.isSelected = false
                rvSync.visibility = View.GONE
                rvSyncBranch.visibility = View.VISIBLE
            }

            findViewById<View>(R.id.ivSyncTransaction) -> {
                ivSyncTransaction.visibility = View.GONE
                pbMyTransaction.visibility = View.VISIBLE
                // Throws if no branch is selected in the session.
                val merchantId = sessionManager.getSelectedBranch()!!.id
                val userId = sessionManager.getUserId()!!
                // getStart() supplies the paging start the view model keeps for transactions.
                syncAllViewModel.getTransaction(merchantId, userId, syncAllViewModel.getStart())
            }

            findViewById<View>(R.id.ivSyncCashBook) -> {
                ivSyncCashBook.visibility = View.GONE
                pbCashBook.visibility = View.VISIBLE
                val merchantId = sessionManager.getSelectedBranch()!!.id
                syncAllViewModel.getCashBookForSync(merchantId, sessionManager.getUserId()!!)
            }

            findViewById<View>(R.id.ivSyncDayBook) -> {
                ivSyncDayBook.visibility = View.GONE
                pbDayBook.visibility = View.VISIBLE
                syncAllViewModel.setMerchantId(sessionManager.getSelectedBranch()!!.id)
                syncAllViewModel.getMerchantCashDayInOutForSync()
            }

            // The auto-sync message is only a notice; syncData is called afterwards in both cases.
            findViewById<View>(R.id.ivSync) -> {
                if (isAutoSyncRunning) {
                    showMsg(getString(R.string.msg_auto_sync_running))
                }
                syncData()
            }

            // Shows a yes/no dialog and calls cleanData only when the pressed button's id matches
            // R.id.btnPos.
            findViewById<View>(R.id.tvCleanCache) -> {
                val eninDal = resources.getString(R.string.sure_delete_message)
                val yes = getString(R.string.yes)
                val no = getString(R.string.no)
                object : CustomAlertDialog(this@SyncAllActivity, eninDal, yes, no) {
                    override fun onBtnClick(btnId: Int) {
                        if (btnId == findViewById<CustomTextView>(R.id.btnPos).id) {
                            this@SyncAllActivity.cleanData()
                        }
                    }
                }.show()
            }

            // Needs a connection. Sessions with getIsChecker() equal to 1 fetch the cash book for
            // the selected branch; every other value sets the merchant id and then requests the
            // day book and messages.
            findViewById<View>(R.id.ivSyncForApi) -> {
                if (isInternetAvailable()) {
                    if (sessionManager.getIsChecker() == 1) {
                        val merchantId = sessionManager.getSelectedBranch()!!.id
                        syncAllViewModel.getCashBookForSyncAll(merchantId, sessionManager.getUserId()!!)
                    } else {
                        syncAllViewModel.setMerchantId(sessionManager.getSelectedBranch()!!.id)
                        syncAllViewModel.getMerchantCashDayInOutForSyncAll()
                        syncAllViewModel.getMessages()
                    }
                } else {
                    showMsg(resources.getString(R.string.no_internet))
                }
            }

            // The user and branch downloads share getMerchantForUserActive, differing by the
            // boolean flag and the tag, which matches the USER and BRANCH cases in
            // onUserSyncSuccess.
            findViewById<View>(R.id.ivSyncUser) -> {
                ivSyncUser.visibility = View.GONE
                pbUserActive.visibility = View.VISIBLE
                syncAllViewModel.getMerchantForUserActive(sessionManager.getUserId()!!, false, "USER")
            }

            findViewById<View>(R.id.ivSyncBranch) -> {
                ivSyncBranch.visibility = View.GONE
                pbBranchSync.visibility = View.VISIBLE
                syncAllViewModel.getMerchantForUserActive(sessionManager.getUserId()!!, true, "BRANCH")
            }
        }
    }

    override fun onQuickCheck(cashBook: CashBook, arrGullak: Gullak, permissionRole: PermissionRole) {

    }

    override fun onFormOpeningBalanceClick(openingBalance: OpeningBalance, position: Int, isEdit: Boolean) {

    }

    override fun onNextPageLoad() {

    }

    override fun onGullakItemClick(gullak: Gullak) {
    }

    override fun onRegisterTypeClick(position: Int, name: String, merchantId: Int, agentTypeId: Int, agentTypeSlug: String) {
    }

    override fun onCashBookItemClick(cashBook: CashBook, gullak: Gullak, permissionRole: PermissionRole) {
    }

    override fun onViewRemark(remark: String, clarification: String, remarkDate: String, clarificationDate: String, userName: String) {

    }

    override fun onImageItemClick(position: Int, imagePath: String) {

    }

    override fun onItemClickAccountHead(position: Int, skey: Int, name: String) {

    }

    override fun onItemClick(position: Int, name: String, mobileNumber: String) {

    }

    /**
     * The UI-thread post suggests these success callbacks can arrive on a background thread; each
     * restores one icon and progress bar pair.
     */
    override fun onDayBookSuccess() {
        this@SyncAllActivity.runOnUiThread {
            ivSyncDayBook.visibility = View.VISIBLE
            pbDayBook.visibility = View.GONE
        }
    }

    override fun onCashBookSyncSuccess() {
        this@SyncAllActivity.runOnUiThread {
            ivSyncCashBook.visibility = View.VISIBLE
            pbCashBook.visibility = View.GONE
        }
    }

    override fun onMyTransactionSyncSuccess() {
        this@SyncAllActivity.runOnUiThread {
            ivSyncTransaction.visibility = View.VISIBLE
            pbMyTransaction.visibility = View.GONE
        }
    }

    /**
     * When any branch is loaded, syncBranchData sends both the branches and arrGullak; otherwise
     * only the drafts are sent.
     */
    private fun syncData() {
        if (branchList.size > 0) {
            syncBranchData()
        } else {
            syncGullakData()
        }
    }

    private fun syncBranchData() {
        if (isInternetAvailable()) {
            val date = Calendar.getInstance()
            val cal = Date(date.timeInMillis)
            // getHOId() is force-unwrapped and throws if it is missing; the remaining session
            // values are passed as they are.
            syncAllViewModel.syncBranchData(arrGullak, branchList, sdf.format(cal), sessionManager.getHOId()!!,
                    sessionManager.getEnterpriseId(), sessionManager.isSubscribe(), sessionManager.getSelectedBranch(), sessionManager.getUserId())
        } else {
            showMsg(getString(R.string.no_internet))
        }
    }

    /**
     * With no drafts, nothing is sent and no message is shown; the connection check comes only
     * after that.
     */
    private fun syncGullakData() {
        if (arrGullak.size > 0) {
            if (isInternetAvailable()) {
                val date = Calendar.getInstance()
                val cal = Date(date.timeInMillis)
                syncAllViewModel.syncData(arrGullak, sdf.format(cal), sessionManager.getHOId()!!,
                        sessionManager.isSubscribe(), sessionManager.getSelectedBranch(), sessionManager.getUserId())
            } else {
                showMsg(getString(R.string.no_internet))
            }
        }
    }

    /**
     * The flag is cleared and the receiver removed before the view model releases its work, so a
     * late broadcast cannot trigger a reload on a destroyed view model.
     */
    override fun onDestroy() {
        sessionManager.setSyncOpen(false)
        unregisterUpdateBroadcastReceiver()
        syncAllViewModel.onDestroy()
        super.onDestroy()
    }

    private fun registerUpdateBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("AUTO_SYNC_UPDATE")
        registerReceiver(updateBroadcastReceiver, intentFilter)
    }

    private fun unregisterUpdateBroadcastReceiver() {
        unregisterReceiver(updateBroadcastReceiver)
    }

    /**
     * Sets the empty-list text and also shows the same text as a message.
     */
    override fun onSyncSuccessfull() {
        tvNoData.setText(resources.getString(R.string.nothing_sync))
        showMsg(resources.getString(R.string.nothing_sync))
    }

    /**
     * Restores all five icon and progress bar pairs whichever sync finished, then chooses the
     * message by tag; a tag other than the five listed shows no message.
     */
    override fun onUserSyncSuccess(fromWhere: String) {

        this@SyncAllActivity.runOnUiThread {
            ivSyncDayBook.visibility = View.VISIBLE
            pbDayBook.visibility = View.GONE

            ivSyncTransaction.visibility = View.VISIBLE
            pbMyTransaction.visibility = View.GONE

            ivSyncCashBook.visibility = View.VISIBLE
            pbCashBook.visibility = View.GONE

            ivSyncUser.visibility = View.VISIBLE
            pbUserActive.visibility = View.GONE

            ivSyncBranch.visibility = View.VISIBLE
            pbBranchSync.visibility = View.GONE
        }

        when (fromWhere) {
            "DAYBOOK" -> showMsg(resources.getString(R.string.daybook_sync))
            "CB" -> showMsg(resources.getString(R.string.cb_sync))
            "TRX" -> showMsg(resources.getString(R.string.trx_sync))
            "USER" -> showMsg(resources.getString(R.string.user_sync))
            "BRANCH" -> showMsg(resources.getString(R.string.branch_sync))
        }
    }
}
