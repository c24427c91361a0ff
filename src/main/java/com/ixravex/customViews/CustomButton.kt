package com.ixravex.customViews

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.ixravex.R

/**
 * The app's button: same styleable and font asset as CustomEditText and CustomTextView.
 */
class CustomButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText)
        val typefaceValue = array.getInt(0, 0)
        array.recycle()
        typeface = CustomTextView.obtainTypeface(context, typefaceValue)
    }
}
