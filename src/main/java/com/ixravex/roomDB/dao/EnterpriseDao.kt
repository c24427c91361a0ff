package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.Enterprise

/**
 * No user filter applies here, so reads and deletes cover every row. Inserting with REPLACE
 * overwrites rows that have the same primary key.
 */
@Dao
interface EnterpriseDao {

    /**
     * This function to insert enterprise data into room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEnterpriseData(vararg enterprise: Enterprise):List<Long>

    /**
     * This function to get enterprise data.
     */
    @Query("select * from Enterprise")
    fun getEnterpriseList(): List<Enterprise>

    /**
     * This function to delete data from Enterprise.
     */
    @Query("delete from Enterprise")
    fun deleteEnterprise()
}
