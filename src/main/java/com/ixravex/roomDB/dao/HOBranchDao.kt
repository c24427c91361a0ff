/*
 * Declares the Room access to the ho_branch table, which is read and written per u_id, and to the
 * recently searched branches. updateMerchant and insertOfflineBranchInHO change columns in place,
 * while insertMerchant replaces whole rows. The list-valued columns such as parent_branch are
 * stored through Room type converters.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.ContactHelp
import com.ixravex.roomDB.entity.HOBranch

@Dao
interface HOBranchDao {
    /**
     * Writes only ho_is_subscribe, on every ho_branch row whose u_id matches.
     */
    @Query("update ho_branch set ho_is_subscribe=(:ho_is_subscribe) where u_id=(:u_id)")
    fun updateMerchant(
        u_id: Int,
        id: Int,
        userId: Int,
        name: String,
        ashram_id: String,
        country_id: Int,
        country: String,
        state_id: Int,
        state: String,
        city_id: Int,
        city: String,
        pincode: String,
        full_address: String,
        cash_balance: String,
        parent_merchant_id: Int,
        parent_branch_avail: Int,
        rahebar_id: Int,
        rahebar_name: String,
        rahebar_phone: String,
        logo: String,
        auto_sweep: Int,
        website_url: String,
        agent_types_id: Int,
        agent_types_name: String,
        rahebar_assign: Int,
        currency: String,
        branch_id_range_from: Int,
        branch_id_range_to: Int,
        cash_in_hand_limit_enable: Int,
        cash_in_hand_limit: String,
        ho_is_subscribe: Int,
        parent_branch: List<Branch>,
        trust_code: String,
        receipt_number_prefix: String,
        assign_value: Int,
        set_mpin: Int,
        contact_help_number: List<ContactHelp>,
        show_msg: String,
        cih_live_balance_color: String,
        cih_draft_balance_color: String,
        cheakerDayClose: String,
        branch_authorise: Int,
        allow_past_day_after_open_day: Int,
        allow_past_day_limit: Int,
        cb_mode: Int,
        parentOpenDate: String,
        message_title: String,
        message_icon: String
    )


    /**
     * REPLACE overwrites an HOBranch with the same key and returns one rowId per argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMerchant(vararg merchant: HOBranch): List<Long>

    @Query("delete from ho_branch where u_id=(:userId)")
    fun deleteHoBranch(userId: Int)

    /**
     * A single HOBranch return makes Room build the result from the first matching row.
     */
    @Query("select * from ho_branch where u_id=(:userId)")
    fun getMerchant(userId: Int): HOBranch

    @Query("select * from ho_branch where u_id=(:userId)")
    fun getMerchantList(userId: Int): List<HOBranch>

    /**
     * Has no filter, so the result is the first ho_branch row of any user.
     */
    @Query("select * from ho_branch")
    fun getMerchant(): HOBranch

    @Query("select * from ho_branch")
    fun getAllHO(): List<HOBranch>

    /**
     * Reads the first matching row's value.
     */
    @Query("select branch_id_range_to from ho_branch where u_id=(:userId)")
    fun getRangeTo(userId: Int): Int

    @Query("select branch_id_range_from from ho_branch where u_id=(:userId)")
    fun getRangeFrom(userId: Int): Int

    /**
     * Replaces the whole parent_branch list, so the list passed in must hold every branch to keep.
     * Only the row matching both u_id and id changes.
     */
    @Query("update ho_branch set parent_branch=(:parent_branch) where u_id=(:userId) and id=(:hoId)")
    fun insertOfflineBranchInHO(userId: Int, hoId: Int, parent_branch: List<Branch>)

    /**
     * Room keeps only the first of up to five rows, the one with the highest id, because the
     * return type is a single Branch. It returns null on an empty table.
     */
    @Query("select * from recently_search_branches order by id desc limit 5")
    fun getRecentlySearchedBranches(): Branch?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecentlySearchedBrances(branch: Branch): Long
}
