package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.City

/**
 * There is no delete here, so existing rows change only through REPLACE on an equal primary key.
 */
@Dao
interface CityDao {

    /**
     * This function to insert city data into room database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCity(vararg city: City):List<Long>

    /**
     * This function to get city data.
     */
    @Query("select * from City")
    fun getCity(): List<City>
}
