package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP

/**
 * AccountHeadCrDr queries take no user filter. Every AccountHeadCrDrDOP query, including its
 * delete, is limited to one userId.
 */
@Dao
interface AccountHeadAssignmentDao {

    /**
     * This function to insert AccountHeadAssignment data into room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccountHeadAssignment(vararg accountHead: AccountHeadCrDr):List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccountHeadAssignmentDOP(vararg accountHead: AccountHeadCrDrDOP):List<Long>

    /**
     * This function to get data of AccountHeadAssignments.
     */
    @Query("select * from AccountHeadCrDr")
    fun getAccountHeadAssignment(): List<AccountHeadCrDr>

    /**
     * This function to get data of AccountHeadAssignments.
     */
    @Query("select * from AccountHeadCrDrDOP where userId=:userId")
    fun getAccountHeadAssignmentDOP(userId:Int): List<AccountHeadCrDrDOP>

    /**
     * Returns a single row. If several rows share the slug, only the first one the query yields is
     * used.
     */
    @Query("select * from AccountHeadCrDr where slug=:slug")
    fun getAccountHeadAssignmentBySlug(slug:String): AccountHeadCrDr

    @Query("select * from AccountHeadCrDrDOP where slug=:slug and userId=:userId")
    fun getAccountHeadAssignmentBySlugDOP(slug:String,userId:Int): AccountHeadCrDrDOP

    /**
     * Matches on both transactionId and userId, so the same transaction id under another user is
     * not returned.
     */
    @Query("select * from AccountHeadCrDrDOP where transactionId=:trxId and userId=:userId")
    fun getAccountHeadAssignmentByTrxId(trxId:Int,userId:Int): AccountHeadCrDrDOP

    /**
     * This function to delete data of AccountHeadAssignments.
     */
    @Query("delete from AccountHeadCrDr")
    fun deleteAccountHeadAssignment()

    /**
     * This function to delete data of AccountHeadAssignments.
     */
    @Query("delete from AccountHeadCrDrDOP where userId=:userId")
    fun deleteAccountHeadAssignmentDOP(userId:Int)
}
