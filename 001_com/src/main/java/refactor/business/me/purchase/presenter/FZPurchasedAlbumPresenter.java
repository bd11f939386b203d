/*
 * Loads the user's purchased albums page by page through the base list presenter, using its start
 * and rows counters and its success and fail callbacks. Each loaded page is scanned for albums
 * whose end_time has passed, and these are flagged as out of date. A title flag is set only on the
 * first such album since the last refresh. When a refresh returns no albums, the view is switched
 * to its empty state and six albums from another query are shown. The presenter can also add an
 * album to the learning plan and re-render the list.
 */
package refactor.business.me.purchase.presenter;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.me.purchase.contract.FZPurchasedAlbumContract;
import refactor.business.me.purchase.model.FZPurchasedModel;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZTimeUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class FZPurchasedAlbumPresenter extends FZListDataPresenter<FZPurchasedAlbumContract.View, FZPurchasedModel, FZPurchasedAlbum> implements FZPurchasedAlbumContract.Presenter{

    /**
     * Reset on refresh, so only one out-of-date title is shown across all pages loaded since the
     * last refresh, not one per page.
     */
    private boolean hasShownOutOfDateTitle;

    public FZPurchasedAlbumPresenter(FZPurchasedAlbumContract.View view) {
        super(view, new FZPurchasedModel());
    }

    // 已购列表第一页为空时，改为加载前 6 条专辑交给界面显示
    void fetchFirstPage() {
        // Asks for page 0 with six items from the album query. showEmpty runs before showAlbums,
        // so the view shows both the empty state and these albums; a failure goes through the
        // normal fail path.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getPurchasedAlbums(0, 6), new FZNetBaseSubscriber<FZResponse<List<FZPurchasedAlbum>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZPurchasedAlbum>> response) {
                view.showEmpty();
                view.showAlbums(response.data);
            }

            @Override
            public void showToast(String error) {
                fail(error);
            }
        }));
    }

    @Override
    public void loadData() {
        // start and rows are kept by the base presenter and move forward with each page, so the
        // same request serves refresh and load-more.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getPurchasedAlbumsPaged(start, rows), new FZNetBaseSubscriber<FZResponse<List<FZPurchasedAlbum>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZPurchasedAlbum>> response) {
                List<FZPurchasedAlbum> list = response.data;

                // This fallback applies only to an empty first page. A null list on a later page
                // is treated as an empty one.
                if(isRefresh() && (list == null || list.size() <= 0)) {
                    // Returning here skips success, so an empty refresh leaves the list data to
                    // the fallback query.
                    fetchFirstPage();
                    return;
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (isRefresh()) {
                    // Cleared only on refresh, before the scan, so the first expired album of the
                    // new first page gets the title again.
                    hasShownOutOfDateTitle = false;
                }
                // 标记已过期的专辑，只在第一个过期项上显示过期标题
                long now = FZTimeUtils.getServerTimeSeconds();
                for (FZPurchasedAlbum album : list) {
                    // An end_time of 0 or less means no expiry. Times are in seconds: with now =
                    // 1000, an end_time of 900 is out of date and 1100 is not.
                    if (album.end_time > 0 && album.end_time < now) {
                        album.isOutOfDate = true;
                        if (!hasShownOutOfDateTitle) {
                            hasShownOutOfDateTitle = true;
                            album.isShowOutOfDateTitle = true;
                        }
                    }
                }
                success(list);
            }

            @Override
            public void showToast(String error) {
                fail(error);
            }
        }));
    }

    @Override
    public void addLearningPlan(FZBaseCourseVideo courseVideo) {
        // The plan entry is sent with type "album" and the album's id.
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().addPlan("album", courseVideo.getId()), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String message) {
                super.showToast(message);
            }

            @Override
            public void showMiniToastDialog(FZResponse fzAddLearningPlanRes) {
                super.showMiniToastDialog(fzAddLearningPlanRes);
                ToastUtils.show("学习计划添加成功~");
                // Matched by reference, so the flag is set and the list redrawn only if this exact
                // object is in the loaded list.
                for (Object item : dataList) {
                    if (item == courseVideo) {
                        courseVideo.is_planed = "1";
                        view.showList(false);
                        break;
                    }
                }
            }
        }));
    }
}
