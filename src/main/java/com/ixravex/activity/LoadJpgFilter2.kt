/*
 * Applies the same case-sensitive ".jpg" or ".jpeg" suffix test as LoadJpgFilter.
 */
package com.ixravex.activity

import java.io.File
import java.io.FilenameFilter

object LoadJpgFilter2 : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {

        return name!!.endsWith(".jpg") || name.endsWith(".jpeg")
    }
}
