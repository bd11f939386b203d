package refactor.business.message.msg_center;

import com.prilavex.peiyin.im.ImConversation;

import java.util.List;

import refactor.business.me.model.bean.FZUnReadMsgCount;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 消息中心
 */
public interface FZMsgCenterContract {

    interface Presenter extends FZIBasePresenter {
        /** Fetches the unread counts of each kind of message. */
        void loadUnReadCount();

        /** Loads the private conversations the IM keeps. */
        void loadConversations();
    }

    interface View extends FZIBaseView<Presenter> {
        void showUnReadCount(FZUnReadMsgCount count);

        void showConversations(List<ImConversation> conversations);
    }
}
