package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.AccountGroupList

/**
 * With REPLACE, an inserted row whose primary key already exists removes the old row first. The
 * returned ids follow the order of the arguments.
 */
@Dao
interface AccountGroupDataDao {

    /**
     * This function to insert AccountGroup data into room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccountGroupData(vararg accountGroupList: AccountGroupList):List<Long>

    /**
     * This function to get data of AccountGroup.
     */
    @Query("select * from AccountGroupList")
    fun getAccountGroupListData(): List<AccountGroupList>

    /**
     * This function to delete data of AccountGroup.
     */
    @Query("delete from AccountGroupList")
    fun deleteGroup()
}
