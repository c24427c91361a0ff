package com.ixravex.fragment

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.databinding.FragmentFormListBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnImageItemClick
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.viewModel.FragmentFormListViewModel
import java.text.DateFormat
import java.util.Date

/**
 * Screen that lists gullak entries and narrows them by the filter values kept in the fields below;
 * it also takes filter, refresh, item click, back press, image click and user-status callbacks
 * through the interfaces it implements.
 */
class FormListFragment : BaseFragment<FragmentFormListBinding>(), FragmentFormListView,
    OnFilterClick, OnRefreshData, OnFormListItemClick, OnItemClick,
    OnInteractionWithFragment, OnFragmentBackPressed,
    OnImageItemClick, OnUserActiveInactive {

    /**
     * Accessed without a null check below, so it must be assigned before filterGullak runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var fragmentFormListViewModel: FragmentFormListViewModel
    /**
     * Output list. filterGullak clears and refills it from arrGullakSearch, then hands it to the
     * view model.
     */
    private var arrGullak = ArrayList<Gullak>()
    /**
     * Source set that every filter pass reads from. filterGullak never modifies it, so the filter
     * can be re-run with other values.
     */
    private var arrGullakSearch = ArrayList<Gullak>()
    /**
     * Date strings in the format sdf parses. The range applies only when both fromDate and toDate
     * are non-empty.
     */
    private var toDate: String = ""
    private var fromDate: String = ""
    /**
     * For the ids below, 0 means "no filter". A branch treats an id as active only when it is
     * greater than 0.
     */
    private var parentMerchantId: Int = 0
    private var subMerchantId: Int = 0
    private var transactionStatusId: Int = 0
    private var paymentModeId: Int = 0
    /**
     * An empty string means no fiscal-year filter. When set, it is compared to each entry's
     * fiscal_year with ==.
     */
    private var fiscalYearName: String = ""
    /**
     * Parsed from fromDate and toDate. These are fields, so they keep their last value until both
     * strings are non-empty again.
     */
    private var fDate: Date? = null
    private var tDate: Date? = null
    /**
     * Must be set before filterGullak runs. It parses both the range bounds and every entry's
     * receipt_date, so both must share its pattern.
     */
    private lateinit var sdf: DateFormat


    // Filters the search results of gullak entries by date, merchant, status, payment mode and
    // fiscal year, then passes the resulting list to the view model.
    private fun filterGullak() {

        // TextUtils.isEmpty is true for null or "". If either bound is empty, fDate and tDate are
        // not reset and keep their earlier values.
        if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {

            // DateFormat.parse(String) throws ParseException when the text does not match the
            // pattern. Nothing here catches it.
            fDate = sdf.parse(fromDate)
            tDate = sdf.parse(toDate)

        }


        // With an empty source, no branch runs. arrGullak keeps its previous contents and is still
        // passed on at the end.
        if (arrGullakSearch.size > 0) {

            /*-----Filtering sub merchant, date, transaction status-----*/
            if (subMerchantId > 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0) {

                // Each branch below first checks which filters are active (>0 or non-empty) and
                // which are unset (0 or empty). Only the first matching branch runs. If none
                // matches, arrGullak is left untouched.
                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    // Every entry is parsed, so one receipt_date that does not match sdf aborts
                    // the whole pass with ParseException.
                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    // Both merchant ids must be set for this branch, but entries are matched only
                    // on sub_merchant_id. The product is positive only when d lies strictly
                    // between the bounds. The else-if also admits d equal to either bound.
                    if (subMerchantId > 0 && (fDate!!.compareTo(d) * d.compareTo(tDate)) > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && transactionStatusId == arrGullakSearch[i].transaction_id
                    ) {

                        arrGullak.add(arrGullakSearch[i])

                    } else if (fDate != null && tDate != null && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null && ((fDate!!.compareTo(
                            d
                        ) * d.compareTo(tDate)) >= 0 && subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && transactionStatusId == arrGullakSearch[i].transaction_id)
                    ) {

                        arrGullak.add(arrGullakSearch[i])

                    }
                }

            }
            else if (subMerchantId > 0 && parentMerchantId > 0 && fDate == null && tDate == null && transactionStatusId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    // Matches on both merchant_id and sub_merchant_id, with no date or status
                    // check.
                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }
            else if (subMerchantId > 0 && parentMerchantId > 0 && fDate == null && tDate == null && transactionStatusId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }
            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate == null && tDate == null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    // With only a parent merchant chosen, entries that carry a sub merchant id are
                    // left out, because sub_merchant_id must be 0.
                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*---Filtering sub merchant, fiscal year----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate == null && tDate == null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    // parentMerchantId is 0 here, so entries are selected by sub merchant alone,
                    // whatever their merchant_id.
                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate == null && tDate == null && transactionStatusId == 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    // fiscal_year must equal fiscalYearName exactly, using String ==, which is
                    // case-sensitive.
                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*------parent merchant, fiscal year-----*/

            else if (parentMerchantId > 0 && subMerchantId == 0 && fDate == null && tDate == null && transactionStatusId == 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    // Unlike the parent-only branch above, this one does not require
                    // sub_merchant_id == 0.
                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-------sub merchant, fiscal year, transaction status-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*----parent merchant, fiscal year, transaction status-----*/

            else if (parentMerchantId > 0 && subMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-----sub merchant, transaction status, payment mode-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && arrGullakSearch[i].payment_mode == paymentModeId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-----parent merchant, transaction status, payment mode-----*/

            else if (parentMerchantId > 0 && subMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].payment_mode == paymentModeId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }



            /*-----sub merchant, fiscal year, transaction status, payment mode-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }



            /*-----parent merchant, fiscal year, transaction status, payment mode-----*/

            else if (parentMerchantId > 0 && subMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*----parent merchant, transaction status-----*/

            else if (parentMerchantId > 0 && subMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    // This branch requires sub_merchant_id == 0, so a parent filter with a status
                    // skips sub-merchant entries.
                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-------sub merchant, transaction status-----*/

            else if (parentMerchantId == 0 && subMerchantId > 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-----sub merchant, fiscal year, transaction status, payment mode-----*/

            else if (parentMerchantId == 0 && subMerchantId > 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-----parent merchant, transaction status-----*/

            else if (parentMerchantId > 0 && subMerchantId == 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-------sub merchant, transaction status-----*/

            else if (parentMerchantId == 0 && subMerchantId > 0 && fDate == null && tDate == null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && transactionStatusId == arrGullakSearch[i].transaction_id) {

                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-----parent merchant, date-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    // Each entry's receipt_date is parsed inside the loop. A null or badly
                    // formatted date throws here.
                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    // Inclusive range test. fDate.compareTo(d) * d.compareTo(tDate) > 0 when both
                    // factors have the same sign. Example: bounds 01 and 10, d = 05 gives
                    // (-1)*(-1) = 1 and is kept. d = 10 gives (-1)*0 = 0, so the explicit d ==
                    // tDate check is what admits the end day. Reversed bounds (from 10, to 01)
                    // also pass d = 05, as 1*1 = 1. The trailing null checks come after fDate!! is
                    // already used, so they do not guard it.
                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*-----sub merchant, date-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    // Same inclusive range test. parentMerchantId is 0, so only sub_merchant_id is
                    // compared.
                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*------parent merchant, date, fiscal year-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        // The fiscal year is checked only after the merchant and date tests pass.
                        // Both must hold for the entry to be added.
                        if (arrGullakSearch[i].fiscal_year == fiscalYearName) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------sub merchant, date, fiscal year-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].fiscal_year == fiscalYearName) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------parent merchant, date, fiscal year, payment mode-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        // Both the fiscal year and payment_mode must match. payment_mode is
                        // compared to paymentModeId as an Int.
                        if (arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------sub merchant, date, fiscal year, payment mode-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*-------parent merchant, date, payment mode-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*-------sub merchant, date, payment mode-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------parent merchant, date, transaction status, payment mode-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        // The status is matched through the entry's transaction_id field.
                        if (arrGullakSearch[i].transaction_id == transactionStatusId && arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------sub merchant, date, transaction status, payment mode-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].transaction_id == transactionStatusId && arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------parent merchant, date, fiscal year, transaction status, payment mode-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].transaction_id == transactionStatusId && arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------sub merchant, date, fiscal year, transaction status, payment mode-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId > 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].transaction_id == transactionStatusId && arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].payment_mode == paymentModeId) {

                            arrGullak.add(arrGullakSearch[i])

                        }
                    }


                }

            }


            /*------parent merchant, date, transaction status-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (transactionStatusId == arrGullakSearch[i].transaction_id) {

                            arrGullak.add(arrGullakSearch[i])
                        }
                    }


                }

            }


            /*------sub merchant, date, transaction status-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {

                        if (transactionStatusId == arrGullakSearch[i].transaction_id) {

                            arrGullak.add(arrGullakSearch[i])
                        }
                    }


                }

            }


            /*-----sub merchant, date-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId == 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        arrGullak.add(arrGullakSearch[i])

                    }


                }

            }


            /*------sub merchant, date, fiscal year, transaction status-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].transaction_id == transactionStatusId) {
                            arrGullak.add(arrGullakSearch[i])
                        }
                    }


                }

            }


            /*------parent merchant, date, fiscal year, transaction status-----*/

            else if (subMerchantId == 0 && parentMerchantId > 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isNotEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (parentMerchantId > 0 && arrGullakSearch[i].merchant_id == parentMerchantId && arrGullakSearch[i].sub_merchant_id == 0 && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {

                        if (arrGullakSearch[i].fiscal_year == fiscalYearName && arrGullakSearch[i].transaction_id == transactionStatusId) {
                            arrGullak.add(arrGullakSearch[i])
                        }
                    }


                }

            }


            /*------sub merchant, date, transaction status-----*/

            else if (subMerchantId > 0 && parentMerchantId == 0 && fDate != null && tDate != null && transactionStatusId > 0 && fiscalYearName.isEmpty() && paymentModeId == 0) {

                arrGullak.clear()

                for (i in 0 until arrGullakSearch.size) {

                    val d = sdf.parse(arrGullakSearch[i].receipt_date)


                    if (subMerchantId > 0 && arrGullakSearch[i].sub_merchant_id == subMerchantId && (d == fDate || d == tDate || fDate!!.compareTo(d) * d.compareTo(tDate) > 0) && fDate != null && tDate != null) {


                        if (transactionStatusId == arrGullakSearch[i].transaction_id) {

                            arrGullak.add(arrGullakSearch[i])
                        }
                    }


                }

            }

        }


        // requireView throws IllegalStateException if the fragment has no view yet or it has been
        // destroyed. So filterGullak may only run while the view exists.
        val rvForms = requireView().findViewById<RecyclerView>(R.id.rvForms)


        // Drops the RecyclerView's pooled row holders, so rows for the new list are created fresh
        // rather than taken from the pool.
        rvForms.recycledViewPool.clear()


        // Passes the field itself, not a new list. The next call to filterGullak clears and
        // refills this same object.
        fragmentFormListViewModel.updateGullakArr(arrGullak)

    }

}
