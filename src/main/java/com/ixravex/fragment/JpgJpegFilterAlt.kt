/*
 * Same lowercase .jpg or .jpeg test, but name is declared non-null, so no !! check.
 */
package com.ixravex.fragment

import java.io.File
import java.io.FilenameFilter

object JpgJpegFilterAlt : FilenameFilter {
    override fun accept(file: File?, name: String): Boolean {
        return name.endsWith(".jpg") || name.endsWith(".jpeg")
    }
}
