/*
 * Room data access for SbookData rows where each query is scoped to one user_id and each read is
 * sorted by person. A read can also filter by path, and inserts replace any row with a matching
 * key.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.SbookData

@Dao
interface SbookDataDao {

    @Query("Select * from SbookData where user_id = :userId order by person asc")
    fun getSbookAllData(userId: Int): List<SbookData>

    @Query("Select * from SbookData where path = :path and user_id = :userId order by person asc")
    fun getSbookData(path: String, userId: Int): List<SbookData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSbookData(vararg sbookData: SbookData): List<Long>

    @Query("DELETE FROM SbookData where user_id = :userId")
    fun deleteSbookData(userId: Int)
}
