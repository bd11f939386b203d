/*
 * A bottom-anchored dialog that picks either one string from a list or a date and time between a
 * minimum and a maximum. The time picker uses five linked wheels for year, month, day, hour and
 * minute. A time-mode caller must call showTimeRange, which clamps the start time, records the
 * bounds and selection, and rebuilds every wheel. Whenever a wheel changes, onChanged recomputes
 * that level's selected value and rebuilds all finer wheels through updateWheelsFrom, so each
 * wheel's range fits the coarser choices. Each wheel's range is narrowed only at the bounding
 * ends. Pressing OK dismisses the dialog and reports the index and string, or the chosen time in
 * milliseconds, to OnSelectListener.
 */
package refactor.business.contest.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import java.util.Calendar;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import refactor.common.utils.FZResourceUtils;
import refactor.thirdParty.AppLog;

/**
 * 波轮选择器
 */
public class FZWheelSelectDialog implements OnWheelChangedListener {
    /**
     * Update levels for updateWheelsFrom, ordered from coarsest to finest. A level rebuilds itself
     * and every level after it.
     */
    public static final int TYPE_YEAR = 0;
    public static final int TYPE_MOTH = 1;
    public static final int TYPE_DAY = 2;
    public static final int TYPE_HOURS = 3;
    public static final int TYPE_MINUTE = 4;

    private Activity activity;
    private OnSelectListener listener;
    private Dialog dialog;
    private int mode;
    /**
     * The strings shown by the single-choice wheel. Only the items constructor fills them, and
     * onClick indexes into them in mode 2.
     */
    String[] items;

    @Bind(R.id.layoutTimeSel)
    LinearLayout layoutTimeSel;
    @Bind(R.id.wheelYear)
    WheelView wheelYear;
    @Bind(R.id.wheelMonth)
    WheelView wheelMonth;
    @Bind(R.id.wheelDay)
    WheelView wheelDay;
    @Bind(R.id.wheelHours)
    WheelView wheelHours;
    @Bind(R.id.wheelMinute)
    WheelView wheelMinute;

    @Bind(R.id.layoutSingleSel)
    LinearLayout layoutSingleSel;
    @Bind(R.id.wheelSingle)
    WheelView wheelSingle;
    @Bind(R.id.textTitle)
    TextView textTitle;

    /**
     * Value of each wheel's item 0. A wheel index plus its base gives the absolute field, with
     * months counted 0 to 11 as in Calendar. The update methods reset these to the minimum or to
     * the field's lowest value.
     */
    private int baseYear = 0, baseMonth = 0, baseDay = 0, baseHour = 0, baseMinute = 0;//起始时间
    private int maxYear = 0, maxMonth = 0, maxDay = 0, maxHour = 0, maxMinute = 0;//最大时间
    private int minYear = 0, minMonth = 0, minDay = 0, minHour = 0, minMinute = 0;//最小时间

    /**
     * Between updates these hold absolute Calendar values. Inside each updateX method the field
     * briefly holds a wheel index, then getSelectedX turns it back into an absolute value.
     */
    private int selectedYear = 0, selectedMonth = 0, selectedDay = 0, selectedHour = 0, selectedMinute = 0;//当前选中时间

    /**
     * Passed as the text size of both adapters.
     */
    private int visibleItemCount = 20;
    /**
     * Created by setMinAndMaxTime. updateDay reads minCalendar's month length, so showTimeRange
     * must come before any wheel update.
     */
    private Calendar minCalendar, maxCalendar;

    private boolean debugLog = true;

    /**
     * Any mode other than 2 builds the time wheels.
     */
    public FZWheelSelectDialog(Activity activity, int mode, OnSelectListener listener) {
        init(activity, mode, null, listener);
    }

    public FZWheelSelectDialog(Activity activity, String[] items, OnSelectListener listener) {
        // mode 2 shows the single choice wheel
        init(activity, 2, items, listener);
    }

    private void init(Activity activity, int mode, String[] items, OnSelectListener listener) {
        this.activity = activity;
        this.mode = mode;
        this.items = items;
        this.listener = listener;

        // Window animation, bottom gravity and outside-touch cancel are set before content is
        // added, so they apply at the first show.
        dialog = new Dialog(activity, R.style.MyDialogStyle);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);

