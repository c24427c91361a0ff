/*
 * Updates HOBranch rows and stores MpinData rows, both with REPLACE, and reads a user's ho_branch
 * row.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixravex.model.MpinData
import com.ixravex.roomDB.entity.HOBranch

@Dao
interface MpinDao {
    /**
     * Room matches the given HOBranch to a stored row by primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateMerchant(merchant: HOBranch?)


    /**
     * The result holds one rowId per stored MpinData.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMpin(vararg mpin: MpinData?): List<Long?>?

    @Query("select * from ho_branch where u_id=(:userId)")
    fun getMerchant(userId: Int): HOBranch

}
