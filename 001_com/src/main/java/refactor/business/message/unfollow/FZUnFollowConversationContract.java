/*
 * Model, View and Presenter for a conversation list. The Model exposes Rx observables for a fan
 * search, the full conversation list and one conversation by id. The Presenter serves
 * IConversation items with unfollow, remove and mark-all-read actions. The View adds button
 * enabling and mark-all-read hooks.
 */
package refactor.business.message.unfollow;

import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.space.message.data.IConversation;

import java.util.List;

import refactor.business.me.model.bean.FZFansFollowWrapper;
import refactor.common.base.FZListDataContract;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * 未关注人的私信会话
 */
public interface FZUnFollowConversationContract {

    interface Model {

        Observable<FZResponse<FZFansFollowWrapper>> searchFans(String keyWord);

        Observable<List<ImConversation>> loadConversations();

        Observable<ImConversation> loadConversation(String id);
    }

    interface View extends FZListDataContract.View<Presenter> {

        void enableButton();

        void onMarkAllReadClick();

        void markAllRead();
    }

    interface Presenter extends FZListDataContract.Presenter<IConversation> {

        void unfollowConversation(IConversation target);

        /**
         * Takes only the conversation id, where unfollowConversation takes the item itself.
         */
        void unfollowById(String conversationId);

        void removeConversation(IConversation conversation);

        void markAllAsRead();
    }
}
