/*
 * Tracks how long the app is in use for the logged-in user by adding 60 to a per-user stored count
 * once a minute and saving it with the current time through FZPreferenceHelper. onStartCommand
 * reads the user, may reset the count, and starts the minute timer again. A tick that reaches the
 * threshold calls markLimitReached, whose answered request saves a report flag and stops the
 * service. onDestroy then releases the timer and any pending request.
 */
package refactor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.fz.lib.logger.FZLogger;

import java.util.concurrent.TimeUnit;

import refactor.business.FZPreferenceHelper;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Description: 应用内时长统计,保持在后台运行
 */

public class RunningTimeService extends Service {

    private static final String logTag = RunningTimeService.class.getSimpleName();

    private Subscription countdownSubscription;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Read again on every start, and its uid keys every stored value.
     */
    private FZUser user;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            FZLogger.debug(logTag, "start countdown unsubscribe");
        }
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FZLogger.debug(logTag, "start countdown");
        user = FZLoginManager.getInstance().getUser();

        // With no intent, as when the system restarts the service, the count is reset. With an
        // intent, it is reset only if is_reset is true.
        boolean isReset = true;
        if (intent != null) {
            isReset = intent.getBooleanExtra("is_reset", false);
        }

        if (isReset) {
            FZPreferenceHelper.getInstance().setUseAppTime(user.getStringUid(), 0, System.currentTimeMillis());
        }
        // Cancelling the old timer first keeps a second start from running two timers and doubling
        // the increments.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        // 每分钟累加60秒
        countdownSubscription = Observable.interval(1L, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Adds 60 to the stored count. Starting from 0 after a reset, the
                        // twentieth tick yields 1200 and reaches the threshold.
                        int mins = FZPreferenceHelper.getInstance().getUseAppTimeDays(user.getStringUid()) + 60;
                        FZPreferenceHelper.getInstance().setUseAppTime(user.getStringUid(), mins,
                                System.currentTimeMillis());
                        // Because the check is >=, every tick from the threshold on sends the
                        // report again until an answer stops the service.
                        if (mins >= 1200) {
                            markLimitReached();
                        }
                        FZLogger.debug(logTag, "start countdown" + mins);
                    }

                    @Override
                    public void onCompleted() {
                        FZLogger.debug(logTag, "start countdown onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        FZLogger.error(e.getMessage());
                    }
                });
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void finishCountdown() {
        stopSelf();
    }

    /**
     * 标记为已到达限制时长
     */
    private void markLimitReached() {
        // Only when showMiniToastDialog fires is the report flag saved and stopSelf called, and
        // onDestroy then cancels the timer.
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getApi()
                .integralTwentyMinutes(), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                FZPreferenceHelper.getInstance().setUseAppTimeReport(user.getStringUid(), true);
                finishCountdown();
            }
        }));
    }

    /**
     * Builds the start intent, carrying isReset in the is_reset extra that onStartCommand reads.
     */
    public static Intent createIntent(Context context, boolean isReset) {
        Intent intent = new Intent(context, RunningTimeService.class);
        intent.putExtra("is_reset", isReset);
        return intent;
    }
}
