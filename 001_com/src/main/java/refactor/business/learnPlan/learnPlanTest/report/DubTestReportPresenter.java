/*
 * Uploads a finished dubbing test result and passes it, updated, to the report view. The
 * constructor stores the view, the learn model and the result, and registers itself with the view
 * through setPresenter. subscribe shows loading, uploads through the learn model, holds the
 * response back until three seconds after the start, and adds the subscription to the base class's
 * subscriptions. The subscriber's showMiniToastDialog callback updates the remaining count and
 * calls showResult, and its showToast callback switches the view to the error state.
 */
package refactor.business.learnPlan.learnPlanTest.report;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.TimeUnit;

import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.ReportDubTestResult;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

public class DubTestReportPresenter extends FZBasePresenter implements DubTestReportContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private DubTestReportContract.View view;
    private FZLearnModel learnModel;
    /**
     * The same object the activity passed in; subscribe changes its remaining count in place
     * before handing it to the view.
     */
    private DubTestResult testResult;

    DubTestReportPresenter(DubTestReportContract.View view, FZLearnModel learnModel, DubTestResult testResult) {
        this.view = view;
        this.learnModel = learnModel;
        this.testResult = testResult;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        view.showLoading();
        // Captured before the request starts, so the upload time counts toward the minimum wait.
        final long startTime = System.currentTimeMillis();
        subscriptions.add(
                FZNetBaseSubscription.subscribe(learnModel.uploadDubTestResult(testResult).flatMap(new Func1<FZResponse<ReportDubTestResult>, Observable<FZResponse<ReportDubTestResult>>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Observable<FZResponse<ReportDubTestResult>> call(FZResponse<ReportDubTestResult> result) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 34445, new Class[]{FZResponse.class}, Observable.class);
                        if (proxyResult.isSupported) {
                            return (Observable<FZResponse<ReportDubTestResult>>) proxyResult.result;
                        }
                        // keep the loading state visible for at least three seconds
                        long delay = 3000L - (System.currentTimeMillis() - startTime);
                        // Example: a 1200 ms request gives a delay of 1800 ms, while a 3500 ms
                        // request gives -500, so that response passes through at once.
                        if (delay < 0) {
                            return Observable.just(result);
                        } else {
                            return Observable.just(result).delay(delay, TimeUnit.MILLISECONDS);
                        }
                    }
                }), new FZNetBaseSubscriber<FZResponse<ReportDubTestResult>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34444, new Class[]{String.class},
                                Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        // After the base toast, the view shows its retry text, which calls
                        // subscribe again.
                        view.showError();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<ReportDubTestResult> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 34443, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(result);
                        // The remaining count is the maximum minus rateTimes from the response;
                        // for example, a maximum of 3 and a rateTimes of 1 give 2.
                        testResult.setRemainingCount(testResult.getMaxRemainingCount() - result.data.rateTimes);
                        view.showResult(testResult);

                    }
                })
        );
    }
}
