package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.FragmentFormListView
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/*
 * Cash book work of the form list: deleting and inserting cash book rows, loading cash book
 * and draft lists from the database, and recalculating running balances.
 */
class FragmentFormListViewModel : BaseViewModel() {

    private val dbHelper: DBHelper
    /**
     * This must be assigned before any method runs. Every callback on it is made from an
     * IO-dispatcher thread, not the main thread.
     */
    lateinit var fragmentListView : FragmentFormListView


    private fun deleteCashbookDayBookUpdate(
        parentMerchantId: Int,
        userId: Int,
        startCashBookCount: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteCashBook()
            // This runs after the delete in the same coroutine, so it starts only once
            // deleteCashBook has returned.
            getCashBookForDayBookUpdate(parentMerchantId, userId, startCashBookCount)
        }
    }

    private fun insertCashbookInDB(
        arrCashBook: ArrayList<CashBook>,
        parentMerchantId: Int,
        userId: Int
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val row = dbHelper.insertCashbook(userId, arrCashBook)
                // The view is told only when the insert reports a positive row count. Otherwise no
                // callback is made.
                if (row > 0) {
                    fragmentListView.onGetCashBook(arrCashBook)

                }
            } catch (e: Throwable) {
                fragmentListView.onHandleException(e,false)
            }
        }

    }

    private fun insertCashbookInDBDayBookUpdate(
        arrCashBook: ArrayList<CashBook>,
        parentMerchantId: Int,
        userId: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Loading is cleared before the insert, so it stays cleared even if the insert
                // throws.
                setIsLoading(false)
                dbHelper.insertCashbook(userId, arrCashBook)
            } catch (e: Throwable) {
                fragmentListView.onHandleException(e,false)
            }
        }
    }


    fun getCashBookFromDB(userId: Int, startCashBookCount : Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val cashbookList = dbHelper.getCashBookByTransactionId(userId) as ArrayList<CashBook>
                setIsLoading(false)
                fragmentListView.onGetCashBookFromDB(cashbookList)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e,false)
            }
        }
    }


    /********************** Calculate Cashbook Balance By ArrayList  *****************/
    private fun calculateCashBookBalance(arrCashbook: ArrayList<CashBook>): ArrayList<CashBook> {
        // Only the list is new; addAll copies references, so netBalance is also written on the
        // caller's CashBook objects.
        val arrCashBook = ArrayList<CashBook>()
        arrCashBook.clear()
        arrCashBook.addAll(arrCashbook)

        // The first row starts from its own get_opening_balance, and each later row builds on the
        // previous row's netBalance. For example, opening 1000, then CrcptG with cr "200" gives
        // 1200, then CDB with dr "50" gives 1150. An empty list skips the loop and comes back
        // empty.
        var x = 0
        val yLen = arrCashBook.size

        while (x < yLen) {
            if (x == 0) {
                // A row whose slug matches none of these branches keeps its existing netBalance,
                // and the next row carries on from that value.
                if (arrCashBook[0].transaction_type_slug == "CrcptG" ||
                    arrCashBook[0].transaction_type_slug == "CrcptO") {
                    // toInt() throws NumberFormatException when the amount is empty or not a whole
                    // number, for example "12.50".
                    arrCashBook[0].netBalance = arrCashBook[0].get_opening_balance + arrCashBook[0].cr.toInt()

                } else if (arrCashBook[0].transaction_type_slug == "Ctfr-MM") {
                    // Transfer rows move the balance only when exactly one of dr and cr is filled.
                    // If both or neither are filled, netBalance is left unchanged.
                    if (TextUtils.isEmpty(arrCashBook[0].dr) && !TextUtils.isEmpty(arrCashBook[0].cr)) {
                        arrCashBook[0].netBalance = arrCashBook[0].get_opening_balance + arrCashBook[0].cr.toInt()

                    } else if (TextUtils.isEmpty(arrCashBook[0].cr) && !TextUtils.isEmpty(arrCashBook[0].dr)) {
                        arrCashBook[0].netBalance = arrCashBook[0].get_opening_balance - arrCashBook[0].dr.toInt()

                    }
                } else if (arrCashBook[0].transaction_type_slug == "CDB" ||
                    arrCashBook[0].transaction_type_slug == "CexpPV" ||
                    arrCashBook[0].transaction_type_slug == "CexpWB") {
                    arrCashBook[0].netBalance = arrCashBook[0].get_opening_balance - arrCashBook[0].dr.toInt()

                } else if (arrCashBook[0].transaction_type_slug == "Ctfr-IB") {
                    if (TextUtils.isEmpty(arrCashBook[0].dr) && !TextUtils.isEmpty(arrCashBook[0].cr)) {
                        arrCashBook[0].netBalance = arrCashBook[0].get_opening_balance + arrCashBook[0].cr.toInt()
                    } else if (TextUtils.isEmpty(arrCashBook[0].cr) && !TextUtils.isEmpty(arrCashBook[0].dr)) {
                        arrCashBook[0].netBalance = arrCashBook[0].get_opening_balance - arrCashBook[0].dr.toInt()
                    }
                }
            } else {
                if (
                    arrCashBook[x].transaction_type_slug == "CrcptG" ||
                    arrCashBook[x].transaction_type_slug == "CrcptO") {
                    arrCashBook[x].netBalance = arrCashBook[x - 1].netBalance + arrCashBook[x].cr.toInt()
                } else if (arrCashBook[x].transaction_type_slug == "Ctfr-MM") {
                    if (TextUtils.isEmpty(arrCashBook[x].dr) && !TextUtils.isEmpty(arrCashBook[x].cr)) {
                        arrCashBook[x].netBalance = arrCashBook[x - 1].netBalance + arrCashBook[x].cr.toInt()
                    } else if (TextUtils.isEmpty(arrCashBook[x].cr) && !TextUtils.isEmpty(arrCashBook[x].dr)) {
                        arrCashBook[x].netBalance = arrCashBook[x - 1].netBalance - arrCashBook[x].dr.toInt()
                    }
                } else if (arrCashBook[x].transaction_type_slug == "CDB" ||
                    arrCashBook[x].transaction_type_slug == "CexpPV" ||
                    arrCashBook[x].transaction_type_slug == "CexpWB") {
                    arrCashBook[x].netBalance = arrCashBook[x - 1].netBalance - arrCashBook[x].dr.toInt()
                } else if (arrCashBook[x].transaction_type_slug == "Ctfr-IB") {
                    if (TextUtils.isEmpty(arrCashBook[x].dr) && !TextUtils.isEmpty(arrCashBook[x].cr)) {
                        arrCashBook[x].netBalance = arrCashBook[x - 1].netBalance + arrCashBook[x].cr.toInt()
                    } else if (TextUtils.isEmpty(arrCashBook[x].cr) && !TextUtils.isEmpty(arrCashBook[x].dr)) {
                        arrCashBook[x].netBalance = arrCashBook[x - 1].netBalance - arrCashBook[x].dr.toInt()
                    }
                }
            }
            x++
        }
        return arrCashBook
    }


    fun getCashBookDraftFromDB(userId: Int, startCashBookCount : Int) {
        setIsVisible(true)

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val cashbookDraftList = dbHelper.getDraftCashBook("draft", userId) as ArrayList<Gullak>
                // compareValues puts null dates first, so after the reverse the list runs newest
                // first with undated drafts last.
                Collections.sort<Gullak>(cashbookDraftList, Comparator { o1, o2 -> compareValues(o1.date, o2.date) })
                Collections.reverse(cashbookDraftList)
                setIsLoading(false)
                fragmentListView.onGetCashBookDraft(cashbookDraftList)

            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e,false)
            }
        }
    }

    fun getCashBookDraftFromDBDate(userId: Int, startCashBookCount : Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val cashbookDraftList = dbHelper.getDraftGullak("draft", userId, 50, startCashBookCount) as ArrayList<Gullak>
                setIsLoading(false)
                // This sorts only the rows returned by this call, not across successive calls with
                // different startCashBookCount values.
                Collections.sort<Gullak>(cashbookDraftList, Comparator { o1, o2 -> compareValues(o1.date, o2.date) })
                Collections.reverse(cashbookDraftList)
                fragmentListView.onGetCashBookDraftDate(cashbookDraftList)

            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e,false)
            }
        }
    }

}
