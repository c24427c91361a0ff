/*
 * Accepts names ending in lowercase .jpg, .jpeg or .png; the check is case-sensitive.
 */
package com.ixravex.fragment

import java.io.File
import java.io.FilenameFilter

object JpgJpegPngFilter : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        return name!!.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
    }
}
