// Stand-in for DatePicker of AndroidPicker (cn.qqtheme.framework 1.5.x): year/month/day wheels kept inside the set
// range; reports the chosen date as zero-padded strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class DatePicker extends DateTimePicker {

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private OnDatePickListener onDatePickListener;

    public DatePicker(Activity activity, int mode) {
        // The mode argument is ignored in this stub, which always shows year, month and day
        // wheels; in AndroidPicker the mode picks the date wheels shown.
        super(activity, NONE);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        setDateRangeStart(startYear, startMonth, startDay);
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        setDateRangeEnd(endYear, endMonth, endDay);
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelectedItem(year, month, day, 0, 0);
    }

    @Override
    protected void onSubmit() {
        super.onSubmit();
        int[] selected = getSelected();
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(String.valueOf(selected[0]),
                    fillZero(selected[1]), fillZero(selected[2]));
        }
    }
}
