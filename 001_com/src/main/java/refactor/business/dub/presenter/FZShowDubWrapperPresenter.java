/*
 * Drives a paged list of dubbing works for its view, picking how to load from showType and putting
 * each result into two lists, items and itemCache. The view calls setCurrentIndex, which starts a
 * load when the position nears the end of items. A loading flag stops a second load from starting
 * before the first one ends. Each loader sends a request through the model; its success callback
 * appends entries, moves offset forward and shows the list, and its failure callback clears
 * loading and may show an error. The view reads works back by position from itemCache, where
 * replaceArt can swap entries.
 */
package refactor.business.dub.presenter;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.dub.contract.FZShowDubWrapperContract;
import refactor.business.dub.model.FZRecommendsManager;
import refactor.business.dub.model.FZShowDubModel;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZThirdData;

import rx.Observable;
import rx.functions.Func2;

/**
 * 配音秀作品列表的Presenter，按类型分页加载
 */
public class FZShowDubWrapperPresenter extends FZBasePresenter implements FZShowDubWrapperContract.IPresenter {

    /**
     * Paging position sent with each request. The best-show and module-show loaders add pageSize
     * per page, the recommend path adds the number of shows received or sets it to the list size,
     * and refresh treats -1 as no more pages.
     */
    private int offset = 0;
    private int pageSize = 10;
    FZShowDubWrapperContract.IView view;
    FZShowDubModel model;
    String showId;
    /**
     * Entries in load order. Its size against currentIndex decides when setCurrentIndex starts the
     * next load, and for showType 3 and 4 refresh keeps it when it is not empty.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Holds the same entries as items, but replaceArt may swap entries here only. getItems,
     * getDubbingArt and getShowId all read from this list.
     */
    private List<Object> itemCache = new ArrayList<>(); //这里缓存一下用于刷新子view中的item
    int currentIndex = 0;
    int tabIndex;
    int showType = 0;
    /**
     * 列表中插入的置顶作品，默认为空
     */
    DubbingArt pinnedArt;

    /**
     * Set by refresh from offset and cleared after a failed module-show page. loadBestShows and
     * loadModuleShows return early while it is false; the recommend and single-work loaders do not
     * read it.
     */
    boolean hasMore;
    /**
     * Guards setCurrentIndex against a second concurrent load. The callbacks of each loader must
     * reset it, or no later load can start.
     */
    boolean loading = false;
    /**
     * 是否可编辑，true为可编辑，false为不可编辑
     */
    private boolean allowEdit = false;
    String title;
    String description;

    private String category;
    private String sourceTag;
    private String fallbackText;

    /**
     * Registers itself with the view first and turns the numeric showId into the string the model
     * requests take. No load starts here; the first one comes from refresh or setCurrentIndex.
     */
    public FZShowDubWrapperPresenter(FZShowDubWrapperContract.IView view, int showId, int showType, String dubShowsListItemType, int itemType, String title, String description, String category, String sourceTag, String fallbackText, boolean allowEdit) {
        this.view = view;
        view.setPresenter(this);

        model = new FZShowDubModel();
        this.showId = showId + "";
        this.showType = showType;
        this.title = title;
        this.description = description;
        this.category = category;
        this.sourceTag = sourceTag;
        this.fallbackText = fallbackText;
        this.allowEdit = allowEdit;
        Router.getInstance().inject(this);
    }

    @Override
    public int getTabIndex() {
        return tabIndex;
    }

    @Override
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void refresh() {
        view.showLoading();
        // hasMore is worked out again before branching, so an offset of -1 stops the best-show and
        // module-show loaders.
        hasMore = offset != -1;
        switch (showType) {
            case 3:
            case 4:
                if (FZListUtils.isEmpty(items)) {
                    items.clear();
                    itemCache.clear();
                    offset = 0;
                    setCurrentIndex(0);
                } else {
                    view.showList();
                }
                break;
            default:
                items.clear();
                itemCache.clear();
                offset = 0;
                setCurrentIndex(0);
                break;
        }

    }

    /**
     * Appends videos given by the caller to both lists without changing offset, so the next paged
     * request still starts from the old offset.
     */
    public void addItems(List<FZICourseVideo> showItems) {
        items.addAll(showItems);
        itemCache.addAll(showItems);
    }

