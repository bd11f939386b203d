/*
 * Fetches the group info first and requests the member list only after the info arrives, so
 * showGroupDetail is reached only once a group was received. A null group shows the empty state
 * and a failed info request shows the error state. The member request shows the detail either way,
 * with whatever members it has. group and members can also be replaced from outside, and exitGroup
 * reports back through the progress calls and onExitGroupSuccess.
 */
package refactor.business.group.presenter;

import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;

import java.util.ArrayList;

import refactor.business.group.contract.FZGroupSimpleDetailContract;
import refactor.business.group.model.FZGroupModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Loads a group's info and then its members for the detail page; the title goes to the listener
 * once the group is known. Leaving the group removes the signed-in user from it (type 2).
 */
public class FZGroupSimpleDetailPresenter extends FZBasePresenter implements FZGroupSimpleDetailContract.Presenter {

    /**
     * Lets the host receive the group's name as the page title. It is optional and is set after
     * construction.
     */
    public interface PresenterListener {
        void setTitle(String title);
    }

    private FZGroupSimpleDetailContract.View view;
    private FZGroupModel model;
    private String groupId;
    /**
     * Only stored and returned by getLevel; nothing in this class reads it.
     */
    private int level;
    private GroupImConversation group;
    /**
     * Starts empty rather than null, so the detail can be shown with no members when the member
     * request fails.
     */
    private ArrayList<GroupMember> members = new ArrayList<>();
    private PresenterListener listener;

    public FZGroupSimpleDetailPresenter(String groupId, FZGroupSimpleDetailContract.View view, int level) {
        this.groupId = groupId;
        this.view = view;
        this.level = level;
        model = new FZGroupModel();
        view.setPresenter(this);
    }

    public void setListener(PresenterListener listener) {
        this.listener = listener;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        view.showLoading();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getGroupInfo(groupId), new FZNetBaseSubscriber<FZResponse<GroupImConversation>>() {
            @Override
            public void showMiniToastDialog(FZResponse<GroupImConversation> response) {
                super.showMiniToastDialog(response);
                if (response.data == null) {
                    view.showEmpty();
                    return;
                }
                group = response.data;
                // setListener must be called before the info reply arrives for the title to be
                // set; a listener set later gets no title.
                if (listener != null) {
                    listener.setTitle(group.getName());
                }
                loadMembers();
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.showError();
            }
        }));
    }

    private void loadMembers() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getGroupMembers(groupId), new FZNetBaseSubscriber<FZResponse<ArrayList<GroupMember>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<ArrayList<GroupMember>> response) {
                super.showMiniToastDialog(response);
                // Cleared before adding, so a repeated load replaces the old member rows instead
                // of appending to them.
                members.clear();
                if (response.data != null) {
                    members.addAll(response.data);
                }
                view.showGroupDetail(group, members);
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                // A failed member request still shows the group, with the members from any earlier
                // load or with none.
                view.showGroupDetail(group, members);
            }
        }));
    }

    @Override
    public void exitGroup() {
        view.showProgress();
        // Appending "" turns the numeric uid into the String the removal call takes.
        String uid = FZLoginManager.getInstance().getUser().uid + "";
        // 2 is passed as the removal type. The progress shown above is hidden in both callbacks.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.removeGroupMember(2, groupId, uid), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                view.hideProgress();
                view.onExitGroupSuccess();
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.hideProgress();
            }
        }));
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public GroupImConversation getGroup() {
        return group;
    }

    @Override
    public void setGroup(GroupImConversation group) {
        this.group = group;
    }

    @Override
    public ArrayList<GroupMember> getMembers() {
        return members;
    }

    @Override
    public void setMembers(ArrayList<GroupMember> members) {
        // Replaces the list object itself; later member loads clear and fill whichever list was
        // set here.
        this.members = members;
    }

    @Override
    public int getLevel() {
        return level;
    }
}
