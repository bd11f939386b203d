/*
 * Loads a user's level-test report for one plan, turns the server response into a LevelTestResult
 * and hands it to the view. The constructor registers the presenter with the view. subscribe then
 * shows loading and requests the report through FZLearnModel, retrying on error. It holds the
 * response back so that it arrives no sooner than two seconds after loading began. The response
 * callback fills the result with the current and previous exam scores, the pass and level flags,
 * and one achievement item for each dimension A–F, shows it and posts an event on the default
 * EventBus; the message callback switches the view to its error state.
 */
package refactor.business.learnPlan.learnPlanTest.levelTestReport;

import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventRefreshTollPlanDetail;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.report.DubTestReportData;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

/**
 * 等级测试结果页Presenter
 */


public class LevelTestReportPresenter extends FZBasePresenter implements LevelTestReportContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LevelTestReportContract.View view;
    private FZLearnModel model;
    /**
     * planId selects which report subscribe requests; isCompleted is only read back through
     * isFromTest.
     */
    private int planId;
    private boolean isCompleted;

    /**
     * Only stores state and registers with the view; nothing is loaded until subscribe is called.
     */
    public LevelTestReportPresenter(LevelTestReportContract.View view, FZLearnModel model, boolean isCompleted, int planId) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
        this.isCompleted = isCompleted;
        this.planId = planId;
    }

    /**
     * Indexes achievement items by key so that an exam score can be mapped to its item. For items
     * keyed 1, 2 and 3, get(2) returns the second item and get(5) returns null. If two items share
     * a key, the later one in the list wins because put replaces. A null list throws in the
     * for-each.
     */
    private SparseArray<TestQuestionData.Achievement.AchievementItem> convertToSparseArray(List<TestQuestionData.Achievement.AchievementItem> list) {
        // When the patch proxy reports isSupported, its result is returned in place of the method
        // body; the same guard opens subscribe and its callbacks.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34362, new Class[]{List.class}, SparseArray.class);
        if (patchResult.isSupported) {
            return (SparseArray) patchResult.result;
        } else {
            SparseArray<TestQuestionData.Achievement.AchievementItem> sparseArray = new SparseArray<>();
            for (TestQuestionData.Achievement.AchievementItem item : list) {
                sparseArray.put(item.getKey(), item);
            }
            return sparseArray;
        }
    }

    @Override
    public boolean isFromTest() {
        return isCompleted;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34361, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The base subscribe runs first, and the request's subscription is then added to the
        // inherited subscriptions collection.
        super.subscribe();

        view.showLoading();

        // Captured before the request so that the two-second floor covers the whole load, retries
        // included.
        final long startTime = System.currentTimeMillis();
        // 结果至少在开始加载2秒后才返回
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getLevelTestReport(planId).retry(3L).flatMap(new Func1<FZResponse<LevelTestResultData>, Observable<FZResponse<LevelTestResultData>>>() {
            @Override
            public Observable<FZResponse<LevelTestResultData>> call(FZResponse<LevelTestResultData> response) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34366, new Class[]{FZResponse.class}, Observable.class);
                if (patchResult.isSupported) {
                    return (Observable) patchResult.result;
                }
                // If the response comes 600 ms after startTime, time is 1400 and the response is
                // delayed by 1400 ms. At 2300 ms, time is -300 and the response is emitted at
                // once. A time of exactly 0 takes the delay path with no wait.
                final long time = 2000 - (System.currentTimeMillis() - startTime);
                if (time < 0) return Observable.just(response);
                return Observable.just(response).delay(time, TimeUnit.MILLISECONDS);
            }
        }), new FZNetBaseSubscriber<FZResponse<LevelTestResultData>>() {
            @Override
            public void showMiniToastDialog(FZResponse<LevelTestResultData> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 34364, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.showMiniToastDialog(fzResponse);
                // Requires data, exam, last_exam and achievement to be non-null; any null one
                // throws while the result is built.
                LevelTestResult result = new LevelTestResult();
                LevelTestResultData data = fzResponse.data;
                DubTestReportData.UserRate now = data.exam;
                DubTestReportData.UserRate last = data.last_exam;
                // Values from exam fill the current-exam fields, and values from last_exam fill
                // the last* fields.
                result.setSpeed(now.getSpeed());
                result.setIntegrity(now.getIntegrity());
                result.setFluency(now.getFluency());
                result.setAccuracy(now.getAccuracy());
                result.setNowTestTime(now.getUpdateTime());
                result.setLastSpeed(last.getSpeed());
                result.setLastIntegrity(last.getIntegrity());
                result.setLastAccuracy(last.getAccuracy());
                result.setLastFluency(last.getFluency());
                result.setLastTestTime(last.getUpdateTime());
                result.setDubAverageScore(data.level_avgscore);
                result.setPass(data.isPass());
                result.setLastLevel(data.isLastLevel());
                result.setMaxLevel(data.isMaxLevel());
                result.setLevel(now.getUserRateLevel());
                result.setCurrentLevel(data.isCurrentLevel());
                // For each dimension A–F, the exam's value in that dimension is the key looked up
                // in that dimension's achievement list. An exam A of 3 picks the item keyed 3, or
                // null if no item has that key.
                result.setA(convertToSparseArray(data.achievement.getA()).get(now.getA()));
                result.setB(convertToSparseArray(data.achievement.getB()).get(now.getB()));
                result.setC(convertToSparseArray(data.achievement.getC()).get(now.getC()));
                result.setD(convertToSparseArray(data.achievement.getD()).get(now.getD()));
                result.setE(convertToSparseArray(data.achievement.getE()).get(now.getE()));
                result.setF(convertToSparseArray(data.achievement.getF()).get(now.getF()));
                view.showResult(result);
                // Posted only after the view has been given the result.
                EventBus.getDefault().post(new FZEventRefreshTollPlanDetail());
            }

            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 34365, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.showToast(s);
                // After the base handling of the message, the view is told to show its error state
                // instead of a result.
                view.showError();
            }
        }));
    }
}
