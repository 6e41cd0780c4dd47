/*
 * Formats numbers through a DecimalFormat pattern that is built again on each call.
 */
package com.app.lingouu.util

import java.text.DecimalFormat

object DecimalFormatUtil {
    /**
     * format("0.##", 12.50) -> "12.5"; null formats as 0.
     */
    fun format(pattern: String, value: Number?): String = DecimalFormat(pattern).format(value ?: 0)
}
