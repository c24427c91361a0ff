/*
 * Shows the message Utils.getMsg returns for "coming_soon" with an OK button; run it on the UI
 * thread.
 */
package com.ixravex.activity

import com.ixravex.R
import com.ixravex.utils.Utils

class OnItemClickTask(val homeActivity: HomeActivity) : Runnable {
    override fun run() {
        ItemClickDialog(this, homeActivity, Utils.getMsg("coming_soon"), homeActivity.getString(R.string.ok), "").show()

    }
}
