/*
 * Fetches a course by id and type through the shared request API. It returns the raw Observable,
 * so the caller chooses the threads and subscribes to it.
 */
package refactor.business.dub.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZCourseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZRequestApi requestApi;

    public FZCourseModel() {
        // The API is fetched once when the model is built and reused for each getCourse call.
        requestApi = FZNetManager.getInstance().getRequestApi();
    }

    public Observable<FZResponse> getCourse(String id, String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, type}, this, changeQuickRedirect, false, 31228, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable<FZResponse>) result.result;
        }
        return requestApi.getCourse(id, type);
    }
}
