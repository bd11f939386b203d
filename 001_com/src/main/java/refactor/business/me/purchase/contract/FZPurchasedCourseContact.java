package refactor.business.me.purchase.contract;

import java.util.List;

import refactor.business.learn.model.bean.FZTeacherCourse;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the purchased teacher courses list, with recommendations when nothing is purchased.
 */
public interface FZPurchasedCourseContact {

    interface IPrepsenter extends FZListDataContract.Presenter<FZTeacherCourse> {
    }

    interface PurchasedCourseView extends FZListDataContract.View<IPrepsenter> {
        void showEmptyPurchased();

        void showRecommends(List<FZTeacherCourse> courses);
    }
}
