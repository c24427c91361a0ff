/*
 * Sets up the app process and runs the session checks tied to the app going to the background and
 * coming back. onCreate sets up DBFlow, stores the companion instance, builds the Dagger
 * component, observes the process lifecycle and starts connectivity monitoring. Going to the
 * background can post a five-minute timer that sets isTime, and coming back can open MpinActivity.
 * Reading currentTime refreshes data once the session is at least `hour` hours old: getMerchant
 * feeds updateMenu and addBranchMerchantInDB, which ends in insertLastOpenDateBranchwise, and
 * getMyAccountList feeds checkUserList, which can call logout. Every later call depends on
 * appComponent, which is set in onCreate.
 */
package com.ixravex.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixravex.activity.LoginActivity
import com.ixravex.activity.MpinActivity
import com.ixravex.component.AppComponent
import com.ixravex.component.DaggerAppComponent
import com.ixravex.model.MenuData
import com.ixravex.module.AppDBModule
import com.ixravex.module.ContextModule
import com.ixravex.module.NetworkModule
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.LastOpenDateBranch
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.utils.ConnectivityReceiver
import com.ixravex.utils.InternetConnectionMonitor
import com.ixravex.utils.Utils
import com.raizlabs.android.dbflow.config.FlowManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Registered with ProcessLifecycleOwner in onCreate, so its lifecycle callbacks follow the whole
 * app process rather than any one activity.
 */
class PiggycoinApplication : Application(), HasActivityInjector, LifecycleObserver {

    /**
     * Returned by activityInjector. Being lateinit, reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    /**
     * Both properties are lateinit and assigned in onCreate, so any access before onCreate throws.
     */
    companion object {
        lateinit var appComponent: AppComponent
            private set
        lateinit var instance: PiggycoinApplication

        fun appComponent(): AppComponent {
            return appComponent
        }

        // The JVM name instanceOf avoids a clash with getInstance, the getter generated for the
        // instance property.
        @JvmName("instanceOf")
        fun getInstance(): PiggycoinApplication {
            return instance
        }
    }

    /**
     * Read and written only through getFilterFragment and setFilterFragment.
     */
    private var currentActivity: Context? = null
    var loginActivity: Context? = null
    var isScreenOff: Boolean = false
        private set
    /**
     * Set by the delayed callback from onAppBackgrounded and read then cleared in
     * onAppForegrounded.
     */
    private var isTime: Boolean = false
    /**
     * Each of getMerchant, getOpeningBalance, getMyAccountList and logout replaces this, so it
     * holds only the most recently launched job.
     */
    private lateinit var job: Job
    private var lastInteractionTime: Int = 0
    private var isHomeFirstTime: Boolean = true

    /**
     * 1000 * 60 * 5 = 300000 ms, the five-minute delay before isTime is set.
     */
    val timeGap = (1000 * 60 * 5).toLong()
    /**
     * Built while the application object is constructed, so it posts to the looper of that thread.
     */
    private val mWaitHandler = Handler()

    // Auto logout time in hours
    private var hour = 4

    /**
     * Reading this getter has side effects. Example: a stored date 5 hours old gives 18000000 ms /
     * 1000 / 60 / 60 = 5, which is at least hour (4), so loginTime is reset and both refreshes
     * start. At 3 h 59 m, integer division gives 3 and nothing happens. A null date throws at the
     * !! operator.
     */
    val currentTime: Date
        get() {
            val cal = Calendar.getInstance()
            val currentTimeDate = cal.time

            // Hours elapsed since the stored session date
            val different =
                (currentTimeDate.time - appComponent().sessionManager().date!!) / 1000 / 60 / 60
            val days = different / 24

            if (different >= hour) {
                appComponent().sessionManager().loginTime = currentTimeDate
                getMerchant(appComponent().sessionManager().selectedBranch, appComponent().sessionManager().userId)
                getMyAccountList()
            }
            return currentTimeDate
        }

    override fun activityInjector(): AndroidInjector<Activity>? {
        return activityDispatchingAndroidInjector
    }

