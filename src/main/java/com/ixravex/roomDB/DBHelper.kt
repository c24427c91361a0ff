/*
 * Wraps the Room database AppDB behind one application-scoped helper: most methods forward their
 * arguments to a single DAO taken from appDB and return that DAO's result unchanged, so the query
 * logic lives in the DAOs. Methods without a user id parameter read it from the application
 * component's session manager at call time, so they act on whichever user is signed in at that
 * moment, while the others filter by the id the caller passes. Bulk loaders insert a list row by
 * row, often after clearing the session user's rows of that table, and report 1L only when every
 * insert returned a non-empty id list. The balance helpers read a CashBalance or SubBranchBalance
 * row, do Float arithmetic on its string amounts and write the row back. Two methods run a delete
 * followed by an insert inside appDB.runInTransaction; the other multi-step methods issue separate
 * DAO calls.
 */
package com.ixravex.roomDB

import android.content.Context
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.CommonData
import com.ixravex.model.DayOfMonth
import com.ixravex.model.HelpData
import com.ixravex.model.MpinData
import com.ixravex.model.PettyCashItem
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.BookByForm
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBalance
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DOPTag
import com.ixravex.roomDB.entity.DayOpenClose
import com.ixravex.roomDB.entity.Enterprise
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.HOParentBranch
import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.roomDB.entity.LastOpenDateBranch
import com.ixravex.roomDB.entity.LedgerIO
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.roomDB.entity.Messages
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.MyBook
import com.ixravex.roomDB.entity.MyBranch
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.OpeningClosingBranchYearMonth
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.PaymentModeCashLedger
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.roomDB.entity.SbookData
import com.ixravex.roomDB.entity.SbookMonthData
import com.ixravex.roomDB.entity.State
import com.ixravex.roomDB.entity.SubBranchBalance
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.roomDB.entity.TAGMaster
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.User
import com.ixravex.roomDB.entity.UserList
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.roomDB.entity.VoucherType
import com.ixravex.scopes.PerApplication

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

/**
 * This class is used to fetch data from or add data to the SQLite database tables (using the
 * corresponding DAO mthods).
 */
@PerApplication
class DBHelper @Inject constructor(@get:JvmName("get_appDB") var appDB: AppDB) {

    /*
    * Add logged in user data to database
    */
    fun setLoggedInUser(user: User): List<Long> {
        // Forwards the whole User to userDao and returns the id list that insert reports; the bulk
        // loaders further down treat a non-empty id list from their DAO inserts as success.
        return appDB.userDao().setLoggedInUser(user)
    }

    /*
  * update edited user detail
  */
    fun updateUser(user: User) {
        // Copies each User field into a positional argument of the DAO update, with user.userId
        // first as the row key. The order must match the DAO's parameter order exactly: where
        // neighbouring arguments share a type, swapping them still compiles and writes the wrong
        // column. A new column has to be added here and in the DAO at the same position.
        return appDB.userDao().updateUser(user.userId, user.name, user.fname, user.lname, user.email, user.phone, user.phone_otp,
                user.gender, user.address, user.zipcode, user.state_id, user.state, user.logo_url, user.document_image,
                user.city_id, user.city, user.country_id, user.country_name, user.country_code, user.pancard, user.document_id,
                user.document_name, user.merchant_id, user.merchant_name, user.receipt_number_prefix, user.logout,
                user.required_otp, user.valid_trustcode, user.menu, user.govt_id_number, user.checker, user.set_mpin,
                user.mpin, user.title, user.title_name, user.cash_balance, user.order_id, user.hide_show_timestamp,
                user.outside_open, user.date_order, user.profile_image)
    }

    fun updateMenu(user: User) {
        // Sends only the menu value of the row picked by user.userId; the other fields of the
        // passed User are not written, unlike updateUser.
        return appDB.userDao().updateMenu(user.userId, user.menu)
    }

    /*
    * gets user data from database
    */
    fun getUser(id: Int): User {
        return appDB.userDao().getUser(id)
    }

    fun getUserId(): Int {
        // Takes no argument, so which row supplies the id is decided entirely by the DAO query;
        // the userId property near the end of the class calls this method again on every read.
        return appDB.userDao().getUserId()
    }

    /*
    * get list of gullaks against an id
    */
    fun getGullakList(transactionId: Int, userId: Int): List<Gullak> {
        // This two-Int overload filters by transaction id and user id; the one-Int overload
        // getGullakList(userId) further down runs a different query with fixed status filters.
        return appDB.gullakDao().getGullakById(transactionId, userId)
    }

    fun getGullakListLedger(userId: Int, merchantId: Int, accountHeadId: Int, fiscalYear: String, fiscalMonth: String, branchId: Int): List<Gullak> {
        return appDB.gullakDao().getGullakByLedgerData(merchantId, fiscalYear, fiscalMonth)

    }

    fun getGullakListLedgerFromContra(merchantId: Int, fiscalYear: String, fiscalMonth: String, slug: String): List<Gullak> {

        // The slug is passed whole alongside merchant, fiscal year and fiscal month; there is no
        // comma splitting here, unlike getGullakBySlug.
        return appDB.gullakDao().getGullakByLedgerDataFromContra(merchantId, fiscalYear, fiscalMonth,slug)

    }

    fun getGullakByStatusSlug(transactionSlug: String, userId: Int): List<Gullak> {
        // Passes the slug as given, so a comma-joined pair is not split the way getGullakBySlug
        // splits it.
        return appDB.gullakDao().getGullakByStatusSlug(transactionSlug,userId)
    }

    /*
    * get list of draft gullaks
    */
    fun getGullakList(userId: Int): List<Gullak> {
        // Fixed filter values follow the user id: the strings draft, rejected and pending and the
        // number 11, in that order. Changing any of these changes which rows every caller of this
        // overload sees.
        return appDB.gullakDao().getGullakById("draft", 11, "rejected", "pending", userId)
    }

    /*
    * insert cashbook data to the cashbook table
    */
    fun insertCashbookData(cashBook: CashBook): List<Long> {
        // Inserts the row as it is; unlike insertCashbook it does not set userId, so the caller
        // must fill it before calling.
        return appDB.cashBookDao().insertCashBook(cashBook)
    }

    /*
    * insert cashbook list, returns 1 if every row was inserted
    */
    fun insertCashbook(userId: Int, arrCashBook: ArrayList<CashBook>): Long {
        // Result rule: 1L only when every row's insert returned a non-empty id list, otherwise 0L.
        // Example: three rows where the second insert returns an empty list leave count at 2
        // against size 3, so 0L. An empty list skips the loop and gives 1L. Rows inserted before a
        // failing one stay, because no transaction wraps the loop.
        val cashBookSize = arrCashBook.size
        var count = 0
        for (ledger in arrCashBook) {
            // Stamps the caller's userId onto each passed CashBook before inserting, so the
            // objects in the caller's list are changed in place and keep this id afterwards.
            ledger.userId = userId
            if (appDB.cashBookDao().insertCashBook(ledger).isNotEmpty()) {
                count++
            }
        }

        return if (cashBookSize == count)
            1L
        else
            0L
    }

    /*
    * get cashbook data from cashbook table
    */
    fun getCashBook(userId: Int): List<CashBook> {
        // Filters by the id the caller gives; deleteCashBook instead uses the session user id.
        return appDB.cashBookDao().getCashBook(userId)
    }

    fun getCashBookByTransactionId(userId: Int): List<CashBook> {
        // Queries with the user id and the fixed value draft; no transaction id is passed.
        return appDB.cashBookDao().getCashBookByTransactionId(userId, "draft")
    }

    fun getCashBookDateWiseData(userId: Int, closeDate: String, merchantId: Int): List<CashBook> {
        // Returns CashBook rows for the user and merchant matched against the close date string as
        // given.
        return appDB.cashBookDao().getCashBookDateWiseData(userId, closeDate, merchantId)
    }

    fun getTransactionData(userId: Int, closeDate: String, merchantId: Int): List<Gullak> {
        // Reads through the cash book DAO but returns Gullak rows, with the fixed value draft
        // added to the user, close date and merchant filter.
        return appDB.cashBookDao().getTransactionData(userId, closeDate, merchantId,"draft")
    }

    fun updateCashBookFromTransaction(orderId: Int, date: String, amount: String) {
        // The four updateCashBookFromTransaction methods take the same order id, date and amount
        // and differ only in which DAO update runs: plain, Expense, NoUpdateInBillBook and
        // NoUpdateInBillBookExpense. Date and amount are passed as Strings unchanged, so the
        // caller chooses the variant and supplies already formatted text.
        return appDB.cashBookDao().updateCashBookFromTransaction(orderId, date, amount)
    }

    fun updateCashBookFromTransactionExpense(orderId: Int, date: String, amount: String) {
        return appDB.cashBookDao().updateCashBookFromTransactionExpense(orderId, date, amount)
    }

    fun updateCashBookFromTransactionNoUpdateInBillBook(orderId: Int, date: String, amount: String) {
        return appDB.cashBookDao().updateCashBookFromTransactionNoUpdateInBillBook(orderId, date, amount)
    }

    fun updateCashBookFromTransactionNoUpdateInBillBookExpense(orderId: Int, date: String, amount: String) {
        return appDB.cashBookDao().updateCashBookFromTransactionNoUpdateInBillBookExpense(orderId, date, amount)
    }

