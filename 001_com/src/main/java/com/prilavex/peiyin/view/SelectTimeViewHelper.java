/*
 * Shows a year, month and day picker and reports the chosen date through OnTimeSelectListener when
 * the confirm view is tapped. Years run from BASE_YEAR to the current year, so a year's wheel
 * index is the year minus BASE_YEAR, while month and day indexes are the 1-based values minus one.
 * A shared listener on the year and month wheels calls updateDays, which rebuilds the day wheel
 * for the selected month's length and clamps the selected day. Any init value left at 0 falls back
 * to today's date.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.peiyin.R;

import java.util.Calendar;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class SelectTimeViewHelper {
    private Context context;
    private OnTimeSelectListener onTimeSelectListener;
    private WheelView year, month, day;
    private ViewGroup vRoot;
    private int initYear, initMonth, initDay;

    /**
     * Taken once at construction and used only for today's defaults and the top of the year range.
     */
    private Calendar calendar = Calendar.getInstance();

    // Default settings for yearscrolling
    private final int BASE_YEAR = 1900;


    public SelectTimeViewHelper(Context context, OnTimeSelectListener onTimeSelectListener) {
        this.context = context;
        this.onTimeSelectListener = onTimeSelectListener;
        vRoot = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.helper_select_time, null);
        init();
    }

    public SelectTimeViewHelper(Context context, OnTimeSelectListener onTimeSelectListener, int year, int month, int day) {
        this.context = context;
        this.onTimeSelectListener = onTimeSelectListener;
        this.initYear = year;
        this.initMonth = month;
        this.initDay = day;
        vRoot = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.helper_select_time, null);
        init();
    }

    /**
     * Each wheel's current item is set before its listener is added, so those settings trigger no
     * update, and updateDays is called explicitly once year and month are both in place.
     */
    private void init(){
        month = (WheelView)vRoot.findViewById(R.id.month);
        year = (WheelView)vRoot.findViewById(R.id.year);
        day = (WheelView)vRoot.findViewById(R.id.day);

        OnWheelChangedListener listener = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(year, month, day);
            }
        };

        // month
        String months[] = new String[] {context.getString(R.string.text_january), context.getString(R.string.text_february), context.getString(R.string.text_march), context.getString(R.string.text_april), context.getString(R.string.text_may), context.getString(R.string.text_june),
                context.getString(R.string.text_july), context.getString(R.string.text_august), context.getString(R.string.text_september),
                context.getString(R.string.text_october), context.getString(R.string.text_november), context.getString(R.string.text_december) };
        int curMonth = 0;
        // 0 means no month was given; otherwise a 1-based month becomes an index, e.g. 3 becomes
        // 2.
        if (initMonth != 0) {
            curMonth = initMonth - 1;
        }else{
            curMonth = calendar.get(Calendar.MONTH);
        }
        month.setViewAdapter(new DateArrayAdapter(context, months, curMonth));
        month.setCurrentItem(curMonth);
        month.addChangingListener(listener);

        // year
        int curYear = 0;
        // Covers BASE_YEAR through the current year inclusive, each label followed by the
        // localized year suffix.
        year.setViewAdapter(new DateNumericAdapter(context, BASE_YEAR, calendar.get(Calendar.YEAR), 0, context.getString(R.string.text_year)));
        if (initYear != 0) {
            curYear = initYear;
        }else{
            curYear = calendar.get(Calendar.YEAR);
        }
        // A year becomes a wheel index by subtracting BASE_YEAR, e.g. 1990 gives 90.
        year.setCurrentItem(curYear - BASE_YEAR);
        year.addChangingListener(listener);

        // day
        updateDays(year, month, day);
        int curDay = 0;
        if (initDay != 0) {
            curDay = initDay -1;
        }else{
            // Today's day of month, made 0-based to match the day wheel.
            curDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        }
        day.setCurrentItem(curDay);


        vRoot.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onTimeSelectListener != null){
                    // Turns the indexes back into a year, a 1-based month and a 1-based day, e.g.
                    // indexes 90, 1 and 28 give 1990, 2 and 29.
                    onTimeSelectListener.onTimeSelected(year.getCurrentItem()+BASE_YEAR, month.getCurrentItem()+1, day.getCurrentItem()+1);
                }
            }
        });
        vRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * Updates day wheel. Sets max days according to selected month and year
     */
    void updateDays(WheelView year, WheelView month, WheelView day) {
        // A fresh instance, so the shared field keeps today's date for the defaults.
        Calendar calendar = Calendar.getInstance();
        CLog.v("year", "" + calendar.get(Calendar.YEAR) + year.getCurrentItem());
        // Start from the first day so a late day of month cannot roll into the next month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year.getCurrentItem() + BASE_YEAR);
        calendar.set(Calendar.MONTH, month.getCurrentItem());

        // Days in the selected month, e.g. 29 for February 2000 and 28 for February 1900.
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The current argument is always 0 here, because the day of month was set to 1 above.
        day.setViewAdapter(new DateNumericAdapter(context, 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1, context.getString(R.string.text_day)));
        // Clamps to the new month's length: index 30 (the 31st) moved into a 30-day month gives
        // min(30, 31) = 30, so index 29 is selected.
        int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
        day.setCurrentItem(curDay - 1, true);
    }

    /**
     * Adapter for numeric wheels with a text suffix.
     */
    private class DateNumericAdapter extends NumericWheelAdapter {
        // Index of current item
        int currentItem;
        // Current value
        int currentValue;
        /**
         * Localized text appended to every number, such as the year or day unit.
         */
        private String suffix;

        /**
         * Constructor
         */
        public DateNumericAdapter(Context context, int minValue, int maxValue, int current, String suffix) {
            super(context, minValue, maxValue);
            currentValue = current;
            this.suffix = suffix;
            setTextSize(22);
            setTextColor(context.getResources().getColor(R.color.c4));
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Records the index most recently asked for a view.
            currentItem = index;
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public CharSequence getItemText(int index) {
            // Appends the suffix to the base number text, e.g. 1990 followed by the year suffix.
            return super.getItemText(index) + suffix;
        }
    }


    /**
     * String wheel adapter for the month names that sets 22-size text in colour c4 and records the
     * last index asked for a view.
     */
    private class DateArrayAdapter extends ArrayWheelAdapter<String> {
        // Current item & value
        int currentItem;
        int currentValue;

        /**
         * Constructor
         */
        public DateArrayAdapter(Context context, String[] items, int current) {
            super(context, items);
            currentValue = current;
            setTextSize(22);
            setTextColor(context.getResources().getColor(R.color.c4));
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            currentItem = index;
            View v = super.getItem(index, cachedView, parent);
            return v;
        }
    }



    public ViewGroup getView(){
        return vRoot;
    }

    public interface OnTimeSelectListener{
        public void onTimeSelected(int year, int month, int day);
    }
}