        FrameLayout layout = new FrameLayout(activity);
        // The wrapping FrameLayout dismisses the dialog when its own area outside the wheel panel
        // is tapped.
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

            }
        });


        View wheelView = LayoutInflater.from(activity).inflate(R.layout.fz_view_wheel_select, null);
        // Fields must be bound here, before initSingleWheel or initTimeWheels, because both use
        // the bound views.
        ButterKnife.bind(this, wheelView);
        layout.addView(wheelView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The content width is forced to the full screen width in pixels so the bottom panel spans
        // the display.
        dialog.setContentView(layout, new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (this.mode == 2)
            initSingleWheel();
        else
            initTimeWheels();
    }

    private void initSingleWheel() {
        layoutSingleSel.setVisibility(View.VISIBLE);
        // Only this wheel gets an adapter in single mode. The time wheels get theirs later, from
        // the update methods.
        wheelSingle.setViewAdapter(new StringWheelAdapter(activity, items));
        wheelSingle.addChangingListener(this);
    }

    private void initTimeWheels() {
        // Wheels are only shown and subscribed here. They stay without ranges until showTimeRange
        // runs updateWheelsFrom.
        layoutTimeSel.setVisibility(View.VISIBLE);
        initYearWheel();
        initMonthWheel();
        initDayWheel();
        initHoursWheel();
        initMinuteWheel();
    }

    private void initYearWheel() {
        wheelYear.setVisibility(View.VISIBLE);
        wheelYear.addChangingListener(this);
    }

    private void initMonthWheel() {
        wheelMonth.setVisibility(View.VISIBLE);
        wheelMonth.addChangingListener(this);
    }

    private void initDayWheel() {
        wheelDay.setVisibility(View.VISIBLE);
        wheelDay.addChangingListener(this);
    }

    private void initHoursWheel() {
        wheelHours.setVisibility(View.VISIBLE);
        wheelHours.addChangingListener(this);

    }

    private void initMinuteWheel() {
        wheelMinute.setVisibility(View.VISIBLE);
        wheelMinute.addChangingListener(this);
    }

    /**
     * 记录所有选中的值
     */
    private void setCurrentTime(long timeInMillis) {
        // Converts the clamped start time into absolute selected fields using the default time
        // zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);

        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectedMinute = calendar.get(Calendar.MINUTE);

        if (debugLog)
            AppLog.debug(getClass().getSimpleName(), "initCurTime: " + selectedYear + ";" + selectedMonth + ";" + selectedDay + ";"
                    + selectedHour + ";" + selectedMinute);
    }

    /**
     * 更新年
     */
    private void updateYear() {
        AppLog.debug(getClass().getSimpleName(), "updateYear: " + baseYear + ";" + maxYear);
        // The year wheel always covers the full span from baseYear to maxYear. For example, 2020
        // to 2022 gives three items.
        wheelYear.setViewAdapter(new FormattedNumericAdapter(activity, baseYear, maxYear, false,
                FZResourceUtils.getString(R.string.text_year)));
        // An absolute year becomes an index. For example, 2021 with baseYear 2020 gives item 1.
        wheelYear.setCurrentItem(selectedYear - baseYear);
    }

    /**
     * 更新月
     */
    private void updateMonth() {
        // Only the first allowed year starts at minMonth. For example, with a minimum of March
        // 2020 (minMonth 2) and a later maximum year, the labels are 3 to 12.
        if (isYearFirst()) {
            baseMonth = minMonth;

            // The adapter's second argument is the last label, not a count. In a single-year range
            // ending in May (maxMonth 4) it is 5, so the labels run 3 to 5.
            int length = maxYear - minYear == 0 ? maxMonth + 1 : 12;
            wheelMonth.setViewAdapter(new FormattedNumericAdapter(activity, baseMonth + 1, length, false,
                    FZResourceUtils.getString(R.string.text_month)));
            // A stored month at or before the first allowed month snaps to item 0. Otherwise it
            // becomes an offset. For example, July (6) minus March (2) gives item 4, labelled 7.
            if (baseMonth >= selectedMonth)
                selectedMonth = 0;
            else
                selectedMonth = Math.min(selectedMonth - baseMonth, Calendar.DECEMBER);
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "updateMonth-frist: " + baseMonth + ";" + selectedMonth + ";"
                        + Calendar.DECEMBER);

        } else if (isYearLast()) {
            // In the last year, months start at January and end at maxMonth. The absolute month is
            // itself the index, capped at maxMonth.
            baseMonth = 0;
            wheelMonth.setViewAdapter(new FormattedNumericAdapter(activity, 1, maxMonth + 1, false,
                    FZResourceUtils.getString(R.string.text_month)));
            selectedMonth = Math.min(selectedMonth, maxMonth);
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "updateMonth-last: " + baseMonth + ";" + selectedMonth + ";"
                        + maxMonth);

        } else {
            baseMonth = 0;
            wheelMonth.setViewAdapter(new FormattedNumericAdapter(activity, 1, Calendar.DECEMBER + 1,
                    false, FZResourceUtils.getString(R.string.text_month)));
            selectedMonth = Math.min(selectedMonth, Calendar.DECEMBER);
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "updateMonth-normal: " + baseMonth + ";" + selectedMonth
                        + ";" + Calendar.DECEMBER);
        }

        // Sets the wheel from the computed index, then stores the absolute month again so finer
        // wheels read an absolute value.
        wheelMonth.setCurrentItem(selectedMonth);
        selectedMonth = getSelectedMonth();
    }

    /**
     * 更新日
     */
    private void updateDay() {
        if (isMonthFirst()) {
            baseDay = minDay;
            // On the first allowed month the wheel starts at minDay. It ends at maxDay when the
            // minimum and maximum share a month, and otherwise at the length of the minimum's
            // month.
            int maxDays = minCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int length = maxYear == minYear && maxMonth == minMonth ? maxDay : maxDays;
            wheelDay.setViewAdapter(new FormattedNumericAdapter(activity, baseDay, length,
                    false, FZResourceUtils.getString(R.string.text_day)));
            // Same snap-or-offset rule as months. For example, minDay 15 and a stored day 20 give
            // item 5.
            if (baseDay >= selectedDay)
                selectedDay = 0;
            else
                selectedDay = Math.min(selectedDay - baseDay, maxDays - 1);
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "updateDay-frist: " + baseDay + ";" + selectedDay + ";"
                        + maxDays);
        } else if (isMonthLast()) {
            baseDay = 1;
            wheelDay.setViewAdapter(new FormattedNumericAdapter(activity, baseDay, maxDay, false,
                    FZResourceUtils.getString(R.string.text_day)));
            // Outside the first month, days start at 1, so a day-of-month minus 1 is its index. It
            // is capped at the month's last item. For example, day 31 moved into a 30-day month
            // gives item 29, which is day 30.
            selectedDay = Math.min(selectedDay - 1, maxDay - 1);
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "updateDay-last: " + baseDay + ";" + selectedDay + ";"
                        + maxDay);
        } else {
            baseDay = 1;
            // Uses the month just chosen on the wheels, so February shows 28 or 29 days according
            // to the selected year.
            int maxDays = getMonthCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
            wheelDay.setViewAdapter(new FormattedNumericAdapter(activity, baseDay, maxDays, false,
                    FZResourceUtils.getString(R.string.text_day)));

            selectedDay = Math.min(selectedDay - 1, maxDays - 1);
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "updateDay-normal: " + baseDay + ";" + selectedDay + ";"
                        + maxDays);
        }

        wheelDay.setCurrentItem(selectedDay);
        selectedDay = getSelectedDay();
    }

    /**
     * 更新时
     */
    private void updateHours() {

        if (isDayFirst()) {
            // On the first allowed day, hours start at minHour. They end at maxHour only when that
            // day is also the last allowed day.
            baseHour = minHour;
            // Passed as the adapter's maximum label, so the wheel ends at maxHour on the last
            // allowed day and at hour 23 otherwise.
            int length = isDayLast() ? maxHour : 23;
            wheelHours.setViewAdapter(new FormattedNumericAdapter(activity, baseHour, length, false,
                    FZResourceUtils.getString(R.string.text_hours)));
            // A stored hour at or before minHour snaps to item 0. For example, minHour 10 and hour
            // 14 give item 4.
            if (baseHour >= selectedHour)
                selectedHour = 0;
            else
                selectedHour = Math.min(selectedHour - baseHour, 23);
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "updateHours-frist: " + baseHour + ";" + selectedHour + ";"
                        + 23);

        } else if (isDayLast()) {
            baseHour = 0;
            // On the last allowed day the wheel covers hours 0 through maxHour, so the hour is
            // itself the index.
            wheelHours.setViewAdapter(new FormattedNumericAdapter(activity, baseHour, maxHour, false,
                    FZResourceUtils.getString(R.string.text_hours)));
            selectedHour = Math.min(selectedHour, maxHour);
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "updateHours-last: " + baseHour + ";" + selectedHour + ";"
                        + maxHour);

        } else {
            baseHour = 0;
            wheelHours.setViewAdapter(new FormattedNumericAdapter(activity, baseHour, 23, false, FZResourceUtils.getString(R.string.text_hours)));
            selectedHour = Math.min(selectedHour, 23);
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "updateHours-normal: " + baseHour + ";" + selectedHour + ";"
                        + 23);
        }

        wheelHours.setCurrentItem(selectedHour);
        selectedHour = getSelectedHour();
    }

    /**
     * 更新分
     */
    private void updateMinute() {

        if (isHourFirst()) {
            // The first allowed hour starts at minMinute. If that hour is also the last allowed
            // one, the wheel ends at maxMinute.
            baseMinute = minMinute;
            wheelMinute.setViewAdapter(new FormattedNumericAdapter(activity, baseMinute, isHourLast() ? maxMinute : 59, false,
                    FZResourceUtils.getString(R.string.text_minute)));
            // For example, minMinute 20 and a stored minute 45 give item 25. A minute at or below
            // 20 gives item 0.
            if (baseMinute >= selectedMinute)
                selectedMinute = 0;
            else
                selectedMinute = Math.min(selectedMinute - baseMinute, 59);
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "updateMinute-frist: " + baseMinute + ";" + selectedMinute
                        + ";" + 59);
        } else if (isHourLast()) {
            baseMinute = 0;
            wheelMinute.setViewAdapter(new FormattedNumericAdapter(activity, baseMinute, maxMinute, false,
                    FZResourceUtils.getString(R.string.text_minute)));
            selectedMinute = Math.min(selectedMinute, maxMinute);
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "updateMinute-last: " + baseMinute + ";" + selectedMinute
                        + ";" + maxMinute);

        } else {
            baseMinute = 0;
            wheelMinute.setViewAdapter(new FormattedNumericAdapter(activity, baseMinute, 59, false,
                    FZResourceUtils.getString(R.string.text_minute)));
            selectedMinute = Math.min(selectedMinute, 59);
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "updateMinute-normal: " + baseMinute + ";" + selectedMinute
                        + ";" + 59);
        }
        // Restores the absolute minute, which getSelectedCalendar and later updates rely on.
        wheelMinute.setCurrentItem(selectedMinute);
        selectedMinute = getSelectedMinute();
    }

    public void setMinAndMaxTime(long minTimeInMillis, long maxTimeInMillis) {
        // Both bounds use the default time zone and locale, matching setCurrentTime.
        minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(minTimeInMillis);
        maxCalendar = Calendar.getInstance();
        maxCalendar.setTimeInMillis(maxTimeInMillis);

        // Every base starts at the minimum. The update methods later reset the month, day, hour
        // and minute bases to the lower limit of each wheel.
        baseYear = minCalendar.get(Calendar.YEAR);
        baseMonth = minCalendar.get(Calendar.MONTH);
        baseDay = minCalendar.get(Calendar.DAY_OF_MONTH);
        baseHour = minCalendar.get(Calendar.HOUR_OF_DAY);
        baseMinute = minCalendar.get(Calendar.MINUTE);

        minYear = minCalendar.get(Calendar.YEAR);
        minMonth = minCalendar.get(Calendar.MONTH);
        minDay = minCalendar.get(Calendar.DAY_OF_MONTH);
        minHour = minCalendar.get(Calendar.HOUR_OF_DAY);
        minMinute = minCalendar.get(Calendar.MINUTE);

        maxYear = maxCalendar.get(Calendar.YEAR);
        maxMonth = maxCalendar.get(Calendar.MONTH);
        maxDay = maxCalendar.get(Calendar.DAY_OF_MONTH);
        maxHour = maxCalendar.get(Calendar.HOUR_OF_DAY);
        maxMinute = maxCalendar.get(Calendar.MINUTE);

        if (debugLog)
            AppLog.debug(getClass().getSimpleName(), "setMiniAndMaxTimeMillis: " + minYear + ";" + minMonth
                    + ";" + minDay + ";" + minHour + ";" + minMinute + ";" + maxYear + ";" + maxMonth
                    + ";" + maxDay + ";" + maxHour + ";" + maxMinute);
    }

    /**
     * Each level runs only if the given type is that level or a coarser one, always in
     * year-to-minute order. The order matters because each update reads the coarser wheels'
     * current items through the isFirst and isLast checks. For example, TYPE_DAY runs updateDay,
     * updateHours and updateMinute.
     */
    private void updateWheelsFrom(int type) {
        if (type == TYPE_YEAR) {
            updateYear();
        }
        if (type == TYPE_YEAR || type == TYPE_MOTH) {
            updateMonth();
        }

        if (type == TYPE_YEAR || type == TYPE_MOTH || type == TYPE_DAY) {
            updateDay();
        }

        if (type == TYPE_YEAR || type == TYPE_MOTH || type == TYPE_DAY || type == TYPE_HOURS) {
            updateHours();
        }

        if (type == TYPE_YEAR || type == TYPE_MOTH || type == TYPE_DAY || type == TYPE_HOURS || type == TYPE_MINUTE) {
            updateMinute();
        }
    }

    public void showTimeRange(long currentTimeInMillis, long minimumTimeInMillis, long maxumumTimeInMillis) {
        // Clamps the start time into the range, so a start before the minimum opens at the
        // minimum.
        if (currentTimeInMillis < minimumTimeInMillis)
            currentTimeInMillis = minimumTimeInMillis;
        else if (currentTimeInMillis > maxumumTimeInMillis)
            currentTimeInMillis = maxumumTimeInMillis;
        // Bounds must be set before the selection and before the wheels rebuild, because the
        // update methods read the base, min and max fields and minCalendar.
        setMinAndMaxTime(minimumTimeInMillis, maxumumTimeInMillis);
        setCurrentTime(currentTimeInMillis);
        updateWheelsFrom(TYPE_YEAR);
        dialog.show();
    }

    public void showSingleItem(int selectedIndex) {
        // The index is passed to the wheel unchanged. It is expected to lie within items.
        wheelSingle.setCurrentItem(selectedIndex);
        dialog.show();

    }

    public void setTitle(String title) {
        // A null title leaves the layout's existing text in place.
        if (title != null)
            textTitle.setText(title);
    }

    @OnClick(R.id.textOK)
    public void onClick(View view) {
        // Dismisses before notifying, so the listener sees a closed dialog.
        dialog.dismiss();
        if (listener != null) {
            // The single-choice result reads the wheel's current item. The time result is built
            // from all five wheels.
            if (mode == 2)
                listener.onSingleSelected(this, wheelSingle.getCurrentItem(), items[wheelSingle.getCurrentItem()]);
            else
                listener.onTimeSelected(this, getSelectedCalendar().getTimeInMillis());
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        if (wheel == wheelYear) {

            // Only the year is recomputed here. Months and finer fields are refitted by the
            // TYPE_MOTH update.
            selectedYear = getSelectedYear();
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "onChanged-year:" + selectedYear);

            // The year wheel's own range does not change, so rebuilding starts at the month level.
            updateWheelsFrom(TYPE_MOTH);
        } else if (wheel == wheelMonth) {

            selectedMonth = getSelectedMonth();
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "onChanged-month:" + selectedMonth);

            updateWheelsFrom(TYPE_DAY);
        } else if (wheel == wheelDay) {

            selectedDay = getSelectedDay();
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "onChanged-day:" + selectedDay);

            updateWheelsFrom(TYPE_HOURS);
        } else if (wheel == wheelHours) {

            selectedHour = getSelectedHour();
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "onChanged-hours:" + selectedHour);

            updateWheelsFrom(TYPE_MINUTE);
        } else {

            selectedMinute = getSelectedMinute();
            if (debugLog)
                AppLog.debug(getClass().getSimpleName(), "onChanged-minute:" + selectedMinute);

            // The minute wheel is rebuilt at the same level so its stored value stays absolute.
            updateWheelsFrom(TYPE_MINUTE);
        }
    }

    private boolean isYearFirst() {
        return wheelYear.getCurrentItem() == 0;
    }

    private boolean isYearLast() {
        // The index of the last year equals the span of years, because the year wheel starts at
        // minYear. For example, 2020 to 2022 puts the last year at index 2.
        return maxYear - minYear == wheelYear.getCurrentItem();
    }

    /**
     * Each isFirst check requires every coarser wheel to be on its first item too, because only
     * then does a wheel start above its lowest value.
     */
    private boolean isMonthFirst() {
        return isYearFirst() && wheelMonth.getCurrentItem() == 0;
    }

    private boolean isMonthLast() {
        // Checks the month index against maxMonth minus baseMonth. In the last year baseMonth is 0
        // unless that year is also the first.
        return isYearLast() && maxMonth - baseMonth == wheelMonth.getCurrentItem();
    }

    private boolean isDayFirst() {
        return isYearFirst() && isMonthFirst() && wheelDay.getCurrentItem() == 0;
    }

    private boolean isDayLast() {
        // Compares against the plain day index, as isMonthLast and isHourLast do.
        return isYearLast() && isMonthLast() && maxDay - baseDay == wheelDay.getCurrentItem();
    }

    private boolean isHourFirst() {
        return isYearFirst() && isMonthFirst() && isDayFirst() && wheelHours.getCurrentItem() == 0;
    }

    private boolean isHourLast() {
        return isYearLast() && isMonthLast() && isDayLast() && maxHour - baseHour == wheelHours.getCurrentItem();
    }

    private int getSelectedYear() {
        // The getters add each wheel's base to its index. They are correct only after the matching
        // updateX method has set that base.
        return baseYear + wheelYear.getCurrentItem();
    }

    private int getSelectedMonth() {
        return baseMonth + wheelMonth.getCurrentItem();
    }

    private int getSelectedDay() {
        return baseDay + wheelDay.getCurrentItem();
    }

    private int getSelectedHour() {
        return baseHour + wheelHours.getCurrentItem();
    }

    private int getSelectedMinute() {
        return baseMinute + wheelMinute.getCurrentItem();
    }

    private Calendar getYearCalendar() {
        // Starts from the current moment, so fields that are not set below, such as seconds and
        // milliseconds, come from the present time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, getSelectedYear());
        return calendar;
    }

    private Calendar getMonthCalendar() {
        Calendar calendar = getYearCalendar();
        // Day 1 is set before the month so a current day such as the 31st cannot roll the date
        // into the next month under lenient Calendar rules.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, getSelectedMonth());
        return calendar;
    }

    private Calendar getDayCalendar() {
        Calendar calendar = getMonthCalendar();
        calendar.set(Calendar.DAY_OF_MONTH, getSelectedDay());
        return calendar;
    }

    private Calendar getHourCalendar() {
        Calendar calendar = getDayCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, getSelectedHour());
        return calendar;
    }

    /**
     * Builds the final time field by field from the wheels. Seconds and milliseconds come from the
     * time of the call.
     */
    private Calendar getSelectedCalendar() {
        Calendar calendar = getHourCalendar();
        calendar.set(Calendar.MINUTE, getSelectedMinute());
        return calendar;
    }

    /**
     * onTimeSelected receives epoch milliseconds. onSingleSelected receives the chosen index and
     * the string at that index.
     */
    public interface OnSelectListener {
        public void onTimeSelected(FZWheelSelectDialog dialog, long millis);

        public void onSingleSelected(FZWheelSelectDialog dialog, int byWhich, String item);
    }

    // Single choice wheel adapter
    private class StringWheelAdapter extends ArrayWheelAdapter<String> {

        public StringWheelAdapter(Context context, String[] items) {
            super(context, items);
            // Sets the same text size and text color on both adapters so the single wheel
            // and the time wheels look alike.
            setTextSize(visibleItemCount);
            setTextColor(FZResourceUtils.getColor(R.color.c5));
        }
    }


    // Numeric Wheel adapter
    private class FormattedNumericAdapter extends NumericWheelAdapter {

        private boolean padZero;
        private String suffix;

        /**
         * Constructor
         *
         * @param context the wheel context
         * @param minValue the wheel min value
         * @param maxValue the wheel max value
         * @param padZero whether values up to 9 get a leading zero
         * @param suffix the text appended to each value
         */
        public FormattedNumericAdapter(Context context, int minValue, int maxValue,
                                       boolean padZero, String suffix) {
            // Both values are inclusive labels. For example, min 3 and max 12 give ten items.
            super(context, minValue, maxValue);
            this.padZero = padZero;
            this.suffix = suffix;
            setTextSize(visibleItemCount);
            setTextColor(FZResourceUtils.getColor(R.color.c5));
        }

        @Override
        public CharSequence getItemText(int index) {
            // Each label is the parent's number text followed by suffix. Every construction in
            // this class passes false for padZero, so no zero is added.
            return padZero && index <= 9 ? "0" + super.getItemText(index) + suffix : super.getItemText(index) + suffix;
        }
    }

}