    @Override
    public void setCurrentIndex(int position) {
        currentIndex = position;
        // Loads when at most one entry remains at or after the position. With 10 items, position 9
        // gives 1 and loads, while position 8 gives 2 and does not. A position past the end also
        // loads.
        if (items.size() - currentIndex <= 1) {//还有一个item
            if (loading) {
                return;
            }
            loading = true;
            loadByType();
        }
    }

    @Override
    public int getCount() {
        switch (showType) {
            case 0:
                return 1;
            case 1:
            case 3:
            case 4:
                return items.size();
            default:
                return 1000;
        }
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Notify messages are requested on every call, so each page load also fetches them again.
     */
    void loadByType() {
        switch (showType) {
            case 0:
            case 1:
                loadDubbingArt();
                break;
            case 3:
                loadBestShows();
                break;
            case 4:
                loadModuleShows();
                break;
            default:
                loadRecommendShows();
                break;
        }
        loadNotifyMessages();
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void updateArt(DubbingArt art, int orderIndex) {
        try {
            replaceArt(orderIndex, art);
            if (currentIndex == orderIndex) {
                view.refreshArt(art, orderIndex);
                //刷新当前播放的
                FZRecommendsManager.getInstance().updateRecommend(1, art.id + "");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setEditMode(boolean isEdit) {
        view.setEditMode(isEdit);
    }

    @Override
    public boolean isAllowEdit() {
        return allowEdit;
    }

    @Override
    public List<Object> getItems() {
        return itemCache;
    }

    /**
     * 用传入的作品替换缓存中该位置的item（仅当该位置还不是作品时）
     */
    void replaceArt(int index, DubbingArt art) {
        // Replaces only in-range entries that are not already a DubbingArt. Adding at index and
        // then removing index+1 keeps the size: for [A,B,C] and index 1 the list becomes
        // [A,art,B,C] and then [A,art,C].
        if (index >= 0 && index < itemCache.size() && !(itemCache.get(index) instanceof DubbingArt)) {
            itemCache.add(index, art);
            itemCache.remove(index + 1);
        }
    }

    @Override
    public DubbingArt getDubbingArt(int position) {
        try {
            Object obj = itemCache.get(position);
            if (obj == null) {
                obj = itemCache.get(0);
            }
            if (obj instanceof DubbingArt) {
                return (DubbingArt) obj;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public String getShowId(int position) {
        try {
            Object obj = itemCache.get(position);
            if (obj == null) {
                obj = itemCache.get(0);
            }
            if (obj instanceof DubbingArt) {
                return ((DubbingArt) obj).id + "";
            } else if (obj instanceof FZHomeShowModuleWrapper.Show) {
                return ((FZHomeShowModuleWrapper.Show) obj).id;
            } else if (obj instanceof FZHomeWrapper.BestShow) {
                return ((FZHomeWrapper.BestShow) obj).id;
            } else if (obj instanceof FZICourseVideo) {
                //兼容源数据为FZICourseVideo类型
                return ((FZICourseVideo) obj).getId();
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getSourceTag() {
        return sourceTag;
    }

    void loadBestShows() {
        // Success moves offset forward by a full pageSize, whatever number of shows came back.
        if (!hasMore) {
            return;
        }
        Observable<FZResponse<List<FZHomeWrapper.BestShow>>> observable = model.getBestShows(offset, pageSize);
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.BestShow>>>() {
            @Override
            public void showToast(String toast) {
                super.showToast(toast);
                loading = false;
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.BestShow>> response) {
                super.showMiniToastDialog(response);
                loading = false;
                offset += pageSize;
                items.addAll(response.data);
                itemCache.addAll(response.data);
                view.showList();
            }
        }));
    }

    /**
     * 分页获取视频集，失败后不再加载更多
     */
    void loadModuleShows() {
        // With no more pages it clears loading itself, because no callback will run to do it.
        if (!hasMore) {
            loading = false;
            return;
        }
        Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> observable = model.getModuleShows(offset, pageSize);
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZHomeShowModuleWrapper.Show>>>() {
            @Override
            public void showToast(String toast) {
                super.showToast(toast);
                // A failed page sets hasMore to false, so later loads stop at the early return
                // above until refresh sets hasMore again.
                hasMore = false;
                loading = false;
                view.showError(toast);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeShowModuleWrapper.Show>> response) {
                super.showMiniToastDialog(response);
                loading = false;
                offset += pageSize;
                items.addAll(response.data);
                itemCache.addAll(response.data);
                view.showList();
            }
        }));
    }

    /**
     * 第一页先取推荐缓存，不足时同时获取单个作品和推荐列表，单个作品合并到第一页上
     */
    void loadRecommendShows() {
        // An offset of zero or below means the first page. Entries that handleShowResponse saved
        // under the same key go first, added to both lists.
        if (this.offset <= 0) {
            items.addAll(FZRecommendsManager.getInstance().getRecommends(1));
            itemCache.addAll(FZRecommendsManager.getInstance().getRecommends(1));
            // With two cached entries or fewer, the single work and the first recommend page are
            // both requested and passed to Observable.a. The function given there stores the work
            // in pinnedArt and returns the show-list response for handleShowResponse.
            if (items.size() <= 2) {
                Observable<FZResponse<DubbingArt>> observable1 = model.getDubbingArt(this.showId);
                Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> observable2 = model.getRecommendShows(this.offset, pageSize);
                Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> observable = Observable.a(observable1, observable2, new Func2<FZResponse<DubbingArt>, FZResponse<List<FZHomeShowModuleWrapper.Show>>, FZResponse<List<FZHomeShowModuleWrapper.Show>>>() {
                    @Override
                    public FZResponse<List<FZHomeShowModuleWrapper.Show>> call(FZResponse<DubbingArt> artFZResponse, FZResponse<List<FZHomeShowModuleWrapper.Show>> showListFZResponse) {
                        handlePinnedArt(artFZResponse, showListFZResponse);
                        return showListFZResponse;
                    }

                    public FZResponse<List<FZHomeShowModuleWrapper.Show>> handlePinnedArt(FZResponse<DubbingArt> artFZResponse, FZResponse<List<FZHomeShowModuleWrapper.Show>> showListFZResponse) {
                        // A null work leaves any earlier pinnedArt in place.
                        if (artFZResponse.data != null) {
                            pinnedArt = artFZResponse.data;
                        }
                        return showListFZResponse;
                    }
                });
                subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZHomeShowModuleWrapper.Show>>>() {
                    @Override
                    public void showToast(String toast) {
                        loading = false;
                        // While no page has been counted into offset, a failure shows the error
                        // state; later pages only toast.
                        if (offset <= 0) {
                            view.showError(toast);
                        } else {
                            super.showToast(toast);
                        }
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZHomeShowModuleWrapper.Show>> response) {
                        handleShowResponse(response);
                    }
                }));
            } else {
                //推荐缓存已足够，只获取单个作品并插入到首位
                subscriptions.add(FZNetBaseSubscription.subscribe(model.getDubbingArt(this.showId), new FZNetBaseSubscriber<FZResponse<DubbingArt>>() {
                    @Override
                    public void showToast(String toast) {
                        view.showError(toast);
                        loading = false;
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<DubbingArt> response) {
                        // The work goes to the head of both lists and offset becomes the whole
                        // list size, so the next call takes the later-page branch from there. For
                        // example, three cached entries plus the work give an offset of 4.
                        if (response.data != null) {
                            items.add(0, response.data);
                            itemCache.add(0, response.data);
                            offset = items.size();
                            view.showList();
                        } else {
                            view.showError("");
                        }
                        loading = false;
                    }
                }));
            }

        } else {
            // Later pages request only recommend shows, starting at offset.
            Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> observable2 = model.getRecommendShows(this.offset, pageSize);
            subscriptions.add(FZNetBaseSubscription.subscribe(observable2, new FZNetBaseSubscriber<FZResponse<List<FZHomeShowModuleWrapper.Show>>>() {
                @Override
                public void showToast(String toast) {
                    loading = false;
                    if (offset <= 0) {
                        view.showError(toast);
                    } else {
                        super.showToast(toast);
                    }
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<FZHomeShowModuleWrapper.Show>> response) {
                    handleShowResponse(response);
                }
            }));
        }
    }

    /**
     * 获取单个作品
     */
    void loadDubbingArt() {
        // On failure an error shows when sourceTag is empty, and the fallback text shows
        // otherwise. Each run adds the work to the end of both lists.
        Observable<FZResponse<DubbingArt>> observable = model.getDubbingArt(this.showId);
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<DubbingArt>>() {
            @Override
            public void showToast(String toast) {
                if (FZUtils.isEmpty(sourceTag)) {
                    view.showError(toast);
                } else {
                    view.showFallback(fallbackText);
                }
                loading = false;
            }

            @Override
            public void showMiniToastDialog(FZResponse<DubbingArt> response) {
                // A missing work ends as a failed request does. Otherwise it is added and
                // handleTrack reads fields of it.
                if (response.data == null) {
                    showToast("");
                    return;
                }
                items.add(response.data);
                itemCache.add(response.data);
                loading = false;
                view.showList();

                handleTrack(response.data);
            }
        }));
    }

    //合作作品点击跟踪
    void handleTrack(DubbingArt art) {
        // Only cooperation works are tracked. The action name depends on whether the work has a
        // partner with a non-empty uid, and page_status on whether the author uid matches the
        // logged-in user. Properties are set before track so that the event carries them.
        if (!art.isCooperation()) {
            return;
        }
        String actionName;
        Map<String, String> map;
        if (art.partner != null && !FZUtils.isEmpty(art.partner.uid))
            actionName = "originator_works_click";
        else
            actionName = "collaborator_works_click";
        map = new HashMap<>();
        String pageStatus;
        if (art.uid == FZLoginManager.getInstance().getUser().uid)
            pageStatus = "我的作品";
        else
            pageStatus = "他人作品";
        map.put("page_status", pageStatus);
        map.put("video_id", art.course_id + "");
        map.put("video_title", art.course_title);
        map.put("author_id", art.uid + "");
        map.put("show_id", art.id + "");

        TrackHelper.getInstance().setProperties(map);
        TrackHelper.getInstance().track(actionName);
    }

    void handleShowResponse(FZResponse<List<FZHomeShowModuleWrapper.Show>> response) {
        if (FZUtils.isNotEmpty(response.data)) {
            // On the first page a fetched pinnedArt goes to index 0 before the shows are appended,
            // so it leads the list ahead of any cached recommends.
            if (offset <= 0 && pinnedArt != null) {
                if (items.size() <= 0) {
                    items.add(pinnedArt);
                    itemCache.add(pinnedArt);
                } else {
                    items.add(0, pinnedArt);
                    itemCache.add(0, pinnedArt);
                }
            }
            // offset grows by the number of shows received, for example from 0 to 10 for ten
            // shows. A pinned work inserted above is not counted.
            offset += response.data.size();
            items.addAll(response.data);
            itemCache.addAll(response.data);
            // The page is handed over as a new list under the key that loadRecommendShows reads on
            // the next first page.
            FZRecommendsManager.getInstance().saveRecommends(1, new ArrayList<>(response.data));
            // Each show is stored by id in the sensors map and reported. An exception quietly ends
            // the loop, and the lists already updated stay as they are.
            try {
                for (FZHomeShowModuleWrapper.Show show : response.data) {
                    FZSensorsConstant.courseVideoMap.put(show.id, show);
                    FZLoveReportManager.getInstance().report(new FZThirdData(show.getRequestId(), show.getExpId(), show.getStrategyId(), show.getRetrieveId(), show.getDateFrom()), show.getId(), "show");
                }
            } catch (Exception e) {
            }
        }
        // loading is cleared for empty responses too. An overall empty list shows an error with
        // empty text instead of the list.
        loading = false;
        if (items.size() <= 0) {
            view.showError("");
        } else {
            view.showList();
        }
    }

    public void loadNotifyMessages() {
        // Requests one fixed page of messages. A non-empty list is reversed in place, each message
        // is tracked, and the view gets them in that reversed order. A failure only toasts and
        // does not touch loading.
        Observable<FZResponse<List<NotifyMessageBean>>> observable = model.getNotifyMessages(0, 20, 2);
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<NotifyMessageBean>>>() {
            @Override
            public void showToast(String toast) {
                super.showToast(toast);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<NotifyMessageBean>> response) {
                super.showMiniToastDialog(response);
                List<NotifyMessageBean> messages = response.data;
                if (FZUtils.isNotEmpty(messages)) {
                    Collections.reverse(messages);
                    for (NotifyMessageBean bean : messages) {
                        TrackHelper.trackNotifyMessage(bean);
                    }

                    view.showNotifyMessages(messages);
                }
            }
        }));
    }


}
