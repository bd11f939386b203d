/*
 * Loads a learn plan report and arranges its daily completion entries into one calendar grid per
 * month for the view. subscribe asks FZLearnPlanModel for the report: by stage when stage is
 * positive, otherwise by plan. Both subscriber callbacks end in buildMonthGrids, then
 * view.showReport. buildMonthGrids tags each entry with weekday, day, month and a progress
 * percentage, indexes the entries in completionsByDate, then fills monthGrids, which
 * getCompletionPages hands to the view. Only those callbacks write report and the grids, so the
 * getters return null or an empty list until one has run.
 */
package refactor.business.learnPlan.report;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZTimeUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class LearnPlanReportPresenter extends FZBasePresenter implements LearnPlanReportContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by "month-day" with no year, for example "3-7"; entries that share a month and day map
     * to one key, and the later one in the list wins.
     */
    private Map<String, LearnPlanReport.DailyCompletion> completionsByDate;
    private FZLearnPlanModel model;
    /**
     * Each inner list is one month laid out from Monday: leading cells with day 0 pad up to the
     * first weekday, then there is one cell per day. Grids are only appended, never cleared.
     */
    private List<List<LearnPlanReport.DailyCompletion>> monthGrids;
    private String planId;
    private LearnPlanReport report;
    private int stage;
    private LearnPlanReportContract.View view;

    /**
     * Calendar values converted for display: month runs from 1 to 12 and weekday from Monday 1 to
     * Sunday 7.
     */
    public class TimeData {
        public int day;
        public int month;
        public int weekday;

        private TimeData() {
        }
    }

    public LearnPlanReportPresenter(LearnPlanReportContract.View view, FZLearnPlanModel model, String planId) {
        this.monthGrids = new ArrayList();
        this.completionsByDate = new HashMap();
        this.view = view;
        this.model = model;
        this.planId = planId;
        view.setPresenter(this);
    }

    public LearnPlanReportPresenter(LearnPlanReportContract.View view, FZLearnPlanModel model, String planId, int stage) {
        this.monthGrids = new ArrayList();
        this.completionsByDate = new HashMap();
        this.view = view;
        this.model = model;
        this.planId = planId;
        this.stage = stage;
        view.setPresenter(this);
    }

    /**
     * Turns a start_time into month, day of month and weekday with the default Calendar, after
     * passing it through FZTimeUtils.normalizeToMillis.
     */
    private TimeData toTimeData(long millis) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(millis)}, this, changeQuickRedirect, false, 34804, new Class[]{Long.TYPE}, TimeData.class);
        if (proxyResult.isSupported) {
            return (TimeData) proxyResult.result;
        }
        TimeData timeData = new TimeData();
        Date date = new Date(FZTimeUtils.normalizeToMillis(millis));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        timeData.month = calendar.get(2) + 1;
        // DAY_OF_WEEK counts Sunday as 1, so subtracting one gives Monday 1 to Saturday 6 and
        // Sunday 0, which the next step moves to 7.
        timeData.weekday = calendar.get(7) - 1;
        if (timeData.weekday == 0) {
            timeData.weekday = 7;
        }
        timeData.day = calendar.get(5);
        return timeData;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        CompositeSubscription compositeSubscription = this.subscriptions;
        // The stage report is requested only when stage is above zero; the subscription is added
        // to the subscriptions inherited from FZBasePresenter.
        compositeSubscription.add(FZNetBaseSubscription.subscribe(this.stage > 0 ? this.model.getLearnPlanReport(this.planId, this.stage) : this.model.getReportByPlan(this.planId), new FZNetBaseSubscriber<FZResponse<LearnPlanReport>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<LearnPlanReport> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34806, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // The grids are built before showReport so the view can read getCompletionPages while
                // drawing.
                LearnPlanReportPresenter.this.report = response.data;
                LearnPlanReportPresenter learnPlanReportPresenter = LearnPlanReportPresenter.this;
                learnPlanReportPresenter.buildMonthGrids(learnPlanReportPresenter.report.daily_completion);
                LearnPlanReportPresenter.this.view.showReport(LearnPlanReportPresenter.this.report);
            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34807, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
                LearnPlanReportPresenter.this.report = new LearnPlanReport();
                LearnPlanReportPresenter learnPlanReportPresenter = LearnPlanReportPresenter.this;
                learnPlanReportPresenter.buildMonthGrids(learnPlanReportPresenter.report.daily_completion);
                LearnPlanReportPresenter.this.view.showReport(LearnPlanReportPresenter.this.report);
            }
        }));
    }

    @Override
    public LearnPlanReport getReport() {
        return this.report;
    }

    @Override
    public List<List<LearnPlanReport.DailyCompletion>> getCompletionPages() {
        return this.monthGrids;
    }

    // Builds one calendar grid per month; cells before the first weekday of a month have day 0.
    private void buildMonthGrids(List<LearnPlanReport.DailyCompletion> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34802, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Progress example: 3 finished against a goal of 4 gives 3 * 100 / 4 = 75.
        if (list != null) {
            for (LearnPlanReport.DailyCompletion next : list) {
                TimeData timeData = toTimeData(next.start_time);
                next.week = timeData.weekday;
                next.day = timeData.day;
                next.month = timeData.month;
                next.progress = next.daily_finish_nums * 100 / next.daily_goal_nums;
                this.completionsByDate.put(timeData.month + "-" + timeData.day, next);
            }
        }
        // With no entries, one blank grid is built for the current month. For example, a 30-day
        // month starting on Wednesday gives firstWeekday 3 and cells 1 to 32: cells 1 and 2 have
        // day 0 and cell 32 has day 30.
        if (list == null || list.isEmpty()) {
            List monthDays = new ArrayList();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int month = calendar.get(2) + 1;
            // getMaxDayOfMonth leaves the calendar on the month's last day, so the day is reset to
            // 1 before the first weekday is read; month is read before that call.
            int maxDayOfMonth = getMaxDayOfMonth(calendar);
            calendar.set(5, 1);
            int firstWeekday = calendar.get(7) - 1;
            if (firstWeekday == 0) {
                firstWeekday = 7;
            }
            for (int cell = 1; cell < maxDayOfMonth + firstWeekday; cell++) {
                LearnPlanReport.DailyCompletion dailyCompletion = new LearnPlanReport.DailyCompletion();
                if (cell < firstWeekday) {
                    dailyCompletion.day = 0;
                } else {
                    dailyCompletion.day = (cell - firstWeekday) + 1;
                }
                dailyCompletion.month = month;
                monthDays.add(dailyCompletion);
            }
            this.monthGrids.add(monthDays);
            return;
        }
        // Only the first and last entries set the range, so the list is taken to be in time order.
        LearnPlanReport.DailyCompletion first = list.get(0);
        LearnPlanReport.DailyCompletion last = list.get(list.size() - 1);
        // Counting months as year * 12 + month lets the difference cross a year end: first in
        // November and last in February of the next year gives 3, and the loop builds 4 grids.
        int monthSpan = ((FZTimeUtils.getYear(last.start_time) * 12) + FZTimeUtils.getMonth(last.start_time)) - ((FZTimeUtils.getYear(first.start_time) * 12) + FZTimeUtils.getMonth(first.start_time));
        for (int monthIndex = 0; monthIndex < monthSpan + 1; monthIndex++) {
            List monthDays = new ArrayList();
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.setTimeInMillis(FZTimeUtils.normalizeToMillis(first.start_time));
            calendar.add(2, monthIndex);
            int month = calendar.get(2) + 1;
            int maxDayOfMonth = getMaxDayOfMonth(calendar);
            calendar.set(5, 1);
            int firstWeekday = calendar.get(7) - 1;
            if (firstWeekday == 0) {
                firstWeekday = 7;
            }
            for (int cell = 1; cell < maxDayOfMonth + firstWeekday; cell++) {
                // Padding cells ask for day 0 or below, which no entry has, so they get a fresh
                // object; cells that match reuse the list's own entry objects.
                LearnPlanReport.DailyCompletion completion = this.completionsByDate.get(month + "-" + ((cell - firstWeekday) + 1));
                if (completion == null) {
                    completion = new LearnPlanReport.DailyCompletion();
                }
                if (cell < firstWeekday) {
                    completion.day = 0;
                } else {
                    completion.day = (cell - firstWeekday) + 1;
                }
                completion.month = month;
                monthDays.add(completion);
            }
            this.monthGrids.add(monthDays);
        }
    }

    /**
     * Counts the days in the calendar's month by moving to day 1, forward one month, then back one
     * day; for example, February in a leap year gives 29. The calendar is left on that last day.
     */
    private int getMaxDayOfMonth(Calendar calendar) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 34803, new Class[]{Calendar.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        calendar.set(5, 1);
        calendar.add(2, 1);
        calendar.add(5, -1);
        return calendar.get(5);
    }
}
