package refactor.business.plan;

import java.util.List;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.plan.data.PlanPurchasedMainCourse;
import refactor.business.plan.data.PlanRecommendEntity;
import refactor.business.plan.data.PlanWordData;
import refactor.common.base.FZListDataContract;

/**
 * A tab of recommended items (albums, main courses, audio courses, easy beans, word books) that can
 * be opened or added to the learning plan.
 */
public interface PlanRecommendListContract {

    interface View extends FZListDataContract.View<Presenter> {

        /**
         * The title of the tab, which selects the recommendations loaded.
         */
        String getTitle();
    }

    interface Presenter extends FZListDataContract.Presenter<Object> {

        void addAlbumToPlan(FZPurchasedAlbum album);

        void addCourseToPlan(PlanPurchasedMainCourse course);

        void addAudioToPlan(FZFmCourse fmCourse);

        void addEasyBeanToPlan(PlanRecommendEntity.EasyBean easyBean);

        void addWordToPlan(PlanWordData wordData);

        void openAlbum(FZPurchasedAlbum album);

        void openFmCourse(FZFmCourse fmCourse);

        void openMainCourse(PlanPurchasedMainCourse course);

        void openEasyBean(PlanRecommendEntity.EasyBean easyBean);
    }
}