    /*
    * delete the entire cashbook data of a user
    */
    fun deleteCashBook() {
        // Deletes by the session user id read at call time, so calling this after the session
        // switches users clears the new user's cash book rows, not the previous user's.
        appDB.cashBookDao().deleteCashBook(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * insert opening balance in the opening balance table
    */
    fun insertOpeningBalance(userId: Int, arrOpeningBalance: ArrayList<OpeningBalance>): Long {
        // Same counting as insertCashbook: stamps userId onto each passed OpeningBalance, returns
        // 1L when every insert returned a non-empty id list, 1L for an empty list, and 0L
        // otherwise. Nothing is deleted before the inserts.
        val cashBookSize = arrOpeningBalance.size
        var count = 0
        for (ledger in arrOpeningBalance) {
            ledger.userId = userId
            if (appDB.openingBalanceDao().insertOpeningBalance(ledger).isNotEmpty()) {
                count++
            }
        }

        return if (cashBookSize == count)
            1L
        else
            0L
    }

    fun insertOpening(open: OpeningBalance): List<Long> {
        // insertOpening and insertOpeningBalanceNew make the same DAO call; neither sets userId,
        // so each row must already carry its user.
        return appDB.openingBalanceDao().insertOpeningBalance(open)
    }

    /*
    * insert row opening balance in the opening balance table
    */
    fun insertOpeningBalanceNew(arrOpeningBalance: OpeningBalance): List<Long> {
        return appDB.openingBalanceDao().insertOpeningBalance(arrOpeningBalance)
    }

    /*
    * insert the last open dates of the branches
    */
    fun insertOpenDate(openDate: ArrayList<LastOpenDateBranch>): Long {
        // Copies the input into a fresh list and walks the copy, so the caller's list is not
        // iterated directly; the rows are not stamped with a user id. Returns 1L when every insert
        // returned a non-empty id list, including for an empty input, else 0L.
        var arrList = ArrayList<LastOpenDateBranch>()
        arrList.clear()
        arrList.addAll(openDate)
        val cashBookSize = arrList.size
        var count = 0
        for (ledger in arrList) {
            if (appDB.openingBalanceDao().insertOpenDate(ledger).isNotEmpty()) {
                count++
            }
        }

        return if (cashBookSize == count)
            1L
        else
            0L
    }

    fun insertLastOpenDate(lastOpenDateBranch: LastOpenDateBranch): List<Long> {
        // Goes through the DAO's insertLastOpenDate, a different DAO method from the
        // insertOpenDate the bulk loader above uses, although both take a LastOpenDateBranch.
        return appDB.openingBalanceDao().insertLastOpenDate(lastOpenDateBranch)
    }

    /*
    * get the last open date of the branch
    */
    fun getLastOpenDate(userId: Int, merchantId: Int): String {
        // A null date from the DAO becomes an empty String through the elvis operator, so callers
        // always get a non-null String; getLastOpenDateChecker below has no such fallback.
        return appDB.openingBalanceDao().getLastOpenDate(userId, merchantId) ?: ""
    }

    fun getLastOpenDateChecker(userId: Int, merchantId: Int): String {
        return appDB.openingBalanceDao().getLastOpenDateChecker(userId, merchantId)
    }

    fun updateLastOpenDate(userId: Int, merchantId: Int, openDay: String, closeDay: String) {
        // Sets both the open day and the close day for this user and merchant in one DAO call, so
        // a caller changing only one must pass the current value of the other.
        return appDB.openingBalanceDao().updateLastOpenDate(userId, merchantId, openDay,closeDay)
    }

    /*
    * update opening balance in the opening balance table
    */
    fun updateOpeningBalanceRow(openingBalance: OpeningBalance) {
        // Maps OpeningBalance fields positionally into the DAO update, with merchant_id first; the
        // order must match the DAO parameters. This variant sends CB_at_start_FY_mm and
        // daily_cash_expense_limit, which the Branch-based updateOpeningBalance below does not
        // send.
        return appDB.openingBalanceDao().updateOpeningBalanceRow(openingBalance.merchant_id, openingBalance.CB_Start_FY,
                openingBalance.CB_Start_month, openingBalance.CB_at_start_FY_mm, openingBalance.cash_book_active,
                openingBalance.approve_opening_balance, openingBalance.display_net_balance,
                openingBalance.effective_date, openingBalance.invoice_file, openingBalance.userId,openingBalance.reason_list_id,
                openingBalance.dop_name,openingBalance.dr_account_head, openingBalance.dr_account_head_name,
                openingBalance.cr_account_head, openingBalance.cr_account_head_name,
                openingBalance.payment_mode, openingBalance.payment_mode_name, openingBalance.payment_modes_slug,
                openingBalance.transaction_id, openingBalance.transaction_status, openingBalance.status_slug, openingBalance.daily_cash_expense_limit)
    }

    /*
    * update opening balance in the opening balance table
    */
    fun updateOpeningBalance(openingBalance: Branch) {
        // Feeds a Branch rather than an OpeningBalance into the opening balance DAO: Branch.id
        // stands where the other variant puts merchant_id, opening_balance where it puts
        // CB_at_start_FY_mm, and no daily cash expense limit is sent. A same-named overload
        // further down takes a Float and an id list and updates rows through gullakDao instead.
        return appDB.openingBalanceDao().updateOpeningBalance(openingBalance.id, openingBalance.CB_Start_FY,
                openingBalance.CB_Start_month, openingBalance.opening_balance, openingBalance.cash_book_active,
                openingBalance.approveOpeningBalance, openingBalance.display_net_balance,
                openingBalance.effective_date, openingBalance.invoice_file, openingBalance.userId,openingBalance.reason_list_id,
                openingBalance.dop_name,openingBalance.dr_account_head, openingBalance.dr_account_head_name,
                openingBalance.cr_account_head, openingBalance.cr_account_head_name,
                openingBalance.payment_mode, openingBalance.payment_mode_name, openingBalance.payment_modes_slug,
                openingBalance.transaction_id, openingBalance.transaction_status, openingBalance.status_slug)
    }

    fun getMerchant(userId: Int): HOBranch {
        // Reads a HOBranch through the opening balance DAO; getBranchMerchant(userId) further down
        // reads one through hoBranchDao instead.
        return appDB.openingBalanceDao().getMerchant(userId)
    }

    /*
    * delete the entire opening balance data of the user
    */
    fun deleteOpeningBalance() {
        // Uses the session user id at call time, like the other delete helpers without a
        // parameter.
        appDB.openingBalanceDao().deleteOpeningBalance(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * get the opening balance data against the user
    */
    fun getOpeningBalance(userId: Int): List<OpeningBalance> {
        return appDB.openingBalanceDao().getOpeningBalance(userId)
    }

    /*
   * get the effective date against the user
   */
    fun getEffectiveDate(userId: Int, merchantId: Int): String {
        // Sends the fixed value 1 with the user and merchant. The !! turns a null result into a
        // NullPointerException here, so callers get either a non-null String or an exception.
        return appDB.openingBalanceDao().getEffectiveDate(userId, merchantId,1)!!
    }

    /*
    * insert open close day book
    */
    fun insertOpenCloseDay(arrDayOpenClose: ArrayList<DayOpenClose>): Long {
        // Clears the session user's day open close rows before inserting, so the stored set is
        // replaced rather than merged. The delete and the inserts are separate DAO calls with no
        // shared transaction, so an exception partway leaves the table cleared and holding only
        // the rows inserted so far.
        deleteDayOpen()
        val cashBookSize = arrDayOpenClose.size
        var count = 0

        var arrList = ArrayList<DayOpenClose>()
        arrList.clear()
        arrList.addAll(arrDayOpenClose)

        // The copy has the same size as the input, so the count is compared with the input size;
        // an empty input still clears the user's rows and returns 1L.
        val cashBookSize1 = arrList.size
        if (cashBookSize1 > 0) {
            for (ledger in arrList) {
                if (appDB.gullakDao().insertDayOpenClose(ledger).isNotEmpty()) {
                    count++
                }
            }
        }

        return if (cashBookSize == count)
            1L
        else
            0L

    }

    /*
    * insert open close day book
    */
    fun insertOpenCloseDayNew(arrDayOpenClose: DayOpenClose): List<Long> {
        // Single insert with no prior delete, unlike insertOpenCloseDay; updateDayOpenClosenew
        // also writes rows back through this same DAO insert.
        return appDB.gullakDao().insertDayOpenClose(arrDayOpenClose)
    }

    fun getDayOpenCloseByMerchant(userId: Int, merchantId: Int, month: Int): List<DayOpenClose> {
        // Three overloads share this name: one with a month Int, one without, and one with only a
        // merchant id. The merchant-only form returns CashBookOfflineOpenClose rows from an
        // offline query filtered by the session user, not DayOpenClose rows.
        return appDB.gullakDao().getDayOpenCloseByMerchant(userId, merchantId, month)
    }

    fun getDayOpenCloseByMerchant(userId: Int, merchantId: Int): List<DayOpenClose> {
        return appDB.gullakDao().getDayOpenCloseByMerchant(userId, merchantId)
    }

    /*
    * get open close day book against branch
    */
    fun getDayOpenCloseByMerchant(merchantId: Int): List<CashBookOfflineOpenClose> {
        // Passes merchantId first and the session user id second, the reverse of the user-first
        // order the other overloads use.
        return appDB.gullakDao().getDayOpenCloseByMerchantOffline(merchantId,
                PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * update balance on an accepted push
    */
    fun updateBalancePushAccept(id: Int, userId: Int, cashBalance: String) {
        // Accept and reject send the same values, row id, user id and new cash balance string, to
        // different DAO updates; the balance is written as given, with none of the Float
        // arithmetic done in addLiveBalance or deductBalance.
        return appDB.cashBalanceDao().updateBalancePushAccept(id, userId, cashBalance)
    }

    fun updateBalancePushReject(id: Int, userId: Int, cashBalance: String) {
        return appDB.cashBalanceDao().updateBalancePushReject(id, userId, cashBalance)
    }

    fun getDayOpenCloseCount(userId: Int): Int {
        return appDB.gullakDao().getDayOpenCloseCount(userId)
    }

    /*
    * insert gullak
    */
    fun insertGullakData(gullak: Gullak): List<Long> {
        // Inserts the Gullak without touching its date; insertGullakList instead sets date from
        // currentDate before each insert.
        return appDB.gullakDao().insertGullakData(gullak)
    }

    /*
    * insert cash book open close day book
    */
    fun insertCashBookOpenCloseList(cashBookOfflineOpenClose: ArrayList<CashBookOfflineOpenClose>): Long {
        // Calls deleteMerchantCashIO first, clearing the session user's rows through gullakDao
        // before the inserts; deleteMerchantCashIOnew and insertMerchantCashIONew run the same two
        // DAO calls one step at a time. Returns 1L when every insert returned a non-empty id list
        // and for an empty list, otherwise 0L.
        deleteMerchantCashIO()
        val cashBookSize = cashBookOfflineOpenClose.size
        var count = 0

        for (ledger in cashBookOfflineOpenClose) {
            if (appDB.gullakDao().insertCashBookOpenCloseList(ledger).isNotEmpty()) {
                count++
            }
        }

        return if (cashBookSize == count)
            1L
        else
            0L
    }

    /*
    * insert row of cash book open close day book
    */
    fun insertCashBookOpenClose(cashBookOfflineOpenClose: CashBookOfflineOpenClose): List<Long> {
        // Uses the DAO's single-row insertCashBookOpenClose, a different DAO method from the
        // insertCashBookOpenCloseList used by the bulk loader and by insertMerchantCashIONew.
        return appDB.gullakDao().insertCashBookOpenClose(cashBookOfflineOpenClose)
    }

    fun deleteMerchantDayCashIO() {
        // The delete helpers from here to deleteAllGullakData all key on the session user id read
        // at call time; insertMerchantCashDayIO, insertVoucher, insertCashBookOpenCloseList and
        // insertOpenCloseDay call them to clear a user's rows before reloading.
        appDB.gullakDao().deleteMerchantDayCashIO(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun deleteVoucherType() {
        appDB.gullakDao().deleteVoucherType(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun deleteMerchantCashIO() {
        appDB.gullakDao().deleteMerchantCashIO(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun deleteDayOpen() {
        appDB.gullakDao().deleteDayOpen(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun deleteAllGullakData() {
        appDB.gullakDao().deleteAllGullakData(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * insert merchant day cash io
    */
    fun insertMerchantCashDayIO(merchantDayCashIO: ArrayList<MerchantDayCashIO>): Long = appDB.runInTransaction(java.util.concurrent.Callable {
        // This clears the session user's merchant day cash IO rows before inserting. The result is
        // 1L only when every row's insert returned a non-empty list. An empty input clears the
        // table for that user and returns 1L. One transaction, so that Home's refresh and the day
        // book's, run close together, replace the rows one after the other and never mix them.
        deleteMerchantDayCashIO()
        val cashBookSize = merchantDayCashIO.size
        var count = 0

        for (ledger in merchantDayCashIO) {
            if (appDB.gullakDao().insertMerchantCashDayIO(ledger).isNotEmpty()) {
                count++
            }
        }

        if (cashBookSize == count)
            1L
        else
            0L
    })

    /*
    * insert a single merchant day cash io row
    */
    fun insertMerchantCashDayIONew(merchantDayCashIO: MerchantDayCashIO): List<Long> {
        // Single-row insert, without the delete that insertMerchantCashDayIO runs first and
        // outside any transaction.
        return appDB.gullakDao().insertMerchantCashDayIO(merchantDayCashIO)
    }

    /*
   * insert voucher types
   */
    fun insertVoucher(voucherType: ArrayList<VoucherType>): Long {
        // Replaces the session user's voucher types: deletes them, then inserts each row. Returns
        // 1L only when every insert returned a non-empty id list; an empty input leaves the user's
        // types cleared and returns 1L.
        deleteVoucherType()
        val cashBookSize = voucherType.size
        var count = 0

        for (ledger in voucherType) {
            if (appDB.gullakDao().insertVoucher(ledger).isNotEmpty()) {
                count++
            }
        }

        return if (cashBookSize == count)
            1L
        else
            0L
    }

    fun insertMessages(msgs: ArrayList<Messages>): Long {
        // deleteMessages is called with no user id, unlike the other clearing helpers, so which
        // rows go is set entirely by that DAO query; getMessages likewise reads without a user
        // filter.
        appDB.gullakDao().deleteMessages()
        val cashBookSize = msgs.size
        var count = 0

        for (ledger in msgs) {
            if (appDB.gullakDao().insertMessages(ledger).isNotEmpty()) {
                count++
            }
        }

        return if (cashBookSize == count)
            1L
        else
            0L

    }

    fun getMessages(): List<Messages> {
        return appDB.gullakDao().getMessages()
    }

    /*
    * get MerchantDayCashIO on date for daybook details
    */
    fun getMerchantCashDayIO(userId: Int, merchantId: Int, dayBookDate: String): List<MerchantDayCashIO> {
        // Fetches one day's rows by the dayBookDate string; getMerchantCashDayIODay drops the date
        // to return every day of the merchant, and getMerchantCashDayIOAll drops the merchant too
        // and filters by the session user.
        return appDB.gullakDao().getMerchantCashDayIO(userId, merchantId, dayBookDate)
    }

    fun getVoucherType(): List<VoucherType> {
        // Filters by the session user id, matching deleteVoucherType, which insertVoucher uses
        // before reloading.
        return appDB.gullakDao().getVoucherType(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * get MerchantDayCashIO for daybook array
    */
    fun getMerchantCashDayIODay(userId: Int, merchantId: Int): List<MerchantDayCashIO> {
        return appDB.gullakDao().getMerchantCashDayIODay(userId, merchantId)
    }

    fun getMerchantCashDayIOAll(): List<MerchantDayCashIO> {
        return appDB.gullakDao().getMerchantCashDayIOAll(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * get MerchantDayCashIO for total day cash
    */
    fun getMerchantCashDayIODayTotal(userId: Int, merchantId: Int, dayBookDate: String): Float {
        // The Total, Opening and Closing readers take the same user, merchant and date string, and
        // each returns one Float computed by its own DAO query.
        return appDB.gullakDao().getMerchantCashDayIODayTotal(userId, merchantId, dayBookDate)
    }

    fun getMerchantCashDayIODayOpening(userId: Int, merchantId: Int, dayBookDate: String): Float {
        return appDB.gullakDao().getMerchantCashDayIODayOpening(userId, merchantId, dayBookDate)
    }

    fun getMerchantCashDayIODayClosing(userId: Int, merchantId: Int, dayBookDate: String): Float {
        return appDB.gullakDao().getMerchantCashDayIODayClosing(userId, merchantId, dayBookDate)
    }

    /*
    * get transaction list against merchantData id
    */
    fun getTransactionByDate(userId: Int, merchantId: Int, date: String,
                             autoSweep: Int, subId: Int, parentBranchId: Int): List<Gullak> {
        // Sends the constant 1 and a fixed String as filter arguments, and replaces subId with 0
        // when parentBranchId is 1. Example: parentBranchId 1 with subId 7 sends 0; parentBranchId
        // 0 with subId 7 sends 7.
        return appDB.gullakDao().getTransactionByDate(userId, merchantId, date, 1,
                "", autoSweep, if (parentBranchId==1) 0 else subId)
    }

    /*
   * get transaction list against merchantData id
   */
    fun getTransactionByDateSub(userId: Int, date: String,
                                autoSweep: Int, subId: Int, parentBranchId: Int): List<Gullak> {
        // Same fixed arguments and the same subId rule as getTransactionByDate, but with no
        // merchant id argument.
        return appDB.gullakDao().getTransactionByDateSub(userId, date, 1, "",
                autoSweep, if (parentBranchId==1) 0 else subId)
    }

    /*
    * get month from cash book open close row
    */
    fun getMonthFRomCashBookOpenClose(userId: Int, merchantId: Int, monthYear: String): List<CashBookOfflineOpenClose> {
        // Matches on user, merchant and the monthYear string and returns the open close rows for
        // that month.
        return appDB.gullakDao().getMonthFRomCashBookOpenClose(userId, merchantId, monthYear)
    }

    /*
    * update Opening balance and closing balance
    */
    fun updateCashBookOpenClose(closingBalance: Float, monthYear: String) {
        // Writes the closing balance for the monthYear of the session user; no merchant id is
        // passed to the DAO.
        return appDB.gullakDao().updateCashBookOpenClose(closingBalance, monthYear,
                PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * update in day open close
    */
    fun updateDayOpenClose(userId: Int, merchantID: Int, dayOfMonth: ArrayList<DayOfMonth>) {
        // Hands the whole DayOfMonth list to the DAO in one call; updateDayOpenClosenew instead
        // rewrites each stored row of one month itself.
        return appDB.gullakDao().updateDayOpenClose(userId, merchantID, dayOfMonth)
    }

    fun updateDayCloseDayBookOffline(monthYear: String, userId: Int, merchantId: Int, dayOfMonth: ArrayList<DayOfMonth>) {
        // Offline variant that also takes the monthYear string; the list of days is passed through
        // unchanged.
        return appDB.gullakDao().updateDayCloseDayBookOffline(monthYear,userId, merchantId, dayOfMonth)
    }

    /*
    * insert closing balance in day opening after day close, in place of the day's row a download stored (the day
    * total is a sum over the day's rows, so the day is held once)
    */
    fun insertDateCloseBalances(merchantCashIO: MerchantDayCashIO): List<Long> = appDB.runInTransaction(java.util.concurrent.Callable {
        // The delete keys come from the row being inserted, so userId, merchant_id and
        // day_book_date must be set on it before the call. Inside runInTransaction an exception
        // from the insert rolls back the delete too, and the method returns the insert's id list.
        appDB.gullakDao().deleteMerchantDayCashIOOfDay(merchantCashIO.userId, merchantCashIO.merchant_id, merchantCashIO.day_book_date)
        appDB.gullakDao().insertDateCloseBalances(merchantCashIO)
    })

    /*
    * get the cash book open close rows of the user
    */
    fun getCashBookOpenClose(): List<CashBookOfflineOpenClose> {
        // Returns the open close rows of the session user across all merchants.
        return appDB.gullakDao().getCashBookOpenClose(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun getOpenCloseDayBookDate(userId: Int, merchantID: Int): List<DayOpenClose> {
        return appDB.gullakDao().getOpenCloseDayBookDate(userId, merchantID)
    }

    fun getOpeningRow(userId: Int, merchantID: Int, fiscalYear: String): List<Int> {
        // The row readers from here to getOpeningRowOld return lists of Int row ids, the same
        // shape as the ids parameter of updateOpeningBalance, updateClosingBalance and their Live
        // and Expense forms below, which write one Float to the rows those ids name.
        return appDB.gullakDao().getOpeningRow(userId, merchantID, fiscalYear)
    }

    fun getClosingRow(userId: Int, merchantID: Int, fiscalYear: String): List<Int> {
        return appDB.gullakDao().getClosingRow(userId, merchantID, fiscalYear)
    }

    fun getClosingRowOld(userId: Int, merchantID: Int, fiscalYear: String): List<Int> {
        return appDB.gullakDao().getClosingRowOld(userId, merchantID, fiscalYear)
    }

    fun getOpeningRowOld(userId: Int, merchantID: Int, fiscalYear: String): List<Int> {
        return appDB.gullakDao().getOpeningRowOld(userId, merchantID, fiscalYear)
    }

    fun getClosingRowClose(userId: Int, merchantID: Int, fiscalYear: String): Float {
        // getClosingRowClose and getOpeningRowClose forward to DAO methods ending in Closing and
        // return a single Float, not an id list, as getOpeningLive also does.
        return appDB.gullakDao().getClosingRowClosing(userId, merchantID, fiscalYear)
    }

    fun getOpeningRowClose(userId: Int, merchantID: Int, fiscalYear: String): Float {
        return appDB.gullakDao().getOpeningRowClosing(userId, merchantID, fiscalYear)
    }

    fun getOpeningLive(userId: Int, merchantID: Int, fiscalYear: String): Float {
        return appDB.gullakDao().getOpeningLive(userId, merchantID, fiscalYear)
    }

    fun updateOpeningBalance(userId: Int, merchantID: Int, openingBilance: Float, ids: List<Int>) {
        // This updateOpeningBalance is the gullakDao overload with an id list; the Branch overload
        // above writes through the opening balance DAO instead. The plain, Live, Expense and
        // ExpenseLive forms of the opening and closing updates all take user, merchant, one Float
        // and ids, and differ only in the DAO method they call.
        return appDB.gullakDao().updateOpeningBalance(userId, merchantID, openingBilance, ids)
    }

    fun updateOpeningBalanceLive(userId: Int, merchantID: Int, openingBilance: Float, ids: List<Int>) {
        return appDB.gullakDao().updateOpeningBalanceLive(userId, merchantID, openingBilance, ids)
    }

    fun updateClosingBalance(userId: Int, merchantID: Int, closingBilance: Float, ids: List<Int>) {
        return appDB.gullakDao().updateClosingBalance(userId, merchantID, closingBilance, ids)
    }

    fun updateClosingBalanceLive(userId: Int, merchantID: Int, closingBilance: Float, ids: List<Int>) {
        return appDB.gullakDao().updateClosingBalanceLive(userId, merchantID, closingBilance, ids)
    }


    fun getDayBookRecords(userId: Int, merchantID: Int, dayBookDate: String, merchantDate: String, fiscalYear: String):
            List<MerchantDayCashIO> {
        // Takes dayBookDate and merchantDate as separate strings plus the fiscal year, forwarded
        // in that order after user and merchant.
        return appDB.gullakDao().getDayBookRecords(userId, merchantID, dayBookDate, merchantDate, fiscalYear)
    }

    fun getDayLastMerchantDayCash(userId: Int, merchantID: Int): MerchantDayCashIO? {
        // The result is nullable, so callers must handle the case where the DAO finds no row for
        // this user and merchant.
        return appDB.gullakDao().getLastMerchantDayCashIO(userId, merchantID)
    }

    fun getOpeningRowDayBook(userId: Int, merchantID: Int, fiscalYear: String, dayBookDate: String): List<Int> {
        // Day book forms of the opening and closing row id readers, narrowed by the dayBookDate
        // string on top of the fiscal year.
        return appDB.gullakDao().getOpeningRowDayBook(userId, merchantID, fiscalYear, dayBookDate)
    }

    fun getClosingRowDayBook(userId: Int, merchantID: Int, fiscalYear: String, dayBookDate: String): List<Int> {
        return appDB.gullakDao().getClosingRowDayBook(userId, merchantID, fiscalYear, dayBookDate)
    }

    fun updateOpeningBalanceExpense(userId: Int, merchantID: Int, openingBilance: Float, ids: List<Int>) {
        return appDB.gullakDao().updateOpeningBalanceExpense(userId, merchantID, openingBilance, ids)
    }

    fun updateOpeningBalanceExpenseLive(userId: Int, merchantID: Int, openingBilance: Float, ids: List<Int>) {
        return appDB.gullakDao().updateOpeningBalanceExpenseLive(userId, merchantID, openingBilance, ids)
    }

    fun updateClosingBalDraftDelete(userId: Int, merchantID: Int, openingBilance: Float, merchantDate: String) {
        // updateClosingBalDraftDelete and its Expense form select rows by merchantDate instead of
        // an id list; the openingBilance parameter is the one Float value the DAO receives.
        return appDB.gullakDao().updateClosingBalDraftDelete(userId, merchantID, openingBilance, merchantDate)
    }

    fun updateClosingBalDraftDeleteExpense(userId: Int, merchantID: Int, openingBilance: Float, merchantDate: String) {
        return appDB.gullakDao().updateClosingBalDraftDeleteExpense(userId, merchantID, openingBilance, merchantDate)
    }

    fun updateClosingBalanceExpense(userId: Int, merchantID: Int, openingBilance: Float, ids: List<Int>) {
        return appDB.gullakDao().updateClosingBalanceExpense(userId, merchantID, openingBilance, ids)
    }

    fun updateClosingBalanceExpenseLive(userId: Int, merchantID: Int, openingBilance: Float, ids: List<Int>) {
        return appDB.gullakDao().updateClosingBalanceExpenseLive(userId, merchantID, openingBilance, ids)
    }

    /*
    * insert gullak list, setting each date from its "dd-MM-yyyy" current date
    */
    @Throws(ParseException::class)
    fun insertGullakList(arrGullak: ArrayList<Gullak>): Long {
        // The formatter is local to the call and so is not shared between threads, which matters
        // because SimpleDateFormat is not thread-safe. The pattern is day, month and four-digit
        // year separated by dashes, read in the default locale. A currentDate that does not parse
        // throws the declared ParseException and ends the loop with earlier rows already inserted.
        // The format is lenient by default, so out-of-range fields roll over instead of failing.
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val cashBookSize = arrGullak.size
        var count = 0

        for (ledger in arrGullak) {
            // Overwrites date on each passed Gullak from its currentDate string before the insert,
            // so the caller's objects are changed in place.
            ledger.date = simpleDateFormat.parse(ledger.currentDate)!!
            if (appDB.gullakDao().insertGullakData(ledger).isNotEmpty()) {
                count++
            }
        }

        // Same rule as the other loaders: 1L when every insert returned a non-empty id list,
        // including for an empty list, otherwise 0L.
        return if (cashBookSize == count)
            1L
        else
            0L
    }

    /*
    * get gullak data against slug
    */
    fun getGullakBySlug(slug: String, userId: Int): List<Gullak> {
        // A comma in the slug selects the two-slug DAO overload with the text before and after the
        // first comma; anything after a second comma is dropped. Example: x,y sends x and y with
        // the user id; x,y,z still sends only x and y. Without a comma the whole slug goes to the
        // one-slug overload.
        return if (slug.contains(","))
            appDB.gullakDao().getGullakBySlug(slug.split(",")[0], slug.split(",")[1], userId)
        else
            appDB.gullakDao().getGullakBySlug(slug, userId)
    }

    fun getGullakBySlugChecker(slug: String): List<Gullak> {
        return if (slug.contains(","))
            // Same comma rule as getGullakBySlug, but both forms call the same DAO method name and
            // pass the id of the session's selected branch instead of a user id.
            appDB.gullakDao().getGullakBySlugCheckerWithBranch(slug.split(",")[0], slug.split(",")[1],
                    PiggycoinApplication.appComponent().sessionManager().selectedBranch.id)
        else
            appDB.gullakDao().getGullakBySlugCheckerWithBranch(slug,
                    PiggycoinApplication.appComponent().sessionManager().selectedBranch.id)
    }

    /*
    * get gullak data against order id
    */
    fun getGullakByOrderId(orderId: Int, userId: Int): List<Gullak> {
        return appDB.gullakDao().getGullakByOrderId(orderId)
    }

    fun getGullakByOrderIdChecker(orderId: Int): List<Gullak> {
        return appDB.gullakDao().getGullakByOrderIdChecker(orderId)
    }

    /*
    * insert opening closing balance in the ledger table in the format of fiscal month and year
    */
    fun insertOpeningClosingBranchWiseYearMonth(openingClosing: OpeningClosingBranchYearMonth): List<Long> {
        return appDB.gullakDao().insertOpeningClosing(openingClosing)
    }

    /*
    * insert opening closing balance in the ledger table in the format of fiscal month and year
    */
    fun insertOpeningClosingBranchWiseYearMonthNew(openingClosing: ArrayList<OpeningClosingBranchYearMonth>): Long {

        // Nothing is deleted first, unlike most bulk loaders here; the result is 1L when every
        // insert returned a non-empty id list, including for an empty input, else 0L.
        val cashBookSize = openingClosing.size
        var count = 0

        for (ledger in openingClosing) {
            if (appDB.gullakDao().insertOpeningClosing(ledger).isNotEmpty()) {
                count++
            }
        }

        return if (cashBookSize == count)
            1L
        else
            0L
    }

    /*
    * get opening closing balance of the branch from ledger
    */
    fun getOpeningClosingBal(merchantId: Int, monthYear: String): OpeningClosingBranchYearMonth {
        // Returns one non-null row for the merchant, the monthYear string and the session user.
        return appDB.gullakDao().getOpeningClosingBal(merchantId, monthYear,
                PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * get gullak from the table using the transaction id
    */
    fun getGullakByTransactionIdDraft(transactionId: String, userId: Int): List<Gullak> {
        // Passes true as a fixed third argument after the transaction id string and the user id.
        return appDB.gullakDao().getGullakByTransactionIdDraft(transactionId, userId, true)
    }

    /*
    * get gullak from the table transaction orderby using the month
    */
    fun getGullakByMaxMonth(userId: Int): List<Gullak> {
        // With a user id the DAO query receives it; the no-argument overload below calls
        // getGullakMaxMonth with no user argument at all.
        return appDB.gullakDao().getGullakMaxMonth(userId)
    }

    fun getGullakByMaxMonth(): List<Gullak> {
        return appDB.gullakDao().getGullakMaxMonth()
    }

    /*
    * get gullaks of the branch by form entry date
    */
    fun getGullakByDateOrder(userId: Int, merchantId: Int, formEntryDate: String): List<Gullak> {
        // Fixed filter values draft, pending, rejected, 11 and 0 follow the user, merchant and
        // form entry date.
        return appDB.gullakDao().getGullakByDateOrder(userId, merchantId, formEntryDate,
                "draft", "pending", "rejected", 11, 0)

    }

    fun updateGullakRunningBal(userId: Int, merchantId: Int, billBookBalance: String, orderId: Int) {
        // Writes the bill book balance string to the row for this user, merchant and order id;
        // updateTransactionOrderBy sends the same four values with order id and balance swapped to
        // its own DAO update.
        return appDB.gullakDao().updateGullakRunningBal(userId, merchantId, billBookBalance, orderId)
    }

    /*
    * get previous month gullak by form entry date for parent
    */
    fun getGullakByTransactionIdDrafForMonthParent(transactionSlug: String, userId: Int, previousMonth: Int, parentMerchantId: Int): List<Gullak> {
        // The Parent and Sub previous-month readers differ only in which branch id they pass and
        // which DAO query runs; previousMonth is an Int, not a date string.
        return appDB.gullakDao().getGullakByTransactionIdDraftPreviousMonthParent(transactionSlug, userId, previousMonth,
                parentMerchantId)
    }

    /*
    * get previous month gullak by form entry date for sub branch
    */
    fun getGullakByTransactionIdDrafForMonthSub(transactionSlug: String, userId: Int, previousMonth: Int, subMerchantId: Int): List<Gullak> {
        return appDB.gullakDao().getGullakByTransactionIdDraftPreviousMonthSub(
                transactionSlug, userId, previousMonth,
                subMerchantId)
    }

    fun getGullakByTransactionNSubBranchIdBoth(transactionId: Int, subBranch: Int, isDraft: Boolean, fiscalYear: String): List<Gullak> {
        // The Both readers come in Sub and Parent sets, each with a maker form, a NonMaker form
        // taking the open day date, a NonMakerForMonth form and a Home form. The Home forms and
        // the Parent maker form also send a user id, while the NonMaker forms send none.
        return appDB.gullakDao().getGullakByTransactionNSubBranchIdBoth(transactionId, subBranch, isDraft, fiscalYear)
    }

    fun getGullakByTransactionNSubBranchIdBothNonMaker(transactionId: Int, subBranch: Int, isDraft: Boolean, fiscalYear: String, openDayDate: String): List<Gullak> {
        return appDB.gullakDao().getGullakByTransactionNSubBranchIdBothNonMaker(transactionId, subBranch, isDraft, openDayDate)
    }

    fun getGullakByTransactionNSubBranchIdBothNonMakerForMonth(transactionId: Int, subBranch: Int, isDraft: Boolean, fiscalYear: String): List<Gullak> {
        return appDB.gullakDao().getGullakByTransactionNSubBranchIdBothNonMakerForMonth(transactionId, subBranch, isDraft)
    }

    fun getGullakByTransactionNSubBranchIdBothHome(transactionId: Int, userId: Int, subBranch: Int, isDraft: Boolean, fiscalYear: String): List<Gullak> {
        return appDB.gullakDao().getGullakByTransactionNSubBranchIdBothHome(transactionId, userId, subBranch, isDraft, fiscalYear)
    }

    fun getGullakByTransactionNParentBranchIdBoth(transactionId: Int, userId: Int, parentBranch: Int, isDraft: Boolean, fiscalYear: String): List<Gullak> {
        return appDB.gullakDao().getGullakByTransactionNParentBranchIdBoth(transactionId, userId, parentBranch, isDraft, fiscalYear)

    }

    fun getGullakByTransactionNParentBranchIdBothNonMaker(transactionId: Int, parentBranch: Int, isDraft: Boolean, fiscalYear: String, openDayDate: String): List<Gullak> {
        return appDB.gullakDao().getGullakByTransactionNParentBranchIdBothNonMaker(transactionId, parentBranch, isDraft, openDayDate)

    }

    fun getGullakByTransactionNParentBranchIdBothNonMakerForMonth(transactionId: Int, parentBranch: Int, isDraft: Boolean, fiscalYear: String): List<Gullak> {
        return appDB.gullakDao().getGullakByTransactionNParentBranchIdBothNonMakerForMonth(transactionId, parentBranch, isDraft)
    }

    fun getGullakByTransactionNParentBranchIdBothHome(transactionId: Int, userId: Int, parentBranch: Int, isDraft: Boolean, fiscalYear: String): List<Gullak> {
        return appDB.gullakDao().getGullakByTransactionNParentBranchIdBothHome(transactionId, userId, parentBranch, isDraft, fiscalYear)

    }

    /*
    * get gullak data for daybook by transaction id
    */
    fun getGullakByTransactionNBranchId(userId: Int, transactionId: String, branchId: Int, subBranchId: Int): List<Gullak> {
        // Comma rule as in getGullakBySlug: text before and after the first comma goes to the
        // two-id DAO overload. Both forms add the fixed values false, 10 and 11 after the branch
        // and sub-branch ids.
        return if (transactionId.contains(","))
            appDB.gullakDao().getGullakByTransactionNBranchId(userId, transactionId.split(",")[0],
                    transactionId.split(",")[1], branchId, subBranchId, false, 10, 11)
        else
            appDB.gullakDao().getGullakByTransactionNBranchId(userId, transactionId, branchId, subBranchId, false, 10, 11)
    }

    /*
    * get gullak data for daybook for non maker
    */
    fun getGullakByTransactionNBranchIdNonMaker(userId: Int, transactionId: String, branchId: Int, subBranchId: Int): List<Gullak> {
        // Non-maker form: no user id is sent, and the fixed values are false, draft and 11.
        return if (transactionId.contains(","))
            appDB.gullakDao().getGullakByTransactionNBranchIdNonMaker(transactionId.split(",")[0],
                    transactionId.split(",")[1], branchId, subBranchId, false, "draft", 11)
        else
            appDB.gullakDao().getGullakByTransactionNBranchIdNonMaker(transactionId, branchId, subBranchId, false, "draft", 11)
    }

    /*
    * get gullak data for daybook for non maker
    */
    fun getGullakByTransactionNBranchIdNonMakerdayBook(openingDate: String, transactionId: String, branchId: Int, subBranchId: Int): List<Gullak> {
        // Day book form adds the opening date as the first argument; otherwise it uses the same
        // comma rule and fixed values as the non-maker query above.
        return if (transactionId.contains(","))
            appDB.gullakDao().getGullakByTransactionNBranchIdNonMakerDayBook(openingDate, transactionId.split(",")[0],
                    transactionId.split(",")[1], branchId, subBranchId, false, "draft", 11)
        else
            appDB.gullakDao().getGullakByTransactionNBranchIdNonMakerDayBook(openingDate, transactionId, branchId, subBranchId, false, "draft", 11)
    }

    /*
    * get gullak data for daybook for non maker for cash book
    */
    fun getGullakByTransactionNBranchIdNonMakerdayBookCashbook(openingDate: String, transactionId: String, branchId: Int, subBranchId: Int): List<CashBook> {
        // Returns CashBook rows rather than Gullak, and sends the session user id in place of the
        // fixed status values.
        return if (transactionId.contains(","))
            appDB.gullakDao().getGullakByTransactionNBranchIdNonMakerDayBookCashbook(openingDate, transactionId.split(",")[0],
                    transactionId.split(",")[1], branchId, subBranchId, PiggycoinApplication.appComponent().sessionManager().userId)
        else
            appDB.gullakDao().getGullakByTransactionNBranchIdNonMakerDayBookCashbook(openingDate, transactionId, branchId, subBranchId, PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * get the opening balance of the branch
    */
    fun getBranchOpeningBalance(userId: Int, merchantId: Int): String {
        // The branch opening balance comes back as a String, so callers parse it themselves.
        return appDB.gullakDao().getBranchOpeningBalance(userId, merchantId)
    }

    /*
    * get gullak data for internal books
    */
    fun getIBByTransactionNBranchId(userId: Int, transactionId: String, branchId: Int): List<Gullak> {
        // Internal book reads take one transaction id string with no comma splitting, unlike the
        // daybook readers above; the fixed values false, draft and 11 follow the branch id.
        return appDB.gullakDao().getIBByTransactionNBranchId(userId, transactionId, branchId, false,
                "draft", 11)
    }

    /*
    * get gullak data for internal book
    */
    fun getIBByTransactionNBranchIdNonMaker(transactionId: String, branchId: Int): List<Gullak> {
        return appDB.gullakDao().getIBByTransactionNBranchIdNonMaker(transactionId, branchId, false, "draft", 11)
    }

    /*
    * get gullak data for internal book for day book
    */
    fun getIBByTransactionNBranchIdNonMakerDayBook(openingDate: String, transactionId: String, branchId: Int): List<Gullak> {
        return appDB.gullakDao().getIBByTransactionNBranchIdNonMakerDayBook(openingDate, transactionId, branchId, false,
                "draft", 11)
    }

    /*
    * get gullak data for internal book for day book for non maker and cash book
    */
    fun getIBByTransactionNBranchIdNonMakerDayBookCashbook(openingDate: String, transactionId: String, branchId: Int): List<CashBook> {
        // Cash book form for internal books, with the session user id as the last argument.
        return appDB.gullakDao().getIBByTransactionNBranchIdNonMakerDayBookCashbook(openingDate, transactionId, branchId,
                PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * get gullak data for daybook by transaction id for sub branch
    */
    fun getGullakByTransactionNSubBranchId(userId: Int, transactionId: String, branchId: Int): List<Gullak> {
        // Sub-branch form of the daybook reader: one branch id, the same comma rule, and the fixed
        // values false, 10 and 11.
        return if (transactionId.contains(","))
            appDB.gullakDao().getGullakByTransactionNSubBranchId(userId, transactionId.split(",")[0],
                    transactionId.split(",")[1], branchId, false, 10, 11)
        else
            appDB.gullakDao().getGullakByTransactionNSubBranchId(userId, transactionId, branchId, false, 10, 11)
    }

    /*
    * get gullak data for daybook for non maker for sub branch
    */
    fun getGullakByTransactionNSubBranchIdNonMaker(userId: Int, transactionId: String, branchId: Int): List<Gullak> {
        // The two branches send different fixed values: the comma form sends draft and 11, the
        // single form sends 10 and 11, so they reach DAO overloads with different filter argument
        // types.
        return if (transactionId.contains(","))
            appDB.gullakDao().getGullakByTransactionNSubBranchIdNonMaker(transactionId.split(",")[0],
                    transactionId.split(",")[1], branchId, false, "draft", 11)
        else
            appDB.gullakDao().getGullakByTransactionNSubBranchIdNonMaker(transactionId, branchId, false, 10, 11)
    }

    /*
    * get gullak data for daybook for non maker for sub branch
    */
    fun getGullakByTransactionNSubBranchIdNonMakerDayBook(openingDate: String, transactionId: String, branchId: Int): List<Gullak> {
        return if (transactionId.contains(","))
            // Day book form for sub branches: the opening date goes first, then the same comma
            // rule with draft and 11 in both branches.
            appDB.gullakDao().getGullakByTransactionNSubBranchIdNonMakerDayBook(openingDate, transactionId.split(",")[0],
                    transactionId.split(",")[1], branchId, false, "draft", 11)
        else
            appDB.gullakDao().getGullakByTransactionNSubBranchIdNonMakerDayBook(openingDate, transactionId, branchId, false,
                    "draft", 11)
    }

    /*
    * get gullak data for daybook for non maker for sub branch for cash book
    */
    fun getGullakByTransactionNSubBranchIdNonMakerDayBookCashbook(openingDate: String, transactionId: String, branchId: Int): List<CashBook> {
        return if (transactionId.contains(","))
            // Cash book form for sub branches, returning CashBook rows and passing the session
            // user id last in both branches.
            appDB.gullakDao().getGullakByTransactionNSubBranchIdNonMakerDayBookCashbook(openingDate, transactionId.split(",")[0],
                    transactionId.split(",")[1], branchId, PiggycoinApplication.appComponent().sessionManager().userId)
        else
            appDB.gullakDao().getGullakByTransactionNSubBranchIdNonMakerDayBookCashbook(openingDate, transactionId,
                    branchId, PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
   * get gullak data against draft
   */
    fun getDraftGullak(transactionSlug: String, userId: Int, limit: Int, offset: Int): List<Gullak> {
        // The DAO receives the slug, the user id and the fixed value cash.
        return appDB.gullakDao().getDraftGullak(transactionSlug, userId,"cash")
    }

    fun getAllGullakDataBranchWise(userId: Int, merchantId: Int): List<Gullak> {
        // Same fixed value cash, filtered by user and merchant instead of a slug.
        return appDB.gullakDao().getAllGullakDataBranchWise(userId, merchantId,"cash")
    }

    /*
    * get gullak against draft
    */
    fun getDraftCashBook(transactionSlug: String, userId: Int): List<Gullak> {
        return appDB.gullakDao().getDraftCashBook(transactionSlug, userId)
    }

    /*
    * get offline gullaks
    */
    fun getOnlineGullakBySlug(slug: String): List<Gullak> {
        // Both online readers pass false as a fixed flag; the slug form also narrows by slug.
        return appDB.gullakDao().getOnlineGullakBySlug(slug, false)
    }

    fun getOnlineGullak(): List<Gullak> {
        return appDB.gullakDao().getOnlineGullak(false)
    }

    /*
    * get today gullaks for parent
    */
    fun getOpenDateGullakDataParent(merchantId: Int, todayDate: String): List<Gullak> {
        // Passes 0 and draft; getOpenDateNeedClarityGullakDataParent calls the same DAO method
        // with a caller-chosen status in place of draft.
        return appDB.gullakDao().getOpenDateGullakDataParent(merchantId, 0, "draft")
    }

    /*
    * get today gullaks for sub branch
    */
    fun getOpenDateGullakDataSub(subMerchantId: Int, todayDate: String): List<Gullak> {
        // The same DAO method serves the draft, need-clarity and submitted sub-branch readers,
        // with draft, a caller-supplied status or submitted as its second argument.
        return appDB.gullakDao().getOpenDateGullakDataSub(subMerchantId, "draft")
    }

    /*
    * get today gullaks for cash book parent
    */
    fun getOpenDateGullakData(userId: Int): List<Gullak> {
        return appDB.gullakDao().getOpenDateGullakData(userId, "draft")
    }

    /*
    * get today need clarity
    */
    fun getOpenDateNeedClarityGullakDataParent(merchantId: Int, status: String): List<Gullak> {
        return appDB.gullakDao().getOpenDateGullakDataParent(merchantId, 0, status)
    }

    /*
    * get today need clarity for sub
    */
    fun getOpenDateNeedClarityGullakDataSub(subMerchantId: Int, status: String): List<Gullak> {
        return appDB.gullakDao().getOpenDateGullakDataSub(subMerchantId, status)
    }

    /*
    * get today submitted
    */
    fun getOpenDateSubmittedGullakDataParent(merchantId: Int, startDate: String, date: String): List<Gullak> {
        // Calls the DAO's up-to-open-date query with the merchant, the constant 1 and the fixed
        // slug Ctfr-IB.
        return appDB.gullakDao().getUpToOpenDateGullakSubmittedDataParent(merchantId, 1, "Ctfr-IB")
    }

    /*
  * get today submitted for cash book
  */
    fun getOpenDateSubmittedGullakDataSub2(subMerchantId: Int, startDate: String, date: String): List<CashBook> {
        // Returns CashBook rows and sends startDate, date and the constant 1 with the sub merchant
        // id.
        return appDB.gullakDao().getOpenDateGullakDataSub2(subMerchantId, startDate, date,1)
    }

    /*
    * get today submitted for sub branch for day book
    */
    fun getOpenDateSubmittedGullakDataSub(subMerchantId: Int, startDate: String, date: String): List<Gullak> {
        return appDB.gullakDao().getOpenDateGullakDataSub(subMerchantId, "submitted")
    }

    /*
    * delete a list of gullaks
    */
    fun deleteOnLineGullak(arrGullak: List<Gullak>) {
        // Deletes one row at a time through deleteGullakData, with no transaction, so an exception
        // midway leaves the earlier rows deleted; an empty list does nothing.
        for (gullak in arrGullak) {
            deleteGullakData(gullak)
        }
    }

    /*
    * update individual gullak
    */
    fun updateGullakData(gullak: Gullak) {
        appDB.gullakDao().updateGullakData(gullak)
    }

    /*
    * update bill book balance
    */
    fun updateTransactionOrderBy(userId: Int, merchantId: Int, orderId: Int, billBookBalance: String): Int {
        // Returns the Int reported by the DAO update, as do the other update methods here that
        // declare an Int result.
        return appDB.gullakDao().updateTransactionOrderBy(userId, merchantId, orderId, billBookBalance)
    }

    /*
    * update remark
    */
    fun updateRemark(userId: Int, remark: String, orderId: Int): Int {
        return appDB.gullakDao().updateRemark(userId, remark, orderId)
    }

    /*
    * update all fields of a gullak
    */
    fun updateGullak(userId: Int, orderId: Int, remark: String, clarification: String, amount: String,
                     invoiceFile: String, transactionTypeId: Int, transactionTypeName: String,
                     transactionTypeSlug: String, billBookBal: String,
                     recipentRahebarId: Int, recipentRahebarName: String, rahebarId: Int,
                     rahebarName: String, reasonReceiptId: Int, reasonReceiptName: String,
                     supplierId: Int, supplierName: String, pettyCashItem: ArrayList<PettyCashItem>,
                     paymentModeSlug: String, assignDrHead: Int, assignCrHead: Int, assignDrHeadName: String,
                     assignCrHeadName: String, accountHeadId: Int, assignDrTypeSlug: String, assignCrTypeSlug: String,
                     closingBilance: String, clarificationDate: String, remarkDate: String, paymentModeType: String,
                     paymentModeTypeId: Int): Int {
        // Forwards all 32 parameters positionally in the order they are declared. Many neighbours
        // are Strings or Ints, so a swapped pair still compiles; keep this order in step with the
        // DAO when a field is added.
        return appDB.gullakDao().updateGullak(userId, orderId, remark, clarification, amount, invoiceFile,
                transactionTypeId, transactionTypeName, transactionTypeSlug, billBookBal, recipentRahebarId,
                recipentRahebarName, rahebarId, rahebarName, reasonReceiptId, reasonReceiptName,
                supplierId, supplierName, pettyCashItem, paymentModeSlug, assignDrHead, assignCrHead,
                assignDrHeadName, assignCrHeadName, accountHeadId, assignDrTypeSlug, assignCrTypeSlug,
                closingBilance, clarificationDate, remarkDate, paymentModeType, paymentModeTypeId)
    }

    /*
    * update transaction from a push
    */
    fun updateTransactionOrderByPush(userId: Int, merchantId: Int, orderId: Int, remark: String, clarification: String,
                                     transactionTypeId: Int): Int {
        // Push update writes remark, clarification and transaction type id for one order of this
        // user and merchant.
        return appDB.gullakDao().updateTransactionOrderByPush(userId, merchantId, orderId, remark,
                clarification, transactionTypeId)
    }

    /*
    * update internal book amount
    */
    fun updateIBAmount(userId: Int, merchantId: Int, amount: String, orderdId: Int): Int {
        return appDB.gullakDao().updateIBAmount(userId, merchantId, amount, orderdId)
    }

    /*
    * update internal book date order and invoice file
    */
    fun updateIBDateOrder(userId: Int, merchantId: Int, dateOrder: String, id: Int, invoiceFile: String): Int {
        // Writes the date order string and the invoice file together for one row id.
        return appDB.gullakDao().updateIBDateOrder(userId, merchantId, dateOrder, id, invoiceFile)
    }

    /*
    * update internal book date dr
    */
    fun updateIBDateDr(userId: Int, merchantId: Int, dr: String, id: Int): Int {
        // updateIBDateDr and updateIBDateCr forward to the DAO's updateIBDr and updateIBCr,
        // sending only the dr or cr string for the row id.
        return appDB.gullakDao().updateIBDr(userId, merchantId, dr, id)
    }

    /*
    * update internal book date cr
    */
    fun updateIBDateCr(userId: Int, merchantId: Int, cr: String, id: Int): Int {
        return appDB.gullakDao().updateIBCr(userId, merchantId, cr, id)
    }

    /*
    * delete gullak data
    */
    fun deleteGullakData(gullak: Gullak) {
        appDB.gullakDao().deleteGullakData(gullak)
    }

    /*
    * insert the branch merchantData details in the merchant table
    */
    fun insertBranchMerchantData(hoBranch: HOBranch): List<Long> {
        return appDB.hoBranchDao().insertMerchant(hoBranch)
    }

    /*
    * get the branch merchantData details in the merchant table differentiated by user
    */
    fun getBranchMerchant(userId: Int): HOBranch {
        return appDB.hoBranchDao().getMerchant(userId)
    }

    /*
    * get the branch merchantData details in the merchant table against user id
    */
    fun getBranchMerchant(userId: Int, enterpriseId: Int): HOBranch {
        return appDB.hoBranchDao().getMerchant(userId)
    }

    /*
    * get the branch merchantData details in the merchant table using user id
    */
    fun getBranchMerchant(): HOBranch {
        // The no-argument overload reads the session user id at call time; the overloads above
        // take the caller's id.
        return appDB.hoBranchDao().getMerchant(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun getMerchantList(userId: Int): List<HOBranch> {
        return appDB.hoBranchDao().getMerchantList(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun getAllHO(): List<HOBranch> {
        return appDB.hoBranchDao().getAllHO()
    }

    fun getRangeFrom(userId: Int): Int {
        // getRangeFrom and getRangeTo each return one Int for the given user from hoBranchDao.
        return appDB.hoBranchDao().getRangeFrom(userId)
    }

    fun getRangeTo(userId: Int): Int {
        return appDB.hoBranchDao().getRangeTo(userId)
    }

    fun deleteHoBranch(userId: Int) {
        appDB.hoBranchDao().deleteHoBranch(userId)
    }

    fun updateMerchant(merchantData: HOBranch) {
        // Sends HOBranch fields positionally, with u_id, id and userId first; keep the order in
        // step with the DAO's updateMerchant parameters when a field is added.
        appDB.hoBranchDao().updateMerchant(merchantData.u_id, merchantData.id, merchantData.userId, merchantData.name, merchantData.ashram_id,
                merchantData.country_id, merchantData.country,
                merchantData.state_id, merchantData.state, merchantData.city_id,
                merchantData.city, merchantData.pincode, merchantData.full_address,
                merchantData.cash_balance, merchantData.parent_merchant_id, merchantData.parent_branch_avail,
                merchantData.rahebar_id, merchantData.rahebar_name, merchantData.rahebar_phone,
                merchantData.logo, merchantData.auto_sweep, merchantData.website_url, merchantData.agent_types_id,
                merchantData.agent_types_name, merchantData.rahebar_assign, merchantData.currency,
                merchantData.branch_id_range_from, merchantData.branch_id_range_to,
                merchantData.cash_in_hand_limit_enable, merchantData.cash_in_hand_limit,
                merchantData.ho_is_subscribe, merchantData.parent_branch, merchantData.trust_code,
                merchantData.receipt_number_prefix, merchantData.assign_value, merchantData.set_mpin,
                merchantData.contact_help_number, merchantData.show_msg, merchantData.cih_live_balance_color,
                merchantData.cih_draft_balance_color, merchantData.cheakerDayClose, merchantData.branch_authorise,
                merchantData.allow_past_day_after_open_day, merchantData.allow_past_day_limit, merchantData.cb_mode,
                merchantData.parentOpenDate, merchantData.message_title, merchantData.message_icon)
    }

    fun insertOfflineBranchInHO(userId: Int, merchantId: Int, branchData: List<Branch>) {
        // Passes the whole Branch list for the user and merchant in a single DAO call.
        appDB.hoBranchDao().insertOfflineBranchInHO(userId, merchantId, branchData)
    }

    fun insertRecentlySearchedBranches(branch: Branch): Long {
        // Returns a single Long id rather than a list; the reader below returns one nullable
        // Branch, so callers must handle the case where none is stored.
        return appDB.hoBranchDao().insertRecentlySearchedBrances(branch)
    }

    fun getRecentlySearchedBranches(): Branch? {
        return appDB.hoBranchDao().getRecentlySearchedBranches()
    }

    /*
    * get the DOP list of the user
    */
    fun getDOP(): List<DOP> {
        // The DOP readers and deleteDOP use the session user id read at each call; insertDOP takes
        // the row as given.
        return appDB.dopDao().getDOP(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun getDOPBySlug(slug: String): List<DOP> {
        return appDB.dopDao().getDOPBySlug(slug, PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun getDOPBySlugDrCr(slug: String): List<AccountHeadCrDrDOP> {
        // Returns AccountHeadCrDrDOP rows, not DOP rows, for the slug and session user.
        return appDB.dopDao().getDOPBySlugDrCr(slug, PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun insertDOP(dopsub: DOP): List<Long> {
        return appDB.dopDao().insertDOP(dopsub)
    }

    /*
    * delete the DOP list
    */
    fun deleteDOP() {
        appDB.dopDao().deleteDOP(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * get payment modes inform of list
    */
    fun getPaymentMode(): List<PaymentMode> {
        return appDB.paymentModeDao().getPaymentMode(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun getPaymentModeBySlug(slug: String): List<PaymentMode> {
        return appDB.paymentModeDao().getPaymentModeBySlug(slug, PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun getPaymentModeByByUniqueId(): List<PaymentMode> {
        // Filters by the session user id only.
        return appDB.paymentModeDao().getPaymentModeByUniqueId(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * insert payment mode in the payment mode table
    */
    fun insertPaymentMode(paymentMode: PaymentMode): List<Long> {
        return appDB.paymentModeDao().insertPaymentMode(paymentMode)
    }

    fun deletePaymentMode() {
        appDB.paymentModeDao().deletePaymentMode(PiggycoinApplication.appComponent().sessionManager()
                .userId)
    }

    /*
    * insert coutnry in the country table
    */
    fun insertCountry(country: Country): List<Long> {
        // Country, registration type, merchant rep type and state tables are read, inserted and
        // cleared without any user id, unlike the per-user tables above.
        return appDB.countryDao().insertCountry(country)
    }

    /*
   * get country list
   */
    fun getCountry(): List<Country> {
        return appDB.countryDao().getCountry()
    }

    /*
   * get country list against id
   */
    fun getCountry(id: Int): List<Country> {
        return appDB.countryDao().getCountry(id)
    }

    /*
   * get register type list
   */
    fun getRegistrationType(): List<RegistrationType> {
        return appDB.registrationTypeDao().getRegistrationTypeDao()
    }

    fun getSupplierRegType(slug: String): List<RegistrationType> {
        return appDB.registrationTypeDao().getRegType(slug)
    }

    fun getMerchantRepType(slug: String): List<MerchantRepType> {
        return appDB.merchantRepTypeDao().getMerchantRepType(slug)
    }

    fun getMerchantRepType(): List<MerchantRepType> {
        return appDB.merchantRepTypeDao().getMerchantRepType()
    }

    /*
   * insert register type
   */
    fun insertRegType(registerType: RegistrationType): List<Long> {
        return appDB.registrationTypeDao().insertRegType(registerType)
    }

    /*
       * delete all register types
       */
    fun deleteRegType() {
        return appDB.registrationTypeDao().deleteRegistrationType()
    }

    fun deleteMerchantRepAgent() {
        return appDB.merchantRepTypeDao().deleteMerchantRepType()
    }

    fun insertMerchantRegAgent(merchantRepType: MerchantRepType): List<Long> {
        return appDB.merchantRepTypeDao().insertMerchantAgentType(merchantRepType)
    }

    fun deleteCountry() {
        return appDB.countryDao().deleteCountry()
    }

    /*
   * insert state
   */
    fun insertState(state: State): List<Long> {
        return appDB.stateDao().insertState(state)
    }

    /*
   * get state list against id
   */
    fun getState(countryId: Int): List<State> {
        // States are looked up by country id; deleteState(countryId) passes that id to the DAO,
        // while deleteState() passes none.
        return appDB.stateDao().getState(countryId)
    }

    /*
   * delete all states
   */
    fun deleteState() {
        return appDB.stateDao().deleteState()
    }

    /*
   * delete the states of one country
   */
    fun deleteState(countryId: Int) {
        return appDB.stateDao().deleteState(countryId)
    }

    /*
    * delete the user list of the current user
    */
    fun deleteUserList() {
        return appDB.userDao().deleteUserList(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * insert user list
    */
    fun insertUserList(userList: UserList): List<Long> {
        return appDB.userDao().insertUserList(userList)
    }

    /*
    * get user list
    */
    fun getUserList(): List<UserList> {
        return appDB.userDao().getUserList(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
   * get user list from user table
   */
    fun getUser(): List<User> {
        // getUser() without an id returns a list for the session user through getUserForUserWise,
        // while getUser(id) returns one User; getAllUser passes no filter.
        return appDB.userDao().getUserForUserWise(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun getAllUser(): List<User> {
        return appDB.userDao().getAllUser()
    }

    /*
  * update user list item
  */
    fun updateUserList(userList: UserList) {
        return appDB.userDao().updateUserList(userList)
    }

    /*
   * get supplier list
   */
    fun getSupplier(): List<Supplier> {
        // Suppliers are read and deleted for the session user; insertSupplier stores the row as
        // given.
        return appDB.supplierDao().getSupplier(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
   * delete suppliers
   */
    fun deleteSupplier() {
        appDB.supplierDao().deleteSupplier(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * insert suppier
    */
    fun insertSupplier(supplier: Supplier): List<Long> {
        return appDB.supplierDao().insertSupplier(supplier)
    }

    /*
   * getAgentSupplier
   */
    fun getAgentSupplier(): List<AgentSupplier> {
        return appDB.agentSupplierDao().getAgentSupplier()
    }

    fun getAgentSupplier(slug: String): List<AgentSupplier> {
        return appDB.agentSupplierDao().getAgentSupplier(slug)
    }

    /*
   * insertAgentSupplier in agentsupplier table
   */
    fun insertAgentSupplier(supplier: AgentSupplier): List<Long> {
        return appDB.agentSupplierDao().insertSupplier(supplier)
    }

    /*
   * delete agent supplier
   */
    fun deleteAgentSupplier(supplier: AgentSupplier) {
        // Deletes an agent supplier by its id only.
        return appDB.agentSupplierDao().deleteAgentSupplier(supplier.id)
    }

    fun updateAgentSupplier(supplier: AgentSupplier) {
        return appDB.agentSupplierDao().updateSupplier(supplier)
    }

    fun deleteSupplierWithAgent(supplier: Supplier) {
        // Deletes agent supplier rows by a Supplier's name, not by an id.
        return appDB.agentSupplierDao().deleteSupplier(supplier.name)
    }

    /*
   * get rahebar table list
   */
    fun getRahebar(): List<Rahebar> {
        return appDB.rahebarDao().getRahebar(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    fun insertRahebar(rahebar: Rahebar): List<Long> {
        return appDB.rahebarDao().insertRahebar(rahebar)
    }

    fun updateRahebar(id: Int, mobileNumber: String) {
        // Updates the mobile number of the rahebar with this id for the session user.
        return appDB.rahebarDao().updateRahebar(id, mobileNumber, PiggycoinApplication.appComponent()
                .sessionManager().userId)
    }

    fun deleteRahebar() {
        return appDB.rahebarDao().deleteRahebar(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
   * get account head
   */
    fun getAccountHead(): List<AccountHead> {
        // Account heads and plain head assignments are read and cleared with no user id; the DOP
        // assignment methods below use the session user.
        return appDB.accountHeadDao().getAccountHead()
    }

    fun insertAccountHead(account: AccountHead): List<Long> {
        return appDB.accountHeadDao().insertAccountHead(account)
    }

    fun deleteAccountHead() {
        return appDB.accountHeadDao().deleteAccountHead()
    }

    /*
   * get account head assignment
   */
    fun getAccountHeadAssignment(): List<AccountHeadCrDr> {
        return appDB.accountHeadAssignmentDao().getAccountHeadAssignment()
    }

    /*
  * get account head assignment
  */
    fun getAccountHeadAssignmentDOP(): List<AccountHeadCrDrDOP> {
        return appDB.accountHeadAssignmentDao().getAccountHeadAssignmentDOP(PiggycoinApplication.appComponent()
                .sessionManager().userId)
    }

    /*
   * get account head assignment by slug
   */
    fun getAccountHeadAssignmentBySlug(slug: String, hoId: Int, merchantId: Int): AccountHeadCrDr {
        return appDB.accountHeadAssignmentDao().getAccountHeadAssignmentBySlug(slug)
    }

    /*
   * get account head assignment by slug
   */
    fun getAccountHeadAssignmentBySlugDOP(slug: String): AccountHeadCrDrDOP {
        // Looks up by slug for the session user and returns a single non-null AccountHeadCrDrDOP;
        // getAccountHeadAssignmentByTrxId does the same by transaction type id.
        return appDB.accountHeadAssignmentDao().getAccountHeadAssignmentBySlugDOP(slug, PiggycoinApplication.appComponent()
                .sessionManager().userId)
    }

    fun getAccountHeadAssignmentByTrxId(trxId: Int): AccountHeadCrDrDOP {
        return appDB.accountHeadAssignmentDao().getAccountHeadAssignmentByTrxId(trxId, PiggycoinApplication.appComponent()
                .sessionManager().userId)
    }

    fun insertAccountHeadAssignment(assignAccountHead: AccountHeadCrDr): List<Long> {
        return appDB.accountHeadAssignmentDao().insertAccountHeadAssignment(assignAccountHead)
    }

    fun insertAccountHeadAssignmentDOP(assignAccountHead: AccountHeadCrDrDOP): List<Long> {
        return appDB.accountHeadAssignmentDao().insertAccountHeadAssignmentDOP(assignAccountHead)
    }

    fun deleteAccountHeadAssignment() {
        return appDB.accountHeadAssignmentDao().deleteAccountHeadAssignment()
    }

    fun deleteAccountHeadAssignmentDOP() {
        return appDB.accountHeadAssignmentDao().deleteAccountHeadAssignmentDOP(PiggycoinApplication.appComponent()
                .sessionManager().userId)
    }

    /*
    * Get list of parent HO in the HO Parent table
    */
    fun getHOParent(): List<HOParentBranch> {
        // HO parent rows are read and deleted for the session user.
        return appDB.hoParentBranchDao().getHOParentBranch(PiggycoinApplication.appComponent().sessionManager()
                .userId)
    }

    /*
    * insert parent HO in the table
    */
    fun insertHOParent(hoParentBranch: HOParentBranch): List<Long> {
        return appDB.hoParentBranchDao().insertHOParentBranch(hoParentBranch)
    }

    /*
    * delete HOParentBranch of a user
    */
    fun deleteHOParentBranch() {
        appDB.hoParentBranchDao().deleteHOParentBranch(PiggycoinApplication.appComponent().sessionManager()
                .userId)
    }

    fun insertTransactionStatus(transactionStatus: TransactionStatus): List<Long> {
        return appDB.transactionStatusDao().insertTransactionStatus(transactionStatus)
    }

    fun getTransactionStatus(): List<TransactionStatus> {
        return appDB.transactionStatusDao().getTransactionStatus(PiggycoinApplication.appComponent().sessionManager()
                .userId)
    }

    fun deleteTransactionStatus() {
        return appDB.transactionStatusDao().deleteTransactionStatus(PiggycoinApplication.appComponent().sessionManager()
                .userId)
    }

    fun insertViewTransactionStatus(transactionStatus: ViewTransactionStatus): List<Long> {
        return appDB.viewTransactionStatusDao().insertTransactionStatus(transactionStatus)
    }

    fun insertFiscalYear(fiscalData: CommonData): List<Long> {
        // Fiscal year rows are CommonData stored through the view transaction status DAO;
        // getFiscalYear and deleteFiscalYear filter by the session user.
        return appDB.viewTransactionStatusDao().insertFiscalYear(fiscalData)
    }

    fun getViewTransactionStatus(): List<ViewTransactionStatus> {
        return appDB.viewTransactionStatusDao().getTransactionStatus(PiggycoinApplication.appComponent().sessionManager()
                .userId)
    }

    fun getFiscalYear(): List<CommonData> {
        return appDB.viewTransactionStatusDao().getFiscalYear(PiggycoinApplication.appComponent().sessionManager()
                .userId)
    }

    fun deleteViewTransactionStatus() {
        return appDB.viewTransactionStatusDao().deleteTransactionStatus(PiggycoinApplication.appComponent().sessionManager()
                .userId)
    }

    fun deleteFiscalYear() {
        return appDB.viewTransactionStatusDao().deleteFiscalYear(PiggycoinApplication.appComponent().sessionManager()
                .userId)
    }

    fun insertReasonReceipt(reasonReceipt: ReasonReceipt): List<Long> {
        return appDB.reasonReceiptDao().insertReasonReceipt(reasonReceipt)
    }

    fun getReasonReceipt(): List<ReasonReceipt> {
        // Reason receipts and bank details are read and cleared with no user filter.
        return appDB.reasonReceiptDao().getReasonReceipt()
    }

    fun deleteReasonReceip() {
        return appDB.reasonReceiptDao().deleteReasonReceipt()
    }

    fun insertBankDetails(bankDetails: Bank): List<Long> {
        return appDB.bankDao().insertBankDetails(bankDetails)
    }

    fun getBankDetails(): List<Bank> {
        return appDB.bankDao().getBankDetails()
    }

    fun deleteBankdetails() {
        return appDB.bankDao().deleteBankDetails()
    }

    /*
    * insert the balance row of the branch, or update it if it already exists
    */
    fun insertBalance(parentBranchId: Int, userId: Int, cashBalance: String, draftBalance: String, transactionId: Int): Long {
        // Upsert keyed by parent branch and user: when the lookup gives null, a new CashBalance
        // holding both amounts is inserted and the insert's Long returned. Otherwise both amounts
        // on the found row are replaced, not added to, saved with updateBalance, and 1 is
        // returned.
        val balance = getBalance(parentBranchId, userId)
        if (balance == null) {
            return appDB.cashBalanceDao().insertBalance(CashBalance(parentBranchId, userId,
                    cashBalance, draftBalance))
        }
        balance.draftBalance = draftBalance
        balance.cashBalance = cashBalance
        appDB.cashBalanceDao().updateBalance(balance.id, balance.userId, balance.cashBalance, balance.draftBalance)
        return 1
    }

    /*
    * update cash balance of merchantData in ho branch
    */
    fun updateCashBalance(userId: Int, merchantId: Int, cashBalance: String) {
        // Writes the string as given for the user and merchant; updateDraftBalance sends its
        // value, through a parameter also named cashBalance, to a different DAO update.
        return appDB.cashBalanceDao().updateCashBalance(userId, merchantId, cashBalance)
    }

    /*
    * update draft balance of merchantData in ho branch
    */
    fun updateDraftBalance(userId: Int, merchantId: Int, cashBalance: String) {
        return appDB.cashBalanceDao().updateDraftBalance(userId, merchantId, cashBalance)
    }

    /**
     * Private insert used by the draft helpers below to write a row back, rather than
     * updateBalance.
     */
    private fun insertBalanceEntries(balance: CashBalance) {
        appDB.cashBalanceDao().insertBalance(balance)
    }

    private fun updateBalance(balance: CashBalance) {
        // Private update keyed by the row's id and user, writing both amount strings.
        appDB.cashBalanceDao().updateBalance(balance.id, balance.userId, balance.cashBalance, balance.draftBalance)
    }

    fun getBalance(parentBranchId: Int, userId: Int): CashBalance {
        // Looks up by parent branch and user; the one-argument overload below looks up by user
        // only.
        return appDB.cashBalanceDao().getCashBalance(parentBranchId, userId)
    }

    fun getBalance(userId: Int): CashBalance {
        return appDB.cashBalanceDao().getCashBalance(userId)
    }

    fun addLiveBalance(parentBranchId: Int, userId: Int, netBalance: String) {
        val currentBalance = getBalance(parentBranchId, userId)
        // Adds netBalance to the stored cash balance, both parsed with toFloat, so a non-numeric
        // string throws NumberFormatException. Example: stored 200.0 and netBalance -50 give
        // 150.0, saved as the text 150.0. There is no lower bound here, unlike deductBalance.
        // Float keeps about seven significant digits, so very large amounts lose their last
        // digits.
        currentBalance.cashBalance = (currentBalance.cashBalance.toFloat() + netBalance.toFloat()).toString()
        updateBalance(currentBalance)
    }

    fun deductBalance(parentBranchId: Int, userId: Int, balance: String): Boolean {
        val currentBalance = getBalance(parentBranchId, userId)

        // Example: stored 100.0 minus 30 gives 70.0, which is saved, and true is returned; minus
        // 130 gives -30.0, so nothing is saved and false is returned. A result of exactly zero is
        // allowed.
        val afterDeduction = (currentBalance.cashBalance.toFloat() - balance.toFloat())
        if (afterDeduction >= 0) {
            currentBalance.cashBalance = afterDeduction.toString()
            updateBalance(currentBalance)
            return true
        }
        return false
    }

    fun addDraftBalance(parentBranchId: Int, userId: Int, balance: String) {
        val currentBalance = getBalance(parentBranchId, userId)

        // Adds to the draft amount and writes the row back through the insert helper rather than
        // updateBalance. Example: draft 10.0 plus 5 stores 15.0.
        currentBalance.draftBalance = (currentBalance.draftBalance.toFloat() + balance.toFloat()).toString()
        insertBalanceEntries(currentBalance)
    }

    fun deductDraftBalance(parentBranchId: Int, userId: Int, balance: String): Boolean {
        val currentBalance = getBalance(parentBranchId, userId)
        // When a row exists its draft amount is reduced; otherwise a new
        // CashBalance(parentBranchId, userId) is reduced from whatever draftBalance that
        // constructor sets. Either way the row goes through the insert helper, there is no check
        // against zero, and true is always returned. Example: draft 50.0 minus 20 stores 30.0.
        if (currentBalance != null) {
            currentBalance.draftBalance = (currentBalance.draftBalance.toFloat() - balance.toFloat()).toString()
            insertBalanceEntries(currentBalance)
        } else {
            val newBalance = CashBalance(parentBranchId, userId)
            newBalance.draftBalance = (newBalance.draftBalance.toFloat() - balance.toFloat()).toString()
            insertBalanceEntries(newBalance)
        }
        return true
    }

    fun deductDraftBalanceExpense(parentBranchId: Int, userId: Int, balance: String): Boolean {
        val currentBalance = getBalance(parentBranchId, userId)
        // This adds balance to the draft amount: draft 50.0 with balance 20 stores 70.0. The null
        // path and the insert write match deductDraftBalance, and it always returns true.
        if (currentBalance != null) {
            currentBalance.draftBalance = (currentBalance.draftBalance.toFloat() + balance.toFloat()).toString()
            insertBalanceEntries(currentBalance)
        } else {
            val newBalance = CashBalance(parentBranchId, userId)
            newBalance.draftBalance = (newBalance.draftBalance.toFloat() + balance.toFloat()).toString()
            insertBalanceEntries(newBalance)
        }
        return true
    }

    /*
    * insert sub branch cash balance balance
    */
    fun insertSubBranchBalance(subBranchId: Int, userId: Int, cashBalance: String, draftBalance: String, subscribe: Int): Long {
        // Same upsert as insertBalance, on SubBranchBalance through subBranchBalanceDao: with no
        // row found, a new one holding both amounts is inserted and its id returned; an existing
        // row is overwritten and 1 returned.
        val balance = getSubBranchBalance(subBranchId, userId)
        if (balance == null) {
            return appDB.subBranchBalanceDao().insertBalance(
                    SubBranchBalance(subBranchId, userId, cashBalance, draftBalance))
        }
        balance.cashBalance = cashBalance
        balance.draftBalance = draftBalance
        appDB.subBranchBalanceDao()
                .updateBalance(balance.id, balance.userId, balance.cashBalance, balance.draftBalance)
        return 1
    }

    /*
    * insert sub branch balance entries
    */
    private fun insertSubBranchBalanceEntries(balance: SubBranchBalance) {
        // Private insert used by the sub-branch draft helpers to write rows back.
        appDB.subBranchBalanceDao().insertBalance(balance)
    }

    /*
    * update sub branch balance entries
    */
    fun updateSubBranchBalance(balance: SubBranchBalance) {
        appDB.subBranchBalanceDao()
                .updateBalance(balance.id, balance.userId, balance.cashBalance, balance.draftBalance)
    }

    /*
    * get sub branch balance entries
    */
    fun getSubBranchBalance(subBranchId: Int, userId: Int): SubBranchBalance {
        return appDB.subBranchBalanceDao().getCashBalance(subBranchId, userId)
    }

    /*
    * add sub branch cash balance
    */
    fun addSubBranchBalance(subBranchId: Int, userId: Int, balance: String) {
        val currentBalance = getSubBranchBalance(subBranchId, userId)

        // Example: cash 80.0 plus 20 stores 100.0, written with updateSubBranchBalance; there is
        // no lower bound.
        currentBalance.cashBalance = (currentBalance.cashBalance.toFloat() + balance.toFloat()).toString()
        updateSubBranchBalance(currentBalance)
    }

    /*
    * deduct sub branch cash balance
    */
    fun deductSubBranchBalance(subBranchId: Int, userId: Int, balance: String): Boolean {
        val currentBalance = getSubBranchBalance(subBranchId, userId)

        // Same lower-bound rule as deductBalance: the row is saved only when the result is zero or
        // more. Example: cash 40.0 minus 50 gives -10.0, so nothing is saved and false is
        // returned.
        val afterDeduction = (currentBalance.cashBalance.toFloat() - balance.toFloat())
        if (afterDeduction >= 0) {
            currentBalance.cashBalance = afterDeduction.toString()
            updateSubBranchBalance(currentBalance)
            return true
        }
        return false
    }

    /*
    * deduct sub branch draft balance
    */
    fun deductSubBranchBalanceDraft(subBranchId: Int, userId: Int, balance: String): Boolean {
        val currentBalance = getSubBranchBalance(subBranchId, userId)

        // Same lower-bound rule applied to the draft amount, written back with
        // updateSubBranchBalance.
        val afterDeduction = (currentBalance.draftBalance.toFloat() - balance.toFloat())
        if (afterDeduction >= 0) {
            currentBalance.draftBalance = afterDeduction.toString()
            updateSubBranchBalance(currentBalance)
            return true
        }
        return false
    }

    fun deductSubBranchBalanceDraftExpense(subBranchId: Int, userId: Int, balance: String): Boolean {
        val currentBalance = getSubBranchBalance(subBranchId, userId)

        // Adds balance to the draft amount, then applies the lower-bound check, which a negative
        // argument can trip. Example: draft 30.0 with balance -40 gives -10.0, so false; with 10
        // it stores 40.0 and returns true.
        val afterDeduction = (currentBalance.draftBalance.toFloat() + balance.toFloat())
        if (afterDeduction >= 0) {
            currentBalance.draftBalance = afterDeduction.toString()
            updateSubBranchBalance(currentBalance)
            return true
        }
        return false
    }

    /*
  * add sub branch draft balance
  */
    fun addSubBranchDraftBalance(subBranchId: Int, userId: Int, balance: String) {
        val currentBalance = getSubBranchBalance(subBranchId, userId)

        // When the row exists its draft amount grows and is written through the insert helper;
        // when it does not, a new SubBranchBalance starts from 0 plus balance. Example: no row and
        // balance 25 store 25.0.
        if (currentBalance != null) {
            currentBalance.draftBalance = (currentBalance.draftBalance.toFloat() + balance.toFloat()).toString()
            insertSubBranchBalanceEntries(currentBalance)
        } else {
            val subBranch = SubBranchBalance(subBranchId, userId)
            subBranch.draftBalance = (0 + balance.toFloat()).toString()
            insertSubBranchBalanceEntries(subBranch)
        }
    }

    /*
    * deduct sub branch draft balance
    */
    fun deductSubBranchDraftBalance(subBranchId: Int, userId: Int, balance: String): Boolean {
        val currentBalance = getSubBranchBalance(subBranchId, userId)

        // Only an existing row is changed; with no row nothing is written, yet true is still
        // returned. There is no lower bound, so the draft amount may go below zero.
        if (currentBalance != null) {
            currentBalance.draftBalance = (currentBalance.draftBalance.toFloat() - balance.toFloat()).toString()
            insertSubBranchBalanceEntries(currentBalance)
        }

        return true
    }

    fun deleteDraftDataParent(merchantId: Int, formEntryDate: String): Int {
        // Deletes the parent's rows for the form entry date, passing 0 and draft, and returns the
        // Int the DAO reports.
        return appDB.gullakDao().deleteDraftDataParent(merchantId, 0, formEntryDate, "draft")
    }

    fun deleteDraftDataSub(parentMerchantId: Int, merchantId: Int, formEntryDate: String) {
        // Sub form names both the parent and the sub merchant ids with the same date and draft
        // filter.
        return appDB.gullakDao().deleteDraftDataSub(parentMerchantId, merchantId, formEntryDate, "draft")
    }

    fun deleteDraftData(userId: Int, formEntryDate: String): Int {
        // Keyed by user instead of merchant, with the same date and draft filter, returning the
        // DAO's Int.
        return appDB.gullakDao().deleteDraftData(userId, formEntryDate, "draft")
    }

    fun deleteDraftDataFromCashBook(merchantId: Int, formEntryDate: String) {
        // Removes cash book rows for the merchant and date with the fixed value 10 rather than the
        // draft string the gullak deletes use.
        return appDB.cashBookDao().deleteDraftDataCashBook(merchantId, formEntryDate, 10)
    }

    /*
    * insert mpin corresponding to user
    */
    fun insertMpinData(mpin: MpinData): List<Long?>? {
        // Returns a nullable list of nullable ids, so the isNotEmpty success test used by the bulk
        // loaders needs a null check first.
        return appDB.mpinDao().insertMpin(mpin)
    }

    fun getGullakDataToUpdateBalances(userId: Int, merchantId: Int, isParent: Int, formEntryDate: String): List<Gullak> {
        // isParent is forwarded as an Int together with the statuses draft, pending and rejected.
        return appDB.gullakDao().getGullakDataToUpdateBalances(userId, merchantId, isParent, formEntryDate,
                "draft", "pending", "rejected")
    }

    /*
    * insert feature
    */
    fun insertBookByForm(bookByForm: BookByForm): List<Long> {
        // insertBookByForm and insertDefaultMenu call the same DAO insert; the reads differ, as
        // getBookByForm filters by the session user while getDefaultMenu runs the DAO's default
        // query with no user.
        return appDB.bookByFormDao().insertBookByForm(bookByForm)
    }

    /*
    * get feature
    */
    fun getBookByForm(): List<BookByForm> {
        return appDB.bookByFormDao().getBookByForm(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * insert s3 data
    */
    fun insertSbookData(sbook: SbookData): List<Long> {
        return appDB.sbookDataDao().insertSbookData(sbook)
    }

    /*
    * get all s3 data
   */
    fun getSbookAllData(): List<SbookData> {
        // The sbook readers and deletes filter by the session user; getSbookData adds a file name
        // to that filter.
        return appDB.sbookDataDao().getSbookAllData(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * get s3 data
    */
    fun getSbookData(fileName: String): List<SbookData> {
        return appDB.sbookDataDao().getSbookData(fileName, PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * delete all s3 data of the user
    */
    fun deleteSbookData() {
        appDB.sbookDataDao().deleteSbookData(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * insert s3 data
    */
    fun insertSbookMonthData(sbook: SbookMonthData): List<Long> {
        return appDB.sbookMonthDataDao().insertSbookMonthData(sbook)
    }

    /*
    * get all s3 data
    */
    fun getSbookAllMonthData(): List<SbookMonthData> {
        return appDB.sbookMonthDataDao().getSbookAllMonthData(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * get all s3 data
    */
    fun getSbookAllMonthData(branchId: String): List<SbookMonthData> {
        // This overload adds a branch id, passed as a String, to the session user filter.
        return appDB.sbookMonthDataDao().getSbookAllMonthData(branchId,PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * delete all month s3 data of the user
    */
    fun deleteS3MonthData() {
        appDB.sbookMonthDataDao().deleteSbookMonthData(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * insert my book data
   */
    fun insertMyBookData(mybook: MyBook): List<Long> {
        return appDB.myBookDao().insertMyBookData(mybook)
    }

    /*
    * get my book data
   */
    fun getMyBookData(): List<MyBook> {
        // My book rows are read and deleted for the session user; insertMyBookData stores the row
        // as given.
        return appDB.myBookDao().getMyBookData(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * delete my book data of the user
    */
    fun deleteMyBookData() {
        appDB.myBookDao().deleteMyBookData(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * insert my account list
    */
    fun insertMyAccountList(bookByForm: MyAccount): List<Long> {
        // insertMyAccountList and insertMyBranchList both go through myaccountDao, which also
        // serves the tag, image tag and DOP tag methods further down.
        return appDB.myaccountDao().insertMyAccountData(bookByForm)
    }

    /*
    * get my account list
    */
    fun onGetMyAccountList(): List<MyAccount> {
        return appDB.myaccountDao().getMyAccountData(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * insert my branch list
    */
    fun insertMyBranchList(bookByForm: MyBranch): List<Long> {
        return appDB.myaccountDao().insertMyBranchData(bookByForm)
    }

    /*
    * get my  branch list
    */
    fun onGetMyBranchList(): List<MyBranch> {
        return appDB.myaccountDao().getMyBranchData(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * get my account list
    */
    fun onGetMyAccountListForLastLoginUser(userId: Int): List<MyAccount> {
        // Reads the accounts of a caller-chosen user instead of the session user, so any stored
        // user's accounts can be read whoever is signed in.
        return appDB.myaccountDao().getMyAccountData(userId)
    }

    /*
    * get all account list
    */
    fun onGetAllMyAccountList(): List<MyAccount> {
        return appDB.myaccountDao().getAllMyAccountData()
    }

    /*
    * delete user data as per user id
    */
    fun onDeleteUserData(userId: Int) {
        // Deletes by the given user id through myaccountDao, not by the session user.
        return appDB.myaccountDao().deleteUserData(userId)
    }

    /*
    * set isLogin
    */
    fun onSetisLogin(userId: Int, isLogin: Boolean): Int {
        // Returns the Int reported by the DAO update of the login flag.
        return appDB.myaccountDao().updateIsLogin(userId, isLogin)
    }

    /*
    * insert default menu list
    */
    fun insertDefaultMenu(bookByForm: BookByForm): List<Long> {
        return appDB.bookByFormDao().insertBookByForm(bookByForm)
    }

    /*
    * get feature
    */
    fun getDefaultMenu(): List<BookByForm> {
        return appDB.bookByFormDao().getBookByFormForDefault()
    }

    /*
    * get is Login data data
    */
    fun onGetIsLoginData(userId: Int): List<MyAccount> {
        // Passes the fixed value 1 with the user id.
        return appDB.myaccountDao().getIsLoginData(userId, 1)
    }

    /*
    * get logout list
    */
    fun onGetLogoutAccountList(): List<MyAccount> {
        return appDB.myaccountDao().getLogoutAccountList(PiggycoinApplication.appComponent().sessionManager().userId)
    }

    /*
    * get logout list by login state
    */
    fun onGetLogoutAccountList(isLogin: Int): List<MyAccount> {
        // Both logout list overloads use the session user; this one adds the isLogin Int as a
        // filter.
        return appDB.myaccountDao().getLogoutAccountList(PiggycoinApplication.appComponent().sessionManager().userId,isLogin)
    }

    fun getTagsFromTagMaster(): List<TAGMaster> {
        return appDB.myaccountDao().getTagsFromTagMaster()
    }

    fun insertTagMaster(tagMaster: TAGMaster): List<Long> {
        return appDB.myaccountDao().insertTagMaster(tagMaster)
    }

    fun updateTagMasterValue(tagmaster: Int, tagvalue: String): Int {
        // updateTagMasterValue has two overloads, one taking the value as a String and one as an
        // Int, each forwarding to the DAO method of that type; Minus and Add forward an Int to
        // their own DAO updates.
        return appDB.myaccountDao().updateTagMasterValue(tagmaster, tagvalue)
    }

    fun updateTagMasterValueMinus(tagmaster: Int, tagvalue: Int): Int {
        return appDB.myaccountDao().updateTagMasterValueMinus(tagmaster, tagvalue)
    }

    fun updateTagMasterValueAdd(tagmaster: Int, tagvalue: Int): Int {
        return appDB.myaccountDao().updateTagMasterValueAdd(tagmaster, tagvalue)
    }

    fun updateTagMasterValue(tagmaster: Int, tagvalue: Int): Int {
        return appDB.myaccountDao().updateTagMasterValue(tagmaster, tagvalue)
    }

    fun getTagsValue(tagmaster: Int): TAGMaster {
        return appDB.myaccountDao().getTagsValue(tagmaster)
    }

    fun insertImageTags(tagMaster: ImageTags): List<Long> {
        return appDB.myaccountDao().insertImageTags(tagMaster)
    }

    fun getImageTagName(imageName: String): ImageTags? {
        // getImageTagName and getImageTagsValue both return a nullable ImageTags for one image
        // name, so callers must handle a missing image.
        return appDB.myaccountDao().getImageTagName(imageName)
    }

    fun updateImageTagValue(tagvalue: Int, imageName: String): Int {
        return appDB.myaccountDao().updateImageTagValue(tagvalue, imageName)
    }

    fun getTagsImages(): List<ImageTags> {
        return appDB.myaccountDao().getTagsImages()
    }

    fun updateImageTag(tagMasterId: Int, tagMasterText: String, tagMasterValue: Int,
                       imageName: String): Int {
        // Rewrites the tag id, text and value of the image row named imageName, returning the
        // DAO's Int.
        return appDB.myaccountDao().updateImageTag(tagMasterId, tagMasterText, tagMasterValue,
                imageName)
    }

    fun updateTagMasterNameIcon(tagId: Int, tagName: String, tagIcon: String): Int {
        return appDB.myaccountDao().updateTagMasterNameIcon(tagId, tagName, tagIcon)
    }

    fun getImageTagsValue(imageName: String): ImageTags? {
        return appDB.myaccountDao().getImageTagsValue(imageName)
    }
    
    fun insertHelp(help: HelpData): List<Long> {
        // Help data is stored without a user id; getHelpData declares a non-null result, and the
        // helpData property calls it on each read.
        return appDB.gullakDao().insertHelp(help)
    }

    fun getHelpData(): HelpData {
        return appDB.gullakDao().getHelpData()
    }

    fun updateHelpRole(role: String): Int {
        // updateHelpRole and updateHelp both take only a role string and return the DAO's Int.
        return appDB.gullakDao().updateHelpRole(role)
    }

    fun updateHelp(role: String): Int {
        return appDB.gullakDao().updateHelp(role)
    }

    fun insertDopTag(dopTag: DOPTag): List<Long> {
        return appDB.myaccountDao().insertDopTag(dopTag)
    }

    fun getLedgerIO(): List<LedgerIO> {
        // Among the getLedgerIO overloads Kotlin picks the one that leaves the fewest defaults
        // unused: no arguments call this one, one argument the branch form, two the branch and
        // account head form, three the account group form.
        return appDB.ledgerIODao().getLedgerList()
    }

    fun getLedgerIO(branchId: Int? = null): List<LedgerIO> {
        return appDB.ledgerIODao().getLedgerList(branchId)
    }

    fun getLedgerIO(branchId: Int? = null, accountHeadId: Int? = null, accountGroupId: Int?): List<LedgerIO> {
        return appDB.ledgerIODao().getLedgerList(branchId, accountHeadId, accountGroupId)
    }

    fun getLedgerIO(branchId: Int? = null, accountHeadId: Int? = null): List<LedgerIO> {
        return appDB.ledgerIODao().getLedgerList(branchId, accountHeadId)
    }

    fun getLedgerIOWithAcGroup(branchId: Int? = null, accountGroupId: Int? = null): List<LedgerIO> {
        // Needs its own name because a getLedgerIO taking branch and account group as two Int?
        // would clash with the branch and account head overload of the same signature.
        return appDB.ledgerIODao().getLedgerListWithAcGroup(branchId, accountGroupId)
    }

    fun insertLedgerIO(ledgerIO: LedgerIO): List<Long> {
        return appDB.ledgerIODao().insertLedgerIO(ledgerIO)
    }

    fun updateLedgerIO(ledgerIO: LedgerIO) {
        return appDB.ledgerIODao().updateLedgerIO(ledgerIO)
    }

    fun deleteLedgerIO(ledgerIO: LedgerIO) {
        return appDB.ledgerIODao().deleteLedgerIO(ledgerIO)
    }

    fun deleteAllLedgerIO() {
        return appDB.ledgerIODao().deleteAllLedgerIO()
    }

    fun getPaymentModeLedger(): List<PaymentModeCashLedger> {
        return appDB.paymentModeLedgerDao().getPaymentModeLedgerList()
    }

    fun getPaymentModeLedger(branchId: Int? = null, paymentTypeId: Int? = null): List<PaymentModeCashLedger> {
        // As with getLedgerIO, a call with no arguments reaches the empty overload, one or two
        // arguments this one, and three or four the four-parameter form below.
        return appDB.paymentModeLedgerDao().getPaymentModeLedgerList(branchId, paymentTypeId)
    }

    fun getPaymentModeLedgerPaymentModeCash(branchId: Int? = null, paymentTypeName: String): List<PaymentModeCashLedger> {
        // paymentTypeName is required and branchId defaults to null.
        return appDB.paymentModeLedgerDao().getPaymentModeLedgerPaymentCash(branchId, paymentTypeName)
    }

    fun getPaymentModeLedgerWithAccountHead(branchId: Int? = null, paymentTypeId: Int? = null, accountHeadId: Int? = null): List<PaymentModeCashLedger> {
        // The account head and account group forms need distinct names because both take three
        // Int? parameters.
        return appDB.paymentModeLedgerDao().getPaymentModeLedgerListWithAccountHead(branchId, paymentTypeId, accountHeadId)
    }

    fun getPaymentModeLedgerWithAccountGroup(branchId: Int? = null, paymentTypeId: Int? = null, accountGroupId: Int? = null): List<PaymentModeCashLedger> {
        return appDB.paymentModeLedgerDao().getPaymentModeLedgerListWithAccountGroup(branchId, paymentTypeId, accountGroupId)
    }

    fun getPaymentModeLedger(branchId: Int? = null, paymentTypeId: Int? = null, accountHeadId: Int? = null, accountGroupId: Int? = null): List<PaymentModeCashLedger> {
        return appDB.paymentModeLedgerDao().getPaymentModeLedgerList(branchId, paymentTypeId, accountHeadId, accountGroupId)
    }

    fun insertPaymentModeLedger(ledgerIO: PaymentModeCashLedger): List<Long> {
        return appDB.paymentModeLedgerDao().insertPaymentModeLedger(ledgerIO)
    }

    fun updatePaymentModeLedger(ledgerIO: PaymentModeCashLedger) {
        return appDB.paymentModeLedgerDao().updatePaymentModeLedger(ledgerIO)
    }

    fun deletePaymentModeLedger(ledgerIO: PaymentModeCashLedger) {
        return appDB.paymentModeLedgerDao().deletePaymentModeLedger(ledgerIO)
    }

    fun deleteAllPaymentModeLedger() {
        return appDB.paymentModeLedgerDao().deleteAllPaymentModeLedger()
    }

    /*
       * insert account head list
      */
    fun insertAccountHeadListData(accountHeadList: AccountHeadList): List<Long> {
        // Account head lists, account groups and enterprises are inserted, read and cleared with
        // no user filter.
        return appDB.accountHeadListData().insertAccountHeadData(accountHeadList)
    }

    /*
     * get account head list
    */
    fun getAccountHeadListData(): List<AccountHeadList> {
        return appDB.accountHeadListData().getAccountHeadListData()
    }

    /*
     * get account head list
    */
    fun getAccountHeadListData(accountGroupId: Int): List<AccountHeadList> {
        // Filters heads by the account group id.
        return appDB.accountHeadListData().getAccountHeadListData(accountGroupId)
    }

    /*
     * delete head list
    */
    fun deleteAccountHeadList() {
        return appDB.accountHeadListData().deleteHead()
    }

    /*
    * insert account group list
    */
    fun insertAccountGroupData(accountGroup: AccountGroupList): List<Long> {
        return appDB.accountGroupData().insertAccountGroupData(accountGroup)
    }

    /*
     * get account group data
    */
    fun getAccountGroupListData(): List<AccountGroupList> {
        return appDB.accountGroupData().getAccountGroupListData()
    }

    /*
      * delete group list
     */
    fun deleteAccountGroupData() {
        return appDB.accountGroupData().deleteGroup()
    }


    /*
    * insert enterprise
    */
    fun insertEnterprise(enterprise: Enterprise): List<Long> {
        return appDB.enterpriseDao().insertEnterpriseData(enterprise)
    }

    /*
    * get enterprise
    */
    fun getEnterprise(): List<Enterprise> {
        return appDB.enterpriseDao().getEnterpriseList()
    }

    /*
      * delete enterprise list
     */
    fun deleteEnterprise() {
        return appDB.enterpriseDao().deleteEnterprise()
    }

    fun getAppDB(): AppDB {
        // Returns the appDB property itself; the property getter is renamed with JvmName because a
        // Kotlin getter for appDB and this function would otherwise both compile to getAppDB on
        // the JVM.
        return appDB
    }

    /*
    * update the closed days of one month of the branch
    */
    fun updateDayOpenClosenew(month: String, dayOfMonth: ArrayList<DayOfMonth>, merchantId: Int, userId: Int) {
        // month is parsed with toInt, so it must be plain digits such as 4 or 04; anything else
        // throws NumberFormatException before any row is read. Each stored row of that month for
        // the user and merchant gets the same dayOfMonth list as date_close_cashbook and is
        // written back through insertDayOpenClose, one row at a time without a transaction; a
        // month with no rows writes nothing.
        for (dayOpenClose in appDB.gullakDao().getDayOpenCloseByMerchant(userId, merchantId, month.toInt())) {
            dayOpenClose.date_close_cashbook = dayOfMonth
            appDB.gullakDao().insertDayOpenClose(dayOpenClose)
        }
    }

    fun deleteMerchantCashIOnew() {
        // Public wrapper for deleteMerchantCashIO; together with insertMerchantCashIONew it
        // repeats the steps of insertCashBookOpenCloseList, letting a caller clear and insert rows
        // one call at a time without the count check.
        deleteMerchantCashIO()
    }

    fun insertMerchantCashIONew(cashBookOfflineOpenClose: CashBookOfflineOpenClose): List<Long> {
        return appDB.gullakDao().insertCashBookOpenCloseList(cashBookOfflineOpenClose)
    }

    fun getAllAccountHeadAssignmentDOPCount(): Int {
        // Counts by loading the session user's whole DOP assignment list and taking its size, so
        // the cost grows with the number of rows; with no rows the count is 0.
        return getAccountHeadAssignmentDOP().size
    }

    /**
     * getInstance returns the DBHelper provided by the application component's dbHelper(), for
     * code that cannot receive it by injection.
     */
    companion object {
        /**
         * The application's single DBHelper, for the classes that are not injected.
         */
        fun getInstance(context: Context? = null): DBHelper {
            return PiggycoinApplication.appComponent().dbHelper()
        }
    }

    // Property forms of the getters above, for the callers that read them as properties.
    val helpData: HelpData @JvmName("get_helpData") get() = getHelpData()
    val fiscalYear: List<CommonData> @JvmName("get_fiscalYear") get() = getFiscalYear()
    val messages: List<Messages> @JvmName("get_messages") get() = getMessages()
    /**
     * userId is a property over getUserId, asking userDao on every read; it is not the session
     * manager's userId that most methods here use.
     */
    val userId: Int @JvmName("get_userId") get() = getUserId()
    val viewTransactionStatus: List<ViewTransactionStatus> @JvmName("get_viewTransactionStatus") get() = getViewTransactionStatus()
    val reasonReceipt: List<ReasonReceipt> @JvmName("get_reasonReceipt") get() = getReasonReceipt()
    val supplier: List<Supplier> @JvmName("get_supplier") get() = getSupplier()
    val transactionStatus: List<TransactionStatus> @JvmName("get_transactionStatus") get() = getTransactionStatus()
    /**
     * branchMerchant reads the session user's HOBranch through getBranchMerchant() on each access.
     */
    val branchMerchant: HOBranch @JvmName("get_branchMerchant") get() = getBranchMerchant()
    val allUser: List<User> @JvmName("get_allUser") get() = getAllUser()
    val myBookData: List<MyBook> @JvmName("get_myBookData") get() = getMyBookData()
    val tagsFromTagMaster: List<TAGMaster> @JvmName("get_tagsFromTagMaster") get() = getTagsFromTagMaster()
    /**
     * user is the session user's list from getUser(), not the single row returned by getUser(id).
     */
    val user: List<User> @JvmName("get_user") get() = getUser()
}
