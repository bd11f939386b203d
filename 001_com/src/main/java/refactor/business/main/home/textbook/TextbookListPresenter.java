/*
 * Loads the textbook albums for one school and grade and passes them to the list view. The
 * constructor keeps the route arguments and the request API. loadData issues homeIndexSchoolAlbum
 * with schoolId and grade and adds the subscription to a private CompositeSubscription. On success
 * it hands a copy of the album list to onDataLoaded; on failure it asks the view to show its error
 * state. unsubscribe cancels everything held in that container, and getTitle supplies the
 * fragment's header text.
 */
package refactor.business.main.home.textbook;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class TextbookListPresenter extends ListDataPresenter<TextbookListContract.View, FZICourseVideo> implements TextbookListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String grade;
    private final FZRequestApi requestApi;
    private final String schoolId;
    private final String title;
    /**
     * Owned by this presenter, not the base class. After unsubscribe has run, RxJava immediately
     * unsubscribes any subscription added later.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public TextbookListPresenter(TextbookListContract.View view, String schoolId, String grade, String title) {
        super(view);
        this.schoolId = schoolId;
        this.grade = grade;
        this.title = title;
        this.requestApi = FZNetManager.getInstance().getRequestApi();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37091, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request is built from schoolId and grade only, with no paging offset or row count.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.requestApi.homeIndexSchoolAlbum(this.schoolId, this.grade), new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Album>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Album>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 37094, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // The list is copied into a raw ArrayList so the Album items can be passed as the
                // view's FZICourseVideo list. response.data must be non-null here, because the
                // ArrayList copy constructor throws NullPointerException on null.
                TextbookListPresenter.this.onDataLoaded(new ArrayList(response.data));
            }

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 37095, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                // After the base subscriber handles the message, the view is switched to its error
                // state.
                TextbookListPresenter.this.view.showError();
            }
        }));
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.subscriptions.unsubscribe();
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
