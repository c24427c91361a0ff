/*
 * Room data access for TransactionStatus rows. It reads one user's rows, which have no ORDER BY
 * and so no set order, inserts rows replacing on a key conflict, and deletes one user's rows.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.TransactionStatus

@Dao
interface TransactionStatusDao {

    @Query("Select * from TransactionStatus where user_id = :userId")
    fun getTransactionStatus(userId: Int): List<TransactionStatus>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTransactionStatus(vararg transactionStatus: TransactionStatus): List<Long>

    @Query("DELETE FROM TransactionStatus where user_id = :userId")
    fun deleteTransactionStatus(userId: Int)
}
