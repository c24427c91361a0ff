package com.ixravex.viewModel

import android.app.Application
import android.text.TextUtils
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.FragmentFormListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FragmentFormListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This is read from the worker thread when totals are reported. Reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentListView: FragmentFormListView


    private lateinit var job: Job

    // Totals the receipts by transaction type in the background and reports them to the view.
    fun getTotalAmountOfReceipts(arrCashBook: ArrayList<CashBook>, arrGullak: ArrayList<Gullak>, isChecker: Int, isOnline: Boolean) {
        // All the work, including the view callback at the end, runs on an IO worker thread, not
        // the main thread.
        GlobalScope.launch(Dispatchers.IO) {
       // The rows are copied into local lists when the coroutine starts. Changes the caller makes
       // to its lists after that are not summed.
       var arr_cash_book_value= arrayListOf<CashBook>()
        arr_cash_book_value.clear()
        if(arrCashBook.size>0){
        arr_cash_book_value.addAll(arrCashBook)}

        var arr_gullak_value = arrayListOf<Gullak>()
        arr_gullak_value.clear()
        if(arrGullak.size>0){
            arr_gullak_value.addAll(arrGullak)}

            // All totals are Float, which holds about 7 significant digits. Above 16,777,216,
            // adding 1 changes nothing.
            var crcpt_cr = 0f
            var crcpt_cr_count = 0
            var cash_in_bank_btw = 0f
            var cash_in_bank_btw_count = 0
            var momo_total = 0f
            var momo_total_count = 0
            var cash_in_bank_in = 0f
            var cash_in_bank_out = 0f
            var deposit_in_bank_btw = 0f
            var deposit_in_bank_btw_count = 0
            var cash_expenses_btw = 0f
            var cash_expenses_btw_count = 0
            var cash_momo = 0f
            var cash_momo_count = 0
            var momo_pending = 0f
            var momo_pending_count = 0

            // Only one source is summed. CashBook rows are used when online with checker 1, Gullak
            // rows when online with checker 0, and Gullak rows by simpler rules when offline. Any
            // other mix reports all zeros, for example online with checker 1 and an empty cash
            // book, or a checker value other than 0 or 1.
            if (isOnline && isChecker == 1 && arr_cash_book_value.size > 0) {
                for (cashBook in arr_cash_book_value) {

                    // When cashinout is set, "in" adds cr and "out" subtracts dr. Other values add
                    // nothing. The count rises only for rows without cashinout. Example: in cr
                    // "100", out dr "30" gives 70 with a count of 0.
                    if (cashBook.transaction_type_slug == "CrcptG" || cashBook.transaction_type_slug == "CrcptO") {
                        if (!TextUtils.isEmpty(cashBook.cashinout)) {
                            if (cashBook.cashinout == "in") {
                                // TextUtils.isEmpty treats both null and "" as empty, so a missing
                                // value counts as 0. A non-empty value that is not a number makes
                                // toFloat throw NumberFormatException. That ends the coroutine
                                // before the view gets any totals.
                                crcpt_cr = crcpt_cr + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                            }
                            if (cashBook.cashinout == "out") {
                                crcpt_cr = crcpt_cr - if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                            }
                        } else {
                            crcpt_cr = crcpt_cr + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                            crcpt_cr_count = crcpt_cr_count + 1
                        }
                    } else if (cashBook.transaction_type_slug == "Ctfr-IB") {
                        if (!TextUtils.isEmpty(cashBook.cashinout)) {
                            if (cashBook.cashinout == "in") {
                                cash_in_bank_btw = cash_in_bank_btw + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                                cash_in_bank_in = cash_in_bank_in + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f

                            }
                            if (cashBook.cashinout == "out") {
                                cash_in_bank_btw = cash_in_bank_btw - if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                                cash_in_bank_out = cash_in_bank_out + if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                            }
                        } else {
                            cash_in_bank_btw = cash_in_bank_btw + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                        }
                        cash_in_bank_btw_count = cash_in_bank_btw_count + 1
                    } else if (cashBook.transaction_type_slug == "Ctfr-MM") {
                        if (!TextUtils.isEmpty(cashBook.cashinout)) {
                            if (cashBook.cashinout == "in") {
                                momo_total = momo_total + if (!TextUtils.isEmpty(cashBook.amount)) cashBook.amount.toFloat() else 0f
                            }
                            if (cashBook.cashinout == "out") {
                                momo_total = momo_total - if (!TextUtils.isEmpty(cashBook.amount)) cashBook.amount.toFloat() else 0f
                            }

                        } else {
                            if (cashBook.status_slug == "submitted") {
                                momo_total = momo_total - if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                            } else if (cashBook.status_slug == "cancel-and-return") {
                                momo_total = momo_total + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                            } else if (cashBook.status_slug == "received") {
                                cash_momo = cash_momo + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                                cash_momo_count = cash_momo_count + 1
                                // A "received" row counts only toward cash_momo and
                                // cash_momo_count. The continue skips momo_total_count, so it is
                                // not counted twice.
                                continue
                            } else if (cashBook.status_slug == "pending") {
                                momo_pending = momo_pending + if (!TextUtils.isEmpty(cashBook.amount)) cashBook.amount.toFloat() else 0f
                                momo_pending_count = momo_pending_count + 1
                                // A "pending" row is kept apart in momo_pending, summed from
                                // amount rather than cr or dr, and is left out of
                                // momo_total_count.
                                continue
                            } else {
                                momo_total = momo_total + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                            }
                            momo_total_count = momo_total_count + 1
                        }
                    } else if (cashBook.transaction_type_slug == "CDB") {
                        if (!TextUtils.isEmpty(cashBook.cashinout)) {
                            if (cashBook.cashinout == "in") {
                                deposit_in_bank_btw = deposit_in_bank_btw + if (!TextUtils.isEmpty(cashBook.amount)) cashBook.amount.toFloat() else 0f
                            }
                            if (cashBook.cashinout == "out") {
                                deposit_in_bank_btw = deposit_in_bank_btw - if (!TextUtils.isEmpty(cashBook.amount)) cashBook.amount.toFloat() else 0f
                            }
                        } else {
                            deposit_in_bank_btw = deposit_in_bank_btw + if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                            deposit_in_bank_btw_count = deposit_in_bank_btw_count + 1
                        }
                    } else if (cashBook.transaction_type_slug == "CexpPV" || cashBook.transaction_type_slug == "CexpWB") {
                        if (!TextUtils.isEmpty(cashBook.cashinout)) {
                            if (cashBook.cashinout == "in") {
                                cash_expenses_btw = cash_expenses_btw + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                            }
                            if (cashBook.cashinout == "out") {
                                cash_expenses_btw = cash_expenses_btw - if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                            }
                        } else {
                            cash_expenses_btw = cash_expenses_btw + if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                            cash_expenses_btw_count = cash_expenses_btw_count + 1
                        }
                    }

                }

            } else if (isOnline && isChecker == 0 && arr_gullak_value.size > 0) {
                // Same rules as the CashBook branch, keyed on slug instead of
                // transaction_type_slug.
                for (gullak in arr_gullak_value) {
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO") {
                        if (!TextUtils.isEmpty(gullak.cashinout)) {
                            if (gullak.cashinout == "in") {
                                crcpt_cr = crcpt_cr + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                            }
                            if (gullak.cashinout == "out") {
                                crcpt_cr = crcpt_cr - if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                            }
                        } else {
                            crcpt_cr = crcpt_cr + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                            crcpt_cr_count = crcpt_cr_count + 1
                        }
                    } else if (gullak.slug == "Ctfr-IB") {
                        if (!TextUtils.isEmpty(gullak.cashinout)) {
                            if (gullak.cashinout == "in") {
                                cash_in_bank_btw = cash_in_bank_btw + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                                cash_in_bank_in = cash_in_bank_in + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f

                            }
                            if (gullak.cashinout == "out") {
                                cash_in_bank_btw = cash_in_bank_btw - if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                                cash_in_bank_out = cash_in_bank_out + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                            }
                        } else {
                            cash_in_bank_btw = cash_in_bank_btw + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                        }
                        cash_in_bank_btw_count = cash_in_bank_btw_count + 1
                    } else if (gullak.slug == "Ctfr-MM") {
                        if (!TextUtils.isEmpty(gullak.cashinout)) {
                            if (gullak.cashinout == "in") {
                                momo_total = momo_total + if (!TextUtils.isEmpty(gullak.amount)) gullak.amount.toFloat() else 0f
                            }
                            if (gullak.cashinout == "out") {
                                momo_total = momo_total - if (!TextUtils.isEmpty(gullak.amount)) gullak.amount.toFloat() else 0f
                            }
                        } else {
                            if (gullak.status_slug == "submitted") {
                                momo_total = momo_total - if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                            } else if (gullak.status_slug == "cancel-and-return") {
                                momo_total = momo_total + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                            } else if (gullak.status_slug == "received") {
                                cash_momo = cash_momo + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                                cash_momo_count = cash_momo_count + 1
                                continue
                            } else if (gullak.status_slug == "pending") {
                                momo_pending = momo_pending + if (!TextUtils.isEmpty(gullak.amount)) gullak.amount.toFloat() else 0f
                                momo_pending_count = momo_pending_count + 1
                                continue
                            } else {
                                momo_total = momo_total + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                            }
                            momo_total_count = momo_total_count + 1
                        }
                    } else if (gullak.slug == "CDB") {
                        if (!TextUtils.isEmpty(gullak.cashinout)) {
                            if (gullak.cashinout == "in") {
                                deposit_in_bank_btw = deposit_in_bank_btw + if (!TextUtils.isEmpty(gullak.amount)) gullak.amount.toFloat() else 0f
                            }
                            if (gullak.cashinout == "out") {
                                deposit_in_bank_btw = deposit_in_bank_btw - if (!TextUtils.isEmpty(gullak.amount)) gullak.amount.toFloat() else 0f
                            }
                        } else {
                            deposit_in_bank_btw = deposit_in_bank_btw + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                            deposit_in_bank_btw_count = deposit_in_bank_btw_count + 1
                        }
                    } else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB") {
                        if (!TextUtils.isEmpty(gullak.cashinout)) {
                            if (gullak.cashinout == "in") {
                                cash_expenses_btw = cash_expenses_btw + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                            }
                            if (gullak.cashinout == "out") {
                                cash_expenses_btw = cash_expenses_btw - if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                            }
                        } else {
                            cash_expenses_btw = cash_expenses_btw + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                            cash_expenses_btw_count = cash_expenses_btw_count + 1
                        }
                    }

                }
            } else {
                // Offline totals ignore cashinout except for Ctfr-IB, and never split Ctfr-MM by
                // status. So cash_momo, momo_pending and their counts always stay zero offline.
                if (!isOnline) {
                    if (arr_gullak_value.size > 0) {
                        for (gullak in arr_gullak_value) {
                            // Offline, every receipt row adds its cr and is counted, even when
                            // cashinout is set.
                            if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO") {
                                crcpt_cr = crcpt_cr + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                                crcpt_cr_count = crcpt_cr_count + 1
                            } else if (gullak.slug == "Ctfr-IB") {
                                if (!TextUtils.isEmpty(gullak.cashinout)) {
                                    if (gullak.cashinout == "in") {
                                        cash_in_bank_btw = cash_in_bank_btw + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                                        cash_in_bank_in = cash_in_bank_in + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                                    }
                                    if (gullak.cashinout == "out") {
                                        cash_in_bank_btw = cash_in_bank_btw - if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                                        cash_in_bank_out = cash_in_bank_out + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                                    }
                                } else {
                                    cash_in_bank_btw = cash_in_bank_btw + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                                }
                                cash_in_bank_btw_count = cash_in_bank_btw_count + 1
                            } else if (gullak.slug == "Ctfr-MM") {
                                // Offline, every Ctfr-MM row adds dr to momo_total, including
                                // submitted ones, which the online branches subtract.
                                momo_total = momo_total + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                                momo_total_count = momo_total_count + 1
                            } else if (gullak.slug == "CDB") {
                                deposit_in_bank_btw = deposit_in_bank_btw + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                                deposit_in_bank_btw_count = deposit_in_bank_btw_count + 1
                            } else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB") {
                                cash_expenses_btw = cash_expenses_btw + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                                cash_expenses_btw_count = cash_expenses_btw_count + 1
                            }
                        }
                    }
                }
            }
            // The arguments are matched to the view by position. The last pair passes the count
            // before the amount, unlike the amount-then-count pairs before it.
            fragmentListView.onGetTotalReceiptAmount(

                //crcpt_cr
                crcpt_cr,

                //crcpt_cr_count
                crcpt_cr_count,

                //cash_in_bank
                cash_in_bank_btw,

                //cash_in_bank_count
                cash_in_bank_btw_count,

                //MOMOtotal
                momo_total,

                //momo_total_count
                momo_total_count,

                cash_momo,

                //received_count
                cash_momo_count,

                //deposit_in_bank_btw
                deposit_in_bank_btw,

                //deposit_in_bank_btw_count
                deposit_in_bank_btw_count,

                //cash_expenses
                cash_expenses_btw,

                //cash_expenses_count
                cash_expenses_btw_count,

                cash_in_bank_in,

                cash_in_bank_out,

                momo_pending_count,

                momo_pending
            )

        }
    }

    fun onDestroy() {
        // The isInitialized check lets onDestroy run when no job was ever assigned, without
        // throwing.
        if (::job.isInitialized) {
            job.cancel()
        }
    }
}
