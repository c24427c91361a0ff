/*
 * Callbacks for menu entries: a switch toggle with its active state, overloaded for MenuData and
 * SubMenu, and an icon tap.
 */
package com.ixravex.listerners

import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu

interface OnMenuAction {
    fun onSwitchAction(isActive: Boolean, data: MenuData)
    fun onIconClick(data: MenuData)
    /**
     * Overloads onSwitchAction for SubMenu.
     */
    fun onSwitchAction(isActive: Boolean, data: SubMenu)
}
