/*
 * Callbacks for picking a branch, a sub branch, an enterprise or a head office parent entry, or a
 * plain id and name pair.
 */
package com.ixravex.listerners

import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Enterprise
import com.ixravex.roomDB.entity.HOParentBranch

interface OnBranchItemClick {
    fun onItemClick(id: Int, name: String)
    fun onBranchItemClick(item: Branch)
    fun onSubBranchItemClick(item: Branch)
    fun onEnterpriseItemClick(item: Enterprise)
    /**
     * This overloads onItemClick with a Branch and an edit flag.
     */
    fun onItemClick(item: Branch, isEdit: Boolean)
    fun onHOParentItemClick(item: HOParentBranch)
}
