/*
 * Gives Room access to ledger_io, either filtered by b_id together with account head or group, or
 * unfiltered. Rows are inserted and updated with REPLACE and removed by entity or all at once.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixravex.roomDB.entity.LedgerIO

@Dao
interface LedgerIODao {

    /**
     * The parameters are nullable Int. A null binds NULL, and since = NULL is never true, passing
     * null returns an empty list.
     */
    @Query("SELECT * FROM ledger_io WHERE b_id=(:branchId) and account_group_id=(:accountGroupId)")
    fun getLedgerListWithAcGroup(branchId: Int?, accountGroupId: Int?): List<LedgerIO>

    @Query("SELECT * FROM ledger_io WHERE b_id=(:branchId) and account_head_name=(:accountHeadId) and account_group_id=(:accountGroupId)")
    fun getLedgerList(branchId: Int?, accountHeadId: Int?, accountGroupId: Int?): List<LedgerIO>

    @Query("SELECT * FROM ledger_io WHERE b_id=(:branchId) and account_head_name=(:accountHeadId)")
    fun getLedgerList(branchId: Int?, accountHeadId: Int?): List<LedgerIO>

    @Query("SELECT * FROM ledger_io WHERE b_id=(:branchId)")
    fun getLedgerList(branchId: Int?): List<LedgerIO>

    /**
     * Returns every ledger_io row.
     */
    @Query("SELECT * FROM ledger_io")
    fun getLedgerList(): List<LedgerIO>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLedgerIO(vararg branch: LedgerIO): List<Long>

    /**
     * Matches each entity by primary key. REPLACE lets a unique-key clash with another row delete
     * that row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateLedgerIO(vararg branch: LedgerIO)

    @Delete
    fun deleteLedgerIO(vararg branch: LedgerIO)

    /**
     * Empties ledger_io.
     */
    @Query("DELETE FROM ledger_io")
    fun deleteAllLedgerIO()
}
