/*
 * Adds to BaseView callbacks receiving a Profile model, a User entity, a CommonData title list and
 * a String message.
 */
package com.ixravex.uiView

import com.ixravex.model.CommonData
import com.ixravex.model.Profile
import com.ixravex.roomDB.entity.User

import java.util.ArrayList

interface EditProfileView : BaseView {

    fun onGetProfile(data: Profile)
    fun onEdiprofileSuccess(message: String)
    fun onGetUser(user: User)
    fun onGetTitle(title: ArrayList<CommonData>)
}
