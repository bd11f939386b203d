/*
 * Declares a class detail screen. The presenter fetches the class and its members and edits the
 * grade name, group nickname, group name, avatar and allow status. The view gets each result or an
 * error string. isEdited and getMembers return values directly, while the other presenter calls
 * return nothing.
 */
package refactor.business.schoolClass.contract;

import java.io.File;
import java.util.List;

import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZClassDetailContract {

    interface IView extends FZIBaseView<IPresenter> {

        void showClassInfo(FZClassBean classInfo);

        void showGradeName(String gradeName);

        void showGroupNickName(String groupNickName);

        void showGroupName(String groupName);

        void showAllowStatus(boolean allow);

        void showMembers(List<FZClassMemberBean> members);

        void showClassAvatar(String coverUrl);

        void showError(String error);

        void finishView();
    }

    interface IPresenter extends FZIBasePresenter {

        boolean isEdited();

        void getClassDetail();

        void getClassMembers();

        void editGradeName(String gradeName);

        void editGroupNickName(String groupNickName);

        /**
         * Both the old and the new group name are passed, not just the new one.
         */
        void editGroupName(String oldGroupName, String newGroupName);

        /**
         * Takes no argument, so the caller does not choose between quitting and deleting.
         */
        void quitOrDelClass();

        /**
         * Takes a File, unlike ClassDetailContract's uploadAvatar, which takes a path string.
         */
        void updateClassAvatar(File avatar);

        void editAllowStatus(boolean allow);

        List<FZClassMemberBean> getMembers();
    }
}
