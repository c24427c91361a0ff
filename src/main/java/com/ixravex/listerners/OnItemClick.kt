/*
 * General item callbacks: onItemClick is overloaded by the shape of its arguments. The interface
 * also has callbacks for viewing a remark, choosing an account head and choosing a register type.
 */
package com.ixravex.listerners

import com.ixravex.roomDB.entity.Branch

interface OnItemClick {
    fun onItemClick(item: Branch, isEdit: Boolean)
    fun onItemClick(id: Int, name: String)
    fun onItemClick(id: Int)

    fun onViewRemark(remark: String, remarkFY: String, remarkDate: String,
                     clarificationDate: String, changeBy: String)
    /**
     * The head and group keys are Ints, while the sub group key is a String.
     */
    fun onItemClickAccountHead(keyAccountHeadName: Int, keyAccountGroupName: Int, keyAccountSubGroupName: String)
    /**
     * agentTypeSlug names the agent type picked with id and name.
     */
    fun onRegisterTypeClick(id: Int, name: String, merchant_id: Int, agent_type_id: Int, agentTypeSlug:String)
    /**
     * A fourth onItemClick overload that adds a mobile number string. The compiler picks an
     * overload from the count and types of the arguments.
     */
    fun onItemClick(id: Int, name: String, mobileno: String)
}
