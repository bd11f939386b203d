// Stand-in for DateTimePicker of AndroidPicker (cn.qqtheme.framework 1.5.x): year/month/day and hour/minute wheels
// kept inside the set range; reports the chosen date and time as zero-padded strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DateTimePicker extends WheelPicker {
    public static final int NONE = -1;
    public static final int YEAR_MONTH_DAY = 0;
    /**
     * Any timeMode other than NONE gives the same 0-23 hour wheel in this stub; in AndroidPicker
     * HOUR_12 shows a twelve-hour wheel.
     */
    public static final int HOUR_24 = 3;
    public static final int HOUR_12 = 4;

    public interface OnDateTimePickListener {
    }

    public interface OnYearMonthDayTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    protected final int timeMode;
    private OnDateTimePickListener onDateTimePickListener;
    // Range and selection as {year, month (1-12), day} and {hour, minute}.
    private int[] startDate = {2010, 1, 1};
    private int[] endDate = {2020, 12, 31};
    private int[] startTime = {0, 0};
    private int[] endTime = {23, 59};
    private int[] selected;
    private NumberPicker yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;

    public DateTimePicker(Activity activity, int timeMode) {
        super(activity);
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        selected = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)};
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    public void setDateRangeStart(int startYear, int startMonth, int startDay) {
        startDate = new int[]{startYear, startMonth, startDay};
    }

    public void setDateRangeEnd(int endYear, int endMonth, int endDay) {
        endDate = new int[]{endYear, endMonth, endDay};
    }

    public void setTimeRangeStart(int startHour, int startMinute) {
        startTime = new int[]{startHour, startMinute};
    }

    public void setTimeRangeEnd(int endHour, int endMinute) {
        endTime = new int[]{endHour, endMinute};
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selected = new int[]{year, month, day, hour, minute};
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        yearWheel = addWheel(layout);
        monthWheel = addWheel(layout);
        dayWheel = addWheel(layout);
        if (timeMode != NONE) {
            hourWheel = addWheel(layout);
            minuteWheel = addWheel(layout);
        }
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            readWheels();
            refill();
        };
        yearWheel.setOnValueChangedListener(listener);
        monthWheel.setOnValueChangedListener(listener);
        dayWheel.setOnValueChangedListener(listener);
        if (hourWheel != null) {
            hourWheel.setOnValueChangedListener(listener);
        }
        refill();
        return layout;
    }

    private NumberPicker addWheel(LinearLayout layout) {
        NumberPicker wheel = makeWheel();
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void readWheels() {
        selected[0] = valueOf(yearWheel);
        selected[1] = valueOf(monthWheel);
        selected[2] = valueOf(dayWheel);
        if (hourWheel != null) {
            selected[3] = valueOf(hourWheel);
            selected[4] = valueOf(minuteWheel);
        }
    }

    private static int valueOf(NumberPicker wheel) {
        return Integer.parseInt(wheel.getDisplayedValues()[wheel.getValue()]);
    }

    // Fills the wheels from the range, keeping the selection inside it.
    private void refill() {
        selected[0] = clamp(selected[0], startDate[0], endDate[0]);
        fill(yearWheel, range(startDate[0], endDate[0]), selected[0] - startDate[0]);
        int firstMonth = firstMonth();
        int lastMonth = selected[0] == endDate[0] ? endDate[1] : 12;
        selected[1] = clamp(selected[1], firstMonth, lastMonth);
        fill(monthWheel, range(firstMonth, lastMonth), selected[1] - firstMonth);
        int firstDay = firstDay();
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(selected[0], selected[1] - 1, 1);
        int lastDay = selected[0] == endDate[0] && selected[1] == endDate[1] ? endDate[2] : month.getActualMaximum(Calendar.DAY_OF_MONTH);
        selected[2] = clamp(selected[2], firstDay, lastDay);
        fill(dayWheel, range(firstDay, lastDay), selected[2] - firstDay);
        if (hourWheel != null) {
            selected[3] = clamp(selected[3], startTime[0], endTime[0]);
            fill(hourWheel, range(startTime[0], endTime[0]), selected[3] - startTime[0]);
            int firstMinute = firstMinute();
            int lastMinute = selected[3] == endTime[0] ? endTime[1] : 59;
            selected[4] = clamp(selected[4], firstMinute, lastMinute);
            fill(minuteWheel, range(firstMinute, lastMinute), selected[4] - firstMinute);
        }
    }

    private int firstMonth() {
        return selected[0] == startDate[0] ? startDate[1] : 1;
    }

    private int firstMinute() {
        return selected[3] == startTime[0] ? startTime[1] : 0;
    }

    private int firstDay() {
        return selected[0] == startDate[0] && selected[1] == startDate[1] ? startDate[2] : 1;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }

    private static String[] range(int from, int to) {
        String[] items = new String[Math.max(1, to - from + 1)];
        for (int i = 0; i < items.length; i++) {
            items[i] = fillZero(from + i);
        }
        return items;
    }

    protected static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    @Override
    protected void onSubmit() {
        readWheels();
        if (onDateTimePickListener instanceof OnYearMonthDayTimePickListener) {
            ((OnYearMonthDayTimePickListener) onDateTimePickListener).onDateTimePicked(String.valueOf(selected[0]),
                    fillZero(selected[1]), fillZero(selected[2]), fillZero(selected[3]), fillZero(selected[4]));
        }
    }

    protected int[] getSelected() {
        return selected;
    }
}
