/*
 * Keeps MyBook rows per user: it inserts them while ignoring duplicates, reads them, and deletes
 * them by user.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.MyBook

@Dao
interface MyBookDao {

    /**
     * IGNORE keeps the existing row on a key clash and reports -1 for it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMyBookData(vararg mybook: MyBook): List<Long>

    @Query("select * from my_book where user_id=(:userId)")
    fun getMyBookData(userId: Int): List<MyBook>

    @Query("delete from my_book WHERE user_id=(:userId)")
    fun deleteMyBookData(userId: Int)
}
