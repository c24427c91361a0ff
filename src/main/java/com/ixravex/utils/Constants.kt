package com.ixravex.utils

import android.os.Environment

/**
 * Keys, menu ids, folders and screen flags shared across the app.
 */
object Constants {
    // Ids of the app's own menu rows, next to the server's 504-516 (sync, scanner, aliases,
    // profile, Enin, my local, cloud, share)
    const val MY_BOOKS = 509
    const val HELP_MENU = 510
    const val MY_FOLDER = 511
    const val APP_HELP_MENU = 512
    const val APP_MY_PROFILE = 517

    // Intent extra / argument keys
    const val SCAN_PATH = "SCAN_PATH"
    const val PATH = "PATH"

    // Name of the scan-folder entry in the local file list (the root folder "BRE/MyScan" by default)
    const val MY_SCAN = "MyScan"

    // Folder of the pictures taken or picked for entries
    val FILE_PATH: String
        get() = Environment.getExternalStorageDirectory().toString() + "/BRE"

    // Folder of the scanned documents
    val MY_SCAN_FILE_PATH: String
        get() = Environment.getExternalStorageDirectory().toString() + "/BRE/MyScan"

    // Screen-to-screen flags
    var IS_VIEW = false
    var ADD_FORMS = false
    var FROM_DAY_CASHBOOK = false
    var FROM_HELP = false
    var FROM_BRANCH_DETAIL = false
    var CASH_BOOK_FROM_ONCE = false
}
