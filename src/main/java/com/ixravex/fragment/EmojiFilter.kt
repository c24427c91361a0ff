/*
 * Android InputFilter that rejects an insertion containing certain Unicode character types or type
 * sequences: returning an empty string drops the whole inserted range, and returning null keeps it
 * as typed.
 */
package com.ixravex.fragment

import android.text.InputFilter
import android.text.Spanned

internal object EmojiFilter : InputFilter {
    /*
     * This InputFilter is used to filter emoji's from the input field
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): String? {
        // Only the inserted span start until end is scanned; dest is never read, so text already
        // in the field is not checked again.
        for (index in start until end) {
            when (Character.getType(source[index])) {
                Character.LOWERCASE_LETTER.toInt() -> if (index + 1 < end && Character.getType(source[index + 1]) == Character.NON_SPACING_MARK.toInt()) {
                    return ""
                }
                // A digit is rejected only when it is followed by a non-spacing mark and then an
                // enclosing mark, both inside the span.
                Character.DECIMAL_DIGIT_NUMBER.toInt() -> if (index + 1 < end
                        && index + 2 < end
                        && Character.getType(source[index + 1]) == Character.NON_SPACING_MARK.toInt()
                        && Character.getType(source[index + 2]) == Character.ENCLOSING_MARK.toInt()) {
                    return ""
                }
                // A surrogate or other-symbol char rejects the insertion at once, with no
                // look-ahead.
                Character.SURROGATE.toInt(),
                Character.OTHER_SYMBOL.toInt(),
                42 -> return ""
                Character.OTHER_PUNCTUATION.toInt() -> if (index + 1 < end && Character.getType(source[index + 1]) == Character.NON_SPACING_MARK.toInt()) {
                    return ""
                }
                Character.MATH_SYMBOL.toInt() -> if (index + 1 < end && Character.getType(source[index + 1]) == Character.NON_SPACING_MARK.toInt()) {
                    return ""
                }
            }
        }
        return null
    }
}
