package com.ixravex.activity

import java.io.File
import java.io.FilenameFilter

//this filter help you to load only jpeg or png files from given directory
object LoadJpgPngFilter : FilenameFilter {

    override fun accept(dir: File?, name: String?): Boolean {
        // Case-sensitive, so "b.PNG" is skipped; a null name throws.
        return name!!.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
    }

}
