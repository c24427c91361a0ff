package com.ixravex.service

import android.content.Context
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.State
import com.ixravex.utils.SessionManager

/**
 * The fetch steps of SaveDataInDBService's reference-data chain. Each fetch runs only online and
 * while its table is empty, and hands the result to the running service, which saves it and starts
 * the next step.
 */
object DBBackgroundOpUtil {

    /** The running service; set in its onCreate. */
    lateinit var service: SaveDataInDBService

    fun fetchDOP(context: Context, dbHelper: DBHelper, networkService: NetworkService) {
        service.getDOP(context, dbHelper, networkService)
    }

    fun fetchSupplier(context: Context, dbHelper: DBHelper, networkService: NetworkService) {
        SupplierCheck(service, context, dbHelper, networkService).check()
    }

    fun fetchAccountHead(context: Context, dbHelper: DBHelper, networkService: NetworkService, sessionManager: SessionManager) {
        service.getAccountHead(context, dbHelper, networkService, sessionManager)
    }

    fun fetchRahebar(context: Context, dbHelper: DBHelper, networkService: NetworkService) {
        service.getRahebar(context, dbHelper, networkService)
    }

    fun fetchTransactionStatus(context: Context, dbHelper: DBHelper, networkService: NetworkService) {
        TransactionStatusCheck(service, context, dbHelper, networkService).check()
    }

    fun fetchReasonReceipt(context: Context, dbHelper: DBHelper, networkService: NetworkService) {
        ReasonReceiptCheck(service, context, dbHelper, networkService).check()
    }

    fun fetchCountry(context: Context, dbHelper: DBHelper, networkService: NetworkService) {
        service.getCountry(context, dbHelper, networkService)
    }

    fun fetchState(context: Context, dbHelper: DBHelper, countryId: Int, networkService: NetworkService) {
        StateCheck(service, context, dbHelper, countryId, networkService).check()
    }

    /** Last step: replaces the stored states of the country and marks the sync as complete. */
    fun saveStateList(dbHelper: DBHelper, arrState: ArrayList<State>, countryId: Int) {
        SaveDataInDBServiceSaveStateToDB(dbHelper, arrState, countryId).invokeSuspend()
    }
}
