/*
 * Accepts names ending in lowercase .jpg or .jpeg; names such as A.JPG are rejected.
 */
package com.ixravex.fragment

import java.io.File
import java.io.FilenameFilter

object JpgJpegFilter : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        return name!!.endsWith(".jpg") || name.endsWith(".jpeg")
    }
}
