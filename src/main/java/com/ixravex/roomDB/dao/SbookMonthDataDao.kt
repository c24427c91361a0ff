/*
 * Room data access for SbookMonthData rows scoped by user_id. Reads are sorted by name, either for
 * the whole user or for one branch. Deletes clear only that user's rows, and inserts replace on a
 * key conflict.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.SbookMonthData

@Dao
interface SbookMonthDataDao {

    @Query("Select * from SbookMonthData where user_id = :userId order by name asc")
    fun getSbookAllMonthData(userId: Int): List<SbookMonthData>

    @Query("Select * from SbookMonthData where branch_id = :branchId and user_id = :userId order by name asc")
    fun getSbookAllMonthData(branchId: String, userId: Int): List<SbookMonthData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSbookMonthData(vararg sbookData: SbookMonthData): List<Long>

    @Query("DELETE FROM SbookMonthData where user_id = :userId")
    fun deleteSbookMonthData(userId: Int)
}
