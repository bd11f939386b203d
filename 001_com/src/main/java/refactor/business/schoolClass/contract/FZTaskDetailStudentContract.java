package refactor.business.schoolClass.contract;

import java.util.List;

import refactor.business.main.soundRectifying.model.bean.FZPhoneticExplains;
import refactor.business.schoolClass.model.bean.ClassCourse;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetail;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetailBean;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZTaskDetailStudentContract {
    interface IView extends FZIBaseView<IPresenter> {
        /**
         * startStudy and spokenNum come with the list so the screen can update header and list in
         * one call.
         */
        void showTaskDetails(List<FZStudentTaskDetail.TaskDetail> list, boolean startStudy, String spokenNum);

        void showPhoneticExplains(List<FZPhoneticExplains.ExplainsBean> bean);

        void showCourses(List<ClassCourse> classCourseList);

        void showErrorMessage(String errorMessage);

        void showTaskDetailInfo(FZStudentTaskDetailBean bean);

        void showLoadingState(boolean isLoading);

        void showSoundDictUrl(String soundUrl);
    }

    interface IPresenter extends FZIBasePresenter {

        /**
         * Both arguments are strings, including isWorked, and are sent on as given.
         */
        void getTaskDetail(String type, String isWorked);

        void getCorrectSoundDict();

        /**
         * Loads the courses for one type id and delivers them through showCourses.
         */
        void getCourses(String typeId);

        void uploadVoicePractice();
    }
}
