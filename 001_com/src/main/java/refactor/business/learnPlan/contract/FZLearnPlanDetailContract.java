/*
 * Contract for a learning plan's detail screen: the view shows the plan detail and its completion
 * state, while the presenter lists the plan's FZILearnPlanCourse items and adds no methods of its
 * own.
 */
package refactor.business.learnPlan.contract;

import refactor.business.learnPlan.model.bean.FZILearnPlanComplete;
import refactor.business.learnPlan.model.bean.FZILearnPlanCourse;
import refactor.business.learnPlan.model.bean.FZLearnPlanDetail;
import refactor.common.base.FZListDataContract;

public interface FZLearnPlanDetailContract {

    interface IView extends FZListDataContract.View<IPresenter> {

        void showDetail(FZLearnPlanDetail bean);

        void showComplete(FZILearnPlanComplete complete);

    }

    interface IPresenter extends FZListDataContract.Presenter<FZILearnPlanCourse> {


    }
}
