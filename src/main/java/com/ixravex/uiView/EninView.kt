/*
 * Adds to BaseView two String-message callbacks and a no-argument onInvite.
 */
package com.ixravex.uiView

interface EninView: BaseView {

    fun onInviteSuccess(msg: String)
    fun onActiveSuccess(msg: String)
    fun onInvite()
}
