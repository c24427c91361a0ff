package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixravex.roomDB.entity.Branch

@Dao
interface BranchDao {

    /**
     * This function to insert Branch data into room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBranchData(vararg branch: Branch):List<Long>

    /**
     * This function to get data of Branch.
     */
    @Query("select * from Branch")
    fun getBranchList(): List<Branch>

    @Update
    fun updateBranchData(vararg branch: Branch)

    @Delete
    fun deleteBrachData(vararg branch: Branch)
}
