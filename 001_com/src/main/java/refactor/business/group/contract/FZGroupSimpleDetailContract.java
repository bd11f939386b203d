package refactor.business.group.contract;

import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;

import java.util.ArrayList;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the detail page of one group: its info, its members, and leaving it.
 */
public interface FZGroupSimpleDetailContract {

    interface Presenter extends FZIBasePresenter {
        String getGroupId();

        GroupImConversation getGroup();

        void setGroup(GroupImConversation group);

        ArrayList<GroupMember> getMembers();

        void setMembers(ArrayList<GroupMember> members);

        /**
         * The level the page was opened with; 0 means the user may not join.
         */
        int getLevel();

        void exitGroup();
    }

    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void showEmpty();

        void showError();

        void showGroupDetail(GroupImConversation group, ArrayList<GroupMember> members);

        void onExitGroupSuccess();
    }
}
