package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.AccountHead

/**
 * Inserting with REPLACE only overwrites rows with equal primary keys. To drop rows that are gone,
 * deleteAccountHead must empty the table before inserting.
 */
@Dao
interface AccountHeadDao {

    /**
     * This function to insert AccountHead data into room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccountHead(vararg accountHead: AccountHead):List<Long>

    /**
     * This function to get data of AccountHeads.
     */
    @Query("select * from AccountHead")
    fun getAccountHead(): List<AccountHead>

    /**
     * This function to delete data of AccountHeads.
     */
    @Query("delete from AccountHead")
    fun deleteAccountHead()
}
