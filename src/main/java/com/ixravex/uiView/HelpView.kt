/*
 * Two callbacks, each delivering a HelpData; an implementer must handle both.
 */
package com.ixravex.uiView

import com.ixravex.model.HelpData

interface HelpView : BaseView {
    fun onGetHelpData(data: HelpData)
    fun onGetEninHelp(data: HelpData)
}
