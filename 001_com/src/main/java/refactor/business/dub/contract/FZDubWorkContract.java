package refactor.business.dub.contract;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * The dub work screen: the view only takes its presenter.
 */
public interface FZDubWorkContract {

    interface View extends FZIBaseView<Presenter> {
    }

    interface Presenter extends FZIBasePresenter {
    }
}
