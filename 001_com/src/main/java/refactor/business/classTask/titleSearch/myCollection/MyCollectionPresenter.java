/*
 * Loads the user's collected items into the title search with the paging and display logic of
 * TitleSearchPresenter. loadData asks model.getCollectionAlbums for the page derived from
 * pageOffset and registers the request in the shared subscriptions. It forwards the result to
 * onVideosLoaded, while the toast path only ends the view's refresh.
 */
package refactor.business.classTask.titleSearch.myCollection;

import java.util.ArrayList;
import java.util.List;

import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.titleSearch.FZGroupCategory;
import refactor.business.classTask.titleSearch.TitleSearchContract;
import refactor.business.classTask.titleSearch.TitleSearchPresenter;
import refactor.business.me.collection.model.bean.FZCollectionCourseAlbum;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * The "collect" tab of the title search: the user's collected albums and courses, 20 per page.
 */
public class MyCollectionPresenter extends TitleSearchPresenter {

    public MyCollectionPresenter(TitleSearchContract.View view, TitleSearchContract.MainView mainView, ClassTaskModel model, FZGroupCategory category, String categoryId) {
        super(view, mainView, model, category, categoryId);
    }

    @Override
    public void loadData() {
        // The page number is pageOffset / 20 rounded down: offset 0 requests page 0, and offset 20
        // requests page 1.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getCollectionAlbums(20, pageOffset / 20),
                new FZNetBaseSubscriber<FZResponse<List<FZCollectionCourseAlbum>>>() {

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.finishRefresh();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZCollectionCourseAlbum>> response) {
                        super.showMiniToastDialog(response);
                        // Copying into a raw ArrayList lets the collection list reach
                        // onVideosLoaded by unchecked conversion.
                        onVideosLoaded(new ArrayList(response.data));
                    }
                }));
    }
}
