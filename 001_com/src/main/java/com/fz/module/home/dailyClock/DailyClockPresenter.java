/*
 * Drives the daily check-in screen. loadData fetches the check-in data, a user list and a page URL
 * as independent requests. Each successful daily-data response resets and rebuilds a two-week
 * strip of DailyClockDay cells, which the view reads through getMonths. clockIn fetches the full
 * sign history and, on its first call, builds three month grids whose days are then marked signed.
 * onDayClicked requests a make-up sign for a day and, on success, reloads the daily data through
 * the same observer. Every subscription joins one CompositeDisposable, which release disposes.
 */
package com.fz.module.home.dailyClock;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.home.common.bean.HtmlUrl;
import com.fz.module.home.common.bean.IImageShow;
import com.fz.module.home.common.schedulers.BaseSchedulerProvider;
import com.fz.module.home.dailyClock.treasureBox.TreasureBoxExtra;
import com.fz.module.home.data.Response;
import com.fz.module.home.data.ResponseObserver;
import com.fz.module.home.data.source.HomeRepository;
import com.fz.module.home.data.source.local.SharedPreferenceProxy;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class DailyClockPresenter implements DailyClockContract.Presenter {

  private DailyClockContract.View view;
  private HomeRepository repository;
  private BaseSchedulerProvider schedulerProvider;
  private SharedPreferenceProxy preferenceProxy;
  /**
   * Three month grids, oldest first, each holding leading placeholder cells followed by one cell
   * per date. They are built once and only re-marked afterwards.
   */
  private List<List<DailyClockDay>> monthDayLists = new ArrayList<>();
  /**
   * Always two inner lists, one per week row. clearData empties them but keeps the lists, matching
   * the index i / 7 used when filling 14 days.
   */
  private List<List<DailyClockDay>> weekDayLists = new ArrayList<>();
  private boolean hasExtraReward;
  private int cycleIndex;
  private long nowMillis;
  private long startMillis;
  private int signCount;
  private List<Long> signedTimes = new ArrayList<>();
  private List<Long> signDetailTimes = new ArrayList<>();
  private List<Medal> medals = new ArrayList<>();
  private List<IImageShow> imageShows = new ArrayList<>();
  private String htmlUrl;
  /**
   * Keyed by day of month, which is unique within the strip because 14 consecutive days never
   * repeat a day of month.
   */
  private SparseArray<DailyClockDay> dayByDate = new SparseArray<>();
  private boolean monthsLoaded;
  /**
   * Maps month number 1 to 12 to only the real date cells of that month, so date d sits at index d
   * - 1. The three months built are consecutive and never share a key.
   */
  private SparseArray<List<DailyClockDay>> monthDayMap = new SparseArray<>();
  private TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
  private CompositeDisposable disposables = new CompositeDisposable();
  @Autowired(name = "/serviceUser/user")
  UserService mUserService;

  DailyClockPresenter(@NonNull DailyClockContract.View view,
                      @NonNull HomeRepository repository,
                      @NonNull BaseSchedulerProvider schedulerProvider) {
    // Injection runs first, so mUserService is set before any response reaches handlePrize.
    Router.getInstance().inject(this);
    this.view = view;
    this.repository = repository;
    this.schedulerProvider = schedulerProvider;
    this.view.setPresenter(this);
    preferenceProxy = SharedPreferenceProxy.getInstance();
    for (int i = 0; i < 2; i++){
      weekDayLists.add(new ArrayList<DailyClockDay>());
    }
  }

  @Override
  public List<List<DailyClockDay>> getMonths() {
    return weekDayLists;
  }

  @Override
  public void onDayClicked(DailyClockDay data) {
    view.showEmpty();
    repository.remedySign(data.getTime())
        .flatMap(new io.reactivex.functions.Function<Response, SingleSource<Response<DailyClockData>>>() {
          @Override
          public SingleSource<Response<DailyClockData>> apply(Response response) throws Exception {
            return checkRemedyResult(response);
          }

          private SingleSource<Response<DailyClockData>> checkRemedyResult(Response response) {
            // Only status 1 counts as success. Any other status, or a null response, becomes an
            // error that DailyDataObserver.onError turns into showError.
            if (response != null && response.status == 1) {
              return repository.getDailyClockData();
            } else {
              return Single.error(new Throwable("补签失败"));
            }
          }
        })
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(new DailyDataObserver());
  }

  @Override
  public int getTodayIndex() {
    return signCount;
  }

  @Override
  public void clockIn() {
    view.showEmpty();
    repository.getDailyClockDetail().subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(new ResponseObserver<Response<DailyClockDetail>>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onSuccess(Response<DailyClockDetail> response) {
            // Relies on nowMillis and hasExtraReward from an earlier successful daily-data load.
            // When hasExtraReward is set, the time recorded at that load is also added as a signed
            // time.
            DailyClockDetail data = response.data;
            signDetailTimes.clear();
            collectTimes(signDetailTimes, data.getSignTimes());
            collectTimes(signDetailTimes, data.getRemedyTimes());
            collectTimes(signDetailTimes, data.getRewardTimes());
            if (hasExtraReward) {
              signDetailTimes.add(nowMillis);
            }
            // Months are built only on the first call; later calls just re-run markSignedDays,
            // which only ever sets state 2.
            buildMonthDays();
            markSignedDays();
            view.showLoading();
            view.showCalendar(monthDayLists, nowMillis, null);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            view.showLoading();
          }
        });
  }

  @Override
  public List<IImageShow> getPrizes() {
    return imageShows;
  }

  @Override
  public TreasureBoxExtra getTreasureBox() {
    TreasureBoxExtra treasureBoxExtra = new TreasureBoxExtra();
    treasureBoxExtra.setMedals(medals);
    treasureBoxExtra.setSignCount(signCount);
    return treasureBoxExtra;
  }

  @Override
  public long getCurrentTime() {
    return FZUtils.normalizeTimestamp(nowMillis);
  }

  @Override
  public String getTitle() {
    return htmlUrl;
  }

  @Override
  public void loadData() {
    view.hideLoading();
    // The three requests below are independent and can complete in any order. getTitle returns
    // null until the URL response has been stored.
    repository.getDailyClockData().subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(new DailyDataObserver());

    repository.getDailyClockUsers(0, 20).subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(new ResponseObserver<Response<DailyClockUser>>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onSuccess(Response<DailyClockUser> response) {
            DailyClockUser data = response.data;
            if (data != null){
              view.showUser(data);
            }
          }
        });

    repository.getDailyClockHtmlUrl().subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(new ResponseObserver<Response<HtmlUrl>>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onSuccess(Response<HtmlUrl> response) {
            if (response.data != null) {
              htmlUrl = response.data.getUrl();
            }
          }
        });
  }

  @Override
  public void release() {
    disposables.dispose();
  }

  private class DailyDataObserver extends ResponseObserver<Response<DailyClockData>> {

    @Override
    public void onSuccess(Response<DailyClockData> response) {
      DailyClockData data = response.data;
      // Order matters here. Old cells and times are cleared first so repeated loads do not
      // duplicate entries. The fields read by buildCalendarDays (signedTimes, hasExtraReward,
      // cycleIndex, startMillis) are set before it runs.
      clearData();
      hasExtraReward = data.isSigned();
      cycleIndex = data.getCycleIndex();
      nowMillis = FZUtils.normalizeTimestamp(data.getStartTime());
      startMillis = FZUtils.normalizeTimestamp(data.getEndTime());
      signCount = data.getRemedyCount();
      collectTimes(signedTimes, data.getWeekRecord().getSignTimes());
      collectTimes(signedTimes, data.getWeekRecord().getRemedyTimes());
      buildCalendarDays();
      loadMedals(data);
      handlePrize(data);
      view.showData(data);
      view.showLoading();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      view.showError();
    }

    @Override
    public void onSubscribe(Disposable d) {
      disposables.add(d);
    }
  }

  private void clearData(){
    for (List<DailyClockDay> days : weekDayLists){
      days.clear();
    }
    signedTimes.clear();
    dayByDate.clear();
  }

  private void collectTimes(List<Long> target, List<DailyClockData.Time> source) {
    for (DailyClockData.Time time : source) {
      target.add(time.getTime());
    }
  }

  private void buildCalendarDays() {
    // nowMillis is overwritten here with the device clock, so getCurrentTime, clockIn and
    // buildMonthDays later see the time of this build.
    nowMillis = System.currentTimeMillis();
    Calendar calendar = Calendar.getInstance(timeZone);
    calendar.setTimeInMillis(nowMillis);

    // dayIndex runs from 0 for Sunday to 6 for Saturday, and the strip starts dayIndex + 6 days
    // back. Example: on a Wednesday dayIndex is 3, so the start is 9 days back and today lands at
    // index 9, in the second row. On a Sunday the start is 6 days back and today is index 6, in
    // the first row.
    int dayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
    int today = calendar.get(Calendar.DAY_OF_MONTH);
    calendar.add(Calendar.DAY_OF_MONTH, -(dayIndex + 7 - 1));

    boolean foundToday = false;
    for (int i = 0; i < 7 * 2; i++) {
      DailyClockDay data = new DailyClockDay();
      if (calendar.get(Calendar.DAY_OF_MONTH) == today) {
        data.setToday(true);
        foundToday = true;
      }
      int date = calendar.get(Calendar.DAY_OF_MONTH);
      data.setDate(calendar.get(Calendar.MONTH) + 1 + "." + date);
      // foundToday stays true once today is reached, so today and every later day in the strip get
      // state 1.
      if (foundToday) {
        data.setState(1);
      }
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      // Stored in seconds, which is the value onDayClicked later passes to remedySign.
      data.setTime(calendar.getTimeInMillis()/1000);
      weekDayLists.get(i / 7).add(data);
      dayByDate.put(calendar.get(Calendar.DAY_OF_MONTH), data);
      calendar.add(Calendar.DAY_OF_MONTH, 1);
    }

    // state 2: signed
    for (Long time : signedTimes) {
      calendar.setTimeInMillis(FZUtils.normalizeTimestamp(time));
      // Signed times are matched by day of month. A time whose day has no cell in the strip is
      // skipped.
      DailyClockDay data = dayByDate.get(calendar.get(Calendar.DAY_OF_MONTH));
      if (data != null) {
        data.setState(2);
      }
    }

    Calendar nowCalendar = Calendar.getInstance(timeZone);
    nowCalendar.setTimeInMillis(nowMillis);
    Calendar startCalendar = Calendar.getInstance();
    startCalendar.setTimeInMillis(FZUtils.normalizeTimestamp(startMillis));
    // startInterval is how many days before today may be marked state 3: at most 6, or the whole
    // days elapsed since startMillis when fewer than 7. Example: 3 elapsed days mark yesterday and
    // the two days before it; zero or a negative count marks none. Days already in state 2 keep
    // it.
    int startInterval = 6;
    long unSigned = (nowCalendar.getTimeInMillis() - startCalendar.getTimeInMillis())/(24*3600*1000);
    if (unSigned < 7) {
      startInterval = (int) unSigned;
    }
    // state 3: past unsigned days that can still be repaired
    for (int i = 0; i < startInterval; i++) {
      nowCalendar.add(Calendar.DAY_OF_MONTH, -1);
      DailyClockDay data = dayByDate.get(nowCalendar.get(Calendar.DAY_OF_MONTH));
      if (data != null && data.getState() != 2) {
        data.setState(3);
      }
    }
    // state 4: day of the next big reward
    int bigRewardInterval = (hasExtraReward ? 10 : 10 - 1) - cycleIndex % 10;
    nowCalendar.setTimeInMillis(nowMillis);
    nowCalendar.add(Calendar.DAY_OF_MONTH,  bigRewardInterval);
    DailyClockDay data = dayByDate.get(nowCalendar.get(Calendar.DAY_OF_MONTH));
    if (data != null) {
      data.setState(4);
    }
  }

  /**
   * imageShows receives only obtained medals, in reverse of the response order. medals keeps the
   * full list in response order for getTreasureBox.
   */
  private void loadMedals(DailyClockData data) {
    imageShows.clear();
    int size = data.getBox().getMedals().size();
    for (int i = size - 1; i >= 0; i--) {
      Medal medal = data.getBox().getMedals().get(i);
      if (medal.isObtained()) {
        imageShows.add(medal);
      }
    }
    medals.clear();
    medals.addAll(data.getBox().getMedals());
  }

  private void handlePrize(DailyClockData data) {
    DailyClockData.Prize prize = data.getPrize();
    Medal medal = data.getMedal();
    // A prize is shown only when its name differs from the one last stored for this user, and the
    // new name is stored first. Each distinct prize name therefore appears once per user.
    String userId = mUserService.getUserId();
    if (prize != null) {
      String prizeName = preferenceProxy.getDailyClockPrize(userId);
      if (!prize.getName().equals(prizeName)) {
        preferenceProxy.saveDailyClockPrize(userId, prize.getName());
        view.showPrize(prize, medal);
      }
    }
  }

  private void buildMonthDays() {
    if (!monthsLoaded) {
      for (int i = 2; i >= 0; i--) {
        List<DailyClockDay> days = new ArrayList<>();
        List<DailyClockDay> signedDays = new ArrayList<>();

        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(FZUtils.normalizeTimestamp(nowMillis));
        calendar.add(Calendar.MONTH, -i);
        // getDaysInMonth moves the calendar to the last day of the same month, so the month read
        // next is still correct.
        int dayCounts = getDaysInMonth(calendar);
        int month = calendar.get(Calendar.MONTH) + 1;
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday is 1, so dayOfWeek - 1 placeholder cells (type 0) come before date 1. Example: a
        // 30-day month starting on a Wednesday (dayOfWeek 4) loops j = 1..33, giving 3
        // placeholders and then dates 1 to 30, each with type equal to its date.
        for (int j = 1; j < dayCounts + dayOfWeek; j++) {
          DailyClockDay data = new DailyClockDay();
          if (j < dayOfWeek) {
            data.setType(0);
          } else {
            int date = j - dayOfWeek + 1;
            data.setType(date);
            calendar.set(Calendar.DAY_OF_MONTH, date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            data.setTime(calendar.getTimeInMillis()/ 1000);
            signedDays.add(data);
          }
          days.add(data);
        }
        monthDayLists.add(days);
        monthDayMap.put(month, signedDays);
      }
      monthsLoaded = true;
    }
  }

  /**
   * Moves to the 1st, forward one month, then back one day, landing on the last day of the month.
   * Example: from 15 February in a non-leap year it goes to 1 February, then 1 March, then 28
   * February, and returns 28. The calendar passed in is modified.
   */
  private int getDaysInMonth(Calendar calendar) {
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.add(Calendar.MONTH, 1);
    calendar.add(Calendar.DAY_OF_MONTH, -1);
    return calendar.get(Calendar.DAY_OF_MONTH);
  }

  private void markSignedDays() {
    for (Long time : signDetailTimes) {
      Calendar calendar = Calendar.getInstance(timeZone);
      calendar.setTimeInMillis(FZUtils.normalizeTimestamp(time));
      int month = calendar.get(Calendar.MONTH) + 1;
      int date = calendar.get(Calendar.DAY_OF_MONTH);
      List<DailyClockDay> days = monthDayMap.get(month);
      if (days != null) {
        // A time whose month has no list is ignored. Index date - 1 works because these lists hold
        // only real dates, in order.
        days.get(date - 1).setState(2);
      }
    }
  }
}
