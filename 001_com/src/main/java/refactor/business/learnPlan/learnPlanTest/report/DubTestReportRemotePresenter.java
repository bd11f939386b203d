/*
 * Loads the remote dub-test report and turns it into a DubTestResult for the view. The constructor
 * keeps the view and model and registers itself through view.setPresenter. subscribe shows loading
 * and requests the report with up to three retries. It holds each response until at least two
 * seconds have passed since the request started, then passes it to an FZNetBaseSubscriber. In
 * showMiniToastDialog the subscriber maps the user rates and the six achievement lists into the
 * result, shows it and posts FZEventRefreshLearn. In showToast it switches the view to its error
 * state. The subscription is added to the inherited subscriptions collection.
 */
package refactor.business.learnPlan.learnPlanTest.report;

import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventRefreshLearn;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

public class DubTestReportRemotePresenter extends FZBasePresenter implements DubTestReportContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnModel learnModel;
    private DubTestReportContract.View view;

    DubTestReportRemotePresenter(DubTestReportContract.View view, FZLearnModel learnModel) {
        this.view = view;
        this.learnModel = learnModel;
        view.setPresenter(this);
    }

    /**
     * Indexes the items by getKey so that one can be picked by a user-rate value. A later item
     * with the same key replaces the earlier one, a key with no item makes SparseArray.get return
     * null, and a null list throws in the loop.
     */
    private SparseArray<TestQuestionData.Achievement.AchievementItem> buildAchievementArray(List<TestQuestionData.Achievement.AchievementItem> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34451, new Class[]{List.class}, SparseArray.class);
        if (result.isSupported) {
            return (SparseArray) result.result;
        }
        SparseArray<TestQuestionData.Achievement.AchievementItem> sparseArray = new SparseArray<>();
        for (TestQuestionData.Achievement.AchievementItem next : list) {
            sparseArray.put(next.getKey(), next);
        }
        return sparseArray;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34450, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        this.view.showLoading();
        // Captured once per subscribe, before the request. retry sits upstream of flatMap, so time
        // spent on retries also counts toward the two-second minimum.
        final long currentTimeMillis = System.currentTimeMillis();
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.learnModel.getDubTestReport().retry(3L).flatMap(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // delays the response so that at least 2000 ms pass since the request started
            public Observable<FZResponse<DubTestReportData>> delayResponse(FZResponse<DubTestReportData> response) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34455, new Class[]{FZResponse.class}, Observable.class);
                if (result.isSupported) {
                    return (Observable) result.result;
                }
                // Example: a response after 700 ms gives remaining 1300 and is delayed 1300 ms.
                // After 2500 ms remaining is -500 and the response passes on at once. At exactly
                // 2000 ms remaining is 0, which still goes through delay with zero.
                long remaining = 2000L - (System.currentTimeMillis() - currentTimeMillis);
                if (remaining < 0L) {
                    return Observable.just(response);
                }
                return Observable.just(response).delay(remaining, TimeUnit.MILLISECONDS);
            }

            @Override
            public Object call(Object o) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 34456, new Class[]{Object.class}, Object.class);
                if (result.isSupported) {
                    return result.result;
                }
                // Raw Func1 entry point; the item is cast to FZResponse and handed to
                // delayResponse.
                return delayResponse((FZResponse) o);
            }
        }), new FZNetBaseSubscriber<FZResponse<DubTestReportData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<DubTestReportData> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34453, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                DubTestResult dubTestResult = new DubTestResult();
                DubTestReportData dubTestReportData = response.data;
                // data, getUserRate and getAchievement are dereferenced with no checks, so the
                // response has to carry all three.
                DubTestReportData.UserRate userRate = dubTestReportData.getUserRate();
                dubTestResult.setLevel(userRate.getUserRateLevel());
                dubTestResult.setSpeed(userRate.getSpeed());
                dubTestResult.setIntegrity(userRate.getIntegrity());
                dubTestResult.setFluency(userRate.getFluency());
                dubTestResult.setAccuracy(userRate.getAccuracy());
                // The remaining count is the result's maximum minus the server's rateTimes; for
                // example, a maximum of 3 with 1 rate used gives 2.
                dubTestResult.setRemainingCount(dubTestResult.getMaxRemainingCount() - dubTestReportData.getRateTimes());
                // Each of the six letter slots builds a fresh key-to-item array from its
                // achievement list and takes the item whose key equals the user rate's value for
                // that slot. No match leaves the slot null.
                dubTestResult.setA(DubTestReportRemotePresenter.this.buildAchievementArray(dubTestReportData.getAchievement().getA()).get(userRate.getA()));
                dubTestResult.setB(DubTestReportRemotePresenter.this.buildAchievementArray(dubTestReportData.getAchievement().getB()).get(userRate.getB()));
                dubTestResult.setC(DubTestReportRemotePresenter.this.buildAchievementArray(dubTestReportData.getAchievement().getC()).get(userRate.getC()));
                dubTestResult.setD(DubTestReportRemotePresenter.this.buildAchievementArray(dubTestReportData.getAchievement().getD()).get(userRate.getD()));
                dubTestResult.setE(DubTestReportRemotePresenter.this.buildAchievementArray(dubTestReportData.getAchievement().getE()).get(userRate.getE()));
                dubTestResult.setF(DubTestReportRemotePresenter.this.buildAchievementArray(dubTestReportData.getAchievement().getF()).get(userRate.getF()));
                DubTestReportRemotePresenter.this.view.showResult(dubTestResult);
                // Posted on the default EventBus only after the view has received the result.
                EventBus.getDefault().post(new FZEventRefreshLearn());
            }

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 34454, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                // After the base class handles the message, the view is told to show its error
                // state instead of the result.
                DubTestReportRemotePresenter.this.view.showError();
            }
        }));
    }
}
