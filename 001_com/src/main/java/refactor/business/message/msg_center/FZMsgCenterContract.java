package refactor.business.message.msg_center;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 消息中心
 */
public interface FZMsgCenterContract {

    interface Presenter extends FZIBasePresenter {
    }

    interface View extends FZIBaseView<Presenter> {
    }
}
