/*
 * InputFilter that rejects an insertion whole when any character in source between start and end
 * matches one of the character-category patterns below, and otherwise leaves it unchanged.
 */
package com.ixravex.fragment

import android.text.InputFilter
import android.text.Spanned

internal object CashDepositEmojiFilter: InputFilter {
    // Returns "" to drop the inserted text when it holds an emoji-like sequence, null to keep it
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): String? {
        // Only the inserted range is scanned. Each lookahead checks index + 1 or index + 2 against
        // end, so it stays inside that range.
        for (index in start until end) {
            val type = Character.getType(source!![index])
            
            when (type) {
                Character.LOWERCASE_LETTER.toInt() -> {
                    // A lowercase letter followed by a non-spacing mark, such as a combining
                    // accent, rejects the text.
                    if (index + 1 < end && Character.getType(source[index + 1]) == Character.NON_SPACING_MARK.toInt())
                        return ""
                }
                Character.DECIMAL_DIGIT_NUMBER.toInt() -> {
                    // A digit needs two more characters before end: a non-spacing mark and then an
                    // enclosing mark.
                    if (index + 2 < end && Character.getType(source[index + 1]) == Character.NON_SPACING_MARK.toInt() &&
                            Character.getType(source[index + 2]) == Character.ENCLOSING_MARK.toInt()
                    )
                        return ""
                }
                
                Character.OTHER_PUNCTUATION.toInt(),
                Character.MATH_SYMBOL.toInt() -> {
                    // Punctuation or a math symbol directly followed by a non-spacing mark is
                    // rejected the same way.
                    if (index + 1 < end && Character.getType(source[index + 1]) == Character.NON_SPACING_MARK.toInt()
                    )
                        return ""
                }
                
                // These categories reject at once. A supplementary character is stored as a
                // surrogate pair, so it always ends up here.
                Character.SURROGATE.toInt(),
                Character.OTHER_SYMBOL.toInt(),
                42 -> return ""
            }
        }
        
        // No pattern matched, and under the InputFilter contract null keeps the source text as
        // typed.
        return null
    }
    
}
