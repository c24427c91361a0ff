/*
 * Room data access for two user-scoped tables: ViewTransactionStatus rows, and FiscalYear rows
 * that are read and written as CommonData. Each table can be read for one user, replace-inserted
 * into, or cleared for one user.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.model.CommonData
import com.ixravex.roomDB.entity.ViewTransactionStatus

@Dao
interface ViewTransactionStatusDao {

    /**
     * The query reads the FiscalYear table, but the rows are mapped to CommonData.
     */
    @Query("Select * from FiscalYear where user_id = :userId")
    fun getFiscalYear(userId: Int): List<CommonData>

    @Query("Select * from ViewTransactionStatus where user_id = :userId")
    fun getTransactionStatus(userId: Int): List<ViewTransactionStatus>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFiscalYear(vararg fiscalYear: CommonData): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTransactionStatus(vararg transactionStatus: ViewTransactionStatus): List<Long>

    @Query("DELETE FROM ViewTransactionStatus where user_id = :userId")
    fun deleteTransactionStatus(userId: Int)

    /**
     * Removes only fiscal years; transaction statuses are cleared separately by
     * deleteTransactionStatus.
     */
    @Query("DELETE FROM FiscalYear where user_id = :userId")
    fun deleteFiscalYear(userId: Int)
}
