/*
 * Loads pages of recommended courses for one category and hands them to the shared list-data base
 * class. loadData requests model.getRecommendCourses with the category id from the constructor and
 * the inherited start and rows paging fields. The subscription is added to the inherited
 * subscriptions container. The response callback passes response.data to success, and the toast
 * callback also puts the view into its error state.
 */
package refactor.business.learn.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.learn.contract.FZFmRecommendListContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZFmRecommendCourse;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Description 推荐课程内容界面的presenter
 */

public class FZFmRecommendListPresenter extends FZListDataPresenter<FZFmRecommendListContract.View, FZLearnModel, FZFmRecommendCourse> implements FZFmRecommendListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at construction, so every loadData call queries the same category; only start and rows
     * change between pages.
     */
    private String categoryId;

    public FZFmRecommendListPresenter(FZFmRecommendListContract.View view, FZLearnModel model, String categoryId) {
        super(view, model);
        this.categoryId = categoryId;
    }

    @Override
    public void loadData() {
        // When the PatchProxy call reports the invocation as supported, the method returns without
        // sending a request; the same guard opens each method below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getRecommendCourses(categoryId, start, rows), new FZNetBaseSubscriber<FZResponse<List<FZFmRecommendCourse>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 33570, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                // After the default toast runs, the view is also switched to its error state.
                view.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZFmRecommendCourse>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 33569, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // The qualified this calls the presenter's inherited success method from inside
                // the anonymous subscriber, passing it the course list.
                FZFmRecommendListPresenter.this.success(response.data);
            }
        }));
    }
}
