package com.ixravex.viewModel

import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.uiView.DifferentListView
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Loads account groups and heads for DifferentListView. The network is tried first, results are
 * stored through dbHelper, and the view is always fed from the database copy. differentListView
 * must be assigned before any call.
 */
class DifferentListViewModel(
    val networkService: NetworkService,
    val dbHelper: DBHelper
) : BaseViewModel() {

    lateinit var differentListView: DifferentListView

    fun getaccountGroupList() {

        setIsLoading(true)

        // View callbacks below run on this IO thread, not the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            if (!differentListView.isInternetAvailable()) {
                getAccountGroupListFromDB()
                return@launch
            }

            try {

                val apiResponse = networkService.requestToGetAccountGroup()
                setIsLoading(false)
                if (apiResponse.status) {
                    // The cast checks only that data is an ArrayList, not its elements. A
                    // different type throws ClassCastException, which the catch turns into a
                    // database read.
                    saveAccountGroupData(apiResponse.data as ArrayList<AccountGroupList>)
                } else {
                    setIsLoading(false)
                }
            } catch (e: Throwable) {
                getAccountGroupListFromDB()
                setIsLoading(false)
            }
        }
    }

    private fun saveAccountGroupData(accountGroupList: ArrayList<AccountGroupList>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Rows are inserted one at a time, so a failure midway leaves the earlier rows
                // stored.
                for (accountGroup in accountGroupList)
                    dbHelper.insertAccountGroupData(accountGroup)
                // Reread after inserting so the view receives what was actually stored, not the
                // raw response.
                getAccountGroupListFromDB()
            } catch (e: Throwable) {
                getAccountHEadListFromDB()
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    private fun getAccountGroupListFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val accountGroupListFromDB =
                    dbHelper.getAccountGroupListData() as ArrayList<AccountGroupList>
                setIsLoading(false)
                differentListView.getAccountGroupList(accountGroupListFromDB)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    fun getAccountHeadList() {

        setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO) {

            // Cache-first. The network is only asked when online and the local head table is
            // empty, so stored heads are never refreshed by this method.
            if (!differentListView.isInternetAvailable() || !dbHelper.getAccountHeadListData().isEmpty()) {
                getAccountHEadListFromDB()
                return@launch
            }

            try {

                val apiResponse = networkService.requestToGetAccountHead()
                setIsLoading(false)
                if (apiResponse.status) {
                    saveAccountHeadToDB(apiResponse.data as ArrayList<AccountHeadList>)
                } else {
                    setIsLoading(false)
                }
            } catch (e: Throwable) {
                getAccountHEadListFromDB()
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    fun getAccountHeadList(accountGroupId: Int) {

        setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO) {

            // The emptiness check counts all stored heads, not just this group's. A group with no
            // cached heads is not fetched if other heads exist.
            if (!differentListView.isInternetAvailable() || !dbHelper.getAccountHeadListData().isEmpty()) {
                getAccountHEadListFromDB(accountGroupId)
                return@launch
            }

            try {

                val apiResponse = networkService.requestToGetAccountHead()
                setIsLoading(false)
                if (apiResponse.status) {
                    saveAccountHeadToDB(apiResponse.data as ArrayList<AccountHeadList>, accountGroupId)
                } else {
                    setIsLoading(false)
                }
            } catch (e: Throwable) {
                getAccountHEadListFromDB(accountGroupId)
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    private fun saveAccountHeadToDB(accountHeadList: ArrayList<AccountHeadList>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (accountHead in accountHeadList)
                    dbHelper.insertAccountHeadListData(accountHead)
                getAccountHEadListFromDB()
            } catch (e: Throwable) {
                getAccountHEadListFromDB()
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    private fun saveAccountHeadToDB(
        accountHeadList: ArrayList<AccountHeadList>,
        accountGroupId: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (accountHead in accountHeadList)
                    dbHelper.insertAccountHeadListData(accountHead)
                getAccountHEadListFromDB(accountGroupId)
            } catch (e: Throwable) {
                getAccountHEadListFromDB(accountGroupId)
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /**
     * Starts its own coroutine, so callers return before the read completes.
     */
    private fun getAccountHEadListFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val accountHeadListFromDb =
                    dbHelper.getAccountHeadListData() as ArrayList<AccountHeadList>
                setIsLoading(false)
                differentListView.onGetAccountHeadList(accountHeadListFromDb)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

}
