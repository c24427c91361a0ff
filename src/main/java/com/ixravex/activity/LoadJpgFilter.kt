/*
 * Accepts only file names ending in ".jpg" or ".jpeg", compared case-sensitively.
 */
package com.ixravex.activity

import java.io.File
import java.io.FilenameFilter

object LoadJpgFilter : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        return name!!.endsWith(".jpg") || name.endsWith(".jpeg")
    }

}
