/*
 * InputFilter that refuses an entire insertion when any character in source between start and end
 * forms one of the category patterns below. Otherwise the text goes in unchanged.
 */
package com.ixravex.fragment

import android.text.InputFilter
import android.text.Spanned

internal object CashTransferEmojiFilter: InputFilter {
    // Returns "" to drop the inserted text when it holds an emoji-like sequence, null to keep it
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): String? {
        // Only the newly inserted range is scanned, and dest and its offsets play no part in the
        // decision.
        for (index in start until end) {
            val type = Character.getType(source!![index])
            
            when (type) {
                Character.LOWERCASE_LETTER.toInt() -> {
                    // A lowercase letter followed by a non-spacing mark, such as a combining
                    // accent, rejects the text.
                    if (index + 1 < end && Character.getType(source[index + 1]) ==
                            Character.NON_SPACING_MARK.toInt()
                    )
                        return ""
                }
                Character.DECIMAL_DIGIT_NUMBER.toInt() -> {
                    // A digit, a non-spacing mark and an enclosing mark in a row rejects it, and
                    // all three must lie before end.
                    if (index + 2 < end && Character.getType(source[index + 1]) == Character.NON_SPACING_MARK.toInt() &&
                            Character.getType(source[index + 2]) == Character.ENCLOSING_MARK.toInt()
                    )
                        return ""
                }
                
                // Punctuation or a math symbol directly followed by a non-spacing mark also
                // rejects it.
                Character.OTHER_PUNCTUATION.toInt(),
                Character.MATH_SYMBOL.toInt() -> {
                    if (index + 1 < end && Character.getType(source[index + 1]) == Character.NON_SPACING_MARK.toInt()
                    )
                        return ""
                }
                
                // These categories reject as soon as one such character appears. Every
                // supplementary character is stored as a surrogate pair, so it lands here.
                Character.SURROGATE.toInt(),
                Character.OTHER_SYMBOL.toInt(),
                42 -> return ""
            }
        }
        
        // Null keeps the source as typed, per the InputFilter contract.
        return null
    }
    
}
