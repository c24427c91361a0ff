/*
 * Receives the registration type list and the message Strings from add/edit and delete outcomes.
 */
package com.ixravex.uiView

import com.ixravex.roomDB.entity.RegistrationType

import java.util.ArrayList

interface RegisterTypeView : BaseView {
    fun onGetRegisterTypeList(registerTypeList: ArrayList<RegistrationType>)
    fun onAddEditSuccess(message: String)
    fun onDeleteSuccess(msg: String)
}
