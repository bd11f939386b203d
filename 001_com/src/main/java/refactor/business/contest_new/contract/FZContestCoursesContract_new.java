/*
 * Declares a presenter for a contest course list that holds a contest ID, an int type, a list of
 * course videos and a selectable flag, plus remove and onResume hooks for its host to call.
 */
package refactor.business.contest_new.contract;

import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZIBasePresenter;

public interface FZContestCoursesContract_new {
    interface IPresenter extends FZIBasePresenter{

        List<FZICourseVideo> getCourseVideos();


        void setContestId(String contestId);

        void setCourseVideos(List<FZICourseVideo> mDatas);

        void setType(int type);

        void remove();

        String getContestId();

        int getType();

        void setSelectAble(boolean isSelectAble);

        void onResume();
    }
}
