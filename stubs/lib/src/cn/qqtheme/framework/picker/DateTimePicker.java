// Stand-in for AndroidPicker's DateTimePicker: a bottom dialog with a DatePicker and a 24-hour TimePicker within the given ranges; reports zero-padded strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

public class DateTimePicker {
    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final Activity activity;
    private final Calendar start = Calendar.getInstance(), end = Calendar.getInstance();
    private int startMinutes = 0, endMinutes = 23 * 60 + 59, topLineColor = 0xFFDDDDDD;
    private OnYearMonthDayTimePickListener listener;

    /** timeMode: the app passes 3 (24-hour); this stand-in always shows 24 hours. */
    public DateTimePicker(Activity activity, int timeMode) {
        this.activity = activity;
        end.add(Calendar.YEAR, 10);
    }

    /** month is 1-based. */
    public void setDateRangeStart(int year, int month, int day) { start.set(year, month - 1, day, 0, 0, 0); }

    public void setDateRangeEnd(int year, int month, int day) { end.set(year, month - 1, day, 23, 59, 59); }

    public void setTimeRangeStart(int hour, int minute) { startMinutes = hour * 60 + minute; }

    public void setTimeRangeEnd(int hour, int minute) { endMinutes = hour * 60 + minute; }

    public void setTopLineColor(int color) { topLineColor = color; }

    /** The platform pickers draw their own labels and dividers. */
    public void setLabelTextColor(int color) {}

    /**
     * Ignored as well, where the library uses this colour for the lines between wheel items.
     */
    public void setDividerColor(int color) {}

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) { this.listener = listener; }

    public void show() {
        DatePicker date = new DatePicker(activity);
        date.setMinDate(start.getTimeInMillis());
        if (end.after(start)) date.setMaxDate(end.getTimeInMillis()); // an end already passed leaves no upper bound
        TimePicker time = new TimePicker(activity);
        time.setIs24HourView(true);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        layout.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, 2);
        layout.addView(date);
        layout.addView(time);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout)
                .setPositiveButton("确定", (d, w) -> {
                    // The library limits the hour and minute wheels to the set time range, but
                    // here any time can be picked and is clamped when OK is pressed. For example,
                    // with a range of 08:00–18:00, a picked 20:30 gives m = max(480, min(1080,
                    // 1230)) = 1080, which is reported as "18" and "00".
                    int m = Math.max(startMinutes, Math.min(endMinutes, time.getHour() * 60 + time.getMinute()));
                    if (listener != null) listener.onDateTimePicked(String.valueOf(date.getYear()), two(date.getMonth() + 1),
                            two(date.getDayOfMonth()), two(m / 60), two(m % 60));
                })
                .setNegativeButton("取消", null)
                .show();
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private static String two(int v) { return String.format(Locale.US, "%02d", v); }
}
