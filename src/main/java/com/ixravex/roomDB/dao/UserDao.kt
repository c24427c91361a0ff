/*
 * Room data access for the User and UserList tables, both keyed by user_id. Besides row-level
 * insert, update and delete, it has a column-by-column profile update and an update of the menu
 * alone, and menu is held as a List<MenuData> column. setLoggedInUser runs a delete and a
 * re-insert of one user as one transaction. getUserId reads the user_id of the row flagged
 * is_logged_in = 1.
 */
package com.ixravex.roomDB.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixravex.model.MenuData
import com.ixravex.roomDB.entity.User
import com.ixravex.roomDB.entity.UserList

@Dao
interface UserDao {

    @Query("Select * from User")
    fun getAllUser(): List<User>

    /**
     * getUserForUserWise runs the same query but returns every match as a list.
     */
    @Query("Select * from User where user_id = :id")
    fun getUser(id: Int): User

    @Query("Select * from User where user_id = :id")
    fun getUserForUserWise(id: Int): List<User>

    /**
     * If several rows have is_logged_in = 1, only the first row SQLite returns is used.
     */
    @Query("Select user_id from User where is_logged_in = 1")
    fun getUserId(): Int

    @Query("Select * from UserList where user_id = :userId")
    fun getUserList(userId: Int): List<UserList>

    @Insert(onConflict = REPLACE)
    fun insertUserData(vararg user: User): List<Long>

    @Insert(onConflict = REPLACE)
    fun insertUserList(vararg userList: UserList): List<Long>

    /**
     * Each given User is matched by its primary key.
     */
    @Delete
    fun deleteUser(vararg user: User)

    @Query("DELETE FROM UserList where user_id = :userId")
    fun deleteUserList(userId: Int)

    @Update
    fun updateUser(vararg user: User)

    @Update
    fun updateUserList(vararg userList: UserList)

    /**
     * Overwrites each listed column on the row whose user_id matches. Columns that are not listed
     * keep their values, and no row changes if the id is absent.
     */
    @Query("UPDATE User SET user_name = :name, user_fname = :fname ,user_lname = :lname ,user_email = :email, user_contact = :phone, phone_otp = :phone_otp," +
            "user_gender = :gender, user_address = :address,user_zipcode = :zipcode,user_state_id = :state_id," +
            "user_state = :state, user_logo_url = :logo_url,user_document_image = :document_image,user_city_id = :city_id," +
            "user_city = :city,user_country_id = :country_id,user_country = :country_name,user_country_code = :country_code," +
            "pancard = :pancard,user_document_id = :document_id,user_document_name = :document_name,user_merchant_id = :merchant_id," +
            "user_merchant_name = :merchant_name,receipt_number_prefix = :receipt_number_prefix,logout = :logout,required_otp = :required_otp," +
            "valid_trustcode = :valid_trustcode, menu = :menu, govt_id_number = :govt_id_number, checker = :checker, set_mpin = :set_mpin, user_mpin = :mpin, " +
            "user_title = :title, user_title_name = :title_name, order_id = :order_id," +
            "hide_show_timestamp = :hide_show_timestamp,outside_open = :outside_open, date_order = :date_order, profile_image = :profile_image WHERE user_id = :userId")
    fun updateUser(
        userId: Int, name: String, fname: String, lname: String, email: String, phone: String, phone_otp: String, gender: Int,
        address: String, zipcode: String, state_id: Int, state: String, logo_url: String, document_image: String,
        city_id: Int, city: String, country_id: Int, country_name: String, country_code: String, pancard: String, document_id: Int,
        document_name: String, merchant_id: Int, merchant_name: String, receipt_number_prefix: String, logout: Int,
        required_otp: Int, valid_trustcode: Int, menu: List<MenuData>, govt_id_number: String, checker: Int, set_mpin: Int,
        mpin: String, title: Int, title_name: String, cash_balance: String, order_id: Int, hide_show_timestamp: Int, outside_open: Int,
        date_order: String, profile_image: String
    )

    /**
     * Rewrites only the menu column and leaves the other profile fields as they are.
     */
    @Query("UPDATE User SET menu = :menu WHERE user_id = :userId")
    fun updateMenu(userId: Int, menu: List<MenuData>)

    /**
     * Both steps run in one transaction, so the delete and the insert commit together or not at
     * all.
     */
    @Transaction
    fun setLoggedInUser(loggedInUser: User): List<Long> {
        // Removes the stored row that has this user's primary key before the new insert.
        deleteUser(loggedInUser)
        // The returned list holds the single new row id.
        return insertUserData(loggedInUser)
    }
}
