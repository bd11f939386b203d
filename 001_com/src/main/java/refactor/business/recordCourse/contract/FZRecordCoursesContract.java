/*
 * Pairs the course video list view with a presenter for FZICourseVideo items, which also tells
 * whether the list was opened from a detail page.
 */
package refactor.business.recordCourse.contract;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

public interface FZRecordCoursesContract {


    public interface IPresenter extends FZListDataContract.Presenter<FZICourseVideo> {
        //是否从详情进入列表页
        boolean isIntentByDetail();
    }

    public interface CoursesView extends FZListDataContract.View<IPresenter> {
    }
}
