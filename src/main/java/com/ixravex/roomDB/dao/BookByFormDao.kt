package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.BookByForm

/**
 * getBookByFormForDefault ignores the user and compares bookId with the text '1'. This DAO has no
 * delete, so rows only change through REPLACE on an equal primary key.
 */
@Dao
interface BookByFormDao {

    /**
     * This function to insert book by form data into room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookByForm(vararg bookByForm: BookByForm):List<Long>

    /**
     * This function to get book by form data of a user.
     */
    @Query("select * from BookByForm where userId=:userId")
    fun getBookByForm(userId:Int): List<BookByForm>

    /**
     * This function to get book by form data of the default book.
     */
    @Query("select * from BookByForm where bookId='1'")
    fun getBookByFormForDefault(): List<BookByForm>
}
