/*
 * Checks phone and password input by length and pattern. Every check returns false for empty
 * input.
 */
package com.app.lingouu.util

import android.text.TextUtils
import java.util.regex.Pattern

object RegularUtil {
    fun checkPhone(msg: String): Boolean {
        return if (TextUtils.isEmpty(msg)) {
            false
        } else msg.replace(" ", "").length == 11
    }

    fun checkPsd(msg: String): Boolean {
        if (TextUtils.isEmpty(msg)) {
            return false
        } else {
            val inputCount = msg.length
            return inputCount in 6..16
        }
    }

    fun checkRegixPsd(msg: String): Boolean {
        return if (TextUtils.isEmpty(msg)) {
            false
        } else {
            // Needs 6 to 16 non-space characters that are not all letters, all digits or all
            // symbols: "abc123" passes, "abcdef" fails.
            val rgx = Pattern.compile("^(?![A-Za-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{6,16}\$")
            val matcher = rgx.matcher(msg)
            matcher.matches()
        }
    }
}
