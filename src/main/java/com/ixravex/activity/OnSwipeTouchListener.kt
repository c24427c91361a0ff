package com.ixravex.activity

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that reports flings as swipes in four directions. Override the onSwipe functions
 * that matter; a fling shorter than 100 px or slower than 100 px/s is ignored.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val diffX = e2.x - e1.x
            val diffY = e2.y - e1.y
            // The larger movement decides whether the swipe is horizontal or vertical.
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > 100 && abs(velocityX) > 100) {
                    if (diffX > 0) onSwipeRight() else onSwipeLeft()
                    return true
                }
            } else if (abs(diffY) > 100 && abs(velocityY) > 100) {
                if (diffY > 0) onSwipeDown() else onSwipeUp()
                return true
            }
            return false
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returning false keeps the view's own touch handling, such as list scrolling.
        gestureDetector.onTouchEvent(event)
        return false
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}
}
