/*
 * Loads the user's sign-in record and turns it into a seven-day row for the view. The
 * SignInSubscriber handles each load. It clears earlier state and stores the server time,
 * registration time, streak and remedy card count. It then merges last week's and this week's
 * signed timestamps, builds the row in GMT+8, collects medals, may show a prize dialog and hands
 * the data to the view. makeUpSignIn posts a make-up request for one day and refetches through the
 * same subscriber. The constructor registers with EventBus and only unsubscribe unregisters it.
 */
package refactor.business.main.presenter;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZPreferenceHelper;
import refactor.business.event.FZEventSignFinished;
import refactor.business.main.contract.FZSignInContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZImageInterface;
import refactor.business.main.model.bean.FZMedal;
import refactor.business.main.model.bean.FZSignInData;
import refactor.business.main.model.bean.FZSignInDay;
import refactor.business.main.model.bean.FZSignInPerson;
import refactor.business.main.model.bean.FZTreasureBoxExtra;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

@Deprecated
public class FZSignInPresenter extends FZBasePresenter implements FZSignInContract.Presenter {
    private FZSignInContract.View view;
    private FZMainModel model;
    private int signInDay;
    /**
     * Both hold milliseconds after scaleToThirteenDigits; currentTime decides which dates the row
     * shows and regTime limits how far back unsigned days are marked.
     */
    private long currentTime, regTime;//服务器
    /**
     * Dates are bucketed in this fixed zone, so the row follows that calendar day whatever the
     * device's zone is.
     */
    private TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
    private List<FZImageInterface> obtainedMedals = new ArrayList<>();
    private boolean todaySignedIn;
    /**
     * Rows of days for the view; the constructor creates a single row and buildWeekDays fills it
     * with seven entries, since i / 7 is 0 for every i below 7.
     */
    private List<List<FZSignInDay>> dayLists = new ArrayList<>();
    private List<Long> signedTimes = new ArrayList<>();
    private List<FZSignInData.Time> signedMakeUpTimes = new ArrayList<>();
    private List<FZMedal> medals = new ArrayList<>();
    /**
     * Maps day of month to the entry in the current row; clearData empties it before each rebuild.
     */
    private SparseArray<FZSignInDay> dayByDate = new SparseArray<>();
    private SparseArray<FZSignInDay> dayByName = new SparseArray<>();
    private int remedyCardCount;

