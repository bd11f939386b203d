/*
 * Drives a sign-in calendar screen: it fetches sign-in details, lays out the last six months as
 * Monday-first grids of FZSignInDay cells, gives each cell a status, and hands the grids to the
 * view. Each SignInSubscriber response clears every cached list, then calls buildCalendar and then
 * markSignedDays, which reads the per-month lists that buildCalendar fills. signIn asks for a
 * make-up sign-in on a chosen day and, on success, fetches the details again so the grids are
 * rebuilt. loadData opens a treasure box, and every network call is added to subscriptions and
 * hides progress in both its data and toast callbacks.
 */
package refactor.business.sign.calendar;

import android.util.SparseArray;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.prilavex.peiyin.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZSignInDay;
import refactor.business.sign.calendar.data.SignInDetail;
import refactor.business.sign.main.data.OpenTreasureBoxEntity;
import refactor.business.sign.main.data.SignSupplyEntity;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class SignCalendarPresenter extends FZBasePresenter implements SignCalendarContract$Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sign-in timestamps taken from the month records that match a built month; markSignedDays
     * flags the matching cell for each one.
     */
    private List<Long> signedTimes;
    private SignCalendarContract$View view;
    /**
     * Start of the current day on the seconds scale used by FZSignInDay times; each detail
     * response replaces it with the server's time.
     */
    private long nowTime;
    private String startDate;
    private String endDate;
    private List<SignInDetail.MonthRecord> monthRecords;
    /**
     * Six month grids, oldest first; each starts with day-0 filler cells so that day 1 falls under
     * its Monday-first weekday column.
     */
    private List<List<FZSignInDay>> monthDays;
    /**
     * Maps a month number from 1 to 12 to that month's real days only, so day N sits at index N-1;
     * six consecutive months never share a number.
     */
    private SparseArray<List<FZSignInDay>> weekDaysByMonth;
    private int todayContinueDay;
    private boolean drawEnabled;
    private int totalDays;
    private String activityFinishDate;
    private String activityBeginTime;
    private String activityFinishTime;
    /**
     * Lowered by one after each successful signIn and read back through getCardNum.
     */
    private int remainingSupplyCount;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    private long signStartTime;
    private boolean activityDisabled;
    private FZMainModel mainModel;
    /**
     * Guards buildCalendar against running twice; the detail callback resets it to false before
     * each rebuild.
     */
    private boolean calendarBuilt;
    /**
     * Every Calendar uses GMT+8, so day and month boundaries do not depend on the device's time
     * zone.
     */
    private TimeZone timeZone;

    public SignCalendarPresenter(SignCalendarContract$View view
            , FZMainModel mainModel
            , int remainingCount
            , String beginTime
            , String finishTime
            , boolean isDraw
            , int totalDays
            , String finishDate
            , String eachActivityBeginTime
            , String eachActivityFinishTime
            , long currentTime
            , boolean isActivityDisabled) {
        signedTimes = new ArrayList<>();
        monthRecords = new ArrayList<>();
        monthDays = new ArrayList<>();
        weekDaysByMonth = new SparseArray<>();
        timeZone = TimeZone.getTimeZone("GMT+8");
        // The TimeUtil result divided by 1000, which puts it on the same scale as the cell times
        // set from getTimeInMillis()/1000 in buildCalendar.
        nowTime = TimeUtil.startOfDayMillis(System.currentTimeMillis()) / 1000;
        // Fills mTrackService and mUserService through the route paths in their annotations before
        // any other step runs.
        ARouter.getInstance().inject(this);

        this.view = FZUtils.requireNonNull(view);
        this.mainModel = FZUtils.requireNonNull(mainModel);
        this.remainingSupplyCount = remainingCount;
        this.startDate = beginTime;
        this.endDate = finishTime;
        this.drawEnabled = isDraw;
        this.totalDays = totalDays;
        this.activityFinishDate = finishDate;
        this.activityBeginTime = eachActivityBeginTime;
        this.activityFinishTime = eachActivityFinishTime;
        this.signStartTime = currentTime;
        this.activityDisabled = isActivityDisabled;
        // Registers with the view only after every field is assigned, so the view never sees a
        // half-built presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // When the redirect in changeQuickRedirect reports the call as supported, it takes over
        // and this body is skipped; the same guard opens most methods below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        loadSignInDetail();
    }


    @Override
    public int getCardNum() {
        return remainingSupplyCount;
    }

    @Override
    public long getRegTime() {
        return nowTime;
    }

    @Override
    public String getEndDate() {
        return this.startDate;
    }

    @Override
    public String getStartTime() {
        return this.endDate;
    }

    @Override
    public int getTotalDay() {
        return todayContinueDay;
    }

    @Override
    public int getTodaySignInCount() {
        return totalDays;
    }

    @Override
    public List<FZSignInDay> getSignInDays() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45441, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Seven header cells that show only a weekday label, indexes 0 to 6 giving Monday to
        // Sunday, to match the Monday-first grids.
        List<FZSignInDay> result = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            FZSignInDay day = new FZSignInDay();
            day.setOnlyShowWeek(true);
            String name = getWeekdayName(i);
            day.setWeek(name);
            result.add(day);
        }
        return result;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(
                mainModel.openTreasureBox()
                , new FZNetBaseSubscriber<FZResponse<OpenTreasureBoxEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<OpenTreasureBoxEntity> openTreasureBoxEntityFZResponse) {
                        if (PatchProxy.proxy(new Object[]{openTreasureBoxEntityFZResponse}, this, changeQuickRedirect, false, 45452, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(openTreasureBoxEntityFZResponse);
                        // Progress is hidden before the result is shown; the toast path hides it
                        // too, so the spinner clears on either outcome.
                        view.hideProgress();
                        view.showTreasureBoxOpened(openTreasureBoxEntityFZResponse.data);
                    }

                    @Override
                    public void showToast(String s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 45453, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(s);
                        view.hideProgress();
                    }
                }
        ));
    }

    /**
     * Fetches sign-in details; the SignInSubscriber response rebuilds all calendar state.
     */
    private void loadSignInDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(
                mainModel.fetchSignInDetail()
                , new SignInSubscriber()));
    }

    /**
     * Used for the first load and again after each successful signIn, so each detail response
     * fully replaces the calendar state.
     */
    public class SignInSubscriber extends FZNetBaseSubscriber<FZResponse<SignInDetail>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SignInSubscriber() {
        }

        @Override
        public void showMiniToastDialog(FZResponse<SignInDetail> signInDetailFZResponse) {
            if (PatchProxy.proxy(new Object[]{signInDetailFZResponse}, this, changeQuickRedirect, false, 45454, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            super.showMiniToastDialog(signInDetailFZResponse);
            SignInDetail detail = signInDetailFZResponse.data;
            // Today is taken from the server's time rather than the device clock, so cell statuses
            // follow the server day.
            nowTime = TimeUtil.startOfDayMillis(detail.getNowTime()) / 1000;
            todayContinueDay = Integer.parseInt(detail.today_continue_day);
            if (!FZUtils.isStringEmpty(detail.total_day)) {
                totalDays = Integer.parseInt(detail.total_day);
            }
            if (!FZUtils.isStringEmpty(detail.total_day)) {
                activityFinishDate = detail.activity_finish_date;
            }
            // All four collections and the built flag are reset together; without the reset,
            // buildCalendar would return early and the old grids and times would remain.
            monthRecords.clear();
            signedTimes.clear();
            weekDaysByMonth.clear();
            monthDays.clear();
            calendarBuilt = false;
            monthRecords.addAll(detail.date_list);
            // buildCalendar must run first because markSignedDays looks cells up in the
            // weekDaysByMonth lists that it fills.
            buildCalendar();
            markSignedDays();

            view.hideProgress();
            view.showSignInCalendar(monthDays, nowTime, null);
            view.showMedals(detail.medal);
        }

        @Override
        public void showToast(String s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 45455, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.showToast(s);
            view.hideProgress();
        }
    }

    /**
     * True when beginTime falls within the inclusive window, or on the same day as either bound.
     * For example, with a window of 100 to 200, 150 gives true. A missing value gives false, and
     * so does a parse failure, which is only printed.
     */
    private boolean isInActivityPeriod(String beginTime, String activityBeginTime, String activityFinishTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{beginTime, activityBeginTime, activityFinishTime}, this, changeQuickRedirect, false, 45446, new Class[]{String.class, String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (StringUtils.isNullOrEmpty(beginTime) || StringUtils.isNullOrEmpty(activityBeginTime) || StringUtils.isNullOrEmpty(activityFinishTime)) {
            return false;
        }
        try {
            long beginTimeStamp = Long.parseLong(beginTime);
            long eachActivityBeginTime = Long.parseLong(activityBeginTime);
            long eachActivityFinishTime = Long.parseLong(activityFinishTime);
            if ((beginTimeStamp >= eachActivityBeginTime && beginTimeStamp <= eachActivityFinishTime) || TimeUtil.isSameDay(eachActivityBeginTime,
                    beginTimeStamp) || TimeUtil.isSameDay(eachActivityFinishTime, beginTimeStamp)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void signIn(FZSignInDay day) {
        if (PatchProxy.proxy(new Object[]{day}, this, changeQuickRedirect, false, 45440, new Class[]{FZSignInDay.class}, Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(
                mainModel.fetchSignSupply(day.getTime())
                , new FZNetBaseSubscriber<FZResponse<SignSupplyEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<SignSupplyEntity> entityFZResponse) {
                        if (PatchProxy.proxy(new Object[]{entityFZResponse}, this, changeQuickRedirect, false, 45450, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(entityFZResponse);
                        view.hideProgress();
                        // Only status 1 counts as success; any other status shows the make-up
                        // sign-in failure message and changes nothing.
                        if (entityFZResponse.status == 1) {
                            SignSupplyEntity signSupplyEntity = entityFZResponse.data;
                            // The medal dialog and the bag result are checked on their own, so one
                            // response may show both, either or neither.
                            if (signSupplyEntity.getMedal() != null) {
                                view.showSignSupply(entityFZResponse.data);
                            }
                            if (signSupplyEntity.getHaveBag()) {
                                view.showSupplyResult(signSupplyEntity);
                            }
                            // One card is used up, then the details are fetched again so the grid
                            // shows the newly signed day.
                            remainingSupplyCount--;
                            subscriptions.add(FZNetBaseSubscription.subscribe(
                                    mainModel.fetchSignInDetail()
                                    , new SignInSubscriber()));
                        } else {
                            view.showMessage("补签失败");
                        }
                    }

                    @Override
                    public void showToast(String s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 45451, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(s);
                        view.hideProgress();
                    }
                }
        ));

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * Moves the calendar to the last day of its month and returns that day's number. For example,
     * February of a non-leap year goes to the 1st, forward to March 1st, then back one day, giving
     * 28. The calendar is left changed, so the caller resets DATE afterwards.
     */
    private int getMonthLastDay(Calendar calendar) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 45443, new Class[]{Calendar.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void buildCalendar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int now = todayContinueDay % 10;
        boolean hasToday = false;
        if (!calendarBuilt) {
            // Index 5 down to 0 adds months from five months back up to the current one, so the
            // current month is last in monthDays.
            for (int index = 5; index >= 0; index--) {
                List<FZSignInDay> list = new ArrayList<>();
                List<FZSignInDay> weekList = new ArrayList<>();
                Calendar instance = Calendar.getInstance(timeZone);
                instance.setTimeInMillis(FZAppUtils.scaleToThirteenDigits(nowTime));
                instance.add(Calendar.MONTH, -index);
                int monthLastDay = getMonthLastDay(instance);
                // Read after getMonthLastDay, which leaves the calendar on the last day of the
                // same month, so the month has not shifted.
                int actualMonth = instance.get(Calendar.MONTH) + 1;
                instance.set(Calendar.DATE, 1);
                // Turns DAY_OF_WEEK into a Monday-first column: Monday gives 1, and Sunday gives
                // 0, which becomes 7.
                int first = instance.get(Calendar.DAY_OF_WEEK) - 1;
                if (first == 0) {
                    first = 7;
                }
                // Creates first-1 filler cells and then monthLastDay real cells. For example, a
                // 31-day month that starts on a Wednesday (first = 3) gets two fillers, and i runs
                // from 1 to 33.
                for (int i = 1; i < first + monthLastDay; i++) {
                    FZSignInDay day = new FZSignInDay();
                    if (i >= first) {
                        int dayNumber = i - first + 1;
                        day.setDay(dayNumber);
                        instance.set(Calendar.DATE, dayNumber);
                        instance.set(Calendar.HOUR_OF_DAY, 0);
                        instance.set(Calendar.MINUTE, 0);
                        instance.set(Calendar.SECOND, 0);
                        long thisDayTime = instance.getTimeInMillis();
                        // Midnight of the cell's day in GMT+8, stored in seconds to match nowTime.
                        day.setTime(thisDayTime / 1000);
                        day.setMonthDay(String.valueOf(dayNumber));
                        weekList.add(day);
                        int year = instance.get(Calendar.YEAR);
                        int month = instance.get(Calendar.MONTH) + 1;
                        // The month and day are zero-padded, so todayStr is an eight-digit
                        // year-month-day string and yearMonth is six digits, the form matched
                        // against activityFinishDate and record.date.
                        String monthStr = month < 10 ? "0" + month : month + "";
                        String date = dayNumber < 10 ? "0" + dayNumber : "" + dayNumber;
                        String todayStr = year + monthStr + date;
                        String yearMonth = year + monthStr;
                        // Appends the times of the first record whose date equals this year-month
                        // as an integer; this runs before the status checks so that month's times
                        // are already in signedTimes.
                        for (SignInDetail.MonthRecord record : monthRecords) {
                            if (!FZUtils.isStringEmpty(yearMonth) && record.date > 0 && record.date == Integer.parseInt(yearMonth)) {
                                addSignedTimes(signedTimes, record.list);
                                break;
                            }
                        }

                        // Past days get status 3 when they fall within 61 days of today and on or
                        // after signStartTime (the same day counts), and 0 otherwise; later days
                        // get 1.
                        if (day.getTime() < nowTime) {
                            // 今日之前
                            if (isWithinTwoMonths(day.getTime(), nowTime)) {
                                // 近2个月内
                                long activityStartTime = signStartTime;
                                long signInDayTime = day.getTime();
                                if (signInDayTime >= activityStartTime || TimeUtil.isSameDay(signInDayTime,
                                        activityStartTime)) {
                                    day.setStatus(3);
                                } else {
                                    day.setStatus(0);
                                }
                            } else {
                                // 近2个月外
                                day.setStatus(0);
                            }
                            // A signed time on the same day overrides that past status with 2, and
                            // the activity flag is set when the time is inside the activity window
                            // and the activity is not disabled.
                            for (Long timeLong : signedTimes) {
                                if (TimeUtil.isSameDay(timeLong, day.getTime())) {
                                    day.setStatus(2);
                                    day.setActivityDate(isInActivityPeriod(String.valueOf(timeLong), activityBeginTime,
                                            activityFinishTime) && !activityDisabled);
                                    break;
                                }
                            }
                        } else {
                            // 2.今日之后
                            day.setStatus(1);
                        }
                        // Today gets status 2 and the draw flag when drawEnabled is set. Otherwise
                        // it gets 4 if it is the activity finish date and 1 if not; in every case
                        // it is marked as the current day.
                        if (TimeUtil.isSameDay(nowTime, day.getTime())) {
                            // 今日
                            if (drawEnabled) {
                                // 已领取今日奖励
                                day.setDraw(true);
                                day.setStatus(2);
                                day.setActivityDate(isInActivityPeriod(String.valueOf(nowTime), activityBeginTime,
                                        activityFinishTime) && !activityDisabled);
                            } else {
                                if (todayStr.equals(activityFinishDate)) {
                                    // 活动结束日
                                    day.setStatus(4);
                                } else {
                                    day.setStatus(1);
                                }
                            }
                            hasToday = true;
                            day.setCurrentDay(true);
                        }
                        // hasToday is kept across months and today is in the last month built, so
                        // only days after today in the current month can take status 4 here.
                        if (hasToday && todayStr.equals(activityFinishDate) && !TimeUtil.isSameDay(day.getTime(),
                                nowTime)) {
                            // 活动结束日
                            day.setStatus(4);
                        }
                    } else {
                        // Filler cells keep day 0 and no time; they go into monthDays but never
                        // into weekList.
                        day.setDay(0);
                    }
                    list.add(day);
                }
                monthDays.add(list);
                weekDaysByMonth.put(actualMonth, weekList);
            }
            calendarBuilt = true;
        }
    }

    /**
     * Parses each record's time as a long and appends it; a non-numeric value makes Long.parseLong
     * throw NumberFormatException.
     */
    private void addSignedTimes(List<Long> signedTimes, List<SignInDetail.WeekRecord> list) {
        if (PatchProxy.proxy(new Object[]{signedTimes, list}, this, changeQuickRedirect, false, 45444, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (SignInDetail.WeekRecord weekRecord : list) {
            long time = Long.parseLong(weekRecord.time);
            signedTimes.add(time);
        }
    }

    private boolean isWithinTwoMonths(long time, long now) {
        // 60 * 24 * 60 * 61 is 5,270,400 seconds, which is 61 days, so a day counts when it lies
        // less than 61 days before now.
        return time + 60 * 24 * 60 * 61 > now;
    }

    private void markSignedDays() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Flags the cell for each signed time with status 2 and the activity flag; times whose
        // month is not among the six built months are skipped.
        for (Long time : signedTimes) {
            Calendar calendar = Calendar.getInstance(timeZone);
            calendar.setTimeInMillis(FZAppUtils.scaleToThirteenDigits(time));
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            List<FZSignInDay> weekList = weekDaysByMonth.get(month + 1);
            if (weekList != null) {
                // weekList holds only real days in order, so day-of-month minus one is the cell's
                // index.
                FZSignInDay signInDay = weekList.get(day - 1);
                signInDay.setStatus(2);
                signInDay.setActivityDate(isInActivityPeriod(String.valueOf(time), activityBeginTime, activityFinishTime) &&
                        !activityDisabled);
            }
        }
    }

    /**
     * Maps 0 to 6 onto the Chinese weekday names for Monday to Sunday; any other index gives an
     * empty string.
     */
    private String getWeekdayName(int i) {
        String name = "";
        if (i == 6) {
            name = "日";
        } else if (i == 0) {
            name = "一";
        } else if (i == 1) {
            name = "二";
        } else if (i == 2) {
            name = "三";
        } else if (i == 3) {
            name = "四";
        } else if (i == 4) {
            name = "五";
        } else if (i == 5) {
            name = "六";
        }
        return name;
    }
}
