/*
 * Holds a user's profile as mutable fields with non-null defaults, mapped from JSON by Gson. Two
 * fields take their JSON key from SerializedName instead of their property name.
 */
package com.ixravex.model

import com.google.gson.annotations.SerializedName

class Profile {
    var userId: Int = 0
    var name = ""
    var gender = 0
    var fname = ""
    var lname = ""
    var email = ""
    var phone = ""
    var phone_otp = ""
    var address = ""
    var state_id = 0
    var zipcode = ""
    var state = ""
    var logo_url = ""
    var document_image = ""
    var country_id = 0
    var city_id = 0
    var country_name = ""
    var city = ""
    var pancard = ""
    var document_name = ""
    var document_id = 0
    var profile_image = ""
    var govt_id_number = ""
    var mpin = ""
    var title = 0
    var title_name = ""
    /**
     * Reads the JSON key is_outside into outside_open.
     */
    @SerializedName("is_outside")
    var outside_open: Int = 0
    /**
     * Reads the JSON key is_mpin into set_mpin.
     */
    @SerializedName("is_mpin")
    var set_mpin: Int = 0
    var hide_show_timestamp: Int = 0
}
