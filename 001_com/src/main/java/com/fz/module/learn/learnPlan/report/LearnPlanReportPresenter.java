/*
 * Loads a learning-plan report for one report id and turns its per-day completion records into
 * month-by-month calendar pages for the view. subscribe fetches through the repository on the io
 * scheduler and delivers on the ui scheduler. On success or failure it fills the pages and then
 * calls view.showReport; on failure the view gets an empty LearnPlanReport. fillDailyCompletions
 * indexes the records in dailyCompletionMap, then builds one list per month whose leading day-0
 * cells pad the grid so day 1 lands in its weekday column. The view reads the results through
 * getReport and getDailyCompletions, and unsubscribe cancels a pending load.
 */
package com.fz.module.learn.learnPlan.report;

import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.ResponseObserver;
import com.fz.module.learn.data.source.LearnRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LearnPlanReportPresenter implements LearnPlanReportContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private LearnPlanReportContract.View view;
    /**
     * Holds the load subscription so unsubscribe can cancel it; clear, unlike dispose, leaves the
     * container usable for a later subscribe.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private LearnPlanReport report;//计划报告数据
    /**
     * Each inner list is one month page: padding cells with day 0 first, then one cell per day of
     * that month.
     */
    private List<List<LearnPlanReport.DailyCompletion>> dailyCompletionLists = new ArrayList<>();//viewPager数据
    /**
     * Keyed by month and day joined as text with "-" between; for example, month 3 day 14 gives "3-14".
     */
    private Map<String, LearnPlanReport.DailyCompletion> dailyCompletionMap = new HashMap<>();
    private String reportId;

    /**
     * Registers itself with the view during construction, so the view holds its presenter as soon
     * as this constructor returns.
     */
    LearnPlanReportPresenter(LearnPlanReportContract.View view, LearnRepository repository
            , BaseSchedulerProvider schedulerProvider, String reportId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.reportId = reportId;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {//加载计划报告数据
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7341, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        repository.getPlanReport(reportId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response<LearnPlanReport>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 7347, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Tracked so that unsubscribe can stop delivery to a view that is going
                        // away.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onResponse(Response<LearnPlanReport> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7348, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Replaces any earlier report; getReport returns null until the first
                        // response or error arrives.
                        report = response.data;
                        // Calendar pages are built before showReport, so they are ready when the
                        // view reads getDailyCompletions().
                        fillDailyCompletions(report.daily_completion);
                        view.showReport(report);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 7349, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The base observer's error handling runs first, then the screen is still
                        // built from an empty report instead of being left without one.
                        super.onError(throwable);
                        report = new LearnPlanReport();
                        // Passes whatever daily_completion a new LearnPlanReport holds; if that is
                        // null or empty, the pages fall back to the current month's blank
                        // calendar.
                        fillDailyCompletions(report.daily_completion);
                        view.showReport(report);
                    }
                });
    }

    @Override
    public LearnPlanReport getReport() {
        return report;
    }

    @Override
    public List<List<LearnPlanReport.DailyCompletion>> getDailyCompletions() {
        // Returns the live list, not a copy, so it reflects every page fillDailyCompletions has
        // added.
        return dailyCompletionLists;
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        disposables.clear();
    }

    /**
     * Precondition for the multi-month branch: the list is ordered by start_time, since only its
     * first and last entries decide which months get pages.
     */
    private void fillDailyCompletions(List<LearnPlanReport.DailyCompletion> dailyCompletionList) {
        if (PatchProxy.proxy(new Object[]{dailyCompletionList}, this, changeQuickRedirect, false, 7343, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (dailyCompletionList != null) {
            for (LearnPlanReport.DailyCompletion dailyCompletion : dailyCompletionList) {
                TimeData timeData = toTimeData(dailyCompletion.start_time);
                dailyCompletion.week = timeData.week;
                dailyCompletion.day = timeData.day;
                dailyCompletion.month = timeData.month;
                // Integer percentage, truncated: 2 finished of a goal of 3 gives 200 / 3 = 66.
                dailyCompletion.progress = dailyCompletion.daily_finish_nums * 100 / dailyCompletion.daily_goal_nums;

                dailyCompletionMap.put("" + timeData.month + "-" + timeData.day, dailyCompletion);
            }
        }

        if (dailyCompletionList == null || dailyCompletionList.isEmpty()) {
            //无数据时填充当前月份的空日历
            List<LearnPlanReport.DailyCompletion> dailyCompletions = new ArrayList<>();
            // Uses the device clock and the default calendar, while the data branch below uses
            // Locale.CHINA calendars.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int month = calendar.get(Calendar.MONTH) + 1;
            // getDaysInMonth leaves the calendar on the month's last day, so day 1 is set only
            // afterwards to read the weekday of the first.
            int daysInMonth = getDaysInMonth(calendar);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting one and mapping 0
            // to 7 numbers Monday 1 through Sunday 7, so a month starting on Wednesday gets 3,
            // meaning two padding cells before day 1.
            int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            firstDayOfWeek = firstDayOfWeek == 0 ? 7 : firstDayOfWeek;

            // Cells run from 1 to daysInMonth + firstDayOfWeek - 1. For a 30-day month starting
            // Wednesday (firstDayOfWeek 3), i = 1 and 2 are padding with day 0, i = 3 is day 1 and
            // i = 32 is day 30.
            for (int i = 1; i < daysInMonth + firstDayOfWeek; i++) {
                LearnPlanReport.DailyCompletion dailyCompletion = new LearnPlanReport.DailyCompletion();

                if (i < firstDayOfWeek) {
                    dailyCompletion.day = 0;
                } else {
                    dailyCompletion.day = i - firstDayOfWeek + 1;
                }
                dailyCompletion.month = month;
                dailyCompletions.add(dailyCompletion);
            }

            dailyCompletionLists.add(dailyCompletions);
            // Without data only this single current-month page is built.
            return;
        }

        LearnPlanReport.DailyCompletion start = dailyCompletionList.get(0);
        LearnPlanReport.DailyCompletion end = dailyCompletionList.get(dailyCompletionList.size() - 1);
        // The page count spans from the first record's month to the last record's month, adding 12
        // per year boundary: a start in November and an end in February of the next year gives 2 -
        // 11 + 1 + 12 = 4 pages.
        int startMonth = FZUtils.getMonth(start.start_time);
        int endMonth = FZUtils.getMonth(end.start_time);
        // The years are read separately because the two month numbers alone cannot tell how many
        // year boundaries lie between the records.
        Calendar yearCalendar = Calendar.getInstance(Locale.CHINA);
        yearCalendar.setTimeInMillis(FZUtils.normalizeTimestamp(end.start_time));
        int endYear = yearCalendar.get(Calendar.YEAR);
        yearCalendar.setTimeInMillis(FZUtils.normalizeTimestamp(start.start_time));
        int months = endMonth - startMonth + 1 + 12 * (endYear - yearCalendar.get(Calendar.YEAR));

        for (int i = 0; i < months; i++) {
            List<LearnPlanReport.DailyCompletion> dailyCompletions = new ArrayList<>();
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.setTimeInMillis(FZUtils.normalizeTimestamp(start.start_time));
            // Each page steps i months from the first record; add rolls the year over, so December
            // plus one month is January of the next year.
            calendar.add(Calendar.MONTH, i);
            int month = calendar.get(Calendar.MONTH) + 1;
            int daysInMonth = getDaysInMonth(calendar);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            firstDayOfWeek = firstDayOfWeek == 0 ? 7 : firstDayOfWeek;

            for (int j = 1; j < daysInMonth + firstDayOfWeek; j++) {
                // Padding cells compute a day of 0 or below, which no record carries because
                // toTimeData yields days from 1, so they get fresh objects. Records that are found
                // are the same objects as in the input list: their day and month are set again,
                // and their week and progress keep the values computed above.
                LearnPlanReport.DailyCompletion dailyCompletion = dailyCompletionMap.get("" + month + "-" + (j - firstDayOfWeek + 1));

                if (dailyCompletion == null) {
                    dailyCompletion = new LearnPlanReport.DailyCompletion();
                }

                if (j < firstDayOfWeek) {
                    dailyCompletion.day = 0;
                } else {
                    dailyCompletion.day = j - firstDayOfWeek + 1;
                }
                dailyCompletion.month = month;
                dailyCompletions.add(dailyCompletion);
            }

            dailyCompletionLists.add(dailyCompletions);
        }
    }

    /**
     * Finds the month's length by stepping to the first of the next month and back one day: in a
     * leap year, February goes Feb 1, Mar 1, Feb 29 and returns 29. It leaves the calendar on that
     * last day, so callers reset the day afterwards.
     */
    private int getDaysInMonth(Calendar calendar) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 7344, new Class[]{Calendar.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Splits a start_time into a 1-based month, the day of the month and a weekday numbered Monday
     * 1 to Sunday 7, using the default time zone and calendar.
     */
    private TimeData toTimeData(long startTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(startTime)}, this, changeQuickRedirect, false, 7345, new Class[]{Long.TYPE}, TimeData.class);
        if (proxyResult.isSupported) {
            return (TimeData) proxyResult.result;
        }
        TimeData timeData = new TimeData();
        Date date = new Date(FZUtils.normalizeTimestamp(startTime));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        timeData.month = calendar.get(Calendar.MONTH) + 1;
        timeData.week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        timeData.week = timeData.week == 0 ? 7 : timeData.week;
        timeData.day = calendar.get(Calendar.DAY_OF_MONTH);
        return timeData;
    }

    /**
     * Holder for the three numbers toTimeData returns; the private constructor limits creation to
     * this presenter.
     */
    public class TimeData {
        public int week, month, day;

        private TimeData() {}
    }
}
