package refactor.business.main.contract;

import com.prilavex.peiyin.space.message.data.IConversation;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 小组消息
 */
public interface FZGroupMsgContract {

    interface Presenter extends FZIBasePresenter {

        /**
         * The list the page shows; it is changed in place on every load.
         */
        List<IConversation> getConversations();
    }

    interface View extends FZIBaseView<Presenter> {

        void refreshList();
    }
}
