/*
 * Contract for previewing a learning plan: the view shows the FZLearnPlan, and the presenter lists
 * its FZILearnPlanCourse items and joins the plan through joinPlan.
 */
package refactor.business.learnPlan.contract;

import refactor.business.learnPlan.model.bean.FZILearnPlanCourse;
import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.common.base.FZListDataContract;

public interface FZLearnPlanPreviewContract {

    interface IView extends FZListDataContract.View<IPresenter> {

        void showPlan(FZLearnPlan plan);
    }

    interface IPresenter extends FZListDataContract.Presenter<FZILearnPlanCourse> {

        void joinPlan();
    }
}
