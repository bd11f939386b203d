/*
 * Continues the subtitle chain once a download has ended. Given the final progress value, it logs
 * that value and asks the presenter's learn-plan model, reached through the owning
 * DubTestSrtLoader, to parse the file at that loader's subtitle path, returning the parsed entries
 * as an Observable.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.dub.model.bean.FZSrt;
import refactor.thirdParty.FZLog;

import rx.Observable;
import rx.functions.Func1;

/**
 * Parses the subtitle file once its download has finished.
 */
public class DubTestDownloadedSrtLoader implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplies both the subtitle path and the presenter, so the file that was just downloaded is
     * the one parsed.
     */
    final DubTestSrtLoader fetcher;

    DubTestDownloadedSrtLoader(DubTestSrtLoader fetcher) {
        this.fetcher = fetcher;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // A supported patch-proxy result is returned in place of the body; both call methods start
        // with this guard.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34253, new Class[]{Object.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // The untyped entry point casts to Float, so any other input throws ClassCastException.
        return call((Float) obj);
    }

    public Observable<List<FZSrt>> call(Float aFloat) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aFloat}, this, changeQuickRedirect, false, 34252, new Class[]{Float.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        FZLog.logDebug("srt download " + aFloat);
        return this.fetcher.presenter.learnPlanModel.loadSrtFile(this.fetcher.srtPath);
    }
}
