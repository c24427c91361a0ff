/*
 * Reads and writes local account, branch and tag data. my_account and my_branch rows are keyed by
 * user, and image_tags and tag_master are addressed by image name or tag id. Account and branch
 * inserts use IGNORE, so an existing row is kept and the new one dropped. The tag_master counters
 * are changed in place by arithmetic in SQL.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixravex.roomDB.entity.DOPTag
import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.MyBranch
import com.ixravex.roomDB.entity.TAGMaster

@Dao
interface MyAccountDao {

    /**
     * IGNORE skips a row whose key already exists, and the returned rowId for that row is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMyAccountData(vararg mybook: MyAccount): List<Long>

    /**
     * userLogin is compared as an integer with user_is_login.
     */
    @Query("select * from my_account where user_id=(:userId) and user_is_login=:userLogin")
    fun getIsLoginData(userId: Int, userLogin: Int): List<MyAccount>

    @Query("select * from my_account where user_id=(:userId)")
    fun getMyAccountData(userId: Int): List<MyAccount>

    /**
     * Returns the accounts of other users with the given login flag.
     */
    @Query("select * from my_account where user_id!=(:userId) and user_is_login=:userLogin")
    fun getLogoutAccountList(userId: Int, userLogin: Int): List<MyAccount>

    @Query("select * from my_account where user_id!=(:userId)")
    fun getLogoutAccountList(userId: Int): List<MyAccount>

    @Query("select * from my_account")
    fun getAllMyAccountData(): List<MyAccount>

    /**
     * Deletes only this user's my_account rows.
     */
    @Query("delete from my_account WHERE user_id=(:userId)")
    fun deleteUserData(userId: Int)

    /**
     * IGNORE applies here too, giving -1 for each MyBranch that is not inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMyBranchData(vararg mybook: MyBranch): List<Long>

    @Query("select * from my_branch where user_id=(:userId)")
    fun getMyBranchData(userId: Int): List<MyBranch>

    /**
     * Empties my_account for all users.
     */
    @Query("delete from my_account")
    fun deleteMyAccountData()

    /**
     * Room stores the Boolean as 1 or 0. The Int result counts the changed rows.
     */
    @Query("UPDATE my_account SET user_is_login=(:isLogin) WHERE user_id=(:userId)")
    fun updateIsLogin(userId: Int, isLogin: Boolean): Int

    /**
     * A plain insert, so a duplicate key throws.
     */
    @Insert
    fun insertImageTags(vararg imageTags: ImageTags): List<Long>

    @Query("SELECT * FROM image_tags")
    fun getTagsImages(): List<ImageTags>

    /**
     * The nullable return gives null when no tag has that image_for.
     */
    @Query("SELECT * FROM image_tags where image_for=(:imageName)")
    fun getImageTagsValue(imageName: String): ImageTags?

    @Query("SELECT * FROM image_tags where image_for=(:imageName)")
    fun getImageTagName(imageName: String): ImageTags?

    @Query("UPDATE image_tags SET tag_id=(:tagId), tag_text=(:tagText), tag_value=(:tagValue) WHERE image_for=(:imageName)")
    fun updateImageTag(tagId: Int, tagText: String, tagValue: Int, imageName: String): Int

    /**
     * Sets tag_value on every image_tags row for that image name.
     */
    @Query("UPDATE image_tags SET tag_value=(:tagValue) WHERE image_for=(:imageName)")
    fun updateImageTagValue(tagValue: Int, imageName: String): Int

    /**
     * REPLACE overwrites a TAGMaster that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTagMaster(vararg imageTags: TAGMaster): List<Long>

    /**
     * REPLACE overwrites a DOPTag that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDopTag(vararg dopTag: DOPTag): List<Long>


    /**
     * Room builds the TAGMaster from the first row with that tag_id.
     */
    @Query("SELECT * FROM tag_master where tag_id=(:tagId)")
    fun getTagsValue(tagId: Int): TAGMaster

    /**
     * Sets tag_credit_value outright and returns the count of rows changed.
     */
    @Query("UPDATE tag_master SET tag_credit_value=(:tagValue) WHERE tag_id=(:tagId)")
    fun updateTagMasterValue(tagId: Int, tagValue: Int): Int

    /**
     * Adds to the stored value inside SQLite, so no read-modify-write round trip is needed. For
     * example, 10 plus 3 gives 13.
     */
    @Query("UPDATE tag_master SET tag_credit_value=tag_credit_value+(:tagValue) WHERE tag_id=(:tagId)")
    fun updateTagMasterValueAdd(tagId: Int, tagValue: Int): Int

    /**
     * Nothing stops the value from going below zero. For example, 2 minus 5 leaves -3.
     */
    @Query("UPDATE tag_master SET tag_credit_value=tag_credit_value-(:tagValue) WHERE tag_id=(:tagId)")
    fun updateTagMasterValueMinus(tagId: Int, tagValue: Int): Int

    /**
     * This Kotlin overload takes a String and sets tag_value, not tag_credit_value.
     */
    @Query("UPDATE tag_master SET tag_value=(:tagText) WHERE tag_id=(:tagId)")
    fun updateTagMasterValue(tagId: Int, tagText: String): Int

    /**
     * Renames the tag and changes its icon in one statement.
     */
    @Query("UPDATE tag_master SET tag_title=(:tagName), tag_icon=(:tagIcon) WHERE tag_id=(:tagId)")
    fun updateTagMasterNameIcon(tagId: Int, tagName: String, tagIcon: String): Int

    @Query("SELECT * FROM tag_master")
    fun getTagsFromTagMaster(): List<TAGMaster>
}
