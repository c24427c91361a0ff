package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.Rahebar

@Dao
interface RahebarDao {

    @Query("Select * from rahebar where user_id = :userId")
    fun getRahebar(userId: Int): List<Rahebar>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRahebar(vararg rahebar: Rahebar): List<Long>

    /**
     * This sets the number on this user's row with this id. It changes nothing if the user has no
     * such row.
     */
    @Query("Update rahebar SET mobile = :mobileNumber WHERE id = :id and user_id = :userId")
    fun updateRahebar(id: Int, mobileNumber: String, userId: Int)

    @Query("DELETE FROM rahebar where user_id = :userId")
    fun deleteRahebar(userId: Int)
}
