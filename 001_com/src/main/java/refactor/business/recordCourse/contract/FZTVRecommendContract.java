package refactor.business.recordCourse.contract;

import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.base.FZListDataContract;

/**
 * List of the TV courses recommended for a category.
 */
public interface FZTVRecommendContract {

    interface IView extends FZListDataContract.View<IPresenter> {
    }

    interface IPresenter extends FZListDataContract.Presenter<FZTV> {

        void loadRecommend();
    }
}
