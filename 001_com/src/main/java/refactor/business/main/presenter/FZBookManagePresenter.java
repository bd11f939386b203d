/*
 * Manages a user's list of course albums: it loads them twenty at a time, marks one album as the
 * one being learned, deletes selected albums, and inserts albums added elsewhere. The presenter
 * registers on the EventBus in its constructor and unregisters in unsubscribe. It receives
 * FZEventAddBook and posts FZEventLearning when the learning album changes. albums is shared by
 * all paths; startLearning reads the album at learningIndex, so that index has to follow the
 * learning album's position through loads, moves and deletions. Selection lives on the album
 * objects: startLearning, remove and isLearningSelected read it, and setSelectable resets it.
 */
package refactor.business.main.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventAddBook;
import refactor.business.event.FZEventLearning;
import refactor.business.main.contract.FZBookManageContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZStringUtils;
import com.fz.lib.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZBookManagePresenter extends FZBasePresenter implements FZBookManageContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZMainModel model;
    private FZBookManageContract.View view;

    /**
     * Offset of the next page: 0, 20, 40 as loadMore runs.
     */
    private int start;
    /**
     * Index in albums of the album tagged as learning. It is set as a position within the full
     * albums list.
     */
    private int learningIndex;
    /**
     * Set by remove when a selected album is learning; reset at the start of each remove, and
     * cleared after a removal that leaves items behind.
     */
    private boolean hadLearningSelected;
    /**
     * Position of the album chosen in startLearning. It is found before the request because the
     * reply, which runs later, moves that album.
     */
    private int selectedIndex;
    /**
     * Full-page flag from the last loaded page. onEventAddBook reuses it, so redrawing after an
     * insert keeps the same load-more state.
     */
    private boolean hasMore;
    private String albumId;
    /**
     * Taken from the constructor's result argument; it is only returned by isCanSelect.
     */
    private boolean canSelect;
    /**
     * When set, the first refresh shows the empty state without loading and then clears the flag,
     * so later refreshes fetch normally.
     */
    private boolean learningOnly;

    private List<FZICourseVideo> albums = new ArrayList<>();

    /**
     * Set by the first subscribe: the page's view exists, and the page asks for the first page itself
     * (FZBookManageFragment.onViewCreated).
     */
    private boolean subscribed;

    public FZBookManagePresenter(
            FZBookManageContract.View view,
            FZMainModel model,
            String albumId,
            String channel,
            String chapterId,
            boolean learning,
            boolean result,
            String productCode) {
        FZUtils.checkNotNull(view);
        this.view = view;
        FZUtils.checkNotNull(model);
        this.model = model;
        this.view.setPresenter(this);
        this.albumId = albumId;
        this.canSelect = result;
        this.learningOnly = learning;
        // Pairs with the unregister in unsubscribe; onEventAddBook receives events only between
        // the two calls.
        EventBus.getDefault().register(this);
    }

    /**
     * A later subscribe is the page's 'No net' tapped (FZBaseGridFragment.reload): the first page is asked again.
     */
    @Override
    public void subscribe() {
        if (subscribed) {
            refresh();
        }
        subscribed = true;
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.refresh();
        // The title is set from albumId on every refresh, including the one that skips loading.
        view.setTitleText(albumId);
        if (learningOnly) {
            view.showEmpty();
            learningOnly = false;
        } else {
            view.showLoading(); // 默认加载
            start = 0;
            albums.clear();
            loadAlbums();
        }

    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
        // After this call, onEventAddBook no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 下一页
     */
    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        start += 20;
        loadAlbums();
    }

    private void loadAlbums() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38077, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.fetchCourseAlbums(start, 20),
                new FZNetBaseSubscriber<FZResponse<List<FZCourseAlbum>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZCourseAlbum>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 38086, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        List<FZCourseAlbum> albumList = response.data;
                        if (null == albumList || albumList.isEmpty()) {
                            if (albums.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showList(false);
                            }
                        } else {
                            for (FZCourseAlbum album : albumList) {
                                // The learning album gets the view's learning tag, other albums
                                // with status -2 get the invalid tag, and the rest keep the tag
                                // they arrived with. Example for the index below: with 20 albums
                                // already loaded, a learning album fourth on the new page gives 20
                                // + 3 = 23.
                                if (album.isLearning()) {
                                    // indexOf gives a position within this page, so the loaded
                                    // count is added to place it in the full albums list.
                                    learningIndex = albums.size() + albumList.indexOf(album);
                                    album.setTag(view.getLearningTag());
                                } else {
                                    if (album.status == -2) {
                                        album.setTag(view.getInvalidTag());
                                    }
                                }
                                onAlbumLoaded(album);
                            }
                            // Rows are appended only after tagging. hasMore comes from this page
                            // alone: 20 rows keep loading more on, and fewer turn it off.
                            albums.addAll(albumList);
                            hasMore = albumList.size() >= 20;
                            view.showList(hasMore);
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38087, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        view.showError();
                    }
                }));
    }

    @Override
    public List<FZICourseVideo> getAlbums() {
        return albums;
    }

    @Override
    public void setSelectable(boolean can) {
        if (PatchProxy.proxy(new Object[]{new Byte(can ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38079, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each album gets the new selectable flag and loses its selection, so switching edit mode
        // never carries old selections over.
        for (FZICourseVideo album : albums) {
            album.setIsCanSelect(can);
            album.setIsSelected(false);
        }
    }

    /**
     * 设置学习中
     */
    @Override
    public void startLearning() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38082, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String id = null;
        // Only the first selected album counts; any others selected with it are ignored.
        for (FZICourseVideo album : albums) {
            if (album.isSelected()) {
                id = album.getId();
                selectedIndex = albums.indexOf(album);
                break;
            }
        }

        // With nothing selected, no request is made and no progress is shown.
        if (null != id) {
            view.showProgress();
            subscriptions.add(FZNetBaseSubscription.subscribe(
                    model.fetchAlbumStatus(id),
                    new FZNetBaseSubscriber<FZResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showMiniToastDialog(FZResponse fzResponse) {
                            if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38090, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showMiniToastDialog(fzResponse);
                            // remove last learning tag
                            FZCourseAlbum album = (FZCourseAlbum) albums.get(learningIndex);
                            // The old learning album, found through learningIndex, loses its flag.
                            // It gets the invalid tag back for status -2, or an empty tag
                            // otherwise.
                            album.setIsLearning(false);
                            if (album.status == -2) {
                                album.setTag(view.getInvalidTag());
                            } else {
                                album.setTag("");
                            }
                            // add selected learning tag
                            FZCourseAlbum selected = (FZCourseAlbum) albums.remove(selectedIndex);
                            selected.setIsLearning(true);
                            selected.setTag(view.getLearningTag());
                            // Moving the chosen album to the head makes its position 0. Example:
                            // [A learning, B, C] with C chosen: A is untagged, C is removed from
                            // index 2 and inserted first, giving [C, A, B] with learningIndex 0.
                            albums.add(0, selected);
                            learningIndex = 0;
                            view.showToast(fzResponse.msg);
                            view.resetEditState();
                            view.hideProgress();
                            // send event
                            EventBus.getDefault().post(new FZEventLearning(selected));
                        }

                        @Override
                        public void showToast(String msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38091, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showToast(msg);
                            // On failure only the progress is hidden; albums, tags and the
                            // selection stay as they were.
                            view.hideProgress();
                        }
                    }));
        }
    }

    @Override
    public boolean isCanSelect() {
        return canSelect;
    }

    @Override
    public boolean isLearningSelected() {
        // When a patch supports this call, it supplies the boolean result directly.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38080, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean has = false;
        for (FZICourseVideo icourseVideo : albums) {
            if (icourseVideo.isSelected()) {
                // A selected album counts as learning when its tag equals the view's learning tag.
                // The answer therefore follows the tags set on load, in startLearning, in remove
                // and in onEventAddBook, not the isLearning flag.
                if ((null != icourseVideo.getTag()) && icourseVideo.getTag().equals(view.getLearningTag())) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddBook(FZEventAddBook event) {
        // Null events are ignored here, and events without an album are ignored below.
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 38083, new Class[]{FZEventAddBook.class}, Void.TYPE).isSupported || null == event) {
            return;
        }
        FZCourseAlbum newAlbum = event.album;
        if (null != newAlbum) {
            // An album added to an empty list becomes the learning one at once, and an event is
            // posted. Otherwise it goes to index 1, right after the head; add(1, …) accepts this
            // even when the list holds one album.
            if (albums.isEmpty()) {
                newAlbum.setIsLearning(true);
                newAlbum.setTag(view.getLearningTag());
                albums.add(newAlbum);
                EventBus.getDefault().post(new FZEventLearning(newAlbum));
            } else {
                albums.add(1, newAlbum);
            }
            // Redraws with the hasMore flag from the last loaded page.
            view.showList(hasMore);
        }
    }

    @Override
    public void onAlbumAdded(FZCourseAlbum album) {
    }

    private void onAlbumLoaded(FZCourseAlbum album) {
    }

    /**
     * 删除
     */
    @Override
    public void remove() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hadLearningSelected = false;
        List<FZICourseVideo> selected = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // One pass collects the selected albums and their ids and records whether any selected
        // album is learning. Once true, the flag is not overwritten by later selections. Each
        // selected entry is cast to FZCourseAlbum.
        for (FZICourseVideo album : albums) {
            if (album.isSelected()) {
                selected.add(album);
                ids.add(album.getId());
            }
            if (!hadLearningSelected && album.isSelected()) {
                FZCourseAlbum courseAlbum = (FZCourseAlbum) album;
                hadLearningSelected = courseAlbum.isLearning();
            }
        }
        // Ids are joined with commas, so ids 7 and 9 become "7,9", and all of them go in one
        // request.
        final String productIds = FZStringUtils.join(ids, ",");

        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.fetchAlbumDetail(productIds),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse fzResponse) {
                        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38088, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(fzResponse);
                        // The captured selected list is removed from albums only after the server
                        // replies, so a failed call leaves the list unchanged.
                        albums.removeAll(selected);
                        // learningIndex moves to the first album still flagged as learning. If
                        // none remains, it keeps its old value until the step below.
                        for (int i = 0; i < albums.size(); i++) {
                            if (((FZCourseAlbum) albums.get(i)).isLearning()) {
                                learningIndex = i;
                                break;
                            }
                        }
                        // 重设learning tag
                        if (hadLearningSelected && !albums.isEmpty()) {
                            // When the learning album was deleted and others remain, the new head
                            // becomes learning. Example: [A learning, B, C] with A and C deleted
                            // leaves [B]; B is tagged, learningIndex becomes 0 and an event naming
                            // B is posted.
                            learningIndex = 0;
                            FZCourseAlbum first = (FZCourseAlbum) albums.get(0);
                            first.setTag(view.getLearningTag());
                            first.setIsLearning(true);
                            hadLearningSelected = false;
                            EventBus.getDefault().post(new FZEventLearning(first));
                        }
                        view.resetEditState();
                        view.hideProgress();
                        view.showToast(fzResponse.msg);
                        // Deleting every album shows the empty state and posts an FZEventLearning
                        // that carries null.
                        if (albums.isEmpty()) {
                            view.showEmpty();
                            EventBus.getDefault().post(new FZEventLearning(null));
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38089, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        // A failed delete hides the progress but keeps the selection and
                        // hadLearningSelected as they were set.
                        view.hideProgress();
                    }
                }));
    }

}
