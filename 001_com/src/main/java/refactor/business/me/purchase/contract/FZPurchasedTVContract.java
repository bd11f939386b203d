package refactor.business.me.purchase.contract;

import java.util.List;

import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the purchased TV courses list.
 */
public interface FZPurchasedTVContract {

    interface IPresenter extends FZListDataContract.Presenter<FZTV> {
    }

    interface IView extends FZListDataContract.View<IPresenter> {
        /**
         * Shows the recommendation block (header and list) with the given courses.
         */
        void showRecommend(List<FZTV> list);
    }
}
