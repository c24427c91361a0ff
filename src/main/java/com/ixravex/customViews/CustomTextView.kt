package com.ixravex.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.SparseArray

import androidx.appcompat.widget.AppCompatTextView

import com.ixravex.R

/**
 * The app's text view: reads the CustomEditText styleable like CustomEditText does and shows the
 * same font asset for every typeface value.
 */
class CustomTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText)
        val typefaceValue = array.getInt(0, 0)
        array.recycle()
        typeface = obtainTypeface(context, typefaceValue)
    }

    companion object {
        // Shared by all instances, keyed by the attribute value
        private val mTypefaces = SparseArray<Typeface>(4)

        internal fun obtainTypeface(context: Context, typefaceValue: Int): Typeface {
            var typeface: Typeface? = mTypefaces.get(typefaceValue)
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.assets, "bahnschrift.ttf")
                mTypefaces.put(typefaceValue, typeface)
            }
            return typeface!!
        }
    }
}
