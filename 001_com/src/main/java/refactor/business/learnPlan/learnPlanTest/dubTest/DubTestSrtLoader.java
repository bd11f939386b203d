/*
 * Produces the subtitle list of one course from a Boolean saying whether its file is already on
 * disk. A present file is parsed through the presenter's learn-plan model; a missing one is
 * downloaded first and then parsed by DubTestDownloadedSrtLoader. The presenter uses it as a
 * flatMap step fed by a single value.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.dub.model.bean.FZSrt;
import refactor.service.net.FZNetManager;

import rx.Observable;
import rx.functions.Func1;

/**
 * Loads the subtitle list of a course, downloading the subtitle file first when it is missing.
 */
public class DubTestSrtLoader implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private so DubTestDownloadedSrtLoader can read the path and presenter when parsing
     * after the download.
     */
    final String srtPath;
    final FZNetManager manager;
    final String srtUrl;
    final DubTestPresenter presenter;

    DubTestSrtLoader(DubTestPresenter presenter, String srtPath, FZNetManager manager, String srtUrl) {
        this.presenter = presenter;
        this.srtPath = srtPath;
        this.manager = manager;
        this.srtUrl = srtUrl;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // A supported patch-proxy result replaces the body; the untyped entry point then casts to
        // Boolean.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34251, new Class[]{Object.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return call((Boolean) obj);
    }

    public Observable<List<FZSrt>> call(Boolean fileExist) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileExist}, this, changeQuickRedirect, false, 34250, new Class[]{Boolean.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        if (fileExist.booleanValue()) {
            return this.presenter.learnPlanModel.loadSrtFile(this.srtPath);
        } else {
            // last() waits for the final progress value, so the file is parsed once, after the
            // download ends. A download that emits nothing makes last() fail with an error.
            return this.manager.downloadFile(this.srtUrl, this.srtPath).last().flatMap(new DubTestDownloadedSrtLoader(this));
        }
    }
}
