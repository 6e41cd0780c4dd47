/*
 * Converts between date strings and Date objects with SimpleDateFormat in the device locale. Parse
 * failures are absorbed instead of thrown, so callers get a string back.
 */
package com.app.lingouu.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    private const val FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss"
    private const val FORMAT_YMDHM = "yyyy-MM-dd HH:mm"
    const val FORMAT_MD = "MM-dd"
    const val FORMAT_HMS = "HH:mm:ss"

    /**
     * "2021-03-05 14:30:00" -> "2021-03-05 14:30"; null or empty gives "".
     */
    fun parseTimeToMin(time: String?): String =
        if (time.isNullOrEmpty()) "" else date2Str(str2Date(time), FORMAT_YMDHM)

    /**
     * Text that does not match the pattern gives the current time.
     */
    fun str2Date(time: String?, pattern: String = FORMAT_YMDHMS): Date =
        try {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            // parse reads only a leading match, so "2021-03-05 14:30:00xyz" still parses.
            SimpleDateFormat(pattern, Locale.getDefault()).parse(time ?: "") ?: Date()
        } catch (e: ParseException) {
            Date()
        }

    fun date2Str(date: Date, format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(date)

    /**
     * A null pattern falls back to the full "yyyy-MM-dd HH:mm:ss" form.
     */
    fun getCurDateStr(pattern: String?): String = date2Str(Date(), pattern ?: FORMAT_YMDHMS)

    /**
     * "20210305143000" (as built by the date-time picker) -> "2021-03-05 14:30:00".
     */
    fun parseTime(time: String): String = date2Str(str2Date(time, "yyyyMMddHHmmss"), FORMAT_YMDHMS)
}
