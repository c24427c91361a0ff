/*
 * Logs each color the picker reports as a hexadecimal string at info level.
 */
package com.ixravex.activity

import android.util.Log

import com.flask.colorpicker.OnColorSelectedListener

internal object ColorSelectedLogger : OnColorSelectedListener {
    override fun onColorSelected(selectedColor: Int) {
        Log.i("onColorSelected: 0x", Integer.toHexString(selectedColor))
    }
}
