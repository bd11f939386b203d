/*
 * Pairs a list view and presenter on FZListDataContract for PersonAllMainCourse rows, adding no
 * methods beyond the base list contract.
 */
package refactor.business.me.moreMainCourse;

import refactor.business.me.view.viewholder.FZPersonAllMainCourseVH;
import refactor.common.base.FZListDataContract;

public interface MoreMainCourseContract {
    interface View extends FZListDataContract.View<MoreMainCourseContract.Presenter> {

    }

    /**
     * Rows are PersonAllMainCourse items.
     */
    interface Presenter extends FZListDataContract.Presenter<FZPersonAllMainCourseVH.PersonAllMainCourse> {
    }
}
