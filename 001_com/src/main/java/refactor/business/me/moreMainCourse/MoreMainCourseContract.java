package refactor.business.me.moreMainCourse;

import refactor.business.me.view.viewholder.FZPersonAllMainCourseVH;
import refactor.common.base.FZListDataContract;

public interface MoreMainCourseContract {
    interface View extends FZListDataContract.View<MoreMainCourseContract.Presenter> {

    }

    /**
     * Rows are PersonAllMainCourse items; addTop and removeTop pin or unpin an entry by id.
     */
    interface Presenter extends FZListDataContract.Presenter<FZPersonAllMainCourseVH.PersonAllMainCourse> {

        void addTop(String id, int topType);

        void removeTop(String id, int topType);
    }
}
