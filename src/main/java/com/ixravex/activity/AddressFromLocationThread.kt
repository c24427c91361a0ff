/*
 * Looks up the street address for a latitude and longitude on a background thread, then shows the
 * first address line in the register screen's address field. The geocoder call blocks, so it runs
 * off the UI thread and hands the result back through runOnUiThread.
 */
package com.ixravex.activity

import android.location.Geocoder
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import java.io.IOException
import java.util.Locale

class AddressFromLocationThread(private val activity: RegisterActivity,
                                   private val latitude: Double,
                                   private val longitude: Double) : Thread() {

    override fun run() {
        val geocoder = Geocoder(activity, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            // With a null or empty result nothing changes; an IOException from the geocoder is
            // only printed.
            if (addresses != null && addresses.size > 0) {
                val address = addresses[0]
                activity.runOnUiThread {
                    activity.currentLocationAddress = address.getAddressLine(0)
                    activity.findViewById<CustomEditText>(R.id.etAddress).setText(activity.currentLocationAddress)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            this.interrupt()
        }
    }

}
