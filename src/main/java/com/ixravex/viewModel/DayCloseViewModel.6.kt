package com.ixravex.viewModel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.DayCloseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DayCloseViewModel(app: Application) : BaseViewModel(app) {

    lateinit var dayCloseViewModel: DayCloseView
    private lateinit var dbHelper: DBHelper

    lateinit var liveData: LiveData<String>
        private set

    private fun getTotalAmountOfIB(
        date: String,
        transactionTypeSlug: String,
        merchantId: Int,
        isParent: Boolean
    ) {
        // Runs on an IO thread, so onGetTotalIBAmount and the chained callbacks are called off the
        // main thread. Each step starts only after the previous one has reported, so results
        // arrive in the order inter-branch, mutual money, bank deposit.
        GlobalScope.launch(Dispatchers.IO) {

            val arrGullak =
                dbHelper.getIBByTransactionNBranchIdNonMakerDayBook(
                    date,
                    transactionTypeSlug,
                    merchantId
                )

            var totalInAmt = 0.0f
            var debitAmt = 0.0f
            var creditAmt = 0.0f

            // Rows with an empty cashinout add nothing to any total but are still counted in
            // arrGullak.size. For example, "in" 100 and "out" 30 give a total of 70, a credit of
            // 100 and a debit of 30.
            for (p in arrGullak) {

                if (!TextUtils.isEmpty(p.cashinout)) {

                    if (p.cashinout == "in") {
                        totalInAmt += p.amount.toFloat()
                        creditAmt += p.amount.toFloat()
                    } else if (p.cashinout == "out") {
                        totalInAmt -= p.amount.toFloat()
                        debitAmt += p.amount.toFloat()
                    } else {
                        totalInAmt += p.amount.toFloat()
                    }

                }
            }

            dayCloseViewModel.onGetTotalIBAmount(
                totalInAmt,
                arrGullak.size,
                creditAmt,
                debitAmt
            )
            // the mutual money totals follow the inter-branch totals
            getTotalAmountOfMM(date, "Ctfr-MM", merchantId, isParent)


        }
    }

    private fun getTotalAmountOfMM(
        date: String,
        transactionTypeSlug: String,
        merchantId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {

            val arrGullak =
                dbHelper.getIBByTransactionNBranchIdNonMakerDayBook(
                    date,
                    transactionTypeSlug,
                    merchantId
                )

            var openingBalanceSentMoney = 0.0f
            var openingBalanceReceivedMoney = 0.0f
            var openingBalanceChequeIssue = 0

            var totalPendingMM = 0.0f

            var totalNumberOfReceivedMM = 0
            var totalNumberOfPendingMM = 0

            for (p in arrGullak) {

                // A row's own direction takes precedence over its status. Only rows with no
                // direction are classified by status_slug.
                if (!TextUtils.isEmpty(p.cashinout)) {

                    if (p.cashinout == "in") {
                        openingBalanceSentMoney += p.amount.toFloat()
                    }

                    if (p.cashinout == "out") {
                        openingBalanceSentMoney -= p.amount.toFloat()
                    }

                } else {

                    // Submitted money leaves the sent balance, while cancel-and-return and unknown
                    // statuses add to it. These rows, and rows with any status other than received
                    // and pending, are counted as cheque issues.
                    if (p.status_slug == "submitted") {

                        openingBalanceSentMoney -= p.amount.toFloat()

                    } else if (p.status_slug == "cancel-and-return") {
                        openingBalanceSentMoney += p.amount.toFloat()

                    } else if (p.status_slug == "received") {

                        openingBalanceReceivedMoney += p.amount.toFloat()

                        totalNumberOfReceivedMM += 1
                        continue

                    } else if (p.status_slug == "pending") {

                        totalPendingMM += p.amount.toFloat()
                        totalNumberOfPendingMM += 1
                        continue

                    } else {
                        openingBalanceSentMoney += p.amount.toFloat()
                    }

                    ++openingBalanceChequeIssue
                }

            }


            dayCloseViewModel.onGetTotalMMAmount(
                openingBalanceSentMoney,
                openingBalanceReceivedMoney,
                openingBalanceChequeIssue,
                totalNumberOfReceivedMM,
                totalNumberOfPendingMM,
                totalPendingMM
            )

            // isParent is used only here, where it picks the branch-level query for a parent and
            // the sub-branch query otherwise.
            getTotalAmountOfBankDeposit(date, "CDB", merchantId, isParent)

        }

    }

    private fun getTotalAmountOfBankDeposit(
        date: String,
        transactionTypeSlug: String,
        merchantId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {

            val arrCashBook = if (isParent) dbHelper.getGullakByTransactionNBranchIdNonMakerdayBook(
                date,
                transactionTypeSlug,
                merchantId,
                0
            ) else {
                dbHelper.getGullakByTransactionNSubBranchIdNonMakerDayBook(
                    date,
                    transactionTypeSlug,
                    merchantId
                )

            }

            var bankDepositAmount = 0.0f

            for (p in arrCashBook) {

                if (!TextUtils.isEmpty(p.cashinout)) {

                    if (p.cashinout == "in") {
                        bankDepositAmount += p.amount.toFloat()
                    }

                    if (p.cashinout == "out") {
                        bankDepositAmount -= p.amount.toFloat()
                    }

                } else {
                    bankDepositAmount += p.amount.toFloat()
                }
            }

            dayCloseViewModel.onGetTotalBankDepositAmount(
                bankDepositAmount,
                arrCashBook.size
            )
        }

    }

    fun getMerchantCashInOutForSync(merchantId: Int, userId: Int) {
        // Without a connection nothing is queued, and the sync is not retried later.
        if (dayCloseViewModel.isInternetAvailable()) {
            GlobalScope.launch(Dispatchers.IO) {
                syncMerchantCashInOut(merchantId, userId)
            }
        }
    }

    /**
     * Runs on an IO thread, so onGetTotalReceiptAmountDraft is called off the main thread. Sums
     * are kept in Float and can lose cents on large totals.
     */
    fun getTotalAmountOfReceiptsDraft(
        arrGullak: ArrayList<Gullak>,
        arrCashBook: ArrayList<CashBook>
    ) {

        GlobalScope.launch(Dispatchers.IO) {

            var receivedMoneyAmt = 0.0f
            var receivedMoneyAmtCount = 0

            var sentMoneyAmount = 0.0f
            var sentMoneyAmountCount = 0

            var receivedMMAmount = 0.0f
            var receivedMMAmountCount = 0

            var bankDepositAmount = 0.0f
            var bankDepositAmountCount = 0

            var ExpensePVAmount = 0.0f
            var ExpensePVAmountCount = 0

            var ibAmount = 0.0f
            var ibOutAmount = 0.0f
            var ibInAmount = 0.0f
            var ibInAmtCount = 0

            val x = arrayListOf<Gullak>()

            x.clear()

            // gullak entries take precedence; the cash book is only used when there are none
            if (arrGullak.size > 0) {
                x.addAll(arrGullak)

                for (p in x) {

                    if (p.slug == "CrcptG" || p.slug == "CrcptO") {
                        // An empty cr counts as zero, but the row is still counted. A non-numeric
                        // cr makes String.toFloat throw NumberFormatException, which ends the
                        // coroutine without a callback.
                        receivedMoneyAmt += if (!TextUtils.isEmpty(p.cr)) p.cr.toFloat() else 0.0f
                        receivedMoneyAmtCount++
                    } else if (p.slug == "Ctfr-IB") {

                        // Inward transfers are read from cr and outward ones from dr. ibAmount is
                        // the net of the two, and ibInAmtCount counts every inter-branch row
                        // whatever its direction.
                        if (!TextUtils.isEmpty(p.cashinout)) {
                            if (p.cashinout == "in") {
                                ibInAmount += if (!TextUtils.isEmpty(p.cr)) p.cr.toFloat() else 0.0f
                                ibAmount += if (!TextUtils.isEmpty(p.cr)) p.cr.toFloat() else 0.0f
                            } else if (p.cashinout == "out") {
                                ibAmount -= if (!TextUtils.isEmpty(p.dr)) p.dr.toFloat() else 0.0f
                                ibOutAmount += if (!TextUtils.isEmpty(p.dr)) p.dr.toFloat() else 0.0f
                            }
                        } else {
                            ibAmount += if (!TextUtils.isEmpty(p.cr)) p.cr.toFloat() else 0.0f
                        }
                        ibInAmtCount++
                    } else if (p.slug == "Ctfr-MM") {

                        // Unlike getTotalAmountOfMM, submitted, cancel-and-return and unknown
                        // statuses all add to the sent amount here.
                        if (p.status_slug == "submitted") {

                            sentMoneyAmount += p.amount.toFloat()
                            sentMoneyAmountCount++

                        } else if (p.status_slug == "cancel-and-return") {

                            sentMoneyAmount += p.amount.toFloat()
                            sentMoneyAmountCount++

                        } else if (p.status_slug == "received") {

                            receivedMMAmount += p.amount.toFloat()
                            receivedMMAmountCount++
                            continue

                        } else if (p.status_slug == "rejected") {
                            continue
                        } else {

                            sentMoneyAmount += p.amount.toFloat()
                            sentMoneyAmountCount++
                        }


                    } else if (p.slug == "CDB") {

                        bankDepositAmount += if (!TextUtils.isEmpty(p.dr)) p.dr.toFloat() else 0.0f
                        bankDepositAmountCount++

                    } else if (p.slug == "CexpPV" || p.slug == "CexpWB") {

                        ExpensePVAmount += if (!TextUtils.isEmpty(p.dr)) p.dr.toFloat() else 0.0f
                        ExpensePVAmountCount++
                    }

                }

            } else if (arrCashBook.size > 0) {

                // Mirrors the gullak loop, but reads the slug from transaction_type_slug. A change
                // to one loop must be repeated in the other.
                for (p in arrCashBook) {

                    if (p.transaction_type_slug == "CrcptG" || p.transaction_type_slug == "CrcptO") {
                        receivedMoneyAmt += if (!TextUtils.isEmpty(p.cr)) p.cr.toFloat() else 0.0f
                        receivedMoneyAmtCount++
                    } else if (p.transaction_type_slug == "Ctfr-IB") {

                        if (!TextUtils.isEmpty(p.cashinout)) {
                            if (p.cashinout == "in") {
                                ibInAmount += if (!TextUtils.isEmpty(p.cr)) p.cr.toFloat() else 0.0f
                                ibAmount += if (!TextUtils.isEmpty(p.cr)) p.cr.toFloat() else 0.0f
                            } else if (p.cashinout == "out") {
                                ibAmount -= if (!TextUtils.isEmpty(p.dr)) p.dr.toFloat() else 0.0f
                                ibOutAmount += if (!TextUtils.isEmpty(p.dr)) p.dr.toFloat() else 0.0f
                            }
                        } else {
                            ibAmount += if (!TextUtils.isEmpty(p.cr)) p.cr.toFloat() else 0.0f
                        }
                        ibInAmtCount++
                    } else if (p.transaction_type_slug == "Ctfr-MM") {

                        if (p.status_slug == "submitted") {

                            sentMoneyAmount += p.amount.toFloat()
                            sentMoneyAmountCount++

                        } else if (p.status_slug == "cancel-and-return") {

                            sentMoneyAmount += p.amount.toFloat()
                            sentMoneyAmountCount++

                        } else if (p.status_slug == "received") {

                            receivedMMAmount += p.amount.toFloat()
                            receivedMMAmountCount++
                            continue

                        } else if (p.status_slug == "rejected") {
                            continue
                        } else {

                            sentMoneyAmount += p.amount.toFloat()
                            sentMoneyAmountCount++
                        }


                    } else if (p.transaction_type_slug == "CDB") {

                        bankDepositAmount += if (!TextUtils.isEmpty(p.dr)) p.dr.toFloat() else 0.0f
                        bankDepositAmountCount++

                    } else if (p.transaction_type_slug == "CexpPV" || p.transaction_type_slug == "CexpWB") {

                        ExpensePVAmount += if (!TextUtils.isEmpty(p.dr)) p.dr.toFloat() else 0.0f
                        ExpensePVAmountCount++
                    }

                }

            }

            // The last two arguments are always zero. When both lists are empty, every total and
            // count is zero.
            dayCloseViewModel.onGetTotalReceiptAmountDraft(
                receivedMoneyAmt,
                receivedMoneyAmtCount,

                ibAmount,
                ibInAmtCount,

                sentMoneyAmount,
                sentMoneyAmountCount,

                receivedMMAmount,
                receivedMMAmountCount,

                bankDepositAmount,
                bankDepositAmountCount,

                ExpensePVAmount,
                ExpensePVAmountCount,

                ibInAmount,
                ibOutAmount,

                0.0f,
                0

            )

        }
    }
}
