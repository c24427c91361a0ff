/*
 * Adds to BaseView two String-message methods and one receiving an ArrayList of AgentType.
 */
package com.ixravex.uiView

import com.ixravex.model.AgentType

import java.util.ArrayList

interface AgentTypeView : BaseView {

    fun onAddEditSuccess(msg: String)
    fun onGetAgentType(agentTypeList: ArrayList<AgentType>)
    fun onDeleteAgentTypeSuccess(msg: String)
}
