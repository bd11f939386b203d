/*
 * Pairs a contest's course list with its presenter, which holds a type, the contest id, the course
 * videos and a selectable flag, and offers onResume and remove. The view is the shared list-data
 * view.
 */
package refactor.business.contest.contract;

import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the courses chosen for a contest.
 */
public interface FZContestCoursesContract {

    interface IPresenter extends FZIBasePresenter {
        void setType(int type);

        int getType();

        String getContestId();

        List<FZICourseVideo> getCourseVideos();

        void setCourseVideos(List<FZICourseVideo> courseVideos);

        void onResume();

        void setSelectAble(boolean isSelectAble);

        void remove();
    }

    interface IView extends FZListDataContract.View<IPresenter> {
    }
}
