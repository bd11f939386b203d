/*
 * Loads paged albums for one category and filter into the inherited dataList. A refresh clears the
 * list when its response arrives, and each non-empty page is appended. Every item then gets its
 * course tag and showList(true) follows. An empty page shows the empty state when no items exist,
 * otherwise showList(false). getGrade and getPublisher return the constructor values.
 */
package refactor.business.main.presenter;

import java.util.List;

import refactor.business.main.contract.FZTextBookListContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZTextBookListPresenter extends FZListDataPresenter<FZTextBookListContract.View, FZMainModel, FZICourseVideo> implements FZTextBookListContract.Presenter {

    private int categoryId;
    private String filter, title;

    public FZTextBookListPresenter(FZTextBookListContract.View view, FZMainModel model, int categoryId, String filter, String title) {
        super(view, model);
        this.categoryId = categoryId;
        this.filter = filter;
        this.title = title;
    }

    /**
     * Returns the category id given to the constructor, the same value sent to fetchHomeAlbums.
     */
    @Override
    public int getGrade() {
        return categoryId;
    }

    @Override
    public String getPublisher() {
        return title;
    }

    @Override
    public void loadData() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchHomeAlbums(categoryId, filter, start, rows),
                new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Album>>>() {
                    @Override
                    public void showToast(String errMsg) {
                        super.showToast(errMsg);
                        view.showError();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Album>> result) {
                        super.showMiniToastDialog(result);

                        // Clearing only once the response arrives keeps the old items visible
                        // until the refreshed page is ready.
                        if (isRefresh())
                            dataList.clear();

                        // A missing or empty page keeps existing items and passes false; the empty
                        // state shows only when the list holds nothing at all.
                        if (result.data == null || result.data.isEmpty()) {
                            if (dataList.isEmpty()) {
                                view.showEmpty();
                            } else
                                view.showList(false);
                        } else {
                            dataList.addAll(result.data);

                            // Tags are applied over the whole list, so items from earlier pages
                            // are tagged again with each new page.
                            for (FZICourseVideo film : dataList) {
                                FZCourseTag.applyVideoTag(film);

                            }

                            view.showList(true);
                        }

                    }
                }));
    }
}
