/*
 * Edit text that, in each constructor, reads an integer from its CustomEditText styleable
 * attributes and applies a typeface loaded from a bundled font asset, caching the loaded Typeface
 * per attribute value.
 */
package com.ixravex.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray

import androidx.appcompat.widget.AppCompatEditText

import com.ixravex.R

class CustomEditText : AppCompatEditText {
    /**
     * The cache is held per view instance, so every CustomEditText loads its own Typeface even for
     * the same value; 16 is only the initial capacity.
     */
    private val mTypefaces = SparseArray<Typeface>(16)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setTypeface(context, attrs)
    }

    /**
     * The default style is passed to the superclass, then the typeface is set from the
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        Log.isLoggable("Button", defStyle)
        setTypeface(context, attrs)
    }

    private fun setTypeface(context: Context, attrs: AttributeSet) {

        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText)
        // Reads index 0 of the styleable array and falls back to 0 when the attribute is absent;
        // the array is recycled right after, because it must not be used once returned.
        val typefaceValue = array.getInt(0, 0)
        array.recycle()
        typeface = obtainTypeface(context, typefaceValue)
    }

    // Typefaces are cached per attribute value
    private fun obtainTypeface(context: Context, typefaceValue: Int): Typeface {
        var typeface: Typeface? = mTypefaces.get(typefaceValue)
        if (typeface == null) {
            typeface = createTypeface(context, typefaceValue)
            mTypefaces.put(typefaceValue, typeface)
        }
        return typeface
    }

    private fun createTypeface(context: Context, typefaceValue: Int): Typeface {

        val typefaceAsset: String

        // Every value, including 0 and any unlisted number, resolves to the same asset, so
        // different keys cache separate but identical Typeface objects.
        when (typefaceValue) {
            1 -> typefaceAsset = "bahnschrift.ttf"
            2 -> typefaceAsset = "bahnschrift.ttf"
            3 -> typefaceAsset = "bahnschrift.ttf"
            else -> typefaceAsset = "bahnschrift.ttf"
        }


        return Typeface.createFromAsset(context.assets, typefaceAsset)
    }
}
