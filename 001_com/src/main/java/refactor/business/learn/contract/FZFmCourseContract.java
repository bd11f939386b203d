package refactor.business.learn.contract;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

/**
 * List contract for courses; the view supplies the course type the presenter loads.
 */
public interface FZFmCourseContract {
    interface View extends FZListDataContract.View<Presenter> {

        String getCourseType();
    }

    interface Presenter extends FZListDataContract.Presenter<FZICourseVideo> {
    }
}
