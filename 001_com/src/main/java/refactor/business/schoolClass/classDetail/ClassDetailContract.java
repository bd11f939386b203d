package refactor.business.schoolClass.classDetail;

import java.util.List;

import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface ClassDetailContract {

    /**
     * Callbacks the class detail screen receives from its presenter.
     */
    interface View extends FZIBaseView<Presenter> {

        void showMembers(List<FZClassMemberBean> members);

        void showClassInfo(FZClassBean classInfo);

        void showAllowStatus(boolean allow);

        void showSaveSuccess();

        void showClassName(String name);

        void showDeleteSuccess();

        void showUploadError();

        /**
         * Called when the class no longer exists, so the screen can leave instead of showing stale
         * data.
         */
        void onClassDismissed();
    }

    /**
     * Each update call edits one field of the class; the result comes back through the view
     * callbacks.
     */
    interface Presenter extends FZIBasePresenter {

        void updateClassName(String className);

        void updateSchoolName(String schoolName);

        void updateTeacherName(String teacherName);

        void updateGrade(int grade);

        /**
         * The checked state of the join-limit switch is passed straight through.
         */
        void addLimit(boolean isChecked);

        void updateMyNickname(String name);

        void deleteClass();

        void uploadClassCover(String filePath);
    }
}
