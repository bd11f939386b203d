/*
 * Contract for a list of purchased albums, main courses and FM courses, offered for the plan. Each
 * kind has its own method to add it to the plan and its own method to open it.
 */
package refactor.business.plan;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.plan.data.PlanPurchasedMainCourse;
import refactor.common.base.FZListDataContract;

public interface PlanPurchasedListContract {
    /**
     * The Object item type lets one list hold all three kinds.
     */
    interface Presenter extends FZListDataContract.Presenter<Object> {
        void addAlbumToPlan(FZPurchasedAlbum album);

        void addCourseToPlan(PlanPurchasedMainCourse planPurchasedMainCourse);

        void openAlbum(FZPurchasedAlbum album);

        void openMainCourse(PlanPurchasedMainCourse planPurchasedMainCourse);

        void addFmCourseToPlan(FZFmCourse course);

        void openFmCourse(FZFmCourse course);
    }

    interface View extends FZListDataContract.View<PlanPurchasedListContract.Presenter> {
    }
}
