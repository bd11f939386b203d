/*
 * Requests purchased TV items through the model using the base class's start and rows, and reports
 * each page through success or fail. Every request's subscription is added to the shared
 * subscriptions collection. Only a first-page refresh with no data calls loadRecommendedTVs. That
 * method sends a separate six-item request, tags the items with setBuyTags and hands them to
 * view.showRecommend. Failures from either request go to fail.
 */
package refactor.business.me.purchase.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.me.purchase.contract.FZPurchasedTVContract;
import refactor.business.me.purchase.model.FZPurchasedModel;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZResourceUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Presenter for the list of purchased TV items. It pages with start and rows and falls back to
 * recommendations when the first page is empty.
 */
public class FZPurchasedTVPresenter extends FZListDataPresenter<FZPurchasedTVContract.IView, FZPurchasedModel, FZTV> implements FZPurchasedTVContract.IPresenter {
    /**
     * Static hook checked by each PatchProxy.proxy call. When a call reports isSupported, the
     * method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZPurchasedTVPresenter(FZPurchasedTVContract.IView view) {
        super(view, new FZPurchasedModel());
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The first argument is passed as an empty string. Paging comes only from start and rows.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getPurchasedTvs("", this.start, this.rows), new FZNetBaseSubscriber<FZResponse<List<FZTV>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZTV>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 41226, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An empty first page falls back to the recommended list
                if (FZPurchasedTVPresenter.this.isRefresh() && (listFZResponse.data == null || listFZResponse.data.size() <= 0)) {
                    FZPurchasedTVPresenter.this.loadRecommendedTVs();
                } else {
                    // A non-empty first page, and every later page even if empty, goes to success
                    // for the base class to merge and display.
                    FZPurchasedTVPresenter.this.success(listFZResponse.data);
                }
            }

            @Override
            public void showToast(String toastText) {
                if (PatchProxy.proxy(new Object[]{toastText}, this, changeQuickRedirect, false, 41227, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Errors on the purchased list go to fail, with no fallback request.
                FZPurchasedTVPresenter.this.fail(toastText);
            }
        }));
    }

    /**
     * Always requests the first six items from offset 0 through getPurchasedTvList, whatever start
     * and rows are. The fallback therefore shows one fixed slice and is never paged.
     */
    void loadRecommendedTVs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getPurchasedTvList(0, 6), new FZNetBaseSubscriber<FZResponse<List<FZTV>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZTV>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 41228, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Tags are applied before showRecommend, so that the view draws them.
                FZPurchasedTVPresenter.this.setBuyTags(listFZResponse.data);
                FZPurchasedTVPresenter.this.view.showRecommend(listFZResponse.data);
            }

            @Override
            public void showToast(String toastText) {
                if (PatchProxy.proxy(new Object[]{toastText}, this, changeQuickRedirect, false, 41229, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failed recommendation request is reported through the same fail path as the
                // purchased list.
                FZPurchasedTVPresenter.this.fail(toastText);
            }
        }));
    }

    /**
     * Tags each item that needs buying with a string resource and clears the tag on every other
     * item by setting an empty string. Null or empty lists are left untouched. Example: for two
     * items where only the first needs buying, the tags become the resource string, then empty.
     */
    void setBuyTags(List<FZTV> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 41222, new Class[]{List.class}, Void.TYPE).isSupported && list != null && list.size() > 0) {
            for (FZICourseVideo video : list) {
                if (video.isNeedBuy()) {
                    video.setTag(FZResourceUtils.getString(2131821249));
                } else {
                    video.setTag("");
                }
            }
        }
    }
}
