/*
 * Computes per-category totals for a transaction summary screen from locally stored Gullak entries
 * and passes each total to the attached TransactionSummaryView. getOpeningBalanceBranch is a
 * standalone lookup. getTotalAmountOfReceipts starts a chain in which the receipt, expense, IB, MM
 * and bank deposit steps each launch the next one on the IO dispatcher. Every chain step holds
 * mutex while it runs, and the steps share the fDate and tDate range and the sdf parser. Each step
 * filters its entries by date range and fiscal year, nets them by cashinout, reports a Float and
 * then starts the next step, while onDestroy cancels job, the parent of every chain step.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.TransactionSummaryView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TransactionSummaryViewModel(networkService: NetworkService, dbHelper: DBHelper, baseView: BaseView): BaseViewModel(networkService, dbHelper, baseView) {
    private lateinit var job: Job
    /**
     * With a SupervisorJob as parent, one failing step does not cancel job, so later calls can
     * still launch children under it.
     */
    init { job = SupervisorJob() }
    /**
     * Serialises chain steps: a step launched from inside another step's lock waits here until
     * that step finishes. Every sdf parse and every write to fDate and tDate happens under this
     * lock. This matters because SimpleDateFormat keeps parse state in the instance.
     */
    private val mutex = Mutex()
    private val dbHelper: DBHelper = dbHelper;
    /**
     * The cast runs at construction, so a baseView that is not a TransactionSummaryView throws
     * ClassCastException there.
     */
    private val transactionSummaryView = baseView as TransactionSummaryView
    /**
     * Parses both the range bounds and each entry's own date, so entry dates must use this
     * day-month-year form. Text it cannot read throws ParseException, which ends that step and
     * skips every step after it.
     */
    private val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    /**
     * Lower bound of the date filter, with tDate as the upper bound. Both keep their values across
     * calls and are set together only from a non-empty fromDate and toDate. Both are public, so
     * outside code can change them between steps.
     */
    var fDate: Date? = null
    var tDate: Date? = null
    /**
     * Uses whichever id is positive only when the other is 0. Any other combination, such as both
     * positive or both 0, reports an empty string without a database call. It is launched without
     * job, so onDestroy does not cancel it.
     */
    fun getOpeningBalanceBranch(userId: Int, parentMerchantId: Int, subMerchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            val openingBalance = if(parentMerchantId > 0 && subMerchantId == 0)  {
                dbHelper.getBranchOpeningBalance(userId, parentMerchantId)
            } else if(subMerchantId > 0 && parentMerchantId == 0)  {
                dbHelper.getBranchOpeningBalance(userId, subMerchantId)
            } else {
                ""
            }
            transactionSummaryView.onGetBranchOpeningBalance(openingBalance)
        }
    }

    /**
     * Entry point of the summary chain. It totals receipts for the given slug, then starts the
     * expense step with the same dates and fiscal year. isParent picks the branch query, which is
     * passed 0 as its last argument, or the sub-branch query.
     */
    fun getTotalAmountOfReceipts( userId: Int,
                                  slug: String,
                                  branchId: Int,
                                  isParent: Boolean,
                                  fromDate: String,
                                  toDate: String,
                                  fiscalYear: String,) {
        // Adding job makes this coroutine a child of job. onDestroy can therefore cancel it, and
        // once job is cancelled the body no longer runs.
        GlobalScope.launch(Dispatchers.IO + job) { mutex.withLock {

            // Empty dates leave fDate and tDate as set by an earlier call. If no earlier call set
            // them, they stay null and no entry is left out by its date.
            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                fDate = sdf.parse(fromDate)
                tDate = sdf.parse(toDate)
            }

            val receiptList: List<Gullak> = if(isParent) {
                dbHelper.getGullakByTransactionNBranchIdNonMaker(userId, slug, branchId, 0)
            }  else {
                dbHelper.getGullakByTransactionNSubBranchIdNonMaker(userId, slug, branchId)
            }

            var totalAmountOfReceipt = 0.0f

            for (item in receiptList) {
                val gullakFDate: Date = sdf.parse(item.receipt_date)
                // Keep entries dated within fDate..tDate, both bounds included, or all while no
                // range is set
                if (fDate == null || gullakFDate == fDate || gullakFDate == tDate || (fDate!!.compareTo(gullakFDate) * gullakFDate.compareTo(tDate)) > 0) {

                    // Entries from another fiscal year are skipped even when their date falls
                    // inside the range.
                    if(item.fiscal_year == fiscalYear) {
                        // Net total: "in" adds, "out" subtracts and an empty cashinout adds, while
                        // any other non-empty value is ignored. For example, in 500, out 200 and
                        // an entry of 50 with no cashinout give 350.0.
                        if(!TextUtils.isEmpty(item.cashinout)) {
                            if(item.cashinout == "in")  {
                                totalAmountOfReceipt += item.amount.toFloat()
                            }
                            if(item.cashinout == "out") {
                                totalAmountOfReceipt -= item.amount.toFloat()
                            }
                        } else {
                            totalAmountOfReceipt += item.amount.toFloat()
                        }
                    }
                }
            }
            // Runs on an IO thread while mutex is still held.
            transactionSummaryView.onGetTotalReceiptAmount(totalAmountOfReceipt)
            // Launching the next step from inside withLock does not deadlock, because it is a
            // separate coroutine that queues on mutex and runs after this block releases it. If
            // anything above threw, this line is never reached and the rest of the chain is
            // skipped. The two expense slugs are passed as one comma-joined string.
            getTotalAmountOfExpense(
                userId,
                "CexpPV" + "," + "CexpWB",
                branchId,
                isParent,
                fromDate,
                toDate,
                fiscalYear
            )
        } }
    }


    /**
     * Applies the same range, fiscal-year and netting rules as the receipt step to entries dated
     * by expense_date, then hands off to the IB step.
     */
    private fun getTotalAmountOfExpense( userId: Int,
                                         slug: String,
                                         branchId: Int,
                                         isParent: Boolean,
                                         fromDate: String,
                                         toDate: String,
                                        fiscalYear: String,) {
        GlobalScope.launch(Dispatchers.IO + job) { mutex.withLock {

            // Parsing again resets fDate and tDate to this chain's range, even if another call
            // changed them while this step waited for the lock.
            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                fDate = sdf.parse(fromDate)
                tDate = sdf.parse(toDate)
            }

            val receiptList: List<Gullak> = if(isParent) {
                dbHelper.getGullakByTransactionNBranchIdNonMaker(userId, slug, branchId, 0)
            }  else {
                dbHelper.getGullakByTransactionNSubBranchIdNonMaker(userId, slug, branchId)
            }

            var totalAmountOfExpense = 0.0f

            for (item in receiptList) {
                val gullakEdate: Date = sdf.parse(item.expense_date)
                if (fDate == null || gullakEdate == fDate || gullakEdate == tDate || (fDate!!.compareTo(gullakEdate) * gullakEdate.compareTo(tDate)) > 0) {

                    if(item.fiscal_year == fiscalYear) {
                        if(!TextUtils.isEmpty(item.cashinout)) {
                            if(item.cashinout == "in")  {
                                totalAmountOfExpense += item.amount.toFloat()
                            }
                            if(item.cashinout == "out") {
                                totalAmountOfExpense -= item.amount.toFloat()
                            }
                        } else {
                            totalAmountOfExpense += item.amount.toFloat()
                        }
                    }
                }
            }
            transactionSummaryView.onGetTotalExpenseAmount(totalAmountOfExpense)

            getTotalAmountOfIB(
                userId,
                "Ctfr-IB",
                branchId,
                isParent,
                fromDate,
                toDate,
                fiscalYear
            )
        } }
    }

    /**
     * Unlike the receipt and expense steps, the query here takes only slug and branchId. userId
     * and isParent therefore do not affect this total and are only passed on.
     */
    private fun getTotalAmountOfIB( userId: Int,
                                    slug: String,
                                    branchId: Int,
                                    isParent: Boolean,
                                    fromDate: String,
                                    toDate: String,
                                    fiscalYear: String,) {
        GlobalScope.launch(Dispatchers.IO + job) { mutex.withLock {

            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                fDate = sdf.parse(fromDate)
                tDate = sdf.parse(toDate)
            }

            val ibList: List<Gullak> = dbHelper.getIBByTransactionNBranchIdNonMaker(
                slug, branchId)

            var totalAmountOfIB = 0.0f

            for (item in ibList) {
                // Each entry needs a parseable date_of_transfer. An empty one throws here, whereas
                // the MM step skips empty dates.
                val gullakIbDate: Date = sdf.parse(item.date_of_transfer)
                if (fDate == null || gullakIbDate == fDate || gullakIbDate == tDate || (fDate!!.compareTo(gullakIbDate) * gullakIbDate.compareTo(tDate)) > 0) {
                    if(item.fiscal_year == fiscalYear) {
                        if(!TextUtils.isEmpty(item.cashinout)) {
                            if(item.cashinout == "in")  {
                                totalAmountOfIB += item.amount.toFloat()
                            }
                            if(item.cashinout == "out") {
                                totalAmountOfIB -= item.amount.toFloat()
                            }
                        } else {
                            totalAmountOfIB += item.amount.toFloat()
                        }
                    }
                }
            }
            transactionSummaryView.onGetTotalIBAmount(totalAmountOfIB)
            getTotalAmountOfMM(
                userId,
                "Ctfr-MM",
                branchId,
                isParent,
                fromDate,
                toDate,
                fiscalYear
            )
        } }
    }

    /**
     * Uses the same query as the IB step but with the slug Ctfr-MM, then hands off to the bank
     * deposit step.
     */
    private fun getTotalAmountOfMM( userId: Int,
                                    slug: String,
                                    branchId: Int,
                                    isParent: Boolean,
                                    fromDate: String,
                                    toDate: String,
                                    fiscalYear: String,) {
        GlobalScope.launch(Dispatchers.IO + job) { mutex.withLock {

            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                fDate = sdf.parse(fromDate)
                tDate = sdf.parse(toDate)
            }

            val mmList: List<Gullak> = dbHelper.getIBByTransactionNBranchIdNonMaker(
                slug, branchId)

            var totalAmountOfMM = 0.0f

            for (item in mmList) {
                // Entries with an empty date_of_transfer are skipped before parsing, so they never
                // reach the total.
                if(!TextUtils.isEmpty(item.date_of_transfer)) {
                    val mmDate: Date =
                        sdf.parse(item.date_of_transfer)
                    if (fDate == null || mmDate == fDate || mmDate == tDate || (fDate!!.compareTo(mmDate) * mmDate.compareTo(
                            tDate
                        )) > 0
                    ) {
                        if (item.fiscal_year == fiscalYear) {
                            if (!TextUtils.isEmpty(item.cashinout)) {
                                if (item.cashinout == "in") {
                                    totalAmountOfMM += item.amount.toFloat()
                                }
                                if (item.cashinout == "out") {
                                    totalAmountOfMM -= item.amount.toFloat()
                                }
                            } else {
                                totalAmountOfMM += item.amount.toFloat()
                            }
                        }
                    }
                }
            }
            transactionSummaryView.onGetTotalMMAmount(totalAmountOfMM)
            getTotalAmountOfBankDeposit(
                userId,
                "CDB",
                branchId,
                isParent,
                fromDate,
                toDate,
                fiscalYear
            )
        } }
    }

    /**
     * Last step of the chain, dated by deposit_date. It launches nothing further, so its callback
     * marks the end of a full run.
     */
    private fun getTotalAmountOfBankDeposit( userId: Int,
                                             slug: String,
                                             branchId: Int,
                                             isParent: Boolean,
                                             fromDate: String,
                                             toDate: String,
                                             fiscalYear: String,) {
        GlobalScope.launch(Dispatchers.IO + job) { mutex.withLock {

            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                fDate = sdf.parse(fromDate)
                tDate = sdf.parse(toDate)
            }

            val bankDepositList: List<Gullak> = if(isParent) {
                dbHelper.getGullakByTransactionNBranchIdNonMaker(userId, slug, branchId, 0)
            }  else {
                dbHelper.getGullakByTransactionNSubBranchIdNonMaker(userId, slug, branchId)
            }

            var totalAmountOfBankDeposit = 0.0f

            for (item in bankDepositList) {
                val gullakIbDate: Date = sdf.parse(item.deposit_date)
                if (fDate == null || gullakIbDate == fDate || gullakIbDate == tDate || (fDate!!.compareTo(gullakIbDate) * gullakIbDate.compareTo(tDate)) > 0) {
                    if (item.fiscal_year == fiscalYear) {
                        if (!TextUtils.isEmpty(item.cashinout)) {
                            if (item.cashinout == "in") {
                                totalAmountOfBankDeposit += item.amount.toFloat()
                            }
                            if (item.cashinout == "out") {
                                totalAmountOfBankDeposit -= item.amount.toFloat()
                            }
                        } else {
                            totalAmountOfBankDeposit += item.amount.toFloat()
                        }
                    }

                }
            }
            transactionSummaryView.onGetTotalBankDepositAmount(totalAmountOfBankDeposit)
        } }
    }

    /**
     * Cancelling job stops every chain step that is running or waiting on mutex, and any step
     * launched later does not run its body. The opening balance lookup is not a child of job and
     * is unaffected.
     */
    fun onDestroy() {
        if(this::job.isInitialized){
            job.cancel()
        }
    }
}
