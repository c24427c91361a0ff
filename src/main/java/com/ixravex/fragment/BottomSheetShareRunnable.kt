/*
 * Runnable that hands the object URL and the fragment's context to ShareImage.shareImage.
 */
package com.ixravex.fragment

import com.ixravex.utils.ShareImage

class BottomSheetShareRunnable(private val fragment: MyBookCashBookFragment, private val objectUrl: String) : Runnable {
    override fun run() {
        ShareImage.shareImage(objectUrl, fragment.context)
    }
}