    public FZSignInPresenter(FZSignInContract.View view, FZMainModel model) {
        this.view = FZUtils.requireNonNull(view);
        this.model = FZUtils.requireNonNull(model);
        view.setPresenter(this);
        // One row list is created here; clearData empties rows but never removes them, so the row
        // indexed in buildWeekDays always exists.
        for (int i = 0; i < 1; i++) {
            dayLists.add(new ArrayList<FZSignInDay>());
        }
        // This registration stays until unsubscribe unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs before each rebuild so that a refetch after make-up sign-in does not append a second
     * week or duplicate timestamps.
     */
    private void clearData() {
        for (List<FZSignInDay> list : dayLists) {
            list.clear();
        }
        signedTimes.clear();
        dayByDate.clear();
    }

    private void buildWeekDays() {
        // The server time set in onSuccess is kept; the device clock is used only when no server
        // time has been set.
        if (currentTime <= 0) currentTime = System.currentTimeMillis();
        Calendar c = Calendar.getInstance(timeZone);
        c.setTimeInMillis(currentTime);
        int weekInt = c.get(Calendar.DAY_OF_WEEK) - 1;
        int today = c.get(Calendar.DAY_OF_MONTH);
        // Steps back to six days before today, so the row ends on today. Because dayByDate is
        // keyed by day of month, the row must cover seven distinct dates.
        int offset = -(7 - 1);
        c.add(Calendar.DATE, offset);
        boolean once = true;
        // Walks forward from six days ago; only the seventh entry is today, so it alone gets
        // status 1 before the signed and unsigned marks are applied.
        for (int i = 0; i < 7; i++) {

            int row = i / 7;
            FZSignInDay day = new FZSignInDay();
            if (c.get(Calendar.DATE) == today) {
                day.setCurrentDay(true);
                once = false;
            }
            int a = c.get(Calendar.DATE);
            day.setMonthDay(c.get(Calendar.MONTH) + 1 + "." + a);
            if (!once)
                day.setStatus(1);
            // The time is truncated to midnight in the zone and stored in seconds; makeUpSignIn
            // sends this value to the server.
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            day.setTime(c.getTimeInMillis() / 1000);
            dayLists.get(row).add(day);
            dayByDate.put(c.get(Calendar.DATE), day);
            c.add(Calendar.DATE, 1);

        }
        // Any timestamp whose day of month matches a row entry sets it to status 2; today turns
        // from 1 to 2 when its time is among them.
        for (Long time : signedTimes) {
            c.setTimeInMillis(FZAppUtils.scaleToThirteenDigits(time));
            FZSignInDay day = this.dayByDate.get(c.get(Calendar.DATE));
            if (day != null) {
                day.setStatus(2);
            }
        }

        Calendar now = Calendar.getInstance(timeZone);
        now.setTimeInMillis(currentTime);
        Calendar reg = Calendar.getInstance();
        reg.setTimeInMillis(FZAppUtils.scaleToThirteenDigits(regTime));
        // Whole days since registration, truncated: registering 2.5 days ago gives 2, so only
        // yesterday and the day before are checked. The cap of 6 covers every entry before today.
        int maxOff = ((int) ((now.getTimeInMillis() - reg.getTimeInMillis()) / (1000 * 60 * 60 * 24)));
        if (maxOff >= 7) {
            maxOff = 6;
        }
        for (int i = 0; i < maxOff; i++) {
            now.add(Calendar.DATE, -1);
            FZSignInDay day = this.dayByDate.get(now.get(Calendar.DATE));
            if (day == null) {
                continue;
            }
            // Past days in range that are not signed become status 3; days before registration
            // keep their default status.
            if (day.getStatus() != 2) {
                day.setStatus(3);
            }
        }
        // Days from today until the streak reaches the next multiple of ten. With signInDay 13
        // this is 7 if today is signed and 6 if not; a streak of 20 signed today gives 10.
        int d = 10 - signInDay % 10 + (todaySignedIn ? 0 : -1);
        now.setTimeInMillis(currentTime);
        now.add(Calendar.DATE, d);
        FZSignInDay day = this.dayByDate.get(now.get(Calendar.DATE));
    }

    @Override
    public void start() {
        super.start();
        // Sign-in data and the first page of 20 sign-in persons are requested separately, so their
        // results can arrive in either order.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchSignInData(),
                new SignInSubscriber()));
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchSignInPerson(0, 20), new FZNetBaseSubscriber<FZResponse<FZSignInPerson>>() {
            @Override
            public void showToast(String errMsg) {
                super.showToast(errMsg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZSignInPerson> result) {
                super.showMiniToastDialog(result);
                FZSignInPerson person = result.data;
                if (person != null) {
                    view.showSignInPerson(person);
                }
            }
        }));
    }

    FZSignInData signInData;

    @Override
    public FZSignInData getSignInData() {
        return signInData;
    }

    /**
     * obtainedMedals is filled in reverse server order, while medals keeps the server order.
     */
    private void updateMedals(FZSignInData signInData) {
        obtainedMedals.clear();
        for (int i = signInData.box.medal_list.size() - 1; i >= 0; i--) {
            FZMedal medal = signInData.box.medal_list.get(i);
            if (medal.isGet()) {
                obtainedMedals.add(medal);
            }
        }
        medals.clear();
        medals.addAll(signInData.box.medal_list);
    }

    @Override
    public FZTreasureBoxExtra getTreasureBoxExtra() {
        FZTreasureBoxExtra boxExtra = new FZTreasureBoxExtra();
        // The extra holds the presenter's own medals list, so a later updateMedals changes what
        // the extra holds.
        boxExtra.medals = medals;
        boxExtra.remedyCardCount = remedyCardCount;
        return boxExtra;
    }

    /**
     * The initial load and make-up sign-in share this subscriber, so every fetch with data
     * rebuilds the week from scratch.
     */
    public class SignInSubscriber extends FZNetBaseSubscriber<FZResponse<FZSignInData>> {
        private SignInSubscriber() {
        }

        @Override
        public void showMiniToastDialog(FZResponse<FZSignInData> result) {
            super.showMiniToastDialog(result);
            view.hideProgress();
            signInData = result.data;

            // A response without data leaves the earlier state and view unchanged apart from
            // hiding progress.
            if (signInData != null) {
                clearData();
                todaySignedIn = signInData.isTodaySignInDone();
                signInDay = signInData.day;
                currentTime = FZAppUtils.scaleToThirteenDigits(signInData.now_time);
                regTime = FZAppUtils.scaleToThirteenDigits(signInData.reg_time);

                remedyCardCount = signInData.card_num;

                // Both weeks go into one list; only timestamps whose dates fall in the seven-day
                // row get marked.
                addSignedTimes(signedTimes, signInData.week_record.last_week);
                addSignedTimes(signedTimes, signInData.week_record.this_week);

                // Must run after currentTime, regTime, signInDay, todaySignedIn and signedTimes
                // are set, since it reads all of them.
                buildWeekDays();

                updateMedals(signInData);

                showPrize(signInData);

                view.showSignInData(signInData);
            }
        }

        @Override
        public void showToast(String msg) {
            super.showToast(msg);
            view.hideProgress();
        }
    }

    private void addSignedTimes(List<Long> container, List<FZSignInData.Time> signedTimes) {
        for (FZSignInData.Time time : signedTimes) {
            container.add(time.time);
        }
    }

    @Override
    public void signIn() {
        view.showProgress();
    }

    @Override
    public void makeUpSignIn(FZSignInDay day) {
        view.showProgress();
        // The day's midnight time in seconds is sent. A response with status 1 chains a fresh
        // fetch of sign-in data, and anything else becomes an Observable error instead of a
        // refetch.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchSignSupply(day.getTime()).flatMap(new Func1<FZResponse, Observable<FZResponse<FZSignInData>>>() {
            @Override
            public Observable<FZResponse<FZSignInData>> call(FZResponse fzResponse) {
                if (fzResponse != null && fzResponse.status == 1)
                    return model.fetchSignInData();
                else    //补签失败
                    return Observable.error(new Throwable("补签失败"));
            }
        }), new SignInSubscriber()));
    }

    /**
     * The dialog appears once per prize id per user: the last shown id is stored under the uid and
     * compared, and prize.id must be non-null.
     */
    private void showPrize(FZSignInData signInData) {
        FZSignInData.Prize prize = signInData.prize;
        FZMedal medal = signInData.medal;
        String uid = FZLoginManager.getInstance().getUser().uid + "";
        if (prize != null) {
            String prizeId = FZPreferenceHelper.getInstance().getLatestPrize(uid);
            if (!prize.id.equals(prizeId)) {
                FZPreferenceHelper.getInstance().setLatestPrize(uid, prize.id);
                view.showPrizeDialog(prize, medal);
            }
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public long getServerTime() {
        return FZAppUtils.scaleToThirteenDigits(currentTime);
    }

    @Override
    public List<FZImageInterface> getObtainedMedals() {
        return obtainedMedals;
    }

    @Override
    public List<List<FZSignInDay>> getDayLists() {
        return dayLists;
    }

    @Override
    public int getRemedyCardCount() {
        return remedyCardCount;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(FZEventSignFinished response) {
    }
}
