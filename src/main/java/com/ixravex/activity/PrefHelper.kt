package com.ixravex.activity

import android.content.Context

/**
 * One instance for the application; isOnline tells whether a network connection is up.
 */
class PrefHelper private constructor(private val context: Context) {

    fun isOnline(): Boolean = Connectivity.isNetworkAvailable(context)

    companion object {
        private var instance: PrefHelper? = null

        fun getInstance(context: Context): PrefHelper? {
            if (instance == null) instance = PrefHelper(context.applicationContext)
            return instance
        }
    }
}
