/*
 * onGeMenuData receives two menu lists, the working list and menuDataOrigional.
 */
package com.ixravex.uiView

import com.ixravex.model.MenuData

import java.util.ArrayList

interface MyAliasesView : BaseView {
    fun onSuccessAliases(success: String)
    fun onGeMenuData(menuData: ArrayList<MenuData>, menuDataOrigional: ArrayList<MenuData>)
}
