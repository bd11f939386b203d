/*
 * Presents the group message list. subscribe starts a request for the group conversations, held in
 * the base class's subscriptions. Each delivered result refills one list and asks the view to
 * redraw, and the view reads that same list through getConversations.
 */
package refactor.business.main.presenter;

import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.space.message.data.IConversation;

import java.util.ArrayList;
import java.util.List;

import refactor.business.group.model.FZGroupModel;
import refactor.business.main.contract.FZGroupMsgContract;
import refactor.business.main.model.FZMainModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscription;

import rx.Subscriber;

/**
 * Loads the user's group conversations from the IM layer each time the page subscribes.
 */
public class FZGroupMsgPresenter extends FZBasePresenter implements FZGroupMsgContract.Presenter {

    private FZGroupMsgContract.View view;
    private FZMainModel mainModel;
    private FZGroupModel groupModel;
    /**
     * Created once and only cleared and refilled, so the reference the view gets from
     * getConversations stays valid across reloads.
     */
    private List<IConversation> conversations = new ArrayList<>();

    public FZGroupMsgPresenter(FZGroupMsgContract.View view, FZMainModel mainModel, FZGroupModel groupModel) {
        this.view = view;
        this.mainModel = mainModel;
        this.groupModel = groupModel;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        subscriptions.add(FZNetBaseSubscription.subscribe(groupModel.getGroupConversations(), new Subscriber<List<GroupImConversation>>() {
            @Override
            public void onCompleted() {
            }

            // Errors are dropped: the earlier conversations stay and the view is not refreshed.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<GroupImConversation> result) {
                // A failed load arrives as null and empties the list.
                conversations.clear();
                if (result != null) {
                    conversations.addAll(result);
                }
                view.refreshList();
            }
        }));
    }

    @Override
    public List<IConversation> getConversations() {
        return conversations;
    }
}
