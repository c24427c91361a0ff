/*
 * Callbacks for taps on a user, an account head or an account group row. Each one passes the
 * entity behind that row.
 */
package com.ixravex.listerners

import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.AccountSubGroupList
import com.ixravex.roomDB.entity.UserList

interface OnAccountHeadGroupClick {
    fun onItemClick(user: UserList)
    /**
     * This is the only callback here that also passes an int position.
     */
    fun onViewHeadClick(accountGroupList: AccountHeadList, position: Int)
    /**
     * isSub is a flag passed with the group. onViewSubClick takes the same pair and adds the
     * AccountSubGroupList.
     */
    fun onViewClick(accountGroupList: AccountGroupList, isSub: Boolean)
    /**
     * Carries both the group and its sub group.
     */
    fun onViewSubClick(accountGroupList: AccountGroupList, isSub: Boolean, accountSubGroupList: AccountSubGroupList)
}
