package refactor.business.classTask.addTask;

import java.util.Collection;
import java.util.List;

import refactor.business.classTask.IClassTask;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for creating a class task: choosing courses and word exercises, then publishing to a
 * class.
 */
public interface AddTaskContract {
    interface View extends FZIBaseView<Presenter>{
        void showPublishing();
        void showExerciseWords(java.util.List<FZWordExercise> words, int totalCount);
        /**
         * Receives the result bean together with the class name and the expected release time.
         */
        void onReleaseSuccess(FZReleaseTaskSucBean bean, String className, long expectReleaseTime);
        void hidePublishing();

        void refreshTaskList();
    }

    interface Presenter extends FZIBasePresenter{
        //课时列表
        List<Object> getTaskCourseList();

        Collection<IClassTask> getClassTaskList();

        void remove(int index);

        /**
         * sentId and ids pick the words; offset pages through them.
         */
        void getExerciseWords(int sentId, String ids, int offset);

        String getWordExerciseIdListStr();

        String getSelectedClassId();

        /**
         * Both times are long values, and the course list travels as one String.
         */
        void publishTask(long expectReleaseTime, long expectFinishTime, String courseList);

        void updateTaskList();

        List<FZClassBean> getClassList();

    }
}
