/*
 * Presenter for a paged list of fans or followed users that also handles follow, pin-to-top and
 * unpin actions on its rows. refresh and search both go through loadPage, which calls
 * getFansFollowData when isMine is set and getFansAttentionData otherwise, and passes each page to
 * the base class through addItems. When page zero succeeds, hasMore() is true and isMine is false,
 * loadFirstPage also turns recent conversations into user rows. It inserts them, between header
 * and footer titles, at the front of dataList. Most methods first ask PatchProxy whether a patch
 * handles the call and return at once if so, and every request is added to subscriptions.
 */
package refactor.business.me.presenter;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.im.ImConversation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.contract.FZMyFansContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZBaseUser;
import refactor.business.me.model.bean.FZFansAttentionData;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.model.bean.FZTextTitle;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Function:粉丝列表数据
 *
 */
public class FZMyFansPresenter extends FZListDataPresenter<FZMyFansContract.View, FZMeModel,
        Object> implements FZMyFansContract.Presenter {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String userId;
    /**
     * Chooses the fans-follow endpoints over the fans-attention ones in loadPage and cancelTop, is
     * sent to queryFansOrAttention and deleteFansOrAttention, and when false enables the
     * recent-conversation rows in loadFirstPage.
     */
    private boolean isMine;
    /**
     * Title rows rebuilt from the view on each loadFirstPage run; they frame the conversation
     * users in dataList, which is why the list element type is Object rather than FZBaseUser.
     */
    private FZTextTitle headerTitle;
    private FZTextTitle footerTitle;
    /**
     * Last search term; null until search is called, and reused by refresh so later loads keep the
     * same filter.
     */
    private String keyword;
    /**
     * Held only so getDubbingArt can return it; nothing else in this class reads it.
     */
    private DubbingArt dubbingArt;
    /**
     * Buffer of conversation users collected in loadFirstPage; cleared at the start of each run
     * and copied into dataList only when the stream completes.
     */
    private List<Object> pendingUsers = new ArrayList<>();

    /**
     * Stores the owner id and which list variant this is; no request is made until loadData or
     * refresh.
     */
    public FZMyFansPresenter(FZMyFansContract.View view, FZMeModel model, String userId, boolean isMine) {
        super(view, model);
        this.userId = userId;
        this.isMine = isMine;
    }

    @Override
    public void loadData() {
        // Loading is the same as refreshing from the current pageIndex.
        refresh();
    }

    /**
     * Does nothing when isMine is true. Header and footer titles are read from the view before any
     * request, so onCompleted can use them.
     */
    private void loadFirstPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isMyself()) {
            headerTitle = new FZTextTitle(view.getHeaderTitle());
            footerTitle = new FZTextTitle(view.getFooterTitle());
            // Clearing drops users from an earlier run, which would otherwise be inserted into
            // dataList a second time.
            pendingUsers.clear();
            // Conversations are fetched on Schedulers.io(). Each one is then expanded into its own
            // getPersonSpace request.
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getRecentConversations().observeOn(Schedulers.io())
                            .flatMap(new Func1<ImConversation, Observable<FZResponse<FZPersonSpace>>>() {
                                @Override
                                public Observable<FZResponse<FZPersonSpace>> call(ImConversation imConversation) {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[]{imConversation}, this, changeQuickRedirect, false, 41000, new Class[]{ImConversation.class}, Observable.class);
                                    if (result.isSupported) {
                                        return (Observable<FZResponse<FZPersonSpace>>) result.result;
                                    }
                                    // Each conversation id is used as the uid for getPersonSpace;
                                    // flatMap merges these requests, so users can arrive in a
                                    // different order from their conversations.
                                    return model.getPersonSpace(imConversation.id);
                                }
                            })
                            .map(new Func1<FZResponse<FZPersonSpace>, FZBaseUser>() {
                                @Override
                                public FZBaseUser call(FZResponse<FZPersonSpace> fzPersonSpaceFZResponse) {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[]{fzPersonSpaceFZResponse}, this, changeQuickRedirect, false, 40998, new Class[]{FZResponse.class}, FZBaseUser.class);
                                    if (result.isSupported) {
                                        return (FZBaseUser) result.result;
                                    }
                                    FZPersonSpace fzPersonSpace = fzPersonSpaceFZResponse.data;
                                    // Copies the ten profile fields the rows use into a new
                                    // FZBaseUser; any other person-space data is dropped.
                                    FZBaseUser baseUser = new FZBaseUser();
                                    baseUser.nickname = fzPersonSpace.nickname;
                                    baseUser.uid = fzPersonSpace.uid;
                                    baseUser.avatar = fzPersonSpace.avatar;
                                    baseUser.is_vip = fzPersonSpace.is_vip;
                                    baseUser.dav = fzPersonSpace.dav;
                                    baseUser.dv_type = fzPersonSpace.dv_type;
                                    baseUser.shows = fzPersonSpace.shows;
                                    baseUser.fans = fzPersonSpace.fans;
                                    baseUser.is_follow = fzPersonSpace.is_follow;
                                    baseUser.is_following = fzPersonSpace.is_following;
                                    return baseUser;
                                }
                            }),
                    new FZDefaultSubscriber<FZBaseUser>() {

                        // Buffers each user instead of touching dataList, so the list changes only
                        // once, on completion.
                        public void addUser(FZBaseUser fzBaseUser) {
                            if (PatchProxy.proxy(new Object[]{fzBaseUser}, this, changeQuickRedirect, false, 40995, new Class[]{FZBaseUser.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onNext(fzBaseUser);
                            pendingUsers.add(fzBaseUser);
                        }

                        @Override
                        public void onCompleted() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40996, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            super.onCompleted();
                            // With no users nothing is inserted, so no empty header and footer
                            // pair appears. Example: users U1 and U2 give [header, U1, U2,
                            // footer], placed before the existing page rows.
                            if (!pendingUsers.isEmpty()) {
                                pendingUsers.add(0, headerTitle);
                                pendingUsers.add(footerTitle);
                                dataList.addAll(0, pendingUsers);
                                view.notifyListChanged();
                            }
                        }

                        @Override
                        public void onNext(FZBaseUser fzBaseUser) {
                            if (PatchProxy.proxy(new Object[]{fzBaseUser}, this, changeQuickRedirect, false, 40997, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            addUser(fzBaseUser);
                        }
                    }));
        }
    }

    /**
     * Unpins a user through queryFansOrAttention, then reloads page zero of the matching list in
     * the same stream.
     */
    @Override
    public void cancelTop(String targetId) {
        if (PatchProxy.proxy(new Object[]{targetId}, this, changeQuickRedirect, false, 40979, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.queryFansOrAttention(targetId,
                isMine)
                .flatMap(new Func1<FZResponse, Observable<FZResponse<FZFansAttentionData>>>() {
                    @Override
                    public Observable<FZResponse<FZFansAttentionData>> call(FZResponse fzResponse) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 40991, new Class[]{FZResponse.class}, Observable.class);
                        if (result.isSupported) {
                            return (Observable) result.result;
                        }
                        if (fzResponse.status == 1) {
                            // Resets paging so the reload starts from the first page, whatever
                            // page was showing before; the reloaded page replaces the list.
                            pageIndex = 0;
                            isRefresh = true;
                            if (isMine) {
                                // Passes an empty keyword rather than the stored one, so the
                                // reload ignores any active search.
                                return model.getFansFollowData(pageIndex,
                                        pageSize,
                                        userId,
                                        "");
                            } else {
                                return model.getFansAttentionData(pageIndex,
                                        pageSize,
                                        userId,
                                        "");
                            }

                        } else {
                            // Turning a status other than 1 into an error skips the reload and
                            // routes the failure to showToast.
                            return Observable.error(new Throwable("取消置顶失败"));
                        }
                    }
                }), new FZNetBaseSubscriber<FZResponse<FZFansAttentionData>>() {
            @Override
            public void showToast(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 40990, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.showCancelTopError();
                view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZFansAttentionData> responseT) {
                if (PatchProxy.proxy(new Object[]{responseT}, this, changeQuickRedirect, false, 40989, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(responseT);
                // A local list that shadows the pendingUsers field, so the conversation buffer is
                // left as it was.
                List<Object> pendingUsers = new ArrayList<>();
                pendingUsers.addAll(responseT.data.lists);
                addItems(pendingUsers);
                view.hideProgress();
                view.showCancelTopSuccess();
            }
        }));
    }


    /**
     * Only delegates to the base class after the patch check.
     */
    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40974, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40975, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the stored pageIndex and keyword, so a refresh after a search keeps the filter.
        loadPage(pageIndex, pageSize, userId, keyword);
    }

    /**
     * Sends getFansInfo (fans/add) for target_id. On success, the row at position is marked as following.
     */
    @Override
    public void follow(String target_id, final int position) {
        if (PatchProxy.proxy(new Object[]{target_id, new Integer(position)}, this, changeQuickRedirect, false, 40977, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getFansInfo(target_id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 40986, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(errorMsg);
                view.showFollowError(position);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 40985, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                ((FZBaseUser) dataList.get(position)).setIsFollowing(true);
                view.notifyItemChanged(position);
            }
        }));
    }

    /**
     * Pins a row using deleteFansOrAttention; on success the row is flagged as top and moved to
     * the front. Example: rows [A, B, C] with position 2 become [C, A, B].
     */
    @Override
    public void setTop(String targetId, final int position) {
        if (PatchProxy.proxy(new Object[]{targetId, new Integer(position)}, this, changeQuickRedirect, false, 40978, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.deleteFansOrAttention(targetId,
                isMine), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 40988, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // No super call here, so only the set-top error is shown; hideProgress runs on
                // both outcomes.
                view.hideProgress();
                view.showSetTopError();
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 40987, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // Like follow, this needs position to still point at the same FZBaseUser row when
                // the reply arrives.
                FZBaseUser item = (FZBaseUser) dataList.get(position);
                item.setIsTop(true);
                // Removing before inserting at 0 keeps the list size unchanged and the row present
                // once.
                dataList.remove(position);
                dataList.add(0,item);
                view.notifyListChanged();
                view.scrollToTop();
                view.hideProgress();
            }
        }));
    }

    @Override
    public void search(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 40976, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Starting from page 0 lets the page-zero step in loadPage run again for the new term.
        pageIndex = 0;
        this.keyword = keyword;
        // Old results are cleared in the view before the new request is sent.
        view.clearSearchResult();
        loadPage(pageIndex,
                pageSize,
                userId,
                this.keyword);
    }

    @Override
    public DubbingArt getDubbingArt() {
        return dubbingArt;
    }

    public void setDubbingArt(DubbingArt dubbingArt) {
        this.dubbingArt = dubbingArt;
    }

    /**
     * Returns isMine, so the !isMyself() check in loadFirstPage limits conversation rows to the
     * list where isMine is false.
     */
    @Override
    public boolean isMyself() {
        return isMine;
    }

    /**
     * index is final because the success callback reads it to tell whether page zero just loaded.
     * The parameters shadow the fields, so each caller passes page and keyword explicitly.
     */
    private void loadPage(final int index,
                          int pageSize,
                          String userId,
                          String keyword) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(pageSize), userId, keyword}, this, changeQuickRedirect, false, 40980, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Observable<FZResponse<FZFansAttentionData>> observable;
        if (isMine) {
            observable = model.getFansFollowData(index,
                    pageSize,
                    userId,
                    keyword);
        } else {
            observable = model.getFansAttentionData(index,
                    pageSize,
                    userId,
                    keyword);
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<FZFansAttentionData>>() {
            @Override
            public void showToast(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 40994, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An empty dataList means nothing has loaded yet, so the error and the empty state
                // are shown; otherwise the rows stay and only load-more is stopped.
                if (dataList.isEmpty()) {//第一次请求
                    super.showToast(errorMsg);
                    view.showEmpty();
                } else {
                    view.setLoadMoreEnabled(false);
                }
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZFansAttentionData> responseT) {
                if (PatchProxy.proxy(new Object[]{responseT}, this, changeQuickRedirect, false, 40993, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(responseT);
                List<Object> pendingUsers = new ArrayList<>();
                // Three outcomes: rows are added; no rows on an empty list shows the empty state;
                // no rows after earlier pages stops load-more.
                if (responseT.data.lists != null && !responseT.data.lists.isEmpty()) {
                    pendingUsers.addAll(responseT.data.lists);
                    addItems(pendingUsers);
                } else if (dataList.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.setLoadMoreEnabled(false);
                }
                // hasMore comes from the base class after addItems. When it holds on the first
                // page, the recent-conversation users are prepended as well.
                if (index == 0 && hasMore()) {
                    loadFirstPage();
                }
            }
        }));
    }
}
