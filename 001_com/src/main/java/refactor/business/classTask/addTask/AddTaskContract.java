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
        void showContent();
        void setWordExercises(java.util.List<FZWordExercise> words, int position);
        /**
         * Receives the result bean together with the class names and the finish time.
         */
        void showPublishSuccess(FZReleaseTaskSucBean bean, String className, long endTime);
        void refreshClassList();

        void refreshData();
    }

    interface Presenter extends FZIBasePresenter{
        //课时列表
        List<Object> getTaskList();

        Collection<IClassTask> getTasks();

        void remove(int index);

        /**
         * grade and the task ids pick the words; position is the class row they are for.
         */
        void loadWordExercises(int grade, String ids, int position);

        String getSelectedClassIds();

        String getTaskTitle();

        /**
         * Both times are long values, and the remark travels as one String.
         */
        void publishTask(long expectReleaseTime, long expectFinishTime, String courseList);

        void refreshTaskList();

        List<FZClassBean> getClassList();

    }
}
