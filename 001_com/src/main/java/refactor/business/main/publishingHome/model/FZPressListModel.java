/*
 * Exposes the two book-list server calls as Observables: fetchBooks requests one page by offset
 * and page size, and deleteBooks sends a comma-joined string of ids. Each method first asks the
 * patch proxy, and if a patch handles the call, it returns the patch's Observable in place of the
 * api call. The api field comes from FZBaseModel.
 */
package refactor.business.main.publishingHome.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.main.publishingHome.manage.MySyncPracticeBookEntity;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZPressListModel extends FZBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<FZResponse<List<MySyncPracticeBookEntity>>> fetchBooks(int offset, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(offset), new Integer(pageSize)}, this, changeQuickRedirect, false, 38367, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // Nothing is sent until the returned Observable is subscribed, which the presenter does
        // through FZNetBaseSubscription.
        return api.textbookMyBookList(offset, pageSize);
    }

    public Observable<FZResponse> deleteBooks(String ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 38368, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        return api.textbookDeleteBook(ids);
    }
}
