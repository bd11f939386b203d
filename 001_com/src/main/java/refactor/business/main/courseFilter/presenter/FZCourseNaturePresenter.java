/*
 * Loads the list of course natures when the view starts and passes the result to the view. The
 * constructor registers the presenter with its view, and start() calls loadNatures().
 * loadNatures() shows loading, sends the basicNature request and keeps its subscription in the
 * inherited subscriptions collection. The callback that receives the response stores the list in
 * natures, marks its first entry selected and hands the list to the view. The String callback
 * sends the view to its error state.
 */
package refactor.business.main.courseFilter.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.main.courseFilter.contract.FZCourseNatureContract;
import refactor.business.main.courseFilter.model.bean.FZCourseNature;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class FZCourseNaturePresenter extends FZBasePresenter implements FZCourseNatureContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    FZCourseNatureContract.IView view;
    List<FZCourseNature> natures;

    public FZCourseNaturePresenter(FZCourseNatureContract.IView view) {
        this.view = view;
        // Registering here lets the view reach this presenter later, as the fragment's retry does
        // when it calls start() again.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // When PatchProxy.proxy reports the call as supported, it has handled the call and the
        // body is skipped; the same guard opens each method below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35968, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadNatures();
    }

    public void loadNatures() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35969, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Loading is shown before subscribing, so a retry after an error puts the view back in its
        // loading state.
        view.showLoading();
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().basicNature(), new FZNetBaseSubscriber<FZResponse<List<FZCourseNature>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZCourseNature>> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 35970, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An empty or missing nature list switches the view to its error state, because the
                // first one is marked selected here.
                FZCourseNaturePresenter.this.natures = fZResponse.data;
                if (FZUtils.isListEmpty(FZCourseNaturePresenter.this.natures)) {
                    FZCourseNaturePresenter.this.view.showError();
                    return;
                }
                // Selecting item 0 here matches the fragment's selectedIndex, which starts at 0,
                // so the highlighted title and the tracked index agree.
                FZCourseNaturePresenter.this.natures.get(0).isSelected = true;
                FZCourseNaturePresenter.this.view.showContent();
                FZCourseNaturePresenter fZCourseNaturePresenter = FZCourseNaturePresenter.this;
                fZCourseNaturePresenter.view.showNatures(fZCourseNaturePresenter.natures);
            }

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 35971, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The String's text is not shown; the view only switches to its error state, from
                // which retry starts loading again.
                FZCourseNaturePresenter.this.view.showError();
            }
        }));
    }
}
