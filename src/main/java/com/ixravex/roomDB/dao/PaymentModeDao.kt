/*
 * Room data access for PaymentMode rows where every query is limited to one user_id. It reads a
 * user's rows sorted by slug or filtered, deletes all of that user's rows, and inserts rows,
 * replacing any row whose key already exists.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.PaymentMode

@Dao
interface PaymentModeDao {

    @Query("Select * from PaymentMode where user_id = :userId order by slug asc")
    fun getPaymentMode(userId: Int): List<PaymentMode>

    @Query("Select * from PaymentMode where slug = :slug and user_id = :userId")
    fun getPaymentModeBySlug(slug: String, userId: Int): List<PaymentMode>

    /**
     * The unique_id filter is fixed at 0, and only the user id is passed in.
     */
    @Query("Select * from PaymentMode where unique_id = 0 and user_id = :userId")
    fun getPaymentModeByUniqueId(userId: Int): List<PaymentMode>

    @Query("DELETE FROM PaymentMode where user_id = :userId")
    fun deletePaymentMode(userId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPaymentMode(vararg paymentMode: PaymentMode): List<Long>
}
