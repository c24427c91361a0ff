/*
 * Validates, saves and books cash entries and cash receipts for a branch, either uploading them as
 * multipart requests through networkService or storing them with dbHelper, and reports every
 * outcome through gullakView. A save starts at addOrEditGullak or addOrEditCashReceipt and passes
 * a validator. It then either computes the day's opening, closing and projected balance for the
 * view to check, or goes straight to addOrEditInDB or addOrEditCashReceiptInDB, which build the
 * Gullak row and choose the online or local path. insertDataInGullak starts the follow-up chain:
 * store the row, resync the day's server entries, refresh the day cash in/out table, then let
 * addBalances, editBalances or deleteFromGullak adjust draft balances and the monthly opening and
 * closing cash-book rows. Nearly all work runs in GlobalScope coroutines, so steps of one chain
 * can overlap, and job keeps only the most recent launch that assigned it, which is all onDestroy
 * can cancel.
 */
package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.DayOfMonth
import com.ixravex.model.PettyCashItem
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import vi.pdfscanner.utils.AppUtility

// Records a cash book open/close entry for a gullak and adjusts the related opening and closing balances.
// Live cash-book insertion logic, which decides how an opening and closing
// balance row is created or adjusted for a gullak entry.
/**
 * Keeps cash-book and draft-balance bookkeeping in step with saved entries. Storage goes through
 * dbHelper and feedback through gullakView.
 *
 * Validates a gullak entry and either saves it directly or first loads the day's cash balances so
 * the view can check the new balance before saving.
 *
 * Builds Gullak rows from form input and writes them through dbHelper. gullakView is lateinit, so
 * it must be set before addOrEditInDB or insertDataInGullak runs, or the first access throws.
 *
 * Builds, validates and saves cash receipts as Gullak rows, reporting through gullakView.
 */
