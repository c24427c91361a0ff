package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.AccountHeadList

/**
 * Both getAccountHeadListData overloads share a name. The one with no argument reads every row,
 * and accountGroupId narrows it to one group. deleteHead clears all groups.
 */
@Dao
interface AccountHeadListDataDao {

    /**
     * This function to insert AccountHead data into room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccountHeadData(vararg accountHeadList: AccountHeadList):List<Long>

    /**
     * This function to get data of AccountHeadList.
     */
    @Query("select * from AccountHeadList")
    fun getAccountHeadListData(): List<AccountHeadList>

    /**
     * This function to get data of AccountHeadList.
     */
    @Query("select * from AccountHeadList where account_group_id=:accountGroupId")
    fun getAccountHeadListData(accountGroupId:Int): List<AccountHeadList>

    /**
     * This function to delete data of AccountHead.
     */
    @Query("delete from AccountHeadList")
    fun deleteHead()
}
