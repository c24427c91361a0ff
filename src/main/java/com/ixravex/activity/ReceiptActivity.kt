package com.ixravex.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixravex.R
import com.ixravex.utils.CustomAlertDialog

/**
 * Receipt scan from the Home QR button. The feature is not offered yet, so the screen shows the
 * coming-soon notice and closes when it is confirmed.
 */
class ReceiptActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        object : CustomAlertDialog(this, getString(R.string.coming_soon), getString(R.string.ok), "") {
            override fun onBtnClick(id: Int) {
                finish()
            }
        }.show()
    }
}
