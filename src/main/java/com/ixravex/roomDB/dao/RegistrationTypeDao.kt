/*
 * Room data access for the RegistrationType table, which has no user scoping. It lists all rows or
 * the rows with one slug, replace-inserts rows, or clears the table.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.RegistrationType

@Dao
interface RegistrationTypeDao {

    @Query("Select * from RegistrationType")
    fun getRegistrationTypeDao(): List<RegistrationType>

    /**
     * Returns a list, which is empty when no row has this slug.
     */
    @Query("Select * from RegistrationType where slug = :slug")
    fun getRegType(slug: String): List<RegistrationType>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRegType(vararg country: RegistrationType): List<Long>

    @Query("DELETE FROM RegistrationType")
    fun deleteRegistrationType()
}
