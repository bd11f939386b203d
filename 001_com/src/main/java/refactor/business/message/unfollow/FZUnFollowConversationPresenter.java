/*
 * Shows the conversations whose ids match no user the current user follows, kept in the inherited
 * dataList and sorted newest first. loadConversations zips the follow list with the conversation
 * list, filters it, replaces dataList, and then shows either the list or the empty state along
 * with the unread tip. unfollowById and unfollowConversation refresh one entry: they fetch it by
 * id, copy its display fields into the list item and add that item if it is absent. unsubscribe
 * nulls the view, so asynchronous callbacks check it before touching the UI. removeConversation
 * and markAllAsRead change dataList and the local IM store together.
 */
package refactor.business.message.unfollow;

import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ResultCallback;
import com.prilavex.peiyin.space.message.data.IConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import refactor.business.me.model.bean.FZFansFollow;
import refactor.business.me.model.bean.FZFansFollowWrapper;
import refactor.common.base.FZListDataPresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZTimeUtils;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class FZUnFollowConversationPresenter extends FZListDataPresenter
        <FZUnFollowConversationContract.View, FZUnFollowConversationContract.Model, IConversation>
        implements FZUnFollowConversationContract.Presenter {
    /**
     * Holds the contract-typed model so that getFollowList, getConversationList and
     * getConversation can be called directly.
     */
    private FZUnFollowConversationContract.Model model;

    public FZUnFollowConversationPresenter(FZUnFollowConversationContract.View view, FZUnFollowConversationContract.Model model) {
        super(view, model);
        this.model = model;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // The view is nulled after the subscriptions are released, so any callback that still
        // arrives returns early at its null check.
        view = null;
    }

    @Override
    public void unfollowConversation(final IConversation target) {
        // Added to subscriptions so that unsubscribe can release this fetch along with the
        // presenter.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getConversation(target.getId()),
                new Subscriber<ImConversation>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped, and the list stays as it was.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ImConversation result) {
                        if (view == null) {
                            return;
                        }
                        // Requires target to be an ImConversation. The fetched result's header,
                        // name, content, time, type and unread count are written into target, so
                        // an entry already in dataList is updated in place.
                        copyConversation((ImConversation) target, result);
                        // contains avoids adding a second copy when target is already listed, such
                        // as one found by unfollowById.
                        if (!dataList.contains(target)) {
                            dataList.add(target);
                        }
                        // 排序
                        sortConversations();
                        // Re-sorting first places the refreshed entry by its new time before the
                        // list is redrawn.
                        view.showList(false);
                        if (getUnReadCount() == 0) {
                            view.hideUnReadTip();
                        } else {
                            view.showUnReadTip();
                        }
                    }
                }));
    }

    private void sortConversations() {
        Collections.sort(dataList, new Comparator() {
            public int compareByTime(IConversation c1, IConversation c2) {
                // A positive diff means c2 is newer, so c1 sorts after it, giving newest first.
                // For example, c1 at 1000 ms and c2 at 2000 ms gives 1000, which returns 1.
                // Returning a sign instead of casting the long diff to int avoids overflow.
                long diff = FZTimeUtils.normalizeToMillis(c2.getTime()) -
                        FZTimeUtils.normalizeToMillis(c1.getTime());
                if (diff > 0) {
                    return 1;
                } else if (diff < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }

            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByTime((IConversation) lhs, (IConversation) rhs);
            }
        });
    }

    @Override
    public void loadConversations() {
        // Requires a logged-in user, and the uid is sent to the follow-list request as a string.
        int uid = FZLoginManager.getInstance().getUser().uid;
        // 获取当前用户的关注列表
        Observable<FZResponse<FZFansFollowWrapper>> followObs =
                model.getFollowList(String.valueOf(uid));
        // 获取会话列表
        Observable<List<ImConversation>> conversationObs = model.getConversationList();

        // zip pairs the follow response with the conversation list and filters them once both have
        // arrived. An error from either source reaches onError.
        FZNetBaseSubscription.subscribe(Observable.zip(followObs, conversationObs,
                new Func2<FZResponse<FZFansFollowWrapper>, List<ImConversation>, List<ImConversation>>() {
                    @Override
                    public List<ImConversation> call(FZResponse<FZFansFollowWrapper> followResponse,
                                                     List<ImConversation> imConversations) {
                        return filterConversations(followResponse, imConversations);
                    }

                    public List<ImConversation> filterConversations(FZResponse<FZFansFollowWrapper> fansResponse,
                                                                    List<ImConversation> imConversations) {
                        // A null result stands for nothing to show, and showConversations turns it
                        // into the empty state.
                        if (FZListUtils.isEmpty(imConversations)) {
                            return null;
                        } else {
                            List<ImConversation> list = new ArrayList<>();
                            // 遍历会话信息，只保留未关注用户的会话
                            for (ImConversation c : imConversations) {
                                // fansResponse.data must be non-null, because it is read without a
                                // check.
                                if (isNotFollowed(fansResponse.data.lists, c.getId())) {
                                    list.add(c);
                                }
                            }
                            // A filter that keeps nothing also yields null, so the empty state is
                            // shown instead of an empty list.
                            if (!FZListUtils.isEmpty(list)) {
                                return list;
                            }
                            return null;
                        }
                    }

                })
                , new Subscriber<List<ImConversation>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.showError();
                    }

                    @Override
                    public void onNext(List<ImConversation> conversations) {
                        showConversations(conversations);
                    }

                    public void showConversations(List<ImConversation> conversations) {
                        if (view == null) {
                            return;
                        }
                        if (conversations == null) {
                            view.showEmpty();
                        } else {
                            // The whole list is replaced, so entries from an earlier load do not
                            // remain.
                            dataList.clear();
                            dataList.addAll(conversations);
                            sortConversations();
                            view.showList(false);
                            if (getUnReadCount() == 0) {
                                view.hideUnReadTip();
                            } else {
                                view.showUnReadTip();
                            }
                        }
                    }
                });
    }

    @Override
    public void unfollowById(String conversationId) {
        // A linear scan by id reuses the listed object, so the refresh updates what the view
        // already shows.
        IConversation target = null;
        for (IConversation c : dataList) {
            if (c.getId().equals(conversationId)) {
                target = c;
                break;
            }
        }
        if (target != null) {
            unfollowConversation(target);
        } else {
            // A placeholder carrying only the id; unfollowConversation fills in its fields from
            // the fetched result and appends it.
            ImConversation conversation = new ImConversation();
            conversation.id = conversationId;
            unfollowConversation(conversation);
        }
    }

    /**
     * A null or empty follow list means no one is followed, so every id passes. uid is compared as
     * text; for example, uid 42 matches id "42" and returns false.
     */
    public boolean isNotFollowed(List<FZFansFollow> lists, String id) {
        if (FZListUtils.isEmpty(lists)) {
            return true;
        }
        for(FZFansFollow f : lists) {
            if (String.valueOf(f.uid).equals(id)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void removeConversation(IConversation conversation) {
        // The id is read before removal so the IM store calls below can use it.
        final String cid = conversation.getId();
        // Removal uses equals, and the view is redrawn before the local store is cleared.
        dataList.remove(conversation);
        if (FZListUtils.isEmpty(dataList)) {
            view.showEmpty();
        } else {
            view.showList(false);
        }
        // Messages are cleared before the conversation itself is removed from the local IM store.
        ImManager.getImLocal().clearMessages(null, 1, cid);
        ImManager.getImLocal().removeConversation(1, cid, null);
    }

    private void copyConversation(ImConversation src, ImConversation dest) {
        src.headUrl = dest.headUrl;
        src.name = dest.name;
        src.content = dest.content;
        src.time = dest.time;
        src.msgType = dest.msgType;
        src.unReadCount = dest.unReadCount;
    }

    /**
     * Sums the unread counts of all listed conversations, and the result decides whether the
     * unread tip is shown.
     */
    private int getUnReadCount() {
        int count = 0;
        for (IConversation c : dataList) {
            count += c.getUnReadCount();
        }
        return count;
    }

    @Override
    public void markAllAsRead() {
        for (int i = 0; i < dataList.size(); i++) {
            IConversation c = dataList.get(i);
            final String conversationId = c.getId();
            // Only ImConversation entries have their counter reset locally, but every entry is
            // still sent to markAsRead.
            if (c instanceof ImConversation) {
                ImConversation ic = (ImConversation) c;
                ic.unReadCount = 0;
                dataList.set(i, ic);
            }
            // The call is asynchronous, and its outcome is only logged, so the list does not wait
            // on it.
            ImManager.getImLocal().markAsRead(1, conversationId, new ResultCallback() {
                @Override
                public void onSuccess(Object obj) {
                    // The Boolean result is cast but not used in the log message.
                    handleReadSuccess((Boolean) obj);
                }

                public void handleReadSuccess(Boolean obj) {
                    FZLog.logInfo(FZUnFollowConversationPresenter.this.mTag, "会话"
                            + conversationId + "设置已读成功");
                }

                @Override
                public void onError(int errCode) {
                    FZLog.logInfo(FZUnFollowConversationPresenter.this.mTag, "会话"
                            + conversationId + "设置已读失败");

                }
            });
        }
        // The view and the unread-count notification are updated right after the loop, before any
        // markAsRead callback returns.
        view.showAllRead();
        notifyUnReadCountChanged();
    }
}
