/*
 * Keeps the cached user profile current by fetching it from the server. It fetches at once on
 * request, or when the VIP or mock-exam VIP has expired, or when eight hours have passed since the
 * last recorded fetch. A successful fetch stores the user, records the fetch time in private
 * preferences and may upload one day's logs. A 403 status refreshes the token and fetches again.
 * Every other outcome goes through scheduleRetry, which either stops the service or fetches again,
 * with needRetry and retryCount carrying state between these steps.
 */
package refactor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.net.entity.RefreshToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import refactor.business.login.model.FZUser;
import refactor.business.settings.activity.UploadLogActivity;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class FZUpdateUserInfoService extends Service {
    private static final String TAG = FZUpdateUserInfoService.class.getSimpleName();
    private CompositeSubscription subscriptions;
    /**
     * Read from each start intent. Neither starter method below sets it, so their starts leave it
     * false and scheduleRetry then just stops the service.
     */
    private boolean needRetry;
    private int retryCount;
    private SharedPreferences preferences;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FZLogger.log(FZUpdateUserInfoService.class.getSimpleName(), "onDestroy");
        if (subscriptions != null) subscriptions.unsubscribe();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        FZLogger.info(TAG, "onStartCommand");
        // Opened lazily once per instance, and reused by the success callback to record the fetch
        // time.
        if (preferences == null) {
            preferences = getSharedPreferences("update_user_info", Context.MODE_PRIVATE);
        }

        try {
            // A null intent throws here, and the catch below turns that into scheduleRetry.
            needRetry = intent.getBooleanExtra("is_need_retry", false);

            if (intent.getBooleanExtra("is_refresh_right_now", false)) {
                // An immediate refresh skips every expiry and time check, and stamps the fetch
                // with server time converted to milliseconds.
                refreshUserInfo(FZTimeUtils.normalizeToMillis(FZTimeUtils.getServerTimeSeconds()));
            } else {
                boolean isVipExpired = false;
                FZUser user = FZLoginManager.getInstance().getUser();
                if (user != null && user.isVip()) { //vip是否过期
                    long endTimes = 0;
                    try {
                        // The end time string is compared with server time in seconds. If it does
                        // not parse, endTimes stays 0 and the VIP counts as expired, so every
                        // start refreshes.
                        endTimes = Long.parseLong(user.getVipEndTimeStr());
                    } catch (Exception e) {
                    }
                    isVipExpired = endTimes < FZTimeUtils.getServerTimeSeconds();
                }
                //模考单独的逻辑
                if (user != null && user.isMockExamVip()) { //模考vip是否过期
                    // Either expiry alone is enough to force a refresh.
                    long endTimes = user.modelvip_endtime;
                    if (endTimes < FZTimeUtils.getServerTimeSeconds()) {
                        isVipExpired = true;
                    }
                }

                long nowMillis = FZTimeUtils.normalizeToMillis(System.currentTimeMillis());
                boolean needRefresh = true;
                //vip过期时每次都刷新, 否则8小时刷新一次用户信息
                if (!isVipExpired) {
                    long lastUpdateTime = preferences.getLong("last_update_time", 0);
                    // 8 * 60 * 60 * 1000 = 28,800,000 ms. For example, a fetch 3 hours ago is
                    // skipped and one 9 hours ago is repeated; a stored 0 always counts as never
                    // fetched.
                    if (lastUpdateTime > 0 && nowMillis - lastUpdateTime < 8 * 60 * 60 * 1000) {
                        needRefresh = false;
                    }
                }

                if (needRefresh) {
                    refreshUserInfo(nowMillis);
                } else {
                    scheduleRetry();
                }
            }
        } catch (Exception e) {
            scheduleRetry();
        }
        return super.onStartCommand(intent, flags, startId);
    }



    public static void startService(Context context) {
        // Does nothing for a null context, a guest user, or when isCommonSdkDebug is true.
        if (context == null || FZLoginManager.getInstance().isGuest() || IShowDubbingApplication.getInstance().isCommonSdkDebug()) {
            return;
        }
        context.startService(new Intent(context, FZUpdateUserInfoService.class));
    }

    /**
     * Same guards as startService; the flag selects the immediate-refresh branch in
     * onStartCommand.
     */
    public static void startServiceRefresh(Context context, boolean isReftreshRightNow) {
        if (context == null || FZLoginManager.getInstance().isGuest() || IShowDubbingApplication.getInstance().isCommonSdkDebug()) {
            return;
        }
        context.startService(new Intent(context, FZUpdateUserInfoService.class).putExtra("is_refresh_right_now", isReftreshRightNow));
    }

    /**
     * Requests the user after a 2-second timer, and passes the request through subscribeWithDelay
     * with 3000. On success timeMillis is saved as last_update_time, so the 0 passed from
     * scheduleRetry makes the next normal start fetch again.
     */
    void refreshUserInfo(final long timeMillis) {
        FZLogger.info(FZLogger.formatTag(TAG), "refreshUserInfo");
        subscriptions.add(
                FZNetBaseSubscription.subscribeWithDelay(Observable.timer(2, TimeUnit.SECONDS)
                                .flatMap(aLong -> FZNetManager.getInstance().getRequestApi().getUserInfo()),
                        new Subscriber<FZResponse<FZUser>>() {
            @Override
            public void onNext(FZResponse<FZUser> response) {
                try {
                    if (response != null) {
                        switch (response.status) {
                            case 1: //成功才缓存时间
                                FZUser userInfo = response.data;
                                if (userInfo != null) {
                                    // A non-numeric applog_time makes uploadLog throw. The outer
                                    // catch then calls scheduleRetry before setUser runs, so the
                                    // fetched profile is not saved.
                                    if (!FZUtils.isNullOrEmpty(userInfo.applog_time)) {
                                        uploadLog(userInfo.applog_time);
                                    }
                                    FZLoginManager.getInstance().setUser(userInfo);
                                    if (preferences != null) {
                                        preferences.edit().putLong("last_update_time", timeMillis).apply();
                                    }

                                    FZLogger.info(FZLogger.formatTag(TAG), "刷新用户信息成功" + userInfo.isVip());
                                }
                                scheduleRetry();
                                break;
                            case 403:
                                // No scheduleRetry here: refreshToken either fetches again with a
                                // new token or falls back to scheduleRetry itself.
                                refreshToken(); //刷新token
                                break;
                            default:
                                scheduleRetry();
                                break;
                        }
                    } else {
                        scheduleRetry();
                    }
                } catch (Exception e) {
                    scheduleRetry();
                }
            }

            @Override
            public void onError(Throwable e) {
                scheduleRetry();

            }

            @Override
            public void onCompleted() {

            }
        }, 3000));
    }

    /**
     * 刷新token
     */
    void refreshToken() {
        FZUser user = FZLoginManager.getInstance().getUser();
        if (user != null && !TextUtils.isEmpty(user.refresh_token)) {
            // Attempted only when a refresh token is stored; otherwise scheduleRetry decides what
            // happens next.
            subscriptions.add(FZNetBaseSubscription.subscribeWithDelay(FZNetManager.getInstance().getRequestApi().refreshToken(user.refresh_token), new FZNetBaseSubscriber<FZResponse<RefreshToken>>() {
                @Override
                public void showToast(String message) {
                    FZLogger.error(FZUpdateUserInfoService.class.getSimpleName(), "刷新token失败:" + message);
                    scheduleRetry();
                }

                @Override
                public void showMiniToastDialog(FZResponse<RefreshToken> response) {
                    FZLogger.info(TAG, "刷新token成功");

                    // A failure while storing the new token is ignored, and the profile is fetched
                    // anyway.
                    try {
                        if (response.data != null)
                            FZLoginManager.getInstance().updateToken(response.data);
                    } catch (Exception e) {
                    }
                    refreshUserInfo(FZTimeUtils.normalizeToMillis(FZTimeUtils.getServerTimeSeconds()));
                }
            }, 3000));
        } else {
            scheduleRetry();
        }
    }

    /**
     * 上传日志
     */
    private void uploadLog(String time) {
        UploadLogActivity.RealSendLogRunnable runnable = new UploadLogActivity.RealSendLogRunnable(new UploadLogActivity.UploadCallback() {
            @Override
            public void onError() {
                FZLogger.warn(FZLogger.formatTag(TAG), "上传日志失败");
            }

            @Override
            public void onSuccess() {
                FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().basicUpAppLogSuccess(),
                        new FZNetBaseSubscriber<FZResponse>() {
                            @Override
                            public void showMiniToastDialog(FZResponse response) {
                                super.showMiniToastDialog(response);
                            }
                        });
            }
        });
        // applog_time is converted to milliseconds and formatted as a yyyy-MM-dd day, and only
        // that day's logs are uploaded. After a successful upload the server is told it finished.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String date = f.format(new Date(FZTimeUtils.normalizeToMillis(Long.parseLong(time))));
        FZLogger.uploadLogs(new String[]{date}, runnable);
    }

    /**
     * 非vip且需要重试时, 第二次起重新刷新用户信息, 否则停止服务
     */
    private void scheduleRetry() {
        // retryCount belongs to the instance. With a non-VIP user and needRetry set, the first
        // call makes it 1 and stops, and calls from the second on fetch again with timeMillis 0. A
        // missing user, a VIP user or needRetry false always stops.
        FZUser user = FZLoginManager.getInstance().getUser();
        if (user == null || user.isVip() || !needRetry) {
            stopSelf();
        } else {
            if (++retryCount >= 2) {
                refreshUserInfo(0);
            } else {
                stopSelf();
            }
        }
    }
}
