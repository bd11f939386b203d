/*
 * Configures a date-and-time picker with a fixed text size, zero line spacing and fixed colours.
 * Callers can preselect either now or any epoch-millisecond timestamp, which is converted to local
 * calendar fields.
 */
package refactor.common.baseUi.wheelPicker;

import android.app.Activity;

import cn.qqtheme.framework.picker.DateTimePicker;

import java.util.Calendar;

import refactor.common.utils.FZResourceUtils;

public class FZDateTimePicker extends DateTimePicker{
    public FZDateTimePicker(Activity activity, int type, OnYearMonthDayTimePickListener listener) {
        super(activity, type);
        setupPicker(listener);
    }

    /**
     * Takes the abstract adapter so callers get its parsed-timestamp hooks; both constructors run
     * the same setup.
     */
    public FZDateTimePicker(Activity activity, int type, AbsTimePickerListener listener) {
        super(activity, type);
        setupPicker(listener);
    }

    private void setupPicker(OnYearMonthDayTimePickListener listener) {
        setOnDateTimePickListener(listener);
        setLineSpaceMultiplier(0.0f);
        setTextSize(15);
        setSubmitTextColor(FZResourceUtils.getColor(2131099738));
        setTextColor(FZResourceUtils.getColor(2131099738));
        setCancelTextColor(FZResourceUtils.getColor(2131099733));
        setTopLineColor(FZResourceUtils.getColor(2131099733));
        setDividerColor(FZResourceUtils.getColor(2131099733));
    }

    public void selectNow() {
        long curTime = System.currentTimeMillis();
        selectTime(curTime);
    }

    public void selectTime(long timeStamp){
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeStamp);
        int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, so a March timestamp yields 2 and is passed as 3.
        // HOUR_OF_DAY below gives 0 to 23, not a 12-hour value.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        setSelectedItem(year, month, day, hour, minute);
    }
}
