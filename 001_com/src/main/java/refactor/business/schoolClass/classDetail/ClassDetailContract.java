/*
 * Declares both sides of a class detail screen. The view shows members, class details and the
 * cover, and it has loading, empty and exit states. The presenter uploads an avatar from a path,
 * changes nickname, grade, school and group, sets the join permission and leaves the class. Each
 * presenter call takes only the new value.
 */
package refactor.business.schoolClass.classDetail;

import java.util.List;

import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface ClassDetailContract {

    interface View extends FZIBaseView<Presenter> {

        void showMembers(List<FZClassMemberBean> members);

        void showClassDetail(FZClassBean bean);

        void loadCover(String coverUrl);

        /**
         * Puts the join-limit switch back to the given state.
         */
        void setAddLimitState(boolean allowJoin);

        void showLoading();

        void hideLoading();

        void showEmpty();

        /**
         * Called once the user has left the class, so the screen closes.
         */
        void exitPage();
    }

    interface Presenter extends FZIBasePresenter {

        void uploadAvatar(String path);

        void updateNickName(String nickName);

        void updateGrade(int grade);

        void quitClass();

        void updateSchool(String school);

        /**
         * The canJoin flag matches the view's setAddLimitState(allowJoin), so the same boolean can
         * restore the switch.
         */
        void setJoinPermission(boolean canJoin);

        void updateUserNickName(String nickName);

        void updateGroup(String group);
    }
}
