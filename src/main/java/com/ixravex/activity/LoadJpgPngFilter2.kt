package com.ixravex.activity

import java.io.File
import java.io.FilenameFilter

object LoadJpgPngFilter2 : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        // Case-sensitive, so "b.PNG" is skipped; a null name throws.
        return name!!.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
    }

}