class GullakViewModel(
        val networkService: NetworkService,
        val dbHelper: DBHelper,
        baseView: BaseView
) : BaseViewModel(networkService, dbHelper, baseView) {
    /**
     * Day-first text form. updateDayBalances uses it to turn the year-first gullak.currentDate
     * back into dd-MM-yyyy before asking Utils for the fiscal year.
     */
    var sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    /**
     * Year-first pattern, used only to parse gullak.currentDate in updateDayBalances. Text in
     * another shape makes parse throw, and that method's catch reports it.
     */
    var sdfDD: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
  /**
   * Holds whichever coroutine was launched last by a method that assigns it: the live upload
   * wrappers, getTransaction, the cash-book and day IO fetches, and setPastDayViewLimits. Each
   * assignment replaces the previous one, so onDestroy can cancel only that latest launch.
   */
  lateinit var job: Job

    /**
     * The base view passed to the constructor is cast once here, so a view that does not implement
     * GullakView makes construction throw ClassCastException. Every callback below goes through
     * this reference.
     */
    var gullakView: GullakView = baseView as GullakView

    /**
     * Shared counter written only by insertMerchantCashDayIO, which resets it to zero and counts
     * day IO rows. Two overlapping runs of that method would share it.
     */
    var count = 0
    /**
     * Paging start for the cash-book fetch. getCashBook and getCashBookForDayBookUpdate store
     * their argument here and the launched coroutine reads it back, so a second call made before
     * the request is sent changes the value the first one uses.
     */
    private var startCashBook = 0
    /**
     * Written only through updateGullak with postValue, so any thread may publish a Gullak and
     * observers receive it on the main thread.
     */
    private val mutableGullak = MutableLiveData<Gullak>()
    /**
     * Read-only face of mutableGullak for observers; it holds no value until updateGullak is first
     * called.
     */
    val liveDataGullak: LiveData<Gullak> = mutableGullak

    /**
     * Uploads one entry through the gullak add or edit endpoint. Each scalar argument becomes a
     * text/plain multipart field, and the invoice is attached as an image part plus a path field.
     * The entry is added when the subscription, HO subscription and net balance flags are all 1
     * and the entry is new or has a picked regular file; otherwise it is edited. On success the
     * response goes to ApplyAddGullakResult or ApplyEditGullakResult on the IO dispatcher. On
     * failure, loading stops and onFailed gets the server message and code.
     */
    fun addOrEditGullakInLive(
        id: Int,
        slug: String,
        merchantId: Int,
        subMerchantId: Int,
        amount: String,
        receiptDate: String,
        transactionStatusId: Int,
        hoId: Int,
        reasonListId: Int,
        oldDrHeadId: Int,
        oldDrHeadName: String,
        oldCrHeadId: Int,
        oldCrHeadName: String,
        paymentModeId: Int,
        gullak: Gullak,
        accountHeadId: Int,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: String,
        refundRemark: String,
        context: Context,
        docFile: File?,
        isSubscribe: Int,
        netAmountBal: Float,
        netBalEdit: String,
        hoSubscribe: Int,
        netBalance: Int,
        currentTime: String,
        subMenuId: Int,
        branch: Branch?,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        draftDb: Boolean,
        transactionStatusSlug: String?
    ) {
        // Runs on the Main dispatcher with the whole body in one try. A throw from any toFloat, !!
        // or request call below ends in the catch, which stops loading and reports the throwable.
        GlobalScope.launch(Dispatchers.Main) {
            try {

                // Both branches yield the decimal text of id, so a new entry sends "0" and an
                // existing one sends its own number.
                val idPart = (if (id == 0) "0" else id.toString())
                    .toRequestBody("text/plain".toMediaTypeOrNull())
                val slugPart = slug.toRequestBody("text/plain".toMediaTypeOrNull())
                // From here on, merchantId names this RequestBody, not the Int parameter. The same
                // shadowing happens below for dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount
                // and refundRemark.
                val merchantId =
                    merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val subMerchantPart =
                    subMerchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                // amount and receiptDate are sent exactly as given, with no parsing, so the server
                // receives the form text unchanged.
                val amountPart = amount.toRequestBody("text/plain".toMediaTypeOrNull())
                val receiptDatePart = receiptDate.toRequestBody("text/plain".toMediaTypeOrNull())
                val transactionStatusPart = transactionStatusId.toString()
                    .toRequestBody("text/plain".toMediaTypeOrNull())

                // hoId and reasonListId are sent by both the add and the edit request.
                val hoIdPart =
                    hoId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val reasonListIdPart =
                    reasonListId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                // The previous debit and credit head id and name parts are built on every call,
                // but only the edit request sends them.
                var oldDrHeadIdPart =
                    oldDrHeadId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                var oldDrHeadNamePart =
                    oldDrHeadName.toRequestBody("text/plain".toMediaTypeOrNull())

                var oldCrHeadIdPart =
                    oldCrHeadId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                var oldCrHeadNamePart =
                    oldCrHeadName.toRequestBody("text/plain".toMediaTypeOrNull())

                val paymentModePart =
                    paymentModeId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                // Debit and credit heads, remarks and types are read from the gullak object, not
                // from separate parameters, so the caller must have filled them on the row before
                // calling.
                val drAccountHeadPart = gullak.dr_account_head.toString()
                    .toRequestBody("text/plain".toMediaTypeOrNull())
                val crAccountHeadPart = gullak.cr_account_head
                    .toString()
                    .toRequestBody("text/plain".toMediaTypeOrNull())
                val accountHeadIdPart =
                    accountHeadId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val remarkMakerPart =
                    gullak.remark_maker.toRequestBody("text/plain".toMediaTypeOrNull())
                val remarkPart = gullak.remark.toRequestBody("text/plain".toMediaTypeOrNull())

                val dopAmtId =
                    dopAmtId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val dopAmtTypeId =
                    dopAmtTypeId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                val drCrAmtFlag =
                    drCrAmtFlag.toRequestBody("text/plain".toMediaTypeOrNull())
                val dopJsonAmount =
                    dopJsonAmount.toRequestBody("text/plain".toMediaTypeOrNull())

                val refundRemark =
                    refundRemark.toRequestBody("text/plain".toMediaTypeOrNull())

                // Both start empty, and the branches below fill them from docFile and
                // gullak.invoice_file. If docFile is null and gullak.invoice_file is empty,
                // invoiceImageFile stays null, so the !! in either request call throws and the
                // catch reports it.
                var invoiceFile: RequestBody? = null
                var invoiceImageFile: MultipartBody.Part? = null

                val imageFile = Utils.saveBitmapToFile(context)

                if (docFile != null) {
                    invoiceImageFile = MultipartBody.Part.createFormData(
                        "invoice_file", docFile.name,
                        docFile.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                    // Uses the picked file's absolute path, falling back to the stored
                    // invoice_file only when that path text is empty.
                    invoiceFile = (
                        if (!TextUtils.isEmpty(docFile.absolutePath)) {
                            docFile.absolutePath
                        } else {
                            gullak.invoice_file
                        }
                    ).toRequestBody("text/plain".toMediaTypeOrNull())
                } else {
                    if (!TextUtils.isEmpty(gullak.invoice_file)) {
                        invoiceFile = gullak.invoice_file
                            .toRequestBody("text/plain".toMediaTypeOrNull())
                        invoiceImageFile = MultipartBody.Part.createFormData(
                            "invoice_file", "",
                            "".toRequestBody("image/*".toMediaTypeOrNull())
                        )
                    }
                }

                // Extra document parts go into this list; Utils.createMultiPart builds them from
                // the file.
                val multiPartList = ArrayList<MultipartBody.Part>()
                multiPartList.clear()

                // A new entry under subscription always uploads the picked file's parts. docFile!!
                // throws if no file was picked; the validators reject a new entry without a
                // document before this point.
                if (gullak.id == 0 && isSubscribe == 1) {
                    multiPartList.addAll(Utils.createMultiPart(docFile!!))
                } else {
                    // This check replaces the invoiceFile set above. A stored invoice_file without
                    // "https" counts as a local file, so a picked document is uploaded again and the
                    // text field is sent empty. A remote URL, no subscription, or no picked
                    // document is sent back unchanged.
                    if (isSubscribe == 1 && !gullak.invoice_file.contains("https") && docFile != null) {
                        multiPartList.addAll(Utils.createMultiPart(docFile))
                        invoiceFile = "".toRequestBody("text/plain".toMediaTypeOrNull())
                    } else {
                        invoiceFile = gullak.invoice_file
                            .toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                }

                // Debit and credit type text is sent as stored on the row.
                val drType =
                    gullak.dr_type.toRequestBody("text/plain".toMediaTypeOrNull())
                val crType =
                    gullak.cr_type.toRequestBody("text/plain".toMediaTypeOrNull())
                // A new entry sends netAmountBal as float text, so 1500f becomes "1500.0". An edit
                // sends netBalEdit unchanged: the newBalance worked out by editGullakDB, or ""
                // when the call came from addGullakInDB.
                val netBalancePart = (
                    if ((gullak.id == 0)) netAmountBal.toString() else netBalEdit
                ).toRequestBody("text/plain".toMediaTypeOrNull())

                // a new entry, or an existing one with a new document file, is added; anything else is edited
                if (isSubscribe == 1 && hoSubscribe == 1 && netBalance == 1 &&
                    (id == 0 || (id > 0 && docFile != null && docFile.isFile))
                ) {
                    // The add path requires isSubscribe, hoSubscribe and netBalance all equal to
                    // 1. An edited entry qualifies only when docFile is an existing regular file,
                    // so a path to a missing file goes down the edit path. The add request carries
                    // the image part but not the invoiceFile text part, and none of the previous
                    // head fields.
                    Log.i("cbMode3", "add")
                    val addGullakResponse = networkService.requestToAddGullak(
                        idPart,
                        slugPart,
                        merchantId,
                        subMerchantPart,
                        amountPart,
                        receiptDatePart,
                        transactionStatusPart,
                        hoIdPart,
                        paymentModePart,
                        drAccountHeadPart,
                        crAccountHeadPart,
                        remarkMakerPart,
                        accountHeadIdPart,
                        drType,
                        crType,
                        invoiceImageFile!!,
                        remarkPart,
                        netBalancePart,
                        multiPartList,
                        reasonListIdPart,
                        dopAmtId,
                        dopAmtTypeId,
                        drCrAmtFlag,
                        dopJsonAmount,
                        refundRemark
                    )
                    if (addGullakResponse.status) {
                        // Success callbacks run on the IO dispatcher, unlike the failure
                        // callbacks, which stay on Main. onGullakSuccess must switch
                        // threads itself before touching views.
                        GlobalScope.launch(Dispatchers.IO) {
                            // This block now runs on a background thread
                            Log.i("cbMode3", "true")
                            // ApplyAddGullakResult is built with this view model and the save
                            // context, then invoked with the response. This runs in its own
                            // GlobalScope coroutine, so a throw here, including branch!! on a null
                            // branch, is not caught by the catch of the outer launch.
                            ApplyAddGullakResult(this@GullakViewModel, docFile, gullak, receiptDate, currentTime,
                                subMenuId, branch!!, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount)(addGullakResponse)
                            Log.i("dataIs", "" + addGullakResponse)
                        }
                    } else if (addGullakResponse.error == 701) {
                        // Both failure branches do the same thing: stop the loading state and pass
                        // the server message and error code to onFailed.
                        setIsLoading(false)
                        gullakView.onFailed(
                            addGullakResponse.message,
                            addGullakResponse.error
                        )
                    } else {
                        setIsLoading(false)
                        gullakView.onFailed(
                            addGullakResponse.message,
                            addGullakResponse.error
                        )
                    }
                } else {
                    // The edit request sends both the invoiceFile text part and the image part,
                    // each dereferenced with !!, plus the previous debit and credit head ids and
                    // names. Unlike the add request, it needs a non-null image part even when the
                    // entry keeps its stored file.
                    val editGullakResponse = networkService.requestToEditGullak(
                        idPart,
                        slugPart,
                        merchantId,
                        subMerchantPart,
                        amountPart,
                        receiptDatePart,
                        transactionStatusPart,
                        hoIdPart,
                        paymentModePart,
                        drAccountHeadPart,
                        crAccountHeadPart,
                        remarkMakerPart,
                        accountHeadIdPart,
                        drType,
                        crType,
                        invoiceFile!!,
                        remarkPart,
                        netBalancePart,
                        invoiceImageFile!!,
                        multiPartList,
                        reasonListIdPart,
                        dopAmtId,
                        dopAmtTypeId,
                        drCrAmtFlag,
                        dopJsonAmount,
                        refundRemark,
                        oldDrHeadIdPart,
                        oldDrHeadNamePart,
                        oldCrHeadIdPart,
                        oldCrHeadNamePart
                    )

                    if (editGullakResponse.status) {
                        // As on the add path, success is applied on IO in a separate coroutine
                        // that the catch below does not cover.
                        GlobalScope.launch(Dispatchers.IO) {
                            // This block now runs on a background thread
                            Log.i("cbMode3", "true")
                            // A null transactionStatusSlug becomes an empty string for
                            // ApplyEditGullakResult. draftDb is passed here, where the add path
                            // passes docFile instead.
                            ApplyEditGullakResult(this@GullakViewModel, draftDb, gullak, transactionStatusSlug ?: "", currentTime,
                                subMenuId, branch!!, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount)(editGullakResponse)
                            Log.i("dataIs", "" + editGullakResponse)
                        }
                    } else if (editGullakResponse.error == 701) {
                        setIsLoading(false)
                        gullakView.onFailed(
                            editGullakResponse.message,
                            editGullakResponse.error
                        )
                    } else {
                        setIsLoading(false)
                        gullakView.onFailed(
                            editGullakResponse.message,
                            editGullakResponse.error
                        )
                    }
                }
            } catch (throwable: Throwable) {
                // The exception handler is called twice: first with its default second argument,
                // then with true.
                setIsLoading(false)
                gullakView.onHandleException(throwable)
                gullakView.onHandleException(throwable, true)
            }
        }
    }

    /**
     * Looks up the user's stored menus and reports the is_net_balance flag of the first sub-menu
     * whose id equals subMenuId, then leaves both loops. No match means no callback at all. A menu
     * with a null sub_menu list throws at !! and ends in the catch.
     */
    fun isSubscribeForMenu(userId: Int, subMenuId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val user = dbHelper.getUser(userId)
                var isFound = false
                for (menu in user.menu) {
                    // The inner loop variable reuses the name menu and hides the outer one inside
                    // this loop.
                    for (menu in menu.sub_menu!!) {
                        if (subMenuId == menu.sub_menu_id) {
                            gullakView.onIsSubscribeForMenu(menu.is_net_balance)
                            isFound = true
                            break
                        }
                    }
                    if (isFound) {
                        break
                    }
                }
            } catch (ex: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(ex, true)
            }
        }
    }

    /**
     * Hands the lookup for slug to GetPaymentModeTask and runs it on the IO dispatcher; this
     * method itself reports nothing.
     */
    fun getPaymentMode(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            GetPaymentModeTask(this@GullakViewModel, slug).run()
        }
    }

    /**
     * Replaces the stored payment modes with paymentModeList, then reloads those for slug once
     * every insert has returned a non-empty result. Storage goes through the application
     * component's DBHelper rather than the dbHelper field, while the reload reads through
     * dbHelper.
     */
    internal fun savePaymentModeInDB(paymentModeList: ArrayList<PaymentMode>, slug: String) {
        val helper: DBHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Delete-then-insert: the table is empty between these steps, so a failure
                // part-way leaves only the rows inserted so far. Failures are only printed.
                helper.deletePaymentMode()
                var count = 0
                val size = paymentModeList.size
                for (paymentMode in paymentModeList) {
                    val insertResult = helper.insertPaymentMode(paymentMode)
                    if (!insertResult.isEmpty()) {
                        count++
                    }
                    // Checked inside the loop, so the reload fires right after the last successful
                    // insert. An empty list, or any insert returning an empty result, means it
                    // never fires and the view hears nothing.
                    if (size == count) {
                        getPaymentModeFromDB(slug)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Reads the payment modes for slug and hands them to onGetPaymentMode, stopping loading either
     * way. The cast throws if the DAO returns some other List type, and that ends in
     * onHandleException with false.
     */
    internal fun getPaymentModeFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val paymentModeList = dbHelper.getPaymentModeBySlug(slug) as ArrayList<PaymentMode>
                setIsLoading(false)
                gullakView.onGetPaymentMode(paymentModeList)
            } catch (ex: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(ex, false)
            }
        }
    }

    /**
     * Reads the stored account-head assignment for slug and passes it to the view; loading stops
     * on both success and failure.
     */
    internal fun getAccountHeadAssignmentFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val accountHeadAssignment = dbHelper.getAccountHeadAssignmentBySlugDOP(slug)
                setIsLoading(false)
                gullakView.onGetAccountHeadAssignmentDOP(accountHeadAssignment)
            } catch (ex: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(ex, false)
            }
        }
    }

    /**
     * Turns loading on and runs GetAccountHeadAssignmentsTask with slug and hoId on the IO
     * dispatcher.
     */
    fun getAccountHeadAssignments(slug: String, hoId: Int, merchantId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            GetAccountHeadAssignmentsTask(this@GullakViewModel, slug, hoId).run()
        }
    }

    /**
     * Clears all stored assignments, then inserts the new list one row at a time. Success gives no
     * callback. A failure stops loading and reports, leaving whatever rows were inserted before
     * it.
     */
    internal fun saveAccountHeadAssignmentInDB(arrAccountHead: ArrayList<AccountHeadCrDrDOP>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteAccountHeadAssignmentDOP()
                for (accountHeadCrDr in arrAccountHead) {
                    dbHelper.insertAccountHeadAssignmentDOP(accountHeadCrDr)
                }
            } catch (ex: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(ex, false)
            }
        }
    }

    // Updates the cash book and the draft balances after a new cash entry has been saved.
    fun addBalances(
        gullak: Gullak,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String
    ) {

        // An offline draft gets its creation time, menu id and cr amount stamped on the object
        // before the cash-book step, so insertCashBookOpenClose and any later save see them.
        if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
            gullak.created_at = currentTime
            gullak.menu_id = subMenuId
            gullak.cr = gullak.amount
        }
        // Only cash entries touch the cash book. Drafts go to insertCashBookOpenClose and
        // submitted ones to the Live variant; anything else just reports success. An empty old
        // amount is passed because the entry is new.
        if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {

            // Runs before the draft balance below is raised, so any balance read while seeding a
            // new month row does not yet include this entry.
            insertCashBookOpenClose(
                branch,
                gullak,
                userId,
                "",
                false,
                oldDate
            )
        } else if (gullak.status_slug == "submitted" && paymentModeSlug == "cash") {
            insertCashBookOpenCloseLive(
                branch,
                gullak,
                userId,
                "",
                false,
                oldDate
            )
        } else gullakView.onSuccessUpdate()

        // Drafts paid in cash also raise a draft balance by the entry amount. With autoSwipe1
        // equal to 1 or 0, the merchant's balance (merchant_id) is raised; any other value raises
        // the sub-branch balance (sub_merchant_id). created_at is reset to currentTime here
        // whether or not the device is online.
        if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {

            gullak.created_at = currentTime
            if (gullak.autoSwipe1 == 1) {
                dbHelper.addDraftBalance(
                    gullak.merchant_id,
                    gullak.user_id,
                    gullak.amount
                )
            } else if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
                dbHelper.addDraftBalance(
                    gullak.merchant_id,
                    gullak.user_id,
                    gullak.amount
                )
            } else if (gullak.autoSwipe1 == 0) {
                dbHelper.addDraftBalance(
                    gullak.merchant_id,
                    gullak.user_id,
                    gullak.amount
                )
            } else {
                dbHelper.addSubBranchDraftBalance(
                    gullak.sub_merchant_id,
                    gullak.user_id,
                    gullak.amount
                )
            }
        }
    }

    // Updates the cash book and the draft balances after a cash entry has been edited,
    // taking the previous status and amount into account.
    fun editBalances(
        gullak: Gullak,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String
    ) {
        // A cash entry that is a draft now, or was a draft before and changed status, is booked in
        // the offline draft cash book with the old amount. isDelete false makes that method report
        // success itself.
        if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {

            insertCashBookOpenClose(
                branch,
                gullak,
                userId,
                oldAmount,
                false,
                oldDate
            )
        } else if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug && paymentModeSlug == "cash") {

            // For example, a draft of 500 submitted as 500 takes this branch, so the offline draft
            // cash book, not the live one, is adjusted for it.
            insertCashBookOpenClose(
                branch,
                gullak,
                userId,
                oldAmount,
                false,
                oldDate
            )
        } else if ((gullak.status_slug == "submitted" ||
                    gullak.status_slug == "needs-clarity" ||
                    gullak.status_slug == "approved") && paymentModeSlug == "cash"
        ) {
            // Reached only when the entry was not a draft before. Statuses outside these three
            // skip the cash book and just report success.
            insertCashBookOpenCloseLive(
                branch,
                gullak,
                userId,
                oldAmount,
                false,
                oldDate
            )
        } else gullakView.onSuccessUpdate()

        // Draft balances change only for cash entries, and only in two cases: a draft left draft
        // status, or the status stayed the same. An entry moving between non-draft statuses
        // changes no draft balance.
        if (paymentModeSlug == "cash") {

            // A draft that changed status: remove its old amount from the draft balance.
            if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug) {

                // Whatever the new amount, the deduction equals the old amount: old 500 and new
                // 700 deducts "500", and old 500 and new 300 deducts "500.0". An autoSwipe1 of 1
                // or 0 deducts from the merchant's draft balance; any other value deducts from the
                // sub-branch's.
                if (oldAmount.toFloat() == gullak.amount.toFloat()) {
                    if (gullak.autoSwipe1 == 1) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            gullak.amount
                        )
                    } else if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            gullak.amount
                        )
                    } else if (gullak.autoSwipe1 == 0) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            gullak.amount
                        )
                    } else {
                        dbHelper.deductSubBranchDraftBalance(
                            gullak.sub_merchant_id,
                            gullak.user_id,
                            gullak.amount
                        )
                    }
                } else if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                    // The merchant paths pass the old amount reformatted as float text, while the
                    // sub-branch path passes the text as typed.
                    if (gullak.autoSwipe1 == 1) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            (oldAmount.toFloat()).toString()
                        )
                    } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            (oldAmount.toFloat()).toString()
                        )
                    } else if (gullak.autoSwipe1 == 0) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            (oldAmount.toFloat()).toString()
                        )
                    } else {
                        dbHelper.deductSubBranchDraftBalance(
                            gullak.sub_merchant_id,
                            gullak.user_id,
                            oldAmount
                        )
                    }
                } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                    if (gullak.autoSwipe1 == 1) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            oldAmount
                        )
                    } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            oldAmount.toString()
                        )
                    } else if (gullak.autoSwipe1 == 0) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            oldAmount.toString()
                        )
                    } else {
                        dbHelper.deductSubBranchDraftBalance(
                            gullak.sub_merchant_id,
                            gullak.user_id,
                            oldAmount
                        )
                    }
                }
            } else if (oldTransactionSlug == gullak.status_slug) {
                // Same status: apply only the difference between the old and the new amount.
                if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                    // Only a draft that stays a draft moves the draft balance. The difference is
                    // deducted, so old 500 and new 300 deducts "200.0". Routing by autoSwipe1 is
                    // as above: 1 or 0 goes to the merchant, any other value to the sub-branch.
                    if (gullak.status_slug == "draft") {
                        if (gullak.autoSwipe1 == 1) {
                            dbHelper.deductDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                (oldAmount.toFloat() - gullak.amount.toFloat()).toString()
                            )
                        } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                            dbHelper.deductDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                (oldAmount.toFloat() - gullak.amount.toFloat()).toString()
                            )
                        } else if (gullak.autoSwipe1 == 0) {
                            dbHelper.deductDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                (oldAmount.toFloat() - gullak.amount.toFloat()).toString()
                            )
                        } else {
                            dbHelper.deductSubBranchDraftBalance(
                                gullak.sub_merchant_id,
                                gullak.user_id,
                                (oldAmount.toFloat() - gullak.amount.toFloat()).toString()
                            )
                        }
                    }
                } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                    // The same rule applies upward: old 300 and new 500 adds "200.0" to the draft
                    // balance. Equal amounts change nothing.
                    if (gullak.status_slug == "draft") {
                        if (gullak.autoSwipe1 == 1) {
                            dbHelper.addDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                (gullak.amount.toFloat() - oldAmount.toFloat()).toString()
                            )
                        } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                            dbHelper.addDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                (gullak.amount.toFloat() - oldAmount.toFloat()).toString()
                            )
                        } else if (gullak.autoSwipe1 == 0) {
                            dbHelper.addDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                (gullak.amount.toFloat() - oldAmount.toFloat()).toString()
                            )
                        } else {
                            dbHelper.addSubBranchDraftBalance(
                                gullak.sub_merchant_id,
                                gullak.user_id,
                                (gullak.amount.toFloat() - oldAmount.toFloat()).toString()
                            )
                        }
                    }
                }
            }

        }

    }

    // Saves the entry on the server when online, otherwise stores it in the local database.
    private fun addGullakInDB(
        gullak: Gullak,
        docFile: File?,
        hoId: Int,
        draftDb: Boolean,
        isSubscribe: Int,
        accountHeadId: Int,
        hoSubscribe: Int,
        netBalance: Int,
        branch: Branch,
        userId: Int,
        oldDate: String,
        paymentModeId: Int,
        currentTime: String,
        subMenuId: Int,
        cbMode: Int,
        netAmountBal: Float,
        paymentModeSlug: String,
        transactionStatusSlug: String,
        context: Context,
        oldAmount: String,
        oldTransactionSlug: String
    ) {
        // Runs on IO and picks one of three outcomes: upload through a live path, refuse with a
        // no-internet message, or store the row locally and report onGullakSuccess.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // An offline draft is stamped with currentTime, subMenuId and a cr equal to its
                // amount before it is stored or uploaded.
                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
                    gullak.created_at = currentTime
                    gullak.menu_id = subMenuId
                    gullak.cr = gullak.amount
                }
                // Because && binds tighter than ||, this is true when cbMode is 1 and the device
                // is online with a submitted or draft entry. It is also true when the device is
                // online with a needs-clarity entry, whatever cbMode is. An approved new entry
                // never qualifies here, unlike in editGullakDB.
                if ((cbMode == 1 && (gullakView.isInternetAvailable() && gullak.status_slug == "submitted" || gullakView.isInternetAvailable() && gullak.status_slug == "draft") || gullakView.isInternetAvailable() && gullak.status_slug == "needs-clarity")) {
                    Log.i("cbMode2", "${cbMode}")
                    // Entries with slug CrcptG go to the gullak upload; every other slug goes to
                    // the cash receipt upload. Both receive "" as the edit-balance text.
                    if (gullak.slug == "CrcptG") {
                        addOrEditGullakInLive(
                            gullak.id,
                            gullak.slug,
                            gullak.merchant_id,
                            gullak.sub_merchant_id,
                            gullak.amount,
                            gullak.receipt_date,
                            gullak.transaction_id,
                            docFile,
                            hoId,
                            gullak,
                            draftDb,
                            isSubscribe,
                            gullak.payment_mode,
                            accountHeadId,
                            hoSubscribe,
                            netBalance,
                            branch,
                            netAmountBal,
                            "",
                            oldTransactionSlug,
                            gullak.reason_list_id,
                            gullak.dop_amt_id,
                            gullak.amt_type_id,
                            gullak.dr_cr_amt_flag,
                            gullak.dop_amt_json_data,
                            transactionStatusSlug,
                            context,
                            gullak.refund_remark,
                            currentTime,
                            subMenuId,
                            paymentModeSlug,
                            userId,
                            oldDate,
                            oldAmount,
                            gullak.old_dr_head_id,
                            gullak.old_dr_head_name,
                            gullak.old_cr_head_id,
                            gullak.old_cr_head_name
                        )

                    } else {
                        addOrEditCashReceiptInLive(
                            gullak.id,
                            gullak.slug,
                            gullak.merchant_id,
                            gullak.sub_merchant_id,
                            gullak.amount,
                            gullak.receipt_date,
                            gullak.transaction_id,
                            gullak.reason_receipt_id,
                            docFile,
                            hoId,
                            gullak,
                            draftDb,
                            isSubscribe,
                            gullak.payment_mode,
                            accountHeadId,
                            hoSubscribe,
                            netBalance,
                            netAmountBal,
                            "",
                            oldTransactionSlug,
                            gullak.reason_list_id,
                            gullak.dop_amt_id,
                            gullak.amt_type_id,
                            gullak.dr_cr_amt_flag,
                            gullak.dop_amt_json_data,
                            transactionStatusSlug,
                            context,
                            gullak.refund_remark,
                            currentTime,
                            subMenuId,
                            paymentModeSlug,
                            userId,
                            oldDate,
                            oldAmount,
                            branch,
                            gullak.old_dr_head_id,
                            gullak.old_dr_head_name,
                            gullak.old_cr_head_id,
                            gullak.old_cr_head_name
                        )
                    }
                } else if (cbMode != 0 && gullak.status_slug != "draft") {
                    // When cbMode is not 0 and the entry is not a draft, nothing is saved and the
                    // no-internet message is shown. The message is the same whichever part of the
                    // test above failed.
                    setIsLoading(false)
                    gullakView.showMsg(Utils.getMsg("no_internet"))
                } else {
                    // The remaining cases save on the device: cbMode 0, or a draft that did not go
                    // through the upload above.
                    Log.i("cbMode1", "${cbMode}")

                    // New entries are inserted, existing ones updated.
                    val result = if (gullak.id == 0) {
                        dbHelper.insertGullakData(gullak)
                    } else {
                        dbHelper.updateGullakData(gullak)
                    }.toString()
                    // onGullakSuccess fires only when the DAO result's text is non-empty. It gets
                    // netAmountBal as text, "" as its fourth argument, whether gullak.id is 0, and
                    // false as the last flag.
                    if (result.isNotEmpty()) {
                        gullakView.onGullakSuccess(
                            gullak.filter_merchant_id,
                            netAmountBal.toString(),
                            gullak,
                            "",
                            gullak.id == 0,
                            currentTime,
                            subMenuId,
                            branch,
                            paymentModeSlug,
                            userId,
                            oldDate,
                            oldTransactionSlug,
                            oldAmount,
                            false
                        )
                    }
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(t, true)
            }
        }
    }

    /**
     * Books a draft cash entry into the offline monthly cash book; deletes also come here with
     * isDelete true. It picks which merchant the row belongs to and seeds the draft opening and
     * closing values. It then either inserts a new month row, adjusting the old month's rows for
     * an edit moved from another month, or hands over to updateBalance when the month row exists.
     * Apart from updateBalance it runs synchronously on the caller's thread.
     */
    private fun insertCashBookOpenClose(branch: Branch, it: Gullak, userId: Int, oldAmountTxt: String?, isDelete: Boolean, date: String) {
        val cashBookOpenClose = CashBookOfflineOpenClose()

        // An empty or null old amount counts as 0, as for new entries from addBalances. Text that
        // is not a number throws NumberFormatException to the caller.
        val oldAmount =if(TextUtils.isEmpty(oldAmountTxt))
        0f
        else
            oldAmountTxt!!.toFloat()
        // An existing entry books to its own merchant_id in every combination except no sweep on a
        // non-parent branch, which books to sub_merchant_id. Values outside 0 and 1 leave
        // merchant_id at the new row's default. A new entry books to the parent merchant only for
        // a sweeping non-parent branch, and otherwise to branch.id.
        if (it.id > 0) {
            //update
            if (it.sub_branch_auto_sweep == 1 && branch.parent_branch == 0) {
                //1.update gullak amt in parent
                cashBookOpenClose.merchant_id = it.merchant_id
            } else if (it.sub_branch_auto_sweep == 0 && branch.parent_branch == 0) {
                //2. update gullak amt in own
                cashBookOpenClose.merchant_id = it.sub_merchant_id
            } else if (it.sub_branch_auto_sweep == 0 && branch.parent_branch == 1) {
                //3. update gullak amt in parent
                cashBookOpenClose.merchant_id = it.merchant_id
            } else if (it.sub_branch_auto_sweep == 1 && branch.parent_branch == 1) {
                //4. update gullak amt in own
                cashBookOpenClose.merchant_id = it.merchant_id
            }
        } else {
            //insert
            if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                //1. update gullak amt in parent
                cashBookOpenClose.merchant_id = branch.parent_merchant_id
            } else {
                //2. update gullak amt in own
                cashBookOpenClose.merchant_id = branch.id
            }
        }

        // list comes from getGullakByStatusSlug with "draft" for this user, and list2 from
        // getCashBookOpenClose. Whether each is empty decides how the row is seeded below.
        val list = dbHelper.getGullakByStatusSlug("draft", userId)
        val list2 = dbHelper.getCashBookOpenClose()
        if (list.isEmpty()) {
            cashBookOpenClose.draft_opening_cash_balance_Sys = 0F
        }
        if (list2.isEmpty()) {
            // With no cash-book rows at all, the entry amount is added to the new row's closing
            // value.
            cashBookOpenClose.draft_closing_cash_balance_sys += it.amount.toFloat()
        }


        // Dates are split on "-" and need at least three fields, or this throws. The month field
        // loses its leading zero: "03" becomes "3".
        cashBookOpenClose.FY_month =
            it.receipt_date.split("-")[1].trimStart('0')
        // year_month joins the year field and then the month field of the receipt date, so
        // dd-MM-yyyy text gives a yyyyMM key. The month lookup below and the row updates all find
        // rows by that key.
        cashBookOpenClose.fiscal_year = (it.fiscal_year)
        cashBookOpenClose.year_month =
            (it.receipt_date.split("-")[2]) + (it.receipt_date.split("-")[1])
        cashBookOpenClose.userId = userId
        // Looks for this user's existing row for the chosen merchant and the receipt's yyyyMM;
        // none means a new month row is inserted.
        val list1 = dbHelper.getMonthFRomCashBookOpenClose(
            userId,
            cashBookOpenClose.merchant_id,
            it.receipt_date.split("-")[2] + it.receipt_date.split("-")[1]
        )

        if (list1.isEmpty()) {
            // The opening comes from the stored draft balance only when the user already has draft
            // entries. A parent branch without sweep and a sweeping sub-branch read getBalance; a
            // sub-branch without sweep reads getSubBranchBalance. Anything else, or a missing
            // balance row, gives "0". The closing is the opening plus the entry, so a draft
            // balance of "1000" and an entry of "250" give 1000 and 1250.
            if (list.isNotEmpty()) {
                //get opening balance from balance
                val balance = when {
                    (branch.auto_sweep == 0 && branch.parent_branch == 1) -> {

                        if (dbHelper.getBalance(cashBookOpenClose.merchant_id, userId) != null)
                            dbHelper.getBalance(
                                cashBookOpenClose.merchant_id,
                                userId
                            ).draftBalance
                        else "0"
                    }
                    (branch.auto_sweep == 0 && branch.parent_branch == 0) -> {

                        if (dbHelper.getSubBranchBalance(
                                cashBookOpenClose.merchant_id,
                                userId
                            ) != null
                        )
                            dbHelper.getSubBranchBalance(
                                cashBookOpenClose.merchant_id,
                                userId
                            ).draftBalance
                        else "0"
                    }
                    (branch.auto_sweep == 1 && branch.parent_branch == 0) -> {

                        if (dbHelper.getBalance(cashBookOpenClose.merchant_id, userId) != null)
                            dbHelper.getBalance(
                                cashBookOpenClose.merchant_id,
                                userId
                            ).draftBalance
                        else "0"
                    }
                    else -> "0"
                }
                cashBookOpenClose.draft_opening_cash_balance_Sys = balance.toFloat()
                cashBookOpenClose.draft_closing_cash_balance_sys =
                    cashBookOpenClose.draft_opening_cash_balance_Sys + it.amount.toFloat()
            }
            // The new month row is inserted first. What follows runs only for an edited entry
            // whose old date lies in another month, and adjusts that month's opening and closing
            // rows.
            dbHelper.insertCashBookOpenClose(cashBookOpenClose)
            if (it.id > 0) {
                // Compares the yyyyMM of the old date with that of the receipt date; the same
                // month skips every adjustment below.
                if (date.split("-")[2] + date.split("-")[1] != (it.receipt_date.split("-")[2]) + (it.receipt_date.split(
                        "-"
                    )[1])
                ) {
                    if ((it.status_slug == "draft") && !isDelete) {
                        // The old month's rows first get the seeded closing minus opening. Then
                        // both local values become the increase and are sent through
                        // updateClosingBalance and updateOpeningBalance. With a seeded 1000 and
                        // 1250, old 200 and new 250, the rows get 250 and then 50.
                        if(oldAmount < it.amount.toFloat()){
                            //opening balance update
                            val idList1 = dbHelper.getOpeningRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2]+date.split("-")[1]
                            )
                            //closing balance update
                            val idList2 = dbHelper.getClosingRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2]+date.split("-")[1]
                            )
                            dbHelper.updateClosingBalanceExpense(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                                idList2
                            )
                            dbHelper.updateOpeningBalanceExpense(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                                idList1
                            )
                            //local object update
                            cashBookOpenClose.draft_opening_cash_balance_Sys =
                                it.amount.toFloat() - oldAmount
                            cashBookOpenClose.draft_closing_cash_balance_sys =
                                it.amount.toFloat() - oldAmount
                            //own closing and opening balance
                            val idList = dbHelper.getOpeningRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2] + date.split("-")[1]
                            )
                            val idList3 = dbHelper.getClosingRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2] + date.split("-")[1]
                            )
                            dbHelper.updateClosingBalance(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys,
                                idList3
                            )
                            dbHelper.updateOpeningBalance(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_opening_cash_balance_Sys,
                                idList
                            )
                        }else if(oldAmount > it.amount.toFloat()){
                            //opening balance update
                            val idList1 = dbHelper.getOpeningRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2] + date.split("-")[1]
                            )
                            //closing balance update
                            val idList2 = dbHelper.getClosingRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2] + date.split("-")[1]
                            )

                            // When the amount went down, the pattern is the same, but every write
                            // uses the Expense variants and the local values become the decrease.
                            // Old 300 and new 250 send the seeded difference first, then 50.
                            dbHelper.updateClosingBalanceExpense(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                                idList2
                            )
                            dbHelper.updateOpeningBalanceExpense(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                                idList1
                            )
                            //local object update
                            cashBookOpenClose.draft_opening_cash_balance_Sys =
                                oldAmount - it.amount.toFloat()
                            cashBookOpenClose.draft_closing_cash_balance_sys =
                                oldAmount - it.amount.toFloat()
                            //open and closing balance

                            val idList = dbHelper.getOpeningRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2] + date.split("-")[1]
                            )
                            val idList3 = dbHelper.getClosingRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2] + date.split("-")[1]
                            )
                            dbHelper.updateClosingBalanceExpense(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys,
                                idList3
                            )
                            dbHelper.updateOpeningBalanceExpense(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys,
                                idList
                            )
                        }
                    }
                    //open and closing balance
                    val idList = dbHelper.getOpeningRow(
                        userId,
                        cashBookOpenClose.merchant_id,
                        date.split("-")[2] + date.split("-")[1]
                    )
                    val idList3 = dbHelper.getClosingRow(
                        userId,
                        cashBookOpenClose.merchant_id,
                        date.split("-")[2] + date.split("-")[1]
                    )
                    // This last pass runs for every edited entry moved from another month, deletes
                    // and non-draft statuses included, and sends closing minus opening through the
                    // Expense updates. After either draft branch above, both local values are
                    // equal, so it sends 0; otherwise it sends the seeded difference.
                    dbHelper.updateClosingBalanceExpense(
                        userId,
                        cashBookOpenClose.merchant_id,
                        cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                        idList3
                    )
                    dbHelper.updateOpeningBalanceExpense(
                        userId,
                        cashBookOpenClose.merchant_id,
                        cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                        idList
                    )
                }
            }
        } else {
            // The month row exists. With no cash-book rows at all, a row is still inserted.
            // Otherwise updateBalance adjusts the month, receiving the old amount as float text,
            // so "" arrives as "0.0".
            if (list2.isEmpty()) {
                dbHelper.insertCashBookOpenClose(cashBookOpenClose)
            } else {
                updateBalance(
                    cashBookOpenClose,
                    it.amount,
                    it.receipt_date.split("-")[2] + it.receipt_date.split("-")[1],
                    it,
                    oldAmount.toString(),
                    isDelete, cashBookOpenClose.merchant_id, userId, date
                )
            }
        }
        // Deletes stay silent here, because deleteFromGullak reports success itself after removing
        // the row. updateBalance may still be running when this callback fires.
        if (!isDelete)
            gullakView.onSuccessUpdate()

    }

    // Recalculates the offline opening/closing cash balances in a background coroutine when a Gullak entry changes.
  private fun updateBalance(
            openClose: CashBookOfflineOpenClose,
            amt: String,
            monthYear: String,
            gullak: Gullak,
            oldAmount: String,
            isDelete: Boolean,
            branchId: Int,
            userId: Int, oldDate: String
    ) {
        // Runs on IO, so insertCashBookOpenClose returns and reports success before these writes
        // finish. Each row lookup returns the rows for branchId and monthYear that the updates
        // below receive.
        GlobalScope.launch(Dispatchers.IO) {
            val opening_balance = dbHelper.getOpeningRow(userId, branchId, monthYear)
            val closing_balance = dbHelper.getClosingRow(userId, branchId, monthYear)
            var opening_bal_oldAmount = dbHelper.getOpeningRowClose(userId, branchId, monthYear)
            // Seed values: the closing is the entry amount and the opening is the previous close
            // from getOpeningRowClose. If the month already has opening rows, the opening becomes
            // the entry amount too.
            openClose.draft_closing_cash_balance_sys = amt.toFloat()
            openClose.draft_opening_cash_balance_Sys = opening_bal_oldAmount
            if (opening_balance.isNotEmpty()) {
                openClose.apply {
                    draft_opening_cash_balance_Sys = amt.toFloat()
                }
            }
            // Edited entries adjust by status and amount change. A new entry (id 0) just writes
            // the seeded values with the plain updates at the end. An edited entry whose status is
            // neither draft nor submitted changes nothing here.
            if (gullak.id > 0) {
               // A draft lowered, e.g. from 500 to 300, sets both values to 200. In the same month
               // the rows get 200 through the Expense updates. If the entry moved from another
               // month, the old month's rows get the full old amount and this month's closing gets
               // the new amount, all through Expense updates.
               if (gullak.status_slug == "draft" && !isDelete && oldAmount.toFloat() > amt.toFloat()) {
                    openClose.apply {
                        draft_opening_cash_balance_Sys = oldAmount.toFloat() - amt.toFloat()
                        draft_closing_cash_balance_sys = oldAmount.toFloat() - amt.toFloat()
                    }
                        // year and month parts of oldDate, compared with monthYear
                        if (oldDate.split("-")[2] + oldDate.split("-")[1] == monthYear) {
                            dbHelper.updateOpeningBalanceExpense(
                                userId,
                                branchId,
                                openClose.draft_opening_cash_balance_Sys, opening_balance
                            )
                            dbHelper.updateClosingBalanceExpense(
                                userId,
                                branchId,
                                openClose.draft_closing_cash_balance_sys, closing_balance
                            )
                        } else {
                            // For a moved entry, the old month's rows are looked up by the yyyyMM
                            // of the old date.
                            val opening_balance1 = dbHelper.getOpeningRow(userId, branchId, oldDate.split("-")[2]+oldDate.split("-")[1])
                            val closing_balance1 = dbHelper.getClosingRow(userId, branchId, oldDate.split("-")[2]+oldDate.split("-")[1])
                            dbHelper.updateClosingBalanceExpense(
                                userId, branchId, oldAmount.toFloat(), closing_balance1)
                            dbHelper.updateOpeningBalanceExpense(userId, branchId, oldAmount.toFloat(), opening_balance1)
                            dbHelper.updateClosingBalanceExpense(userId, branchId, gullak.amount.toFloat(), closing_balance)
                        }
                    }
                else if (gullak.status_slug == "draft" && !isDelete && oldAmount.toFloat() < amt.toFloat()) {
                        // A draft raised, e.g. from 300 to 500, sets both values to 200, which go
                        // through the plain updates in the same month. If moved, the old month
                        // gets the old amount through Expense updates and this month's closing
                        // gets the new amount through the plain update.
                        openClose.apply {
                            draft_opening_cash_balance_Sys = amt.toFloat() - oldAmount.toFloat()
                            draft_closing_cash_balance_sys = amt.toFloat() - oldAmount.toFloat()
                        }
                        if (oldDate.split("-")[2] + oldDate.split("-")[1] == monthYear) {
                            dbHelper.updateOpeningBalance(
                                userId, branchId,
                                openClose.draft_opening_cash_balance_Sys, opening_balance
                            )
                            dbHelper.updateClosingBalance(
                                userId, branchId,
                                openClose.draft_closing_cash_balance_sys, closing_balance
                            )
                        } else {
                            val opening_balance1 = dbHelper.getOpeningRow(userId, branchId, oldDate.split("-")[2]+oldDate.split("-")[1])
                            val closing_balance1 = dbHelper.getClosingRow(userId, branchId, oldDate.split("-")[2]+oldDate.split("-")[1])
                            dbHelper.updateClosingBalanceExpense(
                                userId, branchId, oldAmount.toFloat(), closing_balance1)
                            dbHelper.updateOpeningBalanceExpense(userId, branchId, oldAmount.toFloat(), opening_balance1)
                            dbHelper.updateClosingBalance(userId, branchId, gullak.amount.toFloat(), closing_balance)
                        }
                    }
                 else if (gullak.status_slug == "draft" && !isDelete && oldAmount.toFloat() == amt.toFloat()) {
                        // Equal amounts: in the same month, both values become the difference, 0,
                        // before the plain updates. If moved, the old month's opening and closing
                        // Expense updates each receive the old amount, and this month's closing,
                        // looked up again, gets the old amount through the plain update.
                        openClose.apply {
                            draft_opening_cash_balance_Sys = oldAmount.toFloat()
                            draft_closing_cash_balance_sys = oldAmount.toFloat()
                        }
                    if (oldDate.split("-")[2] + oldDate.split("-")[1] == monthYear) {
                        openClose.apply {
                            draft_opening_cash_balance_Sys = gullak.amount.toFloat() -  oldAmount.toFloat()
                            draft_closing_cash_balance_sys = gullak.amount.toFloat() -  oldAmount.toFloat()
                        }
                        dbHelper.updateOpeningBalance(
                            userId, branchId,
                            openClose.draft_opening_cash_balance_Sys, opening_balance
                        )
                        dbHelper.updateClosingBalance(
                            userId, branchId,
                            openClose.draft_closing_cash_balance_sys, closing_balance
                        )
                    } else {
                        val opening_balance1 = dbHelper.getOpeningRow(userId, branchId, oldDate.split("-")[2]+oldDate.split("-")[1])
                        val closing_balance1 = dbHelper.getClosingRow(userId, branchId, oldDate.split("-")[2]+oldDate.split("-")[1])

                            dbHelper.updateOpeningBalanceExpense(
                                userId,
                                branchId,
                                openClose.draft_closing_cash_balance_sys, opening_balance1
                            )
                            dbHelper.updateClosingBalanceExpense(
                                userId,
                                branchId,
                                openClose.draft_opening_cash_balance_Sys, closing_balance1
                            )
                            val closing_balance2 = dbHelper.getClosingRow(userId, branchId, monthYear)
                            dbHelper.updateClosingBalance(
                                userId,
                                branchId,
                                openClose.draft_closing_cash_balance_sys, closing_balance2
                            )
                    }

                    }
                 else if (gullak.status_slug == "draft" && isDelete) {
                        // Deleting a draft sends the old amount through the Expense updates for
                        // this month's opening and closing rows.
                        openClose.apply {
                            draft_opening_cash_balance_Sys =oldAmount.toFloat()
                            draft_closing_cash_balance_sys = oldAmount.toFloat()

                        }
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            openClose.draft_opening_cash_balance_Sys, opening_balance
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            openClose.draft_closing_cash_balance_sys, closing_balance
                        )
                }
                  else if (gullak.status_slug == "submitted")
                   {
                        // Submitted entries first send the old amount through the Expense updates,
                        // then send again through the Live updates. Old 500 and new 300 sends 200,
                        // old 300 and new 500 sends 500, and equal amounts send the old amount
                        // again. The opening row also receives the closing value.
                        openClose.apply {
                            draft_closing_cash_balance_sys = oldAmount.toFloat()
                            draft_opening_cash_balance_Sys = oldAmount.toFloat()
                        }
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            openClose.draft_opening_cash_balance_Sys, opening_balance
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            openClose.draft_closing_cash_balance_sys, closing_balance
                        )
                        if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                            openClose.apply {
                                draft_closing_cash_balance_sys = (oldAmount.toFloat() - gullak.amount.toFloat())
                                draft_opening_cash_balance_Sys = (oldAmount.toFloat())
                            }

                        } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                            openClose.apply {
                                draft_closing_cash_balance_sys = (gullak.amount.toFloat())
                                draft_opening_cash_balance_Sys = (gullak.amount.toFloat())
                            }
                        }

                        dbHelper.updateOpeningBalanceLive(
                            userId,
                            branchId,
                            openClose.draft_closing_cash_balance_sys, opening_balance
                        )
                        dbHelper.updateClosingBalanceLive(
                            userId,
                            branchId,
                            openClose.draft_closing_cash_balance_sys, closing_balance
                        )

                    }
                }

            else {

                // New entry: the seeded opening and closing are written through the plain updates.
                dbHelper.updateOpeningBalance(userId, branchId, openClose.draft_opening_cash_balance_Sys, opening_balance)
                dbHelper.updateClosingBalance(userId, branchId, openClose.draft_closing_cash_balance_sys, closing_balance)
            }
        }
    }

    /**
     * Live counterpart of insertCashBookOpenClose for submitted, needs-clarity and approved cash
     * entries, working on the non-draft opening and closing fields. Merchant choice and month-row
     * handling follow the same scheme. The opening is read from the stored balance rows listed
     * below, and updateLiveBalance takes over when the month row exists.
     */
    private fun insertCashBookOpenCloseLive(branch: Branch, gullak: Gullak, userId: Int, oldAmount1: String, isDelete: Boolean, oldDate: String) {
        val openClose = CashBookOfflineOpenClose()
        // An empty old amount counts as 0.0; non-numeric text throws to the caller.
        val oldAmount = if (TextUtils.isEmpty(oldAmount1)) 0.0f else oldAmount1.toFloat()
        //merchant id depends on the entry's auto sweep and on the branch type
        if (gullak.id > 0) {
            if (gullak.sub_branch_auto_sweep == 1 && branch.parent_branch == 0) {
                openClose.merchant_id = gullak.merchant_id
            } else if (gullak.sub_branch_auto_sweep == 0 && branch.parent_branch == 0) {
                openClose.merchant_id = gullak.sub_merchant_id
            } else if (gullak.sub_branch_auto_sweep == 0 && branch.parent_branch == 1) {
                openClose.merchant_id = gullak.merchant_id
            } else if (gullak.sub_branch_auto_sweep == 1 && branch.parent_branch == 1) {
                openClose.merchant_id = gullak.merchant_id
            }
        } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
            openClose.merchant_id = branch.parent_merchant_id
        } else {
            openClose.merchant_id = branch.id
        }

        // gullakEntryList comes from getGullakList for the user rather than the draft query used
        // by the offline book. dbCashList holds every offline cash-book row.
        var gullakEntryList = dbHelper.getGullakList(userId)
        var dbCashList = dbHelper.getCashBookOpenClose()
        //For opening balance
        if (gullakEntryList.isEmpty()) {
            openClose.opening_cash_balance_Sys = 0.0f
        }
        //For closing balance
        if (dbCashList.isEmpty()) {
            openClose.closing_cash_balance_sys = openClose.closing_cash_balance_sys + gullak.amount.toFloat()
        }
        // Same month keys as the draft book: FY_month drops leading zeros, and year_month is the
        // year followed by the month.
        openClose.FY_month = gullak.receipt_date.split("-")[1].trimStart('0')
        openClose.fiscal_year = gullak.fiscal_year
        openClose.year_month = gullak.receipt_date.split("-")[2] + gullak.receipt_date.split("-")[1]
        openClose.userId = userId

        if (dbHelper.getMonthFRomCashBookOpenClose(userId, openClose.merchant_id, gullak.receipt_date.split("-")[2]+gullak.receipt_date.split("-")[1]).isEmpty()){
            //If it is empty entry
            //For opening balance
            if (!gullakEntryList.isEmpty()) {
                // The opening source depends on the branch type. A parent branch without sweep
                // reads getBalance's draftBalance, a sub-branch without sweep reads
                // getSubBranchBalance's cashBalance, and a sweeping sub-branch reads getBalance's
                // cashBalance. Anything else, or a missing row, gives "0". The closing is the
                // opening plus the entry, so 800 and 200 give 1000.
                var blnce : String =""
                if (branch.auto_sweep == 0 && branch.parent_branch == 1) {
                    if(dbHelper.getBalance(openClose.merchant_id,userId)!=null) {
                        val draftBalance=dbHelper.getBalance(openClose.merchant_id,userId)!!.draftBalance
                        blnce =draftBalance
                    }else{
                        blnce ="0"
                    }
                }else if (branch.auto_sweep == 0 && branch.parent_branch == 0){
                    if(dbHelper.getSubBranchBalance(openClose.merchant_id,userId)!=null) {
                        val cashBalance=dbHelper.getSubBranchBalance(openClose.merchant_id,userId)!!.cashBalance
                        blnce = cashBalance
                    }else{
                        blnce = "0"
                    }
                }else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                    if(dbHelper.getBalance(openClose.merchant_id,userId)!=null) {
                        val cashBalance=dbHelper.getBalance(openClose.merchant_id,userId)!!.cashBalance
                        blnce = cashBalance
                    }else{
                        blnce ="0"
                    }
                }else{
                    blnce ="0"
                }
                openClose.opening_cash_balance_Sys = blnce.toFloat()
                //For closing balance
                openClose.closing_cash_balance_sys = openClose.opening_cash_balance_Sys + gullak.amount.toFloat()
            }
            // Inserted before the moved-month adjustment, which runs only for an edited entry
            // whose old date's yyyyMM differs from the receipt's.
            dbHelper.insertCashBookOpenClose(openClose)

            //an edited entry moved to another month also adjusts the rows of its old month
            if (gullak.id > 0) {
                if (oldDate.split("-")[2]+oldDate.split("-")[1] != gullak.receipt_date.split("-")[2]+gullak.receipt_date.split("-")[1]) {
                    // The outer test passes for a non-live status, a delete, or an amount that did
                    // not rise. Inside, only a live, non-deleted entry whose amount fell acts.
                    // Equal amounts, deletes and non-live statuses skip straight to the final pass
                    // below.
                    if ((gullak.status_slug != "submitted" && gullak.status_slug != "needs-clarity" && gullak.status_slug != "approved") || isDelete || oldAmount >= gullak.amount.toFloat()) {
                        if ((gullak.status_slug == "submitted" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") && !isDelete && oldAmount > gullak.amount.toFloat()) {
                            // Amount fell, e.g. a seeded 1000 and 1300 with old 500 and new 300.
                            // The old month's rows get 300 through Expense Live updates, then both
                            // local values become 200 and are sent the same way.
                            var openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                            var closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                            dbHelper.updateClosingBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys-openClose.opening_cash_balance_Sys,closingRow)
                            dbHelper.updateOpeningBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys-openClose.opening_cash_balance_Sys,openingRow)
                            openClose.opening_cash_balance_Sys = oldAmount - gullak.amount.toFloat()
                            openClose.closing_cash_balance_sys = oldAmount - gullak.amount.toFloat()
                            openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                            closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                            dbHelper.updateClosingBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys,closingRow)
                            dbHelper.updateOpeningBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys,openingRow)
                        }
                    } else {
                        // A live entry whose amount rose and was not deleted, e.g. old 300 and new
                        // 500. The old month's rows first get the seeded difference through
                        // Expense Live updates, then the increase of 200 through the plain Live
                        // updates.
                        var openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                        var closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                        dbHelper.updateClosingBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys-openClose.opening_cash_balance_Sys,closingRow)
                        dbHelper.updateOpeningBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys-openClose.opening_cash_balance_Sys,openingRow)
                        openClose.opening_cash_balance_Sys = gullak.amount.toFloat() - oldAmount
                        openClose.closing_cash_balance_sys = gullak.amount.toFloat() - oldAmount
                        openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                        closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                        dbHelper.updateClosingBalanceLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys,closingRow)
                        dbHelper.updateOpeningBalanceLive(userId,openClose.merchant_id,openClose.opening_cash_balance_Sys,openingRow)
                    }
                    // Final pass for every moved entry: closing minus opening through the Expense
                    // Live updates. After either branch above both values are equal, so this sends
                    // 0; for the skipped cases it sends the seeded difference.
                    val openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                    val closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                    dbHelper.updateClosingBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys-openClose.opening_cash_balance_Sys,closingRow)
                    dbHelper.updateOpeningBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys-openClose.opening_cash_balance_Sys,openingRow)
                }
            }
        } else if (dbCashList.isEmpty()) {
            // Month row found but no cash-book rows at all: the row is inserted as seeded.
            dbHelper.insertCashBookOpenClose(openClose)
        } else {
            //If entry found
            updateLiveBalance(openClose, gullak.amount, gullak.receipt_date.split("-")[2]+gullak.receipt_date.split("-")[1], gullak, oldAmount, isDelete, openClose.merchant_id, userId, oldDate)
        }
        // Deletes stay silent; deleteFromGullak reports after removing the row.
        if (!isDelete) gullakView.onSuccessUpdate()
    }

    /**
     * Adjusts the live opening and closing rows for monthYear in an IO coroutine. It seeds the
     * closing with the entry amount and the opening with the previous close, or with the entry
     * amount when opening rows exist.
     */
    private fun updateLiveBalance(openClose: CashBookOfflineOpenClose,amt :String ,monthYear:String,gullak: Gullak,oldAmount: Float,isDelete:Boolean,branchId:Int,userId:Int,oldDate: String) {
        GlobalScope.launch(Dispatchers.IO) { // start coroutine

                Log.i("amt",""+oldAmount)

                val cur = dbHelper.getOpeningRow(userId, branchId,monthYear)

                val endOpe = dbHelper.getClosingRow(userId, branchId,monthYear)

                val prevCur =
                    dbHelper.getOpeningRowClose(userId, branchId, monthYear)

                openClose.closing_cash_balance_sys = amt.toFloat()
                openClose.opening_cash_balance_Sys = prevCur
                if(cur.isNotEmpty()) {
                    openClose.opening_cash_balance_Sys = amt.toFloat()
                }
                // Edited entries with a live status branch on how the amount changed, and any
                // other status changes nothing. A new entry writes the seeded values through the
                // plain Live updates.
                if(gullak.id > 0) {
                    // Amounts are compared as numbers, so an amt of "50" or "50.0" against an
                    // oldAmount of 50 takes the equal branch.
                    if ((gullak.status_slug == "submitted" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") && !isDelete && oldAmount
                            > amt.toFloat()) {
                        // Amount fell, e.g. from 500 to 300: both values are 200. In the same
                        // month, the rows get 200 through Expense Live updates. If moved, the old
                        // month's rows get the full old amount and this month's closing gets the
                        // new amount, all through Expense Live updates.
                        openClose.opening_cash_balance_Sys = oldAmount - amt.toFloat()
                        openClose.closing_cash_balance_sys = oldAmount - amt.toFloat()
                        if(oldDate.split("-")[2]+oldDate.split("-")[1] != monthYear) {
                            val currentPrev = dbHelper.getOpeningRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                            val endOpePrev = dbHelper.getClosingRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                            dbHelper.updateClosingBalanceExpenseLive(
                                userId,
                                branchId,
                                oldAmount,
                                endOpePrev
                            )
                            dbHelper.updateOpeningBalanceExpenseLive(
                                userId,
                                branchId,
                                oldAmount,
                                currentPrev
                            )
                            dbHelper.updateClosingBalanceExpenseLive(
                                userId,
                                branchId,
                                gullak.amount.toFloat(), endOpe
                            )
                        }else{
                            dbHelper.updateOpeningBalanceExpenseLive(
                                userId,
                                branchId,
                                openClose.opening_cash_balance_Sys, cur
                            )
                            dbHelper.updateClosingBalanceExpenseLive(
                                userId,
                                branchId,
                                openClose.closing_cash_balance_sys, endOpe
                            )
                        }
                    }else if ((gullak.status_slug == "submitted" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") && !isDelete && oldAmount < amt.toFloat()
                    ) {
                        // Amount rose, e.g. from 300 to 500: both values are 200. In the same
                        // month, the plain Live updates send 200. If moved, the old month gets the
                        // old amount through Expense Live updates and this month's closing gets
                        // the new amount through the plain Live update.
                        openClose.opening_cash_balance_Sys = amt.toFloat() - oldAmount
                        openClose.closing_cash_balance_sys = amt.toFloat() - oldAmount
                        if(oldDate.split("-")[2]+oldDate.split("-")[1] != monthYear) {
                            val currentPrev = dbHelper.getOpeningRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                            val endOpePrev = dbHelper.getClosingRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                            dbHelper.updateClosingBalanceExpenseLive(
                                userId,
                                branchId,
                                oldAmount,
                                endOpePrev
                            )
                            dbHelper.updateOpeningBalanceExpenseLive(
                                userId,
                                branchId,
                                oldAmount,
                                currentPrev
                            )
                            dbHelper.updateClosingBalanceLive(
                                userId,
                                branchId,
                                gullak.amount.toFloat(), endOpe
                            )
                        }else{
                            dbHelper.updateOpeningBalanceLive(
                                userId,
                                branchId,
                                openClose.opening_cash_balance_Sys, cur
                            )
                            dbHelper.updateClosingBalanceLive(
                                userId,
                                branchId,
                                openClose.closing_cash_balance_sys, endOpe
                            )
                        }
                    }else if ((gullak.status_slug == "submitted" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") && !isDelete && oldAmount == amt.toFloat()) {
                        // Equal amounts, if moved: the old month's opening and closing each get
                        // the old amount through Expense Live updates, and this month's closing
                        // gets it through the plain Live update. In the same month, both values
                        // become the difference, 0, before the plain Live updates.
                        openClose.opening_cash_balance_Sys = oldAmount
                        openClose.closing_cash_balance_sys = oldAmount
                        if(oldDate.split("-")[2]+oldDate.split("-")[1] != monthYear) {
                            val currentPrev = dbHelper.getOpeningRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                            val endOpePrev = dbHelper.getClosingRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                            dbHelper.updateOpeningBalanceExpenseLive(
                                userId,
                                branchId,
                                openClose.closing_cash_balance_sys,
                                currentPrev
                            )
                            dbHelper.updateClosingBalanceExpenseLive(
                                userId,
                                branchId,
                                openClose.opening_cash_balance_Sys,
                                endOpePrev
                            )
                            val endOpeMonth = dbHelper.getClosingRow(
                                userId,
                                branchId,
                                monthYear
                            )
                            dbHelper.updateClosingBalanceLive(
                                userId,
                                branchId,
                                openClose.closing_cash_balance_sys, endOpeMonth
                            )
                        }else{
                            openClose.opening_cash_balance_Sys = gullak.amount.toFloat() - oldAmount
                            openClose.closing_cash_balance_sys = gullak.amount.toFloat() - oldAmount
                            dbHelper.updateOpeningBalanceLive(
                                userId,
                                branchId,
                                openClose.opening_cash_balance_Sys, cur
                            )
                            dbHelper.updateClosingBalanceLive(
                                userId,
                                branchId,
                                openClose.closing_cash_balance_sys, endOpe
                            )
                        }
                    } else if ((gullak.status_slug == "submitted" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") && isDelete) {
                        // Delete: the old amount goes through Expense Live updates for this
                        // month's rows.
                        openClose.opening_cash_balance_Sys = oldAmount
                        openClose.closing_cash_balance_sys = oldAmount
                        dbHelper.updateOpeningBalanceExpenseLive(
                            userId,
                            branchId,
                            openClose.opening_cash_balance_Sys, cur
                        )
                        dbHelper.updateClosingBalanceExpenseLive(
                            userId,
                            branchId,
                            openClose.closing_cash_balance_sys, endOpe
                        )
                    } else if (gullak.status_slug == "submitted" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                        openClose.closing_cash_balance_sys = oldAmount
                        openClose.opening_cash_balance_Sys = oldAmount
                        dbHelper.updateOpeningBalanceExpenseLive(
                            userId,
                            branchId,
                            openClose.opening_cash_balance_Sys, cur
                        )
                        dbHelper.updateClosingBalanceExpenseLive(
                            userId,
                            branchId,
                            openClose.closing_cash_balance_sys, endOpe
                        )
                    }
                }else{
                    // New entry: the seeded values go through the plain Live updates.
                    dbHelper.updateOpeningBalanceLive(
                        userId,
                        branchId,
                        openClose.opening_cash_balance_Sys, cur
                    )
                    dbHelper.updateClosingBalanceLive(
                        userId,
                        branchId,
                        openClose.closing_cash_balance_sys, endOpe
                    )
                }
        }
        // Called outside the coroutine above without waiting for it, so the day-book read starts
        // while the month rows may still be changing.
        updateDayBalances(
            monthYear, gullak,  branchId,
            userId
        )
    }

    fun updateDayBalances(yearMonth:String,gullak: Gullak,merchantId:Int,userId:Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {

                // gullak.currentDate is year-first text; it is reformatted day-first because that
                // is the form Utils.getFiscalYearFromNew receives here.
                val date_selected2 =  sdf.format(sdfDD.parse(gullak.currentDate))
                val fiscalYear = Utils.getFiscalYearFromNew(date_selected2)
                // Reads the day-book records for this user, merchant, day, month key and fiscal
                // year, plus the day's opening and closing rows. A parse or DAO failure ends in
                // onHandleException with true.
                val userData =
                    dbHelper.getDayBookRecords(userId, merchantId,gullak.currentDate,yearMonth,fiscalYear)
                val cur = dbHelper.getOpeningRowDayBook(userId, merchantId,yearMonth,gullak.currentDate)

                val endOpe = dbHelper.getClosingRowDayBook(userId, merchantId,yearMonth,gullak.currentDate)
                if(userData.size != 0 && gullak.status_slug != "draft" && gullak.transaction_id != 11 && gullak.status_slug != "pending" && gullak.status_slug != "rejected") {
                    // The day book rows are read but no balance is written back here
                    cur.size
                    endOpe.size
                    if(gullak.id > 0) {
                        gullak.status_slug == "submitted"
                    }
                }
            }catch (ex:Throwable){
                setIsLoading(false)
                gullakView.onHandleException(ex,true)
            }
        }
    }

    /**
     * Saves an edited entry. It works out the new net balance from the old and new amounts, then
     * uploads through a live path, refuses with a no-internet message, or updates the local row
     * and reports onGullakSuccess. Callers pass the entry's original created_at and menu id as
     * currentTime and subMenuId.
     */
    private fun editGullakDB(gullak: Gullak, docFile: File?, oldAmount: String, oldTransactionSlug: String, hoId: Int, draftDb: Boolean, isSubscribe: Int, accountHeadId: Int, hoSubscribe: Int, netBalance: Int, branch: Branch, userId: Int, oldDate: String,
                             paymentModeId: Int, currentTime: String, subMenuId: Int, cbMode: Int, netAmountBal: Float, paymentModeSlug: String, context: Context) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                var newBalance = ""

                // Adjust the net balance by the change between the old and the new amount
                if (oldTransactionSlug.equals("draft") && gullak.status_slug != oldTransactionSlug) {
                    // With netAmountBal 1000: a draft that changed status adds the whole amount,
                    // so 250 gives "1250.0". Equal amounts keep "1000.0", old 500 and new 300 give
                    // "800.0", and old 300 and new 500 give "1200.0". Non-numeric amounts throw
                    // into the catch.
                    newBalance = (netAmountBal.plus(gullak.amount.toFloat())).toString()
                } else if (oldAmount.toFloat() == gullak.amount.toFloat()) {
                    newBalance = netAmountBal.toString()
                } else if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                    newBalance = (netAmountBal.minus((oldAmount.toFloat().minus(gullak.amount.toFloat())))).toString()
                } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                    newBalance = (netAmountBal.plus((gullak.amount.toFloat().minus(oldAmount.toFloat())))).toString()
                }

                // An offline draft is stamped again. created_at gets currentTime, which for edits
                // is the original creation time.
                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {

                    gullak.created_at = currentTime
                    gullak.menu_id = subMenuId
                    gullak.cr = gullak.amount
                }

                // Uploads only when cbMode is 1, the device is online, and the status is
                // submitted, draft, needs-clarity or approved. Unlike addGullakInDB, needs-clarity
                // also needs cbMode 1 here.
                if (cbMode == 1 && (gullakView.isInternetAvailable() && gullak.status_slug == "submitted"
                            || gullakView.isInternetAvailable() && gullak.status_slug == "draft"
                            || gullakView.isInternetAvailable() && gullak.status_slug == "needs-clarity"
                            || gullakView.isInternetAvailable() && gullak.status_slug == "approved"))
                    {
                        // Both uploads receive newBalance as the edit-balance text; the gullak
                        // upload sends it as its net balance field for existing entries.
                        if (gullak.slug == "CrcptG") {
                            addOrEditGullakInLive(
                                gullak.id,
                                gullak.slug,
                                gullak.merchant_id,
                                gullak.sub_merchant_id,
                                gullak.amount,
                                gullak.receipt_date,
                                gullak.transaction_id,
                                docFile,
                                hoId,
                                gullak,
                                draftDb,
                                isSubscribe,
                                gullak.payment_mode,
                                accountHeadId,
                                hoSubscribe,
                                netBalance,
                                branch,
                                netAmountBal.toFloat(),
                                newBalance,
                                oldTransactionSlug,
                                gullak.reason_list_id,
                                gullak.dop_amt_id,
                                gullak.amt_type_id,
                                gullak.dr_cr_amt_flag,
                                gullak.dop_amt_json_data,
                                gullak.status_slug,
                                context,
                                gullak.refund_remark,
                                currentTime,
                                subMenuId,
                                paymentModeSlug,
                                userId,
                                oldDate,
                                oldAmount,
                                gullak.old_dr_head_id,
                                gullak.old_dr_head_name,
                                gullak.old_cr_head_id,
                                gullak.old_cr_head_name
                            )
                        } else {
                            addOrEditCashReceiptInLive(
                                gullak.id,
                                gullak.slug,
                                gullak.merchant_id,
                                gullak.sub_merchant_id,
                                gullak.amount,
                                gullak.receipt_date,
                                gullak.transaction_id,
                                gullak.reason_receipt_id,
                                docFile,
                                hoId,
                                gullak,
                                draftDb,
                                isSubscribe,
                                gullak.payment_mode,
                                accountHeadId,
                                hoSubscribe,
                                netBalance,
                                netAmountBal.toFloat(),
                                newBalance,
                                oldTransactionSlug,
                                gullak.reason_list_id,
                                gullak.dop_amt_id,
                                gullak.amt_type_id,
                                gullak.dr_cr_amt_flag,
                                gullak.dop_amt_json_data,
                                gullak.status_slug,
                                context,
                                gullak.refund_remark,
                                currentTime,
                                subMenuId,
                                paymentModeSlug,
                                userId,
                                oldDate,
                                oldAmount, branch,
                                gullak.old_dr_head_id, gullak.old_dr_head_name, gullak.old_cr_head_id, gullak.old_cr_head_name
                            )
                        }

                    } else if (cbMode != 0 && gullak.status_slug != "draft") {
                        // When cbMode is not 0 and the entry is not a draft, nothing is saved and
                        // the no-internet message is shown.
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("no_internet"))
                    } else {
                        // Otherwise the row is updated locally without checking the DAO result.
                        // Loading stops, and onGullakSuccess gets newBalance with the new-entry
                        // flag false.
                        dbHelper.updateGullakData(gullak)
                        setIsLoading(false)
                        gullakView.onGullakSuccess(
                            gullak.filter_merchant_id,
                            newBalance,
                            gullak,
                            "",
                            false,
                            currentTime,
                            subMenuId,
                            branch,
                            paymentModeSlug,
                            userId,
                            oldDate,
                            oldTransactionSlug,
                            oldAmount,
                            false
                        )
                    }
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, true)
            }
        }
    }

    /**
     * postValue lets background coroutines publish. If several posts happen before the main thread
     * runs, observers see only the last.
     */
    fun updateGullak(gullak: Gullak) {
        mutableGullak.postValue(gullak)
    }

    /**
     * Runs TransactionStatusLoader.load for the given id on the IO dispatcher.
     */
    fun getTransactionStatus(transactionStatusId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            TransactionStatusLoader(this@GullakViewModel, transactionStatusId).load()
        }
    }

    /**
     * Reads all stored statuses and marks the selection before handing the list to
     * onGetTransactionStatus.
     */
    internal fun getTransactionStatusFromDB(transactionStatusId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast needs the DAO to return an ArrayList; otherwise it throws and the catch
                // reports with false.
                val transactionStatus = dbHelper.getTransactionStatus() as ArrayList<TransactionStatus>

                // With id 0, the first row whose slug is draft is marked selected and the loop
                // stops, leaving earlier rows as stored. With a positive id, every row is cleared,
                // since the draft test needs id 0. A negative id changes nothing.
                for (i in transactionStatus.indices) {
                    if (transactionStatus[i].status_slug.equals("draft") && transactionStatusId == 0) {
                        transactionStatus[i].selected = true
                        break
                    } else if (transactionStatusId > 0) {
                        transactionStatus[i].selected = false
                    }
                }
                setIsLoading(false)
                gullakView.onGetTransactionStatus(transactionStatus)
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Replaces the stored statuses with the new list, then reloads them through
     * getTransactionStatusFromDB once every insert has returned a non-empty result.
     */
    internal fun saveTransactionStatusInDB(
        transactionStatusId: Int,
        transactionStatusList: ArrayList<TransactionStatus>
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteTransactionStatus()
                var count = 0

                for (i in transactionStatusList) {

                    if (!dbHelper.insertTransactionStatus(i).isEmpty()) {
                        count++
                    }

                    // Checked after each insert, so the reload happens once, right after the last.
                    // An empty list, or an insert with an empty result, means no reload and no
                    // callback.
                    if (transactionStatusList.size == count) {
                        getTransactionStatusFromDB(transactionStatusId)
                    }
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Reads the last open date for this user and merchant on IO and passes it straight to
     * openDate. The outer date variable is only used inside the coroutine.
     */
    fun getLastOpenDateBranch(userId: Int, merchantId: Int) {
        var date = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {

                date = dbHelper.getLastOpenDate(userId, merchantId)
                gullakView.openDate(date)

            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Entry point for saving a gullak entry. isValid checks the form against openDate, and only
     * when it passes does the entry go on. A submitted entry with showBalance set goes to
     * calculateDayOpenBalances; anything else goes straight to addOrEditInDB. Both receive openDt,
     * not openDate, as their open date.
     */
    fun addOrEditGullak(
        id: Int,
        userId: Int,
        slug: String,
        amount: String,
        receiptDate: String,
        transactionStatusId: Int,
        TransactionStatusName: String,
        currentDate: Date,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldTransactionSlug: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        crAccountHead: Int,
        drAccountHead: Int,
        makerRemark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hoSubscribe: Int,
        netBalance: Int,
        drType: String,
        crType: String,
        oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        openDt: String,
        cbMode: Int,
        netAmountBal: Float,
        dateOrder: String,
        showBalance: Boolean,
        paymentModeSlug: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String,
        context: Context,
        invoiceFile: String,
        remarkRefund: String,
        oldCrHeadName: String,
        oldCrHeadId: Int,
        oldDrHeadName: String,
        oldDrHeadId: Int
    ) {
        if (isValid(
                id,
                amount,
                receiptDate,
                transactionStatusSlug,
                paymentModeId,
                drAccountHead,
                crAccountHead,
                docFile,
                openDate,
                context,
                invoiceFile,
                remarkRefund,
                reasonForReceiptId,
                reasonForReceiptName
            )
        ) {

            Log.i("transactionStatusSlug","" + transactionStatusSlug)

            // This path ends in the view's onGetDayOpeningClosingTotal with the computed balances.
            // Nothing here calls addOrEditInDB afterwards, and loading is not turned on along this
            // path.
            if (showBalance && transactionStatusSlug == "submitted") {

                calculateDayOpenBalances(
                    branch.id, id, userId, slug, amount, receiptDate,
                    transactionStatusId, TransactionStatusName, currentDate, branch, docFile,
                    oldAmount, oldTransactionSlug, hoId, oldGullak, draftDb, isSubscribe,
                    fiscalYear, paymentModeId, paymentModeName, crAccountHead, drAccountHead,
                    makerRemark, accountHeadId, drAccountHeadName, crAccountHeadName, hoSubscribe,
                    netBalance, drType, crType, oldDate, checkerRemark, currentTime, subMenuId,
                    openDt, cbMode, netAmountBal, dateOrder, paymentModeSlug,
                    reasonForReceiptId, reasonForReceiptName, dopAmtId, dopAmtTypeId, drCrAmtFlag,
                    dopJsonAmount, transactionStatusSlug
                )

            } else {

                // addOrEditInDB turns loading on itself and builds the row. The previous head
                // values are passed name before id, matching its parameter order.
                addOrEditInDB(
                    id,
                    userId,
                    slug,
                    amount,
                    receiptDate,
                    transactionStatusId,
                    TransactionStatusName,
                    currentDate,
                    branch,
                    docFile,
                    oldAmount,
                    oldTransactionSlug,
                    hoId,
                    oldGullak,
                    draftDb,
                    isSubscribe,
                    fiscalYear,
                    paymentModeId,
                    paymentModeName,
                    crAccountHead,
                    drAccountHead,
                    makerRemark,
                    accountHeadId,
                    drAccountHeadName,
                    crAccountHeadName,
                    hoSubscribe,
                    netBalance,
                    drType,
                    crType,
                    oldDate,
                    checkerRemark,
                    currentTime,
                    subMenuId,
                    openDt,
                    cbMode,
                    netAmountBal,
                    dateOrder,
                    paymentModeSlug,
                    reasonForReceiptId,
                    reasonForReceiptName,
                    dopAmtId,
                    dopAmtTypeId,
                    drCrAmtFlag,
                    dopJsonAmount,
                    transactionStatusSlug,
                    context,
                    remarkRefund,
                    oldDrHeadName,
                    oldDrHeadId,
                    oldCrHeadName,
                    oldCrHeadId
                )
            }

        }
    }

    /**
     * Reads the day's total, opening and closing cash for openDate and works out the cash balance
     * this entry would leave. It then passes all of it, with every form value, to
     * onGetDayOpeningClosingTotal so the view can check it before saving.
     */
    private fun calculateDayOpenBalances(
        merchantId: Int,
        id: Int,
        userId: Int,
        slug: String,
        amount: String,
        receiptDate: String,
        transactionStatusId: Int,
        TransactionStatusName: String,
        currentDate: Date,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldTransactionSlug: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        crAccountHead: Int,
        drAccountHead: Int,
        makerRemark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hoSubscribe: Int,
        netBalance: Int,
        drType: String,
        crType: String,
        oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        cbMode: Int,
        netAmountBal: Float,
        dateOrder: String,
        paymentModeSlug: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {

                // merchantId is the branch id here. Utils.getMerchantIdByAutoSweep picks, from
                // branch and merchantId, the merchant whose day cash rows are read.
                val merchantIdByAutoSweep =
                    Utils.getMerchantIdByAutoSweep(branch, merchantId)

                // All three reads use openDate, which holds the openDt value given to
                // addOrEditGullak, and they are logged before the balance is derived.
                val getDayOpeningClosingTotal =
                    dbHelper.getMerchantCashDayIODayTotal(
                        userId,
                        merchantIdByAutoSweep,
                        openDate
                    )

                val getDayOpening =
                    dbHelper.getMerchantCashDayIODayOpening(
                        userId,
                        merchantIdByAutoSweep,
                        openDate
                    )

                val getDayClosing = dbHelper.getMerchantCashDayIODayClosing(
                    userId,
                    merchantIdByAutoSweep,
                    openDate
                )

                Log.i("onGetBalance1.11", "" + getDayOpening)
                Log.i("onGetBalance2.22", "" + getDayClosing)
                Log.i("onGetBalance3.33", "" + getDayOpeningClosingTotal)

                var newAmount = ""

                // With netAmountBal 1000: a draft changing status adds the amount, so 250 gives
                // 1250. An edit with equal amounts keeps 1000, old 500 and new 300 give 800, and
                // old 300 and new 500 give 1200. A new entry keeps 1000 unchanged.
                if (oldTransactionSlug == "draft" && transactionStatusSlug != oldTransactionSlug) {
                    val value: Float = netAmountBal + amount.toFloat()
                    newAmount = value.toString()
                } else {
                    if (oldGullak.id > 0) {
                        if (oldAmount.toFloat() == amount.toFloat()) {
                            val value: Float = netAmountBal
                            newAmount = value.toString()
                        } else {

                            if (oldAmount.toFloat() > amount.toFloat()) {
                                val value: Float =
                                    netAmountBal - (oldAmount.toFloat() - amount.toFloat())
                                newAmount = value.toString()
                            } else if (oldAmount.toFloat() < amount.toFloat()) {
                                val value: Float =
                                    netAmountBal + (amount.toFloat() - oldAmount.toFloat())
                                newAmount = value.toString()
                            }
                        }
                    } else {
                        val value: Float = netAmountBal
                        newAmount = value.toString()
                    }
                }

                // newAmount is float text, so toFloat turns it back into the number the view
                // receives.
                gullakView.onGetDayOpeningClosingTotal(
                    getDayOpeningClosingTotal,
                    getDayOpening,
                    getDayClosing,
                    newAmount.toFloat(),
                    id,
                    userId,
                    slug,
                    amount,
                    receiptDate,
                    transactionStatusId,
                    TransactionStatusName,
                    currentDate,
                    branch,
                    docFile,
                    oldAmount,
                    oldTransactionSlug,
                    hoId,
                    oldGullak,
                    draftDb,
                    isSubscribe,
                    fiscalYear,
                    paymentModeId,
                    paymentModeName,
                    crAccountHead,
                    drAccountHead,
                    makerRemark,
                    accountHeadId,
                    drAccountHeadName,
                    crAccountHeadName,
                    hoSubscribe,
                    netBalance,
                    drType,
                    crType,
                    oldDate,
                    checkerRemark,
                    currentTime,
                    subMenuId,
                    openDate,
                    cbMode,
                    netAmountBal,
                    dateOrder,
                    paymentModeSlug,
                    reasonForReceiptId,
                    reasonForReceiptName,
                    dopAmtId,
                    dopAmtTypeId,
                    drCrAmtFlag,
                    dopJsonAmount,
                    transactionStatusSlug
                )

            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }

    }

    /*
     * Works out the day opening, closing and total balances for a receipt on a background
     * coroutine, derives the new cash balance and passes everything on to the view.
     */
    private fun calculateDayOpenBalancesReceipt( merchantId: Int,id : Int,
        userId: Int,
        slug: String,
        amount: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
        receiptDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        currentDate: Date,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldTransactionSlug: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        drAccountHead: Int,
        crAccountHead: Int,
        makerRemark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hoSubscribe: Int,
        netBalance: Int,
        drType: String,
        crType: String,
        oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        cbMode: Int,
        netAmountBal: Float,
        dateOrder: String,
        paymentModeSlug: String,
        reasonListId: Int,
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                //***recalculation part
                val toMerchantId = Utils.getMerchantIdByAutoSweep(branch,merchantId)
                val dayConsolidatedBalance = dbHelper.getMerchantCashDayIODayTotal(userId,toMerchantId,openDate)
                val cashDayIODayOpeningBalance = dbHelper.getMerchantCashDayIODayOpening(userId,toMerchantId,openDate)
                val cashDayIODayClosingBalance = dbHelper.getMerchantCashDayIODayClosing(userId,toMerchantId,openDate)
                Log.i("onGetBalance1.11","${cashDayIODayOpeningBalance}")
                Log.i("onGetBalance2.22","${cashDayIODayClosingBalance}")
                Log.i("onGetBalance3.33","${dayConsolidatedBalance}")


                // Follows the same rules as calculateDayOpenBalances for drafts and edits. A new
                // receipt instead adds its amount to the day's closing cash: a closing of 1000 and
                // an amount of 250 give 1250.
                var cashBalance = ""
                if(oldTransactionSlug=="draft" && transactionStatusSlug!=oldTransactionSlug){
                    cashBalance = "${netAmountBal + amount.toFloat()}"
                }else if(oldGullak.id > 0){
                    if(oldAmount.toFloat()==amount.toFloat())
                        cashBalance = "${netAmountBal}"
                    else if(oldAmount.toFloat() > amount.toFloat())
                        cashBalance = "${netAmountBal - (oldAmount.toFloat() - amount.toFloat())}"
                    else if(oldAmount.toFloat() < amount.toFloat())
                        cashBalance = "${netAmountBal + (amount.toFloat() - oldAmount.toFloat())}"
                }else {
                    cashBalance = "${amount.toFloat() + cashDayIODayClosingBalance}"
                }

                // The old amount, status and draftDB are read from oldGullak rather than from the
                // parameters; addOrEditCashReceipt passes these same oldGullak values, so they
                // agree.
                gullakView.onGetDayOpeningClosingTotalReceipt(dayConsolidatedBalance,
                    cashDayIODayOpeningBalance,
                    cashDayIODayClosingBalance,
                    cashBalance.toFloat(),
                    id,
                    userId,
                    slug,
                    amount,
                    reasonForReceiptId,
                    reasonForReceiptName,
                    receiptDate,
                    transactionStatusId,
                    transactionStatusName,
                    currentDate,
                    branch,
                    docFile,
                    oldGullak.amount,
                    oldGullak.status_slug,
                    hoId,
                    oldGullak, oldGullak.draftDB, isSubscribe, fiscalYear, paymentModeId, paymentModeName, drAccountHead, crAccountHead,
                makerRemark, accountHeadId, drAccountHeadName, crAccountHeadName, hoSubscribe, netBalance, drType, crType,
                oldDate, checkerRemark, currentTime, subMenuId, openDate, cbMode, netAmountBal, dateOrder,
                paymentModeSlug, reasonListId, reasonName, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug)
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Builds the Gullak row from the form and the branch, then hands it to addGullakInDB for a new
     * entry (id 0) or to editGullakDB for an existing one. Loading is turned on first.
     */
    fun addOrEditInDB(
        id: Int,
        userId: Int,
        slug: String,
        amount: String,
        receiptDate: String,
        transactionStatusId: Int,
        TransactionStatusName: String,
        currentDate: Date,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldTransactionSlug: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        crAccountHead: Int,
        drAccountHead: Int,
        makerRemark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hoSubscribe: Int,
        netBalance: Int,
        drType: String,
        crType: String,
        oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        cbMode: Int,
        netAmountBal: Float,
        dateOrder: String,
        paymentModeSlug: String,
        reasonListId: Int,
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String,
        context: Context,
        remarkRefund: String,
        oldDrHeadName: String,
        oldDrHeadId: Int,
        oldCrHeadName: String,
        oldCrHeadId: Int
    ) {
        setIsLoading(true)
        Log.i("transactionStatusId", "" + transactionStatusId)
        // Draft balance after this entry, stored on the row as text: a branch draft balance of
        // "1000" and an amount of "250" give "1250.0". Either text failing to parse throws here,
        // on the caller's thread.
        val netBalanceDraft = branch.draft_balance.toFloat() + amount.toFloat()

        // new
        if (id == 0) {
            // New row: when the branch is a parent (parent_branch 1) it is the merchant, and the
            // sub-branch fields are 0 or empty. Otherwise the parent merchant's id, name, state
            // and city fill the merchant fields and the branch fills the sub-branch fields. A
            // draft status sets both flags that follow currentDate to 1.
            val gullaks = Gullak(
                0, userId, slug,
                if (branch.parent_branch == 1) branch.id else branch.parent_merchant_id,
                if (branch.parent_branch == 1) branch.ashram_id else branch.parent_merchant_ashram_id,
                if (branch.parent_branch == 1) branch.name else branch.parent_merchant_name,
                if (branch.parent_branch == 0) branch.id else 0,
                if (branch.parent_branch == 0) branch.ashram_id else "",
                if (branch.parent_branch == 0) branch.name else "",
                if (branch.parent_branch == 1) 1 else branch.auto_sweep,
                amount,
                if (docFile == null) "" else docFile.absolutePath,
                0, paymentModeId, "", receiptDate,
                if (branch.parent_branch == 1) branch.state_id else branch.parent_merchant_state_id,
                if (branch.parent_branch == 1) branch.state else branch.parent_merchant_state,
                if (branch.parent_branch == 1) branch.city_id else branch.parent_merchant_city_id,
                if (branch.parent_branch == 1) branch.city else branch.parent_merchant_city,
                TransactionStatusName, transactionStatusId, receiptDate,
                currentDate, if (transactionStatusSlug == "draft") 1 else 0,
                if (transactionStatusSlug == "draft") 1 else 0,
                netAmountBal.toString(),
                0, "", "", 0, "", "", 0, "",
                0, "", 0, "", "", "", checkerRemark, "", reasonListId, reasonName, "", 0, "", "", fiscalYear, "", ArrayList(),
                !gullakView.isInternetAvailable(),
                if (branch.auto_sweep == 1) 1 else branch.auto_sweep, 0, paymentModeName, subMenuId,
                drAccountHead, crAccountHead, makerRemark, drAccountHeadName, crAccountHeadName,
                accountHeadId, 0, "", 0, "", drType, crType, netBalanceDraft.toString(), false,
                branch.display_net_balance, SimpleDateFormat("MM", Locale.getDefault()).format(currentDate).toString(), netBalance.toFloat(),
                branch.id, if (branch.auto_sweep == 1) amount else "", if (branch.auto_sweep == 0) amount else "",
                "", currentTime, 0, openDate, openDate.split("-")[1] + openDate.split("-")[0],
                oldGullak.mm_received, oldGullak.transfer_status, oldGullak.user_name, oldGullak.clarification_date,
                if (!TextUtils.isEmpty(oldGullak.remarks_date)) oldGullak.remarks_date else currentTime, oldGullak.transaction_type_name,
                if (oldGullak.main_menu_id > 0) oldGullak.main_menu_id else 70,
                dateOrder, paymentModeSlug, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount.toString(), transactionStatusSlug, null, null, null, 0, null, null, null, remarkRefund, oldCrHeadId, oldCrHeadName, oldDrHeadId, oldDrHeadName
            )

            // The open-day key on the row joins the second and first '-' fields of openDate in
            // that order, so openDate needs at least two fields or building the row throws.
            // addGullakInDB continues on IO, and this method returns before anything is saved.
            addGullakInDB(
                gullaks, docFile, hoId, draftDb, isSubscribe, accountHeadId, hoSubscribe, netBalance, branch,
                userId, oldDate, paymentModeId, currentTime, subMenuId, cbMode, netAmountBal, paymentModeSlug, transactionStatusSlug,
                context, oldAmount, oldTransactionSlug
            )

        }

        // update
        else {
            // Edited row: identity, location, transaction type, fiscal year, creation time, open
            // day and ordering fields are copied from oldGullak; amount, dates, status, payment
            // mode, heads and remarks come from the form. The stored invoice path is kept unless a
            // new document was picked.
            val gullaks = Gullak(
                id, userId, slug,
                oldGullak.merchant_id,
                oldGullak.merchant_branch_id,
                oldGullak.merchant_name,
                oldGullak.sub_merchant_id,
                oldGullak.sub_branch_id,
                oldGullak.sub_branch,
                oldGullak.sub_branch_auto_sweep,
                amount,
                if (docFile == null) oldGullak.invoice_file else docFile.absolutePath,
                oldGullak.transaction_type,
                paymentModeId, "", receiptDate,
                oldGullak.state_id,
                oldGullak.state,
                oldGullak.city_id,
                oldGullak.city,
                TransactionStatusName, transactionStatusId,
                receiptDate, currentDate, if (transactionStatusSlug == "draft") 1 else 0, if (transactionStatusSlug == "draft") 1 else 0,
                "",
                0, "", "", 0, "", "", 0, "", 0, "", 0, "", "", "", checkerRemark, "", reasonListId, reasonName, "", 0, "", "", oldGullak.fiscal_year, "", ArrayList(),
                !gullakView.isInternetAvailable(),
                branch.auto_sweep, 0, paymentModeName, oldGullak.menu_id,
                drAccountHead, crAccountHead, makerRemark, drAccountHeadName, crAccountHeadName,
                accountHeadId, 0, "", 0, "", drType, crType, netBalanceDraft.toString(), false,
                branch.display_net_balance, SimpleDateFormat("MM", Locale.getDefault()).format(currentDate).toString(), 0.0f,
                oldGullak.filter_merchant_id, "",
                amount, oldGullak.filter_branch_id,
                oldGullak.created_at, oldGullak.dop_id, oldGullak.open_day_date, oldGullak.openDayYear, oldGullak.mm_received, oldGullak.transfer_status, oldGullak.user_name,
                oldGullak.clarification_date,
                if (!TextUtils.isEmpty(oldGullak.remarks_date)) oldGullak.remarks_date else currentTime, oldGullak.transaction_type_name,
                oldGullak.main_menu_id,
                oldGullak.date_order, paymentModeSlug, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount.toString(), transactionStatusSlug, null, null, null, 0, null, null, null, remarkRefund
            )

            // oldGullak.created_at and menu_id are passed as currentTime and subMenuId, so an
            // offline draft edit keeps its original creation stamp.
            editGullakDB(
                gullaks, docFile, oldAmount, oldTransactionSlug, hoId, draftDb, isSubscribe,
                accountHeadId, hoSubscribe, netBalance, branch, userId, oldDate,
                paymentModeId, oldGullak.created_at, oldGullak.menu_id, cbMode, netAmountBal, paymentModeSlug, context
            )
        }
    }

    /**
     * Reorders its arguments into the public addOrEditGullakInLive's order: clarificationNo fills
     * reasonListId, dopFile fills drCrAmtFlag, and partialReceipt fills docFile. It calls that
     * method from a Main coroutine kept in job. That method launches its own GlobalScope
     * coroutine, so cancelling job after this returns does not stop the upload.
     */
    private fun addOrEditGullakInLive(
        id: Int,
        slug: String,
        merchantId: Int,
        subMerchantId: Int,
        amount: String,
        date: String,
        statusId: Int,
        partialReceipt: File?,
        hoId: Int,
        gullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        paymentModeId: Int,
        accountHeadId: Int,
        hoSubscribe: Int,
        netBalance: Int,
        branch: Branch,
        netBalEdit: Float,
        netBalEditString: String,
        oldTransactionSlug: String,
        clarificationNo: Int,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        dopFile: String,
        dopJsonAmount: String,
        transactionStatusSlug: String,
        context: Context,
        refundRemark: String,
        currentTime: String,
        subMenuId: Int,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldAmount: String,
        oldDrHeadId: Int,
        oldDrHeadName: String,
        oldCrHeadId: Int,
        oldCrHeadName: String
    ) {
        job =
            GlobalScope.launch(Dispatchers.Main) { addOrEditGullakInLive(id, slug, merchantId, subMerchantId, amount, date, statusId, hoId, clarificationNo, oldDrHeadId, oldDrHeadName, oldCrHeadId, oldCrHeadName, paymentModeId, gullak, accountHeadId, dopAmtId, dopAmtTypeId, dopFile, dopJsonAmount, refundRemark, context, partialReceipt, isSubscribe, netBalEdit, netBalEditString, hoSubscribe, netBalance, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, draftDb, transactionStatusSlug) }
    }

    /**
     * Stores the entry on the device, inserting when fromAddEdit is true and updating otherwise.
     * When the DAO result text is non-empty, it starts the server resync in getTransaction, which
     * leads on to the balance updates.
     */
    fun insertDataInGullak(
        gullak: Gullak,
        date: String,
        fromAddEdit: Boolean,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        isDelete: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var value: String
                if (fromAddEdit) {
                    Log.i("fromAddEdit1", "" + fromAddEdit)
                    value = dbHelper.insertGullakData(gullak).toString()
                } else {
                    Log.i("fromAddEdit2", "" + fromAddEdit)
                    value = dbHelper.updateGullakData(gullak).toString()
                }
                if (value.isNotEmpty()) {
                    getTransaction(
                        gullak.slug, gullak.merchant_id, date, fromAddEdit, gullak, currentTime, subMenuId,
                        branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, isDelete
                    )
                }
            } catch (e: Throwable) {
                // Failures here are reported with false and leave the loading state as it was.
                gullakView.onHandleException(e, false)
            }
        }

    }

    /**
     * Fetches the merchant's server entries for date on Main. A true status resyncs them through
     * updateTransactionByOrderId; a false status skips the resync and goes straight to
     * getMerchantCashDayInOut.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getTransaction(
        slug: String, merchantId: Int, date: String,
        fromAddEdit: Boolean, gullak: Gullak, currentTime: String,
        subMenuId: Int, branch: Branch, paymentModeSlug: String,
        userId: Int, oldDate: String,
        oldTransactionSlug: String, oldAmount: String, isDelete: Boolean,
    ) {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetTransaction(
                    "", merchantId, 0, date, 0
                )

                if (response.status) {
                    val list = response.data

                    updateTransactionByOrderId(
                        list,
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

    /**
     * For each server entry, updates its stored ordering balance, debit, credit, date order and
     * invoice path. An entry for which no row was updated is inserted. Afterwards the day cash
     * chain continues.
     */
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

                    // Only Ctfr-IB entries get their amount refreshed; other slugs keep the stored
                    // amount.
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
                // x counts every loop pass, so this holds after any loop that finished without
                // throwing, including an empty list. A throw skips the chain and goes to
                // onHandleException.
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

    /**
     * Writes the given balance text for the user and merchant on IO; only failures are reported.
     */
    fun updateCashBalance(userId: Int, merchantId: Int, balance: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.updateCashBalance(userId, merchantId, balance);
            } catch (e: Throwable) {
                gullakView.onHandleException(e, false)
            }

        }
    }

    /**
     * Runs the DAO's getGullakDataToUpdateBalances for the user, merchant, parent flag and date on
     * IO, and ignores its result. Only failures are reported.
     */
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

    /**
     * Checks the form in a fixed order and shows only the first failure through showMsg; it
     * returns true when nothing fails. A non-numeric amount throws from toFloat instead of
     * producing a message.
     */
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
        // The size is measured only for a newly picked document, so an edit keeping its stored
        // file never fails the size check. calculateFileSize's result divided by 1024 must not
        // exceed 4.
        if (docFile != null) {
            val fileSize = AppUtility.calculateFileSize(docFile.absolutePath)
            fileSizeKb = fileSize.toLong() / 1024.0
            Log.i("docsize", "" + Utils.roundOffDecimal(fileSizeKb))
        }

        // Check order: empty amount, zero amount, empty date, missing document (a picked file for
        // new entries, a stored path for edits), size, payment mode, debit head, credit head,
        // status, then the open-date rule.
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
            // Uses the message text from Utils.getMsg when it is non-empty, otherwise the app's
            // string resource.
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
            // Only new submitted entries dated after the open day fail. dayKey makes the string
            // comparison follow date order: day 10 against open day 05 of the same month and year
            // compares "yyyyMM10" with "yyyyMM05". Edits and other statuses skip this check.
            if (transactionStatusSlug == "submitted" && dayKey(date) > dayKey(openDate))
                msg = Utils.getMsg("msg_can_not_entry_submitted")
        }

        if (!TextUtils.isEmpty(msg))
            gullakView.showMsg(msg)

        return TextUtils.isEmpty(msg)

    }

    // Turns a day-month-year date into a year-month-day key that sorts in date order.
    private fun dayKey(date: String): String = date.split("-").reversed().joinToString("")

    //Delete
    fun deleteGullak(
        slug: String,
        gullak: Gullak,
        branch: Branch,
        oldAmount: String,
        userId: Int,
        oldDate: String,
    ) {
        // Turns loading on before the delete; failures on either path end in onHandleException
        // with false.
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Online the server deletes first (GullakDeleteTask); its success refreshes the
                // entries, which ends in deleteFromGullak. Offline only the device's copy goes.
                if (gullakView.isInternetAvailable())
                    GullakDeleteTask(this@GullakViewModel, slug, gullak, branch, userId, oldDate, oldAmount).run()
                else
                    deleteFromGullak(gullak, branch, userId, oldDate, oldAmount)
            } catch (e: Throwable) {
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Reverses an entry's effect and then removes it. Drafts go through the offline cash book and
     * live statuses through the live one, both with isDelete true so neither reports; other
     * statuses skip the cash book. It runs on the caller's thread, which is Main when reached from
     * getMerchantCashDayInOut's failure branch.
     */
    fun deleteFromGullak(
        gullak: Gullak,
        branch: Branch,
        userId: Int,
        oldDate: String,
        oldAmount: String,
    ) {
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

        // A draft also lowers a draft balance by its amount. Entries with no sub-merchant (0), or
        // with sub-branch sweep 1, lower the merchant's balance; others lower the sub-branch's.
        if (gullak.status_slug == "draft") {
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
        // The row is deleted after the balance work, and the single onSuccessUpdate comes last.
        dbHelper.deleteGullakData(gullak)
        gullakView.onSuccessUpdate()
    }

    // Validates a cash receipt, then either works out the day-open balances first
    // (submitted receipt with the balance shown) or saves it to the local database.
    fun addOrEditCashReceipt(
        userId: Int,
        slug: String,
        amount: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
        receiptDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        currentDate: Date,
        branch: Branch,
        docFile: File?,
        hoId: Int,
        oldGullak: Gullak,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        crAccountHead: Int,
        drAccountHead: Int,
        makerRemark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hoSubscribe: Int,
        netBalance: Int,
        drType: String,
        crType: String,
        oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        openDt: String,
        cbMode: Int,
        netAmountBal: Float,
        dateOrder: String,
        showBalance: Boolean,
        paymentModeSlug: String,
        reasonListId: Int,
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String,
        context: Context,
        invoiceFile: String,
        toString: String,
        oldCrHeadName: String,
        oldCrHeadId: Int,
        oldDrHeadName: String,
        oldDrHeadId: Int
    ) {
        // isValidCashReceipt gets oldGullak.id as the entry id, so a receipt counts as new when
        // oldGullak.id is 0. The old amount, status and draftDB passed on below are also read from
        // oldGullak.
        if (isValidCashReceipt(
                oldGullak.id, amount, receiptDate, reasonForReceiptId, docFile, transactionStatusSlug,
                drAccountHead, crAccountHead, openDate, context, invoiceFile
            )
        ) {
            // Loading is turned on before either path, unlike addOrEditGullak, which leaves that
            // to addOrEditInDB.
            setIsLoading(true)
            // A submitted receipt with showBalance set gets the day balances first and reaches the
            // view's onGetDayOpeningClosingTotalReceipt. Every other receipt is built and saved at
            // once.
            if (showBalance && transactionStatusSlug == "submitted") {
                calculateDayOpenBalancesReceipt(
                    branch.id, oldGullak.id, userId, slug, amount, reasonForReceiptId, reasonForReceiptName,
                    receiptDate, transactionStatusId, transactionStatusName, currentDate, branch, docFile,
                    oldGullak.amount, oldGullak.status_slug, hoId, oldGullak, oldGullak.draftDB,
                    isSubscribe, fiscalYear, paymentModeId, paymentModeName, drAccountHead, crAccountHead, makerRemark,
                    accountHeadId, drAccountHeadName, crAccountHeadName,
                    hoSubscribe, netBalance, drType, crType, oldDate, checkerRemark, currentTime,
                    subMenuId, openDt, cbMode, netAmountBal, dateOrder, paymentModeSlug,
                    reasonListId, reasonName, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug
                )

            } else {
                addOrEditCashReceiptInDB(
                    oldGullak.id, userId, slug, amount, reasonForReceiptId, reasonForReceiptName, receiptDate,
                    transactionStatusId, transactionStatusName,
                    currentDate, branch, docFile, oldGullak.amount, oldGullak.status_slug, hoId, oldGullak,
                    oldGullak.draftDB, isSubscribe, fiscalYear, paymentModeId, paymentModeName, drAccountHead,
                    crAccountHead, makerRemark, accountHeadId, drAccountHeadName, crAccountHeadName,
                    hoSubscribe, netBalance, drType, crType, oldDate, checkerRemark, currentTime,
                    subMenuId, openDt, cbMode, netAmountBal, dateOrder, paymentModeSlug,
                    reasonListId, reasonName, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug,
                    context
                )
            }
        }
    }

    /**
     * Builds a cash receipt Gullak row and sends a new one (id 0) to addGullakInDB or an existing
     * one to editGullakDB, as addOrEditInDB does for gullak entries.
     */
    fun addOrEditCashReceiptInDB(
        id: Int,
        userId: Int,
        slug: String,
        amount: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
        receiptDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        currentDate: Date,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldTransactionSlug: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        drAccountHead: Int,
        crAccountHead: Int,
        makerRemark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hoSubscribe: Int,
        netBalance: Int,
        drType: String,
        crType: String,
        oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        cbMode: Int,
        netAmountBal: Float,
        dateOrder: String,
        paymentModeSlug: String,
        reasonListId: Int,
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String,
        context: Context
    ) {

        // Draft balance after this receipt, stored as text: "1000" and "250" give "1250.0".
        val newA = branch.draft_balance.toFloat() + amount.toFloat()

        if (id == 0) {
            // Merchant fields come from the branch when it is a parent, and from its parent
            // merchant otherwise. The sub-branch fields are filled only for a non-parent branch.
            val tid = if (branch.parent_branch == 1) branch.id else branch.parent_merchant_id
            val oid = if (branch.parent_branch == 1) branch.ashram_id else branch.parent_merchant_ashram_id
            val oname = if (branch.parent_branch == 1) branch.name else branch.parent_merchant_name
            val tid1 = if (branch.parent_branch == 0) branch.id else 0
            val oid1 = if (branch.parent_branch == 0) branch.ashram_id else ""
            val oname1 = if (branch.parent_branch == 0) branch.name else ""
            val canPush = if (branch.parent_branch == 1) 1 else branch.auto_sweep
            // A new receipt needs a picked document: !! throws otherwise. isValidCashReceipt has
            // already rejected id 0 without one.
            val aq = docFile!!.absolutePath

            val stId = if (branch.parent_branch == 1) branch.state_id else branch.parent_merchant_state_id
            val st = if (branch.parent_branch == 1) branch.state else branch.parent_merchant_state
            val ctId = if (branch.parent_branch == 1) branch.city_id else branch.parent_merchant_city_id
            val ct = if (branch.parent_branch == 1) branch.city else branch.parent_merchant_city

            // The receipt's date fills this slot, as it does for an edit.
            val ss = receiptDate

            val ch = if (transactionStatusSlug == "draft") 1 else 0
            val ch1 = if (transactionStatusSlug == "draft") 1 else 0

            val dts = arrayListOf<PettyCashItem>()
            val os = !gullakView.isInternetAvailable()
            val autoSweep = if (branch.auto_sweep == 1) 1 else branch.auto_sweep

            // The menu id comes from oldGullak, not from subMenuId.
            val menuId = oldGullak.menu_id

            val draftBalance = newA.toString()
            val cb = branch.display_net_balance

            val month =
                SimpleDateFormat("MM", Locale.getDefault()).format(currentDate).toString()
            val netBal = netBalance.toFloat()
            val sToId = branch.id
            val bal =
                if (branch.auto_sweep == 1) amount
                else ""
            val manualAmt = if (branch.auto_sweep == 0) amount else ""
            // Joins the second and first '-' fields of openDate in that order, so openDate needs
            // at least two fields.
            val openDayYear = openDate.split("-")[1] + openDate.split("-")[0]

            // addGullakInDB saves the row on IO. The remarks date is copied from oldGullak without
            // the currentTime fallback used for gullak entries.
            addGullakInDB(
                Gullak(
                    0,
                    userId,
                    slug,
                    tid,
                    oid,
                    oname,
                    tid1,
                    oid1,
                    oname1,
                    canPush,
                    amount,
                    aq,
                    0,
                    paymentModeId,
                    "",
                    receiptDate,
                    stId,
                    st,
                    ctId,
                    ct,
                    transactionStatusName,
                    transactionStatusId,
                    ss,
                    currentDate,
                    ch,
                    ch1,
                    "",
                    0,
                    "",
                    "",
                    0,
                    "",
                    "",
                    0,
                    "",
                    0,
                    "",
                    reasonForReceiptId,
                    reasonForReceiptName,
                    "",
                    "",
                    checkerRemark,
                    "",
                    reasonListId,
                    reasonName,
                    "",
                    0,
                    "",
                    "",
                    fiscalYear,
                    "",
                    dts,
                    os,
                    autoSweep,
                    0,
                    paymentModeName,
                    menuId,
                    drAccountHead,
                    crAccountHead,
                    makerRemark,
                    drAccountHeadName,
                    crAccountHeadName,
                    accountHeadId,
                    0,
                    "",
                    0,
                    "",
                    drType,
                    crType,
                    draftBalance,
                    false,
                    cb,
                    month,
                    netBal,
                    sToId,
                    bal,
                    manualAmt,
                    "",
                    currentTime,
                    0,
                    openDate,
                    openDayYear,
                    oldGullak.mm_received,
                    oldGullak.transfer_status,
                    oldGullak.user_name,
                    oldGullak.clarification_date,
                    oldGullak.remarks_date,
                    oldGullak.transaction_type_name,
                    if (oldGullak.main_menu_id > 0) oldGullak.main_menu_id else 70,
                    dateOrder,
                    paymentModeSlug,
                    dopAmtId,
                    dopAmtTypeId,
                    drCrAmtFlag,
                    dopJsonAmount.toString(),
                    transactionStatusSlug
                ),
                docFile,
                hoId,
                draftDb,
                isSubscribe,
                accountHeadId,
                hoSubscribe,
                netBalance,
                branch,
                userId,
                oldDate,
                paymentModeId,
                currentTime,
                subMenuId,
                cbMode,
                netAmountBal,
                paymentModeSlug,
                transactionStatusSlug,
                context,
                oldAmount,
                oldTransactionSlug
            )
        } else {
            // Edited receipt: identity, location and bookkeeping fields come from oldGullak. The
            // invoice path stays the stored one unless a new document was picked.
            val merchant_id = oldGullak.merchant_id
            val merchant_branch_id = oldGullak.merchant_branch_id
            val merchant_name = oldGullak.merchant_name
            val sub_merchant_id = oldGullak.sub_merchant_id
            val sub_branch_id = oldGullak.sub_branch_id
            val sub_branch = oldGullak.sub_branch
            val sub_branch_auto_sweep = oldGullak.sub_branch_auto_sweep
            val invoice_file = if (docFile == null) oldGullak.invoice_file else docFile.absolutePath
            val transaction_type = oldGullak.transaction_type
            val state_id = oldGullak.state_id
            val state = oldGullak.state
            val city_id = oldGullak.city_id
            val city = oldGullak.city
            // Both flags are 1 only for a draft status.
            val draft = if (transactionStatusSlug == "draft") 1 else 0
            val reject = if (transactionStatusSlug == "draft") 1 else 0
            val fiscal_year = oldGullak.fiscal_year
            val available_merchants = arrayListOf<PettyCashItem>()
            val rejectable = !gullakView.isInternetAvailable()
            val displayable = branch.auto_sweep
            val menu_id = oldGullak.menu_id
            val draftBalance = newA.toString()
            val cb = branch.display_net_balance

            val created_at = oldGullak.created_at
            val openDayYear = oldGullak.openDayYear

            // editGullakDB works out the new net balance and saves; oldGullak.created_at and
            // menu_id are passed as currentTime and subMenuId.
            editGullakDB(
                Gullak(
                    id,
                    userId,
                    slug,
                    merchant_id,
                    merchant_branch_id,
                    merchant_name,
                    sub_merchant_id,
                    sub_branch_id,
                    sub_branch,
                    sub_branch_auto_sweep,
                    amount,
                    invoice_file,
                    transaction_type,
                    paymentModeId,
                    "",
                    receiptDate,
                    state_id,
                    state,
                    city_id,
                    city,
                    transactionStatusName,
                    transactionStatusId,
                    receiptDate,
                    currentDate,
                    draft,
                    reject,
                    "",
                    0,
                    "",
                    "",
                    0,
                    "",
                    "",
                    0,
                    "",
                    0,
                    "",
                    reasonForReceiptId,
                    reasonForReceiptName,
                    "",
                    "",
                    checkerRemark,
                    "",
                    reasonListId,
                    reasonName,
                    "",
                    0,
                    "",
                    "",
                    fiscal_year,
                    "",
                    available_merchants,
                    rejectable,
                    displayable,
                    1,
                    paymentModeName,
                    menu_id,
                    drAccountHead,
                    crAccountHead,
                    makerRemark,
                    drAccountHeadName,
                    crAccountHeadName,
                    accountHeadId,
                    0,
                    "",
                    0,
                    "",
                    drType,
                    crType,
                    draftBalance,
                    false,
                    cb,
                    "",
                    0f,
                    oldGullak.filter_merchant_id,
                    "",
                    amount,
                    oldGullak.filter_branch_id,
                    created_at,
                    oldGullak.dop_id,
                    oldGullak.open_day_date,
                    openDayYear,
                    oldGullak.mm_received,
                    oldGullak.transfer_status,
                    oldGullak.user_name,
                    oldGullak.clarification_date,
                    oldGullak.remarks_date,
                    oldGullak.transaction_type_name,
                    oldGullak.main_menu_id,
                    oldGullak.date_order,
                    paymentModeSlug,
                    dopAmtId,
                    dopAmtTypeId,
                    drCrAmtFlag,
                    dopJsonAmount.toString(),
                    transactionStatusSlug
                ),
                docFile,
                oldAmount,
                oldTransactionSlug,
                hoId,
                draftDb,
                isSubscribe,
                accountHeadId,
                hoSubscribe,
                netBalance,
                branch,
                userId,
                oldDate,
                paymentModeId,
                oldGullak.created_at,
                oldGullak.menu_id,
                cbMode,
                netAmountBal,
                paymentModeSlug,
                context
            )
        }
    }

    /**
     * Reorders its arguments into another addOrEditCashReceiptInLive overload's parameter order
     * and calls it from a Main coroutine kept in job. merchantId defaults to 0 when a caller
     * leaves it out.
     */
    private fun addOrEditCashReceiptInLive(
        id: Int,
        slug: String,
        merchantId: Int = 0,
        subBranchId: Int,
        amount: String,
        receiptDate: String,
        transactionStatusId: Int,
        reasonForReceiptId: Int,
        docFile: File?,
        hoId: Int,
        gullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        paymentModeId: Int,
        accountHeadId: Int,
        hoSubscribe: Int,
        netBalance: Int,
        netAmountBal: Float,
        netBalEdit: String,
        oldTransactionSlug: String,
        reasonListId: Int,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: String,
        transactionStatusSlug: String,
        context: Context,
        refundRemark: String,
        currentTime: String,
        subMenuId: Int,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldAmount: String,
        branch: Branch,
        oldDrHeadId: Int,
        oldDrHeadName: String,
        oldCrHeadId: Int,
        oldCrHeadName: String
    ) {

        job = GlobalScope.launch(Dispatchers.Main) { addOrEditCashReceiptInLive(id,
            slug, merchantId, subBranchId, amount, receiptDate, transactionStatusId, reasonForReceiptId,
            reasonListId, hoId, paymentModeId, gullak, accountHeadId, dopAmtId, dopAmtTypeId, drCrAmtFlag,
            dopJsonAmount, oldDrHeadId, oldDrHeadName, oldCrHeadId, oldCrHeadName, docFile, context,
            isSubscribe, netAmountBal, netBalEdit, refundRemark, hoSubscribe, netBalance, currentTime,
            subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, draftDb,
            transactionStatusSlug) }
    }

    /**
     * A start count of 0 clears the stored cash book first and then fetches from the start; any
     * other count fetches directly.
     */
    fun getNInsertCashBookForDayBookUpdate(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        setIsLoading(true)
        if (startCashBookCount == 0)
            deleteCashbookDayBookUpdate(parentMerchantId, userId, startCashBookCount)
        else
            getCashBookForDayBookUpdate(parentMerchantId, userId, startCashBookCount)
    }

    /**
     * Fetches one page of the parent merchant's cash book from startCashBook. Success hands the
     * rows to insertCashbookInDB and leaves loading on; failure stops loading and passes the
     * message to onFailed.
     */
    fun getCashBookForDayBookUpdate(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        this.startCashBook = startCashBookCount
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                // The paging start is read from the field at send time, not from the argument.
                val response = networkService.requestToGetCashBook(parentMerchantId.toString(), this@GullakViewModel.startCashBook)
                // A false status clears loading and reports the message.
                if (response.status)
                    insertCashbookInDB(response.data, parentMerchantId, userId)
                else {
                    setIsLoading(false)
                    gullakView.onFailed(response.message)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable)
            }
        }
    }

    /**
     * Deletes the stored cash book on IO, then starts the fetch from inside the coroutine. A throw
     * here is not caught in this method.
     */
    private fun deleteCashbookDayBookUpdate(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteCashBook()
            getCashBookForDayBookUpdate(parentMerchantId, userId, startCashBookCount)
        }
    }

    /**
     * Works like getCashBookForDayBookUpdate, but loading stops as soon as the response arrives,
     * and a false status still reports onSuccessUpdate instead of a failure.
     */
    fun getCashBook(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        this.startCashBook = startCashBookCount
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetCashBook(parentMerchantId.toString(), this@GullakViewModel.startCashBook)
                setIsLoading(false)
                if (response.status)
                    insertCashbookInDB(response.data, parentMerchantId, userId)
                else
                    gullakView.onSuccessUpdate()
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Replaces the whole stored cash book with the fetched rows. onSuccessUpdate fires only when
     * at least one row was inserted, so an empty page leaves the table empty and the view without
     * a callback.
     */
    private fun insertCashbookInDB(arrCashBook: ArrayList<CashBook>, parentMerchantId: Int, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteCashBook()
                val noOfRows = dbHelper.insertCashbook(userId, arrCashBook)
                if (noOfRows > 0)
                    gullakView.onSuccessUpdate()
            } catch (e: Throwable) {
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Only when online does it fetch the day cash in/out rows and continue the balance chain.
     * Offline, nothing happens: no balances change and the view gets no callback.
     */
    fun getMerchantCashDayInOut(fromAddEdit: Boolean, gullak: Gullak, currentTime: String,
                                subMenuId: Int, branch: Branch, paymentModeSlug: String, userId: Int,
                                oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        if(gullakView.isInternetAvailable()) {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetMerchantCashDayIoAsync()
                    // A true status refreshes the stored rows first. A false status skips that and
                    // runs the balance step directly on the Main dispatcher.
                    if (response.status)
                        insertMerchantCashDayIO(response.data, fromAddEdit, gullak, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, isDelete)
                    else {
                        // fromAddEdit picks addBalances. Otherwise isDelete picks
                        // deleteFromGullak, and anything else goes to editBalances.
                        if (fromAddEdit)
                            addBalances(gullak, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate)
                        else {
                            if(isDelete)
                                deleteFromGullak(gullak, branch, userId, oldDate,oldAmount)
                            else
                                editBalances(gullak, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount)
                        }
                    }
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    gullakView.onHandleException(throwable, false)
                }
            }
        }
    }

    /**
     * Replaces the stored day cash in/out rows with the fetched list, then runs the same balance
     * step as getMerchantCashDayInOut, here on IO.
     */
    private fun insertMerchantCashDayIO(cashIO: ArrayList<MerchantDayCashIO>, fromAddEdit: Boolean, gullak: Gullak, currentTime: String, subMenuId: Int, branch: Branch, paymentModeSlug: String, userId: Int, oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteMerchantDayCashIO()
                // count is the shared field. It is raised before each insert, so it equals the
                // list size once the loop ends without throwing, and an empty list also proceeds.
                count = 0
                for (io in cashIO) {
                    count++
                    dbHelper.insertMerchantCashDayIONew(io)
                }
                if (count == cashIO.size) {
                    if (fromAddEdit)
                        addBalances(gullak, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate)
                    else {
                        if(isDelete)
                            deleteFromGullak(gullak, branch, userId, oldDate,oldAmount)
                        else
                            editBalances(gullak, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount)
                    }
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

  /**
   * Reads the cash balance for the branch type and passes it to onNetBalance. A branch that
   * matches none of the three types passes "". A missing balance row throws and goes to
   * onHandleException.
   */
  fun getCashBalances(branch: Branch, userId: Int) {
    var balanceCash: String = ""
    GlobalScope.launch(Dispatchers.IO) {
      try {
        if (branch.auto_sweep == 0 && branch.parent_branch == 1) {//HO

          balanceCash = dbHelper.getBalance(branch.id, userId).cashBalance
        } else if (branch.auto_sweep == 0 && branch.parent_branch == 0) {//Gullak
          balanceCash = dbHelper.getSubBranchBalance(branch.id, userId).cashBalance
        } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {//Cash Book
          balanceCash =
            dbHelper.getBalance(branch.parent_merchant_id, userId).cashBalance
        }
        gullakView.onNetBalance(netBalance = balanceCash)
      } catch (e: Throwable) {
        setIsLoading(false)
        gullakView.onHandleException(e,false)
      }
    }
  }

     /**
      * Flattens the closed-cashbook day lists of every stored record for the user and merchant. It
      * then passes the view the leading run of closed days plus the first day that is not closed.
      */
     fun getOpenCloseDateMerchantWise(userId: Int, merchantId: Int) {
    GlobalScope.launch(Dispatchers.IO) {
      try {
        var date: Int = 0
        val arrDayOpenClose = ArrayList<DayOfMonth>()
        val arrDayOpen = ArrayList<DayOfMonth>()
        arrDayOpenClose.clear()
        arrDayOpen.clear()
        for (openCloseDayBookDate in dbHelper.getOpenCloseDayBookDate(userId, merchantId)) {

          for (dateOpneClose in openCloseDayBookDate.date_close_cashbook) {
            arrDayOpen.add(dateOpneClose)
          }
        }
        Log.i("arrDayOpenClose=>",""+arrDayOpen.size)
        // collect closed days up to and including the first day that is not closed
        for (d in arrDayOpen) {
              // date tracks d's index, so arrDayOpen.get(date) is d itself. isClose values of 1,
              // 1, 0, 1 give the first three days; if every day is closed, the whole list is
              // passed.
              if (d.isClose != 1) {
                arrDayOpenClose.add(arrDayOpen.get(date))
                break
              } else {
                arrDayOpenClose.add(d)
              }
          date++
        }
       Log.i("arrDayOpenClose=>",""+arrDayOpenClose.size)
        gullakView.onGetDaysClose(arrDayOpenClose)
      } catch (e: Throwable) {
        setIsLoading(false)
        gullakView.onHandleException(e,false)
      }
    }
  }

  /**
   * Cash receipt form check: the first failing rule's message is shown, and the result is true
   * only when nothing fails. It differs from isValid in order (status comes before the heads), has
   * no payment-mode check, and measures size only for a new receipt with a picked document. A
   * non-numeric amount throws from toFloat.
   */
  private fun isValidCashReceipt(
    id: Int,
    amount: String?,
    date: String?,
    reasonForReceipt: Int,
    docFile: File?,
    transactionStatusSlug: String?,
    drAccountHeadId: Int,
    crAccountHeadId: Int,
    openDate: String?,
    context: Context,
    invoiceFile: String?
  ): Boolean {
    val imageSize = if (id==0&&docFile!=null) {
      ((AppUtility.calculateFileSize(docFile!!.absolutePath)).toLong()) / 1024.0
    } else {
      0.0
    }
    val msg = if(TextUtils.isEmpty(amount)) Utils.getMsg("msg_empty_amount")
    else if(amount!!.toFloat()==0.0F)Utils.getMsg("msg_amount_more_then_zero")
    else if(TextUtils.isEmpty(date)) Utils.getMsg("msg_empty_date")

    else if (id==0&&docFile==null) Utils.getMsg("msg_select_file")
    else if  (id>0&&TextUtils.isEmpty(invoiceFile))
      Utils.getMsg("msg_select_file")
    else if(imageSize > 4){
      if(!TextUtils.isEmpty(Utils.getMsg("msg_file_size")))
        Utils.getMsg("msg_file_size")
      else context.resources!!.getString(R.string.msg_file_size)
    }
    else if(TextUtils.isEmpty(transactionStatusSlug))Utils.getMsg("msg_select_transaction_status")
    else if(drAccountHeadId==0) Utils.getMsg("msg_select_dr_account_head")
    else if(crAccountHeadId==0) Utils.getMsg("msg_select_cr_account_head")
    else if(id==0&&!TextUtils.isEmpty(openDate)&&transactionStatusSlug=="submitted"&&dayKey(date!!) > dayKey(openDate!!))
       // Same open-day rule as isValid: only a new submitted receipt dated after the open day
       // fails.
       Utils.getMsg("msg_can_not_entry_submitted")
    else ""
   if(!TextUtils.isEmpty(msg))gullakView.showMsg(msg)
    return TextUtils.isEmpty(msg)
  }

  /**
   * Recalculates the running balance of the gullak entries from the first day of the entry's month.
   */

  fun getGullakDataToUpdateBalance(userId: Int, merchantId: Int, formEntryDate:String, autoSweepe:Int) {
    GlobalScope.launch(Dispatchers.IO) {
      try {
        val date=formEntryDate.split("-")
        // replace swaps the whole day field for "01-", so openBalDate becomes 01-MM-yyyy, the
        // first day of the entry's month.
        val firstDate =  date[0].replace(date[0], "01-")

        val toDate = date[1]+"-"+date[2]
        val openBalDate=  firstDate+toDate


        // yyyyMM key used to read the month's stored opening balance.
        val fmonth = date[2] +date[1]
        //get Gullak data from the first day of the month
        var i = 0;
        // Entries from the first of the month onward, in date order, walked forward from the
        // month's stored opening balance.
        val listSelectedDateGullak:List<Gullak> = dbHelper.getGullakByDateOrder(userId,merchantId,openBalDate)
        //get opening balance of the month
        var openingBal = dbHelper.getOpeningLive(userId,merchantId,fmonth)

        listSelectedDateGullak.forEach {

          // Receipts (CrcptG, CrcptO) and inbound Ctfr-IB add. CDB, CexpPV, CexpWB and outbound
          // Ctfr-IB subtract. Ctfr-MM subtracts a Payment and adds Received or Return. Any other
          // slug leaves the running value unchanged, but the value is still written. From an
          // opening of 1000, a CrcptG of 250 and then a CDB of 100 store "1250" and "1150".
          if(it.slug=="CrcptG"||(it.slug=="CrcptO"))     openingBal =  openingBal + it.amount.toFloat()

          else if(it.slug=="CDB"||it.slug=="CexpPV"||it.slug=="CexpWB")
             openingBal = openingBal - it.amount.toFloat()
          else if(it.slug=="Ctfr-IB"&&it.cashinout=="in")  openingBal =  openingBal + it.amount.toFloat()
          else if(it.slug=="Ctfr-IB"&&it.cashinout=="out") openingBal =  openingBal - it.amount.toFloat()

          else if(it.slug=="Ctfr-MM"&&it.transfer_status=="Payment")  openingBal = openingBal - it.amount.toFloat()
          else if(it.slug=="Ctfr-MM"&&it.transfer_status=="Received")  openingBal = openingBal + it.amount.toFloat()
          else if(it.slug=="Ctfr-MM"&&it.transfer_status=="Return")  openingBal =  openingBal + it.amount.toFloat()
          Log.i("openingBal",""+openingBal)
          // %.0f rounds half up to a whole number, so 1249.5 becomes "1250"; the default locale
          // controls the digit characters.
          var outputString = java.lang.String.format("%.0f", openingBal)

          // Each row is written under its own filter_merchant_id, which may differ from the
          // merchantId used to read the list.
          dbHelper.updateGullakRunningBal(userId,it.filter_merchant_id,outputString,it.id)

         i++

        }
        // i counts every pass, so this holds after any loop that finished, including an empty
        // list, and the view hears onSuccessUpdate.
        if (i==listSelectedDateGullak.size){
          setIsLoading(false)
          gullakView.onSuccessUpdate()
        }

      } catch (e: Throwable) {
        setIsLoading(false)
        gullakView.onHandleException(e,false)
      }
    }
  }

  /**
   * Copies the HO branch's past-day limits for the session user into the session manager on IO;
   * success gives no callback.
   */
  fun setPastDayViewLimits() {
    job = GlobalScope.launch(Dispatchers.IO) {
      try {
        val mHOBranch: HOBranch = dbHelper.getMerchant(PiggycoinApplication.appComponent().sessionManager().userId)
        PiggycoinApplication.appComponent().sessionManager().allowDayLimitHO = mHOBranch.allow_past_day_limit
        PiggycoinApplication.appComponent().sessionManager().allowDayPastLimitHO = mHOBranch.allow_past_day_after_open_day

      } catch (e: Throwable) {
        setIsLoading(false)
        gullakView.onHandleException(e,false)
      }
    }


  }

  fun onDestroy() {
    // isInitialized guards the case where no method has assigned job yet. Only the last assigned
    // coroutine is cancelled; coroutines launched without assigning job keep running.
    if (::job.isInitialized)  job.cancel()
  }
}
