package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.Country

/**
 * getCountry(id) returns a list, which is empty when no row has that id. deleteCountry empties the
 * whole table.
 */
@Dao
interface CountryDao {

    /**
     * This function to insert country data into room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCountry(vararg country: Country):List<Long>

    /**
     * This function to get country data.
     */
    @Query("select * from Country")
    fun getCountry(): List<Country>

    /**
     * This function to get country data by id.
     */
    @Query("select * from Country where id=:id")
    fun getCountry(id:Int): List<Country>

    /**
     * This function to delete data from Country.
     */
    @Query("delete from Country")
    fun deleteCountry()
}
