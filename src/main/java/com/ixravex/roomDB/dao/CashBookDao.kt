package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak

/**
 * This DAO also reads the Gullak table through getTransactionData. Its rows are filtered by
 * userId, closeDate, merchantId and statusSlug and sorted by g_id.
 */
@Dao
interface CashBookDao {

    /**
     * This function to insert transaction data in room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCashBook(vararg cashBook: CashBook):List<Long>

    @Query("update CashBook set closeDate= :price where Id= :id")
    fun update(price:String, id:String)

    /**
     * This function to get transaction data from room database.
     */
    @Query("select * from CashBook where merchantId= :userId")
    fun getCashBook(userId:Int): List<CashBook>

    /**
     * This function to get transaction data from room database.
     * @param userId stores user id.
     * @param closeDate stores historic date.
     * @param merchantId stores merchant id.
     */
    @Query("select g_id,closeDate,sum(creditAmount) as creditAmount,sum(debitamount) as debitamount,approvalId,cashBalanceId from " +
            "cashbook where merchantId= :userId and approvalId= 2 and cashBalanceId= :merchantId and closeDate<= :closeDate order by g_id asc")
    /**
     * Only rows with approvalId 2 count. closeDate is bound as text, so <= compares in text order,
     * and the stored format must sort like dates. Because sum() is used without GROUP BY, the
     * result is a single row totalling all matches. Even when nothing matches, SQLite returns one
     * row whose sums are null.
     */
    fun getCashBookDateWiseData(userId:Int,closeDate:String,merchantId:Int): List<CashBook>

    /**
     * This function to get transaction data from room database.
     * @param userId stores user id.
     * @param closeDate stores historic date.
     * @param merchantId stores merchant id.
     * @param statusSlug stores transaction status:-reject or draft.
     */
    @Query("select * from Gullak where userId= :userId and closeDate= :closeDate and merchantId= :merchantId and statusSlug= :statusSlug order by g_id asc")
    fun  getTransactionData(userId:Int,closeDate:String,merchantId:Int,statusSlug:String): List<Gullak>

    /**
     * Writes the amount argument into the nature column and the date into transactionDate for the
     * row with that g_id. The three methods below run this same statement.
     */
    @Query("update CashBook set nature = :amount,transactionDate = :date where g_id = :orderId")
    fun updateCashBookFromTransaction(orderId:Int,date:String,amount:String)

    @Query("update CashBook set nature = :amount,transactionDate = :date where g_id = :orderId")
    fun updateCashBookFromTransactionExpense(orderId:Int,date:String,amount:String)

    @Query("update CashBook set nature = :amount,transactionDate = :date where g_id = :orderId")
    fun updateCashBookFromTransactionNoUpdateInBillBook(orderId:Int,date:String,amount:String)

    @Query("update CashBook set nature = :amount,transactionDate = :date where g_id = :orderId")
    fun updateCashBookFromTransactionNoUpdateInBillBookExpense(orderId:Int,date:String,amount:String)

    @Query("select * from CashBook where merchantId=:userId and transactionId = :transactionSlug")
    fun getCashBookByTransactionId(userId:Int,transactionSlug:String): List<CashBook>

    /**
     * Removes every row for this merchantId, whatever its date or status.
     */
    @Query("delete from CashBook where merchantId =:userId")
    fun deleteCashBook(userId:Int)

    /**
     * Removes rows only where all three columns match.
     */
    @Query("delete from CashBook where merchantId =:merchantId and cashBalanceId=:date and g_id=:transactionId")
    fun deleteDraftDataCashBook(merchantId:Int,date:String,transactionId:Int)
}
