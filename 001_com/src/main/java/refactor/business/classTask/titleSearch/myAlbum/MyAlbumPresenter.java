/*
 * Loads the user's course albums into the title search, reusing the paging and display logic
 * inherited from TitleSearchPresenter. loadData derives a page from pageOffset and keeps the
 * request in the shared subscriptions. It then sends the result to onVideosLoaded or, on the toast
 * path, only ends the refresh.
 */
package refactor.business.classTask.titleSearch.myAlbum;

import java.util.ArrayList;
import java.util.List;

import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.titleSearch.FZGroupCategory;
import refactor.business.classTask.titleSearch.TitleSearchContract;
import refactor.business.classTask.titleSearch.TitleSearchPresenter;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * The "publish" tab of the title search: the user's own course albums, 20 per page.
 */
public class MyAlbumPresenter extends TitleSearchPresenter {

    public MyAlbumPresenter(TitleSearchContract.View view, TitleSearchContract.MainView mainView, ClassTaskModel model, FZGroupCategory category, String categoryId) {
        super(view, mainView, model, category, categoryId);
    }

    @Override
    public void loadData() {
        // Integer division turns the offset into a page: offset 40 gives page 2, and offset 45
        // also gives page 2.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getCourseAlbums(20, pageOffset / 20),
                new FZNetBaseSubscriber<FZResponse<List<FZCourseAlbum>>>() {

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.finishRefresh();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZCourseAlbum>> response) {
                        super.showMiniToastDialog(response);
                        // The raw ArrayList copy reaches onVideosLoaded by unchecked conversion.
                        onVideosLoaded(new ArrayList(response.data));
                    }
                }));
    }
}
