package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.CashBalance

/**
 * Balances are stored as strings, so these queries do no arithmetic. updateCashBalance and
 * updateDraftBalance change every row matching both userId and merchantId. Both getCashBalance
 * overloads return only the row with the highest id. The two-argument form takes parentBranchId
 * first and then userId; both are Int, so swapped arguments still compile.
 */
@Dao
interface CashBalanceDao {

    /**
     * This function to insert cash balance data into room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBalance(balance: CashBalance):Long

    /**
     * This function to update balance data in room database by userid and merchantid.
     * @param userId stores user id.
     * @param merchantId stores merchant id.
     * @param cashBalance stores cash balance.
     */
    @Query("update CashBalance set cashBalance= :cashBalance where userId= :userId and merchantId= :merchantId")
    fun updateCashBalance(userId:Int,merchantId:Int,cashBalance:String)

    /**
     * This function to update balance data in room database by userid and merchantid.
     * @param userId stores user id.
     * @param merchantId stores merchant id.
     * @param draftBal stores draft balance.
     */
    @Query("update CashBalance set draftBalance= :draftBal where userId=:userId and merchantId= :merchantId")
    fun updateDraftBalance(userId:Int,merchantId:Int,draftBal:String)

    /**
     * This function to update balance data in room database by id and userid.
     * @param id stores balance id.
     * @param userId stores user id.
     * @param cashBalance stores cash balance.
     * @param draftBalance stores draft balance.
     */
    @Query("update CashBalance set cashBalance= :cashBalance,draftBalance= :draftBalance where id= :id and merchantId=:userId")
    fun updateBalance(id:Int,userId:Int,cashBalance:String,draftBalance:String)

    /**
     * Sets cashBalance only and leaves draftBalance as it was. updateBalancePushReject runs the
     * same statement.
     */
    @Query("update CashBalance set cashBalance= :cashBalance where id= :id and merchantId=:userId")
    fun updateBalancePushAccept(id:Int,userId:Int,cashBalance: String)

    /**
     * This function to update balance data in room database by id and userid.
     * @param id stores balance id.
     * @param userId stores user id.
     * @param cashBalance stores cash balance.
     */
    @Query("update CashBalance set cashBalance= :cashBalance where id= :id and merchantId=:userId")
    fun updateBalancePushReject(id:Int,userId:Int,cashBalance: String)

    /**
     * This function to get balance data from room database by userid.
     * @param userId stores user id.
     */
    @Query("select * from CashBalance where merchantId=:userId order by id desc limit 1")
    fun getCashBalance(userId:Int): CashBalance

    /**
     * This function to get balance data from room database by userid.
     * @param userId stores user id.
     * @param parentBranchId stores branch id.
     */
    @Query("select * from CashBalance where merchantId=:userId and branchId=:parentBranchId order by id desc limit 1")
    fun getCashBalance(parentBranchId:Int,userId:Int): CashBalance

    /**
     * This function to delete the given balance row from database.
     */
    @Delete
    fun deleteBalance(balance:CashBalance)
}
