/*
 * Room data access for PaymentModeCashLedger rows. The reads narrow step by step: the whole table,
 * then by branch, payment mode id, cash account head and cash account group. The narrower lists
 * are sorted by name, and one more read filters by branch and the payment_mode text. The writes
 * delete, update or replace-insert the given rows, or empty the whole table.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixravex.roomDB.entity.PaymentModeCashLedger

@Dao
interface PaymentModeLedgerDao {

    @Query("Select * from PaymentModeCashLedger")
    fun getPaymentModeLedgerList(): List<PaymentModeCashLedger>

    /**
     * A null branchId binds as SQL NULL, and branch_id = NULL matches no row, so this list comes
     * back empty.
     */
    @Query("Select * from PaymentModeCashLedger where branch_id = :branchId")
    fun getPaymentModeLedgerList(branchId: Int?): List<PaymentModeCashLedger>

    @Query("Select * from PaymentModeCashLedger where payment_mode_id = :paymentTypeId and branch_id = :branchId")
    fun getPaymentModeLedgerList(branchId: Int?, paymentTypeId: Int?): List<PaymentModeCashLedger>

    @Query("Select * from PaymentModeCashLedger where payment_mode_id = :paymentTypeId and branch_id = :branchId and account_head_id_cash = :accountHeadId order by name asc")
    fun getPaymentModeLedgerListWithAccountHead(branchId: Int?, paymentTypeId: Int?, accountHeadId: Int?): List<PaymentModeCashLedger>

    @Query("Select * from PaymentModeCashLedger where payment_mode_id = :paymentTypeId and branch_id = :branchId and account_head_id_cash = :accountHeadId and account_group_id_cash = :accountGroupId order by name asc")
    fun getPaymentModeLedgerList(branchId: Int?, paymentTypeId: Int?, accountHeadId: Int?, accountGroupId: Int?): List<PaymentModeCashLedger>

    @Query("Select * from PaymentModeCashLedger where payment_mode_id = :paymentTypeId and branch_id = :branchId and account_group_id_cash = :accountGroupId order by name asc")
    fun getPaymentModeLedgerListWithAccountGroup(branchId: Int?, paymentTypeId: Int?, accountGroupId: Int?): List<PaymentModeCashLedger>

    @Query("Select * from PaymentModeCashLedger where branch_id = :branchId and payment_mode = :paymentType order by name asc")
    fun getPaymentModeLedgerPaymentCash(branchId: Int?, paymentType: String): List<PaymentModeCashLedger>

    /**
     * Room matches each given row by its primary key, and rows that are not stored are ignored.
     */
    @Delete
    fun deletePaymentModeLedger(vararg branch: PaymentModeCashLedger)

    @Update
    fun updatePaymentModeLedger(vararg branch: PaymentModeCashLedger)

    /**
     * Returns one row id for each argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPaymentModeLedger(vararg branch: PaymentModeCashLedger): List<Long>

    /**
     * Unlike deletePaymentModeLedger, this clears the rows of every branch and payment mode.
     */
    @Query("DELETE FROM PaymentModeCashLedger")
    fun deleteAllPaymentModeLedger()
}
