/*
 * Declares group creation: the Presenter gets one group item to confirm, and the View gets back a
 * success flag together with a GroupImConversation.
 */
package refactor.business.group.contract;

import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;

import refactor.business.group.model.bean.FZPersonGroup;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for confirming and creating a new group.
 */
public interface FZGroupConfirmContract {

    interface Presenter extends FZIBasePresenter {
        void confirmGroup(FZPersonGroup.FZPersonGroupItem groupInfo);
    }

    interface View extends FZIBaseView<Presenter> {
        void showResult(boolean success, GroupImConversation conversation);
    }
}
