package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.ixravex.R
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import vi.pdfscanner.utils.AppUtility

class GullakViewModel(
    private val networkService: NetworkService,
    private val dbHelper: DBHelper,
) : BaseViewModel() {
    private var job: Job? = null
    /**
     * Must be assigned before any coroutine below reaches a catch block or a callback, otherwise
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var gullakView: GullakView


    /**
     * The unchecked cast is for response.data, which is assumed to hold Gullak entries.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getTransaction(
        slug: String, merchantId: Int, date: String,
        fromAddEdit: Boolean, gullak: Gullak, currentTime: String,
        subMenuId: Int, branch: Branch, paymentModeSlug: String,
        userId: Int, oldDate: String,
        oldTransactionSlug: String, oldAmount: String, isDelete: Boolean,
    ) {
        // Runs on the main dispatcher, so the network call must suspend rather than block, and the
        // catch handler can touch the loading state and the view directly.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetTransaction(
                    "", merchantId, 0, date, 0
                )

                // A false status skips the local sync but still recalculates the cash day in/out
                // from what is already stored.
                if (response.status) {
                    val list = response.data

                    updateTransactionByOrderId(
                        list as ArrayList<Gullak>,
                        fromAddEdit,
                        gullak, currentTime, subMenuId,
                        branch, paymentModeSlug,
                        userId, oldDate, oldTransactionSlug, oldAmount,
                        isDelete,
                    )

                } else {
                    getMerchantCashDayInOut(
                        fromAddEdit, gullak, currentTime, subMenuId, branch,
                        paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, isDelete
                    )
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    private fun updateTransactionByOrderId(
        gullakList: ArrayList<Gullak>,
        fromAddEdit: Boolean,
        gullak: Gullak,
        currentTime: String, subMenuId: Int,
        branch: Branch, paymentModeSlug: String, userId: Int,
        oldDate: String, oldTransactionSlug: String, oldAmount: String,
        isDelete: Boolean,
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                var x = 0
                for (orderById in gullakList) {
                    // The returned count is the number of local rows matched, which decides the
                    // insert below.
                    val countDB: Int =
                        dbHelper.updateTransactionOrderBy(
                            orderById.user_id, orderById.filter_merchant_id,
                            orderById.id, orderById.bill_book_balance
                        )
                    dbHelper.updateIBDateDr(
                        orderById.user_id,
                        orderById.filter_merchant_id, orderById.dr, orderById.id
                    )
                    dbHelper.updateIBDateCr(
                        orderById.user_id,
                        orderById.filter_merchant_id, orderById.cr, orderById.id
                    )
                    dbHelper.updateIBDateOrder(
                        orderById.user_id, orderById.filter_merchant_id,
                        orderById.date_order, orderById.id, orderById.invoice_file
                    )

                    // Only "Ctfr-IB" entries have their stored amount overwritten from the server
                    // copy.
                    if (orderById.slug == "Ctfr-IB") {
                        dbHelper.updateIBAmount(
                            orderById.user_id,
                            orderById.filter_merchant_id, orderById.amount, orderById.id
                        )
                    }

                    // Entries not yet stored locally are inserted
                    if (countDB < 1) {
                        dbHelper.insertGullakData(orderById)
                    }
                    x += 1

                }
                // Any exception in the loop jumps to the catch block, so this is reached only
                // after every entry was processed. An empty list gives 0 == 0 and still
                // recalculates.
                if (x == gullakList.size) {
                    getMerchantCashDayInOut(
                        fromAddEdit, gullak, currentTime, subMenuId,
                        branch, paymentModeSlug, userId, oldDate,
                        oldTransactionSlug, oldAmount, isDelete
                    )
                }
            } catch (e: Throwable) {
                gullakView.onHandleException(e, false)
            }

        }
    }


    fun updateCashBalance(userId: Int, merchantId: Int, balance: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.updateCashBalance(userId, merchantId, balance);
            } catch (e: Throwable) {
                gullakView.onHandleException(e, false)
            }

        }
    }

    fun updateBillBookBalance(userId: Int, merchantId: Int, formDate: String, isParent: Int, amount: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.getGullakDataToUpdateBalances(
                    userId,
                    merchantId,
                    isParent, formDate
                );
            } catch (e: Throwable) {
                gullakView.onHandleException(e, false)
            }
        }
    }

    private fun isValid(
        id: Int,
        amount: String,
        date: String,
        transactionStatusSlug: String,
        paymentModeId: Int,
        drAccountHeadId: Int,
        crAccountHeadId: Int,
        docFile: File?,
        openDate: String,
        context: Context,
        invoiceFile: String,
        remarkRefund: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
    ): Boolean {
        var msg = ""
        var fileSizeKb = 0.0
        if (docFile != null) {
            val fileSize = AppUtility.calculateFileSize(docFile.absolutePath)
            // Divides the reported size by 1024, e.g. 5120 becomes 5.0, which fails the "> 4"
            // check below.
            fileSizeKb = fileSize.toLong() / 1024.0
            Log.i("docsize", "" + Utils.roundOffDecimal(fileSizeKb))
        }

        // The checks run in order, and only the first failing one sets the message shown to the
        // user.
        if (TextUtils.isEmpty(amount))
            msg = Utils.getMsg("msg_empty_amount")
        else if (amount.toFloat() == 0f)
            msg = Utils.getMsg("msg_amount_more_then_zero")
        else if (TextUtils.isEmpty(date))
            msg = Utils.getMsg("msg_empty_date")
        else if (id == 0 && docFile == null)
            msg = Utils.getMsg("msg_select_file")
        else if (id > 0 && TextUtils.isEmpty(invoiceFile))
            msg = Utils.getMsg("msg_select_file")
        else if (fileSizeKb > 4)
            // Falls back to the bundled string resource when no message text is available under
            // this key.
            msg = if (!TextUtils.isEmpty(Utils.getMsg("msg_file_size")))
                Utils.getMsg("msg_file_size")
            else
                context.resources.getString(R.string.msg_file_size)
        else if (paymentModeId == 0)
            msg = Utils.getMsg("msg_select_payment_mode")
        else if (drAccountHeadId == 0)
            msg = Utils.getMsg("msg_select_dr_account_head")
        else if (crAccountHeadId == 0)
            msg = Utils.getMsg("msg_select_cr_account_head")
        else if (TextUtils.isEmpty(transactionStatusSlug))
            msg = Utils.getMsg("msg_select_transaction_status")
        else if (id == 0 && !TextUtils.isEmpty(openDate)) {
            if (transactionStatusSlug == "submitted" && date.compareTo(openDate) > 0)
                msg = Utils.getMsg("msg_can_not_entry_submitted")
        }

        if (!TextUtils.isEmpty(msg))
            gullakView.showMsg(msg)

        return TextUtils.isEmpty(msg)

    }

    //Delete
    fun deleteGullak(
        slug: String,
        gullak: Gullak,
        branch: Branch,
        oldAmount: String,
        userId: Int,
        oldDate: String,
    ) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                deleteFromGullak(gullak, branch, userId, oldDate, oldAmount)
            } catch (e: Throwable) {
                gullakView.onHandleException(e, false)
            }
        }
    }

    fun deleteFromGullak(
        gullak: Gullak,
        branch: Branch,
        userId: Int,
        oldDate: String,
        oldAmount: String,
    ) {
        // Draft entries go to the local cash book. Submitted, needs-clarity and approved entries
        // go to the live one. Any other status updates neither, but the entry is still deleted
        // below.
        if (gullak.status_slug == "draft") {
            insertCashBookOpenClose(
                branch,
                gullak,
                userId,
                oldAmount, isDelete = true,
                oldDate
            )
        } else if (gullak.status_slug == "submitted" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
            insertCashBookOpenCloseLive(
                branch,
                gullak,
                userId,
                oldAmount, isDelete = true,
                oldDate
            )
        }

        if (gullak.status_slug == "draft") {
            // An entry with no sub-merchant (0) is always treated as auto-sweep, so its amount
            // comes off the merchant draft balance.
            val is_auto_sweep =
                if (gullak.sub_merchant_id == 0) 1 else gullak.sub_branch_auto_sweep
            if (is_auto_sweep == 1)
                dbHelper.deductDraftBalance(
                    gullak.merchant_id,
                    gullak.user_id,
                    gullak.amount
                )
            else
                dbHelper.deductSubBranchDraftBalance(
                    gullak.sub_merchant_id,
                    gullak.user_id,
                    gullak.amount
                )
        }
        // Balances are adjusted before the row is removed. When called from deleteGullak, the
        // success callback runs on the IO dispatcher.
        dbHelper.deleteGullakData(gullak)
        gullakView.onSuccessUpdate()
    }
}
