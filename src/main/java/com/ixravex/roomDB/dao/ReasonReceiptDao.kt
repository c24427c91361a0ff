/*
 * Room data access for the ReasonReceipt table, which has no user scoping. It reads every row,
 * inserts rows replacing any with the same key, or deletes every row.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.ReasonReceipt

@Dao
interface ReasonReceiptDao {

    @Query("Select * from ReasonReceipt")
    fun getReasonReceipt(): List<ReasonReceipt>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReasonReceipt(vararg reasonReceipt: ReasonReceipt): List<Long>

    @Query("DELETE FROM ReasonReceipt")
    fun deleteReasonReceipt()
}
