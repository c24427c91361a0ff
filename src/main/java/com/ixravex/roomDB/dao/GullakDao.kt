/*
 * Declares the Room queries that read and write the gullak ledger rows and the tables kept beside
 * them: day_open_close, cash_book, cash_book_offline_open_close, merchant_days_cash_io,
 * voucher_type, messages and the help tables. Room generates each method from its annotation, and
 * because none is a suspend function, each call blocks the calling thread until SQLite answers.
 * Columns are mapped onto the entity named in the return type. Most gullak reads narrow rows by
 * some mix of user_id, merchant_id, sub_merchant_id, transaction slug or id, status_slug, date and
 * financial_date, then sort by serial_id, id or date. Balance writes on merchant_days_cash_io come
 * as opening and closing pairs keyed by branch, user and a list of row ids.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixravex.model.DayOfMonth
import com.ixravex.model.HelpData
import com.ixravex.model.PettyCashItem
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.DayOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.roomDB.entity.Messages
import com.ixravex.roomDB.entity.OpeningClosingBranchYearMonth
import com.ixravex.roomDB.entity.VoucherType

@Dao
interface GullakDao {

    /**
     * REPLACE makes SQLite delete any row that clashes on the primary key or a unique key before
     * inserting the new one, so re-sending a Gullak overwrites it instead of failing. The result
     * holds one rowId per argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGullakData(vararg gullak: Gullak): List<Long>

    /**
     * Writes the balance text into running_bal on the row whose id equals orderId. Rows of other
     * ids are untouched, and an unknown id changes nothing.
     */
    @Query("update gullak set running_bal=(:billBookBalance) where id=(:orderId)")
    fun updateGullakRunningBal(
        userId: Int,
        merchantId: Int,
        billBookBalance: String,
        orderId: Int
    )

    /**
     * Uses the same REPLACE rule as insertGullakData, so inserting a DayOpenClose whose key
     * already exists replaces the stored row rather than throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDayOpenClose(vararg arrDayOpenClose: DayOpenClose): List<Long>

    /**
     * There is no ORDER BY, so the order of the returned rows is whatever SQLite yields and must
     * not be relied on.
     */
    @Query("select * from gullak Where user_id=(:userId)")
    fun getGullak(userId: Int): List<Gullak>

    /**
     * Loads every gullak row of every user into one list in memory.
     */
    @Query("select * from gullak")
    fun getGullakList(): List<Gullak>

    /**
     * This overload and the next share a Kotlin name but are built from separate SQL. This one
     * filters on merchant_id alone, so rows with any user_id for that merchant are returned.
     */
    @Query("select * from day_open_close Where merchant_id=(:merchantId)")
    fun getDayOpenCloseByMerchant(userId: Int, merchantId: Int): List<DayOpenClose>

    /**
     * Adds an equality test on month, so passing a month value that no row holds yields an empty
     * list.
     */
    @Query("select * from day_open_close Where merchant_id=(:merchantId) and month=(:month)")
    fun getDayOpenCloseByMerchant(userId: Int, merchantId: Int, month: Int): List<DayOpenClose>

    /**
     * Narrows day_open_close to the rows where both user_id and merchant_id match.
     */
    @Query("select * from day_open_close Where user_id=(:userId) and merchant_id=(:merchantId)")
    fun getOpenCloseDayBookDate(userId: Int, merchantId: Int): List<DayOpenClose>

    /**
     * Room matches each Gullak to a stored row by primary key and skips entities that have no
     * stored row. With REPLACE, a unique-key clash with a different row deletes that other row so
     * the update can proceed.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateGullakData(vararg gullak: Gullak)

    /**
     * IN with one bound Int behaves like equality on id, so the result holds at most one row when
     * ids are unique.
     */
    @Query("select * from gullak where id IN(:id)")
    fun getGullakById(id: Int, userId: Int): List<Gullak>

    /**
     * Returns the user's rows carrying one transaction_slug, with no ordering.
     */
    @Query("select * from gullak where user_id=(:userId) and transaction_slug=(:transactionSlug)")
    fun getOpenDateGullakData(userId: Int, transactionSlug: String): List<Gullak>

    /**
     * Requires merchant_id, sub_merchant_id and transaction_slug to match together. A parent-level
     * call must therefore pass the exact sub_merchant_id stored on the rows.
     */
    @Query("select * from gullak where merchant_id=(:merchantId) and sub_merchant_id=(:subMerchantId) and transaction_slug=(:transactionSlug)")
    fun getOpenDateGullakDataParent(
        merchantId: Int,
        subMerchantId: Int,
        transactionSlug: String
    ): List<Gullak>

    /**
     * Unlike getOpenDateGullakDataParent, this filters on sub_merchant_id alone, so rows under any
     * merchant_id with that sub-merchant qualify.
     */
    @Query("select * from gullak where sub_merchant_id=(:subMerchantId) and transaction_slug=(:transactionSlug)")
    fun getOpenDateGullakDataSub(subMerchantId: Int, transactionSlug: String): List<Gullak>

    /**
     * Keeps the rows of one user, merchant and form_date whose status_slug equals any of the three
     * given slugs. They must also have transaction_inc_dec_type 'decrease' and serial_id at or
     * above draftOfflineId, and they come back in id order. For example, with draftOfflineId 5,
     * rows with serial_id 4 are skipped and 5 onward are kept.
     */
    @Query("select * from gullak where user_id=(:userId) and merchant_id=(:merchantId) and form_date=(:formEntryDate) and (status_slug=(:draftId) or status_slug=(:pending)or status_slug=(:rejected)) and transaction_inc_dec_type='decrease' and serial_id>=(:draftOfflineId) order by id asc")
    fun getGullakByDateOrder(
        userId: Int,
        merchantId: Int,
        formEntryDate: String,
        draftId: String,
        pending: String,
        rejected: String,
        draftOfflineId: Int,
        autoSweepe: Int
    ): List<Gullak>

    @Insert
    fun insertCashBookOpenClose(vararg cashBookOflineOpenClose: CashBookOfflineOpenClose): List<Long>

    /**
     * Returns the offline open and close records for one merchant and user, unordered.
     */
    @Query("select * from cash_book_offline_open_close where merchant_id=(:merchantId) and user_id=(:userId)")
    fun getDayOpenCloseByMerchantOffline(
        merchantId: Int,
        userId: Int
    ): List<CashBookOfflineOpenClose>

    /**
     * Kotlin tells this overload apart from the one above by its parameter types. It returns the
     * user's rows in the three given statuses whose draft_offline_id is NULL or 0, oldest date
     * first. The explicit IS null test is needed because draft_offline_id=0 is never true for
     * NULL.
     */
    @Query("select * from gullak where (status_slug=(:draftId) or status_slug=(:rejected) or status_slug=(:pending)) and (draft_offline_id IS null or `draft_offline_id`=0) and user_id=:userId order by date asc")
    fun getGullakById(
        draftId: String,
        draftOfflineId: Int,
        rejected: String,
        pending: String,
        userId: Int
    ): List<Gullak>

    /**
     * Uses != to drop exactly the slug 'opening_balance', case-sensitively, and returns the rest
     * for one transaction, user and financial_date in date order.
     */
    @Query("select * from gullak Where transaction_id=(:transactionId) and user_id=(:userId) and financial_date=(:fiscalYear) and transaction_slug !='opening_balance'order by date asc")
    fun getGullakByTransactionId(
        transactionId: Int,
        userId: Int,
        fiscalYear: String
    ): List<Gullak>

    /**
     * Room deletes by primary key only. The other fields of each passed Gullak do not affect which
     * row is removed.
     */
    @Delete
    fun deleteGullakData(vararg gullak: Gullak)

    /**
     * Reads the row with this id, under any user. It yields an empty list when the id is absent.
     */
    @Query("select * from gullak where id=(:orderId)")
    fun getGullakByOrderId(orderId: Int): List<Gullak>

    /**
     * Runs the same SQL as getGullakByOrderId, so both return identical results for the same
     * orderId.
     */
    @Query("select * from gullak where id=(:orderId)")
    fun getGullakByOrderIdChecker(orderId: Int): List<Gullak>

    /**
     * Sets invoice_file on the row that matches both user_id and id, so the same id under another
     * user is left alone. The Int result is the number of rows changed, 0 when nothing matched.
     */
    @Query("UPDATE `gullak` SET invoice_file=(:invoiceFile) where (user_id=(:userId) and id=(:orderId))")
    fun updateGullak(
        userId: Int,
        orderId: Int,
        remark: String,
        clarification: String,
        amount: String,
        invoiceFile: String,
        transactionId: Int,
        transactionName: String,
        transactionSlug: String,
        billBookBal: String,
        recieverRahebarId: Int,
        recieverRahebarName: String,
        rahebarId: Int,
        rahebarName: String,
        reasonListId: Int,
        reasonName: String,
        payerId: Int,
        payerName: String,
        pettyCashItem: ArrayList<PettyCashItem>,
        paymentModeSlug: String,
        drAccountHead: Int,
        crAccountHead: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        accountHeadId: Int,
        drType: String,
        crType: String,
        closing: String,
        clarificationDate: String,
        remarkDate: String,
        paymentModeName: String,
        paymentModeId: Int
    ): Int

    /**
     * Sets remark only when both user_id and id match, and returns the count of changed rows, so a
     * caller can detect 0 as a miss.
     */
    @Query("UPDATE `gullak` SET remark=(:remark) where (user_id=(:userId) and id=(:orderId))")
    fun updateRemark(userId: Int, remark: String, orderId: Int): Int

    /**
     * orderId is bound twice, as the id to match and as the new order_by, so order_by becomes
     * equal to the row's own id. For example, orderId 42 sets order_by to 42 and stores the given
     * running_bal on row 42.
     */
    @Query("UPDATE `gullak` SET order_by=(:orderId), running_bal=(:billBookBalance) where (user_id=(:userId) and id=(:orderId))")
    fun updateTransactionOrderBy(
        userId: Int,
        merchantId: Int,
        orderId: Int,
        billBookBalance: String
    ): Int

    /**
     * Matches on id and transaction_id together, so a row whose transaction_id differs from the
     * argument is not changed. It returns the number of rows updated.
     */
    @Query("UPDATE `gullak` SET payee= (:clarification), date= (:remark) where (id=(:orderId)) and transaction_id=(:transactionId)")
    fun updateTransactionOrderByPush(
        userId: Int,
        merchantId: Int,
        orderId: Int,
        remark: String,
        clarification: String,
        transactionId: Int
    ): Int

    /**
     * The statement has no WHERE clause, so it empties the whole gullak table for every user.
     */
    @Query("delete from gullak")
    fun deleteAllGullakData(userId: Int)

    /**
     * Sets closing on every merchant_days_cash_io row whose yearMonth matches, across all branches
     * and users.
     */
    @Query("update merchant_days_cash_io set closing=(:closingBalance) where yearMonth=:monthYear")
    fun updateCashBookOpenClose(closingBalance: Float, monthYear: String, userId: Int)

    /**
     * Returns one user's rows for a slug under a parent and sub branch pair, in serial_id order.
     */
    @Query("select * from gullak Where user_id=(:userId) and transaction_slug=(:slug) and merchant_id=(:parentBranchId) and sub_merchant_id=(:subBranchId) order by serial_id asc")
    fun getGullakByTransactionNBranchId(
        userId: Int,
        slug: String,
        parentBranchId: Int,
        subBranchId: Int,
        draftDB: Boolean,
        draftId: Int,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Matches either of two slugs. The parentheses around the OR keep the user and branch
     * conditions applied to both slugs.
     */
    @Query("select * from gullak Where user_id=(:userId) and (transaction_slug=(:slugGullak) or transaction_slug=(:slugReceipts)) and merchant_id=(:parentBranchId) and sub_merchant_id=(:subBranchId) order by serial_id asc")
    fun getGullakByTransactionNBranchId(
        userId: Int,
        slugGullak: String,
        slugReceipts: String,
        parentBranchId: Int,
        subBranchId: Int,
        draftDB: Boolean,
        draftId: Int,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Filters by user, slug and sub_merchant_id only, so matching rows under any merchant_id are
     * included.
     */
    @Query("select * from gullak Where user_id=(:userId) and transaction_slug=(:slug) and sub_merchant_id=(:branchId) order by serial_id asc")
    fun getIBByTransactionNBranchId(
        userId: Int,
        slug: String,
        branchId: Int,
        draftDB: Boolean,
        draftId: String,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Sorts by id rather than serial_id, so rows come back in insertion order of their ids.
     */
    @Query("select * from gullak Where transaction_slug=(:slug) and user_id=(:userId) and merchant_id=(:merchantId) order by id asc")
    fun getGullakByTransactionNParentBranchId(
        slug: String,
        userId: Int,
        merchantId: Int,
        draftDB: Boolean
    ): List<Gullak>

    /**
     * Unlike getIBByTransactionNBranchId, there is no user_id filter here, so rows created by
     * every user for that sub branch are returned.
     */
    @Query("select * from gullak Where transaction_slug=(:slug) and sub_merchant_id=(:branchId) order by serial_id asc")
    fun getIBByTransactionNBranchIdNonMaker(
        slug: String,
        branchId: Int,
        draftDB: Boolean,
        draftId: String,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Returns rows for a slug and a parent and sub branch pair from all users, in serial_id order.
     */
    @Query("select * from gullak Where transaction_slug=(:slug) and merchant_id=(:parentBranchId) and sub_merchant_id=(:subBranchId) order by serial_id asc")
    fun getGullakByTransactionNBranchIdNonMaker(
        slug: String,
        parentBranchId: Int,
        subBranchId: Int,
        draftDB: Boolean,
        draftId: String,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Two-slug form of the query above, again for all users. The OR is parenthesised so both slugs
     * share the branch filters.
     */
    @Query("select * from gullak Where (transaction_slug=(:slugGullak) or transaction_slug=(:slugReceipts)) and merchant_id=(:parentBranchId) and sub_merchant_id=(:subBranchId) order by serial_id asc")
    fun getGullakByTransactionNBranchIdNonMaker(
        slugGullak: String,
        slugReceipts: String,
        parentBranchId: Int,
        subBranchId: Int,
        draftDB: Boolean,
        draftId: String,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Reads cash_book rather than gullak. It returns one user's entries for a single day, slug and
     * branch pair, ordered by id.
     */
    @Query("select * from cash_book Where transaction_slug=(:slug) and merchant_id=(:parentBranchId) and sub_merchant_id=(:subBranchId) and date=(:date) and user_id=(:userId) order by id asc")
    fun getGullakByTransactionNBranchIdNonMakerDayBookCashbook(
        date: String,
        slug: String,
        parentBranchId: Int,
        subBranchId: Int,
        userId: Int
    ): List<CashBook>

    /**
     * Two-slug form of the cash_book day query above, with the same single-date and single-user
     * limits.
     */
    @Query("select * from cash_book Where (transaction_slug=(:slugGullak) or transaction_slug=(:slugReceipts)) and merchant_id=(:parentBranchId) and sub_merchant_id=(:subBranchId) and date=(:date) and user_id=(:userId) order by id asc")
    fun getGullakByTransactionNBranchIdNonMakerDayBookCashbook(
        date: String,
        slugGullak: String,
        slugReceipts: String,
        parentBranchId: Int,
        subBranchId: Int,
        userId: Int
    ): List<CashBook>

    /**
     * Day-book read from gullak for one date and branch pair. Unlike the cash_book version, it has
     * no user filter, so all users' rows appear.
     */
    @Query("select * from gullak Where transaction_slug=(:slug) and merchant_id=(:parentBranchId) and sub_merchant_id=(:subBranchId) and date=(:date) order by id asc")
    fun getGullakByTransactionNBranchIdNonMakerDayBook(
        date: String,
        slug: String,
        parentBranchId: Int,
        subBranchId: Int,
        draftDB: Boolean,
        draftId: String,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Two-slug day-book read from gullak for one date, ordered by id.
     */
    @Query("select * from gullak Where (transaction_slug=(:slugGullak) or transaction_slug=(:slugReceipts)) and merchant_id=(:parentBranchId) and sub_merchant_id=(:subBranchId) and date=(:date) order by id asc")
    fun getGullakByTransactionNBranchIdNonMakerDayBook(
        date: String,
        slugGullak: String,
        slugReceipts: String,
        parentBranchId: Int,
        subBranchId: Int,
        draftDB: Boolean,
        draftId: String,
        draftOfflineId: Int
    ): List<Gullak>

    @Transaction
    @Query("select * from gullak where user_id=(:userId) and merchant_id=(:merchantId) and transaction_id=(:transactionId) and transaction_slug NOT LIKE 'opening_balance' and financial_date=(:fiscalYear) and status_slug !='rejected' and status_slug !='checker_rejected' order by serial_id asc")
    fun getGullakByTransactionNParentBranchIdBoth(
        transactionId: Int,
        userId: Int,
        merchantId: Int,
        draftDB: Boolean,
        fiscalYear: String
    ): List<Gullak>

    @Query("select * from gullak where user_id=(:userId) and merchant_id=(:merchantId) and transaction_id=(:transactionId) and transaction_slug NOT LIKE 'opening_balance' and financial_date=(:fiscalYear) and status_slug !='rejected' and status_slug !='checker_rejected' order by date asc")
    fun getGullakByTransactionNParentBranchIdBothHome(
        transactionId: Int,
        userId: Int,
        merchantId: Int,
        draftDB: Boolean,
        fiscalYear: String
    ): List<Gullak>

    /**
     * Sub-branch form without a user filter. The rows span all users, exclude opening-balance-like
     * slugs and both rejected statuses, and are sorted by date.
     */
    @Query("select * from gullak where sub_merchant_id=(:subMerchantId) and transaction_id=(:transactionId) and transaction_slug NOT LIKE 'opening_balance' and financial_date=(:fiscalYear) and status_slug !='rejected' and status_slug !='checker_rejected' order by date asc")
    fun getGullakByTransactionNSubBranchIdBoth(
        transactionId: Int,
        subMerchantId: Int,
        draftDB: Boolean,
        fiscalYear: String
    ): List<Gullak>

    /**
     * Matches the query above but adds user_id, so only one user's rows for the sub branch are
     * returned.
     */
    @Query("select * from gullak where user_id=(:userId) and sub_merchant_id=(:subMerchantId) and transaction_id=(:transactionId) and transaction_slug NOT LIKE 'opening_balance' and financial_date=(:fiscalYear) and status_slug !='rejected' and status_slug !='checker_rejected' order by date asc")
    fun getGullakByTransactionNSubBranchIdBothHome(
        transactionId: Int,
        userId: Int,
        subMerchantId: Int,
        draftDB: Boolean,
        fiscalYear: String
    ): List<Gullak>

    /**
     * Matches date exactly against openDayDate, so the string must have the same text form as the
     * stored date.
     */
    @Query("select * from gullak Where transaction_id=(:transactionId) and merchant_id=(:merchantId) and date=(:openDayDate) order by serial_id asc")
    fun getGullakByTransactionNParentBranchIdBothNonMaker(
        transactionId: Int,
        merchantId: Int,
        draftDB: Boolean,
        openDayDate: String
    ): List<Gullak>

    /**
     * date('now', ...) in SQLite works in UTC, so the range runs from the first to the last day of
     * the current UTC month, inclusive. In February of a leap year that is the 1st to the 29th.
     * BETWEEN compares the text, so only values stored in the same YYYY-MM-DD form fall in range
     * reliably.
     */
    @Query("select * from gullak Where transaction_id=(:transactionId) and merchant_id=(:merchantId) and date BETWEEN (date('now','start of month')) and (date('now','start of month','+1 month','-1 day')) order by serial_id asc")
    fun getGullakByTransactionNParentBranchIdBothNonMakerForMonth(
        transactionId: Int,
        merchantId: Int,
        draftDB: Boolean
    ): List<Gullak>

    /**
     * Sub-branch form of the exact-day read, ordered by serial_id.
     */
    @Query("select * from gullak Where transaction_id=(:transactionId) and sub_merchant_id=(:subMerchantId) and date=(:openDayDate) order by serial_id asc")
    fun getGullakByTransactionNSubBranchIdBothNonMaker(
        transactionId: Int,
        subMerchantId: Int,
        draftDB: Boolean,
        openDayDate: String
    ): List<Gullak>

    /**
     * Sub-branch form of the current-UTC-month window, with the same text comparison as the parent
     * version.
     */
    @Query("select * from gullak Where transaction_id=(:transactionId) and sub_merchant_id=(:subMerchantId) and date BETWEEN (date('now','start of month')) and (date('now','start of month','+1 month','-1 day')) order by serial_id asc")
    fun getGullakByTransactionNSubBranchIdBothNonMakerForMonth(
        transactionId: Int,
        subMerchantId: Int,
        draftDB: Boolean
    ): List<Gullak>

    /**
     * Returns one user's rows for a slug and sub branch under any parent, in serial_id order.
     */
    @Query("select * from gullak Where user_id=(:userId) and transaction_slug=(:slug) and sub_merchant_id=(:branchId) order by serial_id asc")
    fun getGullakByTransactionNSubBranchId(
        userId: Int,
        slug: String,
        branchId: Int,
        draftDB: Boolean,
        draftId: Int,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Two-slug form of the query above. The OR is parenthesised so user_id and sub_merchant_id
     * apply to both slugs.
     */
    @Query("select * from gullak Where user_id=(:userId) and (transaction_slug=(:slugGullak) or transaction_slug=(:slugReceipts)) and sub_merchant_id=(:branchId) order by serial_id asc")
    fun getGullakByTransactionNSubBranchId(
        userId: Int,
        slugGullak: String,
        slugReceipts: String,
        branchId: Int,
        draftDB: Boolean,
        draftId: Int,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Returns all users' rows for a slug and sub branch.
     */
    @Query("select * from gullak Where transaction_slug=(:slug) and sub_merchant_id=(:branchId) order by serial_id asc")
    fun getGullakByTransactionNSubBranchIdNonMaker(
        slug: String,
        branchId: Int,
        draftDB: Boolean,
        draftId: Int,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Returns all users' rows for either slug in a sub branch.
     */
    @Query("select * from gullak Where (transaction_slug=(:slugGullak) or transaction_slug=(:slugReceipts)) and sub_merchant_id=(:branchId) order by serial_id asc")
    fun getGullakByTransactionNSubBranchIdNonMaker(
        slugGullak: String,
        slugReceipts: String,
        branchId: Int,
        draftDB: Boolean,
        draftId: String,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Returns all users' rows for one slug, sub branch and date, in serial_id order.
     */
    @Query("select * from gullak Where transaction_slug=(:slug) and sub_merchant_id=(:branchId) and date=(:date) order by serial_id asc")
    fun getGullakByTransactionNSubBranchIdNonMakerDayBook(
        date: String,
        slug: String,
        branchId: Int,
        draftDB: Boolean,
        draftId: String,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Two-slug day-book read for a sub branch.
     */
    @Query("select * from gullak Where (transaction_slug=(:slugGullak) or transaction_slug=(:slugReceipts)) and sub_merchant_id=(:branchId) and date=(:date) order by serial_id asc")
    fun getGullakByTransactionNSubBranchIdNonMakerDayBook(
        date: String,
        slugGullak: String,
        slugReceipts: String,
        branchId: Int,
        draftDB: Boolean,
        draftId: String,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Uses SQL identical to getGullakByTransactionNSubBranchIdNonMakerDayBook, so the two return
     * the same rows for the same arguments.
     */
    @Query("select * from gullak Where transaction_slug=(:slug) and sub_merchant_id=(:branchId) and date=(:date) order by serial_id asc")
    fun getIBByTransactionNBranchIdNonMakerDayBook(
        date: String,
        slug: String,
        branchId: Int,
        draftDB: Boolean,
        draftId: String,
        draftOfflineId: Int
    ): List<Gullak>

    /**
     * Reads one user's cash_book rows for a slug, sub branch and date, ordered by id.
     */
    @Query("select * from cash_book Where transaction_slug=(:slug) and sub_merchant_id=(:branchId) and date=(:date) and user_id=(:userId) order by id asc")
    fun getIBByTransactionNBranchIdNonMakerDayBookCashbook(
        date: String,
        slug: String,
        branchId: Int,
        userId: Int
    ): List<CashBook>

    /**
     * Uses the same SQL as getIBByTransactionNBranchIdNonMakerDayBookCashbook.
     */
    @Query("select * from cash_book Where transaction_slug=(:slug) and sub_merchant_id=(:branchId) and date=(:date) and user_id=(:userId) order by id asc")
    fun getGullakByTransactionNSubBranchIdNonMakerDayBookCashbook(
        date: String,
        slug: String,
        branchId: Int,
        userId: Int
    ): List<CashBook>

    /**
     * Two-slug overload of the cash_book day-book read for a sub branch.
     */
    @Query("select * from cash_book Where (transaction_slug=(:slugGullak) or transaction_slug=(:slugReceipts)) and sub_merchant_id=(:branchId) and date=(:date) and user_id=(:userId) order by id asc")
    fun getGullakByTransactionNSubBranchIdNonMakerDayBookCashbook(
        date: String,
        slugGullak: String,
        slugReceipts: String,
        branchId: Int,
        userId: Int
    ): List<CashBook>

    /**
     * cashInOut is bound as text, and SQLite column affinity decides how it compares with
     * cash_in_out. auto_sweep and date must also match exactly.
     */
    @Query("select * from gullak Where user_id=(:userId) and sub_merchant_id=(:subMerchantId) and transaction_id=(:transactionId) and cash_in_out=(:cashInOut) and auto_sweep=(:autoSweep) and date=(:date)")
    fun getTransactionByDateSub(
        userId: Int,
        date: String,
        transactionId: Int,
        cashInOut: String,
        autoSweep: Int,
        subMerchantId: Int
    ): List<Gullak>

    /**
     * Returns every row of the merchant in one financial_date, with no status or slug filter and
     * no ordering.
     */
    @Query("select * from gullak Where (merchant_id=(:merchantId)) and (financial_date=(:fiscalYear))")
    fun getGullakByLedgerData(
        merchantId: Int,
        fiscalYear: String,
        fyMonth: String
    ): List<Gullak>

    /**
     * GROUP BY sub_merchant_id with select * gives one row per sub-merchant. SQLite picks the
     * non-grouped columns from one row of each group, and the query does not fix which row that
     * is.
     */
    @Query("select * from gullak Where (merchant_id=(:merchantId)) and (financial_date=(:fiscalYear)) and (transaction_slug=(:slug)) group by sub_merchant_id")
    fun getGullakByLedgerDataFromContra(
        merchantId: Int,
        fiscalYear: String,
        fyMonth: String,
        slug: String
    ): List<Gullak>

    /**
     * Deletes one user's rows whose transaction_slug is the literal 'draft' and whose
     * financial_year equals date. It returns the number of rows removed.
     */
    @Query("delete from gullak Where (user_id=(:userId)) and (transaction_slug='draft') and financial_year=(:date)")
    fun deleteDraftData(userId: Int, date: String, transactionSlug: String): Int

    /**
     * Deletes 'draft' rows of a merchant and sub-merchant pair in one financial_date, except those
     * whose transaction_id equals the last argument. It returns the count removed.
     */
    @Query("delete from gullak Where (merchant_id=(:merchantId)) and (sub_merchant_id=(:subMerchantId)) and (transaction_slug='draft') and financial_date=(:date)  and transaction_id!=(:transactionSlug)")
    fun deleteDraftDataParent(
        merchantId: Int,
        subMerchantId: Int,
        date: String,
        transactionSlug: String
    ): Int

    /**
     * Deletes 'draft' rows of a parent and sub-merchant pair in one financial_date, keeping rows
     * whose user_id equals the last argument.
     */
    @Query("delete from gullak Where (merchant_id=:parentMerchantId) and (sub_merchant_id=:subMerchantId) and (transaction_slug='draft') and financial_date=(:date) and user_id!=(:transactionSlug)")
    fun deleteDraftDataSub(
        parentMerchantId: Int,
        subMerchantId: Int,
        date: String,
        transactionSlug: String
    )

    /**
     * Room expands ids into one placeholder per element. An empty list matches no row, so nothing
     * is updated.
     */
    @Query("update merchant_days_cash_io set opening=(:openingBalance) where branch=(:merchantId) and user=(:userId) and id IN(:ids)")
    fun updateOpeningBalance(
        userId: Int,
        merchantId: Int,
        openingBalance: Float,
        ids: List<Int>
    )

    /**
     * Closing-balance counterpart of updateOpeningBalance, with the same branch, user and id-list
     * scoping.
     */
    @Query("update merchant_days_cash_io set closing=(:closingBalance) where branch=(:merchantId) and user=(:userId) and id IN(:ids)")
    fun updateClosingBalance(
        userId: Int,
        merchantId: Int,
        closingBalance: Float,
        ids: List<Int>
    )

    /**
     * A plain insert with ABORT, so a MerchantDayCashIO whose key already exists throws.
     */
    @Insert
    fun insertMerchantCashDayIO(vararg merchantDayCashIO: MerchantDayCashIO): List<Long>

    /**
     * Has the same effect as insertMerchantCashDayIO: a plain insert into the same entity.
     */
    @Insert
    fun insertDateCloseBalances(vararg merchantDayCashIO: MerchantDayCashIO): List<Long>

    // month cash book
    @Query("select * from merchant_days_cash_io Where yearMonth=(:yearMonth) and branch=:merchantId and user=(:userId) order by yearMonth asc")
    fun getMonthFRomCashBookOpenClose(
        userId: Int,
        merchantId: Int,
        yearMonth: String
    ): List<CashBookOfflineOpenClose>

    /**
     * Uses the same yearMonth, branch and user filter as getClosingRow, so both return the same
     * result.
     */
    @Query("select * from merchant_days_cash_io Where yearMonth=(:monthYear) and branch=(:merchantId) and user=(:userId) order by yearMonth asc")
    fun getOpeningRow(userId: Int, merchantId: Int, monthYear: String): List<Int>

    @Query("select * from merchant_days_cash_io Where yearMonth=(:monthYear) and branch=(:merchantId) and user=(:userId) order by yearMonth asc")
    fun getClosingRow(userId: Int, merchantId: Int, monthYear: String): List<Int>

    /**
     * The != on yearMonth selects every month of the branch and user except the one given.
     */
    @Query("select * from merchant_days_cash_io Where yearMonth!=(:monthYear) and branch=(:merchantId) and user=(:userId) order by yearMonth asc")
    fun getOpeningRowOld(userId: Int, merchantId: Int, monthYear: String): List<Int>

    /**
     * Uses the same SQL as getOpeningRowOld.
     */
    @Query("select * from merchant_days_cash_io Where yearMonth!=(:monthYear) and branch=(:merchantId) and user=(:userId) order by yearMonth asc")
    fun getClosingRowOld(userId: Int, merchantId: Int, monthYear: String): List<Int>

    /**
     * With a single Float return, Room keeps the first row in yearMonth order and ignores the
     * others.
     */
    @Query("select opening from merchant_days_cash_io Where yearMonth=(:monthYear) and branch=(:merchantId) and user=(:userId) order by yearMonth asc")
    fun getOpeningRowClosing(userId: Int, merchantId: Int, monthYear: String): Float

    /**
     * Closing-side twin of getOpeningRowClosing, reading only the first matching row.
     */
    @Query("select closing from merchant_days_cash_io Where yearMonth=(:monthYear) and branch=(:merchantId) and user=(:userId) order by yearMonth asc")
    fun getClosingRowClosing(userId: Int, merchantId: Int, monthYear: String): Float

    /**
     * Removes DayOpenClose rows by primary key. The overload at deleteDayOpen(userId) instead
     * clears all of a user's rows.
     */
    @Delete
    fun deleteDayOpen(vararg dayOpenClose: DayOpenClose)

    /**
     * Room can bind the DayOfMonth list only through a registered TypeConverter. Every
     * day_open_close row of the user and merchant receives the same converted value.
     */
    @Query("update day_open_close set day_month=(:dayMonth) where user_id=(:userId) and merchant_id=(:merchantId)")
    fun updateDayOpenClose(userId: Int, merchantId: Int, dayMonth: ArrayList<DayOfMonth>)

    /**
     * Replaces day_month for one month_year of the user and merchant, converted in the same way as
     * in updateDayOpenClose.
     */
    @Query("update cash_book_offline_open_close set day_month=(:dayMonth) where month_year=(:monthYear) and user_id=(:userId) and merchant_id=(:merchantId)")
    fun updateDayCloseDayBookOffline(
        monthYear: String,
        userId: Int,
        merchantId: Int,
        dayMonth: ArrayList<DayOfMonth>
    )

    // day book
    @Query("select * from merchant_days_cash_io Where day=(:dayBookDate) and branch=(:merchantId) and user=(:userId) order by yearMonth asc")
    fun getOpeningRowDayBook(
        userId: Int,
        merchantId: Int,
        monthYear: String,
        dayBookDate: String
    ): List<Int>

    /**
     * Matches on day, branch and user.
     */
    @Query("select * from merchant_days_cash_io Where day=(:dayBookDate) and branch=(:merchantId) and user=(:userId) order by yearMonth asc")
    fun getClosingRowDayBook(
        userId: Int,
        merchantId: Int,
        monthYear: String,
        dayBookDate: String
    ): List<Int>

    /**
     * Requires both day and yearMonth, so a day paired with the wrong yearMonth returns an empty
     * list.
     */
    @Query("select * from merchant_days_cash_io Where user=(:userId) and branch=(:merchantId) and day=(:date) and yearMonth=(:yearMonth) order by yearMonth asc")
    fun getDayBookRecords(
        userId: Int,
        merchantId: Int,
        date: String,
        yearMonth: String,
        fiscalYear: String
    ): List<MerchantDayCashIO>

    /**
     * Uses the same SQL as getOpeningRowClosing: the opening of the first matching row.
     */
    @Query("select opening from merchant_days_cash_io Where yearMonth=(:monthYear) and branch=(:merchantId) and user=(:userId) order by yearMonth asc")
    fun getOpeningLive(userId: Int, merchantId: Int, monthYear: String): Float

    /**
     * Reads closing for one exact day. When several rows share that day, the first in yearMonth
     * order is used.
     */
    @Query("select closing from merchant_days_cash_io Where day=(:dayBookDate) and branch=(:merchantId) and user=(:userId) order by yearMonth asc")
    fun getMerchantCashDayIODayClosing(
        userId: Int,
        merchantId: Int,
        dayBookDate: String
    ): Float

    /**
     * Room builds a single OpeningClosingBranchYearMonth from the first matching row, mapping
     * columns by name.
     */
    @Query("select * from merchant_days_cash_io Where yearMonth=(:yearMonth) and branch=(:merchantId) and user=(:userId) order by yearMonth asc")
    fun getOpeningClosingBal(
        merchantId: Int,
        yearMonth: String,
        userId: Int
    ): OpeningClosingBranchYearMonth

    /**
     * The newest date wins, and order_by ascending breaks ties. The list holds at most one row.
     */
    @Query("select * from gullak where user_id=(:userId) order by date desc, order_by asc limit 1 ")
    fun getGullakMaxMonth(userId: Int): List<Gullak>

    /**
     * Returns at most one row with slug 'branch_cash_transfer' from any user. With no ORDER BY,
     * which one is not fixed.
     */
    @Query("select * from gullak where transaction_slug='branch_cash_transfer' limit 1 ")
    fun getGullakMaxMonth(): List<Gullak>

    /**
     * Sets closing on all rows of one yearMonth for the branch and user.
     */
    @Query("update merchant_days_cash_io set closing=(:balance) where branch=(:merchantId) and user=(:userId) and yearMonth=(:yearMonth)")
    fun updateClosingBalDraftDelete(userId: Int, merchantId: Int, balance: Float, yearMonth: String)

    /**
     * Uses the same SQL as updateClosingBalDraftDelete.
     */
    @Query("update merchant_days_cash_io set closing=(:balance) where branch=(:merchantId) and user=(:userId) and yearMonth=(:yearMonth)")
    fun updateClosingBalDraftDeleteExpense(
        userId: Int,
        merchantId: Int,
        balance: Float,
        yearMonth: String
    )

    /**
     * Both date() calls derive from formDate. 'start of year' gives 1 January, and adding a year
     * then subtracting a day gives 31 December of that same year, both inclusive. Rows must also
     * be in one of the three statuses and match is_parent_branch.
     */
    @Query("select * from gullak where user_id=(:userId) and merchant_id=(:merchantId) and is_parent_branch=:isParent and date Between (DATE(:formDate, 'start of year')) and (date(:formDate,'start of year', '+1 year','-1 day')) and (status_slug=(:draftId) or status_slug=(:pending)or status_slug=(:rejected)) order by serial_id asc")
    fun getGullakDataToUpdateBalances(
        userId: Int,
        merchantId: Int,
        isParent: Int,
        formDate: String,
        draftId: String,
        pending: String,
        rejected: String
    ): List<Gullak>

    /**
     * The inner query takes the highest id per date for the merchant, sub-merchant and
     * transaction, skipping the given date. The outer query returns those rows newest date first.
     * For example, date A with ids 3 and 7 and date B with id 5 yields rows 7 and 5.
     */
    @Query("select * from gullak where id IN(select max(id) from gullak where merchant_id=(:merchantId) and sub_merchant_id=(:subMerchantId) and transaction_id=(:transactionId) and date != (:date) group by date ) order by date desc")
    fun getOpenDateNeedClarityData(
        merchantId: Int,
        subMerchantId: Int,
        transactionId: Int,
        date: String
    ): List<Gullak>

    /**
     * Applies the same one-row-per-date rule as getOpenDateNeedClarityData, but filters only on
     * sub_merchant_id.
     */
    @Query("select * from gullak where id IN(select max(id) from gullak where sub_merchant_id=(:subMerchantId) and transaction_id=(:transactionId) and date != (:date) group by date ) order by date desc")
    fun getOpenDateNeedClarityDataSub(
        subMerchantId: Int,
        transactionId: Int,
        date: String
    ): List<Gullak>

    /**
     * BETWEEN includes both startDate and date, comparing as text. Rejected and checker_rejected
     * rows are left out.
     */
    @Query("select * from cash_book where sub_merchant_id=(:subMerchantId) and transaction_id=(:transactionId) and date Between (:startDate) and (:date) and status_slug !='rejected' and status_slug !='checker_rejected' order by date asc")
    fun getOpenDateGullakDataSub2(
        subMerchantId: Int,
        startDate: String,
        date: String,
        transactionId: Int
    ): List<CashBook>

    /**
     * Returns a merchant's rows for one transaction and one status_slug, oldest date first.
     */
    @Query("select * from gullak where merchant_id=(:merchantId) and transaction_id=(:transactionId) and status_slug=(:slug_Id) order by date asc")
    fun getUpToOpenDateGullakSubmittedDataParent(
        merchantId: Int,
        transactionId: Int,
        slug_Id: String
    ): List<Gullak>

    /**
     * Returns one user's rows for a slug in draft or checker_rejected status that also match
     * payment_mode_slug.
     */
    @Query("select * from gullak where user_id=(:userId) and transaction_slug=(:transactionSlug) and (status_slug='draft' OR status_slug='checker_rejected') and payment_mode_slug=(:paymentModeSlug)")
    fun getDraftGullak(transactionSlug: String, userId: Int, paymentModeSlug: String): List<Gullak>

    @Query("select* from cash_book where user_id=(:userId) and transaction_slug=(:transactionSlug) and (status_slug='draft' OR status_slug='checker_rejected')")
    fun getDraftCashBook(transactionSlug: String, userId: Int): List<Gullak>

    /**
     * Requires cash_in_out to be 0 or 1 and a non-zero bank_id or wallet_id. A NULL id makes its
     * != test NULL, so such a row passes only through the other id.
     */
    @Query("select * from gullak where (transaction_slug=(:slug1) or transaction_slug=(:slug2)) AND (cash_in_out=0 OR cash_in_out=1) AND (bank_id!=0 OR wallet_id!=0)")
    fun getGullakBySlugChecker(slug1: String, slug2: String): List<Gullak>

    /**
     * Single-slug form of the checker query, limited to one sub_merchant_id.
     */
    @Query("select * from gullak where transaction_slug=(:slug) AND (cash_in_out=0 OR cash_in_out=1) AND (bank_id!=0 OR wallet_id!=0) and sub_merchant_id=:id")
    fun getGullakBySlugCheckerWithBranch(
        slug: String,
        id: Int
    ): List<Gullak>

    /**
     * Two-slug form limited to one sub_merchant_id. The parentheses keep the OR from escaping the
     * other filters.
     */
    @Query("select * from gullak where (transaction_slug=(:slug1) or transaction_slug=(:slug2)) AND (cash_in_out=0 OR cash_in_out=1) AND (bank_id!=0 OR wallet_id!=0) and sub_merchant_id=:id")
    fun getGullakBySlugCheckerWithBranch(
        slug1: String,
        slug2: String,
        id: Int
    ): List<Gullak>

    //home
    @Query("select * from gullak where user_id=(:userId) and transaction_slug=(:slug) AND (cash_in_out!=2 AND cash_in_out!=0)")
    fun getGullakBySlug(slug: String, userId: Int): List<Gullak>

    /**
     * Excludes cash_in_out values 0 and 2. Rows with NULL cash_in_out are also excluded, because
     * both != tests yield NULL.
     */
    @Query("select * from gullak where user_id=(:userId) and (transaction_slug=(:slug1) or transaction_slug=(:slug2)) AND (cash_in_out!=2 AND cash_in_out!=0)")
    fun getGullakBySlug(slug1: String, slug2: String, userId: Int): List<Gullak>

    /**
     * Single-slug checker query with no user or branch filter.
     */
    @Query("select * from gullak where transaction_slug=(:slug) AND (cash_in_out=0 OR cash_in_out=1) AND (bank_id!=0 OR wallet_id!=0)")
    fun getGullakBySlugChecker(slug: String): List<Gullak>

    /**
     * Returns a user's rows holding exactly this status_slug.
     */
    @Query("select * from gullak where user_id=(:userId) and (status_slug=(:statusSlug))")
    fun getGullakByStatusSlug(statusSlug: String, userId: Int): List<Gullak>

    /**
     * Room returns a single HelpData built from the first row of transactions.
     */
    @Query("select* from transactions")
    fun getHelpData(): HelpData

    /**
     * Reads all voucher types stored for one user.
     */
    @Query("select* from voucher_type WHERE user_id=(:userId)")
    fun getVoucherType(userId: Int): List<VoucherType>

    /**
     * Clears one user's voucher types.
     */
    @Query("DELETE FROM voucher_type WHERE user_id=(:userId)")
    fun deleteVoucherType(userId: Int)

    /**
     * A plain insert with ABORT, so repeating a voucher key throws.
     */
    @Insert
    fun insertVoucher(vararg voucher: VoucherType): List<Long>


    /**
     * The vararg accepts nullable HelpData. The result holds one rowId per inserted element.
     */
    @Insert
    fun insertHelp(vararg msgs: HelpData?): List<Long>

    /**
     * Returns every stored message, unordered.
     */
    @Query("select* from messages")
    fun getMessages(): List<Messages>

    /**
     * Empties the messages table.
     */
    @Query("DELETE FROM messages")
    fun deleteMessages()

    /**
     * Has no WHERE clause, so every row of transactions gets the same help text. It returns the
     * number of rows changed.
     */
    @Query("UPDATE transactions SET help=(:help)")
    fun updateHelp(help: String): Int

    /**
     * Sets help_role on every row of transactions_roles and returns the count changed.
     */
    @Query("UPDATE transactions_roles SET help_role=(:helpRole)")
    fun updateHelpRole(helpRole: String): Int

    /**
     * REPLACE overwrites an OpeningClosingBranchYearMonth that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOpeningClosing(vararg openingClosing: OpeningClosingBranchYearMonth): List<Long>

    /**
     * REPLACE insert of nullable messages, one rowId per element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(vararg msgs: Messages?): List<Long>

    /**
     * COUNT always yields one row, so the result is 0 when the user has no day_open_close rows.
     */
    @Query("select count(*) from day_open_close where user_id=(:userId)")
    fun getDayOpenCloseCount(userId: Int): Int

    /**
     * Requires every key to match exactly, including merchant_id and sub_merchant_id together.
     */
    @Query("select * from gullak Where user_id=(:userId) and merchant_id=(:merchantId) and sub_merchant_id=(:subMerchantId) and transaction_id=(:transactionId) and cash_in_out=(:cashInOut) and auto_sweep=(:autoSweep) and date=(:date)")
    fun getTransactionByDate(
        userId: Int,
        merchantId: Int,
        date: String,
        transactionId: Int,
        cashInOut: String,
        autoSweep: Int,
        subMerchantId: Int
    ): List<Gullak>

    /**
     * Sets date and invoice_file only when id, user_id and merchant_id all match. It returns the
     * number of changed rows.
     */
    @Query("update gullak set date=(:dateOrder), invoice_file=(:invoiceFile) where (id=(:id) and user_id=(:userId)) and merchant_id=(:merchantId)")
    fun updateIBDateOrder(
        userId: Int,
        merchantId: Int,
        dateOrder: String,
        id: Int,
        invoiceFile: String
    ): Int

    /**
     * Amount is written as text, scoped to id, user and merchant. It returns 0 when nothing
     * matched.
     */
    @Query("update gullak set amount=(:amount) where id=(:id) and user_id=(:userId) and merchant_id=(:merchantId)")
    fun updateIBAmount(userId: Int, merchantId: Int, amount: String, id: Int): Int

    /**
     * Sets payment_mode_dr with the same three-key scoping.
     */
    @Query("update gullak set payment_mode_dr=(:dr) where id=(:id) and user_id=(:userId) and merchant_id=(:merchantId)")
    fun updateIBDr(userId: Int, merchantId: Int, dr: String, id: Int): Int

    /**
     * Sets payment_mode_cr with the same three-key scoping.
     */
    @Query("update gullak set payment_mode_cr=(:cr) where id=(:id) and user_id=(:userId) and merchant_id=(:merchantId)")
    fun updateIBCr(userId: Int, merchantId: Int, cr: String, id: Int): Int

    /**
     * Empty ids change no rows. The opening and closing methods that follow share this form and
     * differ only in the column they set.
     */
    @Query("update merchant_days_cash_io set opening=(:openingBalance) where branch=(:merchantId) and user=(:userId) and id IN(:ids)")
    fun updateOpeningBalanceLive(
        userId: Int,
        merchantId: Int,
        openingBalance: Float,
        ids: List<Int>
    )

    /**
     * Sets closing for the listed ids of the branch and user.
     */
    @Query("update merchant_days_cash_io set closing=(:closingBalance) where branch=(:merchantId) and user=(:userId) and id IN(:ids)")
    fun updateClosingBalanceLive(userId: Int, merchantId: Int, closingBalance: Float, ids: List<Int>)

    /**
     * Uses the same SQL as updateOpeningBalanceLive.
     */
    @Query("update merchant_days_cash_io set opening=(:openingBalance) where branch=(:merchantId) and user=(:userId) and id IN(:ids)")
    fun updateOpeningBalanceExpenseLive(
        userId: Int,
        merchantId: Int,
        openingBalance: Float,
        ids: List<Int>
    )

    /**
     * Uses the same SQL as updateClosingBalanceLive.
     */
    @Query("update merchant_days_cash_io set closing=(:closingBalance) where branch=(:merchantId) and user=(:userId) and id IN(:ids)")
    fun updateClosingBalanceExpenseLive(
        userId: Int,
        merchantId: Int,
        closingBalance: Float,
        ids: List<Int>
    )

    /**
     * Sets opening for the listed ids, with the same scoping as the methods above.
     */
    @Query("update merchant_days_cash_io set opening=(:openingBalance) where branch=(:merchantId) and user=(:userId) and id IN(:ids)")
    fun updateOpeningBalanceExpense(
        userId: Int,
        merchantId: Int,
        openingBalance: Float,
        ids: List<Int>
    )

    /**
     * Sets closing for the listed ids, with the same scoping as the methods above.
     */
    @Query("update merchant_days_cash_io set closing=(:closingBalance) where branch=(:merchantId) and user=(:userId) and id IN(:ids)")
    fun updateClosingBalanceExpense(
        userId: Int,
        merchantId: Int,
        closingBalance: Float,
        ids: List<Int>
    )

    /**
     * Reads opening for one branch, user and day. The first row is used when several share that
     * day.
     */
    @Query("select opening from merchant_days_cash_io where branch=(:merchantId) and user=(:userId) and day=(:dayBookDate)")
    fun getMerchantCashDayIODayOpening(userId: Int, merchantId: Int, dayBookDate: String): Float

    /**
     * Returns all rows of one branch and user, unordered.
     */
    @Query("select * from merchant_days_cash_io where branch=(:merchantId) and user=(:userId)")
    fun getMerchantCashDayIODay(userId: Int, merchantId: Int): List<MerchantDayCashIO>

    /**
     * Returns the rows of one branch, user and day.
     */
    @Query("select * from merchant_days_cash_io where branch=(:merchantId) and user=(:userId) and day=(:dayBookDate)")
    fun getMerchantCashDayIO(userId: Int, merchantId: Int, dayBookDate: String): List<MerchantDayCashIO>

    /**
     * Returns all of a user's rows across every branch.
     */
    @Query("select * from merchant_days_cash_io where user=(:userId)")
    fun getMerchantCashDayIOAll(userId: Int): List<MerchantDayCashIO>

    /**
     * Sorts by day descending and keeps one row. The nullable return gives null when the branch
     * has no rows.
     */
    @Query("select * from merchant_days_cash_io where user=(:user_id) and branch=(:merchantId) order by day desc limit 1")
    fun getLastMerchantDayCashIO(user_id: Int, merchantId: Int): MerchantDayCashIO?

    @Query("select * from gullak")
    fun getOnlineGullak(draftDB: Boolean): List<Gullak>

    /**
     * Filters by status_slug across all users.
     */
    @Query("select * from gullak where status_slug=(:slug)")
    fun getOnlineGullakBySlug(slug: String, draftDB: Boolean): List<Gullak>

    /**
     * Adds up total for one day. The sum is NULL when no row matches.
     */
    @Query("select sum(total) from merchant_days_cash_io where branch=(:merchantId) and user=(:userId) and day=(:dayBookDate)")
    fun getMerchantCashDayIODayTotal(userId: Int, merchantId: Int, dayBookDate: String): Float

    /**
     * ifnull turns the empty-set NULL sum into 0, and the value is read back as text. For example,
     * openings 100.5 and 50 give "150.5".
     */
    @Query("select ifnull(sum(opening), 0) from merchant_days_cash_io where user=(:userId) and branch=(:parentMerchantId)")
    fun getBranchOpeningBalance(userId: Int, parentMerchantId: Int): String

    /**
     * Deletes all of a user's merchant_days_cash_io rows.
     */
    @Query("delete from merchant_days_cash_io where user=(:userId)")
    fun deleteMerchantCashIO(userId: Int)

    /**
     * Uses the same SQL as deleteMerchantCashIO.
     */
    @Query("delete from merchant_days_cash_io where user=(:userId)")
    fun deleteMerchantDayCashIO(userId: Int)

    /**
     * Removes the rows of one user, merchant and day_book_date.
     */
    @Query("delete from MerchantDayCashIO where userId=(:userId) and merchant_id=(:merchantId) and day_book_date=(:dayBookDate)")
    fun deleteMerchantDayCashIOOfDay(userId: Int, merchantId: Int, dayBookDate: String)

    /**
     * Unlike insertCashBookOpenClose, REPLACE here overwrites rows whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCashBookOpenCloseList(vararg cashBookOflineOpenClose: CashBookOfflineOpenClose): List<Long>

    /**
     * Clears every day_open_close row of one user.
     */
    @Query("DELETE FROM day_open_close where user_id=(:userId)")
    fun deleteDayOpen(userId: Int)

    /**
     * Keeps transaction_id 7 or 8 (leading zeros in SQL integers are ignored), one payment mode,
     * and non-rejected statuses. Rows come back newest date first.
     */
    @Query("select * from gullak Where user_id=(:userId) and merchant_id=(:merchantId) and (transaction_id=07 or transaction_id=08) and payment_mode_slug=(:paymentModeSlug) and status_slug !='rejected' and status_slug !='checker_rejected' order by date desc")
    fun getAllGullakDataBranchWise(
        userId: Int,
        merchantId: Int,
        paymentModeSlug: String
    ): List<Gullak>

    /**
     * Excludes only checker_rejected, so rows with status rejected are kept here.
     */
    @Query("select * from gullak Where user_id=(:userId) and transaction_id=(:transactionId) and status_slug !='checker_rejected' order by date desc")
    fun getGullakByTransactionIdDraft(
        transactionId: String,
        userId: Int,
        draftDB: Boolean
    ): List<Gullak>

    /**
     * strftime('%m') gives the month number whatever the year, so priviousMonth 3 matches March
     * rows of every year. A date that SQLite cannot parse yields NULL and is skipped.
     */
    @Query("select * from gullak Where user_id=(:userId) and sub_merchant_id=(:subMerchantId) and transaction_slug=(:transactionSlug) and cast(strftime('%m', date) as integer)=(:priviousMonth) and status_slug ='checker_rejected' order by date desc")
    fun getGullakByTransactionIdDraftPreviousMonthSub(
        transactionSlug: String,
        userId: Int,
        priviousMonth: Int,
        subMerchantId: Int
    ): List<Gullak>

    /**
     * Parent-branch form of the previous-month checker_rejected query, with the same year-agnostic
     * month test.
     */
    @Query("select * from gullak Where user_id=(:userId) and merchant_id=(:parentMerchantId) and transaction_slug=(:transactionSlug) and cast(strftime('%m', date) as integer)=(:priviousMonth) and status_slug ='checker_rejected' order by date desc")
    fun getGullakByTransactionIdDraftPreviousMonthParent(
        transactionSlug: String,
        userId: Int,
        priviousMonth: Int,
        parentMerchantId: Int
    ): List<Gullak>


    /**
     * Returns every offline open and close record for one user.
     */
    @Query("select * from cash_book_offline_open_close Where user_id=(:userId)")
    fun getCashBookOpenClose(userId: Int): List<CashBookOfflineOpenClose>

}
