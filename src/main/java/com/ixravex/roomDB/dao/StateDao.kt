/*
 * Room data access for State rows tied to a country. It reads or deletes one country's states,
 * deletes all states, or replace-inserts rows.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.State

@Dao
interface StateDao {

    @Query("Select * from State where country_id = :countryId")
    fun getState(countryId: Int): List<State>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertState(vararg state: State): List<Long>

    /**
     * Clears the states of all countries.
     */
    @Query("DELETE FROM State")
    fun deleteState()

    @Query("DELETE FROM State where country_id = :countryId")
    fun deleteState(countryId: Int)
}
