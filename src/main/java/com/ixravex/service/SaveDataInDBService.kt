/*
 * Refreshes local lookup tables in a fixed chain: DOP, supplier, account head, Rahebar,
 * transaction status, reason receipt, payment mode, country, then state. Each get method starts a
 * GlobalScope coroutine that hands fetching to DBBackgroundOpUtil, with the component's helpers.
 * Each save method wipes its table, inserts the new rows and then starts the next get, so one link
 * runs only after the last one succeeded. The service publishes itself as
 * DBBackgroundOpUtil.service so that helper can reach the public save methods, and it marks the
 * sync running in the session manager from onCreate until onDestroy.
 */
package com.ixravex.service

import android.app.Service
import android.content.Intent
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.State
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SaveDataInDBService : Service() {

    /**
     * Assigned only by getPaymentMode, so it stays uninitialised when the chain stops earlier or
     * there is no connection; it tracks just that one coroutine.
     */
    lateinit var job: Job

    override fun onCreate() {
        super.onCreate()

        // Paired with the reset in onDestroy, so the flag stays true for the whole life of the
        // service.
        PiggycoinApplication.appComponent().sessionManager().isSyncServiceRunning = true
        // Must be set before getDOP starts the chain, so DBBackgroundOpUtil can reach this
        // instance when the fetch work runs.
        DBBackgroundOpUtil.service = this


        getDOP()
    }

    /**
     * Returning null makes the service start-only; clients cannot bind to it.
     */
    override fun onBind(intent: Intent?): Nothing? {
        return null
    }

    private fun getDOP() {

        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        val context  = PiggycoinApplication.appComponent().context()
        val networkService = PiggycoinApplication.appComponent().networkService()

        GlobalScope.launch(Dispatchers.IO) {
            DBBackgroundOpUtil.fetchDOP(context,dbHelper,networkService)
        }
    }

    /**
     * Rows go in one at a time after the delete with no rollback, so an exception part way leaves
     * the table partly filled; the catch only prints it, and getSupplier is never reached, which
     * ends the chain.
     */
    fun saveDOPToDB(arrDOP: ArrayList<DOP>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()

        GlobalScope.launch(Dispatchers.IO) {

            try {
                dbHelper.deleteDOP() //Delete old records

                for (dop in arrDOP) {
                    dbHelper.insertDOP(dop)
                }

                // Called from inside the IO coroutine, so the supplier fetch begins only once
                // every DOP row is stored.
                getSupplier()

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }




    fun getSupplier() {

        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        val context  = PiggycoinApplication.appComponent().context()
        val networkService = PiggycoinApplication.appComponent().networkService()

        GlobalScope.launch(Dispatchers.IO) {
            DBBackgroundOpUtil.fetchSupplier(context,dbHelper,networkService)
        }
    }

    fun saveSupplierToDB(arrSupplier: ArrayList<Supplier>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()

        GlobalScope.launch(Dispatchers.IO) {

            try {
                dbHelper.deleteSupplier() //Delete old records

                for (supplier in arrSupplier) {
                    dbHelper.insertSupplier(supplier)
                }

                // Next link; it runs only if every supplier insert returned without throwing.
                getAccountHead()

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Unlike the other get methods, this one also passes the session manager to the fetch helper.
     */
    fun getAccountHead() {

        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        val context  = PiggycoinApplication.appComponent().context()
        val networkService = PiggycoinApplication.appComponent().networkService()
        val sessionManager = PiggycoinApplication.appComponent().sessionManager()


        GlobalScope.launch(Dispatchers.IO) {
            DBBackgroundOpUtil.fetchAccountHead(context,dbHelper,networkService,sessionManager)
        }
    }

    fun saveAccountHeadInDB(arrAccountHead: ArrayList<AccountHead>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()

        GlobalScope.launch(Dispatchers.IO) {

            try {
                dbHelper.deleteAccountHead() //Delete old records

                for (accountHead in arrAccountHead) {
                    dbHelper.insertAccountHead(accountHead)
                }

                getRahebar()

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun getRahebar() {

        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        val context  = PiggycoinApplication.appComponent().context()
        val networkService = PiggycoinApplication.appComponent().networkService()


        GlobalScope.launch(Dispatchers.IO) {
            DBBackgroundOpUtil.fetchRahebar(context,dbHelper,networkService)
        }
    }

    fun saveRahebarToDB(arrRahebar: ArrayList<Rahebar>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()

        GlobalScope.launch(Dispatchers.IO) {

            try {
                dbHelper.deleteRahebar() //Delete old records

                for (rahebar in arrRahebar) {
                    dbHelper.insertRahebar(rahebar)
                }

                getTransactionStatus()

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    fun getTransactionStatus() {


        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        val context  = PiggycoinApplication.appComponent().context()
        val networkService = PiggycoinApplication.appComponent().networkService()


        GlobalScope.launch(Dispatchers.IO) {
            DBBackgroundOpUtil.fetchTransactionStatus(context,dbHelper,networkService)
        }



    }

    fun saveTransactionStatusInDB(transactionStatusList: ArrayList<TransactionStatus>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()


        GlobalScope.launch(Dispatchers.IO) {
            try {

                // Same wipe-and-refill as the earlier tables, with no check on the insert results
                // before moving on.
                dbHelper.deleteTransactionStatus()
                for (transactionStatus in transactionStatusList) {
                    dbHelper.insertTransactionStatus(transactionStatus)
                }

                getReasonReceipt()

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }


    private fun getReasonReceipt() {

        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        val context  = PiggycoinApplication.appComponent().context()
        val networkService = PiggycoinApplication.appComponent().networkService()


        GlobalScope.launch(Dispatchers.IO) {
            DBBackgroundOpUtil.fetchReasonReceipt(context,dbHelper,networkService)

        }
    }

    /**
     * Moves on only if every insert returned a non-empty id. With five rows and one empty id,
     * counter ends at 4, which is not equal to 5, so payment modes are never fetched. An empty
     * list gives 0 == 0, so the chain still continues.
     */
    fun saveReasonReceiptInDB(reasonReceiptList: ArrayList<ReasonReceipt>) {

        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {

            try {

                var counter = 0

                val total = reasonReceiptList.size

                dbHelper.deleteReasonReceip()
                for (reasonReceip in reasonReceiptList) {
                    val id = dbHelper.insertReasonReceipt(reasonReceip)
                    if (id.isNotEmpty()) {
                        counter++
                    }
                }

                if (total == counter) {
                    getPaymentMode()
                }

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Unlike the other links, this one calls the network service itself on the Main dispatcher,
     * not through DBBackgroundOpUtil. It runs only when Utils reports a connection. With no
     * connection, or a response whose status is false, the chain stops here silently.
     */
    private fun getPaymentMode() {


        val context  = PiggycoinApplication.appComponent().context()
        val networkService = PiggycoinApplication.appComponent().networkService()


        if (Utils.isInternetConnectionAvail(context)) {
            // Stored in job so that onDestroy can cancel this request.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetPaymentMode("") as AppResponse<*>
                    if (response.status) {
                        // The cast is unchecked because of erasure, so data of another element
                        // type would fail only later, when an element is used.
                        savePaymentModeInDB(response.data as ArrayList<PaymentMode>)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Unlike saveReasonReceiptInDB, this one checks the count inside the loop. It can match only
     * on the last row, and only if every earlier id was non-empty. With three rows all stored,
     * counter reaches 3 on the third pass and getCountry runs once. An empty list never enters the
     * loop, so country and state are not fetched.
     */
    private fun savePaymentModeInDB(paymentModeList: ArrayList<PaymentMode>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()

        GlobalScope.launch(Dispatchers.IO) {

            try {

                dbHelper.deletePaymentMode()
                val total = paymentModeList.size
                var counter = 0

                for (paymentMode in paymentModeList) {
                    val rowId = dbHelper.insertPaymentMode(paymentMode)
                    if (rowId.isNotEmpty()) {
                        counter++
                    }
                    if (total == counter) {
                        getCountry()
                    }
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    private fun getCountry() {

        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        val context  = PiggycoinApplication.appComponent().context()
        val networkService = PiggycoinApplication.appComponent().networkService()

        GlobalScope.launch(Dispatchers.IO) {
            DBBackgroundOpUtil.fetchCountry(context,dbHelper,networkService)
        }
    }

    /**
     * An empty list makes arrCountry[0] throw after the delete; the catch prints it, and no state
     * fetch follows.
     */
    fun saveCountryToDB(arrCountry: ArrayList<Country>) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()

        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteCountry() //Delete old records

                for (country in arrCountry) {
                    dbHelper.insertCountry(country)
                }
                // States are fetched only for the first country in the list; the others get none
                // from this chain.
                getState(arrCountry[0].id)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private fun getState(countryId: Int) {

        val dbHelper = PiggycoinApplication.appComponent().dbHelper()
        val context  = PiggycoinApplication.appComponent().context()
        val networkService = PiggycoinApplication.appComponent().networkService()

        GlobalScope.launch(Dispatchers.IO) {
            DBBackgroundOpUtil.fetchState(context,dbHelper,countryId,networkService)
        }


    }

    /**
     * Last link: it hands storage to DBBackgroundOpUtil.saveStateList and starts no further fetch.
     */
    fun saveStateToDB(arrState: ArrayList<State>, countryId: Int) {
        val dbHelper = PiggycoinApplication.appComponent().dbHelper()

        GlobalScope.launch(Dispatchers.IO) {
            DBBackgroundOpUtil.saveStateList(dbHelper,arrState,countryId)
        }
    }


    /**
     * Only the payment-mode coroutine is cancelled here. The other GlobalScope launches are not
     * kept, so they may keep running after the service is gone.
     */
    override fun onDestroy() {
        // This check is needed because reading an unassigned lateinit property would throw.
        if(this::job.isInitialized){
            job.cancel()
        }
        // Cleared before super.onDestroy, so the session shows no sync as soon as teardown begins.
        PiggycoinApplication.appComponent().sessionManager().isSyncServiceRunning = false
        super.onDestroy()

    }
}
