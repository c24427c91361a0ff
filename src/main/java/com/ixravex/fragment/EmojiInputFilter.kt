/*
 * InputFilter that checks the Unicode category of each inserted character and rejects the whole
 * insertion by returning an empty string when it meets certain patterns. Those patterns are
 * surrogates, other-symbol characters, type code 42, or some base characters followed by combining
 * marks. If nothing matches, it returns null, which accepts the text unchanged. It keeps no state,
 * so one shared instance can serve any number of fields.
 */
package com.ixravex.fragment

import android.text.InputFilter
import android.text.Spanned

internal object EmojiInputFilter : InputFilter {

    // Rejects the whole input as soon as an emoji-like character sequence is found.
    override fun filter(source: CharSequence, start: Int, end: Int, spanned: Spanned, spannedStart: Int, spannedEnd: Int): String? {
        var type: Int
        for (index in start until end) {
            type = Character.getType(source[index])

            when (type) {
                Character.LOWERCASE_LETTER.toInt() -> {
                    // Example: "e" followed by a combining acute accent, a non-spacing mark, makes
                    // the insertion rejected.
                    if (index + 1 < end && Character.getType(source[index + 1]) == Character.NON_SPACING_MARK.toInt()) {
                        return ""
                    }
                }

                // Any surrogate half is rejected, so every character outside the Basic
                // Multilingual Plane is blocked, not only emoji.
                Character.SURROGATE.toInt(),
                Character.OTHER_SYMBOL.toInt(),
                42 -> return ""

                Character.DECIMAL_DIGIT_NUMBER.toInt() -> {
                    // A digit is rejected only when the next two characters are a non-spacing mark
                    // and then an enclosing mark.
                    if (index + 1 < end && index + 2 < end && Character.getType(source[index + 1]) == Character.NON_SPACING_MARK.toInt() &&
                            Character.getType(source[index + 2]) == Character.ENCLOSING_MARK.toInt()) {
                        return ""
                    }
                }

                Character.OTHER_PUNCTUATION.toInt(),
                Character.MATH_SYMBOL.toInt() -> {
                    if (index + 1 < end && Character.getType(source[index + 1]) == Character.NON_SPACING_MARK.toInt()) {
                        return ""
                    }
                }
            }
        }
        return null
    }
}
