/*
 * Drives a daily sign-in and task screen. It requests sign-in status, check-in persons, adverts
 * and the task list from FZMainModel, then pushes the results to the contract view. Each request's
 * success arrives in showMiniToastDialog and its error in showToast of an FZNetBaseSubscriber, and
 * every subscription is added to the inherited subscriptions collection. Sign-in responses go
 * through SignInSubscriber, which clears and rebuilds a shared two-row grid of FZSignInDay cells;
 * getSignDays hands that grid to the view, and dayMap indexes the same cells by day of month. Task
 * responses become TaskEntity rows that are filtered by tab and used to refresh the receivable
 * flags and strings the getters return. The constructor registers with EventBus and unsubscribe
 * unregisters.
 */
package refactor.business.sign.main;

import android.util.SparseArray;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.prilavex.peiyin.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.event.FZEventSignFinished;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZSignInDay;
import refactor.business.main.model.bean.FZSignInPerson;
import refactor.business.sign.main.data.AutoDrawScoreEntity;
import refactor.business.sign.main.data.DrawScoreEntity;
import refactor.business.sign.main.data.OpenTreasureBoxEntity;
import refactor.business.sign.main.data.SignInData;
import refactor.business.sign.main.data.SignSupplyEntity;
import refactor.business.sign.main.data.TaskEntity;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class SignAndTaskPresenter extends FZBasePresenter implements SignAndTaskContract$Presenter {
    /**
     * Static hook passed to every PatchProxy.proxy call below. When a call's result reports
     * isSupported, the guarded method returns that result, or just returns, without running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by SignAndTaskPresenter$$ARouter$$Autowired.inject from this route, like
     * mUserService below.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    private String bagUrl;
    /**
     * Copied from signInData.card_num by SignInSubscriber and returned by getContinueDay; it is 0
     * until the first non-null sign-in response.
     */
    private int cardNum;
    private String cardPic;
    /**
     * Holds the same FZSignInDay objects as dayRows, keyed by day of month. Keys cannot collide
     * because the 14-day window is shorter than any month.
     */
    private SparseArray<FZSignInDay> dayMap;
    private String detailUrl;
    private String expireScore;
    /**
     * The three flags are recomputed by updateReceivableFlags on each complete task-list response.
     * Each becomes true when at least one task of its mapped type waits in state_receive.
     */
    private boolean hasReceivableOther;
    private boolean hasReceivableType1;
    private boolean hasReceivableType5;
    private FZMainModel model;
    /**
     * Server time and registration time from the last sign-in response, stored after
     * scaleToThirteenDigits. buildWeekDays treats them as milliseconds.
     */
    private long nowTime;
    private long regTime;
    private int signDay;
    private SignInData signInData;
    private SignInData.SignAlbum signAlbum;
    /**
     * create_time values parsed from week_record; the list is cleared and refilled on each sign-in
     * response.
     */
    private List<Long> signTimes;
    private String score;
    private String shopUrl;
    private boolean todaySignInDone;
    /**
     * Fixed at GMT+8, so the Monday start and the midnight cut-offs in buildWeekDays do not depend
     * on the device's zone.
     */
    private TimeZone timeZone;
    private SignAndTaskContract$View view;
    private List<SignInData.WeekScoreRecordBean> weekScoreRecords;
    /**
     * Two rows of seven cells, this week and next, which getSignDays returns by reference. The
     * constructor creates both inner lists and clearData only empties them, so index / 7 in
     * buildWeekDays always finds a row.
     */
    private List<List<FZSignInDay>> dayRows = new ArrayList();

    /**
     * Passes view and model through FZUtils.requireNonNull, makes this the view's presenter,
     * creates the two grid rows and registers for EventBus events.
     */
    public SignAndTaskPresenter(SignAndTaskContract$View view, FZMainModel model) {
        new ArrayList();
        this.signTimes = new ArrayList();
        this.weekScoreRecords = new ArrayList();
        this.dayMap = new SparseArray<>();
        this.timeZone = TimeZone.getTimeZone("GMT+8");
        this.view = FZUtils.requireNonNull(view);
        this.model = FZUtils.requireNonNull(model);
        this.view.setPresenter(this);
        for (int row = 0; row < 2; row++) {
            this.dayRows.add(new ArrayList());
        }
        // The registration lasts until unsubscribe; subscribe does not register again.
        EventBus.getDefault().register(this);
    }

    /**
     * Appends the week's score records to target. ArrayList.addAll throws on a null list, so
     * getWeek_score_record must be non-null when a sign-in response arrives.
     */
    private void addAllScoreRecords(List<SignInData.WeekScoreRecordBean> target, List<SignInData.WeekScoreRecordBean> records) {
        if (PatchProxy.proxy(new Object[]{target, records}, this, changeQuickRedirect, false, 45552, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        target.addAll(records);
    }

    /**
     * Appends 14 cells starting at Monday of the current GMT+8 week and sets each cell's status,
     * score and flags. It reads signInData, signTimes, weekScoreRecords, nowTime and regTime, so
     * SignInSubscriber must set all of them first, and the grid must be empty because cells are
     * only appended.
     */
    private void buildWeekDays() {
        String monthText;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45553, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Calendar calendar = Calendar.getInstance(this.timeZone);
        calendar.setTimeInMillis(this.nowTime);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). After subtracting 1, Sunday's 0
        // becomes 7, so Monday is 1 and Sunday is 7. Example: Wednesday gives 4 - 1 = 3 and the
        // calendar moves back 2 days; Sunday gives 7 and it moves back 6.
        int weekDay = calendar.get(7) - 1;
        if (weekDay == 0) {
            weekDay = 7;
        }
        calendar.get(5);
        // move back to Monday of the current week
        calendar.add(5, -(weekDay - 1));
        // continue_day must hold an int string. A null or non-numeric value throws
        // NumberFormatException out of buildWeekDays, so SignInSubscriber never reaches
        // showSignData.
        int continueDay = Integer.parseInt(this.signInData.continue_day) % 10;
        // Both bounds default to "0" when the activity or a bound is missing, so
        // isInActivityPeriod compares against 0 instead of returning false for an empty string.
        String start_time = "0";
        String end_time = start_time;
        if (this.signInData.getActivity() != null) {
            if (!FZUtils.isStringEmpty(this.signInData.getActivity().getStart_time())) {
                start_time = this.signInData.getActivity().getStart_time();
            }
            if (!FZUtils.isStringEmpty(this.signInData.getActivity().getEnd_time())) {
                end_time = this.signInData.getActivity().getEnd_time();
            }
        }
        // todayReached turns true on the cell that falls on nowTime's day. Cells up to that one
        // get their status from sign-in history; later cells get it from activity_finish_date
        // only.
        boolean todayReached = false;
        // Indexes 0 to 6 go to row 0 and indexes 7 to 13 to row 1 through index / 7.
        for (int index = 0; index < 14; index++) {
            FZSignInDay day = new FZSignInDay();
            int year = calendar.get(1);
            int month = calendar.get(2) + 1;
            int dayOfMonth = calendar.get(5);
            // Month and day are zero-padded to build dateText as year followed by MMdd, for
            // example month 3 and day 2 give "03" and "02". dateText is compared with
            // activity_finish_date below.
            if (month < 10) {
                monthText = "0" + month;
            } else {
                monthText = "" + month;
            }
            String dayText;
            if (dayOfMonth < 10) {
                dayText = "0" + dayOfMonth;
            } else {
                dayText = "" + dayOfMonth;
            }
            String dateText = year + monthText + dayText;
            // Both helpers map only indexes 0 to 6, so cells in the second row (7 to 13) get an
            // empty name and weekday -1.
            day.setWeek(getWeekName(index));
            day.setWeekDay(getWeekDayNumber(index));
            day.setMonthDay(String.valueOf(dayOfMonth));
            // Hour, minute and second are zeroed. Milliseconds are not, but / 1000 drops them, so
            // each cell's time is the start of its GMT+8 day in seconds.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            day.setTime(calendar.getTimeInMillis() / 1000);
            // The cell is stored after the time reset and before the calendar advances, so its
            // dayMap key is this cell's day of month.
            this.dayRows.get(index / 7).add(day);
            this.dayMap.put(calendar.get(5), day);
            // The calendar moves to the next day here. dayText and dateText were captured earlier,
            // so the matching below still uses this cell's date.
            calendar.add(5, 1);
            // Every cell gets the same activity_finish_date string.
            day.setDate(this.signInData.activity_finish_date);
            // The first record whose date equals the two-digit day of month (e.g. "05") and whose
            // week equals the cell's weekday number supplies the score and double flag; later
            // matches are ignored.
            Iterator<SignInData.WeekScoreRecordBean> recordIterator = this.weekScoreRecords.iterator();
            while (true) {
                if (recordIterator.hasNext()) {
                    SignInData.WeekScoreRecordBean record = recordIterator.next();
                    if (record.getDate().equals(dayText) && record.getWeek() == day.getWeekDay()) {
                        day.setScore(record.getScore());
                        day.setIs_double(record.getIs_double());
                        break;
                    }
                } else {
                    break;
                }
            }
            // Cells up to and including today start at status 0. A cell becomes 2 when any sign-in
            // time falls on its day, and its activity flag is set when that time lies in the
            // activity window and the activity is not showing its image.
            if (!todayReached) {
                day.setStatus(0);
                Iterator<Long> timeIterator = this.signTimes.iterator();
                while (true) {
                    if (!timeIterator.hasNext()) {
                        break;
                    }
                    Long signTime = timeIterator.next();
                    if (TimeUtil.isSameDay(signTime.longValue(), day.getTime())) {
                        day.setStatus(2);
                        day.setActivityDate(isInActivityPeriod(String.valueOf(signTime), start_time, end_time) && !this.signInData.getActivity().getIsShowImage());
                        break;
                    }
                }
            }
            // On today's cell, a completed sign-in gives status 2, and the draw flag is true only
            // when the score was taken and the activity is either unfinished or awarded. Without a
            // sign-in, the status is 4 if today is the activity finish date and 0 otherwise.
            if (TimeUtil.isSameDay(day.getTime(), this.nowTime)) {
                if (this.todaySignInDone) {
                    if (!this.signInData.getIsActivityFinish() || this.signInData.getIsActivityAward()) {
                        if (!this.signInData.getIsGetScore()) {
                            day.setDraw(false);
                        } else {
                            day.setDraw(true);
                        }
                    } else {
                        day.setDraw(false);
                    }
                    day.setStatus(2);
                    // nowTime is divided by 1000 here so it matches the seconds used for cell
                    // times.
                    day.setActivityDate(isInActivityPeriod(String.valueOf(this.nowTime / 1000), start_time, end_time) && !this.signInData.getActivity().getIsShowImage());
                } else if (dateText.equals(this.signInData.activity_finish_date)) {
                    day.setStatus(4);
                } else {
                    day.setStatus(0);
                }
                day.setCurrentDay(true);
                // Setting the flag here also makes the block below run for today and stops the
                // history check for all later cells.
                todayReached = true;
            }
            // Today keeps the status set above, because both branches exclude it. Each later cell
            // becomes 4 on the finish date and 0 otherwise.
            if (todayReached) {
                if (dateText.equals(this.signInData.activity_finish_date)) {
                    if (!TimeUtil.isSameDay(day.getTime(), this.nowTime)) {
                        day.setStatus(4);
                    }
                } else if (!day.isCurrentDay()) {
                    day.setStatus(0);
                }
            }
        }
        // Days since registration are whole 86400000 ms days, truncated. regCalendar's default
        // zone does not change the millisecond difference.
        Calendar nowCalendar = Calendar.getInstance(this.timeZone);
        nowCalendar.setTimeInMillis(this.nowTime);
        Calendar regCalendar = Calendar.getInstance();
        regCalendar.setTimeInMillis(FZAppUtils.scaleToThirteenDigits(this.regTime));
        long daysSinceReg = (nowCalendar.getTimeInMillis() - regCalendar.getTimeInMillis()) / 86400000;
        // At most 6 earlier days are visited. A registration 3 days ago gives 3, one 10 days ago
        // gives 6, and a registration after nowTime gives a negative count, so the loop does not
        // run.
        int pastDays = 6;
        if (daysSinceReg < 7) {
            pastDays = (int) daysSinceReg;
        }
        // mark missed days since registration as supplementable
        for (int offset = 0; offset < pastDays; offset++) {
            // Stepping starts at yesterday. Days before this week's Monday have day-of-month keys
            // outside the 14-day window and are not in dayMap, so only this week's earlier
            // unsigned cells become 3.
            nowCalendar.add(5, -1);
            FZSignInDay pastDay = this.dayMap.get(nowCalendar.get(5));
            if (pastDay != null && pastDay.getStatus() != 2) {
                pastDay.setStatus(3);
            }
        }
    }

    /**
     * Empties the two grid rows (the row lists themselves stay), the sign times, the score records
     * and dayMap, so buildWeekDays can append a fresh grid. A view holding the list from
     * getSignDays sees the rows emptied.
     */
    private void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (List<FZSignInDay> list : this.dayRows) {
            list.clear();
        }
        this.signTimes.clear();
        this.weekScoreRecords.clear();
        this.dayMap.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(FZEventSignFinished finished) {
    }

    /**
     * Appends each week_record create_time parsed with Long.parseLong. A null or non-numeric value
     * throws NumberFormatException, and a null records list throws when iterated.
     */
    private void fillSignTimes(List<Long> target, List<SignInData.WeekRecord> records) {
        if (!PatchProxy.proxy(new Object[]{target, records}, this, changeQuickRedirect, false, 45551, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            for (SignInData.WeekRecord weekRecord : records) {
                target.add(Long.valueOf(Long.parseLong(weekRecord.create_time)));
            }
        }
    }

    /**
     * Maps grid index 0 to 6 onto weekday numbers 1 (Monday) to 7 (Sunday), the same numbering
     * buildWeekDays builds from DAY_OF_WEEK. Any other index gives -1.
     */
    private int getWeekDayNumber(int index) {
        if (index == 6) {
            return 7;
        }
        if (index == 0) {
            return 1;
        }
        if (index == 1) {
            return 2;
        }
        if (index == 2) {
            return 3;
        }
        if (index == 3) {
            return 4;
        }
        if (index == 4) {
            return 5;
        }
        return index == 5 ? 6 : -1;
    }

    /**
     * Maps the same indexes to single-character Chinese weekday names, from Monday ("一") to Sunday
     * ("日"). Any other index gives an empty string.
     */
    private String getWeekName(int index) {
        if (index == 6) {
            return "日";
        }
        if (index == 0) {
            return "一";
        }
        if (index == 1) {
            return "二";
        }
        if (index == 2) {
            return "三";
        }
        if (index == 3) {
            return "四";
        }
        if (index == 4) {
            return "五";
        }
        return index == 5 ? "六" : "";
    }

    /**
     * Returns true when time lies between startTime and endTime inclusive, or falls on the same
     * day as either bound according to TimeUtil.isSameDay. A null or empty argument returns false,
     * and a parse failure is printed and also gives false.
     */
    private boolean isInActivityPeriod(String time, String startTime, String endTime) {
        boolean inPeriod = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time, startTime, endTime}, this, changeQuickRedirect, false, 45565, new Class[]{String.class, String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (StringUtils.isNullOrEmpty(time) || StringUtils.isNullOrEmpty(startTime) || StringUtils.isNullOrEmpty(endTime)) {
            return false;
        }
        try {
            long timeValue = Long.parseLong(time);
            long startValue = Long.parseLong(startTime);
            long endValue = Long.parseLong(endTime);
            if ((timeValue >= startValue && timeValue <= endValue) || TimeUtil.isSameDay(startValue, timeValue) || TimeUtil.isSameDay(endValue, timeValue)) {
                inPeriod = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inPeriod;
    }

    /**
     * Requests adverts for the "sign_index" position. The view gets showAdverts for a non-empty
     * list, and onSignSuccess for a null or empty list or an error.
     */
    private void loadAdverts() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45554, new Class[0], Void.TYPE).isSupported) {
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchAdverts("sign_index"), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // In every subscriber of this class, showMiniToastDialog handles the success
                // response after its super call, and showToast handles the error message.
                @Override
                public void showMiniToastDialog(FZResponse<List<FZAdvertBean>> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45577, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        if (response.data == null || response.data.isEmpty()) {
                            SignAndTaskPresenter.this.view.onSignSuccess();
                        } else {
                            SignAndTaskPresenter.this.view.showAdverts(response.data);
                        }
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45578, new Class[]{String.class}, Void.TYPE).isSupported) {
                        SignAndTaskPresenter.this.view.onSignSuccess();
                    }
                }
            }));
        }
    }

    /**
     * Resets all three flags, then sets each when any task in state_receive has the matching type.
     * The types are the renumbered ones from onDayClick: a server type "3" task carries type "1"
     * and sets hasReceivableType1, while time-limited tasks carry "7" and set none.
     */
    private void updateReceivableFlags(List<TaskEntity> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 45564, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.hasReceivableType1 = false;
            this.hasReceivableOther = false;
            this.hasReceivableType5 = false;
            for (TaskEntity next : list) {
                if ("state_receive".equals(next.getAction())) {
                    if ("1".equals(next.getType())) {
                        this.hasReceivableType1 = true;
                    }
                    if ("2".equals(next.getType()) || "3".equals(next.getType()) || "4".equals(next.getType()) || "6".equals(next.getType())) {
                        this.hasReceivableOther = true;
                    }
                    if ("5".equals(next.getType())) {
                        this.hasReceivableType5 = true;
                    }
                }
            }
        }
    }

    /**
     * Returns shopUrl from the last complete task-list response, or null before one arrives.
     */
    @Override
    public String getCardName() {
        return this.shopUrl;
    }

    /**
     * Returns cardNum (card_num from the sign-in response).
     */
    @Override
    public int getContinueDay() {
        return this.cardNum;
    }

    /**
     * Returns expireScore from the last complete task-list response.
     */
    @Override
    public String getContinueDays() {
        return this.expireScore;
    }

    /**
     * Returns the live dayRows list, not a copy; each sign-in response clears and refills it in
     * place.
     */
    @Override
    public List<List<FZSignInDay>> getSignDays() {
        return this.dayRows;
    }

    /**
     * Returns sign_album from the last non-null sign-in response.
     */
    @Override
    public SignInData.SignAlbum getSignAlbum() {
        return this.signAlbum;
    }

    @Override
    public SignInData getSignInData() {
        return this.signInData;
    }

    @Override
    public String getScore() {
        return this.score;
    }

    /**
     * Based on nowTime, which stays 0 until the first non-null sign-in response and was already
     * passed through scaleToThirteenDigits when stored.
     */
    @Override
    public long getServerTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45557, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return FZAppUtils.scaleToThirteenDigits(this.nowTime);
    }

    /**
     * Returns bagUrl from the last complete task-list response.
     */
    @Override
    public String getSignAlbumTip() {
        return this.bagUrl;
    }

    /**
     * Returns the card picture from the last non-null sign-in response.
     */
    @Override
    public String getSignTip() {
        return this.cardPic;
    }

    /**
     * Returns detailUrl from the last complete task-list response.
     */
    @Override
    public String getDetailUrl() {
        return this.detailUrl;
    }

    /**
     * Requests a make-up sign-in for the cell's start-of-day time in seconds. Status 1 triggers a
     * new sign-in status request, and SignInSubscriber rebuilds the whole grid; any other status
     * shows "补签失败" (make-up sign-in failed). Progress is hidden on both the success and the error
     * path.
     */
    @Override
    public void handleSignInDay(FZSignInDay signInDay) {
        if (!PatchProxy.proxy(new Object[]{signInDay}, this, changeQuickRedirect, false, 45555, new Class[]{FZSignInDay.class}, Void.TYPE).isSupported) {
            this.view.showProgress();
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchSignSupply(signInDay.getTime()), new FZNetBaseSubscriber<FZResponse<SignSupplyEntity>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<SignSupplyEntity> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45579, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        SignAndTaskPresenter.this.view.hideProgress();
                        if (response.status == 1) {
                            SignAndTaskPresenter.this.subscriptions.add(FZNetBaseSubscription.subscribe(SignAndTaskPresenter.this.model.fetchSignInStatus(), new SignInSubscriber()));
                        } else {
                            SignAndTaskPresenter.this.view.showToast("补签失败");
                        }
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45580, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                        SignAndTaskPresenter.this.view.hideProgress();
                    }
                }
            }));
        }
    }

    /**
     * Reports the task as completed. Status 1 reloads the task list for the same tab through
     * onDayClick; any other status shows a toast saying the task report failed.
     */
    @Override
    public void handleTask(TaskEntity taskEntity, int tab) {
        if (!PatchProxy.proxy(new Object[]{taskEntity, new Integer(tab)}, this, changeQuickRedirect, false, 45563, new Class[]{TaskEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.view.showProgress();
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.completeTask(taskEntity.getId()), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45591, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        SignAndTaskPresenter.this.view.hideProgress();
                        if (response.status == 1) {
                            SignAndTaskPresenter.this.onDayClick(tab);
                        } else {
                            SignAndTaskPresenter.this.view.showToast("上报任务失败");
                        }
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45592, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                        SignAndTaskPresenter.this.view.hideProgress();
                    }
                }
            }));
        }
    }

    /**
     * Calls startTask for the task. Status 1 reloads the tab's tasks and shows the reward dialog,
     * with the reward picture and description for time-limited tasks and the medal image and name
     * otherwise; any other status shows a toast saying the points could not be obtained.
     */
    @Override
    public void handleTaskReward(TaskEntity taskEntity, int tab) {
        if (!PatchProxy.proxy(new Object[]{taskEntity, new Integer(tab)}, this, changeQuickRedirect, false, 45562, new Class[]{TaskEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.startTask(taskEntity.getId()), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45589, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        if (response.status == 1) {
                            SignAndTaskPresenter.this.onDayClick(tab);
                            if (taskEntity.isTimeLimit()) {
                                SignAndTaskPresenter.this.view.showUserInfo(taskEntity.getAddScore(), taskEntity.getIntegral(), taskEntity.getRewardPic(), taskEntity.getRewardDesc(), "", "");
                            } else {
                                SignAndTaskPresenter.this.view.showUserInfo(taskEntity.getAddScore(), taskEntity.getIntegral(), taskEntity.getMedalImage(), taskEntity.getMedalName(), "", "");
                            }
                        } else {
                            SignAndTaskPresenter.this.view.showToast("获取积分失败");
                        }
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45590, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                        SignAndTaskPresenter.this.view.hideProgress();
                    }
                }
            }));
        }
    }

    /**
     * True when a task of mapped type 2, 3, 4 or 6 waits in state_receive, which means server
     * types 2, 4, 1 and 6 that are not time-limited.
     */
    @Override
    public boolean isSignEnabled() {
        return this.hasReceivableOther;
    }

    /**
     * True when a task of mapped type 1 (server type 3, not time-limited) waits in state_receive.
     */
    @Override
    public boolean isTaskFinished() {
        return this.hasReceivableType1;
    }

    /**
     * True when a type 5 task that is not time-limited waits in state_receive.
     */
    @Override
    public boolean isTodaySigned() {
        return this.hasReceivableType5;
    }

    /**
     * Fetches the full task list, converts each server task into a TaskEntity and shows the tab's
     * subset. Tab 1 shows server type 3, tab 2 server types 1, 2, 4 and 6, tab 3 server type 5,
     * and any other tab an empty list. All converted tasks, not just the visible ones, feed
     * updateReceivableFlags.
     */
    @Override
    public void onDayClick(int tab) {
        if (!PatchProxy.proxy(new Object[]{new Integer(tab)}, this, changeQuickRedirect, false, 45559, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchTaskInfo(), new FZNetBaseSubscriber<FZResponse<TaskNetEntity>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<TaskNetEntity> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45583, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        TaskNetEntity taskNetEntity = response.data;
                        // With no data, nothing is shown, and the flags and task-list strings keep
                        // their previous values.
                        if (taskNetEntity == null) {
                            return;
                        }
                        // The task list is used without a null check. A null task list throws
                        // here.
                        List<TaskNetEntity.TaskEntity> tasks = taskNetEntity.getTask();
                        List<TaskEntity> visibleTasks = new ArrayList<>();
                        List<TaskEntity> allTasks = new ArrayList<>();
                        Iterator<TaskNetEntity.TaskEntity> iterator = tasks.iterator();
                        while (iterator.hasNext()) {
                            TaskNetEntity.TaskEntity task = iterator.next();
                            TaskEntity taskEntity = new TaskEntity();
                            // A task without a status ends the whole callback: the tasks converted
                            // so far are dropped, and neither the flags nor the view are updated.
                            if (task.getTaskStatus() == null) {
                                return;
                            }
                            // Finished and scored gives state_complete, finished but not scored
                            // gives state_receive, and neither gives state_start_complete. Scored
                            // but unfinished matches no branch and leaves the action unset.
                            if (task.getTaskStatus().isFinish() && task.getTaskStatus().isScore()) {
                                taskEntity.setAction("state_complete");
                            } else if (task.getTaskStatus().isFinish() && !task.getTaskStatus().isScore()) {
                                taskEntity.setAction("state_receive");
                            } else if (!task.getTaskStatus().isFinish() && !task.getTaskStatus().isScore()) {
                                taskEntity.setAction("state_start_complete");
                            }
                            taskEntity.setTitle(task.getTitle());
                            taskEntity.setId(task.getId());
                            taskEntity.setIntegral("积分 +" + task.getScore());
                            // getScore must be an int string, otherwise Integer.parseInt throws
                            // and ends the callback. The progress text reads e.g. "完成2/5" for 2 of
                            // 5 done.
                            taskEntity.setAddScore(Integer.parseInt(task.getScore()));
                            taskEntity.setProgress("完成" + task.getTaskStatus().getFinishNum() + "/" + task.getTaskStatus().getTotal());
                            taskEntity.setMedalName(task.getMedalName());
                            taskEntity.setMedalImage(task.getMedalPic());
                            // Server types are renumbered: 1 becomes 4, 3 becomes 1, 4 becomes 3,
                            // and 2, 5 and 6 stay the same; an unknown type leaves the type unset.
                            // updateReceivableFlags reads the new numbers, while the tab filter
                            // below still reads the server type.
                            if ("1".equals(task.getType())) {
                                taskEntity.setType("4");
                            } else if ("2".equals(task.getType())) {
                                taskEntity.setType("2");
                            } else if ("3".equals(task.getType())) {
                                taskEntity.setType("1");
                            } else if ("4".equals(task.getType())) {
                                taskEntity.setType("3");
                            } else if ("5".equals(task.getType())) {
                                taskEntity.setType("5");
                            } else if ("6".equals(task.getType())) {
                                taskEntity.setType("6");
                            }
                            // Jump codes "1" to "5" are copied unchanged; any other value leaves
                            // the jump unset.
                            if ("1".equals(task.getTaskJump())) {
                                taskEntity.setJump("1");
                            } else if ("2".equals(task.getTaskJump())) {
                                taskEntity.setJump("2");
                            } else if ("3".equals(task.getTaskJump())) {
                                taskEntity.setJump("3");
                            } else if ("4".equals(task.getTaskJump())) {
                                taskEntity.setJump("4");
                            } else if ("5".equals(task.getTaskJump())) {
                                taskEntity.setJump("5");
                            }
                            taskEntity.setTaskFinish(task.getTaskFinish());
                            taskEntity.setClickFinish(task.getClickFinish());
                            taskEntity.setTimeLimit(task.is_time_limit == 1);
                            taskEntity.setStartTime(task.start_time);
                            taskEntity.setEndTime(task.end_time);
                            taskEntity.setRewardDesc(task.reward_desc);
                            taskEntity.setRewardNum(task.reward_num);
                            // Time-limited tasks (is_time_limit == 1) get type "7" in place of the
                            // mapped type, but still appear on the tab of their server type.
                            if (taskEntity.isTimeLimit()) {
                                taskEntity.setType("7");
                            }
                            taskEntity.setRewardPic(task.reward_pic);
                            allTasks.add(taskEntity);
                            if (tab == 1) {
                                if ("3".equals(task.getType())) {
                                    visibleTasks.add(taskEntity);
                                }
                            } else if (tab == 2) {
                                if ("1".equals(task.getType()) || "2".equals(task.getType()) || "4".equals(task.getType()) || "6".equals(task.getType())) {
                                    visibleTasks.add(taskEntity);
                                }
                            } else if (tab == 3 && "5".equals(task.getType())) {
                                visibleTasks.add(taskEntity);
                            }
                        }
                        // Flags and task-list strings change only after every task has been
                        // converted without ending the callback.
                        SignAndTaskPresenter.this.updateReceivableFlags(allTasks);
                        SignAndTaskPresenter.this.shopUrl = taskNetEntity.getShopUrl();
                        SignAndTaskPresenter.this.detailUrl = taskNetEntity.getDetailUrl();
                        SignAndTaskPresenter.this.bagUrl = taskNetEntity.getBagUrl();
                        SignAndTaskPresenter.this.score = taskNetEntity.getScore();
                        SignAndTaskPresenter.this.expireScore = taskNetEntity.getExpireScore();
                        SignAndTaskPresenter.this.view.showTasks(visibleTasks);
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45584, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                    }
                }
            }));
        }
    }

    /**
     * Reloads the screen for a tab with four requests: sign-in status, the first 20 check-in
     * persons, adverts, and the tab's tasks. None of them waits for another.
     */
    @Override
    public void onItemClick(int tab) {
        if (!PatchProxy.proxy(new Object[]{new Integer(tab)}, this, changeQuickRedirect, false, 45566, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchSignInStatus(), new SignInSubscriber()));
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchSignInPerson(0, 20), new FZNetBaseSubscriber<FZResponse<FZSignInPerson>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<FZSignInPerson> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45575, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        if (response.data != null) {
                            SignAndTaskPresenter.this.view.showPerson(response.data);
                        }
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45576, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                    }
                }
            }));
            loadAdverts();
            onDayClick(tab);
        }
    }

    /**
     * Reads activity_url from signInData, or returns null while no sign-in data is held.
     */
    @Override
    public String getMaturityText() {
        SignInData data = this.signInData;
        return data != null ? data.activity_url : null;
    }

    /**
     * Reads rule_url the same way, with the same null case.
     */
    @Override
    public String getRuleText() {
        SignInData data = this.signInData;
        return data != null ? data.rule_url : null;
    }

    /**
     * Loads draw scores and passes the list to the view even when it is null. It then chains a
     * sign-in status request, so the grid rebuilds after the scores arrive; an error hides
     * progress and skips that reload.
     */
    @Override
    public void refresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45560, new Class[0], Void.TYPE).isSupported) {
            this.view.showProgress();
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchDrawScores(), new FZNetBaseSubscriber<FZResponse<List<DrawScoreEntity>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<List<DrawScoreEntity>> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45585, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        SignAndTaskPresenter.this.view.hideProgress();
                        List<DrawScoreEntity> list = response.data;
                        SignAndTaskPresenter.this.view.showDrawScores(list);
                        SignAndTaskPresenter.this.subscriptions.add(FZNetBaseSubscription.subscribe(SignAndTaskPresenter.this.model.fetchSignInStatus(), new SignInSubscriber()));
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45586, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                        SignAndTaskPresenter.this.view.hideProgress();
                    }
                }
            }));
        }
    }

    /**
     * Opens the treasure box and passes the response data to showTreasureBox without a null check.
     */
    @Override
    public void openTreasureBox() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45558, new Class[0], Void.TYPE).isSupported) {
            this.view.showProgress();
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.openTreasureBox(), new FZNetBaseSubscriber<FZResponse<OpenTreasureBoxEntity>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<OpenTreasureBoxEntity> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45581, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        SignAndTaskPresenter.this.view.hideProgress();
                        SignAndTaskPresenter.this.view.showTreasureBox(response.data);
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45582, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                        SignAndTaskPresenter.this.view.hideProgress();
                    }
                }
            }));
        }
    }

    /**
     * Requests the automatic score draw. showAutoDraw runs only when data is present with a score
     * above 0; otherwise only the progress indicator is hidden.
     */
    @Override
    public void signIn() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45561, new Class[0], Void.TYPE).isSupported) {
            this.view.showProgress();
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchAutoDrawScore(), new FZNetBaseSubscriber<FZResponse<AutoDrawScoreEntity>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<AutoDrawScoreEntity> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45587, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        SignAndTaskPresenter.this.view.hideProgress();
                        if (response.data != null && response.data.getScore() > 0) {
                            SignAndTaskPresenter.this.view.showAutoDraw(response.data);
                        }
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45588, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                        SignAndTaskPresenter.this.view.hideProgress();
                    }
                }
            }));
        }
    }

    /**
     * Initial load: runs the base subscribe, then the same four requests as onItemClick with tab
     * 1.
     */
    @Override
    public void subscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45548, new Class[0], Void.TYPE).isSupported) {
            super.subscribe();
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchSignInStatus(), new SignInSubscriber()));
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchSignInPerson(0, 20), new FZNetBaseSubscriber<FZResponse<FZSignInPerson>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<FZSignInPerson> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45573, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        if (response.data != null) {
                            SignAndTaskPresenter.this.view.showPerson(response.data);
                        }
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45574, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                    }
                }
            }));
            loadAdverts();
            onDayClick(1);
        }
    }

    /**
     * Runs the base unsubscribe and ends the EventBus registration made in the constructor.
     */
    @Override
    public void unsubscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45550, new Class[0], Void.TYPE).isSupported) {
            super.unsubscribe();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shared handler for every sign-in status response, from the initial load, item clicks,
     * refresh and make-up sign-in; it is the only caller of buildWeekDays.
     */
    public class SignInSubscriber extends FZNetBaseSubscriber<FZResponse<SignInData>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SignInSubscriber() {
        }

        @Override
        public void showMiniToastDialog(FZResponse<SignInData> response) {
            if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45593, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                super.showMiniToastDialog(response);
                SignAndTaskPresenter.this.view.hideProgress();
                // signInData is replaced even when the response holds null. After that, the
                // getters that read it return null, while the grid and the other fields keep their
                // previous values.
                SignAndTaskPresenter.this.signInData = response.data;
                if (SignAndTaskPresenter.this.signInData != null) {
                    // clearData has to run first because buildWeekDays only appends. The fields
                    // and both lists are loaded next because buildWeekDays reads all of them.
                    SignAndTaskPresenter.this.clearData();
                    SignAndTaskPresenter.this.todaySignInDone = SignAndTaskPresenter.this.signInData.isTodaySignInDone();
                    SignAndTaskPresenter.this.signDay = SignAndTaskPresenter.this.signInData.day;
                    // now_time and reg_time are stored after scaleToThirteenDigits, and
                    // buildWeekDays then treats them as milliseconds.
                    SignAndTaskPresenter.this.nowTime = FZAppUtils.scaleToThirteenDigits(SignAndTaskPresenter.this.signInData.now_time);
                    SignAndTaskPresenter.this.regTime = FZAppUtils.scaleToThirteenDigits(SignAndTaskPresenter.this.signInData.reg_time);
                    SignAndTaskPresenter.this.cardNum = SignAndTaskPresenter.this.signInData.card_num;
                    SignAndTaskPresenter.this.cardPic = SignAndTaskPresenter.this.signInData.getCardPic();
                    SignAndTaskPresenter.this.signAlbum = SignAndTaskPresenter.this.signInData.sign_album;
                    SignAndTaskPresenter.this.fillSignTimes(SignAndTaskPresenter.this.signTimes, SignAndTaskPresenter.this.signInData.week_record);
                    SignAndTaskPresenter.this.addAllScoreRecords(SignAndTaskPresenter.this.weekScoreRecords, SignAndTaskPresenter.this.signInData.getWeek_score_record());
                    SignAndTaskPresenter.this.buildWeekDays();
                    // showSignData runs only after the grid is rebuilt, so a view reading
                    // getSignDays sees the new cells.
                    SignAndTaskPresenter.this.view.showSignData(SignAndTaskPresenter.this.signInData);
                }
            }
        }

        @Override
        public void showToast(String message) {
            if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45594, new Class[]{String.class}, Void.TYPE).isSupported) {
                super.showToast(message);
            }
        }
    }
}
