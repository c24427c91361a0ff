package com.ixravex.listerners

import com.ixravex.roomDB.entity.Branch

/**
 * Both callbacks take the Branch of the tapped row.
 */
interface AddBranchOnItemClick {
    fun onItemClick(item: Branch, isEdit: Boolean, isSub: Boolean, parentPosition: Int, subPosition: Int)
    fun onAddBranchItemClick(item: Branch, isEdit: Boolean, viewType: Boolean, isEdit1: Boolean, isSelect: Int, isClick : Boolean)
}
