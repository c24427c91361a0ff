/*
 * Glide bitmap target for the popup-menu path. Once loading finishes, it passes the list position
 * and the bitmap's width and height to the fragment's opendataInfileDialog.
 */
package com.ixravex.fragment

import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class PopupImageTarget(private val fragment: MyBookCashBookFragment, private val position: Int) : SimpleTarget<Bitmap>() {
    private var width = 0
    private var height = 0
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        width = resource.width
        height = resource.height
        fragment.opendataInfileDialog(position, width, height)
    }
}
