package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.DOP

/**
 * Every query is limited to one userId, so deleteDOP leaves other users' rows alone.
 * getDOPBySlugDrCr reads the AccountHeadCrDrDOP table, not DOP, and returns all matches as a list.
 */
@Dao
interface DOPDao {

    /**
     * This function to insert DOP data into room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDOP(vararg dop: DOP):List<Long>

    /**
     * This function to get data of DOP.
     */
    @Query("select * from DOP where userId=:userId")
    fun getDOP(userId:Int): List<DOP>

    /**
     * This function to get data of DOP.
     */
    @Query("select * from DOP where slug=:slug AND userId=:userId")
    fun getDOPBySlug(slug:String,userId:Int): List<DOP>

    /**
     * This function to get data of DOP.
     */
    @Query("select * from AccountHeadCrDrDOP where slug=:slug AND userId=:userId")
    fun getDOPBySlugDrCr(slug:String,userId:Int): List<AccountHeadCrDrDOP>

    /**
     * This function to delete data of DOP.
     */
    @Query("delete from DOP where userId=:userId")
    fun deleteDOP(userId:Int)
}
