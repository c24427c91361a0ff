package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.model.HelpData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.HelpView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads help content cache-first. The database copy in dbHelper is used when it is complete.
 * Otherwise the network is asked for the data, the result goes to the view, and the stored copy is
 * then filled in. The constructor throws ClassCastException unless baseView is a HelpView.
 */
class HelpViewModel(networkService: NetworkService, dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {

    private val networkService: NetworkService = networkService
    private val dbHelper: DBHelper = dbHelper
    private val helpView: HelpView = baseView as HelpView

    /**
     * Set to the most recent network coroutine each time one is launched; each launch overwrites
     * the reference.
     */
    private lateinit var job: Job

    /**
     * Picks one of three paths from the cached row. With no row, fetch and insert it. With a row
     * whose role_help is empty, fetch and update only that column. With a complete row, serve it
     * from the database.
     */
    fun getHelpData() {
        // Runs on IO so the dbHelper reads happen off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            setIsLoading(true)
            if (dbHelper.helpData == null) {
                if (helpView.isInternetAvailable()) {
                    // Runs on Main, so the view callbacks from this block happen on the main
                    // thread. Network errors are reported with the flag true.
                    job = GlobalScope.launch(Dispatchers.Main) {
                        try {
                            val appResponse = networkService.requestToGetHelpData()
                            setIsLoading(false)
                            if (appResponse.status) {
                                helpView.onGetHelpData(appResponse.data)
                                // Runs only after the view already has the data. A failed insert
                                // is reported with the flag false and does not undo what the view
                                // shows.
                                insertHelpData(appResponse.data)
                            } else {
                                helpView.onFailed(appResponse.message)
                            }
                        } catch (throwable: Throwable) {
                            setIsLoading(false)
                            helpView.onHandleException(throwable, true)
                        }
                    }
                } else {
                    // If there is no cache and no connection, loading is cleared but the view gets
                    // no data or failure callback.
                    setIsLoading(false)
                }
            } else if (TextUtils.isEmpty(dbHelper.helpData.role_help)) {
                // Cached help has no role help yet, so fetch it and store only the role part
                if (helpView.isInternetAvailable()) {
                    job = GlobalScope.launch(Dispatchers.Main) {
                        try {
                            val appResponse = networkService.requestToGetHelpData()
                            setIsLoading(false)
                            if (appResponse.status) {
                                helpView.onGetHelpData(appResponse.data)
                                updateHelpRole(appResponse.data.role_help)
                            } else {
                                helpView.onFailed(appResponse.message)
                            }
                        } catch (throwable: Throwable) {
                            setIsLoading(false)
                            helpView.onHandleException(throwable, true)
                        }
                    }
                } else {
                    setIsLoading(false)
                }
            } else {
                getHelpDataFromDB(false)
            }
        }
    }

    /**
     * Stores a whole fetched HelpData on its own IO coroutine, so the caller on Main does not wait
     * for the write.
     */
    private fun insertHelpData(help: HelpData) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertHelp(help)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                helpView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Writes only the role_help value into the existing row and leaves the other cached fields as
     * they are.
     */
    private fun updateHelpRole(helpRole: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.updateHelpRole(helpRole)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                helpView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Counterpart of updateHelpRole for the general help text, used by getEninHelp when that
     * column is empty.
     */
    private fun updateHelpData(help: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.updateHelp(help)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                helpView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * fromEnin picks which view callback gets the cached row. Unlike the network paths, this
     * callback runs on the IO thread.
     */
    private fun getHelpDataFromDB(fromEnin: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setIsLoading(false)
                if (!fromEnin) {
                    helpView.onGetHelpData(dbHelper.helpData)
                } else {
                    helpView.onGetEninHelp(dbHelper.helpData)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                helpView.onHandleException(throwable, false)
            }
        }
    }


    /**
     * Mirrors getHelpData but passes hoId to requestToGetEninHelpAsync. It decides completeness by
     * the help field instead of role_help. It makes no connectivity check, so when offline the
     * request fails and goes to onHandleException.
     */
    fun getEninHelp(hoId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            setIsLoading(true)
            if (dbHelper.helpData == null) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val appResponse = networkService.requestToGetEninHelpAsync(hoId)
                        setIsLoading(false)
                        if (appResponse.status) {
                            helpView.onGetEninHelp(appResponse.data)
                            insertHelpData(appResponse.data)
                        } else {
                            // This failure path also passes appResponse.error, which the
                            // getHelpData path does not.
                            helpView.onFailed(appResponse.message, appResponse.error)
                        }
                    } catch (throwable: Throwable) {
                        setIsLoading(false)
                        helpView.onHandleException(throwable, true)
                    }
                }

            } else if (TextUtils.isEmpty(dbHelper.helpData.help)) {
                // Cached help has no general help text yet, so fetch it and store only that part
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val appResponse = networkService.requestToGetEninHelpAsync(hoId)
                        setIsLoading(false)
                        if (appResponse.status) {
                            helpView.onGetEninHelp(appResponse.data)
                            // Only the help text is persisted here, so role_help in the existing
                            // row keeps its value.
                            updateHelpData(appResponse.data.help)
                        } else {
                            helpView.onFailed(appResponse.message, appResponse.error)
                        }
                    } catch (throwable: Throwable) {
                        setIsLoading(false)
                        helpView.onHandleException(throwable, true)
                    }
                }

            } else {
                // Passing true sends the cached row to onGetEninHelp instead of onGetHelpData.
                getHelpDataFromDB(true)
            }
        }
    }

}
