/*
 * Loads the series category list for the album screen and hands the result to the view. The
 * constructor registers the presenter with the view through setPresenter. subscribe() then starts
 * one network request and keeps its subscription in the inherited subscriptions collection. A
 * successful response is converted into AlbumListCategory items and sent to showEmpty or
 * showCategories. A failure goes through the subscriber's showToast callback.
 */
package refactor.business.main.album;

import com.bugtags.library.Bugtags;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.AppException;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.SeriesCategoryBean;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class AlbumListPresenter extends FZBasePresenter implements AlbumListContract.Presenter {
    /**
     * Robust redirect field: when PatchProxy reports a call as supported, a patch has already
     * handled it and the method body returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMainModel model;
    private AlbumListContract.View view;

    AlbumListPresenter(AlbumListContract.View view, FZMainModel mainModel) {
        this.view = view;
        this.model = mainModel;
        // The view gets its presenter reference during construction, before subscribe() can run.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base subscribe runs first, then the request subscription is added to the inherited
        // subscriptions collection.
        super.subscribe();
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchSeriesCategoryList(), new FZNetBaseSubscriber<FZResponse<List<SeriesCategoryBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<SeriesCategoryBean>> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 35863, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fzResponse);
                List<AlbumListCategory> categoryDatas = new ArrayList<>();
                // Each bean maps to exactly one category carrying its id, title and series_id, in
                // response order. fzResponse.data is iterated directly, so it must be non-null.
                for (SeriesCategoryBean seriesCategoryBean : fzResponse.data) {
                    categoryDatas.add(new AlbumListCategory(seriesCategoryBean.id, seriesCategoryBean.title, seriesCategoryBean.series_id));
                }
                // For example, a response with 0 beans yields an empty list, so showEmpty is
                // called instead of showCategories.
                if (categoryDatas.size() == 0) {
                    AlbumListPresenter.this.view.showEmpty();
                } else {
                    AlbumListPresenter.this.view.showCategories(categoryDatas);
                }
            }

            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 35864, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failure shows the no-network pane and reports the message to Bugtags.
                AlbumListPresenter.this.view.showLoading();
                Bugtags.sendException(new AppException(s));
            }
        }));
    }
}
