/*
 * Pages keyword search results for albums into a list view, twenty at a time. refresh resets the
 * offset and the albums list, then loadAlbums asks the model for one page; loadMore only moves the
 * offset forward before making the same call. Each reply either appends rows and tells the view
 * whether another page may exist, or shows the empty or error state. The view reads the rows
 * through getAlbumList, which returns the same list this presenter fills.
 */
package refactor.business.main.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.contract.FZAlbumListContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZVideoSearch;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZAlbumListPresenter extends FZBasePresenter implements FZAlbumListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZMainModel model;
    private FZAlbumListContract.View view;

    private String keyword;
    /**
     * Offset of the next page: 0 for the first, raised by 20 on each loadMore, so the third page
     * asks from 40.
     */
    private int start;

    /**
     * Holds every page loaded since the last refresh; only refresh clears it, so loadMore appends
     * after earlier pages.
     */
    private List<FZVideoSearch.Album> albums = new ArrayList<>();

    public FZAlbumListPresenter(FZAlbumListContract.View view, FZMainModel model, String keyword) {
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(model);
        this.model = model;
        this.view.setPresenter(this);
        this.keyword = keyword;
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        // When the patch proxy reports this call as supported, it has handled the call and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.refresh();
        view.showLoading();
        // Offset and rows are reset before the fetch, so the first reply starts a fresh list
        // instead of appending to the old one.
        start = 0;
        albums.clear();
        loadAlbums();
    }

    /**
     * The list's 'No net' was tapped (FZBaseRecyclerFragment.reload): the first page is asked again.
     */
    @Override
    public void loadData() {
        refresh();
    }

    @Override
    public List<FZVideoSearch.Album> getAlbumList() {
        return albums;
    }

    /**
     * 下一页
     */
    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        start += 20;
        loadAlbums();
    }

    private void loadAlbums() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null keyword sends no request; the view goes straight to its empty state.
        if (null != keyword) {
            subscriptions.add(FZNetBaseSubscription.subscribe(
                    model.fetchSearchAlbums(keyword, "" + start, "20"),
                    new FZNetBaseSubscriber<FZResponse<List<FZVideoSearch.Album>>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showMiniToastDialog(FZResponse<List<FZVideoSearch.Album>> fzResponse) {
                            if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38061, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showMiniToastDialog(fzResponse);
                            List<FZVideoSearch.Album> data = fzResponse.data;
                            // A missing or empty page shows the empty state only when nothing is
                            // loaded yet; after earlier pages it just turns off loading more.
                            if (null == data || data.isEmpty()) {
                                if (albums.isEmpty()) {
                                    view.showEmpty();
                                } else {
                                    view.showList(false);
                                }
                            } else {
                                // A full page hints that more may follow: 20 rows give true and 13
                                // give false, judged from this reply alone.
                                boolean has = data.size() >= 20;
                                albums.addAll(data);
                                view.showList(has);
                            }
                        }


                        @Override
                        public void showToast(String msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38062, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showToast(msg);
                            // Any failure switches the view to its error state, even when earlier
                            // pages are on screen.
                            view.showError();
                        }
                    }));
        } else {
            view.showEmpty();
        }
    }

}
