/*
 * Opens a date-and-time wheel picker for a range from today to a fixed end day, with times from
 * 00:00 to 23:30, and passes the chosen value to the caller's listener.
 */
package com.app.lingouu.widget

import android.app.Activity

import cn.qqtheme.framework.picker.DateTimePicker

import java.util.Calendar
import java.util.Date

class WheelPickerUtil {
    companion object {
    //年月日时间选择器
    fun showWheelPicker(activity: Activity, listener: DateTimePicker.OnYearMonthDayTimePickListener) {
        val picker = DateTimePicker(activity, 3)
        val c = Calendar.getInstance()
        c.time = Date()
        // Calendar months start at zero and the picker takes months starting at 1, hence the +1.
        picker.setDateRangeStart(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])
        val end = Calendar.getInstance()
        end.set(2025, Calendar.NOVEMBER, 11)
        // If the end day is already past, the range ends today so it never comes before its start.
        if (end.before(c)) end.time = c.time
        picker.setDateRangeEnd(end[Calendar.YEAR], end[Calendar.MONTH] + 1, end[Calendar.DAY_OF_MONTH])
        picker.setTimeRangeStart(0, 0)
        picker.setTimeRangeEnd(23, 30)
        picker.setTopLineColor(-0x66010000)
        picker.setLabelTextColor(-0x10000)
        picker.setDividerColor(-0x10000)
        picker.setOnDateTimePickListener(listener)
        picker.show()
    }
    }

}
