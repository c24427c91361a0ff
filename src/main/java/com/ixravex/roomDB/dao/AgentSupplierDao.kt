package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixravex.roomDB.entity.AgentSupplier

@Dao
interface AgentSupplierDao {

    /**
     * This function to insert AgentSupplier data into room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSupplier(vararg agentSupplier: AgentSupplier):List<Long>

    /**
     * This function to update AgentSupplier data into room database.
     */
    @Update
    fun updateSupplier(agentSupplier: AgentSupplier)

    /**
     * This function to get data of AgentSupplier.
     */
    @Query("select * from AgentSupplier")
    fun getAgentSupplier(): List<AgentSupplier>

    /**
     * This function to get data of AgentSupplier.
     */
    @Query("select * from AgentSupplier where id=:id")
    fun getAgentSupplier(id:Int): List<AgentSupplier>

    /**
     * This function to get data of AgentSupplier.
     */
    @Query("select * from AgentSupplier where slug=:slug")
    fun getAgentSupplier(slug:String): List<AgentSupplier>

    /**
     * This function to delete data of AgentSupplier by name.
     */
    @Query("delete from AgentSupplier where name=:name")
    fun deleteSupplier(name:String)

    /**
     * This function to delete data of AgentSupplier.
     */
    @Query("delete from AgentSupplier where id=:id")
    fun deleteAgentSupplier(id:Int)
}
