/*
 * Builds one month grid per ViewPager page, from a start month to an end month given as
 * dot-separated strings. The setters store parsed arrays and must run before init, which sizes the
 * adapter, hooks page changes and jumps to the initial month. Pages are created on demand by
 * createMonthView, which looks each day up in lessonDays as filled by setCourseProgress. Lesson
 * days are coloured, the single date is bold, and a tap passes the day's DateBean to the choose
 * listener.
 */
package com.fz.module.lightlesson.common.ui.calenderview.weiget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.module.lightlesson.common.ui.calenderview.bean.AttrsBean;
import com.fz.module.lightlesson.common.ui.calenderview.bean.DateBean;
import com.fz.module.lightlesson.common.ui.calenderview.listener.OnPagerChangeListener;
import com.fz.module.lightlesson.common.ui.calenderview.listener.OnSingleChooseListener;
import com.fz.module.lightlesson.common.ui.calenderview.utils.CalendarUtil;
import com.fz.module.lightlesson.lessonStudyProgress.bean.FZCourseProgress;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar: one page per month from the start to the end month; days that carry a lesson
 * of the course progress are marked, and a tap on a day reports its DateBean.
 */
public class CalendarView extends ViewPager {
    /**
     * Header labels in column order. Column 0 is Sunday, matching getFirstWeekOfMonth.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private final AttrsBean attrs = new AttrsBean();
    /**
     * Keyed by "year.month.day" without zero padding, for example "2021.3.5". The same format is
     * built in createDate and in the lookup in createMonthView.
     */
    private final Map<String, DateBean> lessonDays = new HashMap<>();
    private int[] startDate;
    private int[] endDate;
    private int[] initDate;
    private int[] singleDate;
    /**
     * Number of month pages, set by init and returned by the adapter.
     */
    private int count;
    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Required before init, which reads both arrays. Each string needs at least year and month,
     * for example "2021.11".
     */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        this.startDate = CalendarUtil.strToArray(startDate);
        this.endDate = CalendarUtil.strToArray(endDate);
        return this;
    }

    /**
     * Optional; without it init opens the end month.
     */
    public CalendarView setInitDate(String initDate) {
        this.initDate = CalendarUtil.strToArray(initDate);
        return this;
    }

    /**
     * Needs all three parts, "y.m.d", because createMonthView compares year, month and day.
     */
    public CalendarView setSingleDate(String singleDate) {
        this.singleDate = CalendarUtil.strToArray(singleDate);
        return this;
    }

    /** Each progress entry marks the day of its create_time (seconds). */
    public void setCourseProgress(List<FZCourseProgress> progressList) {
        // Month pages read lessonDays only when they are created, so pages already built keep the
        // marks they had.
        lessonDays.clear();
        Calendar calendar = Calendar.getInstance();
        for (FZCourseProgress progress : progressList) {
            // create_time is in seconds, so it is scaled to milliseconds; the day is then taken in
            // the device's default time zone.
            calendar.setTimeInMillis(Long.parseLong(progress.create_time) * 1000);
            DateBean date = createDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            date.dateText = progress.cover;
            date.lessonTitle = progress.title;
            date.lessonCover = progress.level;
            date.dayStatus = progress.achieve_stars;
            date.lessonId = progress.class_id;
            date.lessonStatus = progress.is_today;
            date.lessonItemId = progress.level_sort;
            // A lesson counts as finished when finish_time is present, non-empty and not "0".
            date.setLessonState(progress.getIsLock(), progress.finish_time != null && !progress.finish_time.isEmpty() && !"0".equals(progress.finish_time));
            // Two entries on the same day share a key, so the later one in the list replaces the
            // earlier.
            lessonDays.put(date.dateKey, date);
        }
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        singleChooseListener = listener;
    }

    public void init() {
        // Inclusive month span. For example, start "2021.11" and end "2022.2" give 24265 - 24262 +
        // 1 = 4 pages: Nov, Dec, Jan and Feb.
        count = monthIndex(endDate) - monthIndex(startDate) + 1;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                int[] month = pageMonth(position);
                View view = createMonthView(month[0], month[1]);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Clearing first keeps a repeated init from stacking listeners, but it also drops any page
        // listener that other code added.
        clearOnPageChangeListeners();
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pagerChangeListener != null) {
                    pagerChangeListener.onPagerChanged(pageMonth(position));
                }
            }
        });
        // The page is clamped into range, so an initDate before the start opens page 0 and one
        // after the end opens the last page.
        int page = initDate == null ? count - 1 : monthIndex(initDate) - monthIndex(startDate);
        setCurrentItem(Math.max(0, Math.min(count - 1, page)), false);
    }

    /**
     * Months counted from year 0, with month starting at 1. For example, 2021.3 gives 2021 * 12 +
     * 2 = 24254.
     */
    private static int monthIndex(int[] date) {
        return date[0] * 12 + date[1] - 1;
    }

    /**
     * Inverse of monthIndex. For example, 24254 gives year 24254 / 12 = 2021 and month 24254 % 12
     * + 1 = 3.
     */
    private int[] pageMonth(int position) {
        int index = monthIndex(startDate) + position;
        return new int[]{index / 12, index % 12 + 1};
    }

    private static DateBean createDate(int year, int month, int day) {
        DateBean date = new DateBean();
        date.year = year;
        date.setDateParts(month, day, day);
        date.status = 1;
        date.solarDate = String.valueOf(day);
        // Must match the key format used by lessonDays and the lookup in createMonthView.
        date.dateKey = year + "." + month + "." + day;
        return date;
    }

    private View createMonthView(int year, int month) {
        LinearLayout monthView = new LinearLayout(getContext());
        monthView.setOrientation(LinearLayout.VERTICAL);
        if (attrs.getShowHeader()) {
            LinearLayout header = createRow(monthView);
            for (String name : WEEK_NAMES) {
                TextView cell = createCell(header, name);
                cell.setTextColor(attrs.getTitleColor());
            }
        }
        int firstWeek = CalendarUtil.getFirstWeekOfMonth(year, month);
        int days = CalendarUtil.getMonthDays(year, month);
        LinearLayout row = null;
        // One cell for each leading blank and each day, with a new row every seven cells. For
        // example, a 31-day month starting on Wednesday has firstWeek 3, so 34 cells in 5 rows;
        // the last row holds 6 cells and gets one padding blank.
        for (int i = 0; i < firstWeek + days; i++) {
            if (i % 7 == 0) {
                row = createRow(monthView);
            }
            if (i < firstWeek) {
                createCell(row, "");
                continue;
            }
            int day = i - firstWeek + 1;
            DateBean lessonDay = lessonDays.get(year + "." + month + "." + day);
            // Days without a lesson still get a fresh DateBean, so a tap on any day reports a
            // date.
            final DateBean date = lessonDay != null ? lessonDay : createDate(year, month, day);
            TextView cell = createCell(row, date.solarDate);
            if (lessonDay != null) {
                // Lesson days use the disabled colour when getStarText is true and the accent
                // colour otherwise.
                cell.setTextColor(lessonDay.getStarText() ? attrs.getDisabledColor() : attrs.getAccentColor());
                cell.setBackgroundResource(attrs.getBackgroundRes());
            }
            if (singleDate != null && singleDate[0] == year && singleDate[1] == month && singleDate[2] == day) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // The listener captures the final date, so each cell reports its own day.
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (singleChooseListener != null) {
                        singleChooseListener.onSingleChoose(v, date);
                    }
                }
            });
        }
        // the last row is filled up so every column keeps the same width
        while (row != null && row.getChildCount() < 7) {
            createCell(row, "");
        }
        return monthView;
    }

    private LinearLayout createRow(LinearLayout monthView) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        monthView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView createCell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(attrs.getTextColor());
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, attrs.getTextSize());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, attrs.getPadding(), getResources().getDisplayMetrics());
        cell.setPadding(0, padding, 0, padding);
        // Zero width with weight 1 makes the seven cells share the row width equally. The padding
        // set above was converted from dp to pixels.
        row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    /** A ViewPager ignores wrap_content; the height is that of the tallest month page. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // the first pass lets the pager add its month pages
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each loaded page is measured with an unspecified height to get its natural
                // height. Only the pages the pager currently holds are counted, so the result can
                // change as the user swipes between five-row and six-row months.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // The second pass lays the pages out at the exact height found above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
