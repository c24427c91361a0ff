package com.ixravex.viewModel

import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.HOParentBranch
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.DifferentListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DifferentListViewModel : BaseViewModel() {

    private lateinit var differentListView: DifferentListView
    private lateinit var dbHelper: DBHelper

    fun getHOParent(hoId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
        }
    }

    private fun saveHOParentInDB(arrHoParentBranch: ArrayList<HOParentBranch>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Existing rows are removed before the new list goes in, so the table holds only
                // this list. An exception partway leaves only the rows inserted so far.
                dbHelper.deleteHOParentBranch()
                for (item in arrHoParentBranch) {
                    dbHelper.insertHOParent(item)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    private fun getHOParentFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val newArr = dbHelper.getHOParent()
                // Loading is cleared before the view receives the data.
                setIsLoading(false)
                // The cast throws ClassCastException unless DBHelper returns an ArrayList. That
                // exception is reported through onHandleException.
                differentListView.onGetHOParent(newArr as ArrayList<HOParentBranch>)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    fun getTransactionStatus() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
        }
    }

    private fun saveTransactionStatusInDB(transactionStatusList: ArrayList<TransactionStatus>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (item in transactionStatusList) {
                    dbHelper.insertTransactionStatus(item)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    private fun getTransactionStatusFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arr = dbHelper.getTransactionStatus() as ArrayList<TransactionStatus>
                setIsLoading(false)
                differentListView.onGetTransactionStatus(arr)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    fun getViewTransactionStatus() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
        }
    }

    private fun saveViewTransactionStatusToDB(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (item in arrViewTransactionStatus) {
                    dbHelper.insertViewTransactionStatus(item)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    private fun getViewTransactionStatusFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arr = dbHelper.getViewTransactionStatus() as ArrayList<ViewTransactionStatus>
                setIsLoading(false)
                differentListView.onGetViewTransactionStatus(arr)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    fun getMenu(userId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arrMenu = dbHelper.getUser(userId).menu

                val arrSubMenu = ArrayList<SubMenu>()
                arrSubMenu.clear()

                for (item in arrMenu) {
                    // Sub menus of the entries with id 69 or 70 are merged in menu order. The !!
                    // throws if a matching entry has a null sub_menu, and that lands in the catch
                    // below.
                    if (item.id == 69 || item.id == 70) {
                        arrSubMenu.addAll(item.sub_menu!!)
                    }
                }

                // Like every view callback in this class, this runs on the IO dispatcher thread,
                // not the main thread.
                differentListView.onGetSubMenu(arrSubMenu)

                setIsLoading(false)

            } catch (throwable: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(throwable, false)
            }
        }
    }

    fun getPaymentMode() {
        GlobalScope.launch(Dispatchers.IO) {
        }
    }

    private fun savePaymentModeInDB(paymentModeList: ArrayList<PaymentMode>) {
        // This local dbHelper shadows the field and is taken from the application component, so
        // this method works whether or not the field was assigned.
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deletePaymentMode()
                var count = 0
                val size = paymentModeList.size

                // Reload from the database once every payment mode has been inserted
                for (item in paymentModeList) {
                    val result = dbHelper.insertPaymentMode(item)
                    if (result.isNotEmpty())
                        count++
                    if (size == count) {
                        getPaymentModeFromDB()
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

}
