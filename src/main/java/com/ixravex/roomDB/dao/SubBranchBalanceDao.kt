/*
 * Room data access for SubBranchBalance rows found by sub_branch_id and user_id. It reads a row,
 * sets its cash and draft balance strings, replace-inserts a row, or deletes one by primary key.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.SubBranchBalance

@Dao
interface SubBranchBalanceDao {

    @Query("Select * from SubBranchBalance where sub_branch_id = :subBranchId and user_id = :userId")
    fun getCashBalance(subBranchId: Int, userId: Int): SubBranchBalance

    /**
     * Changes nothing when no row matches, so the row has to be inserted first with insertBalance.
     */
    @Query("Update SubBranchBalance SET cash_balance = :cashBalance, draft_balance = :draftBalance WHERE sub_branch_id = :subBranchId and user_id = :userId")
    fun updateBalance(subBranchId: Int, userId: Int, cashBalance: String, draftBalance: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBalance(balance: SubBranchBalance): Long

    @Delete
    fun deleteBalance(balance: SubBranchBalance)
}
