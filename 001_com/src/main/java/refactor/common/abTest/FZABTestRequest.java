/*
 * Fetches A/B test settings from the server and stores their effects in FZPreferenceHelper.
 * requestAbTests sends two requests through fetchAbTest. The "score" answer has no callback;
 * fetchAbTest itself saves its score as the dub grade type. The "eval" answer's callback sets the
 * user's free dub counts. If the flag for a free grade used while logged out is set, that callback
 * then records the grade through updateFreeGradeCount and isFreeGradeAvailable. Every fetchAbTest
 * call gives its listener one result: the server's data on success, or null on failure.
 */
package refactor.common.abTest;

import android.content.Context;

import com.welvonor.publicutils.FZDeviceIDUtil;
import com.welvonor.publicutils.SystemUtils;
import com.fz.lib.utils.FZUtils;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.dub.model.bean.DayFreeGradeCount;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class FZABTestRequest {
    private CompositeSubscription subscriptions;
    /**
     * Created on the first getInstance call and kept for the process.
     */
    private static FZABTestRequest instance;

    private FZABTestRequest() {
    }

    public static FZABTestRequest getInstance() {
        if (instance == null) {
            instance = new FZABTestRequest();
        }
        return instance;
    }

    /**
     * Does nothing without a context. Both requests run at once, so the two answers may arrive in
     * either order.
     */
    public void requestAbTests(Context context) {
        if (context == null) {
            return;
        }
        getInstance().fetchAbTest(context, FZABTest.TYPE_SCORE, null);
        getInstance().fetchAbTest(context, FZABTest.TYPE_EVAL, test -> {
            // Null means the request failed, so the stored counts keep their old values.
            if (test == null) {
                return;
            }
            FZUser user = FZLoginManager.getInstance().getUser();
            // 处理配音免费次数
            if (test.score == 2) {
                // The stored time is refreshed only when the count is granted, so a second answer
                // on the same day keeps what is left of that day's grant.
                if (!FZTimeUtils.isSameDay(FZPreferenceHelper.getInstance().getFreeDubCountTime(user.getStringUid())
                        , System.currentTimeMillis())) {
                    FZPreferenceHelper.getInstance().setFreeDubCount(user.getStringUid(), Integer.parseInt(test.score_num));
                    FZPreferenceHelper.getInstance().setFreeDubCountTime(user.getStringUid(), System.currentTimeMillis());
                }
                FZPreferenceHelper.getInstance().setDayFreeDubCount(user.getStringUid(), 0);
            } else {
                FZPreferenceHelper.getInstance().setFreeDubCount(user.getStringUid(), 0);
                FZPreferenceHelper.getInstance().setDayFreeDubCount(user.getStringUid(), Integer.parseInt(test.score_num));
            }

            // The flag is cleared only after the grade has been recorded, so the record is made at
            // most once.
            if (FZPreferenceHelper.getInstance().isConsumeNoLoginFreeGrade()) {
                updateFreeGradeCount();
                FZPreferenceHelper.getInstance().setConsumeNoLoginFreeGrade(false);
            }
        });
    }

    /**
     * 记录一次免费点评消耗
     */
    private void updateFreeGradeCount() {
        // The one-time count is spent whole: any positive value goes straight to 0.
        if (hasFreeGradeCount()) {
            FZPreferenceHelper.getInstance().setFreeDubCount(FZLoginManager.getInstance().getUser().getStringUid(), 0);
        }
        if (isFreeGradeAvailable()) {
            DayFreeGradeCount count = FZPreferenceHelper.getInstance()
                    .getDayFreeGradeCount(FZLoginManager.getInstance().getUser().getStringUid());
            if (count == null) {
                count = new DayFreeGradeCount();
            }
            // Today's graded count is set to 1, not incremented, with the current time.
            count.gradeCourseCount = 1;
            count.time = System.currentTimeMillis();
            FZPreferenceHelper.getInstance().setDayFreeGradeCount(FZLoginManager.getInstance().getUser().getStringUid(), count);
        }
    }

    /**
     * True when the daily limit is positive and today's graded count is under it. Example: limit 3
     * with 1 graded today returns true; with 3 graded it returns false. A record from an earlier
     * day is removed and the method returns true.
     */
    private boolean isFreeGradeAvailable() {
        int freeCount = FZPreferenceHelper.getInstance().getDayFreeDubCount(FZLoginManager.getInstance().getUser().getStringUid());
        if (freeCount > 0) {
            DayFreeGradeCount count = FZPreferenceHelper.getInstance()
                    .getDayFreeGradeCount(FZLoginManager.getInstance().getUser().getStringUid());
            if (count != null) {
                if (FZUtils.isSameDay(count.time, System.currentTimeMillis())) {
                    return count.gradeCourseCount < freeCount;
                } else {
                    //重置
                    FZPreferenceHelper.getInstance().setDayFreeGradeCount(
                            FZLoginManager.getInstance().getUser().getStringUid(), (DayFreeGradeCount) null);
                }
            }
            return true;
        }
        return false;
    }

    private boolean hasFreeGradeCount() {
        return FZPreferenceHelper.getInstance().getFreeDubCount(FZLoginManager.getInstance().getUser().getStringUid()) > 0;
    }

    /**
     * Exceptions while building or sending the request are swallowed, and then the callback is
     * never called. The uid, app version code, platform, type and device id go as query
     * parameters.
     */
    public void fetchAbTest(Context context, String type,final FZABTestRequestListener callback){
        try{
            if(subscriptions == null){
                // Every subscription collects in one CompositeSubscription that is created on
                // first use.
                subscriptions = new CompositeSubscription();
            }
            Map<String,String> params = new HashMap<>();
            params.put("uid",""+ FZLoginManager.getInstance().getUser().uid);
            params.put("versionCode",""+ SystemUtils.getVersionCode(context));
            params.put("platform","android");
            params.put("type",type);
            params.put("deviceId",FZDeviceIDUtil.getInstance().getDeviceId(context));
            Observable<FZResponse<FZABTest>> observable = FZNetManager.getInstance().getRequestApi().basicAbTest(params);
            subscriptions.add(
                    FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<FZABTest>>() {
                // The error path: the listener gets null.
                @Override
                public void showToast(String msg) {
                    if(callback!=null){
                        callback.onResult(null);
                    }
                }
                // The success path: the listener gets the data, which may itself be null. Only
                // "score" answers save their score as the dub grade type.
                @Override
                public void showMiniToastDialog(FZResponse<FZABTest> testFZResponse) {
                    if(callback!=null){
                        callback.onResult(testFZResponse.data);
                    }
                    if (testFZResponse.data != null && FZABTest.TYPE_SCORE.equals(type)) {
                        FZPreferenceHelper.getInstance().setDubGradeType(testFZResponse.data.score);
                    }
                }
            }));
        } catch (Exception e){
        }
    }

    /**
     * onResult receives null when the request fails.
     */
    public interface FZABTestRequestListener{
        void onResult(FZABTest test);
    }
}
