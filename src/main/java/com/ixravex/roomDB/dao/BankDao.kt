package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.Bank

/**
 * The table has no user filter. deleteBankDetails empties it for everyone, and REPLACE overwrites
 * rows with equal primary keys.
 */
@Dao
interface BankDao {

    /**
     * This function to insert bank data into room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBankDetails(vararg bankDetails: Bank):List<Long>

    /**
     * This function to get bank data.
     */
    @Query("select * from Bank")
    fun getBankDetails(): List<Bank>

    /**
     * This function to delete bank data.
     */
    @Query("delete from Bank")
    fun deleteBankDetails()
}
