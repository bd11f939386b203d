/*
 * Pages through the dub folders for one folder id, appends each page to the dataList inherited
 * from FZListDataPresenter, and tells the view whether more remain. refresh and loadMore both call
 * the model with the folder id as the first argument and type 1, using the inherited start and
 * rows. loadData only forwards to refresh.
 */
package refactor.business.me.collection.presenter;

import java.util.List;

import refactor.business.me.collection.contract.FZMyDubFolderContract;
import refactor.business.me.collection.model.FZDubFolderModel;
import refactor.business.me.collection.model.bean.FZDubCateBean;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZMyDubFolderPresenter extends
        FZListDataPresenter<FZMyDubFolderContract.View, FZDubFolderModel, FZDubCateBean>
        implements FZMyDubFolderContract.Presenter {
    private String folderId;

    public FZMyDubFolderPresenter(FZMyDubFolderContract.View view, FZDubFolderModel model, String
            id) {
        super(view, model);
        // Kept as a string and parsed with Integer.valueOf on every request, so a non-numeric id
        // throws NumberFormatException there.
        folderId = id;
    }

    /**
     * The list's 'No net' was tapped (FZBaseRecyclerFragment.reload): the folder's first page is asked again.
     */
    @Override
    public void loadData() {
        refresh();
    }

    @Override
    public void loadMore() {
        // start moves one page forward before the request, for example from 0 to rows, and is not
        // moved back if the request fails.
        start += rows;
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getDubFolders(Integer.valueOf(folderId).intValue(),
                1, start, rows), new FZNetBaseSubscriber<FZResponse<List<FZDubCateBean>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZDubCateBean>> response) {
                super.showMiniToastDialog(response);
                List<FZDubCateBean> models = response.data;
                if (models == null || models.isEmpty()) {
                    view.showList(false);
                } else {
                    // A full page means more may follow: with rows 10, a page of 10 keeps paging
                    // on and a page of 7 ends it.
                    boolean hasMore = models.size() < rows ? false : true;
                    dataList.addAll(models);
                    view.showList(hasMore);
                }
            }
        }));
    }

    @Override
    public void refresh() {
        // Requests from the current start without resetting it or clearing dataList, so new items
        // are appended after any already shown.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getDubFolders(Integer.valueOf(folderId).intValue(),
                1, start, rows), new FZNetBaseSubscriber<FZResponse<List<FZDubCateBean>>>() {
            @Override
            public void showToast(String toast) {
                super.showToast(toast);
                // An error replaces the screen with the error state only when nothing is listed
                // yet.
                if (dataList.isEmpty()) {
                    view.showError();
                }
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZDubCateBean>> response) {
                super.showMiniToastDialog(response);
                List<FZDubCateBean> models = response.data;
                // An empty page shows the empty state on a blank list and otherwise just ends
                // paging. A non-empty page always reports more, whatever its size.
                if (models == null || models.isEmpty()) {
                    if (dataList.isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.showList(false);
                    }
                } else {
                    dataList.addAll(models);
                    view.showList(true);
                }
            }
        }));
    }
}
