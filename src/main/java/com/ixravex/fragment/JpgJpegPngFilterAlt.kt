/*
 * Same case-sensitive .jpg, .jpeg or .png test, with name declared non-null instead of checked
 * with !!.
 */
package com.ixravex.fragment

import java.io.File
import java.io.FilenameFilter

object JpgJpegPngFilterAlt : FilenameFilter {
    override fun accept(file: File?, name: String): Boolean {
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
    }
}
