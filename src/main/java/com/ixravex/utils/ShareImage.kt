package com.ixravex.utils

import android.content.Context
import android.content.Intent

/**
 * Shares the link of an image, as the file lists do from their share buttons.
 */
object ShareImage {
    fun shareImage(url: String, context: Context?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        context?.startActivity(Intent.createChooser(intent, url.substringAfterLast('/')))
    }
}
