/*
 * Runnable that shares the object URL through ShareImage.shareImage, using the fragment's context.
 */
package com.ixravex.fragment

import com.ixravex.utils.ShareImage

class PopupShareRunnable(private val fragment: MyBookCashBookFragment, private val objectUrl: String) : Runnable {
    override fun run() {
        ShareImage.shareImage(objectUrl, fragment.context)
    }
}
