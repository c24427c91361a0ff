package com.ixravex.viewModel

import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.uiView.DifferentListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each database call runs in its own GlobalScope coroutine on Dispatchers.IO. View callbacks
 * therefore arrive on an IO worker thread, and a save and a later read are not ordered against
 * each other.
 */
class DifferentListViewModel(private val dbHelper: DBHelper) : BaseViewModel() {

    /**
     * Must be assigned before any load starts, because every success and failure path calls it.
     */
    lateinit var differentListView: DifferentListView

    /** getting Account Head list from API */
    fun getAccountHead(hoId: Int, merchantId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            fetchAccountHead(hoId, merchantId)
        }
    }

    /** save Account Head list in db  */
    private fun saveAccountHeadInDB(arrAccountHead: ArrayList<AccountHead>) {
        // A successful save leaves the loading flag set; only a read method or a failure clears
        // it.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The table is emptied before inserting, so the saved list replaces the old rows.
                // If an insert throws, rows inserted before it stay and the rest are missing.
                dbHelper.deleteAccountHead()
                for (element in arrAccountHead) {
                    dbHelper.insertAccountHead(element)
                }
            } catch (e: Throwable) {
                // Catching Throwable means any failure, not only exceptions, clears loading and is
                // passed to the view with false.
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get Account Head list from db  */
    private fun getAccountHeadFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val list = dbHelper.getAccountHead()
                setIsLoading(false)
                differentListView.onGetDataAccountHead(list)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get Account Head DOP list from API */
    fun getAccountHeadAssignments(slug: String, hoId: Int, merchantId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            fetchAccountHeadAssignments(hoId, slug)
        }
    }

    /** save Account Head DOP in the DB  */
    private fun saveAccountHeadAssignmentInDB(arrAccountHead: ArrayList<AccountHeadCrDrDOP>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // This uses the same replace-all order as the account heads.
                dbHelper.deleteAccountHeadAssignmentDOP()
                for (element in arrAccountHead) {
                    dbHelper.insertAccountHeadAssignmentDOP(element)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get Account Head DOP for the slug from DB  */
    private fun getAccountHeadAssignmentFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val list = dbHelper.getAccountHeadAssignmentBySlugDOP(slug)
                // Loading is cleared before the view receives the list.
                setIsLoading(false)
                differentListView.onGetAccountHeadAssignmentDOP(list)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get DOP list from db */
    private fun getDOPFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val list = dbHelper.getDOPBySlugDrCr(slug)
                setIsLoading(false)
                // The cast throws if the database returns a List that is not an ArrayList, and the
                // catch below reports it like any other failure.
                differentListView.onGetDOP(list as ArrayList<AccountHeadCrDrDOP>)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get supplier/customer list from API  */
    fun getSupplier() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            fetchSupplier()
        }
    }

    /** save supplier/customer  in db  */
    private fun saveSupplierToDB(arrSupplier: ArrayList<Supplier>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Existing supplier rows are not deleted first, so suppliers already stored
                // remain.
                for (supplier in arrSupplier) {
                    dbHelper.insertSupplier(supplier)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get supplier/customer  from DB  */
    private fun getSupplierFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val list = dbHelper.getSupplier()
                setIsLoading(false)
                differentListView.onGetSupplier(list as ArrayList<Supplier>)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get rahebar list from API  */
    fun getRahebar(agentTypeId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            fetchRahebar(agentTypeId)
        }
    }

    /** save the list of rahebar in the db  */
    private fun saveRahebarToDB(arrRahebar: ArrayList<Rahebar>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Existing rahebar rows are kept, since nothing is deleted before inserting.
                for (element in arrRahebar) {
                    dbHelper.insertRahebar(element)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

    /** get rahebar list from db  */
    private fun getRahebarFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val list = dbHelper.getRahebar()
                setIsLoading(false)
                differentListView.onGetRahebar(list as ArrayList<Rahebar>)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }

}