    override fun onCreate() {
        super.onCreate()
        // DBFlow must be initialised before any database access through it.
        FlowManager.init(this)
        PiggycoinApplication.instance = this
        buildAppComponent()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Below API 24, the CONNECTIVITY_ACTION broadcast is registered at runtime. From API 24
        // on, InternetConnectionMonitor is used instead.
        if (Build.VERSION.SDK_INT < 24) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

            val connectivityReceiver = ConnectivityReceiver()
            registerReceiver(connectivityReceiver, intentFilter)
        } else {
            val registerInstance = InternetConnectionMonitor(this)
            registerInstance.enable()
        }
    }

    /**
     * Must run before anything calls appComponent(). onCreate runs it right after assigning
     * instance.
     */
    private fun buildAppComponent() {
        appComponent = DaggerAppComponent.builder()
            .appDBModule(AppDBModule())
            .contextModule(ContextModule(this))
            .networkModule(NetworkModule())
            .build()
    }

    /**
     * Arms the timer only when isMpin is 1 and the mpin's string form has exactly four characters.
     * Otherwise, returning to the foreground never opens the MPIN screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Log.d("MyApp", "App in background")
        if (appComponent.sessionManager().isMpin == 1) {
            if (appComponent.sessionManager().mpin.toString().length == 4) {
                // The callback only sets isTime, and it is removed when the app returns, so the
                // flag is set only if the app stays in the background for the five minutes.
                mWaitHandler.postDelayed({
                    try {
                        isTime = true
                        Log.d("MyApp", "Now you can check")
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }
                }, timeGap)
            }
        }
    }

    /**
     * The order matters. The data refresh runs first, then pending callbacks are removed so a
     * timer that has not fired cannot set isTime later. Finally the flag is consumed, and it is
     * reset before MpinActivity starts, so the next return needs another full five minutes in the
     * background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Log.d("MyApp", "App in foreground")
        // The session's date is 0 until a login stores one, so the refresh runs only after a login,
        // and only when isChecker is 0.
        if (appComponent.sessionManager().date != 0L) {
            if (appComponent.sessionManager().isChecker == 0) {
                // The property is read only for its getter's side effects; the returned Date is
                // discarded.
                currentTime
            }
        }
        mWaitHandler.removeCallbacksAndMessages(null)
        if (isTime) {
            isTime = false
            MpinActivity.startActivity(baseContext, true)
        }
    }


    /**
     * Runs on the Main dispatcher. It handles a response only when status is true. A non-empty
     * menu is written to the user row. Only the first data element is converted by Utils.setHOData
     * and stored. selectedBranchSession is passed through unchanged, and any Throwable is
     * swallowed.
     */
    fun getMerchant(selectedBranchSession: Branch, userId: Int) {

        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = appComponent.networkService().requestGetMerchant()
                when {
                    response.status -> {
                        if (response.menu.size > 0) {
                            updateMenu(userId, response.menu)
                        }
                        if (response.data.size > 0) {
                            val mainHO = response.data[0]
                            addBranchMerchantInDB(Utils.setHOData(mainHO, userId), selectedBranchSession, response.is_subscribe, userId)
                        }
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Loads the user row by id, replaces its menu and writes it back on IO. It runs independently
     * of addBranchMerchantInDB, with no ordering between the two.
     */
    private fun updateMenu(selectedUserId: Int, menu: ArrayList<MenuData>) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val user = appComponent.dbHelper().getUser(selectedUserId)
                user.menu = menu
                appComponent.dbHelper().updateUser(user);
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Replaces the stored head-office branch data and writes balances on IO. With no parent
     * branches, only the delete and insert run.
     */
    private fun addBranchMerchantInDB(dataHO: HOBranch, selectedBranchSession: Branch, isSubscribe: Int, userId: Int) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                var selectedBranch: Branch? = null
                val selectedMerchantId: Int
                var subBranchCount: Int
                var subBranchInserted = 0
                var inserted = 0
                val parentBranchCount = dataHO.parent_branch.size
                var arrOpenDate: ArrayList<LastOpenDateBranch>



                selectedBranch = selectedBranchSession

                // Without a selected branch, fall back to the first parent branch
                if (selectedBranch.id == 0 && parentBranchCount > 0) {
                    // With id 0 and no parents, selectedMerchantId stays 0.
                    selectedBranch = dataHO.parent_branch[0]
                }
                selectedMerchantId = selectedBranch.id
                // Deletes by the session's userId, not the userId argument, before inserting the
                // new head-office row.
                appComponent.dbHelper().deleteHoBranch(appComponent().sessionManager().userId)
                appComponent.dbHelper().insertBranchMerchantData(dataHO)

                if (parentBranchCount > 0) {
                    /*Insert Balance */
                    arrOpenDate = ArrayList()
                    arrOpenDate.clear()
                    if (dataHO.parent_branch.size > 0) {
                        // Stored before the loop, so every getCBMode call below reads the mode
                        // from this response.
                        appComponent().sessionManager().setCBMode(dataHO.cb_mode)

                        subBranchCount = 0
                        for (i in dataHO.parent_branch.indices) {

                            val openBranchData = LastOpenDateBranch()
                            openBranchData.userId = userId
                            openBranchData.merchant_id = dataHO.parent_branch[i].id
                            openBranchData.parentMerchantId = dataHO.parent_branch[i].id
                            openBranchData.openDate = dataHO.parent_branch[i].dayopenDate

                            arrOpenDate.add(openBranchData)
                            dataHO.parent_branch[i].status
                            if (dataHO.parent_branch[i].status == 1) {

                            } else {

                            }

                            // Parent balances are written only for the selected branch; other
                            // parents still count as done in inserted.
                            if (dataHO.parent_branch[i].id == selectedMerchantId) {
                                // Mode 1 always inserts a balance. Otherwise a balance is inserted
                                // only when none exists for userId, and if one does, the branch is
                                // counted as done without a write. Any mode other than 0 or 1
                                // reaches that else branch too. Note that the insert uses
                                // dataHO.userId while the lookup uses userId.
                                if (appComponent().sessionManager().getCBMode() == 1) {
                                    val intBalance = appComponent.dbHelper().insertBalance(dataHO.parent_branch[i].id, dataHO.userId, dataHO.parent_branch[i].cash_balance, dataHO.parent_branch[i].draft_balance, isSubscribe)
                                    if (intBalance > 0) {
                                        inserted++
                                    }
                                } else {
                                    if (appComponent.dbHelper().getBalance(userId) == null && appComponent().sessionManager().getCBMode() == 0) {
                                        val intBalance = appComponent.dbHelper().insertBalance(dataHO.parent_branch[i].id, dataHO.userId, dataHO.parent_branch[i].cash_balance, dataHO.parent_branch[i].draft_balance, isSubscribe)
                                        if (intBalance > 0) {
                                            inserted++
                                        }
                                    } else {
                                        inserted++
                                    }
                                    /* Insert closes*/

                                }


                            } else {
                                inserted++
                            }

                            // Every sub-branch gets an open-date row and a balance write, whether
                            // or not it is the selected branch, under the same mode rules as
                            // parents.
                            if (dataHO.parent_branch[i].sub_branch.size > 0) {
                                subBranchCount += dataHO.parent_branch[i].sub_branch.size
                                for (j in dataHO.parent_branch[i].sub_branch.indices) {

                                    val objLBranch = LastOpenDateBranch()
                                    objLBranch.userId = userId
                                    objLBranch.parentMerchantId = dataHO.parent_branch[i].sub_branch[j].parent_merchant_id
                                    objLBranch.merchant_id = dataHO.parent_branch[i].sub_branch[j].id
                                    objLBranch.openDate = dataHO.parent_branch[i].sub_branch[j].dayopenDate
                                    arrOpenDate.add(objLBranch)

                                    if (dataHO.parent_branch[i].sub_branch[j].id == selectedMerchantId) {
                                    } else {
                                    }

                                    /* Insert Sub Branch Balance Start */
                                    if (appComponent().sessionManager().getCBMode() == 1) {
                                        val intBalance = appComponent.dbHelper().insertSubBranchBalance(dataHO.parent_branch[i].sub_branch[j].id, dataHO.userId, dataHO.parent_branch[i].sub_branch[j].cash_balance, dataHO.parent_branch[i].sub_branch[j].draft_balance, isSubscribe)
                                        if (intBalance > 0) {
                                            subBranchInserted++
                                        }
                                    } else {
                                        if (appComponent.dbHelper().getBalance(userId) == null && appComponent().sessionManager().getCBMode() == 0) {
                                            val intBalance = appComponent.dbHelper().insertSubBranchBalance(dataHO.parent_branch[i].sub_branch[j].id, dataHO.userId, dataHO.parent_branch[i].sub_branch[j].cash_balance, dataHO.parent_branch[i].sub_branch[j].draft_balance, isSubscribe)
                                            if (intBalance > 0) {
                                                subBranchInserted++
                                            }

                                        } else {
                                            subBranchInserted++
                                        }

                                    }
                                    /* Insert Sub Branch Balance Closes */
                                }
                            }
                            // inserted grows at most once per parent, so this test can only pass
                            // on the last parent. Example: two parents, the first with 3 subs, and
                            // every insert succeeds. After both passes, inserted is 2 and
                            // subBranchInserted is 3, so all 5 open-date rows are written. If any
                            // insert returns 0, no open-date rows are written.
                            if (parentBranchCount == inserted && subBranchCount == subBranchInserted) {
                                insertLastOpenDateBranchwise(arrOpenDate)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Writes the whole list in one helper call on a separate IO coroutine, and swallows errors.
     */
    private fun insertLastOpenDateBranchwise(openDate: ArrayList<LastOpenDateBranch>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                appComponent.dbHelper().insertOpenDate(openDate)

            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Fetches opening balances. Only a true status passes the data on for storage.
     */
    private fun getOpeningBalance(userId: Int) {

        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = appComponent.networkService().requestToGetOpeningBalance()
                if (response.status) {

                    response.data.let {
                        insertOpeningBalanceInDB(response.data, userId)
                    }

                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the list for userId on IO, and prints any failure.
     */
    private fun insertOpeningBalanceInDB(arrOpeningBalance: ArrayList<OpeningBalance>, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                appComponent().dbHelper().insertOpeningBalance(userId, arrOpeningBalance)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The request runs in a Main coroutine launched from an IO one. A false status clears the
     * access token and opens LoginActivity. A true status reconciles the local accounts.
     */
    fun getMyAccountList() {
        GlobalScope.launch(Dispatchers.IO) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = appComponent.networkService().requestGetMyAccountList()
                    if (response.status) {
                        checkUserList(response.data)
                    } else {
                        appComponent.sessionManager().accessToken = ""
                        LoginActivity.startActivity(baseContext, false)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Deletes every locally stored account whose user_id is missing from the server list. Example:
     * local ids 7 and 9 with a server list holding only 7 deletes 9, and if 9 is the session user,
     * logout(9) follows. An empty server list deletes every local account. If the helper returns a
     * List that is not an ArrayList, the cast throws and is caught below.
     */
    internal fun checkUserList(myaccountList: ArrayList<MyAccount>) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val mdbHelper = appComponent().dbHelper()
                val listNew = mdbHelper.onGetAllMyAccountList() as ArrayList<MyAccount>
                for (objMylistDb in listNew) {

                    var isModelExist = 0
                    for (myaccount in myaccountList) {
                        if (myaccount.user_id == objMylistDb.user_id) {
                            isModelExist = 1
                        }

                    }
                    if (isModelExist == 0) {
                        mdbHelper.onDeleteUserData(objMylistDb.user_id)
                        if (objMylistDb.user_id == appComponent.sessionManager().userId) {

                            logout(objMylistDb.user_id)
                        }

                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only a true status clears the token and opens LoginActivity. On a false status or an
     * exception the session stays as it is, even though checkUserList has already deleted that
     * user's local data.
     */
    fun logout(userId: Int) {

        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = appComponent.networkService().requestLogout(userId)
                if (response.status) {
                    appComponent.sessionManager().accessToken = ""
                    LoginActivity.startActivity(baseContext, false)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Plain accessors for currentActivity, and nothing else reads or writes that field.
     */
    fun getFilterFragment(): Context? {
        return currentActivity
    }

    fun setFilterFragment(currentActivity: Context?) {
        this.currentActivity = currentActivity
    }

    /**
     * Starts as true and changes only through setIsHomeFirstTime.
     */
    fun getIsHomeFirstTime(): Boolean {
        return isHomeFirstTime
    }

    fun setIsHomeFirstTime(isHomeFirstTime: Boolean) {
        this.isHomeFirstTime = isHomeFirstTime
    }
}
