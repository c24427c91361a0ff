/*
 * Two callbacks, each passing the tapped item along with boolean flags and int positions for its
 * edit state and place in the list.
 */
package com.ixravex.listerners

import com.ixravex.model.AddUser
import com.ixravex.model.GetBranchList

/**
 * onItemClick receives a GetBranchList, not an AddUser.
 */
interface AddUserOnItemClick {
    fun onItemClick(item: GetBranchList, isEdit: Boolean, isSub: Boolean, parentPosition: Int, subPosition: Int)
    /**
     * isEdit and isEdit1 are separate Boolean flags of the same type, so implementers must tell
     * them apart by their position in the call.
     */
    fun onAddUserItemClick(itemCheckDetails: AddUser, isEdit: Boolean, viewType: Boolean, isEdit1: Boolean, isSelect: Int, isClick : Boolean)
}
