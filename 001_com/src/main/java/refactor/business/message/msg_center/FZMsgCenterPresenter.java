/*
 * Feeds the message center page from two sources: private conversations from the message model and
 * unread counts from the group model. The constructor registers this presenter on the view, so the
 * view has it as soon as the object exists. Each load adds its subscription to the base class's
 * subscriptions.
 */
package refactor.business.message.msg_center;

import refactor.business.group.model.FZGroupModel;
import refactor.business.me.model.bean.FZUnReadMsgCount;
import refactor.business.message.model.FZMessageModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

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

    @Override
    public void loadConversations() {
        // The model emits null where the IM fails; the list shown then stays as it is.
        subscriptions.add(mMessageModel.loadConversations().subscribe(conversations -> {
            if (conversations != null) {
                mView.showConversations(conversations);
            }
        }));
    }

    @Override
    public void loadUnReadCount() {
        subscriptions.add(FZNetBaseSubscription.subscribe(mGroupModel.getUnReadMsgCount(), new FZNetBaseSubscriber<FZResponse<FZUnReadMsgCount>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZUnReadMsgCount> response) {
                super.showMiniToastDialog(response);
                // The count reaches the view through this showMiniToastDialog override after the
                // base handling runs; response.data is passed on as it arrives.
                mView.showUnReadCount(response.data);
            }
        }));
    }
}
