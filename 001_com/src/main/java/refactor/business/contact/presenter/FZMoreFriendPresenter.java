/*
 * Pages through the friends of one listType, 20 at a time, and lets the user follow one friend or
 * all loaded ones. start and refresh ask for the first page, with refresh waiting 2000 ms first;
 * loadMore moves offset on by 20 and asks for the next page. Each request reads offset only when
 * its timer fires, and its reply is appended to the shared friends list, which the view reads
 * through getFriends. followAll sends the uids of every loaded friend not yet followed in one
 * request and, on a reply, marks all loaded friends as followed.
 */
package refactor.business.contact.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import refactor.business.contact.contract.FZMoreFriendContract;
import refactor.business.contact.model.FZContactModel;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

public class FZMoreFriendPresenter extends FZBasePresenter implements FZMoreFriendContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZContactModel contactModel = new FZContactModel();
    /**
     * Holds every page loaded since the last reply for offset 0; getFriends hands the view this
     * same instance.
     */
    private List<FZFriendInfo> friends = new ArrayList();
    /**
     * Fixed at construction and only passed on to getFriendInfoPage.
     */
    private int listType;
    /**
     * Index of the first friend the next request asks for: 0 for the first page, then 20, 40 and
     * so on as loadMore is called.
     */
    private int offset;
    private FZMoreFriendContract.View view;

    public FZMoreFriendPresenter(FZMoreFriendContract.View view, int listType) {
        this.view = view;
        this.listType = listType;
        view.setPresenter(this);
    }

    // Requests a page of 20 friends after the given delay in milliseconds.
    private void loadFriends(int delay) {
        if (!PatchProxy.proxy(new Object[]{new Integer(delay)}, this, changeQuickRedirect, false, 29451, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Observable.timer waits delay ms before flatMap builds the page request, so listType
            // and offset are read when the timer fires, not when loadFriends is called.
            this.subscriptions.add(FZNetBaseSubscription.subscribe(Observable.timer(((long) delay), TimeUnit.MILLISECONDS).flatMap((Func1) new Func1<Long, Observable<?>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Observable<?> call(Long aLong) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 29458, new Class[]{Long.class}, Observable.class);
                    if (result.isSupported) {
                        return (Observable) result.result;
                    }
                    // The page size 20 matches the step in loadMore and the hasMore test below;
                    // changing one means changing all three.
                    return FZMoreFriendPresenter.this.contactModel.getFriendInfoPage(FZMoreFriendPresenter.this.listType, FZMoreFriendPresenter.this.offset, 20);
                }
            }), new FZNetBaseSubscriber<FZResponse<List<FZFriendInfo>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<List<FZFriendInfo>> data) {
                    if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 29456, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(data);
                        // A reply for offset 0 replaces the list, so refresh drops every page that
                        // was loaded before it.
                        if (FZMoreFriendPresenter.this.offset == 0) {
                            FZMoreFriendPresenter.this.friends.clear();
                        }
                        // An empty or null page shows the empty state only when nothing is loaded;
                        // otherwise the loaded list is shown again with no more pages.
                        if (data.data == null || ((List) data.data).isEmpty()) {
                            if (FZMoreFriendPresenter.this.friends.isEmpty()) {
                                FZMoreFriendPresenter.this.view.showEmpty();
                            } else {
                                FZMoreFriendPresenter.this.view.showList(false);
                            }
                        } else {
                            // Example: 20 friends back gives hasMore true and another page may be
                            // asked for, while 13 gives false. A full last page of exactly 20
                            // leads to one more request, which comes back empty and takes the
                            // branch above.
                            boolean hasMore = data.data.size() >= 20;
                            FZMoreFriendPresenter.this.friends.addAll(data.data);
                            FZMoreFriendPresenter.this.view.showList(hasMore);
                        }
                    }
                }

                @Override
                public void showToast(String errTip) {
                    if (!PatchProxy.proxy(new Object[]{errTip}, this, changeQuickRedirect, false, 29457, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(errTip);
                        // With friends already shown, a failed page only toasts; the error state
                        // replaces the list only when it is empty.
                        if (FZMoreFriendPresenter.this.friends.isEmpty()) {
                            FZMoreFriendPresenter.this.view.showError();
                        }
                    }
                }
            }));
        }
    }

    @Override
    public void start() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29450, new Class[0], Void.TYPE).isSupported) {
            super.start();
            this.view.showLoading();
            // The first page is asked for at once, without the delay that refresh uses.
            loadFriends(0);
        }
    }

    /**
     * Its page asks for the first page itself once its view exists (refresh), so subscribing starts nothing.
     */
    @Override
    public void subscribe() {
    }

    /**
     * The list's 'No net' was tapped (FZBaseListFragment.reload): the first page is asked again.
     */
    @Override
    public void loadData() {
        refresh();
    }

    @Override
    public void refresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29455, new Class[0], Void.TYPE).isSupported) {
            this.view.showLoading();
            // Reset before the delayed request, which reads offset only when its timer fires.
            this.offset = 0;
            loadFriends(2000);
        }
    }

    @Override
    public void loadMore() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29452, new Class[0], Void.TYPE).isSupported) {
            // offset moves by one page before the request is made: 0 becomes 20, then 40.
            this.offset += 20;
            loadFriends(0);
        }
    }

    @Override
    public List<FZFriendInfo> getFriends() {
        return this.friends;
    }

    @Override
    public void followAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29454, new Class[0], Void.TYPE).isSupported) {
            // Collects a comma-separated list of uids for friends with is_following 0 or below.
            StringBuilder builder = new StringBuilder();
            for (FZFriendInfo f : this.friends) {
                // Example: uid 5 (is_following 0), uid 7 (is_following 1) and uid 9 (is_following
                // 0) build "5,9,".
                if (f.is_following <= 0) {
                    builder.append(f.uid).append(",");
                }
            }
            if (builder.length() > 0) {
                this.view.showProgress();
                // The trailing comma is cut off, so "5,9," is sent as "5,9".
                this.subscriptions.add(FZNetBaseSubscription.subscribe(this.contactModel.removeFan(builder.substring(0, builder.length() - 1)), new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse data) {
                        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 29461, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            super.showMiniToastDialog(data);
                            if (FZMoreFriendPresenter.this.friends != null && FZMoreFriendPresenter.this.friends.size() > 0) {
                                // Every loaded friend is marked as followed, including those that
                                // already were and any whose uid was not sent.
                                for (FZFriendInfo f : FZMoreFriendPresenter.this.friends) {
                                    f.is_following = 1;
                                }
                                FZMoreFriendPresenter.this.view.refreshList();
                                FZMoreFriendPresenter.this.view.showFollowAllSuccess();
                                FZMoreFriendPresenter.this.view.hideProgress();
                            }
                        }
                    }

                    @Override
                    public void showToast(String errTip) {
                        if (!PatchProxy.proxy(new Object[]{errTip}, this, changeQuickRedirect, false, 29462, new Class[]{String.class}, Void.TYPE).isSupported) {
                            super.showToast(errTip);
                            // Hides the progress shown before the request, then reports the
                            // failure.
                            FZMoreFriendPresenter.this.view.hideProgress();
                            FZMoreFriendPresenter.this.view.showFollowAllFailed();
                        }
                    }
                }));
                return;
            }
            // With no unfollowed friend, nothing is sent and the view shows a toast from a string
            // resource instead of progress.
            this.view.showToast(2131821240);
        }
    }

    @Override
    public void follow(final FZFriendInfo friend) {
        if (!PatchProxy.proxy(new Object[]{friend}, this, changeQuickRedirect, false, 29453, new Class[]{FZFriendInfo.class}, Void.TYPE).isSupported) {
            // Follows a single friend: the uid goes to removeFans as a string, and on a reply that
            // friend is marked as followed and the list is redrawn.
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.contactModel.removeFans(friend.uid + ""), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse data) {
                    if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 29460, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(data);
                        friend.is_following = 1;
                        FZMoreFriendPresenter.this.view.refreshList();
                    }
                }
            }));
        }
    }
}
