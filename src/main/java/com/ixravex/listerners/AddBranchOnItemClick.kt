package com.ixravex.listerners

import com.ixravex.roomDB.entity.Branch

/**
 * Both callbacks take a nullable Branch, so implementers must handle a null item.
 */
interface AddBranchOnItemClick {
    fun onItemClick(item: Branch?, isEdit: Boolean, isSub: Boolean, parentPosition: Int, subPosition: Int)
    fun onAddBranchItemClick(item: Branch?, isEdit: Boolean, viewType: Boolean, isEdit1: Boolean, isSelect: Int, isClick : Boolean)
}
