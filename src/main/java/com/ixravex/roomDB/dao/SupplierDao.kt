/*
 * Room data access for Supplier rows scoped to one user_id. It reads them ordered by
 * account_group_id, replace-inserts rows, or deletes all of that user's rows.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.Supplier

@Dao
interface SupplierDao {

    @Query("Select * from Supplier where user_id = :userId order by account_group_id asc")
    fun getSupplier(userId: Int): List<Supplier>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSupplier(vararg dop: Supplier): List<Long>

    @Query("DELETE FROM Supplier where user_id = :userId")
    fun deleteSupplier(userId: Int)
}
