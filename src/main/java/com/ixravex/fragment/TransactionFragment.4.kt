package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.adapter.ViewTransactionStatusAdapter
import com.ixravex.databinding.FragmentMytxBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.TransactionAllView
import com.ixravex.viewModel.TransactionAllViewModel
import java.text.DateFormat
import java.util.Date

/**
 * Fragment that narrows arrGullakSearch into arrGullak using the filter fields below. It then
 * hands the result to the view model and switches between the counts layout and the list.
 */
class TransactionFragment : BaseFragment<FragmentMytxBinding>(),
    TransactionAllView,
    OnFormListItemClick,
    OnFilterClick,
    OnItemClick,
    OnInteractionWithFragment,
    OnFragmentBackPressed, OnRefreshData, OnImageItemClick {

    /**
     * Parses fromDate, toDate and each row's date field. It must be assigned before filteredGullak
     * runs with a non-empty arrGullakSearch.
     */
    private lateinit var sdf : DateFormat

    /**
     * Must be assigned before filteredGullak is called, since updateArr is reached whether or not
     * any filtering happened.
     */
    lateinit var transactionAllViewModel: TransactionAllViewModel
    lateinit var viewTransactionListAdapter: ViewTransactionStatusAdapter

    /**
     * Only affects which of the counts and list layouts is shown after filtering.
     */
    private var fromFilter: Boolean = false

    /**
     * Compared with Gullak.menu_id. 0 leaves menu_id unfiltered.
     */
    private var transactionTypeId = 0
    /**
     * Compared with Gullak.payment_mode. 0 leaves payment_mode unfiltered.
     */
    private var paymentModeId = 0
    /**
     * Compared with Gullak.transaction_id, where 0 means no status filter. A positive value also
     * makes the list visible instead of the counts.
     */
    private var transactionStatusId = 0
    /**
     * Only read when choosing which layout to show. With transactionStatusId 0 it does not change
     * the result.
     */
    private var fromHome : Boolean = false
    /**
     * Used only while subMerchantId is 0.
     */
    private var parentMerchantId: Int = 0
    /**
     * When positive, this alone decides the merchant match and parentMerchantId is ignored.
     */
    private var subMerchantId: Int = 0
    /**
     * Only the value 13 is tested. It changes how transaction_id 10 rows pass the status filter.
     */
    private var newTransactionStatusId: Int = 0

    /**
     * Kept between calls. It is replaced only when both fromDate and toDate are non-empty.
     */
    private var fDate: Date? = null
    private var tDate: Date? = null

    /**
     * Compared with Gullak.payer_id. 0 leaves payer_id unfiltered.
     */
    private var supplierId: Int = 0
    /**
     * Compared with Gullak.dop_id. 0 leaves dop_id unfiltered.
     */
    private var dopId: Int = 0
    /**
     * An empty value accepts every fiscal_year on most paths; a non-empty one must match exactly.
     */
    private var fiscalYearName: String = ""
    /**
     * Must be text that sdf can parse. An unparseable value throws before any row is looked at.
     */
    private var fromDate: String = ""
    private var toDate: String = ""

    /**
     * Result list. filteredGullak clears and refills this same instance in place and passes it to
     * updateArr.
     */
    private var arrGullak = ArrayList<Gullak>()
    /**
     * Source for filtering. Its size and order are never changed here, but each element's date
     * field can be overwritten.
     */
    private var arrGullakSearch = ArrayList<Gullak>()

    /**
     * Filters the search results by date range, merchant, fiscal year and the selected filters,
     * then refreshes the list and the count views.
     */
    private fun filteredGullak() {
        // With an empty search list none of the filtering runs and arrGullak keeps its earlier
        // rows. The view model update and the visibility changes still follow.
        if (arrGullakSearch.size > 0) {

            // If either string is empty, fDate and tDate keep whatever an earlier call parsed, or
            // stay null if none did. Clearing only one bound therefore does not widen the range.
            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                // sdf must be assigned before this point. parse throws ParseException for text it
                // cannot read, and this call sits outside any try.
                fDate = sdf.parse(fromDate)
                tDate = sdf.parse(toDate)
            }

            // Zero in any of the five ids means that filter is off. The chain picks one branch for
            // the exact zero/positive pattern of the ids. Every branch applies the same date,
            // merchant and fiscal-year tests and differs only in which extra ids it compares. A
            // negative id matches no branch, so arrGullak is neither cleared nor refilled, and its
            // earlier content is what updateArr receives.
            if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId == 0 && supplierId == 0 && dopId == 0) {
                arrGullak.clear()
                // arrTempGullak is a new list holding the same Gullak references. The date
                // assigned below is written onto the objects in arrGullakSearch as well, and stays
                // there for later calls.
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)

                for (i in arrTempGullak.indices) {
                    val gullak = arrTempGullak[i]
                    // The try covers a single row. Both a failed parse and a null bound reaching
                    // the !! operators are caught below, and the loop moves on to the next row.
                    try {
                        // Each row's comparison date comes from the field its slug selects:
                        // receipt_date for CrcptG and CrcptO, deposit_date for CDB,
                        // date_of_transfer for Ctfr-MM, and expense_date for CexpPV and CexpWB.
                        // Any other slug keeps the date already stored on the object, which may
                        // come from an earlier call.
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        // Inclusive range test. The two equality checks accept a date that falls
                        // exactly on fDate or tDate. Otherwise the product of the two compareTo
                        // results is positive only when gullak.date lies strictly between the
                        // bounds. Example: fDate 1 Apr, tDate 30 Apr, date 15 Apr gives -1 * -1 =
                        // 1 and the row passes; date 5 May gives -1 * 1 = -1 and it fails. A
                        // reversed range (fDate 30 Apr, tDate 1 Apr) gives 1 * 1 for 15 Apr, so
                        // either order of bounds selects the same days. Equality here is
                        // Date.equals, which compares the exact millisecond value.
                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            // A positive subMerchantId takes precedence: the row must carry that
                            // sub_merchant_id, and merchant_id is not looked at. With
                            // subMerchantId 0, merchant_id must equal parentMerchantId. If both
                            // ids are 0, only rows whose merchant_id is 0 pass.
                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    arrGullak.add(gullak)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // The failing row is skipped. Rows already added to arrGullak stay.
                        e.printStackTrace()
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId == 0 && supplierId == 0 && dopId == 0) {
                // This loop and every later one has no try around it. A ParseException from
                // sdf.parse, or a null fDate or tDate reaching the !! operators, ends
                // filteredGullak at that row. In that case arrGullak holds only the rows added so
                // far, and updateArr and the view updates below are not reached.
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)

                for (i in arrTempGullak.indices) {
                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)

                    if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                        val isMerchant =
                            if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                        if (isMerchant) {
                            if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                // Beyond the shared date, merchant and fiscal-year tests, only
                                // menu_id is compared.
                                if (transactionTypeId == gullak.menu_id) {
                                    arrGullak.add(gullak)
                                }
                            }
                        }
                    }
                }
            } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId == 0 && supplierId == 0 && dopId == 0) {
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)

                for (i in arrTempGullak.indices) {

                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)

                    if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                        val isMerchant =
                            if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                        if (isMerchant) {
                            if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                // Beyond the shared tests, only payment_mode is compared.
                                if (paymentModeId == gullak.payment_mode) {
                                    arrGullak.add(gullak)
                                }
                            }
                        }
                    }
                }
            } else if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId > 0 && supplierId == 0 && dopId == 0) {
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)


                for (i in arrTempGullak.indices) {

                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)


                    // Rows with transaction_id 10 are split off from the rest. For them,
                    // newTransactionStatusId decides which test applies.
                    if (gullak.transaction_id != 10) {
                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionStatusId == gullak.transaction_id) {
                                        arrGullak.add(gullak)
                                    }
                                }
                            }
                        }

                    } else {
                        // With newTransactionStatusId 13, a transaction_id 10 row is kept only if
                        // getDraftDB() is true. transactionStatusId is not compared on this path.
                        if (newTransactionStatusId == 13) {

                            if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                val isMerchant =
                                    if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                if (isMerchant) {
                                    // This fiscal-year test has no empty check. Unlike the other
                                    // paths, an unset fiscalYearName does not accept every year
                                    // here; fiscal_year must equal it exactly.
                                    if (fiscalYearName == gullak.fiscal_year) {
                                        // Always true here, since this code is only reached when
                                        // transaction_id equals 10.
                                        if (10 == gullak.transaction_id) {
                                            if (gullak.getDraftDB()) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {

                            // Without 13, a transaction_id 10 row passes only when
                            // transactionStatusId is itself 10, the same comparison the other rows
                            // get.
                            if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                val isMerchant =
                                    if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                if (isMerchant) {
                                    if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId > 0 && supplierId == 0 && dopId == 0) {
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)


                for (i in arrTempGullak.indices) {

                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)


                    if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                        val isMerchant =
                            if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                        if (isMerchant) {
                            if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                if (transactionStatusId == gullak.transaction_id) {
                                    arrGullak.add(gullak)
                                }
                            }
                        }
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId == 0 && supplierId == 0 && dopId == 0) {
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)


                for (i in arrTempGullak.indices) {

                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)

                    if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                        val isMerchant =
                            if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                        if (isMerchant) {
                            if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                // Both menu_id and payment_mode must match.
                                if (transactionTypeId == gullak.menu_id) {
                                    if (paymentModeId == gullak.payment_mode) {
                                        arrGullak.add(gullak)
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId > 0 && supplierId == 0 && dopId == 0) {

                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)


                for (i in arrTempGullak.indices) {

                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)

                    if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                        val isMerchant =
                            if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                        if (isMerchant) {
                            if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                // Both menu_id and transaction_id must match. Rows with
                                // transaction_id 10 get no special handling in this branch.
                                if (transactionTypeId == gullak.menu_id) {
                                    if (transactionStatusId == gullak.transaction_id) {
                                        arrGullak.add(gullak)
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId > 0 && supplierId == 0 && dopId == 0) {
                arrGullak.clear()
                val arrTempGullak = ArrayList<Gullak>()
                arrTempGullak.addAll(arrGullakSearch)


                for (i in arrTempGullak.indices) {

                    val gullak = arrTempGullak[i]
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                        gullak.date = sdf.parse(gullak.receipt_date)
                    else if (gullak.slug == "CDB")
                        gullak.date = sdf.parse(gullak.deposit_date)
                    else if (gullak.slug == "Ctfr-MM")
                        gullak.date = sdf.parse(gullak.date_of_transfer)
                    else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                        gullak.date = sdf.parse(gullak.expense_date)

                    if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                        val isMerchant =
                            if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                        if (isMerchant) {
                            if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                // All three ids must match, in addition to the shared tests.
                                if (transactionTypeId == gullak.menu_id) {
                                    if (paymentModeId == gullak.payment_mode) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (supplierId > 0 && dopId > 0) {

                // From here on, supplierId and dopId select a group. Within each group,
                // transactionTypeId, paymentModeId and transactionStatusId pick the branch by the
                // same zero/positive pattern used above. In this group a row must match both
                // payer_id and dop_id.
                if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    // supplierId is compared with the row's payer_id.
                                    if (gullak.payer_id == supplierId) {
                                        if (gullak.dop_id == dopId) {
                                            arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    // menu_id, payer_id and dop_id must all match.
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (gullak.payer_id == supplierId) {
                                            if (gullak.dop_id == dopId) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    // payment_mode, payer_id and dop_id must all match.
                                    if (paymentModeId == gullak.payment_mode) {
                                        if (gullak.payer_id == supplierId) {
                                            if (gullak.dop_id == dopId) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId > 0) {

                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        // Same split as in the status-only branch without supplier or dop. Rows
                        // with transaction_id 10 go through the newTransactionStatusId test, and
                        // the payer_id and dop_id checks still apply on every path.
                        if (gullak.transaction_id != 10) {
                            if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                val isMerchant =
                                    if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                if (isMerchant) {
                                    if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            if (gullak.payer_id == supplierId) {
                                                if (gullak.dop_id == dopId) {
                                                    arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            if (newTransactionStatusId == 13) {

                                if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                    val isMerchant =
                                        if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                    if (isMerchant) {
                                        if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                            // As in the branch without supplier or dop,
                                            // transactionStatusId is not compared here; the draft
                                            // flag plus payer_id and dop_id decide.
                                            if (10 == gullak.transaction_id) {
                                                if (gullak.getDraftDB()) {
                                                    if (gullak.payer_id == supplierId) {
                                                        if (gullak.dop_id == dopId) {
                                                            arrGullak.add(gullak)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {

                                if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                    val isMerchant =
                                        if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                    if (isMerchant) {
                                        if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                            if (transactionStatusId == gullak.transaction_id) {
                                                if (gullak.payer_id == supplierId) {
                                                    if (gullak.dop_id == dopId) {
                                                        arrGullak.add(gullak)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId > 0) {

                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionStatusId == gullak.transaction_id) {
                                        if (gullak.payer_id == supplierId) {
                                            if (gullak.dop_id == dopId) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (paymentModeId == gullak.payment_mode) {
                                            if (gullak.payer_id == supplierId) {
                                                if (gullak.dop_id == dopId) {
                                                    arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId > 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            if (gullak.payer_id == supplierId) {
                                                if (gullak.dop_id == dopId) {
                                                    arrGullak.add(gullak)
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId > 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (paymentModeId == gullak.payment_mode) {
                                            if (transactionStatusId == gullak.transaction_id) {
                                                if (gullak.payer_id == supplierId) {
                                                    if (gullak.dop_id == dopId) {
                                                        arrGullak.add(gullak)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (supplierId > 0 && dopId == 0) {

                // Supplier only: payer_id must match and dop_id is not compared.
                if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (gullak.payer_id == supplierId) {
                                            // Added on the payer_id match alone, in addition to
                                            // the shared tests.
                                            arrGullak.add(gullak)
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (gullak.payer_id == supplierId) {
                                                arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (paymentModeId == gullak.payment_mode) {
                                        if (gullak.payer_id == supplierId) {
                                                arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId > 0) {

                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        // Same transaction_id 10 split, with payer_id compared on every path.
                        if (gullak.transaction_id != 10) {
                            if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                val isMerchant =
                                    if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                if (isMerchant) {
                                    if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            if (gullak.payer_id == supplierId) {
                                                    arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            if (newTransactionStatusId == 13) {

                                if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                    val isMerchant =
                                        if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                    if (isMerchant) {
                                        // This draft path compares no fiscal_year at all, so rows
                                        // from any year pass as long as the other tests hold.
                                        if (10 == gullak.transaction_id) {
                                            if (gullak.getDraftDB()) {
                                                if (gullak.payer_id == supplierId) {
                                                        arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {

                                if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                    val isMerchant =
                                        if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                    if (isMerchant) {
                                        if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                            if (transactionStatusId == gullak.transaction_id) {
                                                if (gullak.payer_id == supplierId) {
                                                        arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId > 0) {

                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionStatusId == gullak.transaction_id) {
                                        if (gullak.payer_id == supplierId) {
                                                arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (paymentModeId == gullak.payment_mode) {
                                            if (gullak.payer_id == supplierId) {
                                                    arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId > 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            if (gullak.payer_id == supplierId) {
                                                    arrGullak.add(gullak)
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId > 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (paymentModeId == gullak.payment_mode) {
                                            if (transactionStatusId == gullak.transaction_id) {
                                                if (gullak.payer_id == supplierId) {
                                                        arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (supplierId == 0 && dopId > 0) {

                // dop only: dop_id must match and payer_id is not compared.
                if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {

                                    // Added on the dop_id match alone, in addition to the shared
                                    // tests.
                                    if (gullak.dop_id == dopId) {
                                        arrGullak.add(gullak)
                                    }

                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {

                                        if (gullak.dop_id == dopId) {
                                            arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (paymentModeId == gullak.payment_mode) {

                                        if (gullak.dop_id == dopId) {
                                            arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId == 0 && transactionStatusId > 0) {

                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        // Same transaction_id 10 split, with dop_id compared on every path.
                        if (gullak.transaction_id != 10) {
                            if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                val isMerchant =
                                    if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                if (isMerchant) {
                                    if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                        if (transactionStatusId == gullak.transaction_id) {

                                            if (gullak.dop_id == dopId) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            if (newTransactionStatusId == 13) {

                                if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                    val isMerchant =
                                        if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                    if (isMerchant) {
                                        if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                            // This draft path, unlike the one in the status-only
                                            // branch, accepts every fiscal year when
                                            // fiscalYearName is empty.
                                            if (10 == gullak.transaction_id) {
                                                if (gullak.getDraftDB()) {

                                                    if (gullak.dop_id == dopId) {
                                                        arrGullak.add(gullak)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {

                                if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                                    val isMerchant =
                                        if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                                    if (isMerchant) {
                                        if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                            if (transactionStatusId == gullak.transaction_id) {

                                                if (gullak.dop_id == dopId) {
                                                    arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId == 0 && paymentModeId > 0 && transactionStatusId > 0) {

                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)


                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionStatusId == gullak.transaction_id) {

                                        if (gullak.dop_id == dopId) {
                                            arrGullak.add(gullak)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId == 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (paymentModeId == gullak.payment_mode) {
                                            if (gullak.dop_id == dopId) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId == 0 && transactionStatusId > 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (transactionStatusId == gullak.transaction_id) {
                                            if (gullak.dop_id == dopId) {
                                                arrGullak.add(gullak)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (transactionTypeId > 0 && paymentModeId > 0 && transactionStatusId > 0) {
                    arrGullak.clear()
                    val arrTempGullak = ArrayList<Gullak>()
                    arrTempGullak.addAll(arrGullakSearch)


                    for (i in arrTempGullak.indices) {

                        val gullak = arrTempGullak[i]
                        if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO")
                            gullak.date = sdf.parse(gullak.receipt_date)
                        else if (gullak.slug == "CDB")
                            gullak.date = sdf.parse(gullak.deposit_date)
                        else if (gullak.slug == "Ctfr-MM")
                            gullak.date = sdf.parse(gullak.date_of_transfer)
                        else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB")
                            gullak.date = sdf.parse(gullak.expense_date)

                        if ((gullak.date == fDate || gullak.date == tDate) || (fDate!!.compareTo(gullak.date) * gullak.date.compareTo(tDate!!) > 0)) {

                            val isMerchant =
                                if (subMerchantId > 0) subMerchantId == gullak.sub_merchant_id else parentMerchantId == gullak.merchant_id

                            if (isMerchant) {
                                if (TextUtils.isEmpty(fiscalYearName) || fiscalYearName == gullak.fiscal_year) {
                                    if (transactionTypeId == gullak.menu_id) {
                                        if (paymentModeId == gullak.payment_mode) {
                                            if (transactionStatusId == gullak.transaction_id) {
                                                if (gullak.dop_id == dopId) {
                                                    arrGullak.add(gullak)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs even when arrGullakSearch was empty or no branch was taken, so the view model then
        // receives arrGullak unchanged.
        transactionAllViewModel.updateArr(arrGullak)

        // viewTransactionListAdapter is lateinit. The check keeps notifyDataSetChanged from being
        // reached before it has been assigned.
        if (this::viewTransactionListAdapter.isInitialized) {
            // runOnUiThread runs the block immediately when already on the main thread and posts
            // it otherwise. With no attached activity, the safe call skips the block entirely.
            activity?.runOnUiThread {
                viewTransactionListAdapter.notifyDataSetChanged()
            }
        }

        // View changes must happen on the main thread. This block is queued after the adapter
        // notification above, so when both are posted they run in that order.
        activity?.runOnUiThread {

            // A positive transactionStatusId shows the list and hides the counts. A status of 0
            // shows the counts and hides the list in all three following cases, whatever
            // fromFilter and fromHome hold. The final else is therefore reached only for a
            // negative status.
            if (transactionStatusId > 0) {

                // requireView throws IllegalStateException if the fragment's view no longer exists
                // when this block runs. The null check covers only a layout that lacks this id.
                if (requireView().findViewById<FrameLayout?>(R.id.frList) != null)
                    requireView().findViewById<FrameLayout>(R.id.frList).visibility =
                        View.VISIBLE
                if (requireView().findViewById<LinearLayout?>(R.id.llCounts) != null)
                    requireView().findViewById<LinearLayout>(R.id.llCounts).visibility =
                        View.GONE

            } else if (transactionStatusId == 0 && !fromFilter && fromHome) {

                if (requireView().findViewById<LinearLayout?>(R.id.llCounts) != null)
                    requireView().findViewById<LinearLayout>(R.id.llCounts).visibility =
                        View.VISIBLE
                if (requireView().findViewById<FrameLayout?>(R.id.frList) != null)
                    requireView().findViewById<FrameLayout>(R.id.frList).visibility =
                        View.GONE

            } else if (transactionStatusId == 0 && fromFilter) {

                // Same outcome as the case above. fromHome plays no part once fromFilter is true.
                if (requireView().findViewById<LinearLayout?>(R.id.llCounts) != null)
                    requireView().findViewById<LinearLayout>(R.id.llCounts).visibility =
                        View.VISIBLE
                if (requireView().findViewById<FrameLayout?>(R.id.frList) != null)
                    requireView().findViewById<FrameLayout>(R.id.frList).visibility =
                        View.GONE

            } else if (transactionStatusId == 0 && !fromFilter) {

                if (requireView().findViewById<LinearLayout?>(R.id.llCounts) != null)
                    requireView().findViewById<LinearLayout>(R.id.llCounts).visibility =
                        View.VISIBLE
                if (requireView().findViewById<FrameLayout?>(R.id.frList) != null)
                    requireView().findViewById<FrameLayout>(R.id.frList).visibility =
                        View.GONE

            } else {

                // Only a negative transactionStatusId reaches this branch. It gives the same
                // layout as a positive one.
                if (requireView().findViewById<LinearLayout?>(R.id.llCounts) != null)
                    requireView().findViewById<LinearLayout>(R.id.llCounts).visibility =
                        View.GONE

                if (requireView().findViewById<FrameLayout?>(R.id.frList) != null)
                    requireView().findViewById<FrameLayout>(R.id.frList).visibility =
                        View.VISIBLE
            }
            // Runs after the visibility changes, on the main thread, on every call, including
            // calls where no filtering took place.
            filterCashBookCollapse()
        }
    }

}
