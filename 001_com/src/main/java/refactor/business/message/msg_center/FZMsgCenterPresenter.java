package refactor.business.message.msg_center;

import refactor.business.group.model.FZGroupModel;
import refactor.business.message.model.FZMessageModel;
import refactor.common.base.FZBasePresenter;

/**
 * Presenter of the message center page; it hands itself to the page it is made for.
 */
public class FZMsgCenterPresenter extends FZBasePresenter implements FZMsgCenterContract.Presenter {

    private FZMsgCenterContract.View mView;
    private FZGroupModel mGroupModel;
    private FZMessageModel mMessageModel;

    public FZMsgCenterPresenter(FZMsgCenterContract.View view, FZGroupModel groupModel, FZMessageModel messageModel) {
        mView = view;
        mGroupModel = groupModel;
        mMessageModel = messageModel;
        mView.setPresenter(this);
    }
}
