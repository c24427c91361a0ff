package com.ixravex.listerners

import com.ixravex.roomDB.entity.ContactHelp
import com.ixravex.roomDB.entity.UserList

interface OnUserClick {
    fun onItemClick(user: UserList)
    /**
     * Overloads onItemClick; this form takes three Strings instead of a UserList.
     */
    fun onItemClick(id: String, mobileno: String, name: String)
    fun onViewClick(id: Int)
    fun onWhatsAppClick(user: ContactHelp)
    fun onEmailClick(user: ContactHelp)
    fun onCall(user: ContactHelp)
}
