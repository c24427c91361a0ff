/*
 * Stores and clears HOParentBranch rows in parent_branch per u_id. REPLACE lets a resent branch
 * overwrite its earlier copy.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.HOParentBranch

@Dao
interface HOParentBranchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHOParentBranch(vararg hoParentBranch: HOParentBranch): List<Long>

    /**
     * Removes every parent_branch row of that u_id.
     */
    @Query("delete from parent_branch where u_id=(:userId)")
    fun deleteHOParentBranch(userId: Int)

    @Query("select * from parent_branch where u_id=(:userId)")
    fun getHOParentBranch(userId: Int): List<HOParentBranch>
}
