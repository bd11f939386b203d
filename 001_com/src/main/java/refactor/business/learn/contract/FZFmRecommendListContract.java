/*
 * List contract for recommended audio courses, adding nothing to the shared list view and
 * presenter.
 */
package refactor.business.learn.contract;

import refactor.business.learn.model.bean.FZFmRecommendCourse;
import refactor.common.base.FZListDataContract;

public interface FZFmRecommendListContract {
    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<FZFmRecommendCourse> {

    }
}
