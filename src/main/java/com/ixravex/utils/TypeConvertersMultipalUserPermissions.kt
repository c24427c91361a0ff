/*
 * Room converter pair that stores one MultipalUserPermissions object as JSON text and parses it
 * back by its class, with no null handling.
 */
package com.ixravex.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.ixravex.model.MultipalUserPermissions

class TypeConvertersMultipalUserPermissions {

    @TypeConverter
    fun appToString(app: MultipalUserPermissions): String {
        return Gson().toJson(app)
    }

    @TypeConverter
    fun stringToApp(string: String): MultipalUserPermissions {
        return Gson().fromJson(string, MultipalUserPermissions::class.java)
    }
}
