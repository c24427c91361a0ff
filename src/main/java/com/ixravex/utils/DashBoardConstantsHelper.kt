package com.ixravex.utils

object DashBoardConstantsHelper {
    // Key of the list in a server response
    const val PAGINATION_DATA = "data"
}
