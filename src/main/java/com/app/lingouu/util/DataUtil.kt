/*
 * Date helpers built on SimpleDateFormat. They parse a string with a caller-given pattern and
 * reformat it, test timestamps against the current week or the current time, and convert
 * milliseconds to minutes. Each call creates its own formatter. getWeek relies on isThisWeek, and
 * dataModelByMySelfModel joins getWeek with the HH:mm form from getCurrentTime.
 */
package com.app.lingouu.util

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DataUtil {


    /**
     * Returns the two-digit month, a hyphen and the two-digit day, with the spaces from the format
     * strings removed at the end. Empty input returns "", and a parse failure leaves the buffer
     * empty, which also returns "".
     */
    fun getMouth(time: String, format: String): String? {
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(format)) return ""
        val formatter = SimpleDateFormat(format)
        var date: Date?
        val dateString: StringBuffer = StringBuffer()
        try {
            date = formatter.parse(time)
            val month = String.format(" %tm", date)
            dateString.append(month)
            dateString.append("-")
            val day = String.format(" %td", date)
            dateString.append(day)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return dateString.toString().replace(" ", "")
    }

    fun getWeek(time: String, format: String): String? {
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(format)) return ""
        val formatter = SimpleDateFormat(format)
        var date: Date?
        val dateString: StringBuffer = StringBuffer()
        try {
            date = formatter.parse(time)
            // Dates outside the current week come back as month and day with 月 and 日. Dates inside
            // it come back as the locale's weekday name, with 星期 shortened to 周 where the name
            // contains it. A parse failure returns null.
            if (!isThisWeek(date.time)) {
                val month = String.format(" %tm", date)
                dateString
                    .append(month + "月")
                    .append(String.format(" %td", date) + "日")

                return dateString.toString().replace(" ", "")
            } else {
                val week = String.format("%tA", date)
                return week
                    .replace("星期", "周")

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /*判断是否是同一周*/
    fun isThisWeek(millis: Long): Boolean {
        // Weeks start on Monday. The week number of now is read first, then that of millis.
        // The two must also lie less than eight days apart, so other years do not match.
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        val now = calendar.timeInMillis
        val week = calendar[Calendar.WEEK_OF_YEAR]
        calendar.time = Date(millis)
        val i = calendar[Calendar.WEEK_OF_YEAR]
        // A time two days ago in the same week number passes both tests. A date a year back with
        // the same week number fails the eight-day test.
        return i == week && Math.abs(millis - now) < 8L * 24 * 60 * 60 * 1000
    }

    /**
     * The range runs from Monday to Sunday of the current week, from the start of Monday to the
     * end of Sunday.
     */
    fun checkDateInThisWeek(millis: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY

        // 将日期设置为该周的第一天
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        // Setting DAY_OF_WEEK with Monday as the first day keeps the calendar inside the current
        // week. These fields give Monday 00:00:00.000, and the ones below give Sunday 23:59:59.999
        // of that same week.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val startOfWeekMillis = calendar.timeInMillis

        // 将日期设置为该周的最后一天
        calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        val endOfWeekMillis = calendar.timeInMillis

        // 判断时间戳是否在该周范围内
        return millis in startOfWeekMillis..endOfWeekMillis
    }


    fun getCurrentTime(time: String, format: String): String? {
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(format)) return ""
        val formatter = SimpleDateFormat(format)
        var date: Date?
        var dateString: String? = null
        try {
            date = formatter.parse(time)
            // %tR formats the time as 24-hour HH:mm. A parse failure leaves the result null.
            dateString = String.format("%tR", date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return dateString
    }

    /**
     * 获取当前时间
     */
    val currentTime: String
        get() {
            val date = System.currentTimeMillis() //获取当前时间戳
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return format.format(Date(date))
        }

    /**
     * 将时间字符串转换为 MM-dd HH:mm 格式
     */
    fun getCheckAfterTime(time:String): String {
        // The input must match yyyy-MM-dd HH:mm:ss, or parse throws ParseException to the caller.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val parsedDate = dateFormat.parse(time)
        val date = parsedDate.getTime()
        val format = SimpleDateFormat("MM-dd HH:mm")
        return format.format(Date(date))
    }

    /**
     * 将时间戳格式化为 HH:mm:ss
     */
    fun getCurrentTime(date: Long): String {
        val format = SimpleDateFormat("HH:mm:ss")
        return format.format(Date(date))
    }

    /**
     * 获取指定时间戳
     */
    @Throws(ParseException::class)
    fun toTimeStamp(s: String, format: String): String {
        val format1 = SimpleDateFormat(format)
        val date = format1.parse(s)
        // Returns epoch milliseconds as decimal text.
        return date.time.toString()
    }

    fun dataModelByMySelfModel(time: String, format: String): String {
        // If time or format is empty, both parts are "", so the result is a single space.
        return getWeek(time, format) + " " + getCurrentTime(time, format)
    }

    fun timeStampToTimeByInt(aa: Long): Int {
        // aa / 60 is integer division and runs before the float divide; the result is then rounded
        // up. For example, 90000 ms becomes 1500, then 1.5, then 2 minutes, and 0 gives 0.
        val bb: Float = aa / 60 / 1000.0f
        return Math.ceil(bb.toDouble()).toFloat().toInt()
    }

    fun checkOverTheCurrentTime(time: String,format: String)
    : Boolean {
        val timestamp = SimpleDateFormat(format).parse(time).getTime()
        // True only when the parsed time is strictly before now; an equal time returns false.
        if (timestamp < System.currentTimeMillis()) {
            return true
        }
        return false
    }
}
