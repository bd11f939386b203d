/*
 * Declares the purchased FM courses list: a list-data presenter of FZFmCourse that can add a
 * course to the study plan, and a view that can also show recommended courses.
 */
package refactor.business.me.purchase.contract;

import java.util.List;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the purchased FM courses list.
 */
public interface FZPurchaseFMContract {

    interface IPresenter extends FZListDataContract.Presenter<FZFmCourse> {
        void addToStudyPlan(FZFmCourse course);
    }

    interface IView extends FZListDataContract.View<IPresenter> {
        void showRecommend(List<FZFmCourse> list);
    }
}
