/*
 * Holds the list of merchant rep types, replaced wholesale and read in full or by slug.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixravex.roomDB.entity.MerchantRepType

@Dao
interface MerchantRepTypeDao {

    /**
     * The default ABORT strategy throws on a duplicate key, so callers clear the table with
     * deleteMerchantRepType first.
     */
    @Insert
    fun insertMerchantAgentType(vararg country: MerchantRepType): List<Long>

    @Query("DELETE FROM merchant_rep_type")
    fun deleteMerchantRepType()

    @Query("SELECT * FROM merchant_rep_type")
    fun getMerchantRepType(): List<MerchantRepType>

    @Query("SELECT * FROM merchant_rep_type where slug=(:slug)")
    fun getMerchantRepType(slug: String): List<MerchantRepType>

}
