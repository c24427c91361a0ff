package com.ixravex.fragment

import android.app.Activity
import android.content.Intent
import com.ixravex.R
import com.ixravex.utils.CustomAlertDialog

/**
 * Shows the cash book activation message; on confirmation the merchant name and
 * cash book state are returned to the calling activity, which is then finished.
 */
class CashBookActivatedAlertRunnable(
    private val fragment: BaseFragment<*>,
    private val merchantName: String,
    private val isCashBookActive: Int,
    private val msg: String
) : Runnable {
    /**
     * Throws if the fragment has no activity when this runs.
     */
    override fun run() {
        object : CustomAlertDialog(fragment.activity!!, msg, fragment.getString(R.string.ok), "") {
            override fun onBtnClick(id: Int) {
                val intent1 = Intent()
                // The calling activity must read these same extra keys, "MERCHANT_NAME" and
                // "cash_book_active", from the result.
                intent1.putExtra("MERCHANT_NAME", merchantName)
                intent1.putExtra("cash_book_active", isCashBookActive)
                activity?.setResult(Activity.RESULT_OK, intent1)
                activity?.finish()
            }
        }.show()
    }
}
