package com.ixravex.utils

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

/**
 * The day book's pager of days.
 */
class DayBookCustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs)
