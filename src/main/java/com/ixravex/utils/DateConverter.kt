package com.ixravex.utils

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: String?): Date? {
        // A null column value, or the stored text "null", maps back to a null Date.
        return if (value != null && value != "null") Date(value) else null
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): String {

        // Stores the Date in its toString() text form.
        return date.toString()
    }
}
