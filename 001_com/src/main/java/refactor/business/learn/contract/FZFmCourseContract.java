package refactor.business.learn.contract;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

/**
 * List contract for courses; the view supplies the tag the presenter puts on courses that must be bought.
 */
public interface FZFmCourseContract {
    interface View extends FZListDataContract.View<Presenter> {

        String getNeedBuyTag();
    }

    interface Presenter extends FZListDataContract.Presenter<FZICourseVideo> {
    }
}
