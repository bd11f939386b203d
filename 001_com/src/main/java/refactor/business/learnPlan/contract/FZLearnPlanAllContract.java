/*
 * Contract for the all-learning-plans list. The presenter loads FZLearnPlan items, deletes plans,
 * tracks edit mode and holds a flag for whether loading is allowed. The view switches its own edit
 * mode, and IEditListener reports edit mode changes.
 */
package refactor.business.learnPlan.contract;

import java.util.List;

import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.common.base.FZListDataContract;

public interface FZLearnPlanAllContract {

    interface IView extends FZListDataContract.View<IPresenter> {

        void setEditMode(boolean isEditMode);

    }

    interface IPresenter extends FZListDataContract.Presenter<FZLearnPlan> {

        void setEdit(boolean isEdit);

        boolean canEdit();

        void delPlan(FZLearnPlan plan);

        /**
         * Sets the load flag that isCanLoad reads back.
         */
        void setCanLoad(boolean isCan);

        boolean isCanLoad();

        void loadDataFrist();

        void setDatas(List<FZLearnPlan> datas);
    }

    /**
     * 编辑模式切换事件
     */
    interface IEditListener {
        /**
         * @param isEditMode 是否为编辑模式
         */
        void onEditChanged(boolean isEditMode);
    }
}
