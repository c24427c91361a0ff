/*
 * ViewPager whose swiping can be switched off. With swipeEnabled false it neither handles nor
 * intercepts touches, so those events are left to child views.
 */
package com.ixravex.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) :
        ViewPager(context, attrs) {
    var enabled: Boolean = false
        private set

    // Whether the pager reacts to touch (swiping between pages)
    var swipeEnabled: Boolean = enabled

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (this.swipeEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (this.swipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.swipeEnabled = enabled
    }

    /**
     * Initializers run in declaration order, so swipeEnabled starts as false, copied from enabled,
     * and is then set to true. A new pager therefore swipes until setPagingEnabled(false) is
     * called.
     */
    init {
        this.swipeEnabled = true
    }
}
