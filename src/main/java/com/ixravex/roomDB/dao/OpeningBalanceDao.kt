/*
 * Reads and writes a branch's opening-balance settings in opening_balance_branch_info and its open
 * and close dates in last_open_date_branch, alongside a read of ho_branch. The two update methods
 * set the same settings columns but differ in how they choose the row and in which extra column
 * each writes. Dates are read either as the newest row by id or as any matching row, depending on
 * the method.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.LastOpenDateBranch
import com.ixravex.roomDB.entity.OpeningBalance

@Dao
interface OpeningBalanceDao {
    /**
     * Matches on user_id alone and overwrites merchant_id along with the other settings. p1, p2
     * and p3 fill currency, cih_live_balance_color and cih_draft_balance_color in that order.
     */
    @Query("update opening_balance_branch_info set merchant_id=(:merchant_id), currency=(:p1), cih_live_balance_color=(:p2), cih_draft_balance_color=(:p3), cash_book_active=(:cash_book_active), approve_opening_balance=(:approve_opening_balance), display_net_balance=(:display_net_balance), effective_date=(:effective_date), invoice_file=(:invoice_file),dop_id=(:dopId),dop_name=(:dopName),dr_account_head_id=(:drAccountHeadId),dr_account_head_name=(:drAccountHeadName),cr_account_head_id=(:crAccountHeadId),cr_account_head_name=(:crAccountHeadName),payment_mode_id=(:paymentModeId),payment_mode_name=(:paymentModeName),payment_mode_slug=(:paymentModeSlug),transaction_id=(:transactionId),transaction_name=(:transactionName),transaction_slug=(:transactionSlug) where user_id=(:userId)")
    fun updateOpeningBalance(
        merchant_id: Int,
        p1: String,
        p2: String,
        p3: String,
        cash_book_active: Int,
        approve_opening_balance: Int,
        display_net_balance: Int,
        effective_date: String,
        invoice_file: String,
        userId: Int,
        dopId: Int,
        dopName: String,
        drAccountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadId: Int,
        crAccountHeadName: String,
        paymentModeId: Int,
        paymentModeName: String,
        paymentModeSlug: String,
        transactionId: Int,
        transactionName: String,
        transactionSlug: String
    )

    /**
     * Unlike updateOpeningBalance, this matches user_id and merchant_id together, keeps
     * merchant_id unchanged, and also writes daily_cash_expense_limit.
     */
    @Query("update opening_balance_branch_info set currency=(:p1), cih_live_balance_color=(:p2), cih_draft_balance_color=(:p3), cash_book_active=(:cash_book_active), approve_opening_balance=(:approve_opening_balance), display_net_balance=(:display_net_balance), effective_date=(:effective_date), invoice_file=(:invoice_file),dop_id=(:dopId),dop_name=(:dopName),dr_account_head_id=(:drAccountHeadId),dr_account_head_name=(:drAccountHeadName),cr_account_head_id=(:crAccountHeadId),cr_account_head_name=(:crAccountHeadName),payment_mode_id=(:paymentModeId),payment_mode_name=(:paymentModeName),payment_mode_slug=(:paymentModeSlug),transaction_id=(:transactionId),transaction_name=(:transactionName),transaction_slug=(:transactionSlug), daily_cash_expense_limit=(:dailyCashExpenseLimit) where user_id=(:userId) and merchant_id=(:merchant_id)")
    fun updateOpeningBalanceRow(
        merchant_id: Int,
        p1: String,
        p2: String,
        p3: String,
        cash_book_active: Int,
        approve_opening_balance: Int,
        display_net_balance: Int,
        effective_date: String,
        invoice_file: String,
        userId: Int,
        dopId: Int,
        dopName: String,
        drAccountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadId: Int,
        crAccountHeadName: String,
        paymentModeId: Int,
        paymentModeName: String,
        paymentModeSlug: String,
        transactionId: Int,
        transactionName: String,
        transactionSlug: String,
        dailyCashExpenseLimit: String
    )

    /**
     * A plain insert with ABORT, so a duplicate key throws.
     */
    @Insert
    fun insertOpeningBalance(vararg openingBalance: OpeningBalance): List<Long>

    /**
     * Has no WHERE clause, so the whole table is cleared for every user.
     */
    @Query("delete from opening_balance_branch_info")
    fun deleteOpeningBalance(userId: Int)

    /**
     * Returns the user's opening-balance rows.
     */
    @Query("select * from opening_balance_branch_info where user_id=(:userId)")
    fun getOpeningBalance(userId: Int): List<OpeningBalance>


    /**
     * The outer select with ifnull always yields one non-null value, even with no matching row, so
     * the String return never sees null. Without an ORDER BY, which matching row is read is not
     * fixed.
     */
    @Query("select ifnull((select last_open_date from last_open_date_branch where user_id=(:userId) and merchant_id=(:merchantId) limit 1), '')")
    fun getLastOpenDateChecker(userId: Int, merchantId: Int): String


    /**
     * Orders by id descending with LIMIT 0,1 (offset 0, one row), so the newest row's date is
     * returned. The result is null when there is none.
     */
    @Query("select last_open_date from last_open_date_branch where user_id=(:userId) and merchant_id=(:merchantId)  order by id desc limit 0,1")
    fun getLastOpenDate(userId: Int, merchantId: Int): String?

    @Query("select effective_date from last_open_date_branch where user_id=(:userId) and merchant_id=(:merchantId) and parent_branch_id=(:parentBranch) order by id desc")
    fun getEffectiveDate(userId: Int, merchantId: Int, parentBranch: Int): String?

    @Query("select * from ho_branch where u_id=(:userId)")
    fun getMerchant(userId: Int): HOBranch

    /**
     * A plain insert, so a duplicate key throws.
     */
    @Insert
    fun insertLastOpenDate(vararg lastOpenDateBranch: LastOpenDateBranch): List<Long>

    /**
     * Does the same as insertLastOpenDate: a plain insert of LastOpenDateBranch.
     */
    @Insert
    fun insertOpenDate(vararg lastOpenDateBranch: LastOpenDateBranch): List<Long>

    /**
     * Rows whose last_open_date already equals lastCloseDate are left unchanged. Rows with a NULL
     * last_open_date also stay untouched, because != NULL is never true. For example, a stored
     * value X with lastCloseDate X is skipped.
     */
    @Query("update last_open_date_branch set last_open_date=(:openDate), last_close_date=(:lastCloseDate) where user_id=(:userId) and merchant_id=(:merchantId) and last_open_date!=(:lastCloseDate)")
    fun updateLastOpenDate(userId: Int, merchantId: Int, openDate: String, lastCloseDate: String)
}
