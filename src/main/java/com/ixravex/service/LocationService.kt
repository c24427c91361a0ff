package com.ixravex.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task

/**
 * Bound service that reports the device location to the registered callback. When GPS is off, it
 * asks the callback to show the system prompt that turns it on (onEnableGPS); the screen calls
 * onGPSEnabled once the user has agreed.
 */
class LocationService : Service(), LocationListener {

    private val binder = ServiceBinder()
    private var callback: LocationUpdateCallback? = null

    interface LocationUpdateCallback {
        fun getUpdatedLocation(location: Location)
        fun onEnableGPS(task: Task<LocationSettingsResponse?>)
    }

    inner class ServiceBinder : Binder() {
        val service: LocationService
            get() = this@LocationService
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /** Updates start as soon as a callback is registered, if the permission and GPS allow it. */
    fun registerCallback(callback: LocationUpdateCallback) {
        this.callback = callback
        requestLocationUpdates()
    }

    /** Checks the location settings; the callback gets the task so it can show the prompt on failure. */
    fun checkGPSAndGetCurrentLocation() {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
            .build()
        val task: Task<LocationSettingsResponse?> = LocationServices.getSettingsClient(this).checkLocationSettings(request)
        task.addOnSuccessListener { requestLocationUpdates() }
        callback?.onEnableGPS(task)
    }

    fun onGPSEnabled() {
        requestLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return
        // The last known fix answers at once; the updates follow as the device moves.
        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { callback?.getUpdatedLocation(it) }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000L, 10f, this)
    }

    override fun onLocationChanged(location: Location) {
        callback?.getUpdatedLocation(location)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onDestroy() {
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        callback = null
        super.onDestroy()
    }
}
