/*
 * Shows a splash layout for a fixed delay, then routes the user by stored session state. A
 * non-empty access token leads to the MPIN screen when MPIN is enabled with a four-character
 * value, or to the home screen otherwise. No token leads to login. The delayed navigation is
 * cancelled in onPause and onDestroy and scheduled again in onResume, so each return to the
 * foreground restarts the full wait.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.MenuData
import com.ixravex.roomDB.DBHelper
import com.ixravex.utils.SessionManager

class SplashActivity : AppCompatActivity() {
    private var runnable: Runnable? = null
    private var splashHandler: Handler? = null
    lateinit var sessionManager: SessionManager
    lateinit var dbHelper: DBHelper

    companion object {
        /**
         * Duration of wait
         */
        private const val DELAY: Long = 3000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        splashHandler = Handler()
        splashHandler!!.postDelayed(runnable, DELAY)
        sessionManager = PiggycoinApplication.appComponent().sessionManager()
        dbHelper = PiggycoinApplication.appComponent().dbHelper()

        runnable = Runnable {
            if (!TextUtils.isEmpty(sessionManager.accessToken)) {
                // isMpin must equal 1 and the stored mpin must print as exactly four characters.
                // For example, 1234 gives "1234", length 4, so MPIN is used.
                if (sessionManager.isMpin == 1 && sessionManager.mpin.toString().length == 4) {
                    MpinActivity.startActivity(this@SplashActivity, ArrayList<MenuData>(), "", false, 3)
                } else {
                    HomeActivity.startActivity(this@SplashActivity, ArrayList<MenuData>(), "", false, 0, false)
                }
            } else {

                LoginActivity.startActivity(this@SplashActivity, false)

            }
        }

    }

    /**
     * Called when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        splashHandler!!.removeCallbacks(runnable)
    }

    override fun onPause() {
        super.onPause()
        // Stops navigation from firing while the activity is in the background.
        splashHandler!!.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        splashHandler!!.postDelayed(runnable, DELAY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 30 together with RESULT_OK leads to the home screen. Any other result
        // is ignored.
        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            HomeActivity.startActivity(this@SplashActivity, ArrayList<MenuData>(), "", false, 0, false)


        }
    }


}
