package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Log
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.DayCloseView
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Day close totals are loaded one after another: each step reports its total to the
// view and then starts the next step of the chain.
class DayCloseViewModel : BaseViewModel() {
    /**
     * Both lateinit properties must be assigned before getTotalAmountOfReceipts runs, or the first
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var dbHelper: DBHelper
    lateinit var dayCloseViewModel: DayCloseView
    /**
     * sdfParse reads the caller's dd/MM/yyyy date, and sdf rewrites it as yyyy-MM-dd, which is the
     * form every later step passes to dbHelper.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd")
    private val sdfParse = SimpleDateFormat("dd/MM/yyyy")

    private fun getTotalAmountOfExpenseCashbook(
        currentDate: String,
        slug: String,
        branchId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val cashBooks: List<CashBook>
            if (isParent) {
                cashBooks =
                    dbHelper.getGullakByTransactionNBranchIdNonMakerdayBookCashbook(
                        currentDate,
                        slug,
                        branchId,
                        0
                    )

            } else {
                cashBooks =
                    dbHelper.getGullakByTransactionNSubBranchIdNonMakerDayBookCashbook(
                        currentDate,
                        slug,
                        branchId
                    )

            }
            var totalAmount = 0f
            for (cashBook in cashBooks) {
                // cr wins when both cr and dr are set. A row with neither still counts in
                // cashBooks.size but adds nothing. For example, rows with cr "50" and dr "80" give
                // -50 + 80 = 30.
                if (!TextUtils.isEmpty(cashBook.cr)) {
                    totalAmount -= cashBook.cr.toFloat()
                } else if (!TextUtils.isEmpty(cashBook.dr)) {
                    totalAmount += cashBook.dr.toFloat()
                }
            }
            dayCloseViewModel.onGetTotalExpenseAmount(
                totalAmount,
                cashBooks.size
            )
            getTotalAmountOfIB(
                currentDate,
                "Ctfr-IB",
                branchId,
                isParent
            )
        }
    }

    private fun getTotalAmountOfIBCashbook(
        currentDate: String,
        slug: String,
        branchId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // The same query runs for parent and sub-branch here. isParent is only passed on down
            // the chain.
            val cashBooks: List<CashBook> =
                dbHelper.getIBByTransactionNBranchIdNonMakerDayBookCashbook(
                    currentDate,
                    slug,
                    branchId
                )
            var totalIBIn = 0f
            var totalIBOut = 0f
            var totalAmount = 0f

            // totalAmount always equals totalIBIn - totalIBOut. For example, 200 in and 75 out
            // give 125.
            for (cashBook in cashBooks) {
                if (!TextUtils.isEmpty(cashBook.cr)) {
                    totalAmount -= cashBook.cr.toFloat()
                    totalIBOut += cashBook.cr.toFloat()
                } else if (!TextUtils.isEmpty(cashBook.dr)) {
                    totalAmount += cashBook.dr.toFloat()
                    totalIBIn += cashBook.dr.toFloat()
                }
            }
            Log.i("totalIBIn", "" + totalIBIn)
            Log.i("totalIBOut", "" + totalIBOut)
            dayCloseViewModel.onGetTotalIBAmount(
                totalAmount,
                cashBooks.size,
                totalIBIn,
                totalIBOut
            )
            getTotalAmountOfMMCashbook(currentDate, "Ctfr-MM", branchId, isParent)
        }
    }

    private fun getTotalAmountOfMMCashbook(
        currentDate: String,
        slug: String,
        branchId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            var totalAmount = 0f
            var childrenAmount = 0f
            var submitCount = 0
            var childrenCount = 0
            var pendingCount = 0
            var pendingAmount = 0f
            val cashBooks: List<CashBook> =
                dbHelper.getIBByTransactionNBranchIdNonMakerDayBookCashbook(
                    currentDate,
                    slug,
                    branchId
                )
            // Only the submitted, cancel-and-return and fallback rows change totalAmount. Received
            // rows go to childrenAmount and pending rows to pendingAmount, and neither of those
            // touches the main total.
            for (cashBook in cashBooks) {
                if (cashBook.status_slug == "submitted") {
                    totalAmount -= cashBook.amount.toFloat()
                    submitCount++
                } else if (cashBook.status_slug == "cancel-and-return") {
                    totalAmount += cashBook.amount.toFloat()
                    submitCount++
                } else if (cashBook.status_slug == "received") {
                    childrenAmount += cashBook.amount.toFloat()
                    childrenCount++
                } else if (cashBook.status_slug == "pending") {
                    pendingAmount += cashBook.amount.toFloat()
                    pendingCount++
                } else {
                    // Any status not matched above, including an empty one, is added and counted
                    // like a submitted row.
                    totalAmount += cashBook.amount.toFloat()
                    submitCount++
                }
            }
            dayCloseViewModel.onGetTotalMMAmount(
                totalAmount,
                childrenAmount,
                submitCount,
                childrenCount,
                pendingCount,
                pendingAmount
            )
            getTotalAmountOfBankDepositCashBook(
                currentDate,
                "CDB",
                branchId,
                isParent
            )
        }
    }

    private fun getTotalAmountOfBankDepositCashBook(
        currentDate: String,
        slug: String,
        branchId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val cashBooks: List<CashBook>
            if (isParent) {
                cashBooks =
                    dbHelper.getGullakByTransactionNBranchIdNonMakerdayBookCashbook(
                        currentDate,
                        slug,
                        branchId,
                        0
                    )

            } else {
                cashBooks =
                    dbHelper.getGullakByTransactionNSubBranchIdNonMakerDayBookCashbook(
                        currentDate,
                        slug,
                        branchId
                    )

            }
            var totalAmount = 0f
            for (cashBook in cashBooks) {
                if (!TextUtils.isEmpty(cashBook.cr)) {
                    totalAmount -= cashBook.cr.toFloat()
                } else if (!TextUtils.isEmpty(cashBook.dr)) {
                    totalAmount += cashBook.dr.toFloat()
                }
            }
            // This is the last step, so nothing is launched after the bank deposit total.
            dayCloseViewModel.onGetTotalBankDepositAmount(
                totalAmount,
                cashBooks.size
            )
        }
    }

    fun getTotalAmountOfReceipts(
        date: String,
        slug: String,
        branchId: Int,
        isParent: Boolean
    ) {
        // Each step runs on Dispatchers.IO, so every DayCloseView callback arrives off the main
        // thread. Views must move their UI updates to the main thread themselves.
        GlobalScope.launch(Dispatchers.IO) {
            val dayBooks: List<Gullak>
            // A date that is not in dd/MM/yyyy form makes parse throw here, and no callback is
            // reached.
            val currentDate = sdf.format(sdfParse.parse(date))
            if (isParent) {
                dayBooks = dbHelper.getGullakByTransactionNBranchIdNonMakerdayBook(
                    currentDate,
                    slug,
                    branchId,
                    0
                )
            } else {
                dayBooks = dbHelper.getGullakByTransactionNSubBranchIdNonMakerDayBook(
                    currentDate,
                    slug,
                    branchId
                )
            }

            var totalAmount = 0f
            for (gullak in dayBooks) {
                // A non-empty cashinout other than "in" or "out" adds nothing but still counts in
                // dayBooks.size. An empty cashinout is treated as an inflow.
                if (!TextUtils.isEmpty(gullak.cashinout)) {
                    if (gullak.cashinout == "in") {
                        totalAmount += gullak.amount.toFloat()
                    }
                    if (gullak.cashinout == "out") {
                        totalAmount -= gullak.amount.toFloat()
                    }
                } else {
                    totalAmount += gullak.amount.toFloat()
                }
            }

            // Each total is reported before the next step is launched, so the view receives totals
            // in chain order. The order is receipts, then expense, IB, MM, and bank deposit last.
            dayCloseViewModel.onGetTotalReceiptAmount(
                totalAmount,
                dayBooks.size
            )
            // Both expense slugs travel as one comma-separated string in a single query.
            getTotalAmountOfExpense(
                currentDate,
                "CexpPV," + "CexpWB",
                branchId,
                isParent
            )
        }
    }

    private fun getTotalAmountOfExpense(
        currentDate: String,
        slug: String,
        branchId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val dayBooks: List<Gullak>
            if (isParent) {
                dayBooks = dbHelper.getGullakByTransactionNBranchIdNonMakerdayBook(
                    currentDate,
                    slug,
                    branchId,
                    0
                )

            } else {
                dayBooks = dbHelper.getGullakByTransactionNSubBranchIdNonMakerDayBook(
                    currentDate,
                    slug,
                    branchId
                )

            }

            var totalAmount = 0f
            for (gullak in dayBooks) {
                if (!TextUtils.isEmpty(gullak.cashinout)) {
                    if (gullak.cashinout == "in") {
                        totalAmount += gullak.amount.toFloat()
                    }
                    if (gullak.cashinout == "out") {
                        totalAmount -= gullak.amount.toFloat()
                    }
                } else {
                    totalAmount += gullak.amount.toFloat()
                }
            }

            dayCloseViewModel.onGetTotalExpenseAmount(
                totalAmount,
                dayBooks.size
            )
            getTotalAmountOfIB(
                currentDate,
                "Ctfr-IB",
                branchId,
                isParent
            )
        }
    }

}
