/*
 * Declares the calls between the private message page and its presenter: loading and deleting
 * conversations, clearing every unread mark, releasing work in onDestroy, and reading the list the
 * view redraws on onDataChanged.
 */
package refactor.business.message.contract;

import com.prilavex.peiyin.space.message.data.IConversation;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * 私信
 */
public interface FZPrivateMessageContract {

    interface Presenter extends FZIBasePresenter {

        void loadConversations();

        void deleteConversation(IConversation conversation);

        List<IConversation> getDataList();

        void onDestroy();

        void clearAllUnread();
    }

    interface View extends FZIBaseView<Presenter>, FZIListDataView {

        void onDataChanged();
    }
}
