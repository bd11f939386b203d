/*
 * Contract for today's learning plan screen: the view shows the list of plans and the completion
 * state, and the presenter lists FZILearnPlanCourse items.
 */
package refactor.business.learnPlan.contract;

import java.util.List;

import refactor.business.learnPlan.model.bean.FZILearnPlanComplete;
import refactor.business.learnPlan.model.bean.FZILearnPlanCourse;
import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.business.learnPlan.model.bean.FZLearnPlanToDay;
import refactor.common.base.FZListDataContract;

public interface FZLearnPlanToDayContract {


    interface IView extends FZListDataContract.View<IPresenter> {

        /**
         * 展示整体数据
         * @param bean 整体
         */
        void showPlans(List<FZLearnPlan> bean);

        /**
         * 完成情况
         */
        void showComplete(FZILearnPlanComplete bean);
    }

    interface IPresenter extends FZListDataContract.Presenter<FZILearnPlanCourse> {

        /**
         * Overloaded to take either the whole day's FZLearnPlanToDay or a single
         * LearnPlanToDayInfo entry.
         */
        void setDatas(FZLearnPlanToDay bean);

        void setDatas(FZLearnPlanToDay.LearnPlanToDayInfo bean);

        /**
         * Records the course currently chosen among the presenter's items.
         */
        void setCurPlan(FZILearnPlanCourse bean);

        /**
         * Sets the load flag that isCanLoad reads back.
         */
        void setCanLoad(boolean isCanLoad);

        boolean isCanLoad();

        void loadDataFrist();
    }
}
