/*
 * Loads recommended course videos in pages of 20 from the main model and keeps them in one list
 * that the view displays. A running offset counts items received so far and is the start of the
 * next request. A page load with load-more off restarts the offset at zero; refresh clears and
 * replaces the list. Each response ends by telling the view whether load-more stays enabled, and
 * requests are added to the base class's subscriptions.
 */
package refactor.business.main.home.homepage.guess;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZHomeGuessPresenter extends FZBasePresenter implements FZHomeGuessContract.IPresenter {

    /**
     * The same list object is handed to the view through getVideoList and changed in place by page
     * and refresh responses.
     */
    private List<FZICourseVideo> videoList = new ArrayList<>();
    /**
     * Number of items received since the last reset; for example, pages of 20 then 15 leave it at
     * 35.
     */
    private int pageOffset = 0;
    private FZMainModel model;
    private FZHomeGuessContract.IView view;
    private String source;

    public FZHomeGuessPresenter(FZHomeGuessContract.IView view, String source) {
        model = new FZMainModel();
        this.view = view;
        this.source = source;
        // The presenter registers itself on the view during construction.
        view.setPresenter(this);
    }

    @Override
    public void loadPage(final boolean isLoadMore) {
        // Only the offset is reset here; items already in the list stay and the new page is
        // appended.
        if (!isLoadMore) pageOffset = 0;
        subscriptions.add(FZNetBaseSubscription.subscribe(model
                        .fetchGuessLove(pageOffset, 20),
                new FZNetBaseSubscriber<FZResponse<ArrayList<FZGuessLove>>>() {
                    @Override
                    public void showMiniToastDialog(final FZResponse<ArrayList<FZGuessLove>> response) {
                        // A null or empty page turns load-more off; a non-empty page advances the
                        // offset by its size, e.g. 20 to 40.
                        if (response.data != null && response.data.size() > 0) {
                            pageOffset += response.data.size();
                            videoList.addAll(response.data);
                            view.hideLoading();
                            view.setLoadMoreEnabled(true);
                        } else {
                            view.setLoadMoreEnabled(false);
                        }
                    }

                    @Override
                    public void showToast(String message) {
                        view.setLoadMoreEnabled(true);
                    }
                }));
    }

    @Override
    public List<FZICourseVideo> getVideoList() {
        return videoList;
    }

    @Override
    public String getSourceFrom() {
        return source;
    }

    @Override
    public void refresh() {
        pageOffset = 0;
        subscriptions.add(FZNetBaseSubscription.subscribe(model
                        .fetchGuessLove(0, 20),
                new FZNetBaseSubscriber<FZResponse<ArrayList<FZGuessLove>>>() {
                    @Override
                    public void showMiniToastDialog(final FZResponse<ArrayList<FZGuessLove>> response) {
                        // The list is cleared even when data is null, leaving it empty and the
                        // offset at zero.
                        videoList.clear();
                        if (response.data != null) {
                            videoList.addAll(response.data);
                            // The offset becomes the size of the fresh first page, e.g. 20, so the
                            // next load-more continues after it.
                            pageOffset = response.data.size();
                        }
                        view.setLoadMoreEnabled(true);
                    }

                    @Override
                    public void showToast(String message) {
                        view.setLoadMoreEnabled(true);
                    }
                }));
    }
}
