/*
 * Configures a year-month-day picker with a fixed look and a range from 1 January 1960 to the
 * current server date, and tries to preselect today's device date. The listener is attached before
 * the range is set. show(int,int,int) lets callers preselect another date before the dialog
 * appears.
 */
package refactor.common.baseUi.wheelPicker;

import android.app.Activity;

import cn.qqtheme.framework.picker.DatePicker;

import com.prilavex.peiyin.IShowDubbingApplication;

import java.util.Calendar;

import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZTimeUtils;

public class FZDatePicker extends DatePicker {
    public FZDatePicker(Activity activity, int type, OnYearMonthDayPickListener listener){
        super(activity, type);
        setupPicker(listener);
    }

    private void setupPicker(OnYearMonthDayPickListener mListener) {
        setOnDatePickListener(mListener);

        setRangeStart(1960, 1, 1);

        // The range end comes from server time, not the device clock. Calendar months are
        // zero-based, so a December end date gives MONTH 11 and is passed as 12.
        long wayEndTime = FZTimeUtils.normalizeToMillis(FZTimeUtils.getServerTimeSeconds());
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTimeInMillis(wayEndTime);
        setRangeEnd(calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH) + 1, calendarEnd.get(Calendar.DAY_OF_MONTH));

        try {
            // This preselection uses the device clock. Any exception from setSelectedItem is
            // ignored, so construction still completes with the picker's default selection.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            setSelectedItem(year, month, day);
        } catch (Exception e) {
        }

        setCanceledOnTouchOutside(true);
        setTextSize(15);
        setTopPadding(FZScreenUtils.dp2px(IShowDubbingApplication.getInstance(),10));
        setCycleDisable(false);
        setSubmitTextColor(FZResourceUtils.getColor(2131099738));
        setTextColor(FZResourceUtils.getColor(2131099738));
        setCancelTextColor(FZResourceUtils.getColor(2131099733));
        setTopLineColor(FZResourceUtils.getColor(2131099733));
        setDividerColor(FZResourceUtils.getColor(2131099733));
    }

    /**
     * Preselects the given date, then shows the picker; an exception from the selection is ignored so it
     * still shows.
     */
    public void show(int year, int month, int day) {
        try {
            setSelectedItem(year, month, day);
        } catch (Exception e) {
        }
        show();
    }
}
